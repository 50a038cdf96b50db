/*
 * Event carrying one integer channel id, set at construction.
 */
package com.misaza.app.rxbus;

import java.io.Serializable;

public class HomeUpdateChannelEvent implements Serializable {
    public int channelId = 0;

    public HomeUpdateChannelEvent(int channelId) {
        this.channelId = channelId;
    }
}
