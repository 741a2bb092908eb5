/*
 * Shows category groups as expandable parent rows with their CategoryInfo children beneath, built
 * on the expandablerecyclerview base adapter, which receives the same group list. Parent rows show
 * a name and a count, and flip their arrow's selected state as they expand or collapse. Child rows
 * show a name and a count, draw top and bottom edge decorations by their place in the group, and
 * report clicks to an optional OnChildClickListener. The categories field holds the same list
 * given to the base adapter, and child binding indexes it by parent position to learn how many
 * siblings a child has.
 */
package com.alvobex.handset.classes.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.search.model.CategoryGroup;
import com.alvobex.handset.classes.search.model.CategoryInfo;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.utils.expandablerecyclerview.ChildViewHolder;
import com.alvobex.handset.utils.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.alvobex.handset.utils.expandablerecyclerview.ParentViewHolder;

import java.util.List;

public class ExpandableCategoryAdapter extends ExpandableRecyclerAdapter<CategoryGroup, CategoryInfo, ExpandableCategoryAdapter.ParentCategoryHolder, ExpandableCategoryAdapter.ChildCategoryHolder> {

    private LayoutInflater inflater;
    /**
     * Optional. The click handler reads it when a click happens, so a listener set after holders
     * exist still takes effect.
     */
    private OnChildClickListener childClickListener;
    private List<CategoryGroup> categories;


    public ExpandableCategoryAdapter(Context context, List<CategoryGroup> data) {
        super(data);
        categories = data;
        inflater = LayoutInflater.from(context);
    }

    public void setChildClickListener(OnChildClickListener listener) {
        this.childClickListener = listener;
    }

    @Override
    public ParentCategoryHolder onCreateParentViewHolder(ViewGroup parent, int parentViewType) {
        View view = inflater.inflate(R.layout.category_parent_layout, parent, false);
        return new ParentCategoryHolder(view);
    }

    @Override
    public ChildCategoryHolder onCreateChildViewHolder(ViewGroup parent, int childViewType) {
        View view = inflater.inflate(R.layout.category_child_layout, parent, false);
        return new ChildCategoryHolder(view);
    }

    @Override
    public void onBindParentViewHolder(ParentCategoryHolder parentViewHolder, int parentPosition, CategoryGroup parent) {
        try {
            if (parent.getmName() != null)
                parentViewHolder.titleView.setText(parent.getmName());

            // %S prints the parsed number upper-cased, which leaves digits unchanged, so a count
            // of "012" shows as "(12)". A non-numeric count throws NumberFormatException, which
            // the catch logs, and the count text stays as it was.
            if (parent.getmCount() != null)
                parentViewHolder.countView.setText(String.format("(%S)", Integer.parseInt(parent.getmCount())));
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    public void onBindChildViewHolder(ChildCategoryHolder childViewHolder, int parentPosition, int childPosition, CategoryInfo child) {
        try {
            if (child.getCategoryNm() != null)
                childViewHolder.nameView.setText(child.getCategoryNm());

            if (child.getCnt() != null)
                childViewHolder.countView.setText(String.format("(%S)", Integer.parseInt(child.getCnt())));

            // In a group of more than one child, the first child shows only the top bar and line,
            // the last only the bottom ones, and middle children neither; with three children,
            // positions 0, 1 and 2 get top, none and bottom. A lone child shows both. Each branch
            // sets all four views, so a recycled holder keeps no decoration from its previous row.
            if (categories.get(parentPosition).getChildList().size() > 1) {
                if (childPosition == 0) {
                    childViewHolder.topBar.setVisibility(View.VISIBLE);
                    childViewHolder.topLine.setVisibility(View.VISIBLE);
                    childViewHolder.bottomBar.setVisibility(View.GONE);
                    childViewHolder.bottomLine.setVisibility(View.GONE);
                } else if (childPosition == categories.get(parentPosition).getChildList().size() - 1) {
                    childViewHolder.topBar.setVisibility(View.GONE);
                    childViewHolder.topLine.setVisibility(View.GONE);
                    childViewHolder.bottomBar.setVisibility(View.VISIBLE);
                    childViewHolder.bottomLine.setVisibility(View.VISIBLE);
                } else {
                    childViewHolder.topBar.setVisibility(View.GONE);
                    childViewHolder.topLine.setVisibility(View.GONE);
                    childViewHolder.bottomBar.setVisibility(View.GONE);
                    childViewHolder.bottomLine.setVisibility(View.GONE);
                }
            } else {
                childViewHolder.topBar.setVisibility(View.VISIBLE);
                childViewHolder.topLine.setVisibility(View.VISIBLE);
                childViewHolder.bottomBar.setVisibility(View.VISIBLE);
                childViewHolder.bottomLine.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }


    public class ParentCategoryHolder extends ParentViewHolder {
        private TextView titleView;
        private TextView countView;
        private ImageView arrowView;

        public ParentCategoryHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title_txt_vw);
            countView = (TextView) itemView.findViewById(R.id.count_txt_vw);
            arrowView = (ImageView) itemView.findViewById(R.id.arrow_img_vw);
        }

        @Override
        public void setExpanded(boolean expanded) {
            super.setExpanded(expanded);
            if (expanded) {
                arrowView.setSelected(true);
            } else {
                arrowView.setSelected(false);
            }
        }
    }

    /**
     * Caches the name, count and four decoration views once per inflated row, and installs the
     * click handler for the row's lifetime.
     */
    public class ChildCategoryHolder extends ChildViewHolder {
        private TextView nameView;
        private TextView countView;
        private FrameLayout topBar;
        private FrameLayout bottomBar;
        private View topLine;
        private View bottomLine;

        public ChildCategoryHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name_txt_vw);
            countView = (TextView) itemView.findViewById(R.id.count_txt_vw);
            topBar = (FrameLayout) itemView.findViewById(R.id.top_bar);
            bottomBar = (FrameLayout) itemView.findViewById(R.id.bottom_bar);
            topLine = (View) itemView.findViewById(R.id.top_line);
            bottomLine = (View) itemView.findViewById(R.id.bottom_line);

            // A click passes the holder's parent and child adapter positions, looked up at click
            // time, with an id of 0; the listener's boolean result is ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (childClickListener != null)
                            childClickListener.onChildClick(itemView, getParentAdapterPosition(), getChildAdapterPosition(), 0l);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
            });

        }
    }

    public interface OnChildClickListener {
        /**
         * Receives the clicked row view, the parent and child positions, and an id that this
         * adapter always sets to 0.
         */
        boolean onChildClick(View view, int parent, int child, long id);
    }
}
