/*
 * Binds the views of BargainDialogFragment by id into its fields and hooks the save text and close
 * icon to its onViewClicked method, then undoes all of that in unbind. The constructor runs for
 * each bind call made in onCreateView. unbind must be called only once afterwards, because a
 * second call finds target null and throws.
 */
package com.misaza.app.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class BargainDialogFragment_ViewBinding implements Unbinder {
    private BargainDialogFragment target;

    /**
     * Kept so that unbind can remove the click listener set on this view.
     */
    private View viewSaveBargain;

    private View viewDialogClose;

    @UiThread
    public BargainDialogFragment_ViewBinding(final BargainDialogFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view has a
        // different type, so a layout change fails at bind time rather than later.
        target.llBarginRoot = Utils.findRequiredViewAsType(source, R.id.ll_bargain_root, "field 'llBarginRoot'", LinearLayout.class);
        target.ivBargainQrCode = Utils.findRequiredViewAsType(source, R.id.iv_bargain_qr_code, "field 'ivBargainQrCode'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_save_bargain, "field 'tvSaveBargain' and method 'onViewClicked'");
        target.tvSaveBargain = Utils.castView(view, R.id.tv_save_bargain, "field 'tvSaveBargain'", TextView.class);
        viewSaveBargain = view;
        // A debouncing listener that forwards the click to onViewClicked with the clicked view,
        // whose id decides the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBargainQrCodeDes = Utils.findRequiredViewAsType(source, R.id.tv_bargain_qr_code_des, "field 'tvBargainQrCodeDes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_bargain_dialog_close, "field 'ivBargainDialogClose' and method 'onViewClicked'");
        target.ivBargainDialogClose = Utils.castView(view, R.id.iv_bargain_dialog_close, "field 'ivBargainDialogClose'", ImageView.class);
        viewDialogClose = view;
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
        BargainDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail fast.
        this.target = null;

        target.llBarginRoot = null;
        target.ivBargainQrCode = null;
        target.tvSaveBargain = null;
        target.tvBargainQrCodeDes = null;
        target.ivBargainDialogClose = null;

        // The listeners reach the fragment through target, so removing them stops these views from
        // keeping it reachable.
        viewSaveBargain.setOnClickListener(null);
        viewSaveBargain = null;
        viewDialogClose.setOnClickListener(null);
        viewDialogClose = null;
    }
}
