/*
 * Binds a WebActivity to its layout with Butter Knife. It fills the activity's view fields from a
 * source view and sends debounced clicks from both the back image and the share image to the
 * activity's single onViewClicked. That method therefore has to tell the two apart by the view it
 * receives. unbind nulls the fields, detaches both listeners and throws if it is called again.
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

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View ivWebBackView;

  private View ivWebShareView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // The decor view is the search root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_web_back is missing. The string only names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.iv_web_back, "field 'ivWebBack' and method 'onViewClicked'");
    target.ivWebBack = Utils.castView(view, R.id.iv_web_back, "field 'ivWebBack'", ImageView.class);
    // Stored so unbind can clear this listener later.
    ivWebBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWebTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'tvWebTitle'", TextView.class);
    target.wvContainer = Utils.findRequiredViewAsType(source, R.id.wv_container, "field 'wvContainer'", WebView.class);
    // The shared local variable is reused for the second clickable view.
    view = Utils.findRequiredView(source, R.id.iv_web_share, "field 'ivWebShare' and method 'onViewClicked'");
    target.ivWebShare = Utils.castView(view, R.id.iv_web_share, "field 'ivWebShare'", ImageView.class);
    // Held separately from ivWebBackView so unbind can clear each listener.
    ivWebShareView = view;
    // Same handler as the back button, so onViewClicked receives the share view as v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlWebTitle = Utils.findRequiredViewAsType(source, R.id.rl_web_title, "field 'rlWebTitle'", RelativeLayout.class);
    target.webProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'webProgress'", ProgressBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WebActivity target = this.target;
    // target is cleared just below, so a repeated unbind fails here.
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
    ivWebShareView.setOnClickListener(null);
    ivWebShareView = null;
  }
}
