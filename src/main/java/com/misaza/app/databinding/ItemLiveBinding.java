/*
 * Binds the item_live layout, a LinearLayout root containing an included sub-layout and two
 * group-state text views. bind first finds the included view and hands it to
 * ItemLiveMainContentBinding.bind, exposing the result as mainContent. It then casts the root and
 * finds the two text views; any missing child throws with its resource name.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Nested binding object rather than a view, obtained from the child under layout_main_content.
   */
  @NonNull
  public final ItemLiveMainContentBinding mainContent;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView groupStateText;

  @NonNull
  public final TextView groupStateLabel;

  private ItemLiveBinding(@NonNull LinearLayout root,
      @NonNull ItemLiveMainContentBinding mainContent, @NonNull LinearLayout rootLayout,
      @NonNull TextView groupStateText, @NonNull TextView groupStateLabel) {
    this.root = root;
    this.mainContent = mainContent;
    this.rootLayout = rootLayout;
    this.groupStateText = groupStateText;
    this.groupStateLabel = groupStateLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching is done below, so the inflated root,
    // not the parent, goes to bind, and attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_main_content;
      View layoutMainContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainContent == null) {
        break missingId;
      }
      // The nested bind runs before the state texts are looked up, so anything it throws
      // propagates from here before those two checks happen.
      ItemLiveMainContentBinding mainContent = ItemLiveMainContentBinding.bind(layoutMainContent);

      // rootLayout is the root itself; a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_item_live_group_state;
      TextView groupStateText = ViewBindings.findChildViewById(rootView, id);
      if (groupStateText == null) {
        break missingId;
      }

      id = R.id.tv_item_live_group_state_label;
      TextView groupStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupStateLabel == null) {
        break missingId;
      }

      return new ItemLiveBinding((LinearLayout) rootView, mainContent, rootLayout, groupStateText,
          groupStateLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
