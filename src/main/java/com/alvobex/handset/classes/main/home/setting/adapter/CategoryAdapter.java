/*
 * Shows category groups as an expandable list: each group row has a name and an arrow, and each
 * child row has a name, a check mark and optional top and bottom frames. The base expandable
 * adapter calls the create methods to inflate rows and the bind methods to fill them. Labels come
 * from the CategoryGroup and CategoryItem objects passed in, but the highlighted state is read
 * from the CategorySelection singleton at the same parent and child positions. Child taps go to a
 * ChildClickListener that is set after construction.
 */
package com.alvobex.handset.classes.main.home.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.main.home.setting.model.CategoryGroup;
import com.alvobex.handset.classes.main.home.setting.model.CategoryItem;
import com.alvobex.handset.selection.CategorySelection;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.utils.expandablerecyclerview.ChildViewHolder;
import com.alvobex.handset.utils.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.alvobex.handset.utils.expandablerecyclerview.ParentViewHolder;

import java.util.List;

public class CategoryAdapter extends ExpandableRecyclerAdapter<CategoryGroup, CategoryItem, CategoryAdapter.CategoryParentHolder, CategoryAdapter.CategoryChildHolder> {

    private LayoutInflater inflater;
    /**
     * The same list handed to the base class; child binding reads it to find how many children the
     * row's group has.
     */
    private List<CategoryGroup> groups;
    /**
     * Null until setChildClickListener is called, and taps made before then are ignored.
     */
    private ChildClickListener childClickListener;

    public CategoryAdapter(Context context, List<CategoryGroup> parentItemList) {
        super(parentItemList);

        groups = parentItemList;
        inflater = LayoutInflater.from(context);
    }

    public void setChildClickListener(ChildClickListener clickListener){
        this.childClickListener = clickListener;
    }

    /**
     * Receives the tapped row view, its parent and child positions, and an id that the holder
     * passes as 0; the holder ignores the returned boolean.
     */
    public interface ChildClickListener{
        boolean onChildClick(View view, int parent, int child, long id);
    }

    public class CategoryParentHolder extends ParentViewHolder {
        private TextView nameText;
        private ImageView arrowImage;

        public CategoryParentHolder(View itemView) {
            super(itemView);

            nameText = (TextView) itemView.findViewById(R.id.item_category_group_name);
            arrowImage = (ImageView) itemView.findViewById(R.id.item_category_group_arrow);

        }

        /**
         * Keeps the arrow's selected state equal to the expanded flag, so the arrow's drawable
         * state follows the group opening and collapsing.
         */
        @Override
        public void setExpanded(boolean expanded) {
            super.setExpanded(expanded);

            if(expanded){
                arrowImage.setSelected(true);
            }else{
                arrowImage.setSelected(false);
            }
        }
    }

    public class CategoryChildHolder extends ChildViewHolder {
        private TextView nameText;
        private ImageView checkImage;
        private FrameLayout topLayout;
        private FrameLayout bottomLayout;
        private View topLine;
        private View bottomLine;


        public CategoryChildHolder(final View itemView) {
            super(itemView);

            nameText = (TextView) itemView.findViewById(R.id.item_category_name);
            checkImage =  (ImageView) itemView.findViewById(R.id.item_category_check);
            topLayout = (FrameLayout) itemView.findViewById(R.id.top_frame_layout);
            bottomLayout = (FrameLayout) itemView.findViewById(R.id.bottom_frame_layout);
            topLine = (View) itemView.findViewById(R.id.top_line);
            bottomLine = (View) itemView.findViewById(R.id.bottom_line);

            // Positions are looked up when the tap happens, not when the row is bound, so they
            // match the row's current place; any exception from the listener is logged and
            // swallowed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (childClickListener != null) {
                            childClickListener.onChildClick(itemView, getParentAdapterPosition(), getChildAdapterPosition(), 0);
                        }
                    } catch (Exception ex) {
                        SLog.e(ex.toString());
                    }
                }
            });
        }

    }

    /**
     * The name is set only when it is non-null, so a recycled row keeps its old text otherwise.
     * Frames depend on position: in a group of 3, child 0 shows the top frame and line, child 2
     * shows the bottom ones, and child 1 shows neither; a group with one child shows both.
     * Selection comes from CategorySelection's list indexed by parentPosition and childPosition,
     * so that list must match groups in order and size. An out-of-range index or a null is caught
     * and logged, which leaves the rest of the row unbound.
     */
    @Override
    public void onBindChildViewHolder(CategoryAdapter.CategoryChildHolder holder, int parentPosition, int childPosition, CategoryItem childItem) {
        try{
            if(childItem.getCategoryNm() != null){
                holder.nameText.setText(childItem.getCategoryNm());
            }
            int gSize = groups.get(parentPosition).getChildList().size();

            if(gSize > 1){
                if(childPosition == 0){
                    holder.topLayout.setVisibility(View.VISIBLE);
                    holder.topLine.setVisibility(View.VISIBLE);
                    holder.bottomLayout.setVisibility(View.GONE);
                    holder.bottomLine.setVisibility(View.GONE);
                }else if(childPosition == groups.get(parentPosition).getChildList().size() -1){
                    holder.topLayout.setVisibility(View.GONE);
                    holder.topLine.setVisibility(View.GONE);
                    holder.bottomLayout.setVisibility(View.VISIBLE);
                    holder.bottomLine.setVisibility(View.VISIBLE);
                }else{
                    holder.topLayout.setVisibility(View.GONE);
                    holder.topLine.setVisibility(View.GONE);
                    holder.bottomLayout.setVisibility(View.GONE);
                    holder.bottomLine.setVisibility(View.GONE);
                }
            }else{
                holder.topLayout.setVisibility(View.VISIBLE);
                holder.topLine.setVisibility(View.VISIBLE);
                holder.bottomLayout.setVisibility(View.VISIBLE);
                holder.bottomLine.setVisibility(View.VISIBLE);
            }

            if(CategorySelection.getInstance().getBestSetCategoryGroupList().get(parentPosition).getChildList().get(childPosition).getSelected()){
                holder.nameText.setSelected(true);
                holder.checkImage.setSelected(true);
            }else{
                holder.nameText.setSelected(false);
                holder.checkImage.setSelected(false);
            }


        }catch(Exception e){
            SLog.e(e.toString());
        }
    }

    /**
     * The group name is highlighted when the selection list's group at the same position reports
     * selected; as with children, failures are only logged.
     */
    @Override
    public void onBindParentViewHolder(CategoryAdapter.CategoryParentHolder holder, int position, CategoryGroup parentItem) {
        try{
            if(parentItem.getmName() != null){
                holder.nameText.setText(parentItem.getmName());
            }
            if(CategorySelection.getInstance().getBestSetCategoryGroupList().get(position).getSelected()){
                holder.nameText.setSelected(true);
            }else{
                holder.nameText.setSelected(false);
            }

        }catch (Exception e){
            SLog.e(e.toString());
        }
    }

    /**
     * Inflates with attachToRoot false so that the RecyclerView itself adds the row.
     */
    @Override
    public CategoryAdapter.CategoryChildHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_category, childViewGroup, false);

        return new CategoryChildHolder(view);
    }

    @Override
    public CategoryAdapter.CategoryParentHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_category_parent, parentViewGroup, false);

        return new CategoryParentHolder(view);
    }
}
