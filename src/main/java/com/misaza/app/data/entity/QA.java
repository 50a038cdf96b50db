/*
 * Serializable holder of two public String fields, q and a, with no behavior.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;

public class QA implements Serializable {
    public String q;
    public String a;
}
