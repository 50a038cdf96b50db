/*
 * Event wrapping one boolean jump flag; the constructor sets it, isNeedJump reads it, and
 * setNeedJump changes it later.
 */
package com.misaza.app.rxbus;

import java.io.Serializable;

public class JumpAuthorEvent implements Serializable {
    private boolean needJump;

    public JumpAuthorEvent(boolean needJump) {
        this.needJump = needJump;
    }

    public boolean isNeedJump() {
        return needJump;
    }

    public void setNeedJump(boolean needJump) {
        this.needJump = needJump;
    }
}
