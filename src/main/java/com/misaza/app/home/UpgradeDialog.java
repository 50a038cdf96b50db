/*
 * A Dialog version of the upgrade prompt: it inflates the same activity_upgrade layout in
 * FloatDialogStyle and ignores outside touches, but binds no views or click handlers.
 */
package com.misaza.app.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.misaza.app.R;

public class UpgradeDialog extends Dialog {
    public UpgradeDialog(@NonNull Context context) {
        super(context, R.style.FloatDialogStyle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);
        setCanceledOnTouchOutside(false);
    }
}
