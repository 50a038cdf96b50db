/*
 * Event carrying a single unionId string, set by its only constructor.
 */
package com.misaza.app.rxbus;

import java.io.Serializable;

public class BindWeChartEvent implements Serializable {
    public String unionId;

    public BindWeChartEvent(String unionId) {
        this.unionId = unionId;
    }

}
