/*
 * Binds the fragment_bottom_sheet_goods_list layout: a ConstraintLayout root with a RecyclerView
 * and two text views, each held in a final non-null field. inflate passes the inflated root to
 * bind. bind looks up the three ids in order and throws a NullPointerException naming the first
 * missing one.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class FragmentBottomSheetGoodsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the widget is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvBottomSheetGoodsList;

  @NonNull
  public final TextView tvBottomSheetGoodsTitle;

  @NonNull
  public final TextView tvBottomSheetOrder;

  private FragmentBottomSheetGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBottomSheetGoodsList, @NonNull TextView tvBottomSheetGoodsTitle,
      @NonNull TextView tvBottomSheetOrder) {
    this.rootView = rootView;
    this.rvBottomSheetGoodsList = rvBottomSheetGoodsList;
    this.tvBottomSheetGoodsTitle = tvBottomSheetGoodsTitle;
    this.tvBottomSheetOrder = tvBottomSheetOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the inflated root rather than the parent; a given
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_goods_list, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetGoodsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // After a break, id holds the failed lookup. If only tv_bottom_sheet_order is missing, the
    // first two lookups pass, and the message names that id.
    missingId: {
      id = R.id.rv_bottom_sheet_goods_list;
      RecyclerView rvBottomSheetGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomSheetGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_bottom_sheet_goods_title;
      TextView tvBottomSheetGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSheetGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_bottom_sheet_order;
      TextView tvBottomSheetOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSheetOrder == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root of another class throws
      // ClassCastException here.
      return new FragmentBottomSheetGoodsListBinding((ConstraintLayout) rootView,
          rvBottomSheetGoodsList, tvBottomSheetGoodsTitle, tvBottomSheetOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
