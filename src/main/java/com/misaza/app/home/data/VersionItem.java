/*
 * Describes a versioned banner entry for XBanner with a URL, label, type, level, count, sort
 * position, time window and status. The constructor sets all ten fields, setters allow later
 * edits, and isActive is the only reader of status.
 */
package com.misaza.app.home.data;

public class VersionItem extends com.stx.xhb.androidx.entity.SimpleBannerInfo {
    private String url;
    private String remark;
    private int level;
    private int count;
    private int type;
    /**
     * Times are stored as given; nothing here compares them with the clock or checks that start
     * precedes end.
     */
    private long endTime;
    private long startTime;
    private String label;

    private int status;

    private int sort;

    /**
     * The argument order differs from the field order: label, type, url, status, startTime,
     * endTime, sort, remark, count, level. Swapping two ints or the two longs compiles silently.
     */
    public VersionItem(String label, int type, String url, int status, long startTime, long endTime, int sort, String remark, int count, int level) {
        super();
        this.label = label;
        this.type = type;
        this.url = url;
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sort = sort;
        this.remark = remark;
        this.count = count;
        this.level = level;
    }

    /**
     * Only status 1 counts as active; 0, 2 or negatives all give false.
     */
    public boolean isActive() {
        return status == 1;

    }


    /**
     * Returning null gives these banners no caption text.
     */
    @Override
    public String getXBannerTitle() {
        return null;
    }

    public String getUrl() {
        return url;
    }

    public String getRemark() {
        return remark;
    }

    public int getLevel() {
        return level;
    }

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }

    public int getSort() {
        return sort;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getLabel() {
        return label;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
