/*
 * Holds typed references to the views of the sign-up screen layout, whose root is a DrawerLayout.
 * Either inflate overload builds the tree from R.layout.activity_sign_up and passes the root to
 * bind. bind looks up each required child by id and either builds the binding or throws, naming
 * the first id it could not find. All fields are final and set once in the private constructor, so
 * a binding always points into one inflated tree, and getRoot returns that tree's root.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * This is the same DrawerLayout object as drawerLayout, because bind casts the one root view
   * into both. The two fields are never different instances.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not found by id: this is the root itself, so it exists whenever the root is a DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText etTelNo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llChooseStyle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llNoNet;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvBrandContainer;

  @NonNull
  public final RecyclerView rvGuarantee;

  @NonNull
  public final RecyclerView rvQa;

  @NonNull
  public final RecyclerView rvSecondBrandContainer;

  @NonNull
  public final ScrollView scContainer;

  @NonNull
  public final TextView tvCarTitle;

  @NonNull
  public final TextView tvChooseStyle;

  @NonNull
  public final TextView tvGuaranteeTitle;

  @NonNull
  public final TextView tvQaTitle;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final TextView tvSignUp;

  /**
   * Private, so only bind creates instances, and bind has null-checked every child view before it
   * gets here.
   */
  private ActivitySignUpBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText editText, @NonNull EditText etTelNo, @NonNull ImageView imageView,
      @NonNull ImageView ivBanner, @NonNull ImageView ivShare, @NonNull LinearLayout llChooseStyle,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llNoNet,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvBrandContainer,
      @NonNull RecyclerView rvGuarantee, @NonNull RecyclerView rvQa,
      @NonNull RecyclerView rvSecondBrandContainer, @NonNull ScrollView scContainer,
      @NonNull TextView tvCarTitle, @NonNull TextView tvChooseStyle,
      @NonNull TextView tvGuaranteeTitle, @NonNull TextView tvQaTitle, @NonNull TextView tvReload,
      @NonNull TextView tvSignUp) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.editText = editText;
    this.etTelNo = etTelNo;
    this.imageView = imageView;
    this.ivBanner = ivBanner;
    this.ivShare = ivShare;
    this.llChooseStyle = llChooseStyle;
    this.linearLayout = linearLayout;
    this.llNoNet = llNoNet;
    this.rlTitle = rlTitle;
    this.rvBrandContainer = rvBrandContainer;
    this.rvGuarantee = rvGuarantee;
    this.rvQa = rvQa;
    this.rvSecondBrandContainer = rvSecondBrandContainer;
    this.scContainer = scContainer;
    this.tvCarTitle = tvCarTitle;
    this.tvChooseStyle = tvChooseStyle;
    this.tvGuaranteeTitle = tvGuaranteeTitle;
    this.tvQaTitle = tvQaTitle;
    this.tvReload = tvReload;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The new tree is not attached anywhere, so the caller
   * must place getRoot() itself.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the tree, so parent only supplies layout
    // parameters here. Attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the tree has been attached. If a view is missing, the root may already sit
    // in parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a DrawerLayout. The cast just inside the block throws
   * ClassCastException before any child lookup if it is not.
   */
  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so any break leaves the block with id holding the id that
    // failed, and the code after the block turns it into the message. Example: if et_tel_no is
    // absent, editText is found, then id becomes R.id.et_tel_no, that lookup returns null, and the
    // exception names et_tel_no.
    missingId: {
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.editText;
      // findChildViewById searches the views below rootView. Lookups run in this fixed order, so
      // when several views are missing, only the first one in the order is reported.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.et_tel_no;
      EditText etTelNo = ViewBindings.findChildViewById(rootView, id);
      if (etTelNo == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_choose_style;
      LinearLayout llChooseStyle = ViewBindings.findChildViewById(rootView, id);
      if (llChooseStyle == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_net;
      LinearLayout llNoNet = ViewBindings.findChildViewById(rootView, id);
      if (llNoNet == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_brand_container;
      RecyclerView rvBrandContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvBrandContainer == null) {
        break missingId;
      }

      id = R.id.rv_guarantee;
      RecyclerView rvGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (rvGuarantee == null) {
        break missingId;
      }

      id = R.id.rv_qa;
      RecyclerView rvQa = ViewBindings.findChildViewById(rootView, id);
      if (rvQa == null) {
        break missingId;
      }

      id = R.id.rv_second_brand_container;
      RecyclerView rvSecondBrandContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondBrandContainer == null) {
        break missingId;
      }

      id = R.id.sc_container;
      ScrollView scContainer = ViewBindings.findChildViewById(rootView, id);
      if (scContainer == null) {
        break missingId;
      }

      id = R.id.tv_car_title;
      TextView tvCarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarTitle == null) {
        break missingId;
      }

      id = R.id.tv_choose_style;
      TextView tvChooseStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseStyle == null) {
        break missingId;
      }

      id = R.id.tv_guarantee_title;
      TextView tvGuaranteeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuaranteeTitle == null) {
        break missingId;
      }

      id = R.id.tv_qa_title;
      TextView tvQaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQaTitle == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as drawerLayout, and both are cast to
      // DrawerLayout.
      return new ActivitySignUpBinding((DrawerLayout) rootView, drawerLayout, editText, etTelNo,
          imageView, ivBanner, ivShare, llChooseStyle, linearLayout, llNoNet, rlTitle,
          rvBrandContainer, rvGuarantee, rvQa, rvSecondBrandContainer, scContainer, tvCarTitle,
          tvChooseStyle, tvGuaranteeTitle, tvQaTitle, tvReload, tvSignUp);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here, so a layout that lacks a required view fails at bind time
    // rather than leaving a null field behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
