/*
 * Binds a SplashWebActivity to its layout with Butter Knife. The constructor finds each required
 * view under a source view and stores it in the activity's fields. Only the back image gets a
 * click listener, and that listener forwards to the activity's onViewClicked. unbind reverses all
 * of this and can run only once.
 */
package com.misaza.app.web_container;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class SplashWebActivity_ViewBinding implements Unbinder {
  private SplashWebActivity target;

  private View ivWebBackView;

  @UiThread
  public SplashWebActivity_ViewBinding(SplashWebActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashWebActivity_ViewBinding(final SplashWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string is used only in that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_web_back, "field 'ivWebBack' and method 'onViewClicked'");
    target.ivWebBack = Utils.castView(view, R.id.iv_web_back, "field 'ivWebBack'", ImageView.class);
    // Kept so unbind can detach the listener after the activity's fields are nulled.
    ivWebBackView = view;
    // The debounced listener lets quick repeated taps produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWebTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'tvWebTitle'", TextView.class);
    target.wvContainer = Utils.findRequiredViewAsType(source, R.id.wv_container, "field 'wvContainer'", WebView.class);
    // Here the share image is bound only as a field, with no click handler.
    target.ivWebShare = Utils.findRequiredViewAsType(source, R.id.iv_web_share, "field 'ivWebShare'", ImageView.class);
    target.rlWebTitle = Utils.findRequiredViewAsType(source, R.id.rl_web_title, "field 'rlWebTitle'", RelativeLayout.class);
    target.webProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'webProgress'", ProgressBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SplashWebActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWebBack = null;
    target.tvWebTitle = null;
    target.wvContainer = null;
    target.ivWebShare = null;
    target.rlWebTitle = null;
    target.webProgress = null;

    ivWebBackView.setOnClickListener(null);
    ivWebBackView = null;
  }
}
