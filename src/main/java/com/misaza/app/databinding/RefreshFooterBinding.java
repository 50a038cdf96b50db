/*
 * Binds the refresh_footer layout, a LinearLayout root holding a progress bar and a message text.
 * The inflate overloads create the tree and pass it to bind, which finds both children and throws
 * naming the first one missing. The root is exposed both through getRoot and as container, which
 * hold the same object.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class RefreshFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout as the root; bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  private RefreshFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ProgressBar progressBar, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only after inflation, via addView, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshFooterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The container is taken before any lookup, so a reported missing view can only be pb_refresh
    // or tv_refresh.
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before either child is
      // searched for.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.pb_refresh;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Both arguments for the root and container are the same view, cast to LinearLayout.
      return new RefreshFooterBinding((LinearLayout) rootView, container, progressBar, messageText);
    }
    // id still holds the failed lookup; for example, a footer lacking tv_refresh produces a
    // message naming tv_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
