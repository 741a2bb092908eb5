/*
 * Contract a search screen can use to read the current keyword and open category or brand-store
 * screens.
 */
package com.alvobex.handset.classes.search;

public interface SearchBridge {
    String getSearchKeyword();

    void moveCategory(String categoryId, String categoryName, String subCategoryId, String subCategoryName);

    void moveBrandStore(String storeId, String storeName);
}
