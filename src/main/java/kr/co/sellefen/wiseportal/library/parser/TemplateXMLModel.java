package kr.co.sellefen.wiseportal.library.parser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One template screen as the server's template XML describes it. The file looks like:
 *
 * <pre>
 * &lt;template id="21" addons="bigbutton"&gt;
 *   &lt;textview content="..." color="#000000" size="15" background="img.png"/&gt;
 *   &lt;imageview src="img.png"/&gt;
 *   &lt;button text="..." action="move`21-001-02-next.xml" submit="server`data" code="1"
 *           text_color="#ffffff" text_size="15" on_img="on.png" off_img="off.png"/&gt;
 *   &lt;edittext hint="..." type="name" keyboard_type="number" password="false" essential="true"
 *             min_length="2" max_length="20" line="1" size="15" color="#000000" background="e.png"/&gt;
 *   &lt;edittext_interval value="60"/&gt;
 *   &lt;input_layout background="box.png"/&gt;
 *   &lt;infoview on_img=".." off_img=".." text_content=".." text_color=".." text_size=".."
 *             text_align="left" popup_background=".."/&gt;
 *   &lt;infoview_alert value="true"/&gt;
 *   &lt;list_item image="" text="" sub_text="" text_color="" text_size="" dtmf="1"
 *              action="move`..." submit="server`data" data_xml="Data_list.xml"/&gt;
 *   &lt;map location_type="gps" marker_my="my.png" marker_chain="shop.png"/&gt;
 * &lt;/template&gt;
 * </pre>
 *
 * Each element kind is kept in document order; getters take the element's index. A missing
 * attribute or index gives "" (numbers 0, flags false).
 */
public class TemplateXMLModel {

	/** Column order of a list_item row as getListItemArrayContentsList returns it. */
	public static final String[] LIST_ITEM_COLUMNS = { "image", "text", "sub_text", "text_color", "text_size",
			"dtmf", "action", "submit", "data_xml" };

	private String templateId = "";
	private String addons = "";
	private final HashMap<String, ArrayList<HashMap<String, String>>> elements = new HashMap<String, ArrayList<HashMap<String, String>>>();

	public TemplateXMLModel() {
	}

