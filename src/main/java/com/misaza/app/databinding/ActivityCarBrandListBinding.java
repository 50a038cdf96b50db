/*
 * Binds the activity_car_brand_list layout, a ConstraintLayout root with an included title and a
 * RecyclerView, to public fields. inflate builds the tree and passes the root to bind, which finds
 * each child in order and throws naming the first one absent. The title is wrapped in its own
 * IncludeTitleBinding and exposed as icTop.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityCarBrandListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view under ic_top, so title children are reached through it.
   */
  @NonNull
  public final IncludeTitleBinding icTop;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCarBrandListBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBinding icTop, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.icTop = icTop;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarBrandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below so bind gets the
    // inflated ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_car_brand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarBrandListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ic_top;
      View icTop = ViewBindings.findChildViewById(rootView, id);
      if (icTop == null) {
        break missingId;
      }
      // The nested bind is called only with a found view, since a missing ic_top breaks out above.
      IncludeTitleBinding binding_icTop = IncludeTitleBinding.bind(icTop);

      // The list is looked up by a literal integer id rather than an R.id field, with the same
      // break-on-null rule.
      id = 2131363312;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both views were found; the cast requires a ConstraintLayout root.
      return new ActivityCarBrandListBinding((ConstraintLayout) rootView, binding_icTop,
          recyclerView);
    }
    // If the literal id matches no resource, getResourceName throws Resources.NotFoundException
    // instead of this message being built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
