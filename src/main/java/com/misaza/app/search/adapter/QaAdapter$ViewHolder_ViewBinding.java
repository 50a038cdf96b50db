/*
 * Binds QaAdapter.ViewHolder's container layout and its question and answer TextViews by looking
 * up required views in the source view, and sets all three back to null on unbind. Each lookup
 * fails if its id is missing or has another type. unbind works only once per instance.
 */
package com.misaza.app.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.misaza.app.R;

public class QaAdapter$ViewHolder_ViewBinding implements Unbinder {
    private QaAdapter.ViewHolder target;

    @UiThread
    public QaAdapter$ViewHolder_ViewBinding(QaAdapter.ViewHolder target, View source) {
        this.target = target;

        // The container is looked up as QMUILinearLayout, so the item layout must use that type
        // under this id.
        target.qmuiLayoutQa = Utils.findRequiredViewAsType(source, R.id.qmui_layout_qa, "field 'qmuiLayoutQa'", QMUILinearLayout.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QaAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qmuiLayoutQa = null;
        target.tvQuestion = null;
        target.tvAnswer = null;
    }
}
