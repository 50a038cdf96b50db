/*
 * Binds the sign-up dialog layout, a RelativeLayout root that holds a phone-number field, a close
 * image, a content container and a text view. inflate builds the tree from
 * R.layout.activity_sign_up_dialog and hands it to bind. bind resolves the four children by id and
 * stops at the first missing one, throwing with that id's resource name.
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

public final class ActivitySignUpDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPhoneNo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView textView;

  /**
   * Private: instances come only from bind, after every child has been checked for null.
   */
  private ActivitySignUpDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etPhoneNo, @NonNull ImageView ivClose, @NonNull LinearLayout llContent,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.etPhoneNo = etPhoneNo;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is not attached by the inflater. If attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_sign_up_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the lookup in progress, so a break carries the failing id to the message after
    // the block.
    missingId: {
      id = R.id.et_phone_no;
      EditText etPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a RelativeLayout
      // therefore throws ClassCastException only once every child has been found.
      return new ActivitySignUpDialogBinding((RelativeLayout) rootView, etPhoneNo, ivClose,
          llContent, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing child in lookup order: et_phone_no, iv_close, ll_content,
    // textView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
