/*
 * Binds the feedback layout. inflate creates the view tree, and bind fetches the input field, an
 * included title block and the submit view, failing with the missing resource name if any of them
 * is absent. The included block is wrapped in its own IncludeTitleBinding, so its inner views are
 * reached through icTop.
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

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final IncludeTitleBinding icTop;

  @NonNull
  public final TextView submit;

  private ActivityFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText feedbackInput, @NonNull IncludeTitleBinding icTop,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.feedbackInput = feedbackInput;
    this.icTop = icTop;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached below only when asked, and
    // then a non-null parent is needed.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = 2131362282;
      EditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.ic_top;
      // The include is fetched as a plain View and checked only for presence before
      // IncludeTitleBinding.bind wraps it.
      View icTop = ViewBindings.findChildViewById(rootView, id);
      if (icTop == null) {
        break missingId;
      }
      // Wrapping runs before submit is looked up, so when both parts are faulty, this bind is
      // reached first.
      IncludeTitleBinding binding_icTop = IncludeTitleBinding.bind(icTop);

      id = 2131364304;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityFeedBackBinding((ConstraintLayout) rootView, feedbackInput,
          binding_icTop, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
