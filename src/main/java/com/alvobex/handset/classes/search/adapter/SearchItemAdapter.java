/*
 * Renders search results that are either brands or categories, chosen by each ItemInfo's item
 * type, with the search keyword from the SearchBridge highlighted in the name. Binding picks which
 * views a row shows and installs a click handler. The handler records the chosen term in the
 * recent-search store of AppPreferences, then asks the bridge to open the brand store or the
 * category. When AppUtils reports a login, the term is stored with a second value that
 * CryptoHelper derives from the stored customer id; otherwise it is stored alone.
 */
package com.alvobex.handset.classes.search.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.classes.search.SearchBridge;
import com.alvobex.handset.classes.search.model.ItemInfo;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.security.CryptoHelper;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.SLog;
import com.bumptech.glide.Glide;

import java.util.regex.Pattern;

public class SearchItemAdapter extends BaseRecyclerAdapter<ItemInfo, com.alvobex.handset.classes.search.adapter.SearchItemAdapter.SearchItemHolder> {

    private Context context;
    private SearchBridge searchCallback;


    public SearchItemAdapter(Context context, SearchBridge searchCallback) {
        super(context);
        this.context = context;
        this.searchCallback = searchCallback;
    }

    /**
     * Wraps every exact, case-sensitive occurrence of keyword in a font tag for Html.fromHtml, the
     * text escaped. A null keyword throws, which the caller's catch logs.
     */
    private String highlightKeyword(String value, String keyword) {
        // Limit -1 keeps a trailing empty piece, so a keyword that ends the name is still marked:
        // "Shoe Shop" with "Shop" splits into "Shoe " and "" and rebuilds as "Shoe " plus the
        // marked keyword.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_store_item_layout, parent, false);
        return new com.alvobex.handset.classes.search.adapter.SearchItemAdapter.SearchItemHolder(view);
    }

    @Override
    public void onBindView(com.alvobex.handset.classes.search.adapter.SearchItemAdapter.SearchItemHolder holder, final int position) {
        // The fields are copied into finals so the click listener created below captures this
        // row's values instead of reading the holder later.
        final ItemInfo item = getItem(position);
        searchCallback.getSearchKeyword();
        final String itemImg = item.getItemImg();
        final String itemNm = item.getItemNm();
        final String itemType = item.getItemType();
        final String itemCode = item.getItemCode();
        final String itemParam = item.getItemParam();
        final String itemDepth = item.getItemDepth();

        try {
            // Type "B" shows the image and name, "C" shows only the category text, and any other,
            // null or empty type hides all three and clears the type label. Every branch sets all
            // three visibilities, so a recycled row never keeps another type's layout.
            if (itemType != null && !"".equals(itemType)) {
                if("B".equals(itemType)){
                    holder.image.setVisibility(View.VISIBLE);
                    holder.nameView.setVisibility(View.VISIBLE);
                    holder.categoryView.setVisibility(View.GONE);

                    // Glide loads the brand image centre-cropped and shows the temporary drawable
                    // while loading and if the load fails.
                    Glide.with(context).load(itemImg).placeholder(R.drawable.bg_temporary).error(R.drawable.bg_temporary).centerCrop().into(holder.image);
                    holder.typeView.setText("브랜드관");
                    if(itemNm!=null) {
                        holder.nameView.setText(Html.fromHtml(highlightKeyword(itemNm, searchCallback.getSearchKeyword())));
                    }
                }else if("C".equals(itemType)){
                    holder.image.setVisibility(View.GONE);
                    holder.nameView.setVisibility(View.GONE);
                    holder.categoryView.setVisibility(View.VISIBLE);

                    if(itemNm != null) {
                        holder.categoryView.setText(Html.fromHtml(highlightKeyword(itemNm, searchCallback.getSearchKeyword())));
                    }

                    holder.typeView.setText("카테고리");

                }else{
                    holder.image.setVisibility(View.GONE);
                    holder.nameView.setVisibility(View.GONE);
                    holder.categoryView.setVisibility(View.GONE);
                    holder.typeView.setText("");
                }
            }else{
                holder.image.setVisibility(View.GONE);
                holder.nameView.setVisibility(View.GONE);
                holder.categoryView.setVisibility(View.GONE);
                holder.typeView.setText("");
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // A fresh listener replaces the previous one on every bind, so a recycled holder always
        // acts on the item it currently shows.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Rows without a type do nothing when clicked.
                    if (itemType == null || "".equals(itemType))
                        return;

                    if ("B".equals(itemType)) {
                        String pkru = "recentSearch";

                        // When logged in, pkru starts as "recentSearch" and is replaced by the
                        // AES_Encode result of the stored customer id. If encoding throws, the
                        // fallback is kept and the term is still recorded.
                        if (AppUtils.isAppLogin(context)) {
                            try {
                                pkru = CryptoHelper.getInstance().AES_Encode(AppPreferences.getInstance(context).getPREF_APP_CSTMID());
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                            AppPreferences.getInstance(context).addRecentSearch(itemNm, pkru);
                        } else {
                            AppPreferences.getInstance(context).addRecentSearch(itemNm);
                        }

                        // Navigation runs after the recent search is stored, passing the item code
                        // and name.
                        searchCallback.moveBrandStore(itemCode, itemNm);

                    } else if ("C".equals(itemType)) {
                        String pkru = "recentSearch";

                        if (AppUtils.isAppLogin(context)) {
                            try {
                                pkru = CryptoHelper.getInstance().AES_Encode(AppPreferences.getInstance(context).getPREF_APP_CSTMID());
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                            //로그인 상태인 경우, 최근 검색어 저장
                            if(itemDepth!=null) {
                                if("1".equals(itemDepth)) {
                                    AppPreferences.getInstance(context).addRecentSearch(itemNm, pkru);
                                }else if("2".equals(itemDepth)) {
                                    AppPreferences.getInstance(context).addRecentSearch(itemParam, pkru);
                                }
                            }
                        } else {
                            //비 로그인 상태인 경우, 최근 검색어 저장
                            if(itemDepth!=null) {
                                if("1".equals(itemDepth)) {
                                    AppPreferences.getInstance(context).addRecentSearch(itemNm);
                                }else if("2".equals(itemDepth)) {
                                    AppPreferences.getInstance(context).addRecentSearch(itemParam);
                                }
                            }
                        }
                        // Called on every category click whatever the depth, passing depth, code,
                        // parameter and name.
                        searchCallback.moveCategory(itemDepth, itemCode, itemParam, itemNm);

                    }
                } catch (Exception e) {
                    // A failure while storing or navigating is logged here and goes no further.
                    SLog.e(e.toString());
                }
            }
        });

    }

    /**
     * Caches the row's image, brand name, category text, type label and clickable main container.
     */
    public class SearchItemHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView nameView;
        private TextView categoryView;
        private ConstraintLayout container;
        private TextView typeView;

        public SearchItemHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_vw);
            nameView = (TextView) itemView.findViewById(R.id.brand_img_nm_vw);
            categoryView = (TextView) itemView.findViewById(R.id.category_txt_vw);
            ConstraintLayout bottomInfoContainer = itemView.findViewById(R.id.bottom_info_container);
            container = itemView.findViewById(R.id.main_container);
            typeView = itemView.findViewById(R.id.type_txt_vw);
        }
    }

}
