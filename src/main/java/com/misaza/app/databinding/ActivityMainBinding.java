/*
 * Binds the main screen's views to final fields: a FrameLayout container, five bottom tabs each
 * made of a ConstraintLayout, a Lottie animation and a label, and one ImageView. inflate creates
 * the layout and forwards the root to bind. bind checks each child in a fixed order, takes the
 * root itself by cast, and then either builds the holder or throws, naming the first absent id.
 * The root is reachable both through getRoot and through the clMain field.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.misaza.app.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMainBottom;

  @NonNull
  public final ConstraintLayout clMainBottomCar;

  @NonNull
  public final ConstraintLayout clMainBottomEvent;

  @NonNull
  public final ConstraintLayout clMainBottomHome;

  @NonNull
  public final ConstraintLayout clMainBottomLive;

  @NonNull
  public final ConstraintLayout clMainBottomMine;

  @NonNull
  public final ImageView ivHomeUp;

  @NonNull
  public final LottieAnimationView lottieCar;

  @NonNull
  public final LottieAnimationView lottieEvent;

  @NonNull
  public final LottieAnimationView lottieHome;

  @NonNull
  public final LottieAnimationView lottieLive;

  @NonNull
  public final LottieAnimationView lottieMine;

  @NonNull
  public final FrameLayout mainContainer;

  /**
   * Holds the same object as rootView; bind passes the root for both parameters, so clMain and
   * getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView tvMainCar;

  @NonNull
  public final TextView tvMainEvent;

  @NonNull
  public final TextView tvMainHome;

  @NonNull
  public final TextView tvMainLive;

  @NonNull
  public final TextView tvMainMine;

  /**
   * Called only from bind once all nineteen child lookups have succeeded.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainBottom, @NonNull ConstraintLayout clMainBottomCar,
      @NonNull ConstraintLayout clMainBottomEvent, @NonNull ConstraintLayout clMainBottomHome,
      @NonNull ConstraintLayout clMainBottomLive, @NonNull ConstraintLayout clMainBottomMine,
      @NonNull ImageView ivHomeUp, @NonNull LottieAnimationView lottieCar,
      @NonNull LottieAnimationView lottieEvent, @NonNull LottieAnimationView lottieHome,
      @NonNull LottieAnimationView lottieLive, @NonNull LottieAnimationView lottieMine,
      @NonNull FrameLayout mainContainer, @NonNull ConstraintLayout clMain,
      @NonNull TextView tvMainCar, @NonNull TextView tvMainEvent, @NonNull TextView tvMainHome,
      @NonNull TextView tvMainLive, @NonNull TextView tvMainMine) {
    this.rootView = rootView;
    this.clMainBottom = clMainBottom;
    this.clMainBottomCar = clMainBottomCar;
    this.clMainBottomEvent = clMainBottomEvent;
    this.clMainBottomHome = clMainBottomHome;
    this.clMainBottomLive = clMainBottomLive;
    this.clMainBottomMine = clMainBottomMine;
    this.ivHomeUp = ivHomeUp;
    this.lottieCar = lottieCar;
    this.lottieEvent = lottieEvent;
    this.lottieHome = lottieHome;
    this.lottieLive = lottieLive;
    this.lottieMine = lottieMine;
    this.mainContainer = mainContainer;
    this.clMain = clMain;
    this.tvMainCar = tvMainCar;
    this.tvMainEvent = tvMainEvent;
    this.tvMainHome = tvMainHome;
    this.tvMainLive = tvMainLive;
    this.tvMainMine = tvMainMine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the new root; when asked, the attach is done by hand below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run top to bottom, and the first one that returns null ends the block with id
      // naming that view.
      id = R.id.cl_main_bottom;
      ConstraintLayout clMainBottom = ViewBindings.findChildViewById(rootView, R.id.cl_main_bottom);
      if (clMainBottom == null) {
        break missingId;
      }

      id = R.id.cl_main_bottom_car;
      ConstraintLayout clMainBottomCar = ViewBindings.findChildViewById(rootView,
          R.id.cl_main_bottom_car);
      if (clMainBottomCar == null) {
        break missingId;
      }

      id = R.id.cl_main_bottom_event;
      ConstraintLayout clMainBottomEvent = ViewBindings.findChildViewById(rootView,
          R.id.cl_main_bottom_event);
      if (clMainBottomEvent == null) {
        break missingId;
      }

      id = R.id.cl_main_bottom_home;
      ConstraintLayout clMainBottomHome = ViewBindings.findChildViewById(rootView,
          R.id.cl_main_bottom_home);
      if (clMainBottomHome == null) {
        break missingId;
      }

      id = R.id.cl_main_bottom_live;
      ConstraintLayout clMainBottomLive = ViewBindings.findChildViewById(rootView,
          R.id.cl_main_bottom_live);
      if (clMainBottomLive == null) {
        break missingId;
      }

      id = R.id.cl_main_bottom_mine;
      ConstraintLayout clMainBottomMine = ViewBindings.findChildViewById(rootView,
          R.id.cl_main_bottom_mine);
      if (clMainBottomMine == null) {
        break missingId;
      }

      id = R.id.iv_home_up;
      ImageView ivHomeUp = ViewBindings.findChildViewById(rootView, R.id.iv_home_up);
      if (ivHomeUp == null) {
        break missingId;
      }

      id = R.id.lottie_car;
      LottieAnimationView lottieCar = ViewBindings.findChildViewById(rootView, R.id.lottie_car);
      if (lottieCar == null) {
        break missingId;
      }

      id = R.id.lottie_event;
      LottieAnimationView lottieEvent = ViewBindings.findChildViewById(rootView, R.id.lottie_event);
      if (lottieEvent == null) {
        break missingId;
      }

      id = R.id.lottie_home;
      LottieAnimationView lottieHome = ViewBindings.findChildViewById(rootView, R.id.lottie_home);
      if (lottieHome == null) {
        break missingId;
      }

      id = R.id.lottie_live;
      LottieAnimationView lottieLive = ViewBindings.findChildViewById(rootView, R.id.lottie_live);
      if (lottieLive == null) {
        break missingId;
      }

      id = 2131363026;
      LottieAnimationView lottieMine = ViewBindings.findChildViewById(rootView, 2131363026);
      if (lottieMine == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, R.id.main_container);
      if (mainContainer == null) {
        break missingId;
      }

      // The root is not searched for; it is cast directly and id is left unchanged. A root of
      // another type therefore fails with ClassCastException instead of the missing-view message,
      // and only after the thirteen lookups above have all succeeded.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.tv_main_car;
      TextView tvMainCar = ViewBindings.findChildViewById(rootView, R.id.tv_main_car);
      if (tvMainCar == null) {
        break missingId;
      }

      id = R.id.tv_main_event;
      TextView tvMainEvent = ViewBindings.findChildViewById(rootView, R.id.tv_main_event);
      if (tvMainEvent == null) {
        break missingId;
      }

      id = R.id.tv_main_home;
      TextView tvMainHome = ViewBindings.findChildViewById(rootView, R.id.tv_main_home);
      if (tvMainHome == null) {
        break missingId;
      }

      id = R.id.tv_main_live;
      TextView tvMainLive = ViewBindings.findChildViewById(rootView, R.id.tv_main_live);
      if (tvMainLive == null) {
        break missingId;
      }

      id = R.id.tv_main_mine;
      TextView tvMainMine = ViewBindings.findChildViewById(rootView, R.id.tv_main_mine);
      if (tvMainMine == null) {
        break missingId;
      }

      // clMain appears twice: first as the private rootView returned by getRoot, and again as the
      // public clMain field.
      return new ActivityMainBinding(clMain, clMainBottom, clMainBottomCar,
          clMainBottomEvent, clMainBottomHome, clMainBottomLive, clMainBottomMine, ivHomeUp,
          lottieCar, lottieEvent, lottieHome, lottieLive, lottieMine, mainContainer, clMain,
          tvMainCar, tvMainEvent, tvMainHome, tvMainLive, tvMainMine);
    }
    // For example, if lottieMine is absent, the eleven earlier lookups succeeded, id holds
    // lottieMine's id, and the message carries that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
