/*
 * Lets the user pick exactly three second-level categories for a weekly best list, for either
 * products or reviews as chosen by the "type" intent extra. onCreate builds a Retrofit client and
 * calls loadCategories. That method splits the server's category list into level-1 and level-2
 * items in CategoryDepths, then bindCategories groups them into CategoryGroup lists held by the
 * CategorySelection singleton and shown through CategoryAdapter. The click handler, the preselect
 * methods and the reset button all change the shared selection state in step: flags, codes,
 * "group:::child" position strings and per-group counts. clickSaveBtn sends the chosen codes
 * through saveSelection, which closes the screen with result 200 or 400.
 */
package com.alvobex.handset.classes.main.home.setting;

import com.alvobex.handset.R;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.WeekBestSettingActivityBinding;
import com.alvobex.handset.classes.main.home.setting.adapter.CategoryAdapter;
import com.alvobex.handset.classes.main.home.setting.model.CategoryDepths;
import com.alvobex.handset.classes.main.home.setting.model.CategoryGroup;
import com.alvobex.handset.classes.main.home.setting.model.CategoryItem;
import com.alvobex.handset.model.CategoryList;
import com.alvobex.handset.model.SimpleResult;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.selection.CategorySelection;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.utils.expandablerecyclerview.ExpandableRecyclerAdapter;

import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

import io.imqa.mpm.network.MPMInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 이주의 베스트 설정팝업
 */
public class WeekBestSettingActivity extends BaseDataBindingActivity<WeekBestSettingActivityBinding> {
	/**
	 * Network objects are built once in onCreate, and api serves both loadCategories and
	 * saveSelection.
	 */
	private HttpLoggingInterceptor loggingInterceptor;
	private OkHttpClient httpClient;
	private Retrofit retrofit;
	private HandsetApiService api;

	/**
	 * Categories the server reports as already chosen. Each starts as an empty list so the null
	 * and size checks in bindCategories pass safely when the response omits them.
	 */
	private List<CategoryList.ProductBestCategory> productBestList;
	private List<CategoryList.ReviewBestCategory> reviewBestList;

	/**
	 * Set to 90 for the "product" extra and 91 for "review", and otherwise left at 0. It decides
	 * which list is preselected and which type letter saveSelection sends.
	 */
	private int bestType;
	private String typeExtra;

	/**
	 * Created only in bindCategories, so the click handlers and clickSelectInitBtn depend on that
	 * method having run.
	 */
	private CategoryAdapter adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_week_best_setting;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding.setActivity(this);

		loggingInterceptor = new HttpLoggingInterceptor();
		// Level NONE makes this interceptor log nothing, although it stays in the chain.
		loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
		// Connect, read and write each time out after one minute; MPMInterceptor sits at the
		// network level, the logging interceptor at the application level.
		httpClient = new OkHttpClient.Builder()
				.connectTimeout(1, TimeUnit.MINUTES)
				.readTimeout(1, TimeUnit.MINUTES)
				.writeTimeout(1, TimeUnit.MINUTES)
				.addNetworkInterceptor(new MPMInterceptor())
				.addInterceptor(loggingInterceptor)
				.build();
		// The Gson converter turns response bodies into CategoryList and SimpleResult objects.
		retrofit = new Retrofit.Builder().baseUrl(ServerConfig.BASE_API_URL).client(httpClient).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build();
		api = retrofit.create(HandsetApiService.class);

		productBestList = new ArrayList<>();
		reviewBestList = new ArrayList<>();

		// Runs before loadCategories begins filling the shared CategorySelection state.
		CategorySelection.getInstance().initSigleton();
		bestType = 0;
		typeExtra = "";
		try {
			// With no extra the value is null, but the literal-first equals checks below stay
			// false, so bestType remains 0 and the title is not changed.
			typeExtra = getIntent().getStringExtra("type");
		} catch (Exception e) {
			SLog.e(e.toString());
		}
		if ("product".equals(typeExtra)) {
			bestType = 90;
			binding.wbsTitleTxt.setText(R.string.wbs_title_prdt);
		} else if ("review".equals(typeExtra)) {
			bestType = 91;
			binding.wbsTitleTxt.setText(R.string.wbs_title_review);
		}

