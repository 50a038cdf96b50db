/*
 * Binds the empty-comment placeholder layout, an image plus two text views under a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind, which looks up the
 * three views in the order image, comment text, tip text. It throws a NullPointerException naming
 * the first one it cannot find, so a returned binding always has all three fields set.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class LayoutEmptyCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyCommentText;

  @NonNull
  public final TextView emptyTipText;

  private LayoutEmptyCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyImage, @NonNull TextView emptyCommentText,
      @NonNull TextView emptyTipText) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyCommentText = emptyCommentText;
    this.emptyTipText = emptyTipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params during inflation; attaching happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_empty_comment;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // id is reassigned before this lookup so that a missing text_empty_comment, not
      // img_empty_comment, is reported; the image lookup has already passed by this point.
      id = R.id.text_empty_comment;
      TextView emptyCommentText = ViewBindings.findChildViewById(rootView, id);
      if (emptyCommentText == null) {
        break missingId;
      }

      id = R.id.text_empty_tip;
      TextView emptyTipText = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipText == null) {
        break missingId;
      }

      return new LayoutEmptyCommentBinding((ConstraintLayout) rootView, emptyImage,
          emptyCommentText, emptyTipText);
    }
    // For example, if text_empty_tip is absent, this builds a message of the form "Missing
    // required view with ID: " followed by that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
