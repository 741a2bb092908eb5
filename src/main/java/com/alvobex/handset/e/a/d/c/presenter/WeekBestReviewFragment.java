/*
 * Shows up to five weekly best reviews for one category, with one of them expanded in a shared
 * detail area. onViewCreated reads the category code and page label from the arguments built by
 * newInstance, filters the shared review list from MainDataHolder by that code, and shows either
 * the item slots or a no-data view. It then copies the first five matching reviews with nulls
 * replaced by empty strings, binds them, and selects the first. clickReviewItem swaps the expanded
 * review, background, selection state and fade, and sends an analytics event; clickReviewDetail
 * opens the expanded review in a web view. selectedIndex is the state these share: -1 until a
 * review is bound, then 0 to 4 for the chosen slot.
 */
package com.alvobex.handset.e.a.d.c.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.binding2.WeekBestReviewBinding;
import com.alvobex.handset.dto.ReviewItem;
import com.alvobex.handset.selection.MainDataHolder;
import com.alvobex.handset.utils.AnimationUtils;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** A simple {@link Fragment} subclass. */
public class WeekBestReviewFragment extends BaseDataBindingFragment<WeekBestReviewBinding> {

  /**
   * Full weekly best list taken from MainDataHolder, before filtering by category.
   */
  private List<ReviewItem> reviewList;
  /**
   * Reviews whose category code equals categoryCd, kept in the order they appear in reviewList.
   */
  private List<ReviewItem> categoryReviews;
  /**
   * Copy of categoryReviews; its size decides how many slots are shown, and its first five entries
   * become bestItem1 to bestItem5.
   */
  private List<ReviewItem> bestReviews;
  /**
   * Null-free copies of entries 0 to 4 of bestReviews; any of them stays null when fewer reviews
   * matched, and those slots are set INVISIBLE.
   */
  private ReviewItem bestItem1;
  private ReviewItem bestItem2;
  private ReviewItem bestItem3;
  private ReviewItem bestItem4;
  private ReviewItem bestItem5;
  /**
   * Category code taken from the arguments; if reading the arguments fails it stays "", and the
   * filter then keeps only reviews whose code is also "".
   */
  private String categoryCd;
  /**
   * Page label from the arguments, sent as the event label in clickReviewDetail.
   */
  private String page;
  /**
   * Index 0 to 4 of the slot currently expanded, or -1 before any review is bound; clickReviewItem
   * and updateBackground both depend on it.
   */
  private int selectedIndex;

  public WeekBestReviewFragment() {
    // Required empty public constructor
  }

