/*
 * Shows up to five of the user's stored recent search terms, reading from the end of the stored
 * list first, and lets the user search one again, clear them all, or dismiss the keyboard. Views
 * are bound and click listeners set in onViewCreated, and each onResume rereads storage and
 * rebuilds the adapter, so the views must exist before any load. When logged in, storage is keyed
 * by the encoded customer ID; otherwise a shared unkeyed list is used. Loading and clearing derive
 * that key the same way, so a clear removes exactly the list that was shown.
 */
package com.alvobex.handset.classes.search.suggest;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.classes.search.UnifiedSearchActivity;
import com.alvobex.handset.classes.search.adapter.RecentSearchAdapter;
import com.alvobex.handset.classes.search.model.SearchWordInfo;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.security.CryptoHelper;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.SLog;

import java.util.ArrayList;
import java.util.List;

public class RecentSearchFragment extends Fragment implements View.OnClickListener, RecentSearchListener {

    /**
     * Host context captured in onAttach; used for preferences, the adapter, analytics, and casts
     * to the search activity.
     */
    private Context context;

    private ConstraintLayout clearAllLayout;
    private ConstraintLayout closeKeyboardLayout;
    private TextView emptyText;
    private RecyclerView recyclerView;
    /**
     * Recreated on every load and stays null until a load finds at least one term, which lets
     * updateRecentView skip its toggle before then.
     */
    private RecentSearchAdapter adapter;

    public RecentSearchFragment() {

    }

    private void setListeners(){
        clearAllLayout.setOnClickListener(this);
        closeKeyboardLayout.setOnClickListener(this);
    }

    /**
     * Reads the stored list for the current login state, keeps at most the last five entries in
     * reverse order, and switches between the list and the empty message; any exception is logged
     * and leaves the views unchanged.
     */
    private void loadRecentSearches(){
        try{
            List<String> loadedRecentSearchList;
            if(AppUtils.isAppLogin(this.context)){
                // Key -> AES_Encode(customerID)
                String cstmKey = "recentSearch";
                try{
                    CryptoHelper cryptoHelper = CryptoHelper.getInstance();
                    String cstmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
                    cstmKey = cryptoHelper.AES_Encode(cstmId);
                }catch (Exception e){
                    SLog.e(e.toString());
                }
                loadedRecentSearchList = AppPreferences.getInstance(context).getPREF_RECENT_SEARCH_LIST(cstmKey);
            }else{
                loadedRecentSearchList = AppPreferences.getInstance(context).getPREF_RECENT_SEARCH_LIST();
            }
            List<SearchWordInfo> searchWordList = new ArrayList<>();
            // 역순으로 ...
            for(int i=0; i<loadedRecentSearchList.size(); i++){
                // Example: a stored list [a,b,c,d,e,f,g] gives i=0..4 reading indexes 6 down to 2,
                // so the list shows g,f,e,d,c; with fewer than five entries all are shown, last
                // first.
                if(i < 5){
                    searchWordList.add(searchWordList.size(), new SearchWordInfo(loadedRecentSearchList.get(loadedRecentSearchList.size()-1-i)));
                }else{
                    break;
                }
            }

            // A new adapter is built on each load, so items from an earlier resume are replaced
            // rather than merged.
            if(searchWordList != null && searchWordList.size() > 0){
                emptyText.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                clearAllLayout.setVisibility(View.VISIBLE);
                // The fragment passes itself as the listener, so the adapter can call back into
                // searchingRecentKeyword and updateRecentView.
                adapter = new RecentSearchAdapter(context, this);
                adapter.updateItems(searchWordList);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(adapter);
            }else{
                emptyText.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                clearAllLayout.setVisibility(View.GONE);
            }
        }catch (Exception e){
            SLog.e(e.toString());
        }
    }

    private void bindViews(View view) {
        this.emptyText = view.findViewById(R.id.emptyText);
        this.recyclerView = view.findViewById(R.id.recyclerViewRecentSearch);
        this.clearAllLayout = view.findViewById(R.id.clearAllLayout);
        this.closeKeyboardLayout = view.findViewById(R.id.closeKeyboardLayout);
    }

    /**
     * Arguments are an empty bundle; the fragment reads none.
     */
    public static RecentSearchFragment newInstance() {
        RecentSearchFragment fragment = new RecentSearchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (this.context instanceof Activity) {
            Activity activity = (Activity) this.context;

        }
    }

    /**
     * Handles the two bound layouts; any other id falls through to default and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clearAllLayout:
                try{
                    // 최근 검색어 전체 삭제 (잠시 지연 후 실행)
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The clear runs on the main looper after 150 ms; storage removal, adapter
                    // clear, view toggle and the analytics event all happen inside this delayed
                    // task, in that order.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                // The key must be derived exactly as loadRecentSearches does,
                                // including the fixed-key fallback, or the removal would target a
                                // different list than the one displayed.
                                if(AppUtils.isAppLogin(context)){
                                    String key = "recentSearch";
                                    try{
                                        CryptoHelper cryptoHelper = CryptoHelper.getInstance();
                                        // 고객아이디로
                                        String cstmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
                                        key = cryptoHelper.AES_Encode(cstmId);
                                    }catch (Exception e){
                                        SLog.e(e.toString());
                                    }
                                    AppPreferences.getInstance(context).removeRecentSearch(key);
                                }else{
                                    AppPreferences.getInstance(context).removeRecentSearch();
                                }

                                // updateRecentView decides visibility from the adapter's item
                                // count, so it must run after the adapter is cleared.
                                adapter.clearItems();
                                // 뷰 업데이트
                                updateRecentView();

                                try{
                                    GoogleAnalyticsHelper analyticsHelper = new GoogleAnalyticsHelper(context);
                                    analyticsHelper.sendEvent("통합검색^탭", "APP_SEARCH_TAB", "최근검색어 삭제", "최근검색어 삭제");
                                }catch(Exception e){
                                    SLog.e(e.toString());
                                }
                            }catch (Exception e){
                                SLog.e(e.toString());
                            }
                        }
                    }, 150);
                }catch(Exception e){
                    SLog.e(e.toString());
                }
                break;
            // The cast assumes the host is the search activity; if it is not, the exception is
            // caught and logged and nothing else happens.
            case R.id.closeKeyboardLayout:
                try{
                    ((UnifiedSearchActivity) this.context).hideKeyBoard();
                }catch(Exception e){
                    SLog.e(e.toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recent_search, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up changes to storage made while the fragment was not
        // resumed.
        loadRecentSearches();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before setListeners and before the first onResume load, both of
        // which dereference them.
        bindViews(view);
        setListeners();
    }

    @Override
    public void searchingRecentKeyword(String keyword) {
        try{
            ((UnifiedSearchActivity) this.context).goSearch(keyword, "A");
        }catch (Exception e){
            SLog.e(e.toString());
        }
    }

    @Override
    public void updateRecentView() {
        try{
            if(adapter != null){
                if(adapter.getItemCount() == 0){
                    emptyText.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    clearAllLayout.setVisibility(View.GONE);
                }else{
                    emptyText.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    clearAllLayout.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e){
            SLog.e(e.toString());
        }
    }
}
