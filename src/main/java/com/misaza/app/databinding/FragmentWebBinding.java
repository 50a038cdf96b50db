/*
 * Binds the fragment_web layout, a ConstraintLayout root holding a MyWebView and a ProgressBar, to
 * typed fields. inflate produces the root and calls bind, which looks up the web view and then the
 * progress bar and constructs the binding only when both are found, otherwise throwing a
 * NullPointerException naming the missing id.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;
import com.misaza.app.widget.MyWebView;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's MyWebView, so the view under the web id must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final MyWebView web;

  @NonNull
  public final ProgressBar webProgress;

  private FragmentWebBinding(@NonNull ConstraintLayout rootView, @NonNull MyWebView web,
      @NonNull ProgressBar webProgress) {
    this.rootView = rootView;
    this.web = web;
    this.webProgress = webProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the inflated root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * web is checked first, so if both views are absent the exception names web and web_progress is
   * never searched.
   */
  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.web;
      MyWebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      id = R.id.web_progress;
      ProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      return new FragmentWebBinding((ConstraintLayout) rootView, web, webProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
