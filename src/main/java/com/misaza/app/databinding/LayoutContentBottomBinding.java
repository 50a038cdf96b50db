/*
 * Binds the bottom strip of a content item, a ConstraintLayout holding a read-count text view and
 * a release-time text view, to typed fields. inflate creates the layout and hands it to bind; bind
 * looks up both views and either returns a complete binding or throws.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class LayoutContentBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView articleReadCount;

  @NonNull
  public final TextView releaseTime;

  private LayoutContentBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articleReadCount, @NonNull TextView releaseTime) {
    this.rootView = rootView;
    this.articleReadCount = articleReadCount;
    this.releaseTime = releaseTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as the layout root; attaching afterwards
    // is conditional and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_content_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Read count is checked before release time, so if both are missing the exception names
      // tv_content_bottom_article_read_count.
      id = R.id.tv_content_bottom_article_read_count;
      TextView articleReadCount = ViewBindings.findChildViewById(rootView, id);
      if (articleReadCount == null) {
        break missingId;
      }

      id = R.id.tv_content_bottom_release_time;
      TextView releaseTime = ViewBindings.findChildViewById(rootView, id);
      if (releaseTime == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new LayoutContentBottomBinding((ConstraintLayout) rootView, articleReadCount,
          releaseTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
