/*
 * Wraps the inflated one-key-login layout, whose root is a FrameLayout, and exposes only that
 * root. The inflate overloads create the layout and pass its root to bind. A caller may also hand
 * an already inflated view straight to bind. No child views are looked up.
 */
package com.misaza.app.databinding;

import com.misaza.app.R;

/**
 * 一键登录界面
 */
public final class ActivityOneKeyLoginBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.FrameLayout rootView;

  private ActivityOneKeyLoginBinding(
      @androidx.annotation.NonNull android.widget.FrameLayout rootView
      ) {
    this.rootView = rootView;
  }

  @androidx.annotation.NonNull
  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityOneKeyLoginBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityOneKeyLoginBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.activity_one_key_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityOneKeyLoginBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    if (rootView == null) {
      throw new java.lang.NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a FrameLayout, so bind accepts only a
    // root of this layout's type.
    return new ActivityOneKeyLoginBinding((android.widget.FrameLayout) rootView);
  }
}
