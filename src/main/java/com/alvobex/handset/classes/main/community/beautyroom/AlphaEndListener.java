/*
 * Callback taking the adapter position whose fade-out animation has finished.
 */
package com.alvobex.handset.classes.main.community.beautyroom;

public interface AlphaEndListener {
  void onAlphaEnd(int position);
}
