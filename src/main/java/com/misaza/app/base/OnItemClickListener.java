/*
 * Click callback that receives the clicked view.
 */
package com.misaza.app.base;

import android.view.View;

public interface OnItemClickListener {
    void onItemClicked(View view);
}
