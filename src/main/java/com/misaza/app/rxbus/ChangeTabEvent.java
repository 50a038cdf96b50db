/*
 * Event carrying one integer tab index, fixed at construction.
 */
package com.misaza.app.rxbus;

import java.io.Serializable;

public class ChangeTabEvent implements Serializable {
    public int index;

    public ChangeTabEvent(int index) {
        this.index = index;
    }
}
