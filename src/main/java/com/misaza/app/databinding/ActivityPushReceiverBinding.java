/*
 * Wraps the push-receiver layout, exposing only its root ConstraintLayout; no child views are
 * looked up. inflate creates the layout and passes its root to bind, which rejects null and casts
 * the view to ConstraintLayout.
 */
package com.misaza.app.databinding;

import com.misaza.app.R;

/**
 * 推送接收界面
 */
public final class ActivityPushReceiverBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  private ActivityPushReceiverBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView
      ) {
    this.rootView = rootView;
  }

  @androidx.annotation.NonNull
  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityPushReceiverBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityPushReceiverBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it.
    android.view.View root = inflater.inflate(R.layout.activity_push_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityPushReceiverBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Without this check a null would pass the cast and be stored as the root, breaking getRoot's
    // non-null contract.
    if (rootView == null) {
      throw new java.lang.NullPointerException("rootView");
    }

    return new ActivityPushReceiverBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView);
  }
}
