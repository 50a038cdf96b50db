/*
 * Holds a bottom icon's def and c strings with an int type; toString prints all three.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * 描述：底部图标实体
 * 
 */
public class BottomIcon implements Serializable {
    private static final long serialVersionUID = 1L;
    private String def;
    private String c;
    private int type;
    public String getC() {
        return c;
    }

    public String getDef() {
        return def;
    }

    public int getType() {
        return type;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setDef(String def) {
        this.def = def;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * There is no equals or hashCode override, so two icons holding the same values stay distinct
     * in sets and maps.
     */
    @Override
    public String toString() {
        return "BottomIcon [def=" + def + ", c=" + c + ", type=" + type
                + "]";
    }

}
