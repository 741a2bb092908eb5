/*
 * Renders the beauty Q&A section of the main screen: a header banner bound from a map object and
 * up to five question rows bound from a list, both read from the shared main data holder.
 * onViewCreated resets all state, loads both sources, binds the banner and passes the list to
 * renderQnaList. renderQnaList stores the first entries in item1 to item5 and reveals that many
 * rows plus the lines between them. clickQnABanner and clickQnAListItem are reached through the
 * bound fragment. The row handler reads the item fields, so a row whose item is null opens an
 * empty URL with an empty title. Failures are logged rather than thrown.
 */
package com.alvobex.handset.qna;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.binding2.QnaBinding;
import com.alvobex.handset.dto.BeautyQna;
import com.alvobex.handset.dto.BeautyQnaBanner;
import com.alvobex.handset.selection.MainDataHolder;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;

import java.util.ArrayList;
import java.util.List;

public class QnaFragment extends BaseDataBindingFragment<QnaBinding> {

    public static QnaFragment newInstance() {
        QnaFragment fragment = new QnaFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Header data; stays null unless the holder supplies one.
     */
    private BeautyQnaBanner qnaMap;
    /**
     * Entries to render; the empty-list default keeps renderQnaList from failing when the holder
     * has no list.
     */
    private List<BeautyQna> qnaList;
    /**
     * Entries shown in rows 1 to 5 in list order; slots past the rendered count stay null, and
     * clickQnAListItem relies on that null check.
     */
    private BeautyQna item1;
    private BeautyQna item2;
    private BeautyQna item3;
    private BeautyQna item4;
    private BeautyQna item5;

    /**
     * Opens the Q&A area through the app link helper with kind "2" and target BEAUTYQNA, then
     * sends an analytics event. The two steps sit in separate try blocks, so a failed link still
     * records the event, and a failed event does not affect the link.
     */
    public void clickQnABanner(View v) {
        try {
            AppUtils.moveAppLink(context, "2", "BEAUTYQNA","", "");
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "뷰티Q&A", "뷰티Q&A");
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Picks the item field by the clicked view's id. Each branch opens that item's link URL in a
     * sub web view, then sends an event whose label is the row number, an underscore and the
     * title; for example, row 3 titled Toner gives 3_Toner. A missing item or link URL falls back
     * to an empty string, and the web view and analytics steps fail independently of each other.
     */
    public void clickQnAListItem(View v) {
        try {
            switch (v.getId()) {
                // Row 1 reads item1 and uses the 1_ label prefix; the four cases below repeat this
                // with their own field and prefix.
                case R.id.qnaNewListItem1: {
                    try {
                        String linkUrl = "";
                        if (item1 != null && item1.getLinkUrl() != null) {
                            linkUrl = item1.getLinkUrl();
                        }

                        CommonUtils.startSubWebView(context, linkUrl, "뷰티 Q&A", "home");
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }

                    try {
                        String title = "";
                        // Only a missing item is checked here; a present item's title is used
                        // exactly as its getter returns it.
                        if (item1 != null) {
                            title = item1.getTitle();
                        }

                        new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "뷰티 Q&A 상세보기", "1_" + title);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    break;
                }
                case R.id.qnaNewListItem2: {
                    try {
                        String linkUrl = "";
                        if (item2 != null && item2.getLinkUrl() != null) {
                            linkUrl = item2.getLinkUrl();
                        }

                        CommonUtils.startSubWebView(context, linkUrl, "뷰티 Q&A", "home");
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }

                    try {
                        String title = "";
                        if (item2 != null) {
                            title = item2.getTitle();
                        }

                        new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "뷰티 Q&A 상세보기", "2_" + title);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    break;
                }
                case R.id.qnaNewListItem3: {
                    try {
                        String linkUrl = "";
                        if (item3 != null && item3.getLinkUrl() != null) {
                            linkUrl = item3.getLinkUrl();
                        }

                        CommonUtils.startSubWebView(context, linkUrl, "뷰티 Q&A", "home");
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }

                    try {
                        String title = "";
                        if (item3 != null) {
                            title = item3.getTitle();
                        }

                        new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "뷰티 Q&A 상세보기", "3_" + title);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    break;
                }
                case R.id.qnaNewListItem4: {
                    try {
                        String linkUrl = "";
                        if (item4 != null && item4.getLinkUrl() != null) {
                            linkUrl = item4.getLinkUrl();
                        }

                        CommonUtils.startSubWebView(context, linkUrl, "뷰티 Q&A", "home");
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }

                    try {
                        String title = "";
                        if (item4 != null) {
                            title = item4.getTitle();
                        }

                        new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "뷰티 Q&A 상세보기", "4_" + title);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    break;
                }
                case R.id.qnaNewListItem5: {
                    try {
                        String linkUrl = "";
                        if (item5 != null && item5.getLinkUrl() != null) {
                            linkUrl = item5.getLinkUrl();
                        }

                        CommonUtils.startSubWebView(context, linkUrl, "뷰티 Q&A", "home");
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }

                    try {
                        String title = "";
                        if (item5 != null) {
                            title = item5.getTitle();
                        }

                        new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "뷰티 Q&A 상세보기", "5_" + title);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    break;
                }
                // Any other id leaves the handler without opening anything or sending an event.
                default: {
                    break;
                }
            }
        } catch (Exception e) {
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

        // Registers this fragment on the binding so the layout's click bindings reach the handlers
        // above.
        binding.setFragment(this);

        // Clears everything left from an earlier view, so a recreated view with a shorter list
        // does not keep items for rows that are no longer shown.
        qnaMap = null;
        qnaList = new ArrayList<>();
        item1 = null;
        item2 = null;
        item3 = null;
        item4 = null;
        item5 = null;

        // The map and the list are read in separate try blocks, so a failure reading one still
        // lets the other be bound.
        try {
            if (MainDataHolder.getInstance().getMainDataObject().getBeautyQnaMap() != null) {
                qnaMap = MainDataHolder.getInstance().getMainDataObject().getBeautyQnaMap();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            if (MainDataHolder.getInstance().getMainDataObject().getBeautyQnaList() != null) {
                qnaList = MainDataHolder.getInstance().getMainDataObject().getBeautyQnaList();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // Without a map the header keeps its layout defaults.
        if (qnaMap != null) {
            binding.setData(qnaMap);
        }

        // An empty list still reaches renderQnaList, which then shows the list container with no
        // rows.
        if (qnaList != null) {
            renderQnaList(qnaList);
        }
    }

    private void renderQnaList(List<BeautyQna> qnaList) {
        binding.qnaNewList.setVisibility(View.VISIBLE);

        List<BeautyQna> newarr = new ArrayList<>();

        // keep at most the first five entries
        for (int i = 0; i < qnaList.size(); i++) {
            // The loop walks the whole list but copies only indexes 0 to 4, keeping their order.
            if(i < 5) newarr.add(qnaList.get(i));
        }

        // After trimming the size is 0 to 5; size 0 has no case, so only the empty container is
        // shown.
        switch (newarr.size()) {
            // One entry gives a single row and no line.
            case 1: {
                try {
                    item1 = newarr.get(0);
                    binding.setItem1(item1);

                    binding.qnaNewListItem1.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            }
            case 2: {
                try {
                    item1 = newarr.get(0);
                    item2 = newarr.get(1);
                    binding.setItem1(item1);
                    binding.setItem2(item2);

                    binding.qnaNewListItem1.setVisibility(View.VISIBLE);
                    binding.qnaNewListItem2.setVisibility(View.VISIBLE);

                    binding.qnaNewListLine1.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            }
            case 3: {
                try {
                    item1 = newarr.get(0);
                    item2 = newarr.get(1);
                    item3 = newarr.get(2);
                    binding.setItem1(item1);
                    binding.setItem2(item2);
                    binding.setItem3(item3);

                    binding.qnaNewListItem1.setVisibility(View.VISIBLE);
                    binding.qnaNewListItem2.setVisibility(View.VISIBLE);
                    binding.qnaNewListItem3.setVisibility(View.VISIBLE);

                    binding.qnaNewListLine1.setVisibility(View.VISIBLE);
                    binding.qnaNewListLine2.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            }
            case 4: {
                try {
                    item1 = newarr.get(0);
                    item2 = newarr.get(1);
                    item3 = newarr.get(2);
                    item4 = newarr.get(3);
                    binding.setItem1(item1);
                    binding.setItem2(item2);
                    binding.setItem3(item3);
                    binding.setItem4(item4);

                    binding.qnaNewListItem1.setVisibility(View.VISIBLE);
                    binding.qnaNewListItem2.setVisibility(View.VISIBLE);
                    binding.qnaNewListItem3.setVisibility(View.VISIBLE);
                    binding.qnaNewListItem4.setVisibility(View.VISIBLE);

                    binding.qnaNewListLine1.setVisibility(View.VISIBLE);
                    binding.qnaNewListLine2.setVisibility(View.VISIBLE);
                    binding.qnaNewListLine3.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            }
            // Five entries reveal every row and all four lines.
            case 5: {
                try {
                    item1 = newarr.get(0);
                    item2 = newarr.get(1);
                    item3 = newarr.get(2);
                    item4 = newarr.get(3);
                    item5 = newarr.get(4);
                    binding.setItem1(item1);
                    binding.setItem2(item2);
                    binding.setItem3(item3);
                    binding.setItem4(item4);
                    binding.setItem5(item5);

                    binding.qnaNewListItem1.setVisibility(View.VISIBLE);
                    binding.qnaNewListItem2.setVisibility(View.VISIBLE);
                    binding.qnaNewListItem3.setVisibility(View.VISIBLE);
                    binding.qnaNewListItem4.setVisibility(View.VISIBLE);
                    binding.qnaNewListItem5.setVisibility(View.VISIBLE);

                    binding.qnaNewListLine1.setVisibility(View.VISIBLE);
                    binding.qnaNewListLine2.setVisibility(View.VISIBLE);
                    binding.qnaNewListLine3.setVisibility(View.VISIBLE);
                    binding.qnaNewListLine4.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_beauty_qna;
    }
}
