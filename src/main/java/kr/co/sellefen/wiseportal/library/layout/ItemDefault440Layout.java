/*
 * Builds one horizontal list-row view holding a single weighted inner LinearLayout; both get fixed
 * IDs, so code holding the row can find the inner container and fill it.
 */
package kr.co.sellefen.wiseportal.library.layout;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.LinearLayout;

public class ItemDefault440Layout extends LinearLayout {
	public final static int ITEM_LAYOUT = 0;
	public final static int ITEM = 2;

	public ItemDefault440Layout(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		// AbsListView Params (width, height, view type)
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
				LayoutParams.MATCH_PARENT, 0, 1);
		// AbsListView params suit a row handed back to a list adapter; the third constructor
		// argument is the view type, here 1.
		setLayoutParams(layoutParams);
		// setting view
		setOrientation(LinearLayout.HORIZONTAL);
		setId(ITEM_LAYOUT);

		// default Item layout
		LinearLayout layoutItem = new LinearLayout(context);
		// As the only child, weight 440 out of a total of 440 gives it all of the leftover width.
		LinearLayout.LayoutParams linearItem = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.MATCH_PARENT, 440f);
		layoutItem.setLayoutParams(linearItem);
		// setting view
		layoutItem.setOrientation(LinearLayout.HORIZONTAL);
		layoutItem.setId(ITEM);

		addView(layoutItem);
	}

	/**
	 * Builds a child with zero width and the given weight, so siblings split the width by ratio;
	 * for example, weights 110 and 330 give one quarter and three quarters.
	 */
	private LinearLayout getWidthLinear(Context context, float width) {
		LinearLayout linearLayout = new LinearLayout(context);
		LayoutParams layoutParams = new LayoutParams(0,
				LayoutParams.MATCH_PARENT, width);
		linearLayout.setLayoutParams(layoutParams);

		return linearLayout;
	}
}