		// Every exit path of loadCategories and bindCategories hides this loading indicator again.
		showLoading();
		loadCategories();
	}

	@Override
	public void refreshView() {

	}

	/**
	 * Reads the customer ids and session key, each in its own try so one failure leaves only that
	 * value as "". It then requests the category list asynchronously; a usable response continues
	 * in bindCategories, which hides the loading indicator itself.
	 */
	private void loadCategories() {
		String cstmId = "";
		String ucstmId = "";
		String appKey = "";

		try {
			cstmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
		} catch (Exception e) {
			SLog.e(e.toString());
		}

		try {
			ucstmId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
		} catch (Exception e) {
			SLog.e(e.toString());
		}

		try {
			appKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
		} catch (Exception e) {
			SLog.e(e.toString());
		}

		try {
			api.callWekBestSetCategory(cstmId, ucstmId, appKey).enqueue(new Callback<CategoryList>() {
				@Override
				public void onResponse(Call<CategoryList> call, Response<CategoryList> response) {
					try {
						if (response.isSuccessful()) {
							SLog.v(call.request().toString());

							CategoryList categorys = response.body();
							// Any result code other than "200", or an empty category list, falls
							// through to hideLoading with nothing bound.
							if ("200".equals(categorys.getResultCode())) {
								List<CategoryList.Category> categoryList = response.body().getCategoryList();

								if (categoryList != null && categoryList.size() > 0) {
									List<CategoryItem> ctgr1DepthList = new ArrayList<>();
									List<CategoryItem> ctgr2DepthList = new ArrayList<>();
									for (int i = 0; i < categoryList.size(); i++) {
										int categoryOrder = categoryList.get(i).getCategoryOrder();
										String uCategoryCd = categoryList.get(i).getuCategoryCd();
										int categoryLevel = categoryList.get(i).getCategoryLevel();
										String categoryNm = categoryList.get(i).getCategoryNm();
										String categoryCd = categoryList.get(i).getCategoryCd();

										// Items of any level other than 1 or 2 are dropped.
										if (categoryLevel == 1) {
											ctgr1DepthList.add(new CategoryItem(categoryOrder, uCategoryCd, categoryLevel, categoryNm, categoryCd));
										} else if (categoryLevel == 2) {
											ctgr2DepthList.add(new CategoryItem(categoryOrder, uCategoryCd, categoryLevel, categoryNm, categoryCd));
										}
									}

									// 카테고리 깊이 데이터 저장
									CategoryDepths.getInstacne().setCtgr1DepthList(ctgr1DepthList);
									// Stored in CategoryDepths so that bindCategories and both
									// preselect methods read the same two lists in the same order.
									CategoryDepths.getInstacne().setCtgr2DepthList(ctgr2DepthList);

									// 이주의 베스트 상품 선택 카테고리 리스트 저장
									if (categorys.getProductBestCategoryList() != null && categorys.getProductBestCategoryList().size() > 0) {
										// Replaced only when the server list is non-empty;
										// otherwise the empty list from onCreate stays.
										productBestList = categorys.getProductBestCategoryList();
									}

									// 이주의 베스트 리뷰 선택 카테고리 리스트 저장
									if (categorys.getReviewBestCategoryList() != null && categorys.getReviewBestCategoryList().size() > 0) {
										reviewBestList = categorys.getReviewBestCategoryList();
									}

									// 카테고리 바인딩
									bindCategories();
									// Returns before the hideLoading below because bindCategories
									// hides the indicator on its own paths.
									return;
								}
							}
						}
						hideLoading();
					} catch (Exception e) {
						e.printStackTrace();
						hideLoading();
					}
				}

				@Override
				public void onFailure(Call<CategoryList> call, Throwable t) {
					hideLoading();
				}
			});
		} catch (Exception e) {
			SLog.e(e.toString());
			hideLoading();
		}
	}

	/**
	 * For each level-1 item, collects the level-2 items whose parent code equals its code, keeping
	 * server order. So a group's index equals its level-1 item's index in depth1List, which the
	 * preselect methods rely on. Example: level 1 [A,B] and level 2 [x(A), y(B), z(A)] give groups
	 * A:[x,z] and B:[y]. A level-2 item whose parent is not in level 1 ends up in no group.
	 */
	private void bindCategories() {
		try {
			List<CategoryItem> depth1List = CategoryDepths.getInstacne().getCtgr1DepthList();
			List<CategoryItem> depth2List = CategoryDepths.getInstacne().getCtgr2DepthList();
			List<CategoryGroup> categoryGroupList = new ArrayList<>();

			for (int i = 0; i < depth1List.size(); i++) {
				List<CategoryItem> categoryInfoList = new ArrayList<>();

				String depth1CdStr = depth1List.get(i).getCategoryCd();

				for (int j = 0; j < depth2List.size(); j++) {
					String uNameStr = depth2List.get(j).getuCategoryCd();
					if (depth1CdStr.equals(uNameStr)) {
						categoryInfoList.add(depth2List.get(j));
					}
				}
				String nameStr = depth1List.get(i).getCategoryNm();

				// 카테고리 리스트 생성
				CategoryGroup categoryGroup = new CategoryGroup(nameStr, categoryInfoList);
				categoryGroupList.add(categoryGroup);
			}

			// Kept in CategorySelection so click handlers can reach an item through its group and
			// child positions.
			CategorySelection.getInstance().setBestSetCategoryGroupList(categoryGroupList);

			adapter = new CategoryAdapter(context, categoryGroupList);
			binding.wbsList.setAdapter(adapter);
			binding.wbsList.setLayoutManager(new LinearLayoutManager(context));

			adapter.setChildClickListener(new CategoryAdapter.ChildClickListener() {
				@Override
				public boolean onChildClick(View v, int groupPosition, int childPosition, long id) {
					try {
						Boolean selectCheck = CategorySelection.getInstance().getBestSetCategoryGroupList().get(groupPosition).getChildList().get(childPosition).getSelected();
						String selectCd = CategorySelection.getInstance().getBestSetCategoryGroupList().get(groupPosition).getChildList().get(childPosition).getCategoryCd();
						// Deselection updates four records: the item flag, the code list, the
						// "group:::child" string and the group count. clickSelectInitBtn later
						// splits those strings back into positions, so their format must match.
						if (selectCheck) {
							CategorySelection.getInstance().getBestSetCategoryGroupList().get(groupPosition).getChildList().get(childPosition).setSelected(false);
							CategorySelection.getInstance().removeSelCategoryCd(selectCd);
							CategorySelection.getInstance().removeSelPosition(groupPosition + ":::" + childPosition);
							CategorySelection.getInstance().getBestSetCategoryGroupList().get(groupPosition).subSelectCnt();

							// The list refresh is posted 200 ms later on the main thread; the
							// reset button is unselected only once no selection remains.
							Handler handler = new Handler(Looper.getMainLooper());
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									if (CategorySelection.getInstance().getSelCategoryCnt() == 0) {
										binding.wbsInitBtn.setSelected(false);
									}
									adapter.notifyDataSetChanged();
								}
							}, 200);
						} else {
							// 카테고리 3개 이상 선택 불가
							if (CategorySelection.getInstance().getSelCategoryCnt() < 3) {
								CategorySelection.getInstance().getBestSetCategoryGroupList().get(groupPosition).getChildList().get(childPosition).setSelected(true);
								CategorySelection.getInstance().addSelCategoryCd(selectCd);
								CategorySelection.getInstance().addSelPosition(groupPosition + ":::" + childPosition);
								CategorySelection.getInstance().getBestSetCategoryGroupList().get(groupPosition).addSelectCnt();

								Handler handler = new Handler(Looper.getMainLooper());
								handler.postDelayed(new Runnable() {
									@Override
									public void run() {
										if (CategorySelection.getInstance().getSelCategoryCnt() > 0) {
											binding.wbsInitBtn.setSelected(true);
										}
										adapter.notifyDataSetChanged();
									}
								}, 200);
							} else {
								Toast.makeText(context, R.string.wbs_toast_2, Toast.LENGTH_SHORT).show();
							}
						}
					} catch (Exception e) {
						SLog.e(e.toString());
					}

					// Returns true for every child click, including ones whose handling threw.
					return true;
				}
			});

			adapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
				@Override
				public void onParentExpanded(int position) {
					try {
						if (position > -1) {
							// When the last group is expanded (position equals size minus one),
							// the list scrolls by its own height so the new children come into
							// view.
							if (adapter.getParentList().size() == position + 1) {
								binding.wbsList.scrollBy(0, binding.wbsList.getHeight());
							}
						}
					} catch (Exception e) {
						SLog.e(e.toString());
					}
				}

				@Override
				public void onParentCollapsed(int position) {

				}
			});

			// 미리 선택할 상품/리뷰 카테고리 있을 경우 미리 선택
			if (bestType == 90) {
				if (productBestList != null && productBestList.size() > 0) {
					preselectProducts();
				}
			} else if (bestType == 91) {
				if (reviewBestList != null && reviewBestList.size() > 0) {
					preselectReviews();
				}
			}

			hideLoading();
		} catch (Exception e) {
			SLog.e(e.toString());
			hideLoading();
		}
	}

	/**
	 * For each server-chosen code, finds the matching level-2 item and then its parent's index k
	 * in depth1List, which equals the group index from bindCategories. It then finds the child
	 * index l inside group k and marks it the same four ways a click does. Each loop breaks at its
	 * first match, so one server entry selects at most one item. Example: code z whose parent is B
	 * at index 1, and z at child 0, records "1:::0".
	 */
	private void preselectProducts() {
		try {
			List<CategoryItem> depth1List = CategoryDepths.getInstacne().getCtgr1DepthList();
			List<CategoryItem> depth2List = CategoryDepths.getInstacne().getCtgr2DepthList();
			List<CategoryGroup> categoryGroupList = CategorySelection.getInstance().getBestSetCategoryGroupList();
			List<Integer> categoryIndex = new ArrayList<>();

			if (depth1List != null && depth1List.size() > 0 && depth2List != null && depth2List.size() > 0) {
				for (int i = 0; i < productBestList.size(); i++) {
					for (int j = 0; j < depth2List.size(); j++) {
						String catgryCd = productBestList.get(i).getCategoryCd();
						if (catgryCd.equals(depth2List.get(j).getCategoryCd())) {
							String upCatgryCd = depth2List.get(j).getuCategoryCd();
							for (int k = 0; k < depth1List.size(); k++) {
								if (upCatgryCd.equals(depth1List.get(k).getCategoryCd())) {
									List<CategoryItem> itemList = categoryGroupList.get(k).getItemList();

									for (int l = 0; l < itemList.size(); l++) {
										if (catgryCd.equals(itemList.get(l).getCategoryCd())) {
											// Appends the group index so that group can be
											// expanded afterwards.
											categoryIndex.add(categoryIndex.size(), k);

											CategorySelection.getInstance().getBestSetCategoryGroupList().get(k).getChildList().get(l).setSelected(true);
											CategorySelection.getInstance().addSelCategoryCd(catgryCd);
											CategorySelection.getInstance().addSelPosition(k + ":::" + l);
											CategorySelection.getInstance().getBestSetCategoryGroupList().get(k).addSelectCnt();
											break;
										}
									}
									break;
								}
							}
							break;
						}
					}
				}

				// The reset button is marked selected without checking how many codes matched.
				binding.wbsInitBtn.setSelected(true);
				adapter.notifyDataSetChanged();

				// 선택된 그룹 중 가장 앞의 그룹 위치
				int firstIndex = categoryIndex.get(0);
				for (int i = 0; i < categoryIndex.size(); i++) {
					adapter.expandParent(categoryIndex.get(i));

					if (firstIndex > categoryIndex.get(i)) {
						firstIndex = categoryIndex.get(i);
					}
				}

				binding.wbsList.scrollToPosition(firstIndex);
			}
		} catch (Exception e) {
			SLog.e(e.toString());
		}
	}

	/**
	 * Follows the same matching and marking steps as preselectProducts, but over reviewBestList.
	 */
	private void preselectReviews() {
		try {
			List<CategoryItem> depth1List = CategoryDepths.getInstacne().getCtgr1DepthList();
			List<CategoryItem> depth2List = CategoryDepths.getInstacne().getCtgr2DepthList();
			List<CategoryGroup> categoryGroupList = CategorySelection.getInstance().getBestSetCategoryGroupList();
			List<Integer> categoryIndex = new ArrayList<>();

			if (depth1List != null && depth1List.size() > 0 && depth2List != null && depth2List.size() > 0) {
				for (int i = 0; i < reviewBestList.size(); i++) {
					for (int j = 0; j < depth2List.size(); j++) {
						String catgryCd = reviewBestList.get(i).getCategoryCd();
						if (catgryCd.equals(depth2List.get(j).getCategoryCd())) {
							String upCatgryCd = depth2List.get(j).getuCategoryCd();
							for (int k = 0; k < depth1List.size(); k++) {
								if (upCatgryCd.equals(depth1List.get(k).getCategoryCd())) {
									List<CategoryItem> itemList = categoryGroupList.get(k).getItemList();

									for (int l = 0; l < itemList.size(); l++) {
										if (catgryCd.equals(itemList.get(l).getCategoryCd())) {
											categoryIndex.add(categoryIndex.size(), k);

											CategorySelection.getInstance().getBestSetCategoryGroupList().get(k).getChildList().get(l).setSelected(true);
											CategorySelection.getInstance().addSelCategoryCd(catgryCd);
											CategorySelection.getInstance().addSelPosition(k + ":::" + l);
											CategorySelection.getInstance().getBestSetCategoryGroupList().get(k).addSelectCnt();
											break;
										}
									}
									break;
								}
							}
							break;
						}
					}
				}

				binding.wbsInitBtn.setSelected(true);
				adapter.notifyDataSetChanged();

				// 선택된 그룹 중 가장 앞의 그룹 위치
				int firstIndex = categoryIndex.get(0);
				for (int i = 0; i < categoryIndex.size(); i++) {
					adapter.expandParent(categoryIndex.get(i));

					if (firstIndex > categoryIndex.get(i)) {
						firstIndex = categoryIndex.get(i);
					}
				}

				binding.wbsList.scrollToPosition(firstIndex);
			}
		} catch (Exception e) {
			SLog.e(e.toString());
		}
	}

	/*****************************************************************
	 * UI Action OnClick Listener
	 *****************************************************************/
	/**
	 * 뒤로가기 이벤트
	 */
	public void clickClseBtn(View v) {
		// The close button behaves exactly like back, including the closing animation.
		onBackPressed();
	}

	/**
	 * 이주의 베스트 설정 선택 저장
	 */
	public void clickSaveBtn(View v) {
		// Zero selections sends "" to the server, one or two show wbs_toast_1, and exactly three
		// sends the codes. A count above three does nothing.
		if (CategorySelection.getInstance().getSelCategoryCnt() < 3) {
			if (CategorySelection.getInstance().getSelCategoryCnt() == 0) {
				// 베스트 초기화 후 저장
				showLoading();
				saveSelection("");
			} else {
				// 베스트 1~2개 선택
				Toast.makeText(context, R.string.wbs_toast_1, Toast.LENGTH_SHORT).show();
			}
		} else {
			// 베스트 3개 전부 선택
			if (CategorySelection.getInstance().getSelCategoryCnt() == 3) {
				List<String> categoryList = CategorySelection.getInstance().getSelCategoryCdList();
				String catgryStr = "";
				// Joins the codes with commas in selection order; for example ["A1","B2","C3"]
				// becomes "A1,B2,C3".
				for (int i = 0; i < categoryList.size(); i++) {
					if (i == 0) {
						catgryStr = categoryList.get(i);
					} else {
						catgryStr = catgryStr + "," + categoryList.get(i);
					}
				}
				SLog.d("세이브 데이터:::" + catgryStr);

				showLoading();
				saveSelection(catgryStr);
			}
		}
	}

	/**
	 * 이주의 베스트 설정 선택 초기화
	 */
	public void clickSelectInitBtn(View v) {
		// Acts only while the button is selected. It clears each item flag and group count through
		// the stored position strings before removeAllData drops the shared lists, because those
		// strings are needed to find the items.
		if (binding.wbsInitBtn.isSelected()) {
			List<String> positionList = CategorySelection.getInstance().getSelPositionList();
			for (int i = 0; i < positionList.size(); i++) {
				// A string such as "2:::5" splits into group 2 and child 5.
				String[] positions = positionList.get(i).split(":::");

				CategorySelection.getInstance().getBestSetCategoryGroupList().get(Integer.parseInt(positions[0])).getChildList().get(Integer.parseInt(positions[1])).setSelected(false);
				CategorySelection.getInstance().getBestSetCategoryGroupList().get(Integer.parseInt(positions[0])).subSelectCnt();
			}

			CategorySelection.getInstance().removeAllData();
			binding.wbsInitBtn.setSelected(false);

			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 이주의 베스트 설정 선택사항 서버에 저장
	 */
	private void saveSelection(String categoryCd) {
		String cstmId = "";
		String ucstmId = "";
		String appKey = "";
		String type = "";

		try {
			cstmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
		} catch (Exception e) {
			SLog.e(e.toString());
		}

		try {
			ucstmId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
		} catch (Exception e) {
			SLog.e(e.toString());
		}

		try {
			appKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
		} catch (Exception e) {
			SLog.e(e.toString());
		}

		try {
			// With bestType 0 the type stays "".
			if (bestType == 90) {
				type = "P";
			} else if (bestType == 91) {
				type = "R";
			}
		} catch (Exception e) {
			SLog.e(e.toString());
		}

		try {
			api.callWeekBesetSave(cstmId, ucstmId, appKey, categoryCd, type).enqueue(new Callback<SimpleResult>() {
				@Override
				public void onResponse(Call<SimpleResult> call, Response<SimpleResult> response) {
					try {
						if (response.isSuccessful()) {
							SLog.v(call.request().toString());

							SimpleResult result = response.body();
							String resultCode = result.getResultCode();

							// The loading indicator hides on any successful HTTP response. A
							// result code other than "200" leaves the screen open with no result
							// set.
							hideLoading();

							if ("200".equals(resultCode)) {
								setResult(200);
								finish();
								overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
							}
						} else {
							// An unsuccessful HTTP status, a parsing exception, a network failure
							// or a failure to enqueue all close the screen with result 400.
							setResult(400);
							finish();
							overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
						}
					} catch (Exception e) {
						e.printStackTrace();
						hideLoading();

						setResult(400);
						finish();
						overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
					}
				}

				@Override
				public void onFailure(Call<SimpleResult> call, Throwable t) {
					hideLoading();

					setResult(400);
					finish();
					overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
				}
			});
		} catch (Exception e) {
			SLog.e(e.toString());

			setResult(400);
			hideLoading();
			finish();
			overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
		}
	}

	@Override
	public void onBackPressed() {
		// Uses the same anim_hold and anim_close transition as every other exit from this screen.
		finish();
		overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
	}
}
