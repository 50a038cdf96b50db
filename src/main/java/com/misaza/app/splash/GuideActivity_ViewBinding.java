/*
 * Binds GuideActivity's four view fields for ButterKnife. The constructor finds each id in the
 * source view and casts it to the declared type, failing if the view is missing. unbind() nulls
 * all four fields, and can run only once.
 */
package com.misaza.app.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set. GuideActivity calls setContentView just before ButterKnife.bind for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.vpGuideContainer = Utils.findRequiredViewAsType(source, R.id.vp_guide_container, "field 'vpGuideContainer'", ViewPager.class);
    target.tvGuideFinish = Utils.findRequiredViewAsType(source, R.id.tv_guide_finish, "field 'tvGuideFinish'", TextView.class);
    target.llGuideIndicator = Utils.findRequiredViewAsType(source, R.id.ll_guide_indicator, "field 'llGuideIndicator'", LinearLayout.class);
    target.ivGuideSkip = Utils.findRequiredViewAsType(source, R.id.iv_guide_skip, "field 'ivGuideSkip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // target is nulled on the first unbind, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuideContainer = null;
    target.tvGuideFinish = null;
    target.llGuideIndicator = null;
    target.ivGuideSkip = null;
  }
}
