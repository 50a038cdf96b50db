/*
 * Event carrying a refresh flag and an integer tab type, both set by the constructor.
 */
package com.misaza.app.rxbus;

import java.io.Serializable;

public class HomeGoTopEvent implements Serializable {
    public boolean mIsFresh;
    public int mTabType;

    public HomeGoTopEvent(boolean mIsFresh, int mTabType) {
        this.mIsFresh = mIsFresh;
        this.mTabType = mTabType;
    }
}
