/*
 * Binds recommended rooms to data-bound rows and runs visibility effects on rows already laid out
 * in the given RecyclerView. hideImage and showImage toggle the three gradient images, with
 * showImage fading only the bottom one in, while hideObject and showObject fade the whole row
 * container out or in, each with duration 300. hideObject reports the end of its fade through
 * AlphaEndListener. Each effect finds the row through the layout manager, so the position must
 * have a laid-out view.
 */
package com.alvobex.handset.classes.main.community.beautyroom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.beauty.response.RoomListResult;
import com.alvobex.handset.binding2.BtroomListItemBinding;
import com.alvobex.handset.utils.AnimationUtils;
import com.alvobex.handset.utils.SLog;

public class ImageFadeAdapter extends BaseRecyclerAdapter<RoomListResult.RecommendRoom, ImageFadeAdapter.ImageFadeViewHolder> {

  /**
   * Used only to find a row's current view by adapter position, so it must already have a layout
   * manager.
   */
  private RecyclerView recyclerView;

  /**
   * May be null; then the end of a fade-out is simply not reported.
   */
  private AlphaEndListener alphaListener;

  public ImageFadeAdapter(Context context, RecyclerView recyclerView, AlphaEndListener alphaListener) {
    super(context);
    this.recyclerView = recyclerView;
    this.alphaListener = alphaListener;
  }

  public class ImageFadeViewHolder extends RecyclerView.ViewHolder {
    BtroomListItemBinding binding;
    public ImageFadeViewHolder(View itemView) {
      super(itemView);
      binding = DataBindingUtil.bind(itemView);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_btroom_rec_list, parent, false);
    return new ImageFadeViewHolder(view);
  }

  public void hideImage(int position) {
    // The row must be laid out, because findViewByPosition returns null for a position with no
    // view.
    View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
    final ImageView imageTop = itemView.findViewById(R.id.btroom_list_item_grad_top);
    final ImageView imageMiddle = itemView.findViewById(R.id.btroom_list_item_grad_middle);
    final ImageView imageBottom = itemView.findViewById(R.id.btroom_list_item_grad_bottom);
    // All three gradients are hidden at once with no animation; showImage is the animated reverse.
    imageMiddle.setVisibility(View.INVISIBLE);
    imageTop.setVisibility(View.INVISIBLE);
    imageBottom.setVisibility(View.INVISIBLE);
  }

  public void hideObject(int position) {
    final ConstraintLayout container = recyclerView.getLayoutManager().findViewByPosition(position).findViewById(R.id.btroom_list_item_container);
    // Fades the container from 1 to 0; when it ends the container is set INVISIBLE so it stays
    // hidden once the animation is cleared, and only then is the listener told the position.
    AnimationUtils.setAlpha(container, 1f, 0, 300, new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }
      @Override
      public void onAnimationEnd(Animation animation) {
        container.setVisibility(View.INVISIBLE);
        container.clearAnimation();
        if (alphaListener != null) {
          alphaListener.onAlphaEnd(position);
        }
      }
      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
  }

  public void showImage(final int position) {
    View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
    final ImageView imageTop = itemView.findViewById(R.id.btroom_list_item_grad_top);
    final ImageView imageMiddle = itemView.findViewById(R.id.btroom_list_item_grad_middle);
    final ImageView imageBottom = itemView.findViewById(R.id.btroom_list_item_grad_bottom);
    // Top and middle appear at once; only the bottom gradient fades from 0 to 1.
    imageTop.setVisibility(View.VISIBLE);
    imageMiddle.setVisibility(View.VISIBLE);
    AnimationUtils.setAlpha(imageBottom, 0, 1f, 300, new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        // The bottom gradient is made visible only when its fade starts, so it never flashes at
        // full opacity first.
        imageBottom.setVisibility(View.VISIBLE);
      }
      @Override
      public void onAnimationEnd(Animation animation) {
        imageBottom.clearAnimation();
      }
      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
  }

  public void showObject(final int position) {
    final ConstraintLayout container = recyclerView.getLayoutManager().findViewByPosition(position).findViewById(R.id.btroom_list_item_container);
    AnimationUtils.setAlpha(container, 0f, 1, 300, new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        // The container becomes visible as the 0-to-1 fade starts, undoing hideObject's INVISIBLE
        // state.
        container.setVisibility(View.VISIBLE);
      }
      @Override
      public void onAnimationEnd(Animation animation) {
        container.clearAnimation();
      }
      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
  }

  @Override
  public void onBindView(ImageFadeViewHolder holder, final int position) {
    // Binding failures are logged so one bad item does not stop the list.
    try {
      final RoomListResult.RecommendRoom item = getItem(position);
      holder.binding.setItem(item);
    } catch (Exception e) {
      SLog.e(e.toString());
    }
  }

}
