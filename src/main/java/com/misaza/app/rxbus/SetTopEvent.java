/*
 * Event carrying a show flag and an integer tag, both set by the constructor.
 */
package com.misaza.app.rxbus;

import java.io.Serializable;

public class SetTopEvent implements Serializable {
    public boolean isShow;
    public int tag = 0;

    public SetTopEvent(boolean isShow, int tag) {
        this.isShow = isShow;
        this.tag = tag;
    }
}
