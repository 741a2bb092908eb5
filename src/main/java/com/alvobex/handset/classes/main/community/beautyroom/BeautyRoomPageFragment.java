/*
 * Shows a tab page with two room lists inside a nested scroll view with pull-to-refresh: the
 * user's own rooms in a horizontal list and recommended rooms in a vertical list. loadRoomList
 * fetches both lists through a Retrofit service. Its type string ("init", "re" or "full_down")
 * decides how the result is applied: filled directly, filled while animating a scroll to a
 * section, or filled after a delayed re-layout. The startYn and shownYn strings gate the first
 * load across fragmentVisible, onViewCreated and onResume. The scrollLocked flag stops the scroll
 * callbacks from showing or hiding the host's header while a refresh or programmatic scroll runs.
 * Tapping a recommended room scrolls to it and asks the adapter to hide it; onAlphaEnd then opens
 * the detail screen with the thumbnail's screen bounds.
 */
package com.alvobex.handset.classes.main.community.beautyroom;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.base.BaseRecyclerAdapter.OnItemClickListener;
import com.alvobex.handset.binding2.BeautyRoomFragmentBinding;
import com.alvobex.handset.main.MainListener;
import com.alvobex.handset.community.QnaTabListener;
import com.alvobex.handset.beauty.response.RoomListResult;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.CustomNestedScrollView;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.RefreshLayoutExIntercepter;
import com.alvobex.handset.utils.SLog;

import io.imqa.mpm.network.MPMInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 뷰티룸 화면(내 뷰티룸, 추천 뷰티룸)
 */
public class BeautyRoomPageFragment extends BaseDataBindingFragment<BeautyRoomFragmentBinding> implements AlphaEndListener {

	// scroll animation flag (to block touch & scroll event)
	private boolean scrollLocked;
	// tab 첫 진입 flag
	private String startYn;
	// 화면 조회 완료 flag
	private String shownYn;
	// 서버 통신 담당 객체 retrofit
	private Retrofit retrofit;
	// 서버 통신 담당 객체 okhttp3
	private OkHttpClient httpClient;
	// 로깅 인터셉터
	private HttpLoggingInterceptor loggingInterceptor;
	// api 객체
	private HandsetApiService beautyRoomApi;

	// 필요한 인터페이스 참조 객체
	private LoadingDialog loadingDialog;
	/**
	 * Shown when a recommended room is tapped; it is dismissed through hideTransView, either from
	 * the delayed run in onPause or from showBtRoomObject.
	 */
	private LoadingDialog transLoadingDialog;
	/**
	 * Supplies the header height and visibility state that the scroll listeners compare against,
	 * and receives the show and hide calls.
	 */
	private MainListener headerController;
	/**
	 * Read by the scroll listeners through getEmptyBool; also told to re-enable pager swiping when
	 * a touch on the refresh layout ends.
	 */
	private QnaTabListener emptyController;

	// 내 뷰티룸 리스트 Adapter
	private SimpleItemAdapter myRoomAdapter;
	// 추천 뷰티룸 리스트 Adapter
	private ImageFadeAdapter recommendRoomAdapter;

