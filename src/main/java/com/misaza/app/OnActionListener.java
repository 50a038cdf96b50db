/*
 * Callback with no arguments, invoked when some action happens.
 */
package com.misaza.app;

public interface OnActionListener {
    void onAction();
}
