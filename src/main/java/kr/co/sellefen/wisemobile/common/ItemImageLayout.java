/*
 * Builds a 60 dp tall list row that holds one ImageView, centered horizontally. The row has id
 * ITEM and the image has id ICON, so callers can find both.
 */
package kr.co.sellefen.wisemobile.common;

import android.content.Context;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kr.co.sellefen.wiseportal.library.common.DisplayUtil;


public class ItemImageLayout extends LinearLayout {
    public static final int ITEM = 0;
    public static final int ICON = 1;

    public ItemImageLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int itemHeight = DisplayUtil.dipToPx(context,60);
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,itemHeight));
        setId(ITEM);

        int imageWidth = DisplayUtil.dipToPx(context,293);
        int imageHeight = DisplayUtil.dipToPx(context, 60);
        ImageView img = new ImageView(context);
        // The image is 60 dp tall like the row, so it fills the row's height; its horizontal
        // position comes from the row's CENTER_HORIZONTAL gravity.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(imageWidth, imageHeight, Gravity.CENTER_VERTICAL);
        img.setLayoutParams(lp);
        img.setId(ICON);
        addView(img);
    }
}
