/*
 * Event carrying the network connection state as one boolean set at construction.
 */
package com.misaza.app.rxbus;

import java.io.Serializable;

public class NetWorkChangeEvent implements Serializable {
    public boolean netWorkState;//true正常 false无连接
    public NetWorkChangeEvent(boolean netWorkState) {
        this.netWorkState = netWorkState;
    }
}
