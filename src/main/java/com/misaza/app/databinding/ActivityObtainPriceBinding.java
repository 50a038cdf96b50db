/*
 * Binds the activity_obtain_price layout, rooted in a DrawerLayout, to typed fields covering its
 * inputs, images, divider views, list, labels and a nested title binding. Both inflate overloads
 * inflate the layout and delegate to bind, which finds twenty children by id in a fixed order,
 * wraps the ic_top view in an IncludeTitleBinding, and passes everything to the private
 * constructor. Lookups stop at the first missing id, which is named in a NullPointerException. The
 * root is cast to DrawerLayout only when the constructor is called, after every lookup has passed.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityObtainPriceBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that positions sibling views and draws nothing, yet bind
   * still treats it as a required child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText inputFirst;

  @NonNull
  public final EditText inputSecond;

  /**
   * Holds a nested binding rather than a view: bind builds it from the child with id ic_top, so
   * the field name and that id differ.
   */
  @NonNull
  public final IncludeTitleBinding titleInclude;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivCity;

  /**
   * lineName, linePhone and lineTop are typed only as View, so any view class under those ids
   * satisfies bind.
   */
  @NonNull
  public final View lineName;

  @NonNull
  public final View linePhone;

  @NonNull
  public final View lineTop;

  @NonNull
  public final RecyclerView rlChildList;

  @NonNull
  public final TextView tvAgency;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDiscountText;

  @NonNull
  public final TextView tvCityDes;

  @NonNull
  public final TextView tvDriverPrice;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubmitTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller; every argument has passed its null check, and
   * titleInclude arrives already bound.
   */
  private ActivityObtainPriceBinding(@NonNull DrawerLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText inputFirst,
      @NonNull EditText inputSecond,
      @NonNull IncludeTitleBinding titleInclude, @NonNull ImageView ivArrowRight,
      @NonNull ImageView ivContact, @NonNull ImageView ivCity, @NonNull View lineName,
      @NonNull View linePhone, @NonNull View lineTop, @NonNull RecyclerView rlChildList,
      @NonNull TextView tvAgency, @NonNull TextView tvContact, @NonNull TextView tvDiscountText,
      @NonNull TextView tvCityDes, @NonNull TextView tvDriverPrice, @NonNull TextView tvSubmit,
      @NonNull TextView tvSubmitTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.constraintLayout = constraintLayout;
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.titleInclude = titleInclude;
    this.ivArrowRight = ivArrowRight;
    this.ivContact = ivContact;
    this.ivCity = ivCity;
    this.lineName = lineName;
    this.linePhone = linePhone;
    this.lineTop = lineTop;
    this.rlChildList = rlChildList;
    this.tvAgency = tvAgency;
    this.tvContact = tvContact;
    this.tvDiscountText = tvDiscountText;
    this.tvCityDes = tvCityDes;
    this.tvDriverPrice = tvDriverPrice;
    this.tvSubmit = tvSubmit;
    this.tvSubmitTitle = tvSubmitTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent; the root is returned unattached and without layout params from a
   * container.
   */
  @NonNull
  public static ActivityObtainPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObtainPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root instead of parent, which
    // bind requires; attaching is done separately by addView when asked.
    View root = inflater.inflate(R.layout.activity_obtain_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObtainPriceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves id set to the id just searched; the block only completes by returning, so
    // reaching the code after it always means that id was absent.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.input_first;
      EditText inputFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputFirst == null) {
        break missingId;
      }

      id = R.id.input_second;
      EditText inputSecond = ViewBindings.findChildViewById(rootView, id);
      if (inputSecond == null) {
        break missingId;
      }

      // ic_top is first fetched as a plain View so its absence is reported by the same
      // missing-view path before any nested binding is built.
      id = R.id.ic_top;
      View icTop = ViewBindings.findChildViewById(rootView, id);
      if (icTop == null) {
        break missingId;
      }
      // IncludeTitleBinding.bind is applied to the found view; nothing here catches what it
      // throws, so such an exception passes straight out of this method rather than becoming the
      // missing-view message.
      IncludeTitleBinding titleInclude = IncludeTitleBinding.bind(icTop);

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.iv_city;
      ImageView ivCity = ViewBindings.findChildViewById(rootView, id);
      if (ivCity == null) {
        break missingId;
      }

      id = R.id.line_name;
      View lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.line_phone;
      View linePhone = ViewBindings.findChildViewById(rootView, id);
      if (linePhone == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.rl_child_list;
      RecyclerView rlChildList = ViewBindings.findChildViewById(rootView, id);
      if (rlChildList == null) {
        break missingId;
      }

      id = R.id.tv_agency;
      TextView tvAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvAgency == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_discount_text;
      TextView tvDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountText == null) {
        break missingId;
      }

      id = R.id.tv_city_des;
      TextView tvCityDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCityDes == null) {
        break missingId;
      }

      id = R.id.tv_driver_price;
      TextView tvDriverPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverPrice == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_submit_title;
      TextView tvSubmitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only here is the root cast to DrawerLayout, after all twenty lookups succeeded; a root of
      // another type throws ClassCastException at this point.
      return new ActivityObtainPriceBinding((DrawerLayout) rootView, barrier, constraintLayout,
          inputFirst, inputSecond, titleInclude, ivArrowRight, ivContact, ivCity,
          lineName, linePhone, lineTop, rlChildList, tvAgency, tvContact, tvDiscountText, tvCityDes,
          tvDriverPrice, tvSubmit, tvSubmitTitle, tvTitle);
    }
    // id is the one whose lookup returned null; getResourceName gives its package:type/entry name,
    // for example one ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
