/*
 * Builds a vertical dialog body with a message TextView on top and a horizontal container of three
 * equally weighted buttons below it. Each built view gets a public ID constant, so the dialog code
 * can look views up afterwards to set listeners or change text and visibility. Only views are
 * built here; no listeners or behaviour are attached.
 */
package kr.co.sellefen.wiseportal.library.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.sellefen.wiseportal.library.common.DisplayUtil;

public class IvrForAppViewDialogLayout extends LinearLayout {
	/**
	 * IDs passed to setId below; MESSAGE_TEXTVIEW is 0 and BUTTON_CONTAINER is 6, and lookups by
	 * these constants rely on the values staying distinct within this layout.
	 */
	public final static int BUTTON_CONTAINER = 6;

	public final static int MESSAGE_TEXTVIEW = 0; 

	public final static int CONFIRM_BUTTON = 1;
	public final static int NORMAL_BUTTON = 2;
	public final static int CANCEL_BUTTON = 3;

	public final static int CHECKBOX_CONTAINER = 7;
	public final static int CHECKBOX_TEXTVIEW = 4;
	public final static int CHECKBOX = 5;

	public final static int CANCEL_BUTTON2 = 10;

	public IvrForAppViewDialogLayout(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		LinearLayout.LayoutParams linearLayoutRootParams;
		// RootLayout Params (Set width and height)
		linearLayoutRootParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		setLayoutParams(linearLayoutRootParams);
		setOrientation(LinearLayout.VERTICAL);
		setBaselineAligned(false);

		// [[messageTextView]]

		TextView messageTextView;
		// TextView Params Default value(Wrap_Parent,Wrap_Parent)
		LinearLayout.LayoutParams layoutMessageTextView = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		messageTextView = new TextView(context);
		messageTextView.setLayoutParams(layoutMessageTextView);
		messageTextView.setId(MESSAGE_TEXTVIEW);
		messageTextView
				.setText("화면을 보면서 ARS를 이용하시겠습니까?\n(본서비스는 3G/4G망 이용시 데이터 요금이 부과될수 있습니다.)");
		// SP units make the size of 14 follow the user's font scale setting.
		messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		// The padding values 7, 13, 7 and 20 go through DisplayUtil.dipToPixel first, because
		// setPadding takes pixels.
		messageTextView.setPadding(DisplayUtil.dipToPixel(context, 7),
				DisplayUtil.dipToPixel(context, 13),
				DisplayUtil.dipToPixel(context, 7),
				DisplayUtil.dipToPixel(context, 20));

		addView(messageTextView);

		// [[buttonContainer]]

		LinearLayout linearLayout;
		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		linearLayout = new LinearLayout(context);
		linearLayout.setLayoutParams(linearLayoutParams);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setId(BUTTON_CONTAINER);
		linearLayout.setPadding(DisplayUtil.dipToPixel(context, 7), 0,
				DisplayUtil.dipToPixel(context, 7),
				DisplayUtil.dipToPixel(context, 13));

		// [[bottomLeftButton]]

		Button button;
		// 버튼 Params(width : 0, weight : 1)
		LinearLayout.LayoutParams layoutDefaultButton = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);

		// Width 0 with weight 1 on every button splits the container evenly among the visible
		// buttons: with NORMAL_BUTTON gone, confirm and cancel get half each, and if it is made
		// visible, each of the three gets a third.
		button = new Button(context);
		button.setLayoutParams(layoutDefaultButton);
		button.setId(CONFIRM_BUTTON);
		button.setText("확인");

		Button button1 = new Button(context);
		button1.setLayoutParams(new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		button1.setId(NORMAL_BUTTON);
		// GONE, unlike INVISIBLE, takes no space, so the other two buttons share the row until a
		// caller shows this one.
		button1.setVisibility(View.GONE);
		// ---------------------------------------------------------------------------------

		Button button2 = new Button(context);
		button2.setLayoutParams(new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		button2.setId(CANCEL_BUTTON);
		button2.setText("취소");
		// ---------------------------------------------------------------------------------

		// container add
		linearLayout.addView(button);
		// Add order sets the left-to-right position: confirm first, then this hidden button, then
		// cancel.
		linearLayout.addView(button1);
		linearLayout.addView(button2);
		addView(linearLayout);
	}

}
