/*
 * Shows gallery images in a three-column grid and lets the user pick them in order. The shared
 * selection in the SelectedSearchItems singleton is kept in step with each item's own selected
 * flag and order number. Tapping an unselected cell adds it with the next order number when the
 * selection holds fewer than maxSelectable items, and otherwise shows the toast message. Tapping a
 * selected cell first closes the gap in the order numbers, then clears its own number and removes
 * it from the shared list. Each change redraws the grid and posts a message to the handler given
 * to setHandler, so the handler must be set before any tap.
 */
package com.alvobex.handset.classes.review.media;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.classes.search.model.GalleryItem;
import com.alvobex.handset.selection.SelectedSearchItems;
import com.alvobex.handset.utils.SLog;
import com.bumptech.glide.Glide;

public class GalleryAdapter
        extends BaseRecyclerAdapter<GalleryItem, GalleryAdapter.GalleryHolder> {
    private Context context;
    private Handler selectionHandler;
    /**
     * Default text of the toast shown when the selection limit is reached; setToastMsg replaces
     * it.
     */
    String toastMessage = "사진, 동영상은 최대 10개까지 등록 가능합니다.\n(동영상 최대 3개 포함가능)";

    /**
     * Upper bound on the size of the shared selection; the constructor's count replaces the
     * default of 10.
     */
    int maxSelectable = 10;

    public GalleryAdapter(Context context, int count) {
        super(context);
        this.context = context;
        maxSelectable = count;
    }

    // Returns the cell height: screen width minus padding and spacing, split over three columns.
    public int calculateNoOfColumns(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels;

        // Every value here is in pixels, whatever the variable name says, so the result is a pixel
        // height. For example, a width of 1080 with padding 30 and spacing 15 gives 1080 - 30 - 30
        // = 1020, and 1020 / 3 = 340.
        dpWidth = dpWidth - this.context.getResources().getDimension(R.dimen.review_thumbnail_padding) - ( this.context.getResources().getDimension(R.dimen.review_thumbnail_space) * 2 );
        float columnWidth = 3;
        return (int) ((dpWidth / columnWidth));
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the image path, so two items with the same path share an id;
        // RecyclerView uses this id only when stable ids are enabled.
        String item = getItem(position).getGalleryImage();
        return item.hashCode();
    }

    public String getToastMsg() {
        return toastMessage;
    }

    public class GalleryHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail;
        private View checkBackground;
        private TextView indexText;

        public GalleryHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image_thumbanil);
            checkBackground = itemView.findViewById(R.id.background_check);
            indexText = itemView.findViewById(R.id.text_index);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.cell_gallery, parent, false);

        // The inflated view's params are copied into ConstraintLayout params so their height can
        // be replaced with the computed cell size, which makes each cell as tall as a column is
        // wide.
        ViewGroup.MarginLayoutParams param = new ConstraintLayout.LayoutParams(v.getLayoutParams());
        param.height = calculateNoOfColumns(context);
        v.setLayoutParams(param);
        return new GalleryHolder(v);
    }

    public void setToastMsg(String msg) {
        toastMessage = msg;
    }

    @Override
    public void onBindView(GalleryHolder holder, final int position) {
        String imagePath = getItem(position).getGalleryImage();
        try {
            int size = context.getResources().getDimensionPixelSize(R.dimen.review_thumbnail_size);
            Glide.with(context).asBitmap().load(imagePath).override(size, size).centerCrop().placeholder(R.drawable.review_placeholder).error(R.drawable.review_placeholder).into(holder.thumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A selected item shows its overlay and its 1-based order number as text.
        if (getItem(position).isImageSelected()) {
            holder.checkBackground.setVisibility(View.VISIBLE);
            holder.indexText.setVisibility(View.VISIBLE);
            holder.indexText.setText(getItem(position).getSelected_index() + "");
        } else {
            holder.checkBackground.setVisibility(View.GONE);
            holder.indexText.setVisibility(View.GONE);
            holder.indexText.setText("");
            // Every bind of an unselected item resets its order number to 0, so a stale number
            // cannot carry into a later selection.
            getItem(position).setSelected_index(0);
        }

        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getItem(position).isImageSelected()) {
                    getItem(position).setImageSelected(false);
                    // The shift runs while this item still holds its old number. For example, with
                    // items numbered 1, 2 and 3, deselecting number 2 turns 3 into 2. This item is
                    // still in the shared list at that point, but it is not changed because only
                    // numbers above its own move.
                    shiftSelectedIndexes(getItem(position).getSelected_index());
                    getItem(position).setSelected_index(0);
                    // Removal matches by image path, not by object identity.
                    removeFromSelection(position);
                    notifySelectionChanged(position);
                } else {
                    if (SelectedSearchItems.getInstance().getItemCount() < maxSelectable) {
                        getItem(position).setImageSelected(true);
                        // The new number is the selection count before adding, plus one; with 3
                        // already chosen, this item becomes 4.
                        getItem(position).setSelected_index(SelectedSearchItems.getInstance().getItemCount() + 1);
                        SelectedSearchItems.getInstance().addSelectedItem(getItem(position));
                        notifySelectionChanged(position);
                    } else {
                        Toast.makeText(context, getToastMsg(), Toast.LENGTH_LONG).show();
                    }
                }
                notifyDataSetChanged();


            }
        });


    }

    public void setHandler(Handler handler) {
        selectionHandler = handler;
    }
    /**
     * Redraws the grid and sends the handler a message with a fixed what code and the tapped
     * position in arg1, for the receiver to match on.
     */
    private void notifySelectionChanged(int position) {
        notifyDataSetChanged();
        Message message = new Message();
        message.what = 5584;
        message.arg1 = position;

        selectionHandler.sendMessage(message);
    }

    // Removes the entry with the same image path as the clicked item from the shared selection.
    private void removeFromSelection(int position) {
        String clickedItemImage = "";
        try {
            clickedItemImage = getItem(position).getGalleryImage();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            String selectedImage = "";
            // A null or empty path cannot be matched, so nothing is removed.
            if ( ( clickedItemImage == null ) || ( "".equals(clickedItemImage) ) ) {
                return;
            }

            // Matching ignores case, and only the first match is removed; a path listed twice
            // leaves the later copy in place.
            for (int i = 0; i < SelectedSearchItems.getInstance().getItemCount(); i++) {
                selectedImage = SelectedSearchItems.getInstance().getSelectedList().get(i).getGalleryImage();
                if (clickedItemImage.equalsIgnoreCase(selectedImage)) {

                    SelectedSearchItems.getInstance().removeSelectedItem(i);
                    break;
                }

            }

        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    // Moves every selection order number above the removed one down by one, here and in the shared selection.
    private void shiftSelectedIndexes(int position) {
        int clickedItemImage = 0;
        try {
            // Each shared entry numbered above the removed one is decremented, and the gallery
            // item with the same path gets the same new number so that its label in the grid
            // matches.
            for (int i = 0; i < SelectedSearchItems.getInstance().getItemCount(); i++) {

                clickedItemImage = SelectedSearchItems.getInstance().getSelectedList().get(i).getSelected_index();
                if (clickedItemImage > position) {
                    SelectedSearchItems.getInstance().getSelectedList().get(i).setSelected_index(clickedItemImage - 1);

                    // The gallery list is scanned once for each shifted entry, so the work grows
                    // with the selection size times the list size.
                    for (int j = 0; j < getList().size(); j++) {

                        String galleryAdapterItem = "";
                        String selectedAdapterItem = "";
                        try {
                            galleryAdapterItem = getItem(j).getGalleryImage();
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        try {
                            selectedAdapterItem = SelectedSearchItems.getInstance().getSelectedList().get(i).getGalleryImage();
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        // Items with a null or empty path are never matched, and the comparison
                        // ignores case, as removeFromSelection does.
                        if ((galleryAdapterItem != null)
                                && !"".equals(galleryAdapterItem)
                                && (selectedAdapterItem != null)
                                && !"".equals(selectedAdapterItem)
                                && galleryAdapterItem.equalsIgnoreCase(selectedAdapterItem)) {
                            getItem(j).setSelected_index(clickedItemImage - 1);
                        }

                    }
                }
            }

        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }
}
