/*
 * Small string helpers: encrypt only Base64-encodes the UTF-8 bytes with no line breaks, so its
 * output decodes back to the input; the null checks treat null as empty.
 */
package com.alvobex.handset.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class UtilString{

	public static String encrypt(String str) {
		return stringToBase64(str);
	}

	public static boolean isEmptyString(String s) {
		if(s == null)return true;
		if(s.length()>0)return false;
		return true;
	}

	public static String stringToBase64(String data) {
		String encodedString = "";

		try {
			encodedString = Base64.encodeToString(data.getBytes("UTF-8"), Base64.NO_WRAP);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return encodedString;
	}

	public static String getNotNilString(String str){
		return str == null ? "" : str;
	}
}
