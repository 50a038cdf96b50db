/*
 * Gives typed access to the views of the item_comment_reply layout. inflate builds the tree from
 * the layout resource and hands its root to bind. bind looks up each required child by id in a
 * fixed order and builds a binding only when all of them are present. Otherwise it throws
 * NullPointerException carrying the resource name of the first id that was not found. The root is
 * stored twice: privately for getRoot, and publicly as commentReplyLayout.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemCommentReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnItemCommentReply;

  @NonNull
  public final ConstraintLayout commentReplyLayout;

  @NonNull
  public final ImageView ivItemCommentReplyUserAvatar;

  @NonNull
  public final View lineItemCommentReply;

  @NonNull
  public final TextView tvItemCommentReply;

  @NonNull
  public final TextView tvItemCommentReplyDate;

  @NonNull
  public final TextView tvItemCommentReplyPraise;

  @NonNull
  public final TextView tvItemCommentReplyUsername;

  private ItemCommentReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnItemCommentReply, @NonNull ConstraintLayout commentReplyLayout,
      @NonNull ImageView ivItemCommentReplyUserAvatar, @NonNull View lineItemCommentReply,
      @NonNull TextView tvItemCommentReply, @NonNull TextView tvItemCommentReplyDate,
      @NonNull TextView tvItemCommentReplyPraise, @NonNull TextView tvItemCommentReplyUsername) {
    this.rootView = rootView;
    this.btnItemCommentReply = btnItemCommentReply;
    this.commentReplyLayout = commentReplyLayout;
    this.ivItemCommentReplyUserAvatar = ivItemCommentReplyUserAvatar;
    this.lineItemCommentReply = lineItemCommentReply;
    this.tvItemCommentReply = tvItemCommentReply;
    this.tvItemCommentReplyDate = tvItemCommentReplyDate;
    this.tvItemCommentReplyPraise = tvItemCommentReplyPraise;
    this.tvItemCommentReplyUsername = tvItemCommentReplyUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and only when asked,
    // and at that point parent must be non-null.
    View root = inflater.inflate(R.layout.item_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The reply button is checked before the root is cast, so it is the first id reported when
      // it is missing.
      id = R.id.btn_item_comment_reply;
      TextView btnItemCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (btnItemCommentReply == null) {
        break missingId;
      }

      // The cast is unchecked and runs after the button lookup. A missing btn_item_comment_reply
      // is therefore reported before a root of the wrong type could throw ClassCastException.
      ConstraintLayout commentReplyLayout = (ConstraintLayout) rootView;

      id = R.id.iv_item_comment_reply_user_avatar;
      ImageView ivItemCommentReplyUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCommentReplyUserAvatar == null) {
        break missingId;
      }

      id = R.id.line_item_comment_reply;
      View lineItemCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (lineItemCommentReply == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_reply;
      TextView tvItemCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommentReply == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_reply_date;
      TextView tvItemCommentReplyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommentReplyDate == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_reply_praise;
      TextView tvItemCommentReplyPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommentReplyPraise == null) {
        break missingId;
      }

      id = R.id.tv_item_comment_reply_username;
      TextView tvItemCommentReplyUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommentReplyUsername == null) {
        break missingId;
      }

      // Reached only after all six child lookups return a view. The cast root and
      // commentReplyLayout are the same object.
      return new ItemCommentReplyBinding((ConstraintLayout) rootView, btnItemCommentReply,
          commentReplyLayout, ivItemCommentReplyUserAvatar, lineItemCommentReply, tvItemCommentReply,
          tvItemCommentReplyDate, tvItemCommentReplyPraise, tvItemCommentReplyUsername);
    }
    // getResourceName turns the failing id into its full resource name for the message. If that id
    // has no resource name, this call throws its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
