/*
 * Binds the live comment layout, a ConstraintLayout root with a comment input field and a send
 * text. inflate creates the tree and passes it to bind. bind checks for the input and then the
 * send text, and returns the binding only when both exist. The layout field and the root refer to
 * the same view.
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

public final class LayoutLiveCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final TextView sendText;

  private LayoutLiveCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull EditText commentInput,
      @NonNull TextView sendText) {
    this.rootView = rootView;
    this.layout = layout;
    this.commentInput = commentInput;
    this.sendText = sendText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attach, so the root is returned detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent's layout params on the root; the addView below
    // attaches it, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before either lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when both children are present.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.et_layout_live_comment;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.tv_layout_live_comment_send;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      return new LayoutLiveCommentBinding((ConstraintLayout) rootView, layout, commentInput,
          sendText);
    }
    // Example: if the input field exists but the send text does not, id holds the send text id,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
