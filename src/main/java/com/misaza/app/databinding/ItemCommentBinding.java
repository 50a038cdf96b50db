/*
 * Gives typed access to the views of the item_comment layout, so callers use fields instead of
 * looking each view up by id. Both inflate overloads build the view tree from the layout resource
 * and pass its root to bind. bind finds every required child by id and either returns a binding
 * that holds all of them or throws, naming the first id it could not find. Every field is final
 * and set once in the private constructor, so a binding always points at one fixed tree, whose
 * root is returned by getRoot and is also exposed as commentLayout.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final FrameLayout flItemCommentContainer;

  @NonNull
  public final ImageView ivItemCommentUserAvatar;

  @NonNull
  public final View lineItemComment;

  @NonNull
  public final TextView tvItemComment;

  @NonNull
  public final TextView tvItemCommentDate;

  @NonNull
  public final TextView tvItemCommentPraise;

  @NonNull
  public final TextView tvItemCommentShowAllReply;

  @NonNull
  public final TextView tvItemCommentUsername;

  private ItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commentLayout, @NonNull FrameLayout flItemCommentContainer,
      @NonNull ImageView ivItemCommentUserAvatar, @NonNull View lineItemComment,
      @NonNull TextView tvItemComment, @NonNull TextView tvItemCommentDate,
      @NonNull TextView tvItemCommentPraise, @NonNull TextView tvItemCommentShowAllReply,
      @NonNull TextView tvItemCommentUsername) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.flItemCommentContainer = flItemCommentContainer;
    this.ivItemCommentUserAvatar = ivItemCommentUserAvatar;
    this.lineItemComment = lineItemComment;
    this.tvItemComment = tvItemComment;
    this.tvItemCommentDate = tvItemCommentDate;
    this.tvItemCommentPraise = tvItemCommentPraise;
    this.tvItemCommentShowAllReply = tvItemCommentShowAllReply;
    this.tvItemCommentUsername = tvItemCommentUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // while the attach is left to the next step. When attachToParent is true, parent must not be
    // null, or addView fails.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root itself is the comment layout. The cast is unchecked, so a root of any other type
      // throws ClassCastException before any id is looked up.
      ConstraintLayout commentLayout = (ConstraintLayout) rootView;

      id = R.id.fl_item_comment_container;
      // findChildViewById searches the views under rootView. A null result means the inflated tree
      // has no view with this id.
      FrameLayout flItemCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flItemCommentContainer == null) {
        break missingId;
      }

      id = R.id.iv_item_comment_user_avatar;
      ImageView ivItemCommentUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCommentUserAvatar == null) {
        break missingId;
      }

      id = R.id.line_item_comment;
      View lineItemComment = ViewBindings.findChildViewById(rootView, id);
      if (lineItemComment == null) {
        break missingId;
      }

      id = R.id.tv_item_comment;
      TextView tvItemComment = ViewBindings.findChildViewById(rootView, id);
      if (tvItemComment == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_date;
      TextView tvItemCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommentDate == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_praise;
      TextView tvItemCommentPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommentPraise == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_show_all_reply;
      TextView tvItemCommentShowAllReply = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommentShowAllReply == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_username;
      TextView tvItemCommentUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommentUsername == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeed. rootView and commentLayout are passed
      // in as the same object.
      return new ItemCommentBinding((ConstraintLayout) rootView, commentLayout,
          flItemCommentContainer, ivItemCommentUserAvatar, lineItemComment, tvItemComment,
          tvItemCommentDate, tvItemCommentPraise, tvItemCommentShowAllReply, tvItemCommentUsername);
    }
    // id still holds the value set just before the break. If tv_item_comment and
    // tv_item_comment_date are both absent, the message names tv_item_comment, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
