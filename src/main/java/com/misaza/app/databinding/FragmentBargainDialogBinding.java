/*
 * Binds the fragment_bargain_dialog layout: a LinearLayout root with a close image, a QR code
 * image, an inner LinearLayout and two text views. inflate creates the tree, attaches it only on
 * request, and passes the root to bind. bind looks up the five ids in order and throws a
 * NullPointerException naming the first absent one, so an instance exists only when all five
 * children were found.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class FragmentBargainDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBargainDialogClose;

  @NonNull
  public final ImageView ivBargainQrCode;

  /**
   * Found by an id lookup among the root's descendants, so this is a separate view from the
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout llBargainRoot;

  @NonNull
  public final TextView tvBargainQrCodeDes;

  @NonNull
  public final TextView tvSaveBargain;

  private FragmentBargainDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBargainDialogClose, @NonNull ImageView ivBargainQrCode,
      @NonNull LinearLayout llBargainRoot, @NonNull TextView tvBargainQrCodeDes,
      @NonNull TextView tvSaveBargain) {
    this.rootView = rootView;
    this.ivBargainDialogClose = ivBargainDialogClose;
    this.ivBargainQrCode = ivBargainQrCode;
    this.llBargainRoot = llBargainRoot;
    this.tvBargainQrCodeDes = tvBargainQrCodeDes;
    this.tvSaveBargain = tvSaveBargain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBargainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBargainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false: a given parent only supplies LayoutParams, and bind receives the
    // inflated root.
    View root = inflater.inflate(R.layout.fragment_bargain_dialog, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBargainDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is set before its lookup, so after a break it names the failed child. For example,
    // if ll_bargain_root is missing, the message names that id even though both images were found.
    missingId: {
      id = R.id.iv_bargain_dialog_close;
      // A view with this id but of another class throws ClassCastException at this assignment
      // instead of breaking.
      ImageView ivBargainDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBargainDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_bargain_qr_code;
      ImageView ivBargainQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivBargainQrCode == null) {
        break missingId;
      }

      id = R.id.ll_bargain_root;
      LinearLayout llBargainRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBargainRoot == null) {
        break missingId;
      }

      id = R.id.tv_bargain_qr_code_des;
      TextView tvBargainQrCodeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBargainQrCodeDes == null) {
        break missingId;
      }

      id = R.id.tv_save_bargain;
      TextView tvSaveBargain = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveBargain == null) {
        break missingId;
      }

      // The cast happens only after every lookup passes, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentBargainDialogBinding((LinearLayout) rootView, ivBargainDialogClose,
          ivBargainQrCode, llBargainRoot, tvBargainQrCodeDes, tvSaveBargain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
