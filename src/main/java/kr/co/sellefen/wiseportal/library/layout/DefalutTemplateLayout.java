package kr.co.sellefen.wiseportal.library.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Root screen layout: a vertical background layout that holds a top strip and a centre area, each
 * reachable by the id constants below.
 */
public class DefalutTemplateLayout extends RelativeLayout {
	/**
	 * These ids are set on the child layouts so they can be found by id. They must stay distinct
	 * within this view tree.
	 */
	public final static int TOP_LINEAR_LAYOUT = 0;
	public final static int CENTER_LINEAR_LAYOUT = 1;

	public final static int TOTAL_LINEAR_LAYOUT = 2;

	public DefalutTemplateLayout(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		LinearLayout.LayoutParams relativeLayout;
		// Root Params (Set width and height)
		relativeLayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		setLayoutParams(relativeLayout);
		setBackgroundColor(Color.rgb(255, 255, 255));

		// [[Background Layout]]
		LinearLayout backgroundLayout;
		backgroundLayout = new LinearLayout(context);
		// LinearLayout Params (Set width and height)
		LinearLayout.LayoutParams layoutBackgroundLayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		backgroundLayout.setLayoutParams(layoutBackgroundLayout);
		// Background Layout setting
		backgroundLayout.setOrientation(LinearLayout.VERTICAL);
		backgroundLayout.setBaselineAligned(false);
		backgroundLayout.setId(TOTAL_LINEAR_LAYOUT);

		// Top Layout setting (BackgroundLayout안에 추가됨)
		// Layout Params (setting width and height) (Default value)
		LinearLayout layoutTopLayout = new LinearLayout(context);
		// Height 0 with weight 75 against the centre's 687 gives the top strip 75/762 of the
		// height, about 9.8%.
		LinearLayout.LayoutParams linearTopLayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, 75f);
		layoutTopLayout.setLayoutParams(linearTopLayout);
		// setting view
		layoutTopLayout.setGravity(Gravity.CENTER_VERTICAL);
		layoutTopLayout.setOrientation(LinearLayout.HORIZONTAL);
		layoutTopLayout.setId(TOP_LINEAR_LAYOUT);

		// Center Layout setting (BackgroundLayout안에 추가됨)
		// LinearLayout Params (setting width and height) (Default value)
		LinearLayout layoutCenterLayout = new LinearLayout(context);
		LinearLayout.LayoutParams linearCenterLayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, 687f);
		layoutCenterLayout.setLayoutParams(linearCenterLayout);
		// setting view
		layoutCenterLayout.setOrientation(LinearLayout.VERTICAL);
		layoutCenterLayout.setId(CENTER_LINEAR_LAYOUT);

		// creat Background Layout
		backgroundLayout.addView(layoutTopLayout);
		backgroundLayout.addView(layoutCenterLayout);
		addView(backgroundLayout);
	}
}
