/*
 * Holds the settings of one site as strings; SiteInfoParsing builds one object per site_code
 * element. Each field stays null until its setter runs, except siteTestMode, which starts as the
 * string "false". Port and number values are kept as text and are not checked or converted here.
 */
package kr.co.sellefen.wiseportal.library.parser;

public class SiteInfoXMLModel {

	private String siteCode;
	private String siteName;
	private String siteNumber;
	private String siteIp;
	private String siteTitle;
	private String siteAddressState;
	private String siteUpdatePort;
	private String sitePort;
	private String sitePriority;
	private String siteSSLPort;
	/**
	 * Starts as "false" so that, when the XML has no site_test_mode tag, getSiteTestMode returns
	 * "false" rather than null.
	 */
	private String siteTestMode = "false";

	public SiteInfoXMLModel() {
		;
	}

	public String getSiteAddressState() {
		return siteAddressState;
	}

	public String getSiteCode() {
		return siteCode;
	}

	public String getSiteIp() {
		return siteIp;
	}

	public String getSiteName() {
		return siteName;
	}

	public String getSiteNumber() {
		return siteNumber;
	}

	public String getSitePort() {
		return sitePort;
	}

	public String getSitePriority() {
		return sitePriority;
	}
	
	public String getSiteSSLPort() {
		return siteSSLPort;
	}

	public String getSiteTestMode() {
		return siteTestMode;
	}

	public String getSiteTitle() {
		return siteTitle;
	}

	public String getSiteUpdatePort() {
		return siteUpdatePort;
	}

	public void setSiteAddressState(String siteAddressState) {
		this.siteAddressState = siteAddressState;
	}

	public void setSiteCode(String siteCode) {
		this.siteCode = siteCode;
	}

	public void setSiteIp(String siteIp) {
		this.siteIp = siteIp;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public void setSiteNumber(String siteNumber) {
		this.siteNumber = siteNumber;
	}

	public void setSitePort(String sitePort) {
		this.sitePort = sitePort;
	}

	public void setSitePriority(String sitePriority) {
		this.sitePriority = sitePriority;
	}
	public void setSiteSSLPort(String siteSSLPort) {
		this.siteSSLPort = siteSSLPort;
	}

	public void setSiteTestMode(String siteTestMode) {
		this.siteTestMode = siteTestMode;
	}

	public void setSiteTitle(String siteTitle) {
		this.siteTitle = siteTitle;
	}

	public void setSiteUpdatePort(String siteUpdatePort) {
		this.siteUpdatePort = siteUpdatePort;
	}
}
