/*
 * Binds the activity_bind_wx layout, a RelativeLayout root with two edit texts, a back image and
 * two text views, to public final fields. inflate builds the tree and passes its root to bind,
 * which checks the five ids in a fixed order. bind returns only when all five are found; otherwise
 * it throws naming the first missing id, so callers never see a partly filled binding.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityBindWxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First input field, from edit_text_first; as with every field here it is non-null once the
   * binding exists.
   */
  @NonNull
  public final EditText editTextFirst;

  @NonNull
  public final EditText editTextSecond;

  /**
   * Image view under iv_bind_back.
   */
  @NonNull
  public final ImageView ivBindBack;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  private ActivityBindWxBinding(@NonNull RelativeLayout rootView, @NonNull EditText editTextFirst,
      @NonNull EditText editTextSecond, @NonNull ImageView ivBindBack,
      @NonNull TextView textFirst, @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.editTextFirst = editTextFirst;
    this.editTextSecond = editTextSecond;
    this.ivBindBack = ivBindBack;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the layout's own view; when attachToParent is
    // true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_bind_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindWxBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookup order decides the error: if edit_text_second and text_second are both missing,
    // edit_text_second is named.
    missingId: {
      id = R.id.edit_text_first;
      EditText editTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirst == null) {
        break missingId;
      }

      id = R.id.edit_text_second;
      EditText editTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecond == null) {
        break missingId;
      }

      // Image lookups work like the text ones; a wrong view type at this id would fail on the
      // assignment, not with the missing-view message.
      id = R.id.iv_bind_back;
      ImageView ivBindBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBindBack == null) {
        break missingId;
      }

      id = R.id.text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // Reached after all five lookups succeed; the cast requires a RelativeLayout root.
      return new ActivityBindWxBinding((RelativeLayout) rootView, editTextFirst, editTextSecond,
          ivBindBack, textFirst, textSecond);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
