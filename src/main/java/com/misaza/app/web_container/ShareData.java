/*
 * Serializable holder for four public strings: title, content, pic and link.
 */
package com.misaza.app.web_container;

import java.io.Serializable;

public class ShareData implements Serializable {
    public String title;
    public String content;
    public String pic;
    public String link;
}
