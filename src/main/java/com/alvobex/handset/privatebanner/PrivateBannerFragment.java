/*
 * Shows the first private banner from the shared main data and, when it is tapped, follows its app
 * link and sends an analytics event carrying the banner title. onViewCreated binds this fragment
 * as the click handler and builds a null-free copy of the first banner in the banner field.
 * clickPrvBanner reads that field and falls back to empty strings for every link argument when it
 * is null. Read and click failures are logged, not thrown.
 */
package com.alvobex.handset.privatebanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.binding2.PreviewBinding;
import com.alvobex.handset.dto.PrivateBanner;
import com.alvobex.handset.selection.MainDataHolder;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.SLog;

import java.util.ArrayList;
import java.util.List;

public class PrivateBannerFragment extends BaseDataBindingFragment<PreviewBinding> {
    public static PrivateBannerFragment newInstance() {
        PrivateBannerFragment fragment = new PrivateBannerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Normalised copy of the first entry, or null when there is none; clickPrvBanner reads it.
     */
    private PrivateBanner banner;
    /**
     * Starts as an empty list on each view creation, so the size check below works even when the
     * holder returns null or throws.
     */
    private List<PrivateBanner> banners;

    public void clickTitle(View v) {

    }

    /**
     * Builds the three link arguments from the banner, each defaulting to an empty string.
     * linkPathKind is passed as text, so a kind of 3 becomes "3". The analytics label is 1_
     * followed by the title, for example 1_Sale, and a tracking failure is logged without
     * affecting the link already opened.
     */
    public void clickPrvBanner(View v) {
        try {
            String linkPathKind = "";
            String linkUrl = "";
            String title = "";

            // A missing banner and a failing getter both leave the kind as an empty string.
            try {
                if (banner == null) {
                    linkPathKind = "";
                } else {
                    linkPathKind = Integer.toString(banner.getLinkPathKind());
                }
            } catch (Exception e) {
                linkPathKind = "";
                SLog.e(e.toString());
            }

            if (banner != null && banner.getLinkUrl() != null) {
                linkUrl = banner.getLinkUrl();
            } else {
                linkUrl = "";
            }

            if (banner != null && banner.getTitle() != null) {
                title = banner.getTitle();
            } else {
                title = "";
            }

            AppUtils.moveAppLink(context, linkPathKind, linkUrl, title, "");
            try {
                new GoogleAnalyticsHelper(context).sendEvent("메인", "APP_MAIN", "뷰티포인트 전용샵", "1_" + title);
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

        banner = null;
        banners = new ArrayList<>();

        try {
            if (MainDataHolder.getInstance().getMainDataObject().getBeautyPrivateBannerList() != null) {
                banners = MainDataHolder.getInstance().getMainDataObject().getBeautyPrivateBannerList();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // Copies the first banner field by field, turning a null image URL, link URL or title into
        // an empty string; the int kind and number are copied as they are.
        try {
            if (banners.size() > 0) {
                String imgFileUrl = "";
                if (banners.get(0).getImgFileUrl() != null) {
                    imgFileUrl = banners.get(0).getImgFileUrl();
                }
                int linkPathKind = banners.get(0).getLinkPathKind();
                String linkUrl = "";
                if (banners.get(0).getLinkUrl() != null) {
                    linkUrl = banners.get(0).getLinkUrl();
                }
                int bannerNo = banners.get(0).getBannerNo();
                String title = "";
                if (banners.get(0).getTitle() != null) {
                    title = banners.get(0).getTitle();
                }
                banner = new PrivateBanner(imgFileUrl, linkPathKind, linkUrl, bannerNo, title);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // Without a banner the binding keeps its layout defaults.
        if (banner != null) {
            binding.setData(banner);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_beauty_prv_banner;
    }
}
