/*
 * Serializable share settings: URL, jump URL, title and description as plain public fields.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;

/**
 * 分享的参数
 */
public class ShareParam implements Serializable {

    public String shareUrl;
    public String shareJumpUrl;
    public String shareTitle;
    public String shareDesc;
}
