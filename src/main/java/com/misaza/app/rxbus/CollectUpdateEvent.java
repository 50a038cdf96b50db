/*
 * Event carrying an item id, a delete flag and an integer type, all set by the one constructor.
 */
package com.misaza.app.rxbus;

import java.io.Serializable;

public class CollectUpdateEvent implements Serializable {
    public int id;
    public boolean isDelete;
    public int type;

    public CollectUpdateEvent(int id, boolean isDelete,int type) {
        this.id = id;
        this.isDelete = isDelete;
        this.type = type;
    }
}
