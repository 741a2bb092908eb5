/*
 * Shows up to six looks from MainDataHolder in a horizontal list on the home screen. onViewCreated
 * reads the list, falling back to an empty one. setupLookList copies the first six with null
 * strings replaced by empty ones, then builds the adapter and click handler only if any copies
 * remain. A row click opens that look's detail page in a sub web view and sends an analytics
 * event; clickTitle opens the full look list through an app link.
 */
package com.alvobex.handset.look;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.binding2.ViewingHomeBinding;
import com.alvobex.handset.dto.BeautyProfile;
import com.alvobex.handset.selection.MainDataHolder;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;

import java.util.ArrayList;
import java.util.List;

public class LookListFragment extends BaseDataBindingFragment<ViewingHomeBinding> {

	public static LookListFragment newInstance() {
		LookListFragment fragment = new LookListFragment();
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_viewing;
	}

	/**
	 * Stays null until setupLookList finds at least one look.
	 */
	private LookListAdapter lookAdapter;
	private List<BeautyProfile> looks;


	/**
	 * Navigation and analytics sit in separate try blocks, so a failure opening the link still
	 * lets the event be sent.
	 */
	public void clickTitle(View v) {
		try {
			AppUtils.moveAppLink(context, "2", "LOOK", "", "");
		} catch(Exception e) {
			SLog.e(e.toString());
		}

		try {
			new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "뷰잉 더보기", "뷰잉 더보기");
		} catch(Exception e) {
			SLog.e(e.toString());
		}
	}

	private void setupLookList(List<BeautyProfile> items) {
		try {
			List<BeautyProfile> newProfiles = new ArrayList<>();

			// copies at most the first 6 looks, replacing null fields with ""
			for(int i = 0; i < items.size() && i < 6; i++) {
				String imgYn = "";
				if(items.get(i).getImgYn() != null) {
					imgYn = items.get(i).getImgYn();
				}

				String videoYn = "";
				if(items.get(i).getVideoYn() != null) {
					videoYn = items.get(i).getVideoYn();
				}

				String lookNo = "";
				if(items.get(i).getLookNo() != null) {
					lookNo = items.get(i).getLookNo();
				}

				String lookCont = "";
				if(items.get(i).getLookCont() != null) {
					lookCont = items.get(i).getLookCont();
				}

				String ageGroup = "";
				if(items.get(i).getAgeGroup() != null) {
					ageGroup = items.get(i).getAgeGroup();
				}

				String skinBright = "";
				if(items.get(i).getSkinBright() != null) {
					skinBright = items.get(i).getSkinBright();
				}

				String skinType = "";
				if(items.get(i).getSkinType() != null) {
					skinType = items.get(i).getSkinType();
				}

				String skinTone = "";
				if(items.get(i).getSkinTone() != null) {
					skinTone = items.get(i).getSkinTone();
				}

				String nickName = "";
				if(items.get(i).getNickName() != null) {
					nickName = items.get(i).getNickName();
				}

				String myPhotoPath = "";
				if(items.get(i).getMyPhotoPath() != null) {
					myPhotoPath = items.get(i).getMyPhotoPath();
				}

				String appSensiAgreeYn = "";
				if(items.get(i).getAppSensiAgreeYn() != null) {
					appSensiAgreeYn = items.get(i).getAppSensiAgreeYn();
				}

				String appInfoAgreeYn = "";
				if(items.get(i).getAppInfoAgreeYn() != null) {
					appInfoAgreeYn = items.get(i).getAppInfoAgreeYn();
				}

				String infoProfileAgreeYn = "";
				if(items.get(i).getInfoProfileAgreeYn() != null) {
					infoProfileAgreeYn = items.get(i).getInfoProfileAgreeYn();
				}

				String beautyProfileAgreeYn = "";
				if(items.get(i).getBeautyProfileAgreeYn() != null) {
					beautyProfileAgreeYn = items.get(i).getBeautyProfileAgreeYn();
				}

				String beautyLv = "";
				if(items.get(i).getBeautyLv() != null) {
					beautyLv = items.get(i).getBeautyLv();
				}

				String atchFileId = "";
				if(items.get(i).getAtchFileId() != null) {
					atchFileId = items.get(i).getAtchFileId();
				}

				String inputCstmid = "";
				if(items.get(i).getInputCstmid() != null) {
					inputCstmid = items.get(i).getInputCstmid();
				}

				String beatyBadgeImg = "";
				if(items.get(i).getBeautyBadgeImg() != null) {
					beatyBadgeImg = items.get(i).getBeautyBadgeImg();
				}

				// Index i always equals the list's current size, because each pass adds exactly
				// one row in order, so this is a plain append.
				newProfiles.add(i,
						new BeautyProfile(
								imgYn,
								videoYn,
								lookNo,
								lookCont,
								ageGroup,
								skinBright,
								skinType,
								skinTone,
								nickName,
								myPhotoPath,
								appSensiAgreeYn,
								appInfoAgreeYn,
								infoProfileAgreeYn,
								beautyProfileAgreeYn,
								beautyLv,
								atchFileId,
								inputCstmid,
								beatyBadgeImg
						));
			}

			// Kept in a final local so the anonymous listener can read it; it holds the copies, so
			// lookNo read from it is never null.
			final List<BeautyProfile> items1 = newProfiles;
			// With no looks, no layout manager or adapter is set and the list stays empty.
			if(items1.size() > 0) {
				lookAdapter = new LookListAdapter(context);

				binding.viewingHomeList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
					@Override
					public boolean canScrollVertically() {
						// Below API 21 (Lollipop) this returns false outright; on later versions
						// the horizontal manager's default answer is also false.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
							return false;
						} else {
							return super.canScrollVertically();
						}
					}
				});

				binding.viewingHomeList.setAdapter(lookAdapter);
				lookAdapter.updateItems(items1);

				lookAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

					@Override
					public void onItemClick(View view, int position) {
						String lookNo = "";

						try {
							// Positions come from the adapter, which was filled with these same
							// copies, so they index items1 one to one.
							lookNo = items1.get(position).getLookNo();
						} catch(Exception e) {
							SLog.e(e.toString());
						}

						// For example, lookNo "105" opens "/renew/look/lookDetail.do?lookNo=105".
						String path = "/renew/look/lookDetail.do?lookNo=" + lookNo;
						CommonUtils.startSubWebView(context, path, "뷰잉", "home");

						try {
							// The label is the 1-based position, lookNo and inputCstmid: position
							// 2 with lookNo "105" and inputCstmid "abc" gives "3_105_abc".
							new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "뷰잉 상세보기", (position + 1) + "_" + lookNo + "_" + items1.get(position).getInputCstmid());
						} catch(Exception e) {
							SLog.e(e.toString());
						}
					}
				});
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
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		binding.setFragment(this);

		// Reset on each view creation; if reading MainDataHolder throws, looks stays null,
		// setupLookList's catch logs the resulting failure and the list stays empty.
		looks = null;
		lookAdapter = null;

		try {
			if (MainDataHolder.getInstance().getMainDataObject().getLookList() != null) {
				looks = MainDataHolder.getInstance().getMainDataObject().getLookList();
			} else {
				looks = new ArrayList<>();
			}
		} catch(Exception e) {
			SLog.e(e.toString());
		}

		setupLookList(looks);
	}

}
