/*
 * Event carrying one integer type code, set at construction.
 */
package com.misaza.app.rxbus;

import java.io.Serializable;

public class HasIntentionCarEvent implements Serializable {
    public int type = 0;

    public HasIntentionCarEvent(int type) {
        this.type = type;
    }
}
