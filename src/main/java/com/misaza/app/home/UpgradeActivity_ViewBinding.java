/*
 * Connects UpgradeActivity's annotated fields and click handler to real views. The constructors
 * look up each id in a source view, which defaults to the window's decor view, and store them in
 * the activity's fields. Clicks on the cancel and upgrade views are routed to onViewClicked.
 * unbind reverses this and may succeed only once, because it nulls target and a second call
 * throws.
 */
package com.misaza.app.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class UpgradeActivity_ViewBinding implements Unbinder {
    private UpgradeActivity target;

    /**
     * Kept so unbind can detach the listeners after the activity's fields have been cleared.
     */
    private View cancelView;
    private View upgradeView;

    @UiThread
    public UpgradeActivity_ViewBinding(UpgradeActivity target) {
        // The decor view is the root of the activity's whole hierarchy, so every id in the layout
        // can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpgradeActivity_ViewBinding(final UpgradeActivity target, View source) {
        this.target = target;

        target.tvVersionTitle = Utils.findRequiredViewAsType(source, R.id.tv_version_title, "field 'tvVersionTitle'", TextView.class);
        target.tvVersionDes = Utils.findRequiredViewAsType(source, R.id.tv_version_des, "field 'tvVersionDes'", TextView.class);
        View view;
        // The plain lookup is used here because the same view is both cast into a field and given
        // a listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_upgrade_cancel, "field 'tvUpgradeCancel' and method 'onViewClicked'");
        target.tvUpgradeCancel = Utils.castView(view, R.id.tv_upgrade_cancel, "field 'tvUpgradeCancel'", TextView.class);
        this.cancelView = view;
        // The debouncing listener drops repeated rapid clicks, so one tap does not start two
        // upgrades.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_upgrade, "field 'tvUpgrade' and method 'onViewClicked'");
        target.tvUpgrade = Utils.castView(view, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
        this.upgradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpgradeActivity target = this.target;
        // Clearing target first turns a second unbind into an IllegalStateException instead of a
        // silent repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVersionTitle = null;
        target.tvVersionDes = null;
        target.tvUpgradeCancel = null;
        target.tvUpgrade = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        upgradeView.setOnClickListener(null);
        upgradeView = null;
    }
}
