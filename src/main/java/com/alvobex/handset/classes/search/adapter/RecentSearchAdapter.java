/*
 * Binds stored recent search words to list rows, each with a keyword text and a delete button.
 * Tapping the text posts a delayed ClickRunnable through ItemClickListener, which reports the word
 * to the RecentSearchListener callback. Tapping delete posts a delayed removal that updates the
 * stored preferences, then the in-memory list, then asks the callback to refresh its view.
 */
package com.alvobex.handset.classes.search.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.classes.search.model.SearchWordInfo;
import com.alvobex.handset.classes.search.suggest.RecentSearchListener;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.security.CryptoHelper;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.SLog;

public class RecentSearchAdapter extends BaseRecyclerAdapter<SearchWordInfo, RecentSearchAdapter.ViewHolder> {
    // 통합검색 메인 > 최근검색어 리스트 View
    RecentSearchListener callback;
    /**
     * Used for the login check, the preferences store and the analytics helper in ClickRunnable.
     */
    Context context;

    public RecentSearchAdapter(Context context, RecentSearchListener callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    // LayoutInflater를 이용하여 다음 단계에서 사용할 View를 만들어줍니다.
    @Override
    // ViewHolder : item_recent_search.xml에 선언되어 있는 키워드 삭제 버튼, 키워드를 저장하기 위한 TextView
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_search, parent, false);
        return new RecentSearchAdapter.ViewHolder(view);
    }

    @Override
    public void onBindView(RecentSearchAdapter.ViewHolder holder, int position) {

        try {
            // The item itself is kept so that the delayed delete finds it by equality in the
            // current list rather than trusting the bound position.
            final SearchWordInfo item = getItem(position);
            String keyword = getItem(position).getSearchWord();

            // A null word leaves the TextView's text unchanged.
            if (keyword != null ) {
                holder.keywordText.setText(keyword);
            }

            // Adapter 클릭 이벤트 등록
            holder.keywordText.setOnClickListener(new ItemClickListener(this, position));

            // 최근 검색어 삭제 버튼 리스너
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Handler handler=new Handler(Looper.getMainLooper());
                    // Deletion runs 150 ms later on the main thread. It looks up the current
                    // position of the item bound to this row at that time.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                // Returns -1 when the item is already gone, for example after a
                                // second tap on the same delete button, and the removal is
                                // skipped.
                                int index = getList().indexOf(item);
                                if (index < 0) {
                                    return;
                                }
                                if (AppUtils.isAppLogin(context)) {
                                    // Fallback key, kept when encrypting the customer id throws.
                                    String cstmid = "recentSearch";

                                    try {
                                        cstmid = CryptoHelper.getInstance().AES_Encode(AppPreferences.getInstance(context).getPREF_APP_CSTMID());
                                    } catch (Exception e) {
                                        SLog.e(e.toString());
                                    }

                                    // The stored index mirrors the displayed one: with 5 items,
                                    // row 0 maps to stored index 4 and row 4 to stored index 0, so
                                    // storage is addressed from the opposite end of the list.
                                    AppPreferences.getInstance(context).removeRecentSearch((getItemCount() - 1) - index, cstmid);
                                }
                                else {
                                    // 비로그인
                                    AppPreferences.getInstance(context).removeRecentSearch((getItemCount() - 1) - index);
                                }

                                // Removed only after the preferences call, because getItemCount
                                // above must still include this item; removing first would shift
                                // the mirrored index by one.
                                getList().remove(index);
                                // A full refresh rebinds the visible rows, so the positions
                                // captured by each ItemClickListener match the shortened list
                                // again.
                                notifyDataSetChanged();

                                if (callback != null) {
                                    callback.updateRecentView();
                                }
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                        }
                    }, 150);
                }
            });

        } catch (Exception e) {
            SLog.e(e.toString());
        }

    }

    /**
     * Looks up the delete button and the keyword text once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout deleteButton;
        private TextView keywordText;

        public ViewHolder( View itemView ) {
            super(itemView);
            deleteButton = itemView.findViewById(R.id.item_keyword_delete_button);
            keywordText = itemView.findViewById(R.id.item_keyword_text);
        }
    }
}
