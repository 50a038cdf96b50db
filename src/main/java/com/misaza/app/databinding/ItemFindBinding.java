/*
 * Wraps a CardView-rooted item_find layout in a holder of fourteen required child views: three
 * images, two containers and nine text views, four of them forming a day, hour, minute and second
 * countdown. inflate builds the view tree under an optional parent and hands it to bind. bind
 * checks the children in a fixed order and either returns the holder or throws
 * NullPointerException with the resource name of the child it could not find. Once built, the
 * holder only keeps these view references.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemFindBinding implements ViewBinding {
  /**
   * The same CardView as card; bind casts the one root view for both fields.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This is the root itself, not a child found by id, so it can never be reported as missing.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView countDownDay;

  @NonNull
  public final TextView countDownHour;

  @NonNull
  public final TextView countDownMinute;

  @NonNull
  public final TextView countDownSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument is null
   * in practice.
   */
  private ItemFindBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond, @NonNull ImageView imageThird,
      @NonNull LinearLayout linearContainer, @NonNull RelativeLayout relativeContainer,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView countDownDay,
      @NonNull TextView countDownHour, @NonNull TextView countDownMinute,
      @NonNull TextView countDownSecond, @NonNull TextView textThird,
      @NonNull TextView textFourth, @NonNull TextView textFifth) {
    this.rootView = rootView;
    this.card = card;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.linearContainer = linearContainer;
    this.relativeContainer = relativeContainer;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.countDownDay = countDownDay;
    this.countDownHour = countDownHour;
    this.countDownMinute = countDownMinute;
    this.countDownSecond = countDownSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * One-argument form: with no parent the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ItemFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so inflate returns the item root rather than the parent. The
    // parent only supplies layout params, and addView below does any attaching; attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than a missing-view message.
      CardView card = (CardView) rootView;

      // findChildViewById searches below the root, not the root itself, so every id here must
      // belong to a view nested inside the card.
      id = R.id.iv_find_first;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.iv_find_second;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.iv_find_third;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      // The order of checks decides the message. If both iv_find_second and tv_find_fifth are
      // absent, the block exits at iv_find_second, so only that id is reported.
      id = R.id.lb_find_first_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.ll_find_second_container;
      RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = R.id.tv_find_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.tv_find_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // Each found view is cast to the type of its local variable. A view with this id that is not
      // a TextView fails with ClassCastException, not the missing-view message.
      id = R.id.tvCountDownDay;
      TextView countDownDay = ViewBindings.findChildViewById(rootView, id);
      if (countDownDay == null) {
        break missingId;
      }

      id = R.id.tvCountDownHour;
      TextView countDownHour = ViewBindings.findChildViewById(rootView, id);
      if (countDownHour == null) {
        break missingId;
      }

      id = R.id.tvCountDownMinute;
      TextView countDownMinute = ViewBindings.findChildViewById(rootView, id);
      if (countDownMinute == null) {
        break missingId;
      }

      id = R.id.tvCountDownSecond;
      TextView countDownSecond = ViewBindings.findChildViewById(rootView, id);
      if (countDownSecond == null) {
        break missingId;
      }

      id = R.id.tv_find_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.tv_find_fourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.tv_find_fifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is passed twice, once as
      // rootView and once as card.
      return new ItemFindBinding((CardView) rootView, card, imageFirst, imageSecond, imageThird,
          linearContainer, relativeContainer, textFirst, textSecond, countDownDay, countDownHour,
          countDownMinute, countDownSecond, textThird, textFourth, textFifth);
    }
    // id still holds the last id tried, which is the missing one. getResourceName gives
    // "package:type/entry", for example "com.misaza.app:id/tv_find_fifth".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
