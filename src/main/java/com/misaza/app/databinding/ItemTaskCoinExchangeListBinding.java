/*
 * Binds item_task_coin_exchange_list, a LinearLayout root that is also exposed as content, plus a
 * Button, an ImageView and two TextViews. inflate delegates to bind, which casts the root first
 * and then requires the four children in turn, throwing with the resource name of the first
 * missing one. Only a fully resolved set of views reaches the private constructor.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemTaskCoinExchangeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Refers to the same object as root, since bind passes the one cast root view for both.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Button exchangeButton;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private ItemTaskCoinExchangeListBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout content, @NonNull Button exchangeButton, @NonNull ImageView coinIcon,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.root = root;
    this.content = content;
    this.exchangeButton = exchangeButton;
    this.coinIcon = coinIcon;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTaskCoinExchangeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCoinExchangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_coin_exchange_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCoinExchangeListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // A root of another type fails here with ClassCastException before any child lookup.
      LinearLayout content = (LinearLayout) rootView;

      // Children are looked up by integer literals; the error path converts the failing one back
      // into its resource name.
      id = 2131362430;
      Button exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }

      id = 2131362564;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = 2131363805;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131363806;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root is cast a second time for the root field; both casts yield the same view.
      return new ItemTaskCoinExchangeListBinding((LinearLayout) rootView, content, exchangeButton,
          coinIcon, firstText, secondText);
    }
    // If the Button and icon resolve but the first text does not, id holds that text's literal
    // when the name is read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
