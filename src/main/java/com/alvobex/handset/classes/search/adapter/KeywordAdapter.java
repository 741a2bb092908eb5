/*
 * Shows search suggestions. Each SearchName's text is rendered as HTML, with every occurrence of
 * the current keyword from the SearchBridge drawn in the highlight colour. The keyword is fetched
 * from the bridge at each bind, so rows rebound after the keyword changes pick up the new
 * highlight.
 */
package com.alvobex.handset.classes.search.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.classes.search.SearchBridge;
import com.alvobex.handset.classes.search.model.SearchName;
import com.alvobex.handset.utils.SLog;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class KeywordAdapter extends BaseRecyclerAdapter<SearchName, KeywordAdapter.KeywordHolder> {

    private SearchBridge searchCallback;


    public KeywordAdapter(Context context, SearchBridge callback) {
        super(context);
        searchCallback = callback;
        new ArrayList<>();
    }

    /**
     * Matching is exact and case-sensitive. A null keyword throws, and the catch below
     * logs it.
     */
    private String highlightKeyword(String value, String keyword) {
        // Splitting with limit -1 keeps empty trailing pieces, so a keyword at the very end still
        // gets its mark: "abcab" split on "ab" gives "", "c", "" and rebuilds as mark, c, mark.
        // The keyword and each piece are HTML-escaped, so markup characters in the data display
        // literally instead of becoming tags.
        String[] parts = value.split(Pattern.quote(keyword), -1);
        String mark = "<font color='#549cf5'>" + TextUtils.htmlEncode(keyword) + "</font>";
        StringBuilder sb = new StringBuilder(TextUtils.htmlEncode(parts[0]));
        for (int i = 1; i < parts.length; i++) {
            sb.append(mark).append(TextUtils.htmlEncode(parts[i]));
        }
        return sb.toString();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_store_suggest_item_layout, parent, false);
        return new KeywordHolder(view);
    }

    @Override
    public void onBindView(KeywordHolder holder, int position) {
        try {
            String value = getItem(position).getSearchNm();
            if (value != null) {
                // Without a bridge there is no keyword to highlight, so the row text is left
                // untouched.
                if (searchCallback != null)
                    holder.keywordView.setText(Html.fromHtml(highlightKeyword(value, searchCallback.getSearchKeyword())));
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

    }

    public class KeywordHolder extends RecyclerView.ViewHolder {
        private TextView keywordView;

        public KeywordHolder(View itemView) {
            super(itemView);
            keywordView = itemView.findViewById(R.id.keyword_txt_vw);
        }
    }
}
