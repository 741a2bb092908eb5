/*
 * Holds one product's image path, name, brand and product code as mutable strings. ProductAdapter
 * passes the whole object to the row layout's item variable, and the layout reads these getters. A
 * setter change shows only after the adapter binds the row again.
 */
package com.alvobex.handset.classes.main.community.viewing;

public class ProductItem {
    private String imagePath;
    private String name;
    private String brand;
    private String productCd;

    public ProductItem(String imagePath, String name, String brand, String productCd) {
        this.imagePath = imagePath;
        this.name = name;
        this.brand = brand;
        this.productCd = productCd;
    }


    public String getBrand() {
        return brand;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getName() {
        return name;
    }

    public String getProductCd() {
        return productCd;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }
}