  /**
   * The three argument keys must match the ones onViewCreated reads back.
   */
  public static WeekBestReviewFragment newInstance(String categoryCd, String page, String categoryNm) {
    WeekBestReviewFragment weekBestReviewFragment = new WeekBestReviewFragment();
    Bundle bundle = new Bundle();
    bundle.putString("categoryCd", categoryCd);
    bundle.putString("page", page);
    bundle.putString("categoryNm", categoryNm);
    weekBestReviewFragment.setArguments(bundle);
    return weekBestReviewFragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Layout creation is left entirely to BaseDataBindingFragment.
    return super.onCreateView(inflater, container, savedInstanceState);

  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_week_best_review_page;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Exposes this fragment to the layout as a binding variable.
    binding.setFragment(this);

    // All state is rebuilt on every view creation, so a recreated view starts with no selection
    // left over from a previous one.
    reviewList = new ArrayList<>();
    categoryReviews = new ArrayList<>();
    bestReviews = new ArrayList<>();
    bestItem1 = null;
    bestItem2 = null;
    bestItem3 = null;
    bestItem4 = null;
    bestItem5 = null;
    categoryCd = "";
    // -1 means nothing is selected yet; it stays -1 if no review matches, so updateBackground is
    // never called in that case.
    selectedIndex = -1;

    // 넘어온 카테고리 코드, 페이지 값 저장
    try {
      // A missing arguments Bundle throws here and is only logged, so the fragment falls back to
      // an empty category code and a null page.
      categoryCd = getArguments().getString("categoryCd");
      page = getArguments().getString("page");
      getArguments().getString("categoryNm");
    } catch (Exception e) {
      SLog.e(e.toString());
    }

    // 주간베스트 리뷰 get
    try { reviewList = MainDataHolder.getInstance().getMainDataObject().getReviewBestList(); } catch (Exception e) { SLog.e(e.toString()); }
    // 해당 카테고리 리뷰만 추출
    try { for(int i=0; i<reviewList.size(); i++) { if(categoryCd.equals(reviewList.get(i).getCategoryCd())) { categoryReviews.add(categoryReviews.size(), reviewList.get(i)); } } } catch (Exception e) { SLog.e(e.toString()); }
    // 추출한 리뷰 복사
    try { if(categoryReviews != null && categoryReviews.size() > 0) { for(int i=0; i< categoryReviews.size(); i++) { try { bestReviews.add(bestReviews.size(), categoryReviews.get(i)); } catch(Exception e) { SLog.e(e.toString()); } } } } catch (Exception e) { SLog.e(e.toString()); }
    // no data일때와 5개 미만 일때 예외처리
    try {
      // If the holder or its list was null, the filtering loops above threw and were caught,
      // leaving bestReviews empty, which lands in the no-data branch. With n reviews, slots 1 to n
      // are VISIBLE and the rest INVISIBLE; for example 3 reviews show items 1 to 3 and hide 4 and
      // 5, while 5 or more show all five.
      if(bestReviews != null && bestReviews.size() > 0) {
        binding.weekBestReviewPage.setVisibility(View.VISIBLE);
        binding.weekBestReviewNoData.setVisibility(View.GONE);
        if(bestReviews.size() == 1) {
          binding.weekBestReviewItem1.setVisibility(View.VISIBLE);
          // INVISIBLE rather than GONE keeps the empty slots' space, so the visible slots do not
          // shift position.
          binding.weekBestReviewItem2.setVisibility(View.INVISIBLE);
          binding.weekBestReviewItem3.setVisibility(View.INVISIBLE);
          binding.weekBestReviewItem4.setVisibility(View.INVISIBLE);
          binding.weekBestReviewItem5.setVisibility(View.INVISIBLE);
        } else if(bestReviews.size() == 2) {
          binding.weekBestReviewItem1.setVisibility(View.VISIBLE);
          binding.weekBestReviewItem2.setVisibility(View.VISIBLE);
          binding.weekBestReviewItem3.setVisibility(View.INVISIBLE);
          binding.weekBestReviewItem4.setVisibility(View.INVISIBLE);
          binding.weekBestReviewItem5.setVisibility(View.INVISIBLE);
        } else if(bestReviews.size() == 3) {
          binding.weekBestReviewItem1.setVisibility(View.VISIBLE);
          binding.weekBestReviewItem2.setVisibility(View.VISIBLE);
          binding.weekBestReviewItem3.setVisibility(View.VISIBLE);
          binding.weekBestReviewItem4.setVisibility(View.INVISIBLE);
          binding.weekBestReviewItem5.setVisibility(View.INVISIBLE);
        } else if(bestReviews.size() == 4) {
          binding.weekBestReviewItem1.setVisibility(View.VISIBLE);
          binding.weekBestReviewItem2.setVisibility(View.VISIBLE);
          binding.weekBestReviewItem3.setVisibility(View.VISIBLE);
          binding.weekBestReviewItem4.setVisibility(View.VISIBLE);
          binding.weekBestReviewItem5.setVisibility(View.INVISIBLE);
        } else if(bestReviews.size() >= 5) {
          binding.weekBestReviewItem1.setVisibility(View.VISIBLE);
          binding.weekBestReviewItem2.setVisibility(View.VISIBLE);
          binding.weekBestReviewItem3.setVisibility(View.VISIBLE);
          binding.weekBestReviewItem4.setVisibility(View.VISIBLE);
          binding.weekBestReviewItem5.setVisibility(View.VISIBLE);
        }
      } else {
        // With no matching review the whole page is replaced by the no-data view and no item is
        // bound.
        binding.weekBestReviewNoData.setVisibility(View.VISIBLE);
        binding.weekBestReviewPage.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      SLog.e(e.toString());
    }

    // 화면에 뿌려줄 데이터 처리
    try {
      // Every review is read, but only indices 0 to 4 build an item; with 7 reviews, the sixth and
      // seventh are read and then ignored.
      for(int i=0; i< bestReviews.size(); i++) {
        // The local categoryCd shadows the field, so the assignment below does not change the
        // fragment's category code.
        String reviewNo, productCd, productNm, brandCd, brandNm, thumbNailPath, reviewStrength, satisfaction, sex, ageGroup, skinType, inputCstmid, profileImg, reviewImgCnt, reviewImg, rnk, categoryCd, beautyLv, skinBright, beautyBadgeImg, apYn;
        // Each getter that returns null is replaced by "", so the bound items never carry null
        // strings into the layout.
        reviewNo = bestReviews.get(i).getReviewNo() != null ? bestReviews.get(i).getReviewNo() : "";
        productCd = bestReviews.get(i).getProductCd() != null ? bestReviews.get(i).getProductCd() : "";
        productNm = bestReviews.get(i).getProductNm() != null ? bestReviews.get(i).getProductNm() : "";
        brandCd = bestReviews.get(i).getBrandCd() != null ? bestReviews.get(i).getBrandCd() : "";
        brandNm = bestReviews.get(i).getBrandNm() != null ? bestReviews.get(i).getBrandNm() : "";
        thumbNailPath = bestReviews.get(i).getThumbnailPath() != null ? bestReviews.get(i).getThumbnailPath() : "";
        reviewStrength = bestReviews.get(i).getReviewStrength() != null ? bestReviews.get(i).getReviewStrength() : "";
        satisfaction = bestReviews.get(i).getSatisfaction() != null ? bestReviews.get(i).getSatisfaction() : "";
        sex = bestReviews.get(i).getSex() != null ? bestReviews.get(i).getSex() : "";
        ageGroup = bestReviews.get(i).getAgeGroup() != null ? bestReviews.get(i).getAgeGroup() : "";
        skinType = bestReviews.get(i).getSkinType() != null ? bestReviews.get(i).getSkinType() : "";
        inputCstmid = bestReviews.get(i).getInputCstmid() != null ? bestReviews.get(i).getInputCstmid() : "";
        profileImg = bestReviews.get(i).getProfileImg() != null ? bestReviews.get(i).getProfileImg() : "";
        reviewImgCnt = bestReviews.get(i).getReviewImgCnt() != null ? bestReviews.get(i).getReviewImgCnt() : "";
        reviewImg = bestReviews.get(i).getReviewImg() != null ? bestReviews.get(i).getReviewImg() : "";
        rnk = bestReviews.get(i).getRnk() != null ? bestReviews.get(i).getRnk() : "";
        categoryCd = bestReviews.get(i).getCategoryCd() != null ? bestReviews.get(i).getCategoryCd() : "";
        beautyLv = bestReviews.get(i).getBeautyLv() != null ? bestReviews.get(i).getBeautyLv() : "";
        skinBright = bestReviews.get(i).getSkinBright() != null ? bestReviews.get(i).getSkinBright() : "";
        beautyBadgeImg = bestReviews.get(i).getBeautyBadgeImg() != null ? bestReviews.get(i).getBeautyBadgeImg() : "";
        apYn = bestReviews.get(i).getApYn() != null ? bestReviews.get(i).getApYn() : "";

        // The first review is bound both to its slot and to the expanded detail area, with
        // selectedIndex 0, the first background and its slot marked selected. As a result, tapping
        // item 1 does nothing until another slot has been chosen.
        if(i == 0) {
          bestItem1 = new ReviewItem(
              reviewNo, productCd, productNm, brandCd, brandNm,
              thumbNailPath, reviewStrength, satisfaction, sex, ageGroup,
              skinType, inputCstmid, profileImg, reviewImgCnt, reviewImg,
              rnk, categoryCd, beautyLv, skinBright, beautyBadgeImg, apYn
          );
          binding.setItem1(bestItem1);
          // The data variable is what clickReviewDetail reads to choose which review to open.
          binding.setData(bestItem1);
          selectedIndex = 0;
          updateBackground();
          // The line is made visible only when at least one review exists, because this branch
          // runs only for index 0.
          binding.weekBestReviewLine.setVisibility(View.VISIBLE);
          binding.weekBestReviewItem1.setSelected(true);
        } else if(i == 1) {
          bestItem2 = new ReviewItem(
              reviewNo, productCd, productNm, brandCd, brandNm,
              thumbNailPath, reviewStrength, satisfaction, sex, ageGroup,
              skinType, inputCstmid, profileImg, reviewImgCnt, reviewImg,
              rnk, categoryCd, beautyLv, skinBright, beautyBadgeImg, apYn
          );
          binding.setItem2(bestItem2);
        } else if(i == 2) {
          bestItem3 = new ReviewItem(
              reviewNo, productCd, productNm, brandCd, brandNm,
              thumbNailPath, reviewStrength, satisfaction, sex, ageGroup,
              skinType, inputCstmid, profileImg, reviewImgCnt, reviewImg,
              rnk, categoryCd, beautyLv, skinBright, beautyBadgeImg, apYn
          );
          binding.setItem3(bestItem3);
        } else if(i == 3) {
          bestItem4 = new ReviewItem(
              reviewNo, productCd, productNm, brandCd, brandNm,
              thumbNailPath, reviewStrength, satisfaction, sex, ageGroup,
              skinType, inputCstmid, profileImg, reviewImgCnt, reviewImg,
              rnk, categoryCd, beautyLv, skinBright, beautyBadgeImg, apYn
          );
          binding.setItem4(bestItem4);
        } else if(i == 4) {
          bestItem5 = new ReviewItem(
              reviewNo, productCd, productNm, brandCd, brandNm,
              thumbNailPath, reviewStrength, satisfaction, sex, ageGroup,
              skinType, inputCstmid, profileImg, reviewImgCnt, reviewImg,
              rnk, categoryCd, beautyLv, skinBright, beautyBadgeImg, apYn
          );
          binding.setItem5(bestItem5);
        }
      }
    } catch (Exception e) {
      SLog.e(e.toString());
    }
  }

  /**
   * Sends the same event as selecting slot 1 in clickReviewItem, labelled "1_<brand>_<product>".
   * If bestItem1 is null, the exception is caught and no event is sent.
   */
  public void firstItemGA() {
    // 첫번째 아이템 선택 GA 전송
    try {
      new GoogleAnalyticsHelper(context).sendEvent(
          "메인",
          "APP_MAIN",
          "주간 리뷰 BEST 제품 선택",
          "" + "1" + "_" + bestItem1.getBrandNm() + "_" + bestItem1.getProductNm()
      );
    } catch (Exception e) {
      SLog.e(e.toString());
    }
  }

  // 아이템 선택 했을때 아이템 색상 초기화(모두 회색으로)
  private void clearItemSelection() {
    binding.weekBestReviewItem1.setSelected(false);
    binding.weekBestReviewItem2.setSelected(false);
    binding.weekBestReviewItem3.setSelected(false);
    binding.weekBestReviewItem4.setSelected(false);
    binding.weekBestReviewItem5.setSelected(false);
  }

  // 아이템 선택시 배경 이미지 변경 함수
  private void updateBackground() {
    // Indexes 0 to 4 map to the five background drawables in order; any other value, such as -1,
    // leaves resource at 0.
    int resource = 0;
    switch(selectedIndex) {
      case 0:
        resource = R.drawable.bg_week_best_review_1;
        break;
      case 1:
        resource = R.drawable.bg_week_best_review_2;
        break;
      case 2:
        resource = R.drawable.bg_week_best_review_3;
        break;
      case 3:
        resource = R.drawable.bg_week_best_review_4;
        break;
      case 4:
        resource = R.drawable.bg_week_best_review_5;
        break;
    }

    try {
      binding.weekBestReviewBg.setImageResource(resource);
    } catch (Exception e) {
      SLog.e(e.toString());
    }
  }

  // 애니메이션 끝나면 해당 뷰의 애니메이션을 해제하는 콜백
  public Animation.AnimationListener clearAnim(View view) {
    Animation.AnimationListener animation = null;
    try {
      animation = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          view.clearAnimation();
        }

        @Override
        public void onAnimationRepeat(Animation animation) { }
      };
    } catch (Exception e) {
      SLog.e(e.toString());
    }
    return animation;
  }

  // 아이템 선택하는 함수
  public void clickReviewItem(View view) {
    // Every case follows the same steps for its slot. If that slot is already selected, the whole
    // case is skipped, so re-tapping neither replays the fade nor resends the event. Otherwise it
    // binds the slot's item to the detail area, clears then sets the selection, and updates
    // selectedIndex before updateBackground reads it. It fades the slot's line and the shared
    // review area from 0 to 1 over 700, then sends a "slot_brand_product" event. Ids not listed
    // fall through without effect.
    switch(view.getId()) {
      case R.id.week_best_review_item1:
        try {
          if(selectedIndex != 0) {
            // If this slot's item is null, the detail area is bound to null; the event below then
            // throws on getBrandNm, which is caught and logged.
            binding.setData(bestItem1);
            clearItemSelection();
            selectedIndex = 0;
            updateBackground();
            binding.weekBestReviewItem1.setSelected(true);
            AnimationUtils.setAlpha(binding.ivWeekBestReviewItemLine1, 0, 1, 700, clearAnim(binding.ivWeekBestReviewItemLine1));
            AnimationUtils.setAlpha(binding.weekBestReview, 0, 1, 700, clearAnim(binding.weekBestReview));

            // The analytics call sits in its own try so a failure here does not undo the selection
            // already applied.
            try {
              new GoogleAnalyticsHelper(context).sendEvent(
                  "메인",
                  "APP_MAIN",
                  "주간 리뷰 BEST 제품 선택",
                  "" + "1" + "_" + bestItem1.getBrandNm() + "_" + bestItem1.getProductNm()
              );
            } catch (Exception e) {
              SLog.e(e.toString());
            }
          }
        } catch (Exception e) {
          SLog.e(e.toString());
        }
        break;

      case R.id.week_best_review_item2:
        try {
          if(selectedIndex != 1) {
            // Same sequence as slot 1, using index 1, the second line view and an event label
            // starting with "2".
            binding.setData(bestItem2);
            clearItemSelection();
            selectedIndex = 1;
            updateBackground();
            binding.weekBestReviewItem2.setSelected(true);
            AnimationUtils.setAlpha(binding.ivWeekBestReviewItemLine2, 0, 1, 700, clearAnim(binding.ivWeekBestReviewItemLine2));
            AnimationUtils.setAlpha(binding.weekBestReview, 0, 1, 700, clearAnim(binding.weekBestReview));

            try {
              new GoogleAnalyticsHelper(context).sendEvent(
                  "메인",
                  "APP_MAIN",
                  "주간 리뷰 BEST 제품 선택",
                  "" + "2" + "_" + bestItem2.getBrandNm() + "_" + bestItem2.getProductNm()
              );
            } catch (Exception e) {
              SLog.e(e.toString());
            }
          }
        } catch (Exception e) {
          SLog.e(e.toString());
        }
        break;

      case R.id.week_best_review_item3:
        try {
          if(selectedIndex != 2) {
            // Same sequence with index 2, the third line view and label "3_<brand>_<product>".
            binding.setData(bestItem3);
            clearItemSelection();
            selectedIndex = 2;
            updateBackground();
            binding.weekBestReviewItem3.setSelected(true);
            AnimationUtils.setAlpha(binding.ivWeekBestReviewItemLine3, 0, 1, 700, clearAnim(binding.ivWeekBestReviewItemLine3));
            AnimationUtils.setAlpha(binding.weekBestReview, 0, 1, 700, clearAnim(binding.weekBestReview));

            try {
              new GoogleAnalyticsHelper(context).sendEvent(
                  "메인",
                  "APP_MAIN",
                  "주간 리뷰 BEST 제품 선택",
                  "" + "3" + "_" + bestItem3.getBrandNm() + "_" + bestItem3.getProductNm()
              );
            } catch (Exception e) {
              SLog.e(e.toString());
            }
          }
        } catch (Exception e) {
          SLog.e(e.toString());
        }
        break;

      case R.id.week_best_review_item4:
        try {
          if(selectedIndex != 3) {
            // Same sequence with index 3, the fourth line view and label "4_<brand>_<product>".
            binding.setData(bestItem4);
            clearItemSelection();
            selectedIndex = 3;
            updateBackground();
            binding.weekBestReviewItem4.setSelected(true);
            AnimationUtils.setAlpha(binding.ivWeekBestReviewItemLine4, 0, 1, 700, clearAnim(binding.ivWeekBestReviewItemLine4));
            AnimationUtils.setAlpha(binding.weekBestReview, 0, 1, 700, clearAnim(binding.weekBestReview));

            try {
              new GoogleAnalyticsHelper(context).sendEvent(
                  "메인",
                  "APP_MAIN",
                  "주간 리뷰 BEST 제품 선택",
                  "" + "4" + "_" + bestItem4.getBrandNm() + "_" + bestItem4.getProductNm()
              );
            } catch (Exception e) {
              SLog.e(e.toString());
            }
          }
        } catch (Exception e) {
          SLog.e(e.toString());
        }
        break;

      case R.id.week_best_review_item5:
        try {
          if(selectedIndex != 4) {
            // Same sequence with index 4, the fifth line view and label "5_<brand>_<product>".
            binding.setData(bestItem5);
            clearItemSelection();
            selectedIndex = 4;
            updateBackground();
            binding.weekBestReviewItem5.setSelected(true);
            AnimationUtils.setAlpha(binding.ivWeekBestReviewItemLine5, 0, 1, 700, clearAnim(binding.ivWeekBestReviewItemLine5));
            AnimationUtils.setAlpha(binding.weekBestReview, 0, 1, 700, clearAnim(binding.weekBestReview));

            try {
              new GoogleAnalyticsHelper(context).sendEvent(
                  "메인",
                  "APP_MAIN",
                  "주간 리뷰 BEST 제품 선택",
                  "" + "5" + "_" + bestItem5.getBrandNm() + "_" + bestItem5.getProductNm()
              );
            } catch (Exception e) {
              SLog.e(e.toString());
            }
          }
        } catch (Exception e) {
          SLog.e(e.toString());
        }
        break;
    }
  }

  // 현재 선택된 리뷰 to 상세페이지
  public void clickReviewDetail(View view) {
    try {
      // The review to open is whichever item is currently bound as data: the first review after
      // onViewCreated, or the last slot chosen in clickReviewItem.
      ReviewItem goItem = null;
      if(binding.getData() != null) {
        goItem = binding.getData();
      }
      String clickText = "";
      // The detail path needs a review number; without a bound item or number the web view is
      // still started, but with an empty path.
      if(goItem != null && goItem.getReviewNo() != null) {
        clickText = "/renew/review/reviewDetail.do?reviewNo=" + goItem.getReviewNo();
      } else {
        clickText = "";
      }
      // The web view is started before any analytics work, so a failure while building the event
      // cannot block navigation.
      CommonUtils.startSubWebView(context, clickText, "리뷰", "home");

      // GA 틀어준다.
      try {
        // If goItem is null, the first put throws; the exception is caught and logged, so no event
        // is sent, although the web view has already been opened.
        JSONObject recommendParam = new JSONObject();
        recommendParam.put("dimension44",goItem.getBrandNm()); // 브랜드명
        recommendParam.put("dimension43",goItem.getProductNm()); // 제품명
        recommendParam.put("dimension45",goItem.getCategoryCd()); // 카테고리코드
        recommendParam.put("dimension47",goItem.getApYn()); // ap유무
        recommendParam.put("dimension48", goItem.getReviewNo()); // 리뷰번호
        recommendParam.put("dimension49", goItem.getSatisfaction()); // 만족도
        // Only the exact string "0" maps to "N"; any other value, including "", maps to "Y". For
        // example, "3" gives "Y".
        recommendParam.put("dimension50", "0".equals(goItem.getReviewImgCnt())?"N":"Y"); // 리뷰이미지 유무

        // The page label from the arguments is the event label; it is null when the arguments
        // could not be read.
        new GoogleAnalyticsHelper(context).sendEvent("메인","리뷰","리뷰보기 클릭",page, recommendParam);
      } catch (Exception e) {
        SLog.e(e.toString());
      }
    } catch (Exception e) {
      SLog.e(e.toString());
    }
  }
}
