/*
 * Reads a data XML file from a path into a DataXMLModel. xmlPullParsingResponseBody opens the
 * file, sets up a namespace-aware pull parser reading UTF-8, and passes it with xmlModel to
 * WMCommonUtil.dataReceiveParsing; callers then read the model through getXmlModel.
 */
package kr.co.sellefen.wiseportal.library.parser;

import android.content.Context;

import java.io.FileInputStream;
import java.io.InputStream;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class DataXmlParsing {

    public DataXMLModel getXmlModel() {
        return xmlModel;
    }

    /**
     * Created once per instance and never replaced, so every parse call on the same object passes
     * the same model.
     */
    public DataXMLModel xmlModel=new DataXMLModel();

    private WiseSingleton wiseInstance;

	private static final String TAG = "wisemobile [ DataXmlParsing ] class";

    public DataXmlParsing(Context context) {
        this.wiseInstance = WiseSingleton.getInstance(context);
    }

	public void xmlPullParsingResponseBody(Context context, String xmlFilepath) throws Exception {

		WiseLog.i(TAG, "Data XML PATH : " + xmlFilepath);

		// Opened before the try, so a missing file throws FileNotFoundException to the caller;
		// once the file is open, the finally closes it even when parsing throws.
		InputStream is = new FileInputStream(xmlFilepath);
		try {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser xpp = factory.newPullParser();
        xpp.setInput( is, "UTF-8" );

		WMCommonUtil.dataReceiveParsing(xpp, xmlModel);
		} finally {
			is.close();
		}
	}

}
