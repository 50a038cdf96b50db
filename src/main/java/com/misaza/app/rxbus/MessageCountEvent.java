/*
 * Event carrying one integer message count, set at construction.
 */
package com.misaza.app.rxbus;

import java.io.Serializable;

public class MessageCountEvent implements Serializable {
    public int count = 0;

    public MessageCountEvent(int count) {
        this.count = count;
    }
}
