/*
 * Provides a borderless, see-through dialog showing a progress spinner and an optional message;
 * the static show builds the content, applies the cancel settings and displays it in one call,
 * returning the dialog so the caller can dismiss it later.
 */
package kr.co.sellefen.wiseportal.library.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner on a see-through dialog, shown while the library waits for the server.
 */
public class TransparentProgressDialog extends Dialog {

	public TransparentProgressDialog(Context context) {
		// Theme_Panel gives a window with no frame or title, and the transparent background
		// drawable then removes its fill, so only the spinner and text show, centred by the window
		// gravity.
		super(context, android.R.style.Theme_Panel);
		WindowManager.LayoutParams wlmp = getWindow().getAttributes();
		wlmp.gravity = Gravity.CENTER;
		getWindow().setAttributes(wlmp);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setTitle(null);
	}

	/**
	 * Same arguments as ProgressDialog.show: title and message (the message is shown under the
	 * spinner when not empty), indeterminate, cancelable and the cancel listener.
	 */
	public static TransparentProgressDialog show(Context context, CharSequence title, CharSequence message,
			boolean indeterminate, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		TransparentProgressDialog dialog = new TransparentProgressDialog(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		ProgressBar progressBar = new ProgressBar(context);
		progressBar.setIndeterminate(indeterminate);
		layout.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// A null or empty message adds no text view, leaving the spinner alone.
		if (message != null && message.length() > 0) {
			TextView tv = new TextView(context);
			tv.setText(message);
			layout.addView(tv);
		}
		// The layout wraps its content, so the dialog is only as large as the spinner and text.
		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
		return dialog;
	}
}
