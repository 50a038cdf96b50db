/*
 * Binds the vehicle model score layout: a RecyclerView plus sixteen numbered TextViews under a
 * LinearLayout root. inflate builds the view tree and passes it to bind, which resolves the
 * seventeen views in a fixed order, RecyclerView first, then scoreText1 through scoreText16. The
 * private constructor runs only once every lookup has succeeded, so all fields are non-null. The
 * first failed lookup instead ends bind with a NullPointerException naming that view. Callers
 * reach the views through the public fields and the root through getRoot.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityVehicleModelScoreBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it is given to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * scoreText1 through scoreText16 are bound in bind in the same order as their numbers, each to
   * its own literal id.
   */
  @NonNull
  public final TextView scoreText1;

  @NonNull
  public final TextView scoreText2;

  @NonNull
  public final TextView scoreText3;

  @NonNull
  public final TextView scoreText4;

  @NonNull
  public final TextView scoreText5;

  @NonNull
  public final TextView scoreText6;

  @NonNull
  public final TextView scoreText7;

  @NonNull
  public final TextView scoreText8;

  @NonNull
  public final TextView scoreText9;

  @NonNull
  public final TextView scoreText10;

  @NonNull
  public final TextView scoreText11;

  @NonNull
  public final TextView scoreText12;

  @NonNull
  public final TextView scoreText13;

  @NonNull
  public final TextView scoreText14;

  @NonNull
  public final TextView scoreText15;

  @NonNull
  public final TextView scoreText16;

  /**
   * Private, so instances come only from bind; arguments are stored as given, in the order bind
   * passes them.
   */
  private ActivityVehicleModelScoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView scoreText1,
      @NonNull TextView scoreText2, @NonNull TextView scoreText3, @NonNull TextView scoreText4,
      @NonNull TextView scoreText5, @NonNull TextView scoreText6, @NonNull TextView scoreText7,
      @NonNull TextView scoreText8, @NonNull TextView scoreText9, @NonNull TextView scoreText10,
      @NonNull TextView scoreText11, @NonNull TextView scoreText12, @NonNull TextView scoreText13,
      @NonNull TextView scoreText14, @NonNull TextView scoreText15, @NonNull TextView scoreText16) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.scoreText1 = scoreText1;
    this.scoreText2 = scoreText2;
    this.scoreText3 = scoreText3;
    this.scoreText4 = scoreText4;
    this.scoreText5 = scoreText5;
    this.scoreText6 = scoreText6;
    this.scoreText7 = scoreText7;
    this.scoreText8 = scoreText8;
    this.scoreText9 = scoreText9;
    this.scoreText10 = scoreText10;
    this.scoreText11 = scoreText11;
    this.scoreText12 = scoreText12;
    this.scoreText13 = scoreText13;
    this.scoreText14 = scoreText14;
    this.scoreText15 = scoreText15;
    this.scoreText16 = scoreText16;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleModelScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleModelScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root; attach is false
    // here regardless of the flag.
    View root = inflater.inflate(R.layout.activity_vehicle_model_score, parent, false);
    // With attachToParent true the parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so lookups behave the same either way.
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleModelScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // The first lookup to return null breaks out with id still set to its id, so later lookups
    // never run. For example, if scoreText5 is missing, id holds scoreText5's id and scoreText6 to
    // scoreText16 are not searched.
    missingId: {
      // Literal ids are passed to findChildViewById the same way as R.id constants and are
      // resolved back to names only if a lookup fails.
      id = 2131363382;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131364247;
      TextView scoreText1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreText1 == null) {
        break missingId;
      }

      id = 2131364248;
      TextView scoreText2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreText2 == null) {
        break missingId;
      }

      id = 2131364249;
      TextView scoreText3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreText3 == null) {
        break missingId;
      }

      id = 2131364250;
      TextView scoreText4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreText4 == null) {
        break missingId;
      }

      id = 2131364251;
      TextView scoreText5 = ViewBindings.findChildViewById(rootView, id);
      if (scoreText5 == null) {
        break missingId;
      }

      id = 2131364252;
      TextView scoreText6 = ViewBindings.findChildViewById(rootView, id);
      if (scoreText6 == null) {
        break missingId;
      }

      id = 2131364253;
      TextView scoreText7 = ViewBindings.findChildViewById(rootView, id);
      if (scoreText7 == null) {
        break missingId;
      }

      id = 2131364254;
      TextView scoreText8 = ViewBindings.findChildViewById(rootView, id);
      if (scoreText8 == null) {
        break missingId;
      }

      id = 2131364255;
      TextView scoreText9 = ViewBindings.findChildViewById(rootView, id);
      if (scoreText9 == null) {
        break missingId;
      }

      id = 2131364256;
      TextView scoreText10 = ViewBindings.findChildViewById(rootView, id);
      if (scoreText10 == null) {
        break missingId;
      }

      id = 2131364257;
      TextView scoreText11 = ViewBindings.findChildViewById(rootView, id);
      if (scoreText11 == null) {
        break missingId;
      }

      id = 2131364258;
      TextView scoreText12 = ViewBindings.findChildViewById(rootView, id);
      if (scoreText12 == null) {
        break missingId;
      }

      id = 2131364259;
      TextView scoreText13 = ViewBindings.findChildViewById(rootView, id);
      if (scoreText13 == null) {
        break missingId;
      }

      id = 2131364260;
      TextView scoreText14 = ViewBindings.findChildViewById(rootView, id);
      if (scoreText14 == null) {
        break missingId;
      }

      id = 2131364261;
      TextView scoreText15 = ViewBindings.findChildViewById(rootView, id);
      if (scoreText15 == null) {
        break missingId;
      }

      id = 2131364262;
      TextView scoreText16 = ViewBindings.findChildViewById(rootView, id);
      if (scoreText16 == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityVehicleModelScoreBinding((LinearLayout) rootView, recyclerView,
          scoreText1, scoreText2, scoreText3, scoreText4, scoreText5, scoreText6, scoreText7,
          scoreText8, scoreText9, scoreText10, scoreText11, scoreText12, scoreText13, scoreText14,
          scoreText15, scoreText16);
    }
    // Only the last id assigned before the break is reported, so when several views are absent the
    // message names just the earliest one in lookup order. getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
