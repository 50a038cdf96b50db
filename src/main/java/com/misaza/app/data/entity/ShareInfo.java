/*
 * Serializable holder of share text, title, link and picture, with public fields and no behavior.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;

public class ShareInfo implements Serializable {

    public String shareDesc;
    public String shareTitle;
    public String shareUrl;
    public String sharePic;
}
