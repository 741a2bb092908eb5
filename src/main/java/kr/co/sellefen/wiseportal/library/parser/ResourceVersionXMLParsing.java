/*
 * Keeps app_version.xml, a per-site record of version strings, up to date. versionXMLCreator
 * creates the file if it is absent, loads it into a fresh ResourceVersionXMLModel through
 * xmlPullParsingResponseBody, then rewrites the whole file from that model with the given site's
 * version merged in. xmlPullParsingResponseBody hands a UTF-8 pull parser over the file, together
 * with xmlModel, to WMCommonUtil.resourceVersionReceiveParsing, and the model is also exposed
 * through getXmlModel.
 */
package kr.co.sellefen.wiseportal.library.parser;

import android.content.Context;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.common.WMConst;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class ResourceVersionXMLParsing {

    public ResourceVersionXMLModel getXmlModel() {
        return xmlModel;
    }

    public ResourceVersionXMLModel xmlModel=new ResourceVersionXMLModel();

    private WiseSingleton wiseInstance;

    private static final String TAG = "wisemobile [ VersionXMLParsing ] class";

    public ResourceVersionXMLParsing(Context context) {
        this.wiseInstance = WiseSingleton.getInstance(context);
    }

	public void versionXMLCreator(String siteCd, String siteVer) throws Exception {

        WiseLog.i(TAG, "input siteCode = "+siteCd + " || version = "+siteVer);

		// Yields STORAGE_PAHT followed by "/wisemobile/", the folder that holds app_version.xml.
		String xmlPath = String.format("%s%s/", WMConst.STORAGE_PAHT, "/wisemobile");
		String strFilepath = "app_version.xml";
		boolean isSiteExist = false;

		File file  = new File(xmlPath, strFilepath);

		if(!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// The model is replaced before reading so site entries from an earlier call don't carry
		// into this rewrite; errors from this parse propagate out of the method, unlike the write
		// errors caught below.
		xmlModel = new ResourceVersionXMLModel();
		xmlPullParsingResponseBody(file.getAbsolutePath());

		WiseLog.e(TAG, "SiteList = "+xmlModel.getSiteList());
        try{
            // Opening the output stream truncates the file, which is why the read above has to
            // finish first; in the other order there would be nothing left to read and every
            // stored site would be lost.
            FileOutputStream xmlData = new FileOutputStream(file);
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(xmlData, "UTF-8");

            serializer.startDocument(null, Boolean.valueOf(true));
            serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
            serializer.startTag(null, "version");

			// Writes one site element per stored code, in stored order, so the output keeps every
			// existing site; the matching code's library attribute is reset to "0", and other
			// sites keep theirs only when it is non-empty.
			for(String siteCode:xmlModel.getSiteList()) {
				if(siteCode.equals(siteCd)) {
					isSiteExist = true;

					// take the new version unless it is the empty "0.0#0.0#0.0" while a real version is stored
					if((!siteVer.equals("0.0#0.0#0.0") && !xmlModel.getVersionMap(siteCode).equals("0.0#0.0#0.0")) || xmlModel.getVersionMap(siteCode).equals("0.0#0.0#0.0")) {
						// For example, stored "1.0#1.0#1.0" with siteVer "2.0#1.0#1.0" writes
						// 2.0#1.0#1.0, and a stored "0.0#0.0#0.0" is always overwritten by
						// siteVer.
						serializer.startTag(null, "site");
						serializer.attribute(null, "value", siteCd);
						serializer.attribute(null, "version", siteVer);
						serializer.attribute(null, "library", "0");
						serializer.endTag(null, "site");
					} else {
						// Reached only when siteVer is "0.0#0.0#0.0" and the stored version is
						// not; for example, stored "1.0#1.0#1.0" is written back unchanged.
						serializer.startTag(null, "site");
						serializer.attribute(null, "value", siteCd);
						serializer.attribute(null, "version", xmlModel.getVersionMap(siteCode));
						serializer.attribute(null, "library", "0");
						serializer.endTag(null, "site");
					}
                }else{
					String libraryCheck = xmlModel.getLibraryCheck(siteCode);
                    serializer.startTag(null, "site");
                    serializer.attribute(null, "value", siteCode);
                    serializer.attribute(null, "version", xmlModel.getVersionMap(siteCode));
					if(WMPCommon.isNotEmpty(libraryCheck))
						serializer.attribute(null, "library", libraryCheck);
                    serializer.endTag(null, "site");
                }

            }

			// A code not yet in the file is appended after all stored sites, with no library
			// attribute.
			if(!isSiteExist) {
				serializer.startTag(null, "site");
				serializer.attribute(null, "value", siteCd);
				serializer.attribute(null, "version", siteVer);

				serializer.endTag(null, "site");
            }

            serializer.endTag(null, "version");
            serializer.endDocument();
            serializer.flush();
            xmlData.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void xmlPullParsingResponseBody(String xmlFilepath) throws Exception {

        WiseLog.i(TAG, "Version XML PATH : " + xmlFilepath);

        InputStream is = new FileInputStream(xmlFilepath);
        try {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser xpp = factory.newPullParser();
        xpp.setInput( is, "UTF-8" );

		WMCommonUtil.resourceVersionReceiveParsing(xpp,  xmlModel);
        } finally {
            is.close();
        }
	}

}
