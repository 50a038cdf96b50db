/*
 * Event holding one refresh flag; isRefresh reads it, and setClose writes that same field.
 */
package com.misaza.app.rxbus;

import java.io.Serializable;

public class RecommendTrickingEvent implements Serializable {
    public boolean isRefresh;

    public RecommendTrickingEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;

    }

    public void setClose(boolean close) {
        this.isRefresh = close;
    }
}
