/*
 * Binds the views of the activity_auto_show_tag_list layout to typed fields. The inflate methods
 * build the view tree and hand its root to bind, which looks up each required child by id and
 * stops at the first one that is absent. The included title block gets its own
 * IncludeTitleBinding, so its children are reached through icTop rather than as direct fields.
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

public final class ActivityAutoShowTagListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the view found under ic_top, built only after that view is known to exist.
   */
  @NonNull
  public final IncludeTitleBinding icTop;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAutoShowTagListBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityAutoShowTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoShowTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params while
    // attaching stays the caller's choice; attachToParent true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_auto_show_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoShowTagListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ic_top;
      View icTop = ViewBindings.findChildViewById(rootView, id);
      if (icTop == null) {
        break missingId;
      }
      IncludeTitleBinding binding_icTop = IncludeTitleBinding.bind(icTop);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityAutoShowTagListBinding((ConstraintLayout) rootView, binding_icTop,
          recyclerView);
    }
    // Runs only after a break, so a missing recyclerView, for example, is named by its full
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
