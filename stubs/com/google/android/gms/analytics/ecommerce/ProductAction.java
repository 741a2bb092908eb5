// Stand-in for com.google.android.gms.analytics.ecommerce.ProductAction (Google Analytics for Android).
// Not the real SDK: the action ("detail", "click", ...) and its list name, written into a hit.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {

    private final String action;
    private String productActionList;

    public ProductAction(String action) {
        this.action = action;
    }

    public ProductAction setProductActionList(String list) {
        this.productActionList = list;
        return this;
    }

    public Map<String, String> build() {
        Map<String, String> out = new HashMap<>();
        out.put("&pa", action);
        if (productActionList != null) {
            out.put("&pal", productActionList);
        }
        return out;
    }
}
