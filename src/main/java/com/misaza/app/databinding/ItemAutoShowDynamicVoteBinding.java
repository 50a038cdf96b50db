/*
 * Binds the item_auto_show_dynamic_vote layout to typed fields. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind finds fourteen required children under
 * that root and hands them, with the root, to the private constructor. Once that succeeds, callers
 * read each view straight off the binding instead of searching the tree again. If any required
 * child is absent, no binding is produced: bind throws an exception naming the first missing id,
 * in lookup order.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;
import com.misaza.app.widget.DrawableTextView;
import com.misaza.app.widget.ViewGroupUtils;

public final class ItemAutoShowDynamicVoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxOne;

  @NonNull
  public final CheckBox checkBoxTwo;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ConstraintLayout clRv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerViewOne;

  @NonNull
  public final RecyclerView recyclerViewTwo;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLikeCnt;

  @NonNull
  public final TextView tvLikeCntPer;

  @NonNull
  public final DrawableTextView tvLikePic;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewGroupUtils viewGroupUtils;

  /**
   * Private, so an instance comes only from bind after every view has been checked non-null; the
   * constructor only stores references and does no lookup of its own.
   */
  private ItemAutoShowDynamicVoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxOne, @NonNull CheckBox checkBoxTwo,
      @NonNull ConstraintLayout clBg, @NonNull ConstraintLayout clRv, @NonNull ImageView image,
      @NonNull RecyclerView recyclerViewOne, @NonNull RecyclerView recyclerViewTwo,
      @NonNull TextView tvDot, @NonNull TextView tvInfo, @NonNull TextView tvLikeCnt,
      @NonNull TextView tvLikeCntPer, @NonNull DrawableTextView tvLikePic, @NonNull TextView tvTime,
      @NonNull ViewGroupUtils viewGroupUtils) {
    this.rootView = rootView;
    this.checkBoxOne = checkBoxOne;
    this.checkBoxTwo = checkBoxTwo;
    this.clBg = clBg;
    this.clRv = clRv;
    this.image = image;
    this.recyclerViewOne = recyclerViewOne;
    this.recyclerViewTwo = recyclerViewTwo;
    this.tvDot = tvDot;
    this.tvInfo = tvInfo;
    this.tvLikeCnt = tvLikeCnt;
    this.tvLikeCntPer = tvLikeCntPer;
    this.tvLikePic = tvLikePic;
    this.tvTime = tvTime;
    this.viewGroupUtils = viewGroupUtils;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoShowDynamicVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_* attributes are not applied until a caller supplies params or attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoShowDynamicVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive the root's layout params from
    // parent while leaving attachment to the next step; a null parent is accepted here.
    View root = inflater.inflate(R.layout.item_auto_show_dynamic_vote, parent, false);
    // Attaching by hand keeps the inflated item, not the parent, as the view passed to bind;
    // inflating with attach true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoShowDynamicVoteBinding bind(@NonNull View rootView) {
    // Looks up each required child; id holds the first one found missing.
    int id;
    // Each break jumps past the return to the error code below, with id still holding the lookup
    // that failed. Lookups run top to bottom, so if tvDot and tvTime were both absent, the message
    // would name tvDot.
    missingId: {
      id = R.id.checkBox_one;
      CheckBox checkBoxOne = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOne == null) {
        break missingId;
      }

      id = R.id.checkBox_two;
      CheckBox checkBoxTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTwo == null) {
        break missingId;
      }

      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.cl_rv;
      ConstraintLayout clRv = ViewBindings.findChildViewById(rootView, id);
      if (clRv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.recyclerView_one;
      RecyclerView recyclerViewOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOne == null) {
        break missingId;
      }

      id = R.id.recyclerView_two;
      RecyclerView recyclerViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTwo == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      // Looked up by a literal id rather than an R.id constant; a miss is still reported through
      // the same name lookup as the others.
      id = 2131364181;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLikeCnt;
      TextView tvLikeCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCnt == null) {
        break missingId;
      }

      id = 2131364341;
      TextView tvLikeCntPer = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCntPer == null) {
        break missingId;
      }

      id = R.id.tvLikePic;
      DrawableTextView tvLikePic = ViewBindings.findChildViewById(rootView, id);
      if (tvLikePic == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewGroupUtils;
      ViewGroupUtils viewGroupUtils = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupUtils == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemAutoShowDynamicVoteBinding((ConstraintLayout) rootView, checkBoxOne,
          checkBoxTwo, clBg, clRv, image, recyclerViewOne, recyclerViewTwo, tvDot, tvInfo,
          tvLikeCnt, tvLikeCntPer, tvLikePic, tvTime, viewGroupUtils);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
