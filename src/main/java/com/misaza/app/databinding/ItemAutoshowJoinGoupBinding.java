/*
 * Wraps a layout with an inner `ConstraintLayout`, a `CardView`, a guideline, a `RecyclerView` and
 * seven text views. `inflate` creates the view tree, optionally attaches it, and always ends in
 * `bind`. `bind` checks all eleven children in the same order as the constructor parameters. It
 * returns a binding only when every one exists, and otherwise throws naming the first absent id.
 * Callers then reach each view through its public final field for as long as the binding lives.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemAutoshowJoinGoupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * `content` is a separate child found by id, not the root itself, so it must appear below the
   * root in the layout.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CardView cvView;

  /**
   * A `Guideline` is a `ConstraintLayout` helper view, but it is bound like any other child and
   * its absence makes `bind` fail.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewForJoinPrice;

  @NonNull
  public final TextView textViewGroupChat;

  @NonNull
  public final TextView textViewJoinGroup;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textViewVip;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private ItemAutoshowJoinGoupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull CardView cvView, @NonNull Guideline guideline2,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewForJoinPrice,
      @NonNull TextView textViewGroupChat, @NonNull TextView textViewJoinGroup,
      @NonNull TextView textView1, @NonNull TextView textViewVip, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.content = content;
    this.cvView = cvView;
    this.guideline2 = guideline2;
    this.recyclerView = recyclerView;
    this.textViewForJoinPrice = textViewForJoinPrice;
    this.textViewGroupChat = textViewGroupChat;
    this.textViewJoinGroup = textViewJoinGroup;
    this.textView1 = textView1;
    this.textViewVip = textViewVip;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoshowJoinGoupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoshowJoinGoupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent for layout params; the `if` below decides attachment.
    View root = inflater.inflate(R.layout.item_autoshow_join_goup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoshowJoinGoupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      // `findChildViewById` searches the root's descendants and never matches the root itself. If
      // `rootView` is not a `ViewGroup`, every lookup returns null, so `bind` throws on this first
      // id.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cv_view;
      CardView cvView = ViewBindings.findChildViewById(rootView, id);
      if (cvView == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // This is a raw numeric id rather than an `R.id` constant. The lookup and error reporting
      // work the same way as for named ids.
      id = 2131363298;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewForJoinPrice;
      TextView textViewForJoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewForJoinPrice == null) {
        break missingId;
      }

      id = R.id.textViewGroupChat;
      TextView textViewGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroupChat == null) {
        break missingId;
      }

      id = R.id.textViewJoinGroup;
      TextView textViewJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewJoinGroup == null) {
        break missingId;
      }

      // `textView1` is checked after the three named join/price/chat views. Its position in this
      // chain decides which id is reported when several views are missing.
      id = 2131363602;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textViewVip;
      TextView textViewVip = ViewBindings.findChildViewById(rootView, id);
      if (textViewVip == null) {
        break missingId;
      }

      id = 2131363673;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131363674;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // All eleven views were found. The cast of the root can still throw `ClassCastException` if
      // the layout's root is a different type.
      return new ItemAutoshowJoinGoupBinding((ConstraintLayout) rootView, content, cvView,
          guideline2, recyclerView, textViewForJoinPrice, textViewGroupChat, textViewJoinGroup,
          textView1, textViewVip, textView2, textView3);
    }
    // Reports only the first failing id; views later in the chain were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
