/*
 * Shows the editor recommendation block. When the view is created, it reads a recommendation and
 * its product list from the shared MainDataHolder, binds them to the data-binding layout, and
 * keeps copies of up to three products in fields. The click methods later read those fields to
 * build a relative web path, open it with CommonUtils.startSubWebView using the tag "home", and
 * then send an analytics event. The click handlers rely on onViewCreated having run first; before
 * that, editorRecom and the product fields are null. Most steps sit in their own try/catch that
 * only logs, so one failure does not stop the next step or reach the caller.
 */
package com.alvobex.handset.editorrecom.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.binding2.EditorRecommendBinding;
import com.alvobex.handset.dto.EditorProduct;
import com.alvobex.handset.dto.EditorRecom;
import com.alvobex.handset.selection.MainDataHolder;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EditorRecomFragment extends BaseDataBindingFragment<EditorRecommendBinding> {

    /**
     * Recommendation read from MainDataHolder in onViewCreated. It stays null when the holder has
     * none, which hides the image and leaves the click handlers building empty paths.
     */
    private EditorRecom editorRecom;
    /**
     * Starts as an empty ArrayList, so a null list from the holder still reads as empty here.
     */
    private List<EditorProduct> editorProductList;
    /**
     * Copies of list positions 0, 1 and 2, built with null fields replaced by empty strings. Each
     * stays null when the list is too short to reach its position.
     */
    private EditorProduct product1;
    private EditorProduct product2;
    private EditorProduct product3;


    /**
     * Sets an empty argument Bundle. No data goes through arguments because everything is read
     * from MainDataHolder once the view exists.
     */
    public static EditorRecomFragment newInstance() {
        EditorRecomFragment fragment = new EditorRecomFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens the content detail page, with the series name as category. For example, content number
     * 57 gives /renew/content/contentDetail.do?contentNo=57. With a null editorRecom the web view
     * still opens with an empty path and category, and getContentTitle below then throws; the
     * inner catch only logs it.
     */
    public void clickContents(View view) {

        try {
            String strUrl = "";
            String categoryName = "";

            if (editorRecom != null) {
                strUrl = "/renew/content/contentDetail.do?contentNo="
                        + editorRecom.getContentNo();

                categoryName = (editorRecom != null && editorRecom.getSeriesNm() != null)? editorRecom.getSeriesNm() : "";
            }
            CommonUtils.startSubWebView(context, strUrl,categoryName, "home" );

            // Google 분석
            try {
                // Analytics has its own try, so a failure here is logged on its own and the web
                // view call above has already run.
                GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                String contentTitle = editorRecom.getContentTitle();
                googleAnalyticsHelper.sendEvent("메인", "APP_MAIN", "에디터 추천 상세 보기", contentTitle);
            }catch(Exception e){
                SLog.e(e.toString());
            }
        }catch(Exception e){
            SLog.e(e.toString());
        }
    }

    /**
     * Dispatches on the clicked view's id to one of three product slots. The branches differ only
     * in the product field they read and the label prefix 1_, 2_ or 3_.
     */
    public void clickProductItem(View view) {

        switch(view.getId()) {

            case R.id.edtitor_rec_prdt_item1:

                try{

                    // A missing product or product code gives an empty path instead of an
                    // exception. For code A100 the path is
                    // /renew/product/productDetailNew.do?index=A100.
                    String strUrl = product1 != null && product1.getProductCd()!= null ? "/renew/product/productDetailNew.do?index="
                            + product1.getProductCd() : "";

                    CommonUtils.startSubWebView(context, strUrl,"제품", "home" );

                    // Google 분석
                    try {
                        // Google Analytics
                        JSONObject jdata=new JSONObject();
                        // Brand, name, category code and apYn are sent as extra event data under
                        // fixed dimension keys. If product1 is null, the first put throws after
                        // the web view has opened, and the inner catch logs it.
                        jdata.put("dimension44", product1.getBrandNm());
                        jdata.put("dimension43", product1.getProductNm());
                        jdata.put("dimension45", product1.getCategoryCd());
                        jdata.put("dimension47", product1.getApYn());

                        GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                        // The label is the slot number followed by the content title, for example
                        // 1_Spring picks. A null editorRecom throws here and is only logged.
                        googleAnalyticsHelper.sendEvent("메인", "제품", "제품보기 클릭", "1_" + editorRecom.getContentTitle(), jdata);
                    }catch(Exception e){
                        SLog.e(e.toString());
                    }
                }catch(Exception e){
                    SLog.e(e.toString());
                }

                break;

            // Same flow as the first slot, using product2 and label prefix 2_.
            case R.id.edtitor_rec_prdt_item2:

                try{

                    String strUrl = product2 != null && product2.getProductCd()!= null ? "/renew/product/productDetailNew.do?index="
                            + product2.getProductCd() : "";

                    CommonUtils.startSubWebView(context, strUrl,"제품", "home" );

                    // Google 분석
                    try {
                        // Google Analytics
                        JSONObject jdata=new JSONObject();
                        jdata.put("dimension44",  product2.getBrandNm());
                        jdata.put("dimension43", product2.getProductNm());
                        jdata.put("dimension45", product2.getCategoryCd());
                        jdata.put("dimension47", product2.getApYn());

                        GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                        googleAnalyticsHelper.sendEvent("메인", "제품", "제품보기 클릭", "2_" + editorRecom.getContentTitle(), jdata);
                    }catch(Exception e){
                        SLog.e(e.toString());
                    }
                }catch(Exception e){
                    SLog.e(e.toString());
                }
                break;

            // Same flow as the first slot, using product3 and label prefix 3_.
            case R.id.edtitor_rec_prdt_item3:

                try{

                    String strUrl = product3 != null && product3.getProductCd()!= null ? "/renew/product/productDetailNew.do?index="
                            + product3.getProductCd() : "";

                    CommonUtils.startSubWebView(context, strUrl,"제품", "home" );

                    // Google 분석
                    try {
                        // Google Analytics
                        JSONObject jdata=new JSONObject();
                        jdata.put("dimension44", product3.getBrandNm());
                        jdata.put("dimension43", product3.getProductNm());
                        jdata.put("dimension45", product3.getCategoryCd());
                        jdata.put("dimension47", product3.getApYn());

                        GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                        googleAnalyticsHelper.sendEvent("메인", "제품", "제품보기 클릭", "3_" + editorRecom.getContentTitle(), jdata);
                    }catch(Exception e){
                        SLog.e(e.toString());
                    }
                }catch(Exception e){
                    SLog.e(e.toString());
                }
                break;

        }
    }


    /**
     * Opens the series detail page. The path is built only when editorRecom and its series code
     * both exist; for example, series S12 gives /renew/content/seriesDetail.do?series=S12.
     * Otherwise the web view gets an empty path and category.
     */
    public void clickTitle(View view) {

        try {
            String strUrl = "";
            String categoryName = "";

            if (editorRecom != null && editorRecom.getSeriesCd() != null) {
                strUrl = "/renew/content/seriesDetail.do?series="
                        + editorRecom.getSeriesCd();

                categoryName = (editorRecom != null && editorRecom.getSeriesNm() != null)? editorRecom.getSeriesNm() : "";
            }

            CommonUtils.startSubWebView(context, strUrl,categoryName, "home" );

            // Google 분석
            try {
                GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                // Label and action are fixed strings, so this event does not read editorRecom and
                // is sent even when it is null.
                String contentTitle = "에디터추천 더보기";
                String gaAction = "에디터 추천 더보기";
                googleAnalyticsHelper.sendEvent("메인", "APP_MAIN", gaAction, contentTitle);
            }catch(Exception e){
                SLog.e(e.toString());
            }
        }catch(Exception e){
            SLog.e(e.toString());
        }
    }

    /**
     * Adds nothing to the base class behaviour.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // binding is used right after this call, so it must already be available at this point.
        super.onViewCreated(view, savedInstanceState);

        binding.setFragment(this);

        // Resetting on each view creation means a recreated view never keeps products from an
        // earlier list.
        editorRecom = null;
        editorProductList = new ArrayList<>();
        product1 = null;
        product2 = null;
        product3 = null;

        try{
            // Recommendation and product list are read in separate tries, so a failure on one
            // still lets the other load. A null result keeps the defaults set above.
            if(MainDataHolder.getInstance().getMainDataObject().getEditorRecom() != null) {
                editorRecom = MainDataHolder.getInstance().getMainDataObject().getEditorRecom();
            }
        }catch(Exception e){
            SLog.e(e.toString());
        }

        try{
            if(MainDataHolder.getInstance().getMainDataObject().getEditorProductList() != null){
                editorProductList = MainDataHolder.getInstance().getMainDataObject().getEditorProductList();
            }
        }catch(Exception e){
            SLog.e(e.toString());
        }

        try{
            if(editorRecom != null){
                // The image block is shown only when there is a recommendation to bind. Otherwise
                // it is GONE and takes no space.
                binding.editorRecImg.setVisibility(View.VISIBLE);
                binding.setData(editorRecom);
            }else{
                binding.editorRecImg.setVisibility(View.GONE);
            }
        }catch(Exception e){
            SLog.e(e.toString());
        }

        try{
            if(editorProductList != null){

                // An empty or null list hides the whole product row through the two else branches
                // below.
                if(editorProductList.size() > 0){
                    binding.editorRecPrdt.setVisibility(View.VISIBLE);
                    if(editorProductList.size() == 1 ){
                        binding.editorRecPrdtItem1.setVisibility(View.VISIBLE);
                        // Unused slots are INVISIBLE, not GONE, so they keep their space and the
                        // filled slots stay where they are. For example, two products show slots 1
                        // and 2 and leave slot 3 blank.
                        binding.editorRecPrdtItem2.setVisibility(View.INVISIBLE);
                        binding.editorRecPrdtItem3.setVisibility(View.INVISIBLE);
                    }else if(editorProductList.size() == 2){
                        binding.editorRecPrdtItem1.setVisibility(View.VISIBLE);
                        binding.editorRecPrdtItem2.setVisibility(View.VISIBLE);
                        binding.editorRecPrdtItem3.setVisibility(View.INVISIBLE);
                    }else if(editorProductList.size() >= 3){
                        binding.editorRecPrdtItem1.setVisibility(View.VISIBLE);
                        binding.editorRecPrdtItem2.setVisibility(View.VISIBLE);
                        binding.editorRecPrdtItem3.setVisibility(View.VISIBLE);
                    }

                    // Walks the whole list but stores only positions 0 to 2. A list of five fills
                    // three slots and ignores the rest.
                    for(int i=0; i<editorProductList.size(); i++){

                        String productCd = "";
                        String thumbnailPath = "";
                        String brandNm = "";
                        String brandCd = "";
                        String productNm = "";
                        String apYn ="";
                        String categoryCd = "";

                        // Each null field becomes an empty string first, so every copy is
                        // constructed with no null string arguments.
                        productCd = editorProductList.get(i).getProductCd() != null ? editorProductList.get(i).getProductCd() : "";
                        thumbnailPath = editorProductList.get(i).getThumbnailPath() != null ? editorProductList.get(i).getThumbnailPath() : "";
                        brandNm = editorProductList.get(i).getBrandNm() != null ? editorProductList.get(i).getBrandNm() : "";
                        brandCd = editorProductList.get(i).getBrandCd() != null ? editorProductList.get(i).getBrandCd() : "";
                        productNm = editorProductList.get(i).getProductNm() != null ? editorProductList.get(i).getProductNm() : "";
                        apYn = editorProductList.get(i).getApYn() != null ? editorProductList.get(i).getApYn() : "";
                        categoryCd = editorProductList.get(i).getCategoryCd() != null ? editorProductList.get(i).getCategoryCd() : "";

                        if(i == 0){
                            product1 = new EditorProduct(productCd, thumbnailPath, brandNm, brandCd, productNm, apYn, categoryCd);
                            binding.setItem1(product1);
                        }else if(i == 1){
                            product2 = new EditorProduct(productCd, thumbnailPath, brandNm, brandCd, productNm, apYn, categoryCd);
                            binding.setItem2(product2);
                        }else if(i == 2){
                            product3 = new EditorProduct(productCd, thumbnailPath, brandNm, brandCd, productNm, apYn, categoryCd);
                            binding.setItem3(product3);
                        }
                    }

                }else
                    binding.editorRecPrdt.setVisibility(View.GONE);
            }else
                binding.editorRecPrdt.setVisibility(View.GONE);
        }catch(Exception e){
            SLog.e(e.toString());
        }
    }

    /**
     * Layout resource id that this fragment reports to its base class.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_editor_recom;
    }
}
