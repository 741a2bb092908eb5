/*
 * Shows the top three weekly best products of one category. onViewCreated reads the category code
 * and page number from the arguments and takes the full weekly best list from MainDataHolder. It
 * keeps that category's entries, then keeps those whose rank equals their 1-based position in the
 * filtered list. It switches between the product view and the no-data view and copies the first
 * three kept entries into item1 to item3, which the binding displays. clickProductItem reads those
 * same fields to open the tapped slot's detail page and send an analytics event labelled with the
 * page number.
 */
package com.alvobex.handset.weekbest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.binding2.WeekBestProductBinding;
import com.alvobex.handset.dto.ProductItem;
import com.alvobex.handset.selection.MainDataHolder;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WeekBestProductFragment extends BaseDataBindingFragment<WeekBestProductBinding> {

    /**
     * Category code from the arguments; only products whose category code equals it are shown.
     */
    private String categoryCd;
    /**
     * 1-based tab position as text, set by WeekBestCategoryFragment and sent as the event label on
     * every product click.
     */
    private String page;
    private List<ProductItem> productBestList;
    /**
     * Entries of productBestList matching categoryCd, in their original order.
     */
    private List<ProductItem> categoryProducts;
    /**
     * Entries of categoryProducts whose rank matches their position; only the first three become
     * item1 to item3.
     */
    private List<ProductItem> rankedProducts;
    /**
     * Bound to the three slots; reset to null in onViewCreated and left null for slots without a
     * product.
     */
    private ProductItem item1;
    private ProductItem item2;
    private ProductItem item3;

    public WeekBestProductFragment() {
    }

    public static WeekBestProductFragment newInstance(String categoryCd, String page, String categoryNm) {
        WeekBestProductFragment fragment = new WeekBestProductFragment();
        Bundle args = new Bundle();
        args.putString("categoryCd", categoryCd);
        args.putString("page", page);
        args.putString("categoryNm", categoryNm);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each case opens the detail page of the tapped slot and sends an event with the product's
     * brand, name, category code and apYn as custom dimensions. If the slot's item or its product
     * code is null, path stays empty and the web view is still started with it. A null item then
     * makes building the event throw; the inner catch logs this, so no event is sent.
     */
    public void clickProductItem(View v) {
        switch (v.getId()) {
            case R.id.week_best_prdt_item_1:
                try {
                    String path = "";
                    // 제품 상세
                    if (item1 != null && item1.getProductCd() != null) {
                        path = "/renew/product/productDetailNew.do?index=" + item1.getProductCd();
                    }
                    CommonUtils.startSubWebView(context, path, "제품", "home");
                    try {
                        // JSONObject.put with a null value removes the key, so a null getter
                        // result leaves that dimension out of the event.
                        JSONObject jObject = new JSONObject();
                        jObject.put("dimension44", item1.getBrandNm());
                        jObject.put("dimension43", item1.getProductNm());
                        jObject.put("dimension45", item1.getCategoryCd());
                        jObject.put("dimension47", item1.getApYn());
                        new GoogleAnalyticsHelper(context)
                                .sendEvent("메인","제품", "제품보기 클릭", page, jObject);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            // Same steps as the first slot, using item2.
            case R.id.week_best_prdt_item_2:
                try {
                    String path = "";

                    // 제품 상세
                    if (item2 != null && item2.getProductCd() != null) {
                        path = "/renew/product/productDetailNew.do?index=" + item2.getProductCd();
                    }

                    CommonUtils.startSubWebView(context, path, "제품", "home");

                    try {
                        JSONObject jObject = new JSONObject();
                        jObject.put("dimension44", item2.getBrandNm());
                        jObject.put("dimension43", item2.getProductNm());
                        jObject.put("dimension45", item2.getCategoryCd());
                        jObject.put("dimension47", item2.getApYn());
                        new GoogleAnalyticsHelper(context)
                                .sendEvent("메인","제품", "제품보기 클릭", page, jObject);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            // Same steps as the first slot, using item3.
            case R.id.week_best_prdt_item_3:
                try {
                    String path = "";

                    // 제품 상세
                    if (item3 != null && item3.getProductCd() != null) {
                        path = "/renew/product/productDetailNew.do?index=" + item3.getProductCd();
                    }
                    CommonUtils.startSubWebView(context, path, "제품", "home");

                    try {
                        JSONObject jObject = new JSONObject();
                        jObject.put("dimension44", item3.getBrandNm());
                        jObject.put("dimension43", item3.getProductNm());
                        jObject.put("dimension45", item3.getCategoryCd());
                        jObject.put("dimension47", item3.getApYn());
                        new GoogleAnalyticsHelper(context)
                                .sendEvent("메인","제품", "제품보기 클릭", page, jObject);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setFragment(this);

        // Reset on every view creation: the lists are filled by appending, so a recreated view
        // would otherwise add the same products again after the old ones.
        productBestList = new ArrayList<>();
        categoryProducts = new ArrayList<>();
        rankedProducts = new ArrayList<>();
        item1 = null;
        item2 = null;
        item3 = null;

        // A non-null default keeps the equals call in the filter safe if reading the arguments
        // throws. A null stored under "categoryCd" still replaces it; the filter then throws, and
        // its catch leaves categoryProducts empty.
        categoryCd = "";

        // 카테고리 받아오기
        try {
            categoryCd = getArguments().getString("categoryCd");
            page = getArguments().getString("page");
            getArguments().getString("categoryNm");
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // 주간 Best 제품 종합 Data
        try {
            productBestList = MainDataHolder.getInstance().getMainDataObject().getProductBestList();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // 주간 Best 제품이 있는지 확인
        try {
            if (productBestList != null && productBestList.size() > 0) {
                // 주간Best 제품을 카테고리 별로 List에 담기
                for (int i = 0; i < productBestList.size(); i++) {
                    // Because equals is called on categoryCd, products with a null category code
                    // never match.
                    if (categoryCd.equals(productBestList.get(i).getCategoryCd())) {
                        // Adding at the current size appends, which keeps the order of
                        // productBestList.
                        categoryProducts.add(categoryProducts.size(), productBestList.get(i));
                    }
                }
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // 주간 Best 제품이 있는지 확인
        try {
            if (categoryProducts != null && categoryProducts.size() > 0) {
                // 주간Best 순위대로 List에 담기.
                for (int i = 0; i < categoryProducts.size(); i++) {
                    // Keeps an entry only when its rank equals its index plus one, and the check
                    // runs at every index without stopping. Ranks 1, 3, 3 keep the first and third
                    // entries (1 at index 0, 3 at index 2). Ranks 2, 1 keep nothing, which leads
                    // to the no-data view.
                    if ((i + 1) == categoryProducts.get(i).getRnk()) {
                        rankedProducts.add(rankedProducts.size(), categoryProducts.get(i));
                    }
                }
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            // An empty rankedProducts shows the no-data view. Unused slots become INVISIBLE rather
            // than GONE, so they keep their space and the filled slots stay in place; three or
            // more entries show all three slots.
            if (rankedProducts != null && rankedProducts.size() > 0) {
                binding.weekBestPrdtPage.setVisibility(View.VISIBLE);
                binding.weekBestPrdtPageNoData.setVisibility(View.GONE);
                if (rankedProducts.size() == 1) {
                    binding.weekBestPrdtItem1.setVisibility(View.VISIBLE);
                    binding.weekBestPrdtItem2.setVisibility(View.INVISIBLE);
                    binding.weekBestPrdtItem3.setVisibility(View.INVISIBLE);
                } else if (rankedProducts.size() == 2) {
                    binding.weekBestPrdtItem1.setVisibility(View.VISIBLE);
                    binding.weekBestPrdtItem2.setVisibility(View.VISIBLE);
                    binding.weekBestPrdtItem3.setVisibility(View.INVISIBLE);
                } else if (rankedProducts.size() >= 3) {
                    binding.weekBestPrdtItem1.setVisibility(View.VISIBLE);
                    binding.weekBestPrdtItem2.setVisibility(View.VISIBLE);
                    binding.weekBestPrdtItem3.setVisibility(View.VISIBLE);
                }
            } else {
                binding.weekBestPrdtPage.setVisibility(View.GONE);
                binding.weekBestPrdtPageNoData.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        //주간 Best 제품 item 셋팅
        try {
            // Copies each entry with null strings replaced by empty strings before binding. The
            // local categoryCd shadows the field, so the field used for filtering is left
            // unchanged.
            for (int i = 0; i < rankedProducts.size(); i++) {
                String productCd              = "";
                String imgUrl                 = "";
                String brandNm                = "";
                String brandCd                = "";
                String productNm              = "";
                int    rnk                    = 0;
                String categoryCd             = "";
                String apYn                   = "";
                if (rankedProducts.get(i).getProductCd() != null) {
                    productCd = rankedProducts.get(i).getProductCd();
                }

                if (rankedProducts.get(i).getThumbnailPath() != null) {
                    imgUrl = rankedProducts.get(i).getThumbnailPath();
                }

                if (rankedProducts.get(i).getBrandNm() != null) {
                    brandNm = rankedProducts.get(i).getBrandNm();
                }

                if (rankedProducts.get(i).getBrandCd() != null) {
                    brandCd = rankedProducts.get(i).getBrandCd();
                }

                if (rankedProducts.get(i).getProductNm() != null) {
                    productNm = rankedProducts.get(i).getProductNm();
                }

                rnk = rankedProducts.get(i).getRnk();

                if (rankedProducts.get(i).getCategoryCd() != null) {
                    categoryCd = rankedProducts.get(i).getCategoryCd();
                }

                if (rankedProducts.get(i).getApYn() != null) {
                    apYn = rankedProducts.get(i).getApYn();
                }

                // Only indices 0 to 2 are bound; entries after the third are read but not shown.
                if (i == 0) { // item1
                    item1 = new ProductItem(productCd, imgUrl, brandNm, brandCd, productNm, rnk, categoryCd, apYn);
                    binding.setItem1(item1);
                } else if (i == 1) { // item2
                    item2 = new ProductItem(productCd, imgUrl, brandNm, brandCd, productNm, rnk, categoryCd, apYn);
                    binding.setItem2(item2);
                } else if (i == 2) { // item3
                    item3 = new ProductItem(productCd, imgUrl, brandNm, brandCd, productNm, rnk, categoryCd, apYn);
                    binding.setItem3(item3);
                }
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_week_best_prdt_page;
    }
}
