/*
 * Holds a text and a selected flag as a serializable bean; the constructor passes both through the
 * setters, so any logic later added to them also runs at construction.
 */
package com.misaza.app.entity;

import java.io.Serializable;

public class DialogItem implements Serializable {

    private static final long serialVersionUID = -1664444099477345970L;

    private String content;

    private boolean isSelected;

    public DialogItem(String content, boolean selected) {
        super();
        setContent(content);
        setSelected(selected);
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

}