	/** Reads a template XML file. */
	public static TemplateXMLModel parse(String xmlFilePath) throws Exception {
		InputStream is = new FileInputStream(xmlFilePath);
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser xpp = factory.newPullParser();
			xpp.setInput(is, "UTF-8");
			return parse(xpp);
		} finally {
			is.close();
		}
	}

	public static TemplateXMLModel parse(XmlPullParser xpp) throws Exception {
		TemplateXMLModel model = new TemplateXMLModel();
		int eventType = xpp.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			if (eventType == XmlPullParser.START_TAG) {
				String tag = xpp.getName();
				HashMap<String, String> attrs = new HashMap<String, String>();
				for (int i = 0; i < xpp.getAttributeCount(); i++) {
					attrs.put(xpp.getAttributeName(i), xpp.getAttributeValue(i));
				}
				if ("template".equals(tag)) {
					model.templateId = value(attrs, "id");
					model.addons = value(attrs, "addons");
				} else {
					model.add(tag, attrs);
				}
			}
			eventType = xpp.next();
		}
		return model;
	}

	private static String value(HashMap<String, String> attrs, String key) {
		String v = attrs.get(key);
		return v == null ? "" : v;
	}

	private void add(String tag, HashMap<String, String> attrs) {
		ArrayList<HashMap<String, String>> list = elements.get(tag);
		if (list == null) {
			list = new ArrayList<HashMap<String, String>>();
			elements.put(tag, list);
		}
		list.add(attrs);
	}

	private int count(String tag) {
		ArrayList<HashMap<String, String>> list = elements.get(tag);
		return list == null ? 0 : list.size();
	}

	private String get(String tag, int index, String key) {
		ArrayList<HashMap<String, String>> list = elements.get(tag);
		if (list == null || index < 0 || index >= list.size()) {
			return "";
		}
		return value(list.get(index), key);
	}

	private int getInt(String tag, int index, String key) {
		try {
			return Integer.parseInt(get(tag, index, key).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private boolean getBoolean(String tag, int index, String key) {
		return Boolean.parseBoolean(get(tag, index, key).trim());
	}

	// ---- template ----

	public String getTemplateId() {
		return templateId;
	}

	public String getAddons() {
		return addons;
	}

	// ---- buttons ----

	public int getButtonCount() {
		return count("button");
	}

	public String getButtonText(int i) {
		return get("button", i, "text");
	}

	public String getButtonAction(int i) {
		return get("button", i, "action");
	}

	public String getButtonSubmit(int i) {
		return get("button", i, "submit");
	}

	public String getButtonCode(int i) {
		return get("button", i, "code");
	}

	public String getButtonTextColor(int i) {
		return get("button", i, "text_color");
	}

	public String getButtonTextSize(int i) {
		return get("button", i, "text_size");
	}

	public String getButtonOnImge(int i) {
		return get("button", i, "on_img");
	}

	public String getButtonOffImge(int i) {
		return get("button", i, "off_img");
	}

	// ---- text views and images ----

	public int getTextViewCount() {
		return count("textview");
	}

	public String getTextViewContent(int i) {
		return get("textview", i, "content");
	}

	public String getTextViewColor(int i) {
		return get("textview", i, "color");
	}

	public String getTextViewSize(int i) {
		return get("textview", i, "size");
	}

	public String getTextViewBackground(int i) {
		return get("textview", i, "background");
	}

	public int getImageViewCount() {
		return count("imageview");
	}

	public String getImageViewSrc(int i) {
		return get("imageview", i, "src");
	}

	// ---- inputs ----

	public int getEditTextCount() {
		return count("edittext");
	}

	public String getEditTextHint(int i) {
		return get("edittext", i, "hint");
	}

	public String getEditTextType(int i) {
		return get("edittext", i, "type");
	}

	public String getEditTextKeyboardType(int i) {
		return get("edittext", i, "keyboard_type");
	}

	public boolean getEditTextPassword(int i) {
		return getBoolean("edittext", i, "password");
	}

	public boolean getEditTextEssential(int i) {
		return getBoolean("edittext", i, "essential");
	}

	/** Minimum length as written, or null when the input sets none. */
	public String getEditTextMinLength(int i) {
		String v = get("edittext", i, "min_length");
		return v.length() == 0 ? null : v;
	}

	public int getEditTextMaxLength(int i) {
		return getInt("edittext", i, "max_length");
	}

	public int getEditTextLine(int i) {
		int lines = getInt("edittext", i, "line");
		return lines <= 0 ? 1 : lines;
	}

	public String getEditTextSize(int i) {
		return get("edittext", i, "size");
	}

	public String getEditTextColor(int i) {
		return get("edittext", i, "color");
	}

	public String getEditTextBackground(int i) {
		return get("edittext", i, "background");
	}

	/** Gap between input rows in dp. */
	public int getEditTextInterval() {
		return getInt("edittext_interval", 0, "value");
	}

	public String getInputLayouttBackground() {
		return get("input_layout", 0, "background");
	}

	// ---- info views ----

	public int getInfoviewCount() {
		return count("infoview");
	}

	public String getInfoviewOnImg(int i) {
		return get("infoview", i, "on_img");
	}

	public String getInfoviewOffImg(int i) {
		return get("infoview", i, "off_img");
	}

	public String getInfoviewTextContent(int i) {
		return get("infoview", i, "text_content");
	}

	public String getInfoviewTextColor(int i) {
		return get("infoview", i, "text_color");
	}

	/** Text size as written, or null when the info view sets none. */
	public String getInfoviewTextSize(int i) {
		String v = get("infoview", i, "text_size");
		return v.length() == 0 ? null : v;
	}

	public String getInfoviewTextAlign(int i) {
		return get("infoview", i, "text_align");
	}

	public String getInfoViewPopupWindowBackgroundImg(int i) {
		return get("infoview", i, "popup_background");
	}

	public boolean getInfoviewShowAlert() {
		return getBoolean("infoview_alert", 0, "value");
	}

	// ---- list ----

	/** One String[] per list_item, columns in LIST_ITEM_COLUMNS order. */
	public ArrayList<String[]> getListItemArrayContentsList() {
		ArrayList<String[]> rows = new ArrayList<String[]>();
		for (int i = 0; i < count("list_item"); i++) {
			String[] row = new String[LIST_ITEM_COLUMNS.length];
			for (int c = 0; c < row.length; c++) {
				row[c] = get("list_item", i, LIST_ITEM_COLUMNS[c]);
			}
			rows.add(row);
		}
		return rows;
	}

	// ---- map ----

	public String getMapLocationType() {
		return get("map", 0, "location_type");
	}

	public String getMapMarkerMy() {
		return get("map", 0, "marker_my");
	}

	public String getMapMarkerChain() {
		return get("map", 0, "marker_chain");
	}
}
