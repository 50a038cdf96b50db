/*
 * Binds the activity_auto_show_list layout, whose root is a DrawerLayout, to typed fields for its
 * nineteen required children. Both inflate overloads end in bind, which casts the root and then
 * looks up each child in a fixed order. It stops at the first absent child and throws a
 * NullPointerException that names it. A holder is constructed only when every lookup succeeds, so
 * callers can use all fields without null checks.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misaza.app.R;

/**
 * getRoot narrows the ViewBinding return type to DrawerLayout, so callers get the drawer type
 * without casting.
 */
public final class ActivityAutoShowListBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RecyclerView brandContainer;

  @NonNull
  public final LinearLayout chooseStyleLayout;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final RecyclerView carContainer;

  @NonNull
  public final NestedScrollView containerScroll;

  @NonNull
  public final TextView countText;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it refers to the same
   * DrawerLayout instance that getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout extraLinearLayout;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SmartRefreshLayout listRefreshLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectedCityText;

  @NonNull
  public final RecyclerView secondBrandContainer;

  @NonNull
  public final TextView signUpText;

  @NonNull
  public final EditText telNumberInput;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView styleText;

  /**
   * Only bind calls this; parameters follow field declaration order, not lookup order, and because
   * many neighbours share a type, such as the four RecyclerViews or the TextViews, a swapped
   * argument in bind would still compile.
   */
  private ActivityAutoShowListBinding(@NonNull DrawerLayout rootView,
      @NonNull RecyclerView brandContainer, @NonNull LinearLayout chooseStyleLayout,
      @NonNull LinearLayout cityLayout, @NonNull RecyclerView carContainer,
      @NonNull NestedScrollView containerScroll, @NonNull TextView countText,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout extraLinearLayout,
      @NonNull RelativeLayout imgLayout, @NonNull ImageView imageView,
      @NonNull SmartRefreshLayout listRefreshLayout, @NonNull LinearLayout loadingLayout,
      @NonNull TextView protocolText, @NonNull RecyclerView recyclerView,
      @NonNull TextView selectedCityText, @NonNull RecyclerView secondBrandContainer,
      @NonNull TextView signUpText, @NonNull EditText telNumberInput,
      @NonNull RelativeLayout titleLayout, @NonNull TextView styleText) {
    this.rootView = rootView;
    this.brandContainer = brandContainer;
    this.chooseStyleLayout = chooseStyleLayout;
    this.cityLayout = cityLayout;
    this.carContainer = carContainer;
    this.containerScroll = containerScroll;
    this.countText = countText;
    this.drawerLayout = drawerLayout;
    this.extraLinearLayout = extraLinearLayout;
    this.imgLayout = imgLayout;
    this.imageView = imageView;
    this.listRefreshLayout = listRefreshLayout;
    this.loadingLayout = loadingLayout;
    this.protocolText = protocolText;
    this.recyclerView = recyclerView;
    this.selectedCityText = selectedCityText;
    this.secondBrandContainer = secondBrandContainer;
    this.signUpText = signUpText;
    this.telNumberInput = telNumberInput;
    this.titleLayout = titleLayout;
    this.styleText = styleText;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoShowListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoShowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only lets the inflater build matching layout params;
    // attaching is done below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auto_show_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoShowListBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException instead of the missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // id is updated ahead of every lookup; if et_tel_no is found but imageView is not, the break
      // leaves id at R.id.imageView and that name is reported.
      id = R.id.et_tel_no;
      // findChildViewById infers its return type from the variable, so a child with the right ID
      // but a different widget class fails with ClassCastException at the assignment rather than
      // being treated as missing.
      EditText telNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (telNumberInput == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_auto_show_city;
      LinearLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.ll_auto_show_loading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.ll_choose_style;
      LinearLayout chooseStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseStyleLayout == null) {
        break missingId;
      }

      id = R.id.extra_linear_layout;
      LinearLayout extraLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLinearLayout == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView containerScroll = ViewBindings.findChildViewById(rootView, id);
      if (containerScroll == null) {
        break missingId;
      }

      id = R.id.rl_auto_show_img;
      RelativeLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_brand_container;
      RecyclerView brandContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandContainer == null) {
        break missingId;
      }

      id = R.id.rv_car_container;
      RecyclerView carContainer = ViewBindings.findChildViewById(rootView, id);
      if (carContainer == null) {
        break missingId;
      }

      id = R.id.rv_second_brand_container;
      RecyclerView secondBrandContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondBrandContainer == null) {
        break missingId;
      }

      id = R.id.srl_auto_show_list;
      SmartRefreshLayout listRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (listRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_auto_show_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_auto_show_protocol;
      TextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      id = R.id.tv_auto_show_style;
      TextView styleText = ViewBindings.findChildViewById(rootView, id);
      if (styleText == null) {
        break missingId;
      }

      id = R.id.tv_selected_city;
      TextView selectedCityText = ViewBindings.findChildViewById(rootView, id);
      if (selectedCityText == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TextView signUpText = ViewBindings.findChildViewById(rootView, id);
      if (signUpText == null) {
        break missingId;
      }

      // The root is cast again here and passed alongside drawerLayout, which is the same instance;
      // argument positions must match the constructor's field order.
      return new ActivityAutoShowListBinding((DrawerLayout) rootView, brandContainer,
          chooseStyleLayout, cityLayout, carContainer, containerScroll, countText, drawerLayout,
          extraLinearLayout, imgLayout, imageView, listRefreshLayout, loadingLayout, protocolText,
          recyclerView, selectedCityText, secondBrandContainer, signUpText, telNumberInput,
          titleLayout, styleText);
    }
    // The message uses the full resource name in package:type/entry form, for example
    // com.misaza.app:id/et_tel_no.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break out of the labelled block; a successful bind returns from inside it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
