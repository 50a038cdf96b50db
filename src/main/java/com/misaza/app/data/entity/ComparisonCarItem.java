/*
 * Holds one item for a car comparison view: header flag, background, name, id, rank link, jump
 * schema and two display flags, all reached through getters and setters.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;

public class ComparisonCarItem implements Serializable {
    /**
     * New items start as headers; callers must call setHeader(false) for ordinary rows.
     */
    private boolean isHeader = true;
    /**
     * Starts at -1 until setImgBackground stores another value.
     */
    private int imgBackground = -1;
    private String name;
    private String id;
    private String rankUrl; //参数排名

    /**
     * schema and schemaValue are public and also have accessors, so direct field writes and
     * setters change the same value.
     */
    public String schema;
    public String schemaValue;
    private String rowTitle; //单行标题

    public String getSchemaValue() {
        return schemaValue;
    }

    public void setSchemaValue(String schemaValue) {
        this.schemaValue = schemaValue;
    }

    public String getRowTitle() {
        return rowTitle;
    }

    public void setRowTitle(String rowTitle) {
        this.rowTitle = rowTitle;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    /**
     * isColor and isSame default to false; their accessors are named isColor/setColor and
     * isSame/setSame rather than get/set.
     */
    private boolean isColor; //当前行整行染色显示
    private boolean isSame; //与左列数据一致边框同色显示

    public boolean isSame() {
        return isSame;
    }

    public void setSame(boolean same) {
        isSame = same;
    }

    public String getRankUrl() {
        return rankUrl;
    }

    public void setRankUrl(String rankUrl) {
        this.rankUrl = rankUrl;
    }


    public boolean isColor() {
        return isColor;
    }

    public void setColor(boolean color) {
        isColor = color;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public int getImgBackground() {
        return imgBackground;
    }

    public void setImgBackground(int imgBackground) {
        this.imgBackground = imgBackground;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
