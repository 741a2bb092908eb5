/*
 * Shows up to four channel picks taken from the shared MainDataHolder data and opens a pick's
 * content detail page when it is tapped. onViewCreated resets pickItem1 to pickItem4, picks one
 * row for one or two picks or two rows for three or more, and fills each field with a copy whose
 * null strings become empty. clickContensItem reads those fields, so it depends on onViewCreated
 * having run first; a field left null still opens a web view with an empty path and title.
 * clickTitle switches MainActivity to its channel tab. Each failure is caught and logged, not
 * rethrown.
 */
package com.alvobex.handset.ui.channelpick;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvobex.handset.MainActivity;
import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.binding2.ChannelPickBinding;
import com.alvobex.handset.dto.ChannelPick;
import com.alvobex.handset.selection.MainDataHolder;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;

import java.util.ArrayList;
import java.util.List;

public class ChannelPickFragment extends BaseDataBindingFragment<ChannelPickBinding> {

    /**
     * Starts as an empty list in onViewCreated and is replaced by the holder's list only when that
     * list is non-null.
     */
    private List<ChannelPick> channelPickItems;
    /**
     * The pick fields map by index: the pick at index 0 goes to pickItem1, index 1 to pickItem2,
     * and so on. Any field with no pick at its index stays null.
     */
    private ChannelPick pickItem1;
    private ChannelPick pickItem2;
    private ChannelPick pickItem3;
    private ChannelPick pickItem4;
    public static ChannelPickFragment newInstance() {
        ChannelPickFragment fragment = new ChannelPickFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Maps the tapped view id to its pick field; ids other than the four item ids fall through the
     * switch and do nothing.
     */
    public void clickContensItem(View view) {

        // Stays empty when the matching pick is null, and startSubWebView is then called with an
        // empty path and title.
        String url = "";
        String title = "";

        switch (view.getId()){
            case R.id.chn_pick_item_1:
                try {
                    if (pickItem1 != null) {
                        // For contentNo 1234 the path is
                        // "/renew/content/contentDetail.do?contentNo=1234".
                        url = "/renew/content/contentDetail.do?contentNo=" + pickItem1.getContentNo();
                        title = pickItem1.getSiriesNm() != null ? pickItem1.getSiriesNm() : "";
                    }
                    CommonUtils.startSubWebView(context, url, title, "home");

                    try {
                        // The label is index, series name and title joined by underscores, for
                        // example "1_Drama_Ep3". With a null pick this line throws, and the inner
                        // catch logs it after the web view has already opened.
                        new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "채널 PICK 상세 보기", "1_"+pickItem1.getSiriesNm()+"_"+pickItem1.getContentTitle());
                    }catch (Exception e){
                        SLog.e(e.toString());
                    }
                }
                catch (Exception e){
                    SLog.e(e.toString());
                }
                break;
            case R.id.chn_pick_item_2:
                try {

                    if (pickItem2 != null) {
                        url = "/renew/content/contentDetail.do?contentNo=" + pickItem2.getContentNo();
                        title = pickItem2.getSiriesNm() != null ? pickItem2.getSiriesNm() : "";
                    }
                    CommonUtils.startSubWebView(context, url, title, "home");


                    try {
                        new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "채널 PICK 상세 보기", "2_"+pickItem2.getSiriesNm()+"_"+pickItem2.getContentTitle());
                    }catch (Exception e){
                        SLog.e(e.toString());
                    }
                }
                catch (Exception e){
                    SLog.e(e.toString());
                }
                break;
            case R.id.chn_pick_item_3:
                try {
                    if (pickItem3 != null) {
                        url = "/renew/content/contentDetail.do?contentNo=" + pickItem3.getContentNo();
                        title = pickItem3.getSiriesNm() != null ? pickItem3.getSiriesNm() : "";
                    }
                    CommonUtils.startSubWebView(context, url, title, "home");


                    try {
                        new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "채널 PICK 상세 보기", "3_"+pickItem3.getSiriesNm() +"_"+pickItem3.getContentTitle());
                    }catch (Exception e){
                        SLog.e(e.toString());
                    }
                }
                catch (Exception e){
                    SLog.e(e.toString());
                }
                break;
            case R.id.chn_pick_item_4:
                try {
                    if (pickItem4 != null) {
                        url = "/renew/content/contentDetail.do?contentNo=" + pickItem4.getContentNo();
                        title = pickItem4.getSiriesNm() != null ? pickItem4.getSiriesNm() : "";
                    }
                    CommonUtils.startSubWebView(context, url, title, "home");

                    try {
                        new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "채널 PICK 상세 보기", "4_"+pickItem4.getSiriesNm()+"_"+pickItem4.getContentTitle());
                    }catch (Exception e){
                        SLog.e(e.toString());
                    }
                }
                catch (Exception e){
                    SLog.e(e.toString());
                }
                break;
        }
    }

    /**
     * Handler for the section title, which moves to the channel tab.
     */
    public void clickTitle(View view) {
        try {
            // 채널 Tab 으로 이동 (채널 PICK 더보기)
            ((MainActivity)context).setMainChannel();

            try {
                new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "채널 PICK 더보기", "채널 PICK 더보기");
            }catch (Exception e){
                SLog.e(e.toString());
            }
        }
        catch (Exception e){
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

        // The fields are reset on each view creation so that a recreated view does not show picks
        // from an earlier pass.
        channelPickItems = new ArrayList<>();
        pickItem1 = null;
        pickItem2 = null;
        pickItem3 = null;
        pickItem4 = null;

        // A null main data object throws here; the catch leaves the empty list, and both areas are
        // then hidden.
        try {
            if (MainDataHolder.getInstance().getMainDataObject().getChannelPickList() != null) {
                channelPickItems = MainDataHolder.getInstance().getMainDataObject().getChannelPickList();
            }
        }catch (Exception e){
            SLog.e(e.toString());
        }

        try {
            if (channelPickItems != null) {
                if (channelPickItems.size() > 0) {
                    // Three or more picks use both rows, and the second row holds items 3 and 4.
                    if (channelPickItems.size() > 2) {
                        // PICK ITEM 이 3개 이상일 경우 2줄 Layout
                        binding.chnPickArea1.setVisibility(View.VISIBLE);
                        binding.chnPickArea2.setVisibility(View.VISIBLE);

                        if (channelPickItems.size() == 3) {
                            // 3개 일 경우 4번째 item 만 안보이게 처리
                            binding.chnPickItem1.setVisibility(View.VISIBLE);
                            binding.chnPickItem2.setVisibility(View.VISIBLE);
                            binding.chnPickItem3.setVisibility(View.VISIBLE);
                            // INVISIBLE, not GONE, keeps item 4's space so item 3 stays in its
                            // place on the second row.
                            binding.chnPickItem4.setVisibility(View.INVISIBLE);
                        } else if (channelPickItems.size() >= 4) {
                            // 4개 item 모두 보이게 처리
                            binding.chnPickItem1.setVisibility(View.VISIBLE);
                            binding.chnPickItem2.setVisibility(View.VISIBLE);
                            binding.chnPickItem3.setVisibility(View.VISIBLE);
                            binding.chnPickItem4.setVisibility(View.VISIBLE);
                        }

                        // Every pick is read, but only indices 0 to 3 are stored and bound; with
                        // six picks, the picks at indices 4 and 5 are read and then dropped.
                        for (int i = 0; i < channelPickItems.size(); i++) {
                            // Null strings from the source become empty strings before the copy is
                            // built, so bound text fields get no null from here.
                            String thumnail = channelPickItems.get(i).getThumbnailPath() != null ? channelPickItems.get(i).getThumbnailPath() : "";
                            String siriesnm = channelPickItems.get(i).getSiriesNm() != null ? channelPickItems.get(i).getSiriesNm() : "";
                            int contentno = channelPickItems.get(i).getContentNo();
                            String title = channelPickItems.get(i).getContentTitle() != null ? channelPickItems.get(i).getContentTitle() : "";
                            String runningTime = channelPickItems.get(i).getRunningTime() != null ? channelPickItems.get(i).getRunningTime() : "";


                            // Each copy goes both to its field, which the click handler reads, and
                            // to the binding, which supplies the layout.
                            if (i == 0) {
                                pickItem1 = new ChannelPick(thumnail, siriesnm, contentno, title, runningTime);
                                binding.setItem1(pickItem1);
                            } else if (i == 1) {
                                pickItem2 = new ChannelPick(thumnail, siriesnm, contentno, title, runningTime);
                                binding.setItem2(pickItem2);
                            } else if (i == 2) {
                                pickItem3 = new ChannelPick(thumnail, siriesnm, contentno, title, runningTime);
                                binding.setItem3(pickItem3);
                            } else if (i == 3) {
                                pickItem4 = new ChannelPick(thumnail, siriesnm, contentno, title, runningTime);
                                binding.setItem4(pickItem4);
                            }
                        }
                    } else {
                        // 2개 이하일 경우 1줄 나열
                        binding.chnPickArea1.setVisibility(View.VISIBLE);
                        binding.chnPickArea2.setVisibility(View.GONE);

                        // Item 2 is shown only with two picks. Unused items are INVISIBLE, keeping the first row's spacing.
                        binding.chnPickItem1.setVisibility(View.VISIBLE);
                        binding.chnPickItem2.setVisibility(channelPickItems.size() == 2 ? View.VISIBLE : View.INVISIBLE);
                        binding.chnPickItem3.setVisibility(View.INVISIBLE);
                        binding.chnPickItem4.setVisibility(View.INVISIBLE);

                        // Here the list holds one or two picks, so only pickItem1 and pickItem2
                        // are set, and pickItem3 and pickItem4 stay null.
                        for (int i = 0; i < channelPickItems.size(); i++) {
                            String thumnail = channelPickItems.get(i).getThumbnailPath() != null ? channelPickItems.get(i).getThumbnailPath() : "";
                            String siriesnm = channelPickItems.get(i).getSiriesNm() != null ? channelPickItems.get(i).getSiriesNm() : "";
                            int contentno = channelPickItems.get(i).getContentNo();
                            String title = channelPickItems.get(i).getContentTitle() != null ? channelPickItems.get(i).getContentTitle() : "";
                            String runningTime = channelPickItems.get(i).getRunningTime() != null ? channelPickItems.get(i).getRunningTime() : "";


                            if (i == 0) {
                                pickItem1 = new ChannelPick(thumnail, siriesnm, contentno, title, runningTime);
                                binding.setItem1(pickItem1);
                            } else if (i == 1) {
                                pickItem2 = new ChannelPick(thumnail, siriesnm, contentno, title, runningTime);
                                binding.setItem2(pickItem2);
                            } else if (i == 2) {
                                pickItem3 = new ChannelPick(thumnail, siriesnm, contentno, title, runningTime);
                                binding.setItem3(pickItem3);
                            } else if (i == 3) {
                                pickItem4 = new ChannelPick(thumnail, siriesnm, contentno, title, runningTime);
                                binding.setItem4(pickItem4);
                            }
                        }
                    }
                } else {
                    // An empty list, which is also what a failed holder read leaves, hides the
                    // whole section.
                    binding.chnPickArea1.setVisibility(View.GONE);
                    binding.chnPickArea2.setVisibility(View.GONE);
                }
            } else {
                binding.chnPickArea1.setVisibility(View.GONE);
                binding.chnPickArea2.setVisibility(View.GONE);
            }
        }
        catch (Exception e){
            SLog.e(e.toString());
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout this fragment inflates, which holds the two areas and four items used above.
        return R.layout.fragment_channel_pick;
    }
}
