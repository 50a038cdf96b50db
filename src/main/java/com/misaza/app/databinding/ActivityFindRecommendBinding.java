/*
 * Binds the recommendation layout. inflate creates the tree, and bind looks up a close icon and a
 * RecyclerView under a RelativeLayout root. It returns the binding when both exist and otherwise
 * throws a NullPointerException that names the absent id.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityFindRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRecommendClose;

  @NonNull
  public final RecyclerView listRecommend;

  private ActivityFindRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRecommendClose, @NonNull RecyclerView listRecommend) {
    this.rootView = rootView;
    this.ivRecommendClose = ivRecommendClose;
    this.listRecommend = listRecommend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, a non-null parent is
    // required for addView.
    View root = inflater.inflate(R.layout.activity_find_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindRecommendBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The list is checked before the close icon, so when both are missing, the error names the
      // list's id.
      id = 2131362356;
      RecyclerView listRecommend = ViewBindings.findChildViewById(rootView, id);
      if (listRecommend == null) {
        break missingId;
      }

      // These two literal ids are the same values bound to labelList and backIcon in
      // ActivityFindLabelInfoBinding, so both layouts use those ids for their list and icon.
      id = 2131362535;
      ImageView ivRecommendClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new ActivityFindRecommendBinding((RelativeLayout) rootView, ivRecommendClose,
          listRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
