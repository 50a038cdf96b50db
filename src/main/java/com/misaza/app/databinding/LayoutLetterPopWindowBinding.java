/*
 * Binds the letter pop window layout, a ConstraintLayout root with one TextView. bind finds that
 * text by id and returns the binding. If the text is missing, bind throws a NullPointerException
 * carrying the id's resource name.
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

public final class LayoutLetterPopWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView letterText;

  private LayoutLetterPopWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView letterText) {
    this.rootView = rootView;
    this.letterText = letterText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLetterPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container; only the
    // three-argument overload can supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLetterPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here; attaching happens below, and only when the
    // flag is true.
    View root = inflater.inflate(R.layout.layout_letter_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLetterPopWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_layout_pop_letter;
      TextView letterText = ViewBindings.findChildViewById(rootView, id);
      if (letterText == null) {
        break missingId;
      }

      // The root is cast only after the text is found, so a wrong root type shows up as
      // ClassCastException, not as the missing-view error.
      return new LayoutLetterPopWindowBinding((ConstraintLayout) rootView, letterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
