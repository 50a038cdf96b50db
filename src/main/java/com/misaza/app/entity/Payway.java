/*
 * Carries one payment option as a serializable bean of text fields plus one boolean flag, each
 * read and written only through a plain getter and setter that do no checks, so any text field may
 * be null. No equals or hashCode is defined, so two instances holding identical values stay
 * unequal and act as distinct keys in hash-based collections.
 */
package com.misaza.app.entity;

import java.io.Serializable;

public class Payway implements Serializable{
    
    /**
     * Fixed version id that Java serialization checks on reading; keeping it lets objects written
     * before a compatible field change still deserialize, while changing it makes previously
     * written objects fail with InvalidClassException.
     */
    private static final long serialVersionUID = 487318091244775451L;

    private String pay_id;     //支付方式id
    
    private String pay_name;    //支付方式名称
    
    private String platform;   //支付平台
    
    private String pay_type;   //支付方式
    
    private String cardId;     //银行卡id
    
    private String third_pay_way;   //第三方支付方式
    
    private String icon;     //图标
    
    private String title;      //标题
    
    private String title_ext;  //标题扩展
    
    private String intro;      //简介
    
    private String intro_highlight;  //简介高亮
    
    private String category_pay_id;  //分类id
    
    /**
     * Primitive, so an instance that never had setRecently called reports false; the bean property
     * is named recently because the accessors are isRecently and setRecently.
     */
    private boolean isRecently;      //是否是最近使用的
    
    /**
     * Held as text, so comparing two values as strings puts "10" before "9"; numeric ordering
     * needs the value parsed first.
     */
    private String sort;              //排序

    private String status;            //状态
    private String remark;
    public String getCardId() {
        return cardId;
    }

    public String getCategoryPayId() {
        return category_pay_id;
    }

    public String getIcon() {
        return icon;
    }

    public String getIntro() {
        return intro;
    }

    public String getIntroHighlight() {
        return intro_highlight;
    }

    public String getPayId() {
        return pay_id;
    }

    public String getPayName() {
        return pay_name;
    }

    /**
     * Keeps the field's underscore, unlike the other accessors, so bean introspection sees this
     * property as pay_type rather than payType.
     */
    public String getPay_type() {
        return pay_type;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRemark() {
        return remark;
    }

    public String getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public String getThirdPayWay() {
        return third_pay_way;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleExt() {
        return title_ext;
    }

    public boolean isRecently() {
        return isRecently;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCategoryPayId(String category_pay_id) {
        this.category_pay_id = category_pay_id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIntroHighlight(String intro_highlight) {
        this.intro_highlight = intro_highlight;
    }

    public void setPayId(String pay_id) {
        this.pay_id = pay_id;
    }

    public void setPayName(String pay_name) {
        this.pay_name = pay_name;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRecently(boolean isRecently) {
        this.isRecently = isRecently;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThirdPayWay(String third_pay_way) {
        this.third_pay_way = third_pay_way;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleExt(String title_ext) {
        this.title_ext = title_ext;
    } 
    
    

}
