/*
 * Holds typed references to every view of the activity_beauty_room_detail layout, plus three
 * binding variables: an image string, a room detail record and the owning activity. Callers get an
 * instance from one of the static inflate or bind methods, which pass the layout resource to
 * ViewDataBinding. A concrete subclass supplies the views through the protected constructor and
 * implements the three abstract setters. The getters only read back the protected fields, so each
 * returns null until something outside this class assigns it.
 */
package com.alvobex.handset.binding2;

import com.alvobex.handset.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.beauty.response.RoomDetailResult;
import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomDetailActivity;
import com.alvobex.handset.utils.BtRoomNestedScrollView;
import com.alvobex.handset.utils.BtRoomWebView;
import com.alvobex.handset.utils.RefreshLayoutExIntercepter;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Every view field is public and final, so any holder of the binding can reach a view of the
 * screen directly, but no view can be replaced after construction.
 */
public abstract class BeautyRoomDetailBinding extends ViewDataBinding {
    public final ImageView brDetailAnimImg;
    public final ConstraintLayout brDetailAnimImgArea;
    public final AppBarLayout brDetailAppbarArea;
    public final ConstraintLayout brDetailArea;
    public final View brDetailAreaBg;
    public final ConstraintLayout brDetailBack;
    public final ConstraintLayout brDetailHome;
    public final ImageView brDetailImg;
    public final ConstraintLayout brDetailImgArea;
    public final View brDetailImgDim;
    public final ConstraintLayout brDetailInfoArea;
    public final ImageView brDetailInfoCountIv;
    public final View brDetailInfoCountLine;
    public final ConstraintLayout brDetailInfoFunc;
    public final ConstraintLayout brDetailInfoGroup;
    public final TextView brDetailInfoTitle;
    public final TextView brDetailInfoTv;
    public final TextView brDetailInfoUserCount;
    public final TextView brDetailInfoWriteCount;
    public final ImageView brDetailInfoWriteCountIv;
    public final ConstraintLayout brDetailJoin;
    public final TextView brDetailJoinText;
    public final ImageView brDetailMasterBadge;
    public final ImageView brDetailMasterImg;
    public final ConstraintLayout brDetailMasterInfo;
    public final TextView brDetailMasterName;
    public final BtRoomNestedScrollView brDetailNsv;
    public final CoordinatorLayout brDetailRealArea;
    public final RefreshLayoutExIntercepter brDetailSwipe;
    public final ConstraintLayout brDetailTool;
    public final View brDetailToolLine;
    public final TextView brDetailToolbarTitle;
    public final BtRoomWebView brDetailWebview;
    public final ConstraintLayout brFuncArea;
    public final View brFuncAreaDim;
    public final View brFuncLine1;
    public final View brFuncLine2;
    public final TextView brFuncMember;
    public final TextView brFuncShare;
    public final TextView brFuncWithdrawal;
    public final ImageView btnBrDetailWrtie;
    public final Guideline guide1;
    public final Guideline guide2;
    public final Guideline guide3;
    /**
     * Read back by getDataImg; nothing in this class writes it, so it stays null unless a subclass
     * setter assigns it.
     */
    protected String mDataImg;
    /**
     * Room detail record returned by getData; like mDataImg it is only assigned outside this
     * class.
     */
    protected RoomDetailResult.RoomDetail mData;
    /**
     * Owning screen returned by getActivity, null until a subclass assigns it.
     */
    protected BeautyRoomDetailActivity mActivity;

