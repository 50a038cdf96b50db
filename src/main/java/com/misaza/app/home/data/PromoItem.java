/*
 * Holds one promotional banner entry for an XBanner carousel as plain mutable fields with getters
 * and setters: image URL, title, count, size, duration, description and sort order.
 */
package com.misaza.app.home.data;

public class PromoItem extends com.stx.xhb.androidx.entity.SimpleBannerInfo {

    /**
     * All fields start at null or 0 until their setter runs, because there is no constructor
     * setting them.
     */
    private String imageUrl;
    private String title;
    private int count;
    private int width;
    private int height;
    private int duration;

    private String desc;

    /**
     * Only stored here; nothing in this class orders items by it.
     */
    private int sortOrder;

    public int getWidth() {
        return width;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * XBanner reads its caption from the title field, so this and getTitle always return the same
     * value, null if it was never set.
     */
    @Override
    public String getXBannerTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public int getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
