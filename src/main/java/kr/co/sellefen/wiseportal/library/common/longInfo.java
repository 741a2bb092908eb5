package kr.co.sellefen.wiseportal.library.common;

import android.util.Log;

public class longInfo {

	/**
	 * Function 		: 디버깅 중or로그 확인시 긴문구를 다 보기위한 메소드롱인포
	 * 
	 * @param Msg 검사할 Msg
	 * 
	 * @return 없음
	 * 
	 */

	public static void String(String Msg) {
		int maxLogSize = 1000;
		int end;

		// Splits the message into 1000-character chunks: 2500 characters log as 0–1000, 1000–2000
		// and 2000–2500.
		for (int i = 0; i <= Msg.length() / maxLogSize; i++) {
			int start = i * maxLogSize;
			end = (i + 1) * maxLogSize;
			end = end > Msg.length() ? Msg.length() : end;
			Log.e("123", Msg.substring(start, end));
		}
	}
}
