/*
 * Shows a two-level product category list as an expandable list whose groups are built from the
 * 1-depth and 2-depth lists held by the shared CategoryManager singleton. If either list is
 * missing, it fetches the categories through Retrofit, splits them by brand level, stores them in
 * the manager and then builds the list. Tapping a child logs an analytics event, closes this
 * screen and opens SearchAllCtgrDetailActivity with that child's name and code. The expandPosition
 * read from the launching intent chooses a group to expand and scroll to once the list is built.
 */
package com.alvobex.handset.classes.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseActivity;
import com.alvobex.handset.classes.search.adapter.ExpandableCategoryAdapter;
import com.alvobex.handset.classes.search.model.CategoryManager;
import com.alvobex.handset.classes.search.model.CategoryGroup;
import com.alvobex.handset.classes.search.model.CategoryInfo;
import com.alvobex.handset.model.CategoryResponse;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.utils.expandablerecyclerview.ExpandableRecyclerAdapter;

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

/**
 * SearchAllCtgrActivity
 * <pre>
 * 전체 카테고리 목록 액티비티 클래스
 * </pre>
 */
public class SearchAllCtgrActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Set to this in onCreate and used for the analytics helper, the adapter and the layout
	 * manager, including inside the callbacks.
	 */
	private Context activityContext;

	// ***************************************************
	// # Network Field
	// ***************************************************
	private Retrofit retrofit;
	/**
	 * The network objects are built once in each onCreate and used only by loadCategories.
	 */
	private OkHttpClient httpClient;
	private HandsetApiService apiService;
	private HttpLoggingInterceptor loggingInterceptor;

	// ***************************************************
	// # Flag Field
	// ***************************************************
	private int expandPosition;

	// ***************************************************
	// # View Field
	// ***************************************************
	private ConstraintLayout backLayout;
	private RecyclerView categoryRecyclerView;

	// ***************************************************
	// # Adapter Field
	// ***************************************************
	private ExpandableCategoryAdapter adapter;




	@Override
	public void refreshView() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_all_category);
		activityContext = this;

		// -1 means no group is expanded automatically; showCategories checks for values above -1.
		expandPosition = -1;

		// Initialize Logging interceptor
		this.loggingInterceptor = new HttpLoggingInterceptor();
		this.loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

		// Initialize OkHttpClient object
		this.httpClient = new OkHttpClient.Builder()
				.connectTimeout(1, TimeUnit.MINUTES)
				.readTimeout(1, TimeUnit.MINUTES)
				.writeTimeout(1, TimeUnit.MINUTES)
				.addNetworkInterceptor(new MPMInterceptor())
				.addInterceptor(loggingInterceptor)
				.build();

		// Initialize Retrofit object
		this.retrofit = new Retrofit.Builder()
				.baseUrl(ServerConfig.BASE_API_URL)
				.client(this.httpClient)
				.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
				.build();

		// Create an instance of the Retrofit interface
		this.apiService = this.retrofit.create(HandsetApiService.class);

		// 인텐트값 가져오기
		try{
			// A missing extra falls back to -1, so nothing is expanded.
			expandPosition = getIntent().getIntExtra("expandPosition" , -1);

		}catch(Exception e) {
			SLog.e(e.toString());
		}
		
		// 레이아웃 뷰 바인딩
		bindViews();
		
		//클릭 리스너 바인딩
		bindClickListeners();

		// Both lists must be non-null to skip the request; lists cached by an earlier load are
		// reused even when empty.
		if (CategoryManager.getInstacne().getCtgr1DepthList() != null && CategoryManager.getInstacne().getCtgr2DepthList() != null) {
			showCategories();
		} else { // 카테고리 가져오기
			// The request is asynchronous, so the list stays empty until a successful response
			// calls showCategories.
			loadCategories();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		// 구글 애널리틱스 로그 전송
		try {
			// An analytics failure is caught and logged so that the screen still closes.
			new GoogleAnalyticsHelper(this.activityContext).sendEvent("카테고리", "APP_CATEGORY_LIST", "카테고리 닫기", "카테고리 닫기");
		} catch (Exception e) {
			SLog.e(e.toString());
		}

		// The transition is overridden right after finish so that the exit plays the left-to-right
		// animation.
		this.finish();
		this.overridePendingTransition(R.anim.translate_left_to_right1,
				R.anim.translate_left_to_right2);
	}

	private void bindViews() {
		backLayout = findViewById(R.id.back_layout);
		categoryRecyclerView = findViewById(R.id.category_recyclerView);
	}

	// 클릭 리스너 바인드
	private void bindClickListeners() {
		// bindViews must run first, or backLayout is still null here.
		this.backLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the back layout is registered, so it is the only case handled.
		switch (v.getId()) {
			case R.id.back_layout:
				onBackPressed();
				break;
		}
	}

	private void loadCategories() {
		try {
			Call<CategoryResponse> call = this.apiService.callPrdtCategoryList();
			call.enqueue(new Callback<CategoryResponse>() {
				@Override
				public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
					try {
						// Both an HTTP success and a body result code of "200" are required; a
						// null body throws and is caught below.
						if( (response.isSuccessful()) && "200".equals(response.body().getResultCode()) ) {
							List<CategoryResponse.CategoryItem> list = response.body().getCategoryList();
							// A null or empty list leaves the manager unchanged and nothing is
							// shown.
							if ( (list != null) && (list.size() > 0) ) {
								List<CategoryInfo> ctgr1List = new ArrayList<>();
								List<CategoryInfo> ctgr2List = new ArrayList<>();

								for (int i = 0; i < list.size(); i++) {
									String cnt = list.get(i).getCnt();
									String brandLevel = list.get(i).getBrandLevel();
									String brandOrder = list.get(i).getBrandOrder();
									String categoryCd = list.get(i).getCategoryCd();
									String categoryNm = list.get(i).getCategoryNm();
									String uCategoryCd = list.get(i).getuCategoryCd();

									// Items whose brand level is neither "1" nor "2" are dropped.
									if("1".equals(brandLevel)) { // 1DEPTH
										ctgr1List.add(new CategoryInfo(cnt, brandLevel, brandOrder, categoryCd, categoryNm, uCategoryCd));

									} else if("2".equals(brandLevel)) { // 2DEPTH
										ctgr2List.add(new CategoryInfo(cnt, brandLevel, brandOrder, categoryCd, categoryNm, uCategoryCd));

									}
								}

								// Storing the lists in the singleton lets later openings of this
								// screen skip the request.
								CategoryManager.getInstacne().setCtgr1DepthList(ctgr1List);
								CategoryManager.getInstacne().setCtgr2DepthList(ctgr2List);

								showCategories();
							}

						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// A failed request is ignored, which leaves the list empty.
				@Override
				public void onFailure(Call<CategoryResponse> call, Throwable t) {

				}
			});
		} catch(Exception e) {
			SLog.e(e.toString());
		}
	}

	// 카테고리 리스트 보여주기
	private void showCategories() {

		try {
			List<CategoryInfo> ctgr1DepthList = CategoryManager.getInstacne().getCtgr1DepthList();
			List<CategoryInfo> ctgr2DepthList = CategoryManager.getInstacne().getCtgr2DepthList();

			List<CategoryGroup> groups = new ArrayList<>();
			List<CategoryInfo> childList;
			// Each 1-depth item becomes a group whose children are the 2-depth items with a
			// uCategoryCd equal to its categoryCd, in their original order. For example, parents A
			// and B with children x (uCategoryCd A) and y (uCategoryCd C) give A=[x] and B=[], and
			// y is not shown.
			for (int i = 0; i < ctgr1DepthList.size(); i++) {
				childList = new ArrayList<>();
				String categoryCd = ctgr1DepthList.get(i).getCategoryCd();

				for (int j = 0; j < ctgr2DepthList.size(); j++) {
					if (categoryCd.equals(ctgr2DepthList.get(j).getuCategoryCd())) {
						childList.add(ctgr2DepthList.get(j));
					}
				}

				String categoryNm = ctgr1DepthList.get(i).getCategoryNm();
				String cnt = ctgr1DepthList.get(i).getCnt();
				groups.add(new CategoryGroup(categoryNm, cnt, childList));
			}

			// A new adapter is created each time this method runs, replacing any earlier one.
			adapter = new ExpandableCategoryAdapter(activityContext, groups);

			categoryRecyclerView.setAdapter(adapter);
			categoryRecyclerView.setLayoutManager(new LinearLayoutManager(activityContext));

			adapter.setChildClickListener(new ExpandableCategoryAdapter.OnChildClickListener() {
				@Override
				public boolean onChildClick(View view, int groupPosition, int childPosition, long id) {
					// 구글 애널리틱스 로그 전송
					try {
						// The label joins the parent name and the child name with "_", found
						// through the same groups list that the adapter was built from.
						new GoogleAnalyticsHelper(activityContext).sendEvent("카테고리", "APP_CATEGORY_LIST", "카테고리 선택", groups.get(groupPosition).getmName() + "_" + groups.get(groupPosition).getChildList().get(childPosition).getCategoryNm());

					} catch (Exception e) {
						SLog.e(e.toString());
					}

					try {
						// This screen finishes before the detail screen starts, so going back from
						// the detail screen does not return here; the received expandPosition is
						// passed on unchanged.
						finish();

						Intent intent = new Intent(SearchAllCtgrActivity.this, SearchAllCtgrDetailActivity.class);
						intent.putExtra("categoryNm", groups.get(groupPosition).getChildList().get(childPosition).getCategoryNm());
						intent.putExtra("categoryCd", groups.get(groupPosition).getChildList().get(childPosition).getCategoryCd());
						intent.putExtra("expandPosition", expandPosition);

						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

					} catch (Exception e) {
						SLog.e(e.toString());
					}

					// Returning true marks the click as handled.
					return true;
				}
			});

			adapter.setExpandCollapseListener(new  ExpandableRecyclerAdapter.ExpandCollapseListener() {
				@Override
				public void onParentExpanded(int position) {

					// 구글 애널리틱스 로그 전송
					try {
						new GoogleAnalyticsHelper(activityContext).sendEvent("카테고리", "APP_CATEGORY_LIST", "카테고리 보기", "카테고리 펼치기");

					} catch (Exception e) {
						SLog.e(e.toString());
					}

					try {
						// The view scrolls only when the expanded group is the last one. For
						// example, with 5 groups and position 4, 4 + 1 == 5, so it scrolls by one
						// list height to bring the new children into view.
						if ( (position > -1) && (adapter.getParentList().size() == (position + 1)) ) {
							categoryRecyclerView.scrollBy(0, categoryRecyclerView.getHeight());
						}

					} catch (Exception e) {
						SLog.e(e.toString());
					}
				}


				@Override
				public void onParentCollapsed(int position) { // 카테고리 접기
					try {
						new GoogleAnalyticsHelper(activityContext).sendEvent("카테고리", "APP_CATEGORY_LIST", "카테고리 보기", "카테고리 접기");

					} catch (Exception e) {
						SLog.e(e.toString());
					}
				}
			});

			// 확장된 아이템 포지션이 0 이상인 경우 자동으로 펼처줌.
			if (expandPosition > -1) {
				// The position comes straight from the intent with no range check against the
				// number of groups.
				this.adapter.expandParent(expandPosition);
				this.categoryRecyclerView.scrollToPosition(expandPosition);
			}

		} catch (Exception e) {
			// Any exception while building the list is only logged, so the list can be left empty.
			SLog.e(e.toString());
		}
	}
}
