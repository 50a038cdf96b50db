/*
 * Connects MainActivity's view fields to views in its layout through ButterKnife, and clears them
 * again. The constructors look up sixteen views by id (one image, five bottom-bar containers, five
 * Lottie animations and five labels) and assign them to the activity. unbind() nulls the same
 * fields and marks the binding as used. A binding must be built on the UI thread after the content
 * view is set, and unbind may run only once.
 */
package com.misaza.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the bound activity; it becomes null after unbind, which is how a second unbind is
 * detected.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error message.
    target.ivHomeUp = Utils.findRequiredViewAsType(source, R.id.iv_home_up, "field 'ivHomeUp'", ImageView.class);
    target.clMainBottomHome = Utils.findRequiredViewAsType(source, R.id.cl_main_bottom_home, "field 'clMainBottomHome'", ConstraintLayout.class);
    target.clMainBottomEvent = Utils.findRequiredViewAsType(source, R.id.cl_main_bottom_event, "field 'clMainBottomEvent'", ConstraintLayout.class);
    target.clMainBottomCar = Utils.findRequiredViewAsType(source, R.id.cl_main_bottom_car, "field 'clMainBottomCar'", ConstraintLayout.class);
    target.clMainBottomLive = Utils.findRequiredViewAsType(source, R.id.cl_main_bottom_live, "field 'clMainBottomLive'", ConstraintLayout.class);
    target.clMainBottomMine = Utils.findRequiredViewAsType(source, R.id.cl_main_bottom_mine, "field 'clMainBottomMine'", ConstraintLayout.class);
    target.lottieHome = Utils.findRequiredViewAsType(source, R.id.lottie_home, "field 'lottieHome'", LottieAnimationView.class);
    target.lottieEvent = Utils.findRequiredViewAsType(source, R.id.lottie_event, "field 'lottieEvent'", LottieAnimationView.class);
    target.lottieCar = Utils.findRequiredViewAsType(source, R.id.lottie_car, "field 'lottieCar'", LottieAnimationView.class);
    target.lottieLive = Utils.findRequiredViewAsType(source, R.id.lottie_live, "field 'lottieLive'", LottieAnimationView.class);
    target.lottieMine = Utils.findRequiredViewAsType(source, R.id.lottie_mine, "field 'lottieMine'", LottieAnimationView.class);
    target.tvMainHome = Utils.findRequiredViewAsType(source, R.id.tv_main_home, "field 'tvMainHome'", TextView.class);
    target.tvMainCar = Utils.findRequiredViewAsType(source, R.id.tv_main_car, "field 'tvMainCar'", TextView.class);
    target.tvMainEvent = Utils.findRequiredViewAsType(source, R.id.tv_main_event, "field 'tvMainEvent'", TextView.class);
    target.tvMainLive = Utils.findRequiredViewAsType(source, R.id.tv_main_live, "field 'tvMainLive'", TextView.class);
    target.tvMainMine = Utils.findRequiredViewAsType(source, R.id.tv_main_mine, "field 'tvMainMine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer refers to the activity.
    this.target = null;

    // Nulling every field releases the views even if the activity object is kept alive.
    target.ivHomeUp = null;
    target.clMainBottomHome = null;
    target.clMainBottomEvent = null;
    target.clMainBottomCar = null;
    target.clMainBottomLive = null;
    target.clMainBottomMine = null;
    target.lottieHome = null;
    target.lottieEvent = null;
    target.lottieCar = null;
    target.lottieLive = null;
    target.lottieMine = null;
    target.tvMainHome = null;
    target.tvMainCar = null;
    target.tvMainEvent = null;
    target.tvMainLive = null;
    target.tvMainMine = null;
  }
}
