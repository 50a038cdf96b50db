/*
 * Forwards dialog button clicks to a listener that can be dropped once the dialog's window
 * detaches. A caller wraps its listener with wrap, passes the wrapper to the dialog as its button
 * listener, and calls clearDelegateOnDetach. From then on, the decor view's detach callback nulls
 * the delegate, and later clicks do nothing.
 */
package com.misaza.app.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.view.ViewTreeObserver;

/**
 * Dialog按钮点击包装器
 *
 * <p>1、保留Dialog的 show 方式,通过包裹Dialog的按钮点击事件,从而实现清除 DialogInterface.OnClickListener 的引用
 * <p>2、因为多半弹窗会存在引用 {@link android.app.Fragment}或 {@link android.app.Activity} 引用的问题,从而导致内存泄漏。
 * <p>3、我们必须主动去使用 Dialog.dismiss() OR Dialog.cancel() 去清除引用。否则容易在用户主动点击空白处、返回键取消等情况下引发内存泄漏。
 */
public class DialogClickWrapper implements DialogInterface.OnClickListener {
    private OnClickListener delegate;

    private DialogClickWrapper(OnClickListener clickListener) {
        this.delegate = clickListener;
    }

    public static DialogClickWrapper wrap(OnClickListener clickListener) {
        return new DialogClickWrapper(clickListener);
    }


    /**
     * 绑定到窗口被销毁时清除
     */
    public void clearDelegateOnDetach(final Dialog dialog) {
        // The dialog's window must already exist, because getWindow() is dereferenced here. The
        // callback fires when the window detaches, whichever way the dialog was closed.
        dialog.getWindow().getDecorView().getViewTreeObserver().addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
            @Override
            public void onWindowAttached() {

            }

            @Override
            public void onWindowDetached() {
                delegate = null;
            }
        });
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The null check covers clicks that arrive after detach has cleared the delegate.
        if (null != delegate) {
            delegate.onClick(dialog, which);
        }
    }

}
