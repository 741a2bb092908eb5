/*
 * Sets per-item offsets for a grid RecyclerView so the outer columns sit flush against the
 * parent's sides while each gap between neighbours equals spacing. It works out how much width
 * each cell gives up from the parent width and the column count, then shares that amount between
 * neighbours according to the item's column.
 */
package com.alvobex.handset.classes.review;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;

    public GridSpacingDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Width 300, spacing 10 and 3 columns give 280 here, then targetWidth 93.33, viewWidth 100
        // and calculatedSpacing 100 - 93 = 7.
        float itemSpacing = parent.getWidth() - spacing * (spanCount - 1);
        float targetWidth = itemSpacing / spanCount;
        int viewWidth = parent.getWidth() / spanCount;
        int calculatedSpacing = viewWidth - (int) targetWidth;

        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        // Only the first row gets no top inset; each later row is pushed down by spacing.
        if (position < spanCount)
            outRect.top = 0;
        else
            outRect.top = spacing;

        if (position % spanCount == 0) { // 첫번째
            outRect.left = 0;
            outRect.right = calculatedSpacing;
        } else if ((position+1)%spanCount == 0) { // 마지막
            outRect.right = 0;
            outRect.left = calculatedSpacing;
        } else {
            // Works out the column from the position, so items may arrive in any order. A
            // middle inset of 10 - 7 = 3 plus the neighbour's 7 makes the full 10 gap.
            if (position % spanCount == 1) { // 이전이 첫번째 아이템일경우
                outRect.left = spacing - calculatedSpacing;
                // With 3 columns, column 1 is also second to last, so both of its sides take the
                // remainder.
                if ((position+2) % spanCount == 0)
                    outRect.right = spacing - calculatedSpacing;
                else
                    outRect.right = spacing / 2;
            } else {
                if ((position+2) % spanCount == 0) {
                    outRect.left = spacing / 2;
                    outRect.right = spacing - calculatedSpacing;
                } else {
                    outRect.left = spacing / 2;
                    outRect.right = spacing / 2;
                }
            }
        }
        outRect.bottom = 0;
    }
}
