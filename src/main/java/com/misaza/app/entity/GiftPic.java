/*
 * Holds one gift entry as a serializable bean: eight string fields, four of them sharing the
 * tipShare prefix, each read and written directly with no validation or trimming. It defines no
 * equals or hashCode, so instances compare by identity and two entries with the same values are
 * still distinct in sets and maps. toString lists every field for logging.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * 赠送数据结构
 */
public class GiftPic implements Serializable {

    /**
     * Explicit stream version; keeping it fixed lets streams written before a compatible field
     * change still load.
     */
    private static final long serialVersionUID = 1L;

    private String pic;

    private String type;

    private String href;

    private String title;

    private String tipShareTitle;

    private String tipShareUrl;

    private String tipSharePic;

    private String tipShareContent;

    public String getHref() {
        return href;
    }

    public String getPic() {
        return pic;
    }

    public String getTipShareContent() {
        return tipShareContent;
    }

    public String getTipSharePic() {
        return tipSharePic;
    }

    public String getTipShareTitle() {
        return tipShareTitle;
    }

    public String getTipShareUrl() {
        return tipShareUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setHref( String href ) {
        this.href = href;
    }

    public void setPic( String pic ) {
        this.pic = pic;
    }

    public void setTipShareContent( String tipShareContent ) {
        this.tipShareContent = tipShareContent;
    }

    public void setTipSharePic( String tipSharePic ) {
        this.tipSharePic = tipSharePic;
    }

    public void setTipShareTitle( String tipShareTitle ) {
        this.tipShareTitle = tipShareTitle;
    }

    public void setTipShareUrl( String tipShareUrl ) {
        this.tipShareUrl = tipShareUrl;
    }

    public void setTitle( String title ) {
        this.title = title;
    }

    /**
     * type is stored as plain text; nothing here limits which values it takes or ties it to href.
     */
    public void setType( String type ) {
        this.type = type;
    }

    /**
     * Fields print in declaration order, with any null shown as the text null.
     */
    @Override
    public String toString() {
        return "GiftPic [pic=" + pic + ", type=" + type + ", href=" + href
               + ", title=" + title + ", tipShareTitle=" + tipShareTitle
               + ", tipShareUrl=" + tipShareUrl + ", tipSharePic="
               + tipSharePic + ", tipShareContent=" + tipShareContent + "]";
    }
}
