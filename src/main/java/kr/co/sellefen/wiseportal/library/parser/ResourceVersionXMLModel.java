/*
 * Stores the parsed version XML as an ordered list of site codes plus two maps keyed by site code,
 * one for the version string and one for the library value. setSiteList appends, so a repeated
 * code appears twice, while the map setters replace any value already under the key; the
 * single-key getters return null for unknown codes.
 */
package kr.co.sellefen.wiseportal.library.parser;

import java.util.ArrayList;
import java.util.HashMap;

public class ResourceVersionXMLModel {

	private ArrayList<String> siteList;
	private HashMap<String, String> versionMap;
	private HashMap<String, String> libraryCheck;

	public ResourceVersionXMLModel() {
		siteList = new ArrayList<String>();
		versionMap = new HashMap<String, String>();
		libraryCheck = new HashMap<String, String>();
	}

	public String getLibraryCheck(String key) {
		return libraryCheck.get(key);
	}

	public ArrayList<String> getSiteList() {
		return siteList;
	}

	public HashMap<String, String> getVersionMap() {
		return versionMap;
	}

	public void setLibraryCheck(String key, String value) {
		libraryCheck.put(key, value);
	}

	public void setSiteList(String value) {
		siteList.add(value);
	}

	public void setVersionMap(String key, String value) {
		versionMap.put(key, value);
	}

	public String getVersionMap(String key) {
		return versionMap.get(key);
	}
}
