/*
 * Shows the first notice from the shared main data in a data-bound card, and opens that notice's
 * detail page in a sub web view when it is tapped. onViewCreated must run before clickNotice. It
 * registers this fragment on the binding as the click handler and fills the notice field, which
 * clickNotice then reads to build the detail URL. Any failure while reading the data or handling
 * the click is logged instead of thrown.
 */
package com.alvobex.handset.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.binding2.HomeNoticeBinding;
import com.alvobex.handset.dto.Notice;
import com.alvobex.handset.selection.MainDataHolder;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;

import java.util.List;

public class NoticeFragment extends BaseDataBindingFragment<HomeNoticeBinding> {
    public static NoticeFragment newInstance() {
        NoticeFragment fragment = new NoticeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copy of the first listed notice, or null when the list is missing, empty or unreadable; it
     * is reset on every view creation.
     */
    private Notice notice;
    /**
     * Appends the notice sequence to the detail path, so notiSeq 42 gives ...noticeSeq=42; with no
     * notice the parameter value is left empty. The analytics call has its own try, so a tracking
     * failure is logged without affecting the web view already started.
     */
    public void clickNotice(View v) {
        try {
            String url = "/renew/customer/notice/noticeDetail.do?noticeSeq=";
            if (notice != null) {
                url += notice.getNotiSeq();
            }

            CommonUtils.startSubWebView(context, url, "공지사항", "home");

            try {
                new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "메인 공지사항", "메인 공지사항");
            } catch (Exception e) {
                SLog.e(e.toString());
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

        binding.setFragment(this);

        notice = null;

        // Only element 0 is used; a null regDate or title becomes an empty string in the copy.
        try {
            if (MainDataHolder.getInstance().getMainDataObject().getNotiList() != null) {
                List<Notice> list = MainDataHolder.getInstance().getMainDataObject().getNotiList();
                if (list.size() > 0) {
                    String regDate = "";
                    if (list.get(0).getRegDate() != null) {
                        regDate = list.get(0).getRegDate();
                    }
                    String title = "";
                    if (list.get(0).getTitle() != null) {
                        title = list.get(0).getTitle();
                    }
                    int notiSeq = list.get(0).getNotiSeq();
                    notice = new Notice(regDate, title, notiSeq);
                }
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // Without a notice the binding keeps whatever its layout shows by default.
        if (notice != null) {
            binding.setData(notice);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice;
    }
}
