/*
 * Wraps the inflated guide screen layout in one object that holds typed references to its skip
 * icon, indicator row, finish text and pager, so callers need no view lookups of their own. Both
 * inflate methods end in bind, and a caller that already has an inflated root can call bind
 * directly. bind resolves every child before it builds the object, so a built instance never holds
 * a null view, and a missing child throws instead.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.misaza.app.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGuideSkip;

  @NonNull
  public final LinearLayout llGuideIndicator;

  @NonNull
  public final TextView tvGuideFinish;

  @NonNull
  public final ViewPager vpGuideContainer;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGuideSkip,
      @NonNull LinearLayout llGuideIndicator, @NonNull TextView tvGuideFinish,
      @NonNull ViewPager vpGuideContainer) {
    this.rootView = rootView;
    this.ivGuideSkip = ivGuideSkip;
    this.llGuideIndicator = llGuideIndicator;
    this.tvGuideFinish = tvGuideFinish;
    this.vpGuideContainer = vpGuideContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching means the layout is inflated on its own, with no parent to
    // supply layout params for its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only shapes the root's layout
    // params; attaching happens below through addView. When attachToParent is true, parent must be
    // non-null because it is dereferenced there.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before it searches, so when any step breaks out of this
    // labeled block, id still holds the child that was not found. The lookups run in a fixed
    // order, and only the first missing child is reported.
    missingId: {
      id = R.id.iv_guide_skip;
      ImageView ivGuideSkip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGuideSkip == null) {
        break missingId;
      }

      id = R.id.ll_guide_indicator;
      LinearLayout llGuideIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGuideIndicator == null) {
        break missingId;
      }

      id = R.id.tv_guide_finish;
      TextView tvGuideFinish = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuideFinish == null) {
        break missingId;
      }

      id = R.id.vp_guide_container;
      ViewPager vpGuideContainer = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpGuideContainer == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed. The cast throws ClassCastException if
      // the root is not a RelativeLayout, which is a different failure from the missing-id path.
      return new ActivityGuideBinding((RelativeLayout) rootView, ivGuideSkip, llGuideIndicator,
          tvGuideFinish, vpGuideContainer);
    }
    // getResourceName turns the stored integer id back into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
