/*
 * Feeds a sticky-header ListView with room groups: rows show a name, a join count, a post count
 * and an icon, and headers group rows by the first character of each group's initial. The list
 * starts empty and is replaced as a whole by updateList, which triggers a redraw. getView and
 * getHeaderView recycle views through holders stored in the view tag.
 */
package com.alvobex.handset.classes.main.community.beautyroom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvobex.handset.R;
import com.alvobex.handset.beauty.response.AllRoomResult;
import com.alvobex.handset.utils.SLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class GroupListAdapter extends BaseAdapter implements StickyListHeadersAdapter {
	private List<AllRoomResult.AllRoomItem> groups;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Holds the row's child views so a recycled row skips the findViewById lookups.
	 */
	class GroupItemViewHolder {
	  ImageView thumbnail;
	  TextView groupName;
	  TextView joinCount;
	  TextView postCount;
	}
	/**
	 * Header rows carry no per-row views; the holder only marks a view as an already inflated
	 * header.
	 */
	class HeaderViewHolder {}
	public GroupListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.groups = new ArrayList<AllRoomResult.AllRoomItem>();
	}
	@Override
	public int getCount() { return groups.size(); }

	/**
	 * Rows whose initials share a first character share one header; e.g. initials "A1" and "Ab"
	 * both give id 65. The character is not upper-cased here.
	 */
	@Override
	public long getHeaderId(int position) { return (long) groups.get(position).getGroupInitial().charAt(0); }

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeaderViewHolder holder;
		if (convertView == null) {
			holder = new HeaderViewHolder();
			convertView = inflater.inflate(R.layout.header_list, parent, false);
			convertView.setTag(holder);
		} else {
			holder = (HeaderViewHolder) convertView.getTag();
		}
		// return the view 
		return convertView;
	}
	@Override
	public long getItemId(int position) {
		return (long) position;
	}
	@Override
	public Object getItem(int position) {
		return groups.get(position);
	}
  /**
   * Scans linearly and returns the first index whose upper-cased initial starts with the character
   * code section, or -1 if none does; e.g. initial "abc" matches section 65 ('A').
   */
  public int getPositionForSection(int section) {
    for (int i = 0; i < this.getCount(); i++) {
      if (groups.get(i).getGroupInitial().toUpperCase().charAt(0) == section) {
        return i;
      }
    }
    return -1;
  }
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
    GroupItemViewHolder holder;
		if (convertView == null) {
      holder = new GroupItemViewHolder();
			convertView = inflater.inflate(R.layout.item_room_list, parent, false);
			holder.thumbnail = convertView.findViewById(R.id.iconImgUrl);
			holder.groupName = convertView.findViewById(R.id.btroom_list_item_room);
			holder.joinCount = convertView.findViewById(R.id.btroom_list_item_join);
			holder.postCount = convertView.findViewById(R.id.btroom_list_item_posting);
			convertView.setTag(holder);
		} else {
      holder = (GroupItemViewHolder) convertView.getTag();
		}
		// Errors while reading the item or loading the icon are logged, so one bad row does not
		// break the whole list.
		try {
      String groupNm = groups.get(position).getGroupNm();
      String joinCnt = groups.get(position).getJoinCnt();
      String postCnt = groups.get(position).getPostCnt();
      // Null or empty values clear the text, so a recycled row does not keep the text it last showed.
      if (groupNm != null && !"".equals(groupNm))
        holder.groupName.setText(groupNm);
      else
        holder.groupName.setText("");
      if (joinCnt != null && !"".equals(joinCnt))
        holder.joinCount.setText(joinCnt);
      else
        holder.joinCount.setText("");
      if (postCnt != null && !"".equals(postCnt))
        holder.postCount.setText(postCnt);
      else
        holder.postCount.setText("");
			String iconImgUrl = groups.get(position).getIconImgUrl();
			// Glide shows the placeholder image both while loading and on failure, and caches all
			// image data on disk.
			Glide.with(context)
				.load(iconImgUrl)
			  .placeholder(R.drawable.main_noimg_1_1).error(R.drawable.main_noimg_1_1).diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(holder.thumbnail);
		} catch (Exception e) {
			SLog.e(e.toString());
		}
		return convertView;
	}

	/**
	 * Keeps the given list reference instead of copying it, so later changes to that list appear
	 * after the next notifyDataSetChanged.
	 */
	public void updateList(List<AllRoomResult.AllRoomItem> groupList) {
		this.groups = groupList;
		notifyDataSetChanged();
	}
}
