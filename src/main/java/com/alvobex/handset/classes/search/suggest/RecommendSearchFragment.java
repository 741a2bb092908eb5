/*
 * Fetches recommended search keywords from the server and shows up to five of them as a tappable
 * list that starts a search through the host activity. onViewCreated builds a Retrofit client,
 * binds views and listeners, then issues one asynchronous request; the response callback filters
 * the result and hands it to showKeywords, which creates the adapter. The request is made once per
 * view creation, not on resume, so the list is not refreshed when returning to the screen. A
 * failed or unsuccessful response leaves the list with no items.
 */
package com.alvobex.handset.classes.search.suggest;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.classes.search.UnifiedSearchActivity;
import com.alvobex.handset.classes.search.adapter.RankAdapter;
import com.alvobex.handset.classes.search.model.RswInfo;
import com.alvobex.handset.model.RecommendSearchWords;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;

import io.imqa.mpm.network.MPMInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RecommendSearchFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach; used for the adapter, analytics, and casts to the search activity.
     */
    private Context context;

    private RecyclerView recyclerView;
    private ConstraintLayout keyboardHideLayout;
    private RankAdapter adapter;

    private OkHttpClient okHttpClient;
    private Retrofit retrofit;
    /**
     * Created in onViewCreated; requestRecommendKeywords depends on it being set first.
     */
    private HandsetApiService apiService;
    private HttpLoggingInterceptor loggingInterceptor;

    public RecommendSearchFragment() {

    }

    private void initData() {}

    private void hideLoading() {
    }

    /**
     * Enqueues the call, so the result arrives on a callback instead of blocking; Retrofit
     * delivers that callback on the main thread on Android, which lets it update views directly.
     */
    private void requestRecommendKeywords() {
        try {
            this.apiService.callRecmSearchKwd().enqueue(new Callback<RecommendSearchWords>() {
                @Override
                public void onFailure(Call<RecommendSearchWords> call, Throwable t) {
                    hideLoading();
                }

                @Override
                public void onResponse(Call<RecommendSearchWords> call, Response<RecommendSearchWords> response) {
                    try{
                        if (response.isSuccessful()) {
                            hideLoading();
                            RecommendSearchWords rec_search = response.body();
                            String result = rec_search.getResultCode();
                            SLog.d("callRecmSearchKwd",call.request().toString());
                            // Both the "200" result code and a non-empty word list are required;
                            // otherwise nothing is shown and no error is raised.
                            if("200".equals(result) && (rec_search.getRecommendSearchWordList() != null && rec_search.getRecommendSearchWordList().size() > 0)){
                                List<RswInfo> keywords = new ArrayList<>();
                                for (int i=0; i < rec_search.getRecommendSearchWordList().size(); i++) {

                                    String recommendSearchKeywordSequenceNumber = rec_search.getRecommendSearchWordList().get(i).getNo();
                                    String rankKeyword = rec_search.getRecommendSearchWordList().get(i).getRecommendSearchKeyword();
                                    // Only the first five entries in server order are kept; for
                                    // example, eight returned words yield indexes 0 to 4, and the
                                    // loop breaks at 5.
                                    if (i < 5){
                                        keywords.add(new RswInfo(recommendSearchKeywordSequenceNumber, rankKeyword));
                                    }else{
                                        break;
                                    }
                                }
                                showKeywords(keywords);
                            }
                        }else {
                            hideLoading();
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                        hideLoading();
                    }
                }
            });
        } catch (Exception e) {
            hideLoading();
            SLog.e(e.toString());
        }
    }

    private void setClickListeners(){
        keyboardHideLayout.setOnClickListener(this);
    }

    /**
     * Builds a fresh adapter on each call; the click listener captures the same keywords list
     * given to the adapter, so a click position indexes straight into it.
     */
    private void showKeywords(List<RswInfo> keywords){
        try {
            adapter = new RankAdapter(context);
            adapter.updateItems(keywords);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    try {
                        ((UnifiedSearchActivity) context).goSearch(keywords.get(position).getRswNm(), "Y");
                        try{
                            GoogleAnalyticsHelper analyticsHelper = new GoogleAnalyticsHelper(context);
                            // The event label joins the sequence number and keyword with an
                            // underscore; for example, sequence "3" and keyword "coat" give
                            // "3_coat".
                            analyticsHelper.sendEvent("통합검색^탭", "APP_SEARCH_TAB", "추천검색어", keywords.get(position).getRswSeq()+"_"+keywords.get(position).getRswNm());
                        }catch(Exception e){
                            SLog.e(e.toString());
                        }
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
            });
        } catch (Exception e){
            SLog.e(e.toString());
        }
    }

    private void bindViews(View view) {
        this.recyclerView = view.findViewById(R.id.recyclerViewRecommendSearch);
        this.keyboardHideLayout = view.findViewById(R.id.keyboardHideLayout);
    }


    /**
     * Arguments are an empty bundle; the fragment reads none.
     */
    public static RecommendSearchFragment newInstance() {
        RecommendSearchFragment fragment = new RecommendSearchFragment();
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

    @Override
    public void onClick(View v) {
        // Only the keyboard-hide layout is handled; it asks the host search activity to hide the
        // keyboard, logging any failure of the cast.
        switch (v.getId()) {
            case R.id.keyboardHideLayout:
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
        return inflater.inflate(R.layout.fragment_recommend_search, container, false);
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
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE means the logging interceptor writes nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // The same one-minute value applies to the connect, read and write timeouts.
        int timeout = 1;
        // MPMInterceptor is added as a network interceptor, so it sees each actual network
        // request, while the logging interceptor runs at the application level.
        this.okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MINUTES)
                .readTimeout(timeout, TimeUnit.MINUTES)
                .writeTimeout(timeout, TimeUnit.MINUTES)

                .addNetworkInterceptor(new MPMInterceptor())
                .addInterceptor(this.loggingInterceptor)
                .build();
        this.retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.BASE_API_URL)
                .client(this.okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Service proxy built from the interface; its calls use the base URL and client configured
        // above.
        this.apiService = this.retrofit.create(HandsetApiService.class);

        new LoadingDialog(this.context);

        bindViews(view);
        setClickListeners();
        initData();

        // The request is issued last, so the recycler view is already bound when the response
        // callback reaches showKeywords.
        requestRecommendKeywords();
    }
}
