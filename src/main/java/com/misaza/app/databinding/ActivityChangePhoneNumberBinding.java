/*
 * Binds the activity_change_phone_number layout, giving typed access to two EditTexts, an included
 * title bar, a LinearLayout and two TextViews under a ConstraintLayout root. bind finds each view
 * in a fixed order and throws on the first missing one, so a returned instance has no null fields.
 * The included title bar is exposed as a nested IncludeTitleBinding built from the include's root
 * view, so its inner views are reached through titleBar.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityChangePhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhoneInput;

  @NonNull
  public final EditText etCodeInput;

  /**
   * Nested binding for the included title layout; bind creates it from the view with ID ic_top.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final LinearLayout llInputArea;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvConfirm;

  private ActivityChangePhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPhoneInput, @NonNull EditText etCodeInput,
      @NonNull IncludeTitleBinding titleBar, @NonNull LinearLayout llInputArea,
      @NonNull TextView tvGetCode, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etPhoneInput = etPhoneInput;
    this.etCodeInput = etCodeInput;
    this.titleBar = titleBar;
    this.llInputArea = llInputArea;
    this.tvGetCode = tvGetCode;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned rather than parent, because false is passed as
    // attachToRoot; attachToParent true then attaches it with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Several lookups in this method use literal integer IDs rather than R.id constants; each
      // must match an ID present in the inflated layout.
      id = 2131362281;
      EditText etPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneInput == null) {
        break missingId;
      }

      id = 2131362285;
      EditText etCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (etCodeInput == null) {
        break missingId;
      }

      id = R.id.ic_top;
      View icTop = ViewBindings.findChildViewById(rootView, id);
      if (icTop == null) {
        break missingId;
      }
      // Built as soon as the include is found, before the remaining lookups; if a later view is
      // missing, this nested binding is discarded along with the other partial results.
      IncludeTitleBinding titleBar = IncludeTitleBinding.bind(icTop);

      id = 2131363012;
      LinearLayout llInputArea = ViewBindings.findChildViewById(rootView, id);
      if (llInputArea == null) {
        break missingId;
      }

      id = 2131363744;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = 2131363916;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, otherwise ClassCastException is thrown.
      return new ActivityChangePhoneNumberBinding((ConstraintLayout) rootView, etPhoneInput,
          etCodeInput, titleBar, llInputArea, tvGetCode, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
