/*
 * Receives whether a session key was found, the key, and the caller's pass-through flag.
 */
package com.alvobex.handset.task;

public interface SessionKeyListener {
	void onSessionKey(Boolean result, String sessionkey, Boolean checkET);
}
