/*
 * Builds a horizontal, vertically centered row container for list views that fills its parent in
 * both directions and carries the id ITEM_LAYOUT (0).
 */
package kr.co.sellefen.wisemobile.common;

import android.content.Context;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;


public class ItemDefaultLayout extends LinearLayout {
    public static final int ITEM_LAYOUT = 0;

    public ItemDefaultLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.MATCH_PARENT));
        setId(ITEM_LAYOUT);

        setGravity(Gravity.CENTER_VERTICAL);
    }
}
