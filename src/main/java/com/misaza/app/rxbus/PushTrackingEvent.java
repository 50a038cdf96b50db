/*
 * Event carrying an event key string plus a data type and a data id, both held as long values.
 */
package com.misaza.app.rxbus;

import java.io.Serializable;

public class PushTrackingEvent implements Serializable {
    public String eventKey;
    public long dataType;
    public long dataId;

    public PushTrackingEvent(String eventKey, long dataType, long dataId) {
        this.eventKey = eventKey;
        this.dataType = dataType;
        this.dataId = dataId;
    }
}
