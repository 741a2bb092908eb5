/*
 * Public mutable holder for one TB_VIEWING_PRODUCT row, mapped by ViewingProductDaoImpl.
 */
package com.alvobex.handset.db.bak.viewing;

public class ViewingProduct {
    public int mSeq;
    public String mBakId;
    public String mProductName;
    public String mProductBrand;
    public String mProductImage;
    public String mProductCode;
}
