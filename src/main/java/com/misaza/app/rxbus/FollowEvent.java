/*
 * Event carrying a status and a list position; the no-argument constructor leaves both at zero.
 */
package com.misaza.app.rxbus;

import java.io.Serializable;

public class FollowEvent implements Serializable {
    public int status = 0;
    public int position = 0;

    public FollowEvent() {
    }

    public FollowEvent(int status, int position) {
        this.status = status;
        this.position = position;
    }
}
