/*
 * Binds each BeautyProfile from the base adapter's list to a viewing row through data binding.
 * onCreateViewHolder inflates the row and the holder binds it once, so onBindView only has to set
 * the item.
 */
package com.alvobex.handset.look;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.binding2.ViewingItemBinding;
import com.alvobex.handset.dto.BeautyProfile;
import com.alvobex.handset.utils.SLog;

public class LookListAdapter extends BaseRecyclerAdapter<BeautyProfile, LookListAdapter.LookViewHolder> {

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false so RecyclerView attaches the row itself while the parent's layout
		// params still apply.
		View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_viewing, parent, false);
		return new LookViewHolder(view);
	}

	@Override
	public void onBindView(final LookViewHolder holder, final int position) {
		try {
			// A failure here is logged and leaves the recycled row showing whatever item it was
			// last bound to.
			final BeautyProfile item = getItem(position);
			holder.binding.setItem(item);
		} catch(Exception e) {
			SLog.e(e.toString());
		}
	}

	public LookListAdapter(Context context) {
		super(context);
	}

	public class LookViewHolder extends RecyclerView.ViewHolder {

		ViewingItemBinding binding;

		public LookViewHolder(View itemView) {
			super(itemView);

			// The binding is created once per holder and reused each time the holder is recycled.
			binding = DataBindingUtil.bind(itemView);
		}
	}
}
