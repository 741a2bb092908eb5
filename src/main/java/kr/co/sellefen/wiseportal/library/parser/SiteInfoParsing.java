/*
 * Parses a site-list XML file into SiteInfoXMLModel objects. xmlPullParsingResponseBody opens the
 * file and hands a UTF-8 pull parser to ReceiveParsing, which walks the events, records the first
 * attribute of the logic_version tag, and fills one model per site_code element. Results build up
 * in parsedDataList, which getSiteList returns, and the version is read through getLogicVersion.
 */
package kr.co.sellefen.wiseportal.library.parser;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import kr.co.sellefen.wiseportal.library.common.WiseLog;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class SiteInfoParsing {

    private SiteInfoXMLModel xmlModel = new SiteInfoXMLModel();
    /**
     * Never cleared, so parsing two files with one instance returns the sites of both.
     */
    private ArrayList<SiteInfoXMLModel> parsedDataList = new ArrayList<SiteInfoXMLModel>();

	private static final String TAG = "SiteInfoParsing";

	private String mLogicVersion;

	public SiteInfoParsing() {
	}

	void ReceiveParsing(XmlPullParser xmlData) {

		try {
			int eventType = xmlData.getEventType();
			boolean isItem = false;
			// Discards the model made by the field initializer; a new one is created only when a
			// site_code tag opens.
			xmlModel = null;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String tagName = xmlData.getName();
                    if (tagName.equals("logic_version"))
                        mLogicVersion = xmlData.getAttributeValue(0);

					if (tagName.equals("site_code")) {
						if (xmlModel == null) {
                            xmlModel = new SiteInfoXMLModel();
						}
						isItem = true;
					}
                    // Detail tags count only between a site_code start tag and its end tag, so
                    // they must be nested inside site_code; with an empty site_code element, the
                    // end tag arrives at once and the sibling tags that follow are ignored.
                    if (isItem) {
                        if (tagName.equals("site_code")) {
                            // Every value is read by position from the tag's first attribute,
                            // whatever that attribute is named; a tag with no attributes throws,
                            // and the catch below then ends the parse.
                            xmlModel.setSiteCode(xmlData.getAttributeValue(0));
                        } else if (tagName.equals("site_title")) {
                            xmlModel.setSiteTitle(xmlData.getAttributeValue(0));
                        } else if (tagName.equals("site_name")) {
                            xmlModel.setSiteName(xmlData.getAttributeValue(0));
                        } else if (tagName.equals("site_ip")) {
                            xmlModel.setSiteIp(xmlData.getAttributeValue(0));
                        } else if (tagName.equals("site_port")) {
                            xmlModel.setSitePort(xmlData.getAttributeValue(0));
                        } else if (tagName.equals("site_update_port")) {
                            xmlModel.setSiteUpdatePort(xmlData.getAttributeValue(0));
                        } else if (tagName.equals("site_number")) {
                            xmlModel.setSiteNumber(xmlData.getAttributeValue(0));
                        } else if (tagName.equals("site_address_state")) {
                            xmlModel.setSiteAddressState(xmlData.getAttributeValue(0));
                        } else if (tagName.equals("site_test_mode")) {
                            xmlModel.setSiteTestMode(xmlData.getAttributeValue(0));
                        } else if (tagName.equals("site_ssl_port")) {
                            xmlModel.setSiteSSLPort(xmlData.getAttributeValue(0));
                        }
                    }
					break;
				case XmlPullParser.END_TAG:
					String endTagName = xmlData.getName();
					// The closing site_code tag is the only point where a model is added to the
					// list, so a site whose end tag is never reached is not added.
					if (endTagName.equals("site_code")) {
						if (xmlModel != null) {
                            parsedDataList.add(xmlModel);
                            xmlModel = null;
						}
						isItem = false;
					}
					break;
				}
				eventType = xmlData.next();
			}

		} catch (Exception e) {
			// A parse failure is only logged; sites added before the error stay in the list, and
			// the method returns normally.
			WiseLog.e(TAG, "Parser Exception : " + e.toString());
		}
	}

	public String getLogicVersion() {
		return mLogicVersion;
	}

	public ArrayList<SiteInfoXMLModel> getSiteList() {
		return parsedDataList;
	}

	public void xmlPullParsingResponseBody(String xmlFilepath) throws Exception {
		WiseLog.i(TAG, "SiteInfo XML PATH : " + xmlFilepath);

		InputStream is = new FileInputStream(xmlFilepath);
		try {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser xpp = factory.newPullParser();
        xpp.setInput( is, "UTF-8" );

        ReceiveParsing(xpp);
		} finally {
			is.close();
		}
	}

}
