/*
 * Fetches a session key from the server's main page and delivers it to a SessionKeyListener on the
 * main thread. doInBackground first looks for a hidden sessionKey input in the HTML; when there is
 * none, it parses the whole body as JSON. Each path, including exceptions, ends by posting one
 * result to the main looper.
 */
package com.alvobex.handset.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.utils.SLog;

import org.json.JSONObject;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class SessionKeyTask extends AsyncTask<Void, Void, Void> {

	/**
	 * Passed back unchanged as the listener's third argument; it is null when the one-argument
	 * constructor was used.
	 */
	private Boolean extraFlag;
	private SessionKeyListener listener = null;

	public SessionKeyTask(SessionKeyListener listener) {
		this.listener = listener;
	}

	public SessionKeyTask(SessionKeyListener listener, Boolean extraFlag) {
		this.listener = listener;
		this.extraFlag = extraFlag;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			final Document doc;

			Connection connection = null;

			connection = Jsoup
					.connect(ServerConfig.BASE_API_URL + "/front/main.do")
					.ignoreContentType(true).timeout(30000);

			doc = connection.get();
			// When no input matches, jsoup's attr returns an empty string, which sends control
			// into the JSON branch.
			final String sessionKey = doc.select("input[name=sessionKey]").attr("value");
			
			if (sessionKey == null || "".equals(sessionKey)) {
				// no hidden input: the response is JSON
				JSONObject jsonData = new JSONObject(doc.text());
				// A missing key makes get throw, which lands in the catch and reports failure with
				// an empty key.
				final String sessionKey2 = jsonData.get("sessionKey")
						.toString();
				// A delay of 0 still queues the call onto the main thread, so the listener may
				// touch the UI.
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					public void run() {
						if ( sessionKey2 == null || "".equals(sessionKey2)) {
							if (listener != null) {
								listener.onSessionKey(false, "", extraFlag);
							}
						} else {
							if (listener != null) {
								listener.onSessionKey(true, sessionKey2,
										extraFlag);
							}
						}
					}
				}, 0);
			} else {
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					public void run() {
						if ( sessionKey == null || "".equals(sessionKey)) {
							if (listener != null) {
								listener.onSessionKey(false, "", extraFlag);
							}
						} else {
							if (listener != null) {
								listener.onSessionKey(true, sessionKey, extraFlag);
							}
						}
					}
				}, 0);
			}
		} catch (Exception e) {
			SLog.e(e.toString());
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				public void run() {
					if (listener != null) {
						listener.onSessionKey(false, "", extraFlag);
					}
				}
			}, 0);
		}
		return null;
	}
}
