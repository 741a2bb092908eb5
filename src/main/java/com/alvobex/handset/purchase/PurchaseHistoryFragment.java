/*
 * Shows a banner bound to the purchase info from MainDataHolder. A click sends logged-in users to
 * the purchase history page and others to a login dialog, then sends an analytics event either
 * way. onViewCreated also builds an HTTP client, a Retrofit API service and a loading dialog.
 * onDestroyView dismisses that dialog, so it needs onViewCreated to have run first.
 */
package com.alvobex.handset.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.binding2.ReviewWrtBinding;
import com.alvobex.handset.dto.PurchaseInfo;
import com.alvobex.handset.selection.MainDataHolder;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;
import com.bumptech.glide.Glide;

import io.imqa.mpm.network.MPMInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

public class PurchaseHistoryFragment extends BaseDataBindingFragment<ReviewWrtBinding> {

	public static PurchaseHistoryFragment newInstance() {
		PurchaseHistoryFragment fragment = new PurchaseHistoryFragment();
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_review_wrt_banner;
	}

	private OkHttpClient httpClient;
	private HttpLoggingInterceptor loggingInterceptor;
	private Retrofit retrofit;
	private LoadingDialog loadingDialog;
	private HandsetApiService apiService;
	/**
	 * Null when MainDataHolder has no purchase info or reading it throws; the binding's data is
	 * then left unset.
	 */
	private PurchaseInfo purchaseMap;

	public void clickBanner(View view) {
		try {
			if(AppUtils.isAppLogin(context) == true) {
				AppUtils.moveAppLink(context,"1","/renew/mypage/myPurchaseHistory.do","구매내역 조회","");
			} else {
				AppUtils.showLoginDialog(context);
			}
			try {
				new GoogleAnalyticsHelper(context).sendEvent("메인", "리뷰", "리뷰쓰기 시작", "");
			} catch (Exception e) {
				SLog.e(e.toString());
			}
		} catch(Exception e) {
			SLog.e(e.toString());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// The dialog is only created in onViewCreated, so this call depends on that having run for
		// this view.
		loadingDialog.dismiss();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		binding.setFragment(this);

		loggingInterceptor= new HttpLoggingInterceptor();
		// At Level NONE the logging interceptor records nothing.
		loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);


		// All three timeouts are one minute. The network interceptor runs for each request that
		// goes out over the network, while the application interceptor runs once per call.
		httpClient = new OkHttpClient.Builder()
				.connectTimeout(1L, TimeUnit.MINUTES)
				.readTimeout(1L, TimeUnit.MINUTES)
				.writeTimeout(1L, TimeUnit.MINUTES)
				.addNetworkInterceptor(new MPMInterceptor())
				.addInterceptor(loggingInterceptor)
				.build();


		// Responses are converted from JSON with Gson; Retrofit rejects a base URL that does not
		// end in "/".
		retrofit = new Retrofit.Builder()
				.baseUrl(ServerConfig.BASE_API_URL)
				.client(httpClient)
				.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
				.build();

		apiService = retrofit.create(HandsetApiService.class);

		loadingDialog = new LoadingDialog(context);


		// The background is a fixed drawable, loaded through Glide like the other images.
		Glide.with(context).load(R.drawable.review_wrt_bg).into(binding.reviewWrtBg);

		try {
			purchaseMap = MainDataHolder.getInstance().getMainDataObject().getPurchaseMap();
		} catch(Exception e) {
			SLog.e(e.toString());
		}

		// Without purchase info the layout keeps its unbound defaults instead of receiving null.
		if(purchaseMap != null) {
			binding.setData(purchaseMap);
		}
	}

}
