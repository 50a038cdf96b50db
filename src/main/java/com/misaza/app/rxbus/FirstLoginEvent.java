/*
 * Event carrying two separate boolean flags that the constructor sets together; neither field is
 * derived from the other.
 */
package com.misaza.app.rxbus;

import java.io.Serializable;

public class FirstLoginEvent implements Serializable {
    public boolean isShowFirstLoginCoin;
    public boolean isShowFirstLoginCoinOfMore;

    public FirstLoginEvent(boolean isShowFirstLoginCoin, boolean isShowFirstLoginCoinOfMore) {
        this.isShowFirstLoginCoin = isShowFirstLoginCoin;
        this.isShowFirstLoginCoinOfMore = isShowFirstLoginCoinOfMore;
    }

}
