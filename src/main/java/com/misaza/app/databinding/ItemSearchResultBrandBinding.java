/*
 * Holds typed references to the twelve child views of the item_search_result_brand layout and its
 * ConstraintLayout root, so callers can reach them without repeated lookups. Callers start from
 * either inflate overload, which inflates the layout and passes the result to bind, or call bind
 * directly on a view that is already inflated. bind looks up each child by id in a fixed order. It
 * either returns a fully populated instance or throws NullPointerException naming the first id it
 * could not find. Every field is final and set once in the private constructor, so a binding keeps
 * pointing at the same views for its whole life.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemSearchResultBrandBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; bind casts the inflated view to
   * ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast of their own.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final CardView cardItemSearchResultBrandLogo;

  @NonNull
  public final ConstraintLayout clItemSearchResultBrandContent;

  @NonNull
  public final ConstraintLayout clItemSearchResultShowMore;

  @NonNull
  public final ImageView imgPinkShadowEnd;

  @NonNull
  public final ImageView imgPinkShadowStart;

  @NonNull
  public final ImageView ivItemSearchResultBrandLogo;

  /**
   * Only the list view itself is held here; the binding does not set an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvItemSearchResultCarStyleList;

  @NonNull
  public final TextView titleItemSearchResultBrandHotCar;

  @NonNull
  public final TextView tvItemSearchResultBrandCarCounts;

  @NonNull
  public final TextView tvItemSearchResultBrandName;

  @NonNull
  public final TextView tvItemSearchResultShowMore;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor does no checking of its own.
   */
  private ItemSearchResultBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull CardView cardItemSearchResultBrandLogo,
      @NonNull ConstraintLayout clItemSearchResultBrandContent,
      @NonNull ConstraintLayout clItemSearchResultShowMore,
      @NonNull ImageView imgPinkShadowEnd, @NonNull ImageView imgPinkShadowStart,
      @NonNull ImageView ivItemSearchResultBrandLogo,
      @NonNull RecyclerView rvItemSearchResultCarStyleList,
      @NonNull TextView titleItemSearchResultBrandHotCar,
      @NonNull TextView tvItemSearchResultBrandCarCounts,
      @NonNull TextView tvItemSearchResultBrandName,
      @NonNull TextView tvItemSearchResultShowMore) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.cardItemSearchResultBrandLogo = cardItemSearchResultBrandLogo;
    this.clItemSearchResultBrandContent = clItemSearchResultBrandContent;
    this.clItemSearchResultShowMore = clItemSearchResultShowMore;
    this.imgPinkShadowEnd = imgPinkShadowEnd;
    this.imgPinkShadowStart = imgPinkShadowStart;
    this.ivItemSearchResultBrandLogo = ivItemSearchResultBrandLogo;
    this.rvItemSearchResultCarStyleList = rvItemSearchResultCarStyleList;
    this.titleItemSearchResultBrandHotCar = titleItemSearchResultBrandHotCar;
    this.tvItemSearchResultBrandCarCounts = tvItemSearchResultBrandCarCounts;
    this.tvItemSearchResultBrandName = tvItemSearchResultBrandName;
    this.tvItemSearchResultShowMore = tvItemSearchResultShowMore;
  }

  /**
   * Returns the root stored at construction, which is the view callers attach to a container or
   * display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container until something adds it.
   */
  @NonNull
  public static ItemSearchResultBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent, while the attach decision is left to the next step.
    View root = inflater.inflate(R.layout.item_search_result_brand, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly;
    // the view is appended after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere as well as on the one from inflate. rootView must be a
   * ConstraintLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static ItemSearchResultBrandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in this fixed order and stop at the first null, so when several views are
    // missing only the earliest in this sequence is reported. Each id assignment has to come
    // before its lookup so that a break carries the matching id. findChildViewById searches
    // beneath rootView, and a child of the wrong widget type fails the typed assignment with
    // ClassCastException rather than reaching the break.
    missingId: {
      id = R.id.bottom_line_item_search_result_brand;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.card_item_search_result_brand_logo;
      CardView cardItemSearchResultBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardItemSearchResultBrandLogo == null) {
        break missingId;
      }

      id = R.id.cl_item_search_result_brand_content;
      ConstraintLayout clItemSearchResultBrandContent = ViewBindings.findChildViewById(rootView, id);
      if (clItemSearchResultBrandContent == null) {
        break missingId;
      }

      id = R.id.cl_item_search_result_show_more;
      ConstraintLayout clItemSearchResultShowMore = ViewBindings.findChildViewById(rootView, id);
      if (clItemSearchResultShowMore == null) {
        break missingId;
      }

      id = R.id.img_pink_shadow_end;
      ImageView imgPinkShadowEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgPinkShadowEnd == null) {
        break missingId;
      }

      id = R.id.img_pink_shadow_start;
      ImageView imgPinkShadowStart = ViewBindings.findChildViewById(rootView, id);
      if (imgPinkShadowStart == null) {
        break missingId;
      }

      id = R.id.iv_item_search_result_brand_logo;
      ImageView ivItemSearchResultBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSearchResultBrandLogo == null) {
        break missingId;
      }

      id = R.id.rv_item_search_result_car_style_list;
      RecyclerView rvItemSearchResultCarStyleList = ViewBindings.findChildViewById(rootView, id);
      if (rvItemSearchResultCarStyleList == null) {
        break missingId;
      }

      id = R.id.title_item_search_result_brand_hot_car;
      TextView titleItemSearchResultBrandHotCar = ViewBindings.findChildViewById(rootView, id);
      if (titleItemSearchResultBrandHotCar == null) {
        break missingId;
      }

      id = R.id.tv_item_search_result_brand_car_counts;
      TextView tvItemSearchResultBrandCarCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchResultBrandCarCounts == null) {
        break missingId;
      }

      id = R.id.tv_item_search_result_brand_name;
      TextView tvItemSearchResultBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchResultBrandName == null) {
        break missingId;
      }

      id = R.id.tv_item_search_result_show_more;
      TextView tvItemSearchResultShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchResultShowMore == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root cast happens here, after
      // every child was found.
      return new ItemSearchResultBrandBinding((ConstraintLayout) rootView, bottomLine,
          cardItemSearchResultBrandLogo, clItemSearchResultBrandContent, clItemSearchResultShowMore,
          imgPinkShadowEnd, imgPinkShadowStart, ivItemSearchResultBrandLogo,
          rvItemSearchResultCarStyleList, titleItemSearchResultBrandHotCar,
          tvItemSearchResultBrandCarCounts, tvItemSearchResultBrandName, tvItemSearchResultShowMore);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example
    // com.misaza.app:id/card_item_search_result_brand_logo when the card lookup is the first to
    // fail.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller can hold a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
