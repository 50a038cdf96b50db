/*
 * Binds the comment input bar of a content screen to typed fields: an EditText for the comment and
 * a TextView used as the submit control. The binding is built only by inflate or bind, and bind
 * returns it only when both views are present under the ConstraintLayout root.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class LayoutContentCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final EditText commentInput;

  private LayoutContentCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView submitButton, @NonNull EditText commentInput) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.commentInput = commentInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload without a parent: the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, not parent, because attachToRoot is false; addView
    // below does the attach when asked.
    View root = inflater.inflate(R.layout.layout_content_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The submit view is looked up first; if it is missing, id still holds
      // btn_content_comment_submit and the comment field is never searched.
      id = R.id.btn_content_comment_submit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_content_comment;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      return new LayoutContentCommentBinding((ConstraintLayout) rootView, submitButton,
          commentInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
