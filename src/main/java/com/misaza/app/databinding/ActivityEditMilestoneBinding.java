/*
 * Binds the four required children of the activity_edit_milestone layout, whose root is a
 * LinearLayout, into typed fields. The inflate overloads inflate the layout and pass the root to
 * bind, which checks each child and builds the binding through the private constructor. A missing
 * child raises a NullPointerException that names its ID.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityEditMilestoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final ImageView extraImage;

  @NonNull
  public final EditText milestoneInput;

  @NonNull
  public final TextView saveText;

  /**
   * milestoneInput comes first here, unlike in the field order. Because extraImage and clearImage
   * are both ImageViews, swapping them in bind would compile silently.
   */
  private ActivityEditMilestoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText milestoneInput, @NonNull ImageView extraImage,
      @NonNull ImageView clearImage, @NonNull TextView saveText) {
    this.rootView = rootView;
    this.clearImage = clearImage;
    this.extraImage = extraImage;
    this.milestoneInput = milestoneInput;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the LinearLayout root itself, which bind then casts. parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.activity_edit_milestone, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMilestoneBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Each break lands on the error path below with id still set to the failed lookup.
    missingId: {
      id = R.id.et_milestone;
      EditText milestoneInput = ViewBindings.findChildViewById(rootView, id);
      if (milestoneInput == null) {
        break missingId;
      }

      // A literal integer ID is used here instead of an R.id constant. If the view is absent,
      // getResourceName below still turns it into a name for the message.
      id = 2131362535;
      ImageView extraImage = ViewBindings.findChildViewById(rootView, id);
      if (extraImage == null) {
        break missingId;
      }

      id = R.id.iv_milestone_clear;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.tv_milestone_save;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityEditMilestoneBinding((LinearLayout) rootView, milestoneInput, extraImage,
          clearImage, saveText);
    }
    // Converts the failing ID into its package:type/name form, for example et_milestone, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
