package com.alvobex.handset.classes.search.model;

/**
 * One picture of the device gallery: its path, whether it is picked, and its pick order (0 = none).
 */
public class GalleryItem {
    private String galleryImage;
    private boolean imageSelected;
    private int selected_index;

    public GalleryItem(String galleryImage) {
        this.galleryImage = galleryImage;
    }

    public String getGalleryImage() {
        return galleryImage;
    }

    public boolean isImageSelected() {
        return imageSelected;
    }

    public void setImageSelected(boolean imageSelected) {
        this.imageSelected = imageSelected;
    }

    public int getSelected_index() {
        return selected_index;
    }

    public void setSelected_index(int selected_index) {
        this.selected_index = selected_index;
    }
}
