/*
 * Binds fragment_second, a ConstraintLayout root with a Button and a TextView. inflate builds the
 * tree and delegates to bind. bind fills both fields by id, and the private constructor is reached
 * only after both are found.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class FragmentSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button buttonSecond;

  @NonNull
  public final TextView textViewSecond;

  private FragmentSecondBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button buttonSecond, @NonNull TextView textViewSecond) {
    this.rootLayout = rootLayout;
    this.buttonSecond = buttonSecond;
    this.textViewSecond = textViewSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, with its own layout_ attributes unapplied until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false applies its layout parameters but returns this layout's root.
    // addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // button_second is looked up first, so when both views are missing the exception names it,
      // since id is not reassigned after the break.
      id = R.id.button_second;
      Button buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = R.id.textview_second;
      TextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException even though
      // both children were found.
      return new FragmentSecondBinding((ConstraintLayout) rootView, buttonSecond, textViewSecond);
    }
    // The message joins the fixed prefix with the full resource name of the id that failed, for
    // example ending in id/textview_second when only the TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
