/*
 * Binds a layout holding a nested `ConstraintLayout`, a guideline, a `NestedScrollableHost`, a
 * `RecyclerView` and five text views. `inflate` creates the tree and, if asked, adds it to the
 * given parent, then calls `bind`. `bind` checks nine children in a fixed order and stops at the
 * first one that is absent, throwing with its resource name. Only when all nine exist does it
 * build the binding, whose public fields callers then use to fill and wire the views.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;
import com.misaza.app.widget.NestedScrollableHost;

public final class ItemAutoshowSpecialDealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSpecialFeature;

  /**
   * The guideline is a layout helper, but it is bound like a normal child and its absence makes
   * `bind` fail.
   */
  @NonNull
  public final Guideline guideline2;

  /**
   * Filled from the id `nestedScrollableHostSpecial`. The field name and the layout id differ, so
   * searching the layout for the field name will not find it.
   */
  @NonNull
  public final NestedScrollableHost nestedScrollableHost;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewForJoinPrice;

  @NonNull
  public final TextView textViewGroupChat;

  @NonNull
  public final TextView textViewSpecialDeal;

  @NonNull
  public final TextView textViewVip;

  @NonNull
  public final TextView textView1;

  /**
   * Private, so every instance comes from `bind` with all nine children already checked for null.
   */
  private ItemAutoshowSpecialDealBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSpecialFeature, @NonNull Guideline guideline2,
      @NonNull NestedScrollableHost nestedScrollableHost, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewForJoinPrice, @NonNull TextView textViewGroupChat,
      @NonNull TextView textViewSpecialDeal, @NonNull TextView textViewVip,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.clSpecialFeature = clSpecialFeature;
    this.guideline2 = guideline2;
    this.nestedScrollableHost = nestedScrollableHost;
    this.recyclerView = recyclerView;
    this.textViewForJoinPrice = textViewForJoinPrice;
    this.textViewGroupChat = textViewGroupChat;
    this.textViewSpecialDeal = textViewSpecialDeal;
    this.textViewVip = textViewVip;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoshowSpecialDealBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must place the returned root into a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoshowSpecialDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, and a null parent with
    // `attachToParent` true throws in `addView`.
    View root = inflater.inflate(R.layout.item_autoshow_special_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoshowSpecialDealBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // `clSpecialFeature` is a child found by id, not the root. Only descendants of the root are
      // searched.
      id = R.id.clSpecialFeature;
      ConstraintLayout clSpecialFeature = ViewBindings.findChildViewById(rootView, id);
      if (clSpecialFeature == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // `id` is reassigned before each lookup so that the failure path can name exactly the view
      // that was not found.
      id = R.id.nestedScrollableHostSpecial;
      NestedScrollableHost nestedScrollableHost = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollableHost == null) {
        break missingId;
      }

      // This is a raw numeric id; it is handled exactly like the named ids around it.
      id = 2131363304;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewForJoinPrice;
      TextView textViewForJoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewForJoinPrice == null) {
        break missingId;
      }

      id = R.id.textViewGroupChat;
      TextView textViewGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroupChat == null) {
        break missingId;
      }

      id = R.id.textViewSpecialDeal;
      TextView textViewSpecialDeal = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpecialDeal == null) {
        break missingId;
      }

      id = R.id.textViewVip;
      TextView textViewVip = ViewBindings.findChildViewById(rootView, id);
      if (textViewVip == null) {
        break missingId;
      }

      // This is the last check, so an error naming this id means the other eight views were all
      // present.
      id = 2131363656;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, and throws `ClassCastException` if the
      // root is not a `ConstraintLayout`.
      return new ItemAutoshowSpecialDealBinding((ConstraintLayout) rootView, clSpecialFeature,
          guideline2, nestedScrollableHost, recyclerView, textViewForJoinPrice, textViewGroupChat,
          textViewSpecialDeal, textViewVip, textView1);
    }
    // Converts the failing id into its resource name for the exception message. An id with no name
    // would throw `Resources.NotFoundException` here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
