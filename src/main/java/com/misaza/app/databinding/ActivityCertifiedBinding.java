/*
 * Holds typed references to the views of the activity_certified layout so callers reach them as
 * fields instead of repeated lookups. An instance comes from inflate, which inflates the layout
 * and hands its root to bind, or from bind called directly on an already inflated hierarchy. bind
 * looks up fifteen child views in a fixed order. It either passes them all to the private
 * constructor or throws on the first one absent, so every public field of a returned instance is
 * non-null. All fields are final, so the references stay fixed for the life of the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityCertifiedBinding implements ViewBinding {
  /**
   * Top view of the layout, handed out by getRoot; bind casts the passed view to RelativeLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etBankCard;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final EditText etPhoneNo;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivBankCardClear;

  @NonNull
  public final ImageView ivCertifiedBack;

  @NonNull
  public final ImageView ivIdCardClear;

  @NonNull
  public final ImageView ivNameClear;

  @NonNull
  public final LinearLayout llBankBelong;

  @NonNull
  public final LinearLayout llPhoneNo;

  @NonNull
  public final LinearLayout llVerifyCode;

  @NonNull
  public final TextView tvCertifiedSubmit;

  @NonNull
  public final TextView tvGetVerificationCode;

  @NonNull
  public final TextView tvOther;

  /**
   * Private, so instances come only from bind after each argument has been found non-null.
   */
  private ActivityCertifiedBinding(@NonNull RelativeLayout rootView, @NonNull EditText etBankCard,
      @NonNull EditText etIdCard, @NonNull EditText etOther, @NonNull EditText etPhoneNo,
      @NonNull EditText etVerificationCode, @NonNull ImageView ivBankCardClear,
      @NonNull ImageView ivCertifiedBack, @NonNull ImageView ivIdCardClear,
      @NonNull ImageView ivNameClear, @NonNull LinearLayout llBankBelong,
      @NonNull LinearLayout llPhoneNo, @NonNull LinearLayout llVerifyCode,
      @NonNull TextView tvCertifiedSubmit, @NonNull TextView tvGetVerificationCode,
      @NonNull TextView tvOther) {
    this.rootView = rootView;
    this.etBankCard = etBankCard;
    this.etIdCard = etIdCard;
    this.etOther = etOther;
    this.etPhoneNo = etPhoneNo;
    this.etVerificationCode = etVerificationCode;
    this.ivBankCardClear = ivBankCardClear;
    this.ivCertifiedBack = ivCertifiedBack;
    this.ivIdCardClear = ivIdCardClear;
    this.ivNameClear = ivNameClear;
    this.llBankBelong = llBankBelong;
    this.llPhoneNo = llPhoneNo;
    this.llVerifyCode = llVerifyCode;
    this.tvCertifiedSubmit = tvCertifiedSubmit;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and is left
   * detached for the caller to attach.
   */
  @NonNull
  public static ActivityCertifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed as attachToRoot so the returned View is the layout's own root, which
    // bind needs; a non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_certified, parent, false);
    // Attaching is done separately with addView, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is looked up among rootView's descendants in the order of the fields. If both
   * et_phone_no and tv_other are absent, the search stops at et_phone_no and the exception names
   * that view; tv_other is never looked up.
   */
  @NonNull
  public static ActivityCertifiedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.et_bank_card;
      EditText etBankCard = ViewBindings.findChildViewById(rootView, id);
      if (etBankCard == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      // A literal integer resource ID is used here instead of an R.id constant; the layout must
      // still contain a view with that ID, and a failure message resolves its name at runtime.
      id = 2131362289;
      EditText etOther = ViewBindings.findChildViewById(rootView, id);
      if (etOther == null) {
        break missingId;
      }

      id = R.id.et_phone_no;
      EditText etPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNo == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_bank_card_clear;
      ImageView ivBankCardClear = ViewBindings.findChildViewById(rootView, id);
      if (ivBankCardClear == null) {
        break missingId;
      }

      id = R.id.iv_certified_back;
      ImageView ivCertifiedBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCertifiedBack == null) {
        break missingId;
      }

      id = R.id.iv_id_card_clar;
      ImageView ivIdCardClear = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardClear == null) {
        break missingId;
      }

      id = R.id.iv_name_clear;
      ImageView ivNameClear = ViewBindings.findChildViewById(rootView, id);
      if (ivNameClear == null) {
        break missingId;
      }

      id = R.id.ll_bank_belong;
      LinearLayout llBankBelong = ViewBindings.findChildViewById(rootView, id);
      if (llBankBelong == null) {
        break missingId;
      }

      id = R.id.ll_phone_no;
      LinearLayout llPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNo == null) {
        break missingId;
      }

      id = R.id.ll_verify_code;
      LinearLayout llVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_certified_submit;
      TextView tvCertifiedSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvCertifiedSubmit == null) {
        break missingId;
      }

      id = R.id.tv_get_verification_code;
      TextView tvGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerificationCode == null) {
        break missingId;
      }

      id = 2131364296;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other type fails with
      // ClassCastException, and only after every child lookup has succeeded.
      return new ActivityCertifiedBinding((RelativeLayout) rootView, etBankCard, etIdCard, etOther,
          etPhoneNo, etVerificationCode, ivBankCardClear, ivCertifiedBack, ivIdCardClear,
          ivNameClear, llBankBelong, llPhoneNo, llVerifyCode, tvCertifiedSubmit,
          tvGetVerificationCode, tvOther);
    }
    // Reached only through a break; getResourceName turns the numeric ID left in id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
