/*
 * Holds typed references to the views of the activity_condition_select_car layout so that callers
 * can reach them without looking them up. Both inflate overloads inflate that layout and pass its
 * root to bind. bind finds eleven required children by ID, wraps the empty-state include in
 * LayoutNoDataBinding, and hands the results to the private constructor. If a child is absent,
 * bind throws a NullPointerException that names its ID, so a binding is returned only when every
 * field is filled. The root must be a RelativeLayout, because bind casts it to one.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityConditionSelectCarBinding implements ViewBinding {
  /**
   * The root view that bind received. It is private and is exposed through getRoot with its
   * concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView carsList;

  @NonNull
  public final TextView brandText;

  /**
   * A nested binding rather than a plain View. bind builds it from the child found under
   * layout_condition_result_empty.
   */
  @NonNull
  public final LayoutNoDataBinding emptyLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final LinearLayout priceConditionLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final RecyclerView selectedConditionList;

  @NonNull
  public final View separator;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * The parameters come in a different order from the field declarations, and several share a type
   * (four TextViews, two RecyclerViews). A swapped argument in bind would still compile, so bind
   * must pass them in exactly this order.
   */
  private ActivityConditionSelectCarBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView carsList, @NonNull TextView brandText,
      @NonNull LayoutNoDataBinding emptyLayout, @NonNull ImageView image,
      @NonNull TextView moreText, @NonNull LinearLayout priceConditionLayout,
      @NonNull TextView priceText, @NonNull TextView sortText,
      @NonNull RecyclerView selectedConditionList, @NonNull View separator,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.carsList = carsList;
    this.brandText = brandText;
    this.emptyLayout = emptyLayout;
    this.image = image;
    this.moreText = moreText;
    this.priceConditionLayout = priceConditionLayout;
    this.priceText = priceText;
    this.sortText = sortText;
    this.selectedConditionList = selectedConditionList;
    this.separator = separator;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConditionSelectCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * with no check.
   */
  @NonNull
  public static ActivityConditionSelectCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes LayoutInflater return the layout's own root instead of the
    // parent, and bind needs that root. Passing the parent still lets the root's layout params be
    // generated from it.
    View root = inflater.inflate(R.layout.activity_condition_select_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a view inflated elsewhere, as long as it is a RelativeLayout that holds every
   * required ID. findChildViewById returns null when no descendant carries the ID, and the checks
   * below turn that null into a break.
   */
  @NonNull
  public static ActivityConditionSelectCarBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // A break out of this labelled block skips the return and falls through to the error path,
    // with id still holding the ID that failed.
    missingId: {
      // This lookup uses a literal integer ID rather than an R.id constant. If the view is
      // missing, the message below still reports the ID through getResourceName.
      id = 2131362535;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_condition_result_empty;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The include is first found as a plain View, so its absence raises the same error as any
      // other missing child. Only then is it passed to LayoutNoDataBinding.bind.
      LayoutNoDataBinding binding_emptyLayout = LayoutNoDataBinding.bind(emptyLayout);

      id = R.id.ll_price_condition;
      LinearLayout priceConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceConditionLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rv_cars;
      RecyclerView carsList = ViewBindings.findChildViewById(rootView, id);
      if (carsList == null) {
        break missingId;
      }

      id = R.id.rv_selected_condition_in_result;
      RecyclerView selectedConditionList = ViewBindings.findChildViewById(rootView, id);
      if (selectedConditionList == null) {
        break missingId;
      }

      id = R.id.tv_condition_brand;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.tv_condition_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.tv_condition_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_condition_sort;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.view_top_divider;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a RelativeLayout. Any other root type
      // throws ClassCastException here, after every lookup has passed.
      return new ActivityConditionSelectCarBinding((RelativeLayout) rootView, carsList, brandText,
          binding_emptyLayout, image, moreText, priceConditionLayout, priceText, sortText,
          selectedConditionList, separator, titleLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. For
    // example, a missing rv_cars is reported by that name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