    /**
     * Takes the component, root view and observable local field count for the superclass, then one
     * argument per view field in declaration order. Each argument is stored unchanged, so a null
     * passed for a view leaves that field null for the life of the binding.
     */
    protected BeautyRoomDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView brDetailAnimImg, ConstraintLayout brDetailAnimImgArea,
            AppBarLayout brDetailAppbarArea, ConstraintLayout brDetailArea, View brDetailAreaBg,
            ConstraintLayout brDetailBack, ConstraintLayout brDetailHome, ImageView brDetailImg,
            ConstraintLayout brDetailImgArea, View brDetailImgDim,
            ConstraintLayout brDetailInfoArea, ImageView brDetailInfoCountIv,
            View brDetailInfoCountLine, ConstraintLayout brDetailInfoFunc,
            ConstraintLayout brDetailInfoGroup, TextView brDetailInfoTitle,
            TextView brDetailInfoTv, TextView brDetailInfoUserCount,
            TextView brDetailInfoWriteCount, ImageView brDetailInfoWriteCountIv,
            ConstraintLayout brDetailJoin, TextView brDetailJoinText,
            ImageView brDetailMasterBadge, ImageView brDetailMasterImg,
            ConstraintLayout brDetailMasterInfo, TextView brDetailMasterName,
            BtRoomNestedScrollView brDetailNsv, CoordinatorLayout brDetailRealArea,
            RefreshLayoutExIntercepter brDetailSwipe, ConstraintLayout brDetailTool,
            View brDetailToolLine, TextView brDetailToolbarTitle,
            BtRoomWebView brDetailWebview, ConstraintLayout brFuncArea, View brFuncAreaDim,
            View brFuncLine1, View brFuncLine2, TextView brFuncMember, TextView brFuncShare,
            TextView brFuncWithdrawal, ImageView btnBrDetailWrtie, Guideline guide1,
            Guideline guide2, Guideline guide3) {
        // Java requires the superclass call before any field assignment; the local field count
        // tells ViewDataBinding how many observable fields it may track.
        super(_bindingComponent, _root, _localFieldCount);
        this.brDetailAnimImg = brDetailAnimImg;
        this.brDetailAnimImgArea = brDetailAnimImgArea;
        this.brDetailAppbarArea = brDetailAppbarArea;
        this.brDetailArea = brDetailArea;
        this.brDetailAreaBg = brDetailAreaBg;
        this.brDetailBack = brDetailBack;
        this.brDetailHome = brDetailHome;
        this.brDetailImg = brDetailImg;
        this.brDetailImgArea = brDetailImgArea;
        this.brDetailImgDim = brDetailImgDim;
        this.brDetailInfoArea = brDetailInfoArea;
        this.brDetailInfoCountIv = brDetailInfoCountIv;
        this.brDetailInfoCountLine = brDetailInfoCountLine;
        this.brDetailInfoFunc = brDetailInfoFunc;
        this.brDetailInfoGroup = brDetailInfoGroup;
        this.brDetailInfoTitle = brDetailInfoTitle;
        this.brDetailInfoTv = brDetailInfoTv;
        this.brDetailInfoUserCount = brDetailInfoUserCount;
        this.brDetailInfoWriteCount = brDetailInfoWriteCount;
        this.brDetailInfoWriteCountIv = brDetailInfoWriteCountIv;
        this.brDetailJoin = brDetailJoin;
        this.brDetailJoinText = brDetailJoinText;
        this.brDetailMasterBadge = brDetailMasterBadge;
        this.brDetailMasterImg = brDetailMasterImg;
        this.brDetailMasterInfo = brDetailMasterInfo;
        this.brDetailMasterName = brDetailMasterName;
        this.brDetailNsv = brDetailNsv;
        this.brDetailRealArea = brDetailRealArea;
        this.brDetailSwipe = brDetailSwipe;
        this.brDetailTool = brDetailTool;
        this.brDetailToolLine = brDetailToolLine;
        this.brDetailToolbarTitle = brDetailToolbarTitle;
        this.brDetailWebview = brDetailWebview;
        this.brFuncArea = brFuncArea;
        this.brFuncAreaDim = brFuncAreaDim;
        this.brFuncLine1 = brFuncLine1;
        this.brFuncLine2 = brFuncLine2;
        this.brFuncMember = brFuncMember;
        this.brFuncShare = brFuncShare;
        this.brFuncWithdrawal = brFuncWithdrawal;
        this.btnBrDetailWrtie = btnBrDetailWrtie;
        this.guide1 = guide1;
        this.guide2 = guide2;
        this.guide3 = guide3;
    }

    /**
     * Explicit-component form; when attachToRoot is false, root only supplies layout parameters,
     * as with LayoutInflater. The generic inflateInternal infers this class as its result type, so
     * no cast is written.
     */
    @Deprecated
    public static BeautyRoomDetailBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_beauty_room_detail, root, attachToRoot, component);
    }

    /**
     * Shortest form: passes the default component to the two-argument overload, so the returned
     * root view is detached and the caller must add it to a hierarchy.
     */
    public static BeautyRoomDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BeautyRoomDetailBinding inflate(LayoutInflater inflater,
            Object component) {
        // A null parent and false attach mean the inflated root comes back unattached, with no
        // parent layout parameters applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_beauty_room_detail, null, false, component);
    }

    public static BeautyRoomDetailBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and defers to the four-argument overload,
        // so both paths inflate the same layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one.
     */
    @Deprecated
    public static BeautyRoomDetailBinding bind(View view, Object component) {
        // The cast is needed because ViewDataBinding.bind returns the base binding type.
        return (BeautyRoomDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_beauty_room_detail);
    }

    public static BeautyRoomDetailBinding bind(View view) {
        // Default-component path for a view inflated elsewhere, such as by an activity's own
        // content view call.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract so the subclass decides how a new image value reaches the views; getDataImg only
     * reflects it if that implementation stores it in mDataImg.
     */
    public abstract void setDataImg(String dataImg);

    public String getDataImg() {
        return this.mDataImg;
    }

    /**
     * Subclass hook for the room record; getData returns mData whatever this setter does with the
     * argument.
     */
    public abstract void setData(RoomDetailResult.RoomDetail data);

    public RoomDetailResult.RoomDetail getData() {
        return this.mData;
    }

    /**
     * Subclass hook for the owning activity, paired with getActivity, which reads mActivity.
     */
    public abstract void setActivity(BeautyRoomDetailActivity activity);

    public BeautyRoomDetailActivity getActivity() {
        return this.mActivity;
    }
}
