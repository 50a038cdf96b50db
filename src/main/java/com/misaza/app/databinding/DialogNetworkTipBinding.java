/*
 * Holds typed references to the views of the dialog_network_tip layout, which has a LinearLayout
 * root and four TextViews. inflate builds the view tree and passes its root to bind, and bind can
 * also be called on a tree that already exists. bind looks up the four child ids in a fixed order
 * and builds the object only when every lookup succeeds, so each public field is non-null once an
 * instance exists.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

/**
 * Instances come only from bind, because the constructor is private and bind is the only place
 * that calls it.
 */
public final class DialogNetworkTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView tvRuleDes;

  private DialogNetworkTipBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView tvRuleDes) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.tvRuleDes = tvRuleDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, and parent is only used for layout
    // params here. The addView below does the attaching, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_network_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkTipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.tv_agree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.tv_rule_des;
      TextView tvRuleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDes == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout. Any other root type fails here even
      // when all four children were found.
      return new DialogNetworkTipBinding((LinearLayout) rootView, agreeText, secondText, thirdText,
          tvRuleDes);
    }
    // This line is reached only through a break, so id still holds the first id that was not
    // found. For example, with tv_agree present and tv_second absent, id is R.id.tv_second and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
