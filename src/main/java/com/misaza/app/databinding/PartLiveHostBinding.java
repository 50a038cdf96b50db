/*
 * Binds the part_live_host layout, a ConstraintLayout root that holds an image label and a
 * RecyclerView. The inflate overloads build the view tree and delegate to bind, which searches for
 * the two children in turn. If either child is absent, bind throws an error naming that view's
 * resource name.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class PartLiveHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.label_part_live_host and typed as an ImageView; a view of another type under
   * that id fails with ClassCastException at assignment.
   */
  @NonNull
  public final ImageView label;

  @NonNull
  public final RecyclerView recyclerView;

  private PartLiveHostBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView label,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.label = label;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartLiveHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartLiveHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView after inflation, so the returned binding always wraps the
    // layout root. Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.part_live_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartLiveHostBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The label is checked first and the list second. A break leaves id set to the lookup that
    // failed, so the code after the block reports exactly one missing view.
    missingId: {
      id = R.id.label_part_live_host;
      ImageView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The RecyclerView is located by a literal integer id; its resource name only appears in the
      // error if this lookup fails.
      id = 2131362914;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both children exist. The root must be a ConstraintLayout or the cast
      // throws.
      return new PartLiveHostBinding((ConstraintLayout) rootView, label, recyclerView);
    }
    // Turns the failed id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
