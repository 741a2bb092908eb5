/*
 * Builds its whole screen in code with no layout resource: a white, centred vertical column
 * holding a fixed message and one button, and tapping that button finishes the activity so the
 * user returns to whatever screen lies beneath it.
 */
package kr.co.sellefen.wiseportal.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.sellefen.wiseportal.library.common.DisplayUtil;

/**
 * Tells the user the Smart ARS server cannot be reached; the button closes it.
 */
public class ConnectErrorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER);
		root.setBackgroundColor(Color.WHITE);
		// The 24 dp padding is turned into pixels by DisplayUtil so the margin keeps its physical
		// size across screen densities; at density 2.0 it is 48 pixels.
		int pad = DisplayUtil.dipToPixel(this, 24);
		root.setPadding(pad, pad, pad, pad);

		TextView message = new TextView(this);
		message.setText("서버와 연결할 수 없습니다.\n네트워크 상태를 확인해 주세요.");
		message.setTextColor(Color.BLACK);
		message.setGravity(Gravity.CENTER);
		root.addView(message);

		Button ok = new Button(this);
		ok.setText("확인");
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		root.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(root);
	}
}
