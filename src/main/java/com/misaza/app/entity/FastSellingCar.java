/*
 * Holds one form entry as a serializable bean: several text fields, a string type, an option list,
 * a checked flag and two strings for chosen and entered text. Every accessor just reads or writes
 * its field with no validation, and toString prints all eight fields for logging. No equals or
 * hashCode is defined, so instances compare by identity.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 爱车卖车表单填写的参数
 */
public class FastSellingCar implements Serializable {

    /**
     * Fixed stream version; Java serialization checks it on read, so it must be changed by hand if
     * a field change breaks compatibility.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 文件的标题
     */
    private String title;
    /**
     * 排查史需要的字段
     */
    private String url;
    /**
     * 排查史需要的字段
     */
    private String key;
    /**
     * 排查史需要的字段
     */
    private ArrayList<String> list;
    /**
     * 用于判断是单选还是多选
     */
    private String type;
    /**
     * 记录是否选中
     */
    private boolean isChecked;
    /**
     * 记录多选的字符串
     */
    private String chooseStr;
    /**
     * 记录输入的字符串
     */
    private String inputStr;

    public String getChooseStr() {
        return chooseStr;
    }

    public String getInputStr() {
        return inputStr;
    }

    public String getKey() {
        return key;
    }

    public ArrayList<String> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Bean-style naming exposes this flag as property checked rather than isChecked to tools that
     * follow JavaBeans rules.
     */
    public void setChecked( boolean isChecked ) {
        this.isChecked = isChecked;
    }

    public void setChooseStr( String chooseStr ) {
        this.chooseStr = chooseStr;
    }

    public void setInputStr( String inputStr ) {
        this.inputStr = inputStr;
    }

    public void setKey( String key ) {
        this.key = key;
    }

    /**
     * Keeps the caller's list reference, so changes to that list after this call are visible
     * through getList and in toString.
     */
    public void setList( ArrayList<String> list ) {
        this.list = list;
    }

    public void setTitle( String title ) {
        this.title = title;
    }

    /**
     * No check is made here on which values type may hold.
     */
    public void setType( String type ) {
        this.type = type;
    }

    public void setUrl( String url ) {
        this.url = url;
    }

    /**
     * Null fields print as the text null; the list appears in ArrayList's own bracketed,
     * comma-separated format.
     */
    @Override
    public String toString() {
        return "FastSellingCar [title=" + title + ", url=" + url + ", key=" + key + ", list=" + list + ", type=" + type + ", isChecked=" + isChecked + ", chooseStr=" + chooseStr
               + ", inputStr=" + inputStr + "]";
    }

}
