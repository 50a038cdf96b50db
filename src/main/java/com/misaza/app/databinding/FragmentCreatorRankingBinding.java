/*
 * Binds fragment_creator_ranking, a ConstraintLayout root with one RecyclerView under
 * R.id.rv_creator_list. inflate builds the tree and calls bind. bind returns a binding when that
 * list exists and throws a NullPointerException with its resource name when it does not.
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

public final class FragmentCreatorRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, cast in bind, so container and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The only view bind must find; this lookup alone decides between building the binding and
   * taking the error path.
   */
  @NonNull
  public final RecyclerView rankingList;

  private FragmentCreatorRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView rankingList) {
    this.rootView = rootView;
    this.container = container;
    this.rankingList = rankingList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatorRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentCreatorRankingBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatorRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_creator_ranking, parent, false);
    // The root is attached only here. When attachToParent is true, parent must be non-null, and
    // the inflate call above has already used it for the root's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentCreatorRankingBinding.bind(root);
  }

  @NonNull
  public static FragmentCreatorRankingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below when a required view is missing.
    int id;
    missingId: {
      // Cast before the lookup, so a wrong root type fails with ClassCastException first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rv_creator_list;
      RecyclerView rankingList = ViewBindings.findChildViewById(rootView, id);
      if (rankingList == null) {
        break missingId;
      }

      return new FragmentCreatorRankingBinding((ConstraintLayout) rootView, container, rankingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
