/*
 * Plain data holder for one followed car style row. It has five nullable fields, a no-argument
 * constructor for empty instances, and a full constructor that the DAO uses when it reads a cursor
 * row.
 */
package com.misaza.app.db.model;

/**
 * A car style the user follows while signed out, keyed by the style id.
 * Entity of misaza2.db, table "COLLECT_CAR_STYLE_RECORD"; CollectCarStyleRecordDao reads and writes it.
 */
public class CollectCarStyleRecord {

    /**
     * Primary key. It is null before insert, in which case SQLite assigns the row id and the DAO
     * writes it back here.
     */
    private Long carStyleId;
    private String carStyleName;
    /**
     * Kept as text, so no number format or currency is checked or converted on save or load.
     */
    private String price;
    private String imageUrl;
    /**
     * Stored as text exactly as given, so ordering by this column compares strings, not parsed
     * times.
     */
    private String createTime;

    public CollectCarStyleRecord() {
    }

    public CollectCarStyleRecord(Long carStyleId, String carStyleName, String price, String imageUrl, String createTime) {
        this.carStyleId = carStyleId;
        this.carStyleName = carStyleName;
        this.price = price;
        this.imageUrl = imageUrl;
        this.createTime = createTime;
    }

    public Long getCarStyleId() {
        return carStyleId;
    }

    public void setCarStyleId(Long carStyleId) {
        this.carStyleId = carStyleId;
    }

    public String getCarStyleName() {
        return carStyleName;
    }

    public void setCarStyleName(String carStyleName) {
        this.carStyleName = carStyleName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