	// 기본 layout 설정
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_beauty_room_page;
	}

	/**
	 * Viewpager Fragment 호출 인스턴스
	 *
	 * @param param String tab 첫 진입 flag
	 * @return 전달 받은 파라미터를 저장한 BeautyRoomPageFragment
	 */
	public static BeautyRoomPageFragment newInstance(String param) {
		BeautyRoomPageFragment fragment = new BeautyRoomPageFragment();
		Bundle args = new Bundle();
		// onViewCreated reads this key back into startYn, and fragmentVisible uses that value to
		// decide whether the first visible call loads at once.
		args.putString("tabStartYN", param);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * ViewPager Tab 화면 변경시 onPuase / onResume을 동일하게 호출하기 위한 tab visible/invisible 함수
	 *
	 * @param visible visible flag
	 */
	public void fragmentVisible(final boolean visible) {
		// Calls made before the binding exists do nothing. Once shownYn is "Y", later visibility
		// changes never load again until initFlag resets it.
		if (null != this.binding) {
			SLog.d("COM:::BeautyRoomPageFragment:::TAB:::setUserVisibleHint:::" + visible);
			if (visible) {
				if (!"Y".equals(this.shownYn)) {
					// A first visible call with startYn other than "Y" only arms the flag.
					// Example: with newInstance("N"), the fragmentVisible(true) in onViewCreated
					// sets startYn to "Y", and the call from onResume then sets shownYn and loads.
					// With newInstance("Y"), the load happens in onViewCreated and onResume finds
					// shownYn already "Y".
					if ("Y".equals(this.startYn)) {
						this.shownYn = "Y";
						showLoading();
						// "init" matches neither "re" nor "full_down", so onResponse fills both
						// lists in its default branch and dismisses the loading view at the end.
						loadRoomList("init");
					} else {
						this.startYn = "Y";
					}
				}
			} else {
				// Hiding the tab arms startYn so the next visible call loads, as long as shownYn
				// is not yet "Y".
				this.startYn = "Y";
			}
		}
	}

	/**
	 * 상세 화면 전환용 투명 로딩 뷰 제거
	 */
	public void hideTransView() {
		try {
			// Any exception from dismiss is logged and swallowed, so callers such as the delayed
			// run in onPause need no guard of their own.
			this.transLoadingDialog.dismiss();
		} catch (final Exception exception) {
			SLog.e(exception.toString());
		}
	}

	/**
	 * flag initialize.
	 */
	public void initFlag() {
		// After this pair, the next fragmentVisible(true) takes the loading branch at once,
		// because shownYn is no longer "Y" and startYn is "Y".
		this.shownYn = "N";
		this.startYn = "Y";
	}

	/**
	 * Swipe Refresh View Setting
	 */
	public void initSwipeRefresh() {
		try {
			this.binding.tabBtroomSwipe.setColorSchemeColors(this.getResources().getColor(R.color.swipe_refresh_start), this.getResources().getColor(R.color.swipe_refresh_end));
			this.binding.tabBtroomSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					try {
						// The three areas are hidden and scrolling is locked so the header
						// listeners ignore the jumps during the reload. The "full_down" path
						// unlocks in its posted runnable, and each failure path unlocks when the
						// type is "full_down".
						showLoading();
						scrollLocked = true;
						binding.brMyArea.setVisibility(View.GONE);
						binding.brBannerArea.setVisibility(View.GONE);
						binding.brRecArea.setVisibility(View.GONE);
						loadRoomList("full_down");
					} catch (final Exception exception) {
						SLog.e(exception.toString());
					}
				}
			});
			this.binding.tabBtroomSwipe.setOnTouchEvent(new RefreshLayoutExIntercepter.OnTouchEventCallback() {
				@Override
				public void onTouchEvent(final MotionEvent event) {
					try {
						final int action = event.getAction();
						// Only the finger-up action matters: it passes true to
						// emptyController.onSwipeViewPager, and that call is skipped when the host
						// does not implement the interface.
						if (action == MotionEvent.ACTION_UP) {
							if (null != emptyController) emptyController.onSwipeViewPager(true);
						}
					} catch (final Exception exception) {
						SLog.e(exception.toString());
					}
				}
			});
		} catch (final Exception exception) {
			SLog.e(exception.toString());
		}
	}

	@Override
	public void onAlphaEnd(int position) {
		// Reached through the AlphaEndListener this fragment hands to the recommended-room
		// adapter. It releases the lock that scrollToRecItem set, then finds the item's row to
		// measure its image for the detail transition.
		scrollLocked = false;
		View recyclerView = binding.brRecList.getLayoutManager().findViewByPosition(position);

		String mGroupNo = recommendRoomAdapter.getItem(position).getGroupNo();
		String mThumbnailPath = recommendRoomAdapter.getItem(position).getThumbnailPath();

		ImageView itemImageView = recyclerView.findViewById(R.id.brRecImage);
		Intent intent = new Intent(context, BeautyRoomDetailActivity.class);
		// true here and false for own-room taps; the detail screen also gets the room code, image
		// URL and list position so it can report back on the matching item.
		intent.putExtra("transAnimYN", true);
		intent.putExtra("roomCode", mGroupNo);
		intent.putExtra("imgURL", mThumbnailPath);
		intent.putExtra("itemPosition", position);
		startDetailWithAnim(context, itemImageView, intent);
	}

	/**
	 * View OnClicks event listener
	 *
	 * @param view 선택된 view
	 */
	@SuppressWarnings("squid:CallToDeprecatedMethod")
	public void onClicks(final View view) {

		// The binding receives this fragment through setFragment in onViewCreated, and each button
		// is told apart by its view id.
		switch (view.getId()) {

			case R.id.brReqBtn: {
				try {
					// Logged-in users open the request screen; everyone else gets the login dialog
					// instead.
					if(AppUtils.isAppLogin(context)) {
						Intent intent = new Intent(context, BeautyRoomReqActivity.class);
						startActivity(intent);
						((Activity) context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
					}else{
						AppUtils.showLoginDialog(context);
					}

					// Sent whichever login branch ran. Its own try keeps an analytics failure from
					// reaching the outer catch, though an exception in the navigation above skips
					// it.
					try {
						// Google Analytics
						new GoogleAnalyticsHelper(context).sendEvent(
								"커뮤니티^뷰티룸^리스트",
								"APP_COMMUNITY_BEAUTYROOM_LIST",
								"뷰티룸 만들기", "뷰티룸 만들기"
						);
					} catch (final Exception exception) {
						SLog.e(exception.toString());
					}
				} catch (final Exception exception) {
					SLog.e(exception.toString());
				}
				break;
			}

			case R.id.myRoomListBtn: {
				try {
					// Opens an in-app web page for the given relative path and title; the numeric
					// argument is passed through unchanged.
					CommonUtils.startSubWebView(context, "/renew/mypage/myBeautyRoom.do", "나의 뷰티룸", "home", 156);
				} catch (final Exception exception) {
					SLog.e(exception.toString());
				}
				try {
					// Google Analytics
					new GoogleAnalyticsHelper(context).sendEvent(
							"커뮤니티^뷰티룸^리스트",
							"APP_COMMUNITY_BEAUTYROOM_LIST",
							"나의 뷰티룸_전체보기", "나의 뷰티룸_리스트_전체보기"
					);
				} catch (final Exception exception) {
					SLog.e(exception.toString());
				}
				break;
			}

			case R.id.brSeeAllBtn: {
				try {
					// brSeeAllBtn and brSeeAllBtnTl open the same screen for a result with the
					// same request code. They differ only in the label sent to analytics.
					Intent intent = new Intent(context, BeautyRoomAllActivity.class);
					((Activity) context).startActivityForResult(intent, 156);
					((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
				} catch (final Exception exception) {
					SLog.e(exception.toString());
				}
				try {
					// Google Analytics
					new GoogleAnalyticsHelper(context).sendEvent(
							"커뮤니티^뷰티룸^리스트",
							"APP_COMMUNITY_BEAUTYROOM_LIST",
							"추천 뷰티룸_하단 전체보기", "추천 뷰티룸_리스트_하단 전체보기"
					);
				} catch (final Exception exception) {
					SLog.e(exception.toString());
				}
				break;
			}

			// This is the last case, so with no break it simply leaves the switch.
			case R.id.brSeeAllBtnTl: {
				try {
					Intent intent = new Intent(context, BeautyRoomAllActivity.class);
					((Activity) context).startActivityForResult(intent, 156);
					((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
				} catch (final Exception exception) {
					SLog.e(exception.toString());
				}
				try {
					// Google Analytics
					new GoogleAnalyticsHelper(context).sendEvent(
							"커뮤니티^뷰티룸^리스트",
							"APP_COMMUNITY_BEAUTYROOM_LIST",
							"추천 뷰티룸_상단 전체보기", "추천 뷰티룸_리스트_상단 전체보기"
					);
				} catch (final Exception exception) {
					SLog.e(exception.toString());
				}
			}
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * @param view               Fragment이 생성될 때 반환된 View
	 * @param savedInstanceState fragment가 다시 생성될 때 state를 복원하기 위한 객체
	 */
	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		// Order matters: dialogs and the API object must exist before fragmentVisible(true) can
		// start a load. Calling fragmentVisible before setupLists still works because enqueue is
		// asynchronous, and the callback arrives on the main thread only after this method returns
		// and the adapters exist.
		super.onViewCreated(view, savedInstanceState);
		this.binding.setFragment(this);

		// If getArguments() is null, the read below throws and is logged, and startYn stays "".
		// That value is not "Y", so the first visible call only arms the flag and does not load.
		this.startYn = "";

		// 진행중 view
		this.loadingDialog = new LoadingDialog(this.context);
		this.transLoadingDialog = new LoadingDialog(this.context, false);
		// 서버 통신 초기화
		this.loggingInterceptor = new HttpLoggingInterceptor();
		// With level NONE the logging interceptor writes nothing.
		this.loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
		// 네트워크 인터셉터를 위해(요청, 응답 등이 자동 로깅 됨)
		this.httpClient = new OkHttpClient.Builder()
				.connectTimeout(5, TimeUnit.MINUTES)
				.readTimeout(5, TimeUnit.MINUTES)
				.writeTimeout(5, TimeUnit.MINUTES)
				.addNetworkInterceptor(new MPMInterceptor())
				.addInterceptor(this.loggingInterceptor).build();
		// Built again on every view creation, over a client with 5-minute connect, read and write
		// timeouts, a network interceptor and then the logging interceptor. Gson turns responses
		// into RoomListResult.
		this.retrofit = new Retrofit.Builder()
				.baseUrl(ServerConfig.BASE_API_URL)
				.client(this.httpClient)
				.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
				.build();
		this.beautyRoomApi = this.retrofit.create(HandsetApiService.class);

		this.scrollLocked = false;

		try {
			this.startYn = getArguments().getString("tabStartYN");
			SLog.d("COM:::TAB:::BeautyRoomPageFragment:::startYN:::" + this.startYn);
		} catch (final Exception exception) {
			SLog.e(exception.toString());
		}

		try {
			// emptyController and headerController stay null when the host activity does not
			// implement the interface. The scroll listeners check for that.
			if (this.activity instanceof QnaTabListener) {
				this.emptyController = (QnaTabListener) this.activity;
			}
		} catch (final Exception exception) {
			SLog.e(exception.toString());
		}

		try {
			if (this.activity instanceof MainListener) {
				this.headerController = (MainListener) this.activity;
			}
		} catch (final Exception exception) {
			SLog.e(exception.toString());
		}

		SLog.d("COM:::TAB:::onViewCreated:::BeautyRoomPageFragment");

		// May start the first load; see fragmentVisible for when it does.
		fragmentVisible(true);
		initSwipeRefresh();
		setupScrollListeners();
		setupLists();

	}

	// 로그인 후 페이지 리로드
	public void setLoginReloadPage() {
		// Unlike setReloadPage, this also tells emptyController to show the empty area and the tab
		// before reloading. The "re" path dismisses the loading view only when its scroll
		// animation ends or is cancelled.
		showLoading();
		this.emptyController.onEmptyShow();
		this.emptyController.onTabShow();
		try {
			// The 200 ms delay defers the request past the current main-thread work.
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
                public void run() {
					loadRoomList("re");
				}
			}, 200);
		} catch (final Exception exception) {
			SLog.e(exception.toString());
		}
	}

	/**
	 * 추천 뷰티룸 리스트에서 해당 룸의 참여자 수 / 게시글 수 갱신
	 *
	 * @param gNo  룸 코드
	 * @param jCnt 참여자 수
	 * @param pCnt 게시글 수
	 */
	public void onListCntChange(String gNo, String jCnt, String pCnt){
		try {
			// Only the first item whose group number equals gNo is changed, and the method returns
			// at once. If nothing matches, the list is left as it was. A null gNo throws inside
			// the try and is only logged.
			int totalCount = recommendRoomAdapter.getItemCount();
			for (int i = 0; i < totalCount; i++) {
				if (gNo.equals(recommendRoomAdapter.getItem(i).getGroupNo())) {
					recommendRoomAdapter.getItem(i).setJoinCnt(jCnt);
					recommendRoomAdapter.getItem(i).setPostCnt(pCnt);
					return;
				}
			}
		} catch (final Exception exception) {
			SLog.e(exception.toString());
		}

	}

	/**
	 * 추천 뷰티룸 리스트 아이템 이미지 숨김
	 *
	 * @param position 리스트 위치
	 */
	public void onListImageHide(int position){
		try {
			// A failure from the adapter, for example an out-of-range position, is logged and not
			// rethrown; the same holds for onListImageShow.
			recommendRoomAdapter.hideImage(position);
		} catch (final Exception exception) {
			SLog.e(exception.toString());
		}

	}

	/**
	 * 추천 뷰티룸 리스트 아이템 이미지 표시
	 *
	 * @param position 리스트 위치
	 */
	public void onListImageShow(int position){
		try {
			recommendRoomAdapter.showImage(position);
		} catch (final Exception exception) {
			SLog.e(exception.toString());
		}

	}

	// tab이 invisble 이후 다시 visible 되었을때 페이지 리로드
	public void setReloadPage() {
		// The same delayed "re" reload as setLoginReloadPage, without touching emptyController.
		showLoading();
		try {
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
                public void run() {
					loadRoomList("re");
				}
			}, 200);
		} catch (final Exception exception) {
			SLog.e(exception.toString());
		}
	}

	/**
	 * swiperefresh 활성화 여부 설정
	 *
	 * @param isEnabled 활성화 여부
	 */
	public void setSwipeEnabled(final boolean isEnabled) {
		this.binding.tabBtroomSwipe.setEnabled(isEnabled);
	}

	/**
	 * 투명 로딩 뷰 제거 후 추천 뷰티룸 아이템 다시 표시
	 */
	public void showBtRoomObject(int position) {
		try {
			// Reverses a recommended-room tap: the transparent loading view goes away and the
			// adapter shows the item it hid in hideRecObjectDelayed.
			hideTransView();
		} catch (final Exception exception) {
			SLog.e(exception.toString());
		}
		this.recommendRoomAdapter.showObject(position);
	}

	/**
	 * activity onResume 이벤트 발생시 tab visible 처리
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Together with onViewCreated, this second visible call is what triggers the first load
		// for a tab created with a start flag other than "Y".
		fragmentVisible(true);
	}

	/**
	 * activity onPause 이벤트 발생시 tab invisible 처리 후 투명 로딩 뷰 제거
	 */
	@Override
	public void onPause() {
		super.onPause();
		// Sets startYn to "Y"; the transparent dialog is dismissed 200 ms later rather than at
		// once.
		fragmentVisible(false);
		try {
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
                public void run() {
					hideTransView();
				}
			}, 200);
		} catch (final Exception exception) {
			SLog.e(exception.toString());
		}
	}

	// 로딩 뷰 표시
	private void showLoading() {
		try {
			this.loadingDialog.show();
		} catch (final Exception exception) {
			SLog.e(exception.toString());
		}
	}

	// 로딩 뷰 표시(투명)
	private void showTransLoading() {
		try {
			this.transLoadingDialog.show();
		} catch (final Exception exception) {
			SLog.e(exception.toString());
		}
	}

	//로딩 뷰 제거
	private void dismissLoading() {
		try {
			this.loadingDialog.dismiss();
		} catch (final Exception exception) {
			SLog.e(exception.toString());
		}
	}

	/**
	 * 스크롤에 따른 헤더 / 탭 노출 제어
	 */
	private void setupScrollListeners() {
		binding.beautyRoomScrollview.setOnOverScrolled(new CustomNestedScrollView.OnOverScrolledCallback() {
			@Override
			public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
				// Nothing happens while scrollLocked is set or while either host interface is
				// missing.
				if (!scrollLocked && headerController != null && emptyController != null) {
					// 최상단 도달 시 헤더 노출
					if (scrollY == 0 && clampedY) {
						if (emptyController.getEmptyBool() != null && !emptyController.getEmptyBool()) {
							if (headerController.getHeaderVisibility() == View.GONE) {
								if (headerController.getHeaderAnimYN() == true) {
									headerController.onHeaderShow();
									emptyController.onEmptyShow();
								}
							}
						}
					}
				}
			}
		});

		// scroll listener
		binding.beautyRoomScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				if (!scrollLocked && headerController != null && emptyController != null) {
					// Only acts once the page is past twice the header height; for a header of 100
					// px that means scrollY above 200. tempDy is positive when scrolling up.
					// Example: from 500 to 480 gives 20, which takes the show path; from 480 to
					// 500 gives -20, which takes the hide path. Moves of 10 px or less in either
					// direction are ignored.
					if (scrollY > headerController.getHeaderHeight() * 2) {
						int tempDy = oldScrollY - scrollY;

						if (10 < tempDy) {
							//scroll up
							if (emptyController.getEmptyBool() != null) {
								if (!emptyController.getEmptyBool()) {
									if (headerController.getHeaderVisibility() == View.GONE) {
										if (headerController.getHeaderAnimYN() == true) {
											headerController.onHeaderShow();
											emptyController.onEmptyShow();
										}
									}
								}
							}
						} else if (-10 > tempDy) {
							//scroll down
							if (emptyController.getEmptyBool() != null) {
								if (!emptyController.getEmptyBool()) {
									if (headerController.getHeaderVisibility() == View.VISIBLE) {
										// The show path needs getHeaderAnimYN() true and the hide
										// path needs it false, so each direction acts only in its
										// matching header state. A null getEmptyBool() skips both.
										if (headerController.getHeaderAnimYN() == false) {
											emptyController.onEmptyHide();
											headerController.onHeaderHide();
										}
									}
								}
							}
						}


					}
				}

				// scrollLocked == true 인 경우엔 별도 처리 불필요.
			}
		});
	}

	/**
	 * 뷰티룸 조회
	 *
	 * @param type 이벤트 들어온 케이스
	 */
	private void loadRoomList(String type) {
		// Each of the three preference values falls back to "" if reading it throws. Any type
		// other than "re" or "full_down" follows the default branch in onResponse.
		String custId = "";

		try {
			custId = AppPreferences.getInstance(this.context).getPREF_APP_CSTMID();
		} catch (final Exception exception) {
			SLog.e(exception.toString());
		}

		String uCustId = "";

		try {
			uCustId = AppPreferences.getInstance(this.context).getPREF_APP_UCSTMID();
		} catch (final Exception exception) {
			SLog.e(exception.toString());
		}

		String sessionKey = "";

		try {
			sessionKey = AppPreferences.getInstance(this.context).getPREF_APP_SESSIONKEY();
		} catch (final Exception exception) {
			SLog.e(exception.toString());
		}

		// The request runs asynchronously, and both callbacks touch the binding on the main
		// thread.
		final Call<RoomListResult> api = this.beautyRoomApi.callBtRoomMainList(custId, uCustId, sessionKey);
		api.enqueue(new Callback<RoomListResult>() {
			@Override
			public void onFailure(final Call<RoomListResult> call, final Throwable throwable) {
				SLog.e(throwable.toString());

				// On a transport failure only the banner area stays visible. Scrolling is unlocked
				// only for "full_down", the one type whose caller locked it.
				dismissLoading();
				if ("full_down".equals(type)) scrollLocked = false;
				binding.brMyArea.setVisibility(View.GONE);
				binding.brBannerArea.setVisibility(View.VISIBLE);
				binding.brRecArea.setVisibility(View.GONE);

				if (binding.tabBtroomSwipe.isRefreshing()) {
					binding.tabBtroomSwipe.setRefreshing(false);
				}


			}

			@Override
			public void onResponse(final Call<RoomListResult> call, final Response<RoomListResult> response) {
				try {
					SLog.d(call.request().toString());

					// Success needs both an HTTP 2xx and a body result code of "200". A null body
					// throws on the next lines and ends in the catch at the bottom.
					if (response.isSuccessful()) {

						final RoomListResult result = response.body();
						List<RoomListResult.MyRoom> myRoomList = result.getMyRoomList();
						List<RoomListResult.RecommendRoom> recommendRoomList = result.getRecommendRoomList();

						// 조회 성공
						if ("200".equals(result.getResultCode())) {

							switch(type){
								// 리로드: 내 뷰티룸(없으면 배너) 영역으로 스크롤
								case "re":
									// In this path the recommended list is not updated. The
									// own-room area is made visible, and its adapter filled, only
									// when the scroll animation starts.
									boolean isMyRoom = false;
									if (myRoomList != null && myRoomList.size() > 0) {
										isMyRoom = true;
									}else{
										binding.brMyArea.setVisibility(View.GONE);
									}
									binding.brBannerArea.setVisibility(View.VISIBLE);
									boolean finalIsMyRoom = isMyRoom;
									// Posted so layout has run before scrollToMyRoomSection
									// measures offsets. It scrolls to the own-room area when rooms
									// came back, and otherwise to the banner.
									binding.beautyRoomScrollview.post(new Runnable() {
										@Override
										public void run() {
											if(finalIsMyRoom){
												scrollToMyRoomSection(binding.beautyRoomScrollview, binding.brMyArea, myRoomList);
											}else{
												scrollToMyRoomSection(binding.beautyRoomScrollview, binding.brBannerArea, null);
											}

										}
									});

									break;
								// 풀다운 새로고침
								case "full_down":
									// The loading view is dismissed here together with the refresh
									// indicator, but only if the indicator is still running.
									if (binding.tabBtroomSwipe.isRefreshing()) {
										binding.tabBtroomSwipe.setRefreshing(false);
										dismissLoading();
									}
									// The 200 ms delay comes before the adapters are refilled; the
									// lists are then kept INVISIBLE until the post below.
									new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
										@Override
										public void run() {

											if (myRoomList != null && myRoomList.size() > 0) {
												myRoomAdapter.updateItems(myRoomList);
												binding.brMyList.scrollToPosition(0);
												binding.brMyArea.setVisibility(View.VISIBLE);
												// The lists stay INVISIBLE until the next layout
												// pass, set in the post below. Only then are they
												// shown, scroll is unlocked and the view is reset to
												// the top.
												binding.brMyList.setVisibility(View.INVISIBLE);
											}else{
												binding.brMyArea.setVisibility(View.GONE);
											}


											binding.brBannerArea.setVisibility(View.VISIBLE);

											if (recommendRoomList != null && recommendRoomList.size() > 0) {
												recommendRoomAdapter.updateItems(recommendRoomList);
												binding.brRecArea.setVisibility(View.VISIBLE);
												binding.brRecList.setVisibility(View.INVISIBLE);
											} else {
												binding.brRecArea.setVisibility(View.GONE);
											}

											binding.brRecArea.post(new Runnable() {
												@Override
												public void run() {
													binding.brMyList.setVisibility(View.VISIBLE);
													binding.brRecList.setVisibility(View.VISIBLE);

													scrollLocked = false;
													// Clearing focus and letting the outer area take
													// focus in touch mode keeps a focused child from
													// pulling the scroll position away from the top.
													binding.beautyRoomScrollview.clearFocus();
													binding.beautyRoomArea.setFocusable(true);
													binding.beautyRoomArea.setFocusableInTouchMode(true);
													binding.beautyRoomScrollview.scrollTo(0,0);
												}
											});

										}
									}, 200);

									break;
								default:
									// 데이터가 존재하면 visible
									if (myRoomList != null && myRoomList.size() > 0) {
										binding.brMyArea.setVisibility(View.VISIBLE);
										myRoomAdapter.updateItems(myRoomList);
									}else{
										binding.brMyArea.setVisibility(View.GONE);
									}

									binding.brBannerArea.setVisibility(View.VISIBLE);

									if (recommendRoomList != null && recommendRoomList.size() > 0) {
										binding.brRecArea.setVisibility(View.VISIBLE);
										recommendRoomAdapter.updateItems(recommendRoomList);
									}else{
										binding.brRecArea.setVisibility(View.GONE);
									}

									break;
							}

						} else {
							// A non-"200" result code gets the same fallback as a transport
							// failure: only the banner is shown.
							SLog.e(result.getResutMsg());
							dismissLoading();
							if ("full_down".equals(type)) scrollLocked = false;

							binding.brMyArea.setVisibility(View.GONE);
							binding.brBannerArea.setVisibility(View.VISIBLE);
							binding.brRecArea.setVisibility(View.GONE);

							if (binding.tabBtroomSwipe.isRefreshing()) {
								binding.tabBtroomSwipe.setRefreshing(false);
							}

						}
					} else {
						dismissLoading();
						if ("full_down".equals(type)) scrollLocked = false;
						binding.brMyArea.setVisibility(View.GONE);
						binding.brBannerArea.setVisibility(View.VISIBLE);
						binding.brRecArea.setVisibility(View.GONE);

						if (binding.tabBtroomSwipe.isRefreshing()) {
							binding.tabBtroomSwipe.setRefreshing(false);
						}

					}

					// 리로드 / 풀다운 케이스는 로딩 뷰를 별도로 제거
					if(!"re".equals(type) && !"full_down".equals(type)) dismissLoading();
				} catch (final Exception exception) {
					// Reached for exceptions while applying the response, such as a null body; the
					// banner-only layout is shown and the refresh indicator stopped.
					SLog.e(exception.toString());
					dismissLoading();
					binding.brMyArea.setVisibility(View.GONE);
					binding.brBannerArea.setVisibility(View.VISIBLE);
					binding.brRecArea.setVisibility(View.GONE);

					if (binding.tabBtroomSwipe.isRefreshing()) {
						binding.tabBtroomSwipe.setRefreshing(false);
					}

				}
			}
		});
	}

	//NestedScrollView 내의 목표 View가 있는 위치에 대한 정보를 가져옴
	private void accumulateViewOffset(ViewGroup root, ViewParent parent, View target, Point offset) {
		// Adds each view's left and top while walking up from target until the parent is root, so
		// the sum is target's position inside root's content. Example: target top 40 inside a
		// container at top 300 whose parent is the scroll view gives y = 340. If root is never
		// reached, the cast fails at a non-ViewGroup parent and the partial sum is kept.
		try{
			ViewGroup temp = (ViewGroup) parent;
			offset.x += target.getLeft();
			offset.y += target.getTop();

			if (temp.equals(root)) return;

			accumulateViewOffset(root, temp.getParent(), temp, offset);
		}catch(Exception e){
			SLog.e(e.toString());
		}

	}

	private void setupLists() {

		try {
			// 내 뷰티룸 리스트
			this.myRoomAdapter = new SimpleItemAdapter(this.context);
			// Use a linear layout manager
			this.binding.brMyList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false) {
				@Override
				public boolean canScrollVertically() {
					// Below Lollipop, both layout managers report no vertical scrolling; from
					// Lollipop on they keep the default for their orientation.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
						return false;
					}
					return super.canScrollVertically();
				}
			});
			this.binding.brMyList.setAdapter(this.myRoomAdapter);

			// 추천 뷰티룸 리스트
			this.recommendRoomAdapter = new ImageFadeAdapter(context, binding.brRecList, this);
			// set the layout manager
			this.binding.brRecList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false) {
				@Override
				public boolean canScrollVertically() {
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
						return false;
					}
					return super.canScrollVertically();
				}
			});
			this.binding.brRecList.setAdapter(this.recommendRoomAdapter);



			this.myRoomAdapter.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(final View view, final int position) {

					try {
						// Own-room taps open the detail screen at once with a slide transition and
						// no fade; request code 133 is shared with startDetailWithAnim.
						String tRoomCode = myRoomAdapter.getItem(position).getGroupNo();
						String tImageURL = myRoomAdapter.getItem(position).getIconImgUrl();

						Intent intent = new Intent(context, BeautyRoomDetailActivity.class);
						intent.putExtra("transAnimYN", false);
						intent.putExtra("roomCode", tRoomCode);
						intent.putExtra("imgURL", tImageURL);
						intent.putExtra("itemPosition", position);
						((Activity)context).startActivityForResult(intent, 133);
						((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

					} catch (final Exception exception) {
						SLog.e(exception.toString());
					}
					try {
						// Google Analytics
						new GoogleAnalyticsHelper(context).sendEvent(
								"커뮤니티^뷰티룸^리스트",
								"APP_COMMUNITY_BEAUTYROOM_LIST",
								"나의 뷰티룸", myRoomAdapter.getItem(position).getGroupNm()
						);
					} catch (final Exception exception) {
						SLog.e(exception.toString());
					}
				}
			});

			this.recommendRoomAdapter.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(final View view, final int position) {
					try {
						// The transparent dialog goes up before the scroll so the screen stays
						// covered until the detail screen opens. The hide-and-fade sequence then
						// ends in onAlphaEnd.
						showTransLoading();
					} catch (final Exception exception) {
						SLog.e(exception.toString());
					}
					try {
						headerController.onBackYN("N");
						View recyclerView = binding.brRecList.getLayoutManager().findViewByPosition(position);
						scrollToRecItem(binding.beautyRoomScrollview, recyclerView, position);

					} catch (final Exception exception) {
						SLog.e(exception.toString());
					}
					try {
						// Google Analytics
						new GoogleAnalyticsHelper(context).sendEvent(
								"커뮤니티^뷰티룸^리스트",
								"APP_COMMUNITY_BEAUTYROOM_LIST",
								"추천 뷰티룸_입장하기", (position + 1) + "_" + recommendRoomAdapter.getItem(position).getGroupNm()
						);
					} catch (final Exception exception) {
						SLog.e(exception.toString());
					}
				}
			});
		} catch (final Exception exception) {
			SLog.e(exception.toString());
		}
	}


	//선택한 추천 뷰티룸 아이템 위치로 스크롤
	private void scrollToRecItem(NestedScrollView scrollView, View target, int position) {
		try{
			// The scroll is locked so the header listeners ignore the animated scroll; onAlphaEnd
			// releases it. fling(0) stops any fling in progress before the animator drives scrollY
			// to the item's offset over 300 ms.
			Point point = new Point();
			accumulateViewOffset(scrollView, target.getParent(), target, point);

			scrollLocked = true;

			scrollView.fling(0);

			ObjectAnimator objectAnimator = ObjectAnimator.ofInt(scrollView, "scrollY", new int[]{point.y});
			objectAnimator.setDuration(300).start();

			// Hiding starts 50 ms after the scroll animation begins, not after it ends.
			hideRecObjectDelayed(position);
		}catch(Exception e){
			SLog.e(e.toString());
		}

	}

	// 목표 영역으로 스크롤하며, 애니메이션 시작 시 내 뷰티룸 데이터 갱신 / 종료 시 로딩 뷰 제거
	private void scrollToMyRoomSection(NestedScrollView scrollView, View target, List<RoomListResult.MyRoom> data) {
		try{
			Point point = new Point();
			accumulateViewOffset(scrollView, target.getParent(), target, point);

			// Unlike scrollToRecItem, scrolling stays unlocked here, so the header listeners may
			// react while this 350 ms animation runs.
			scrollLocked = false;

			scrollView.fling(0);
			ObjectAnimator objectAnimator = ObjectAnimator.ofInt(scrollView, "scrollY", new int[]{point.y});
			objectAnimator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
					// data is null when the target is the banner, so the own-room area is revealed
					// and filled only when there were rooms.
					if(data != null){
						binding.brMyArea.setVisibility(View.VISIBLE);
						myRoomAdapter.updateItems(data);
					}
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					// End and cancel run the same cleanup, so the loading view from the "re"
					// reload is dismissed either way.
					binding.beautyRoomScrollview.post(new Runnable() {
						@Override
						public void run() {
							dismissLoading();
							binding.beautyRoomScrollview.clearFocus();
							binding.beautyRoomArea.setFocusable(true);
							binding.beautyRoomArea.setFocusableInTouchMode(true);
						}
					});

				}

				@Override
				public void onAnimationCancel(Animator animation) {
					binding.beautyRoomScrollview.post(new Runnable() {
						@Override
						public void run() {
							dismissLoading();
							binding.beautyRoomScrollview.clearFocus();
							binding.beautyRoomArea.setFocusable(true);
							binding.beautyRoomArea.setFocusableInTouchMode(true);
						}
					});
				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}
			});
			objectAnimator.setDuration(350).start();
		}catch(Exception e){
			SLog.e(e.toString());
		}
	}

	//애니메이션 처리를 위해 딜레이를 주고 Alpha 처리를 시킴
	private void hideRecObjectDelayed(int position){
		// The delay is 50 ms, and an adapter failure is only logged; in that case onAlphaEnd is
		// not reached and scrollLocked stays set.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				try{
					recommendRoomAdapter.hideObject(position);
				}catch (Exception e){
					SLog.e(e.toString());
				}

			}
		}, 50);
	}

	/**
	 * 썸네일의 화면 위치와 크기를 전달하여 상세 화면을 전환 애니메이션 없이 시작
	 *
	 * @param context
	 * @param thumbnail
	 * @param intent
	 */
	private void startDetailWithAnim(Context context, View thumbnail, Intent intent) {
		try {
			int[] screenLocation = new int[2];
			// The thumbnail's on-screen left and top, its size and the current orientation go to
			// the detail screen so it can animate from that rectangle itself.
			// overridePendingTransition(0, 0) removes the default window animation, and CLEAR_TOP
			// closes activities above an existing detail instance in the task.
			thumbnail.getLocationOnScreen(screenLocation);
			intent.putExtra("orientation", context.getResources().getConfiguration().orientation)
					.putExtra("left", screenLocation[0])
					.putExtra("top", screenLocation[1])
					.putExtra("width", thumbnail.getWidth())
					.putExtra("height", thumbnail.getHeight())
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			((Activity) context).startActivityForResult(intent, 133);
			((Activity) context).overridePendingTransition(0, 0);
		} catch (final Exception exception) {
			SLog.e(exception.toString());
		}
	}



}
