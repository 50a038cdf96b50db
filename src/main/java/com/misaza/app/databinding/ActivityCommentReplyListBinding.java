/*
 * Binds the activity_comment_reply_list layout: a ConstraintLayout root with two ConstraintLayout
 * bars, a back ImageView, a RecyclerView and a title TextView. bind resolves each of the five
 * children in order and throws on the first missing one, so every field of a returned binding is
 * non-null. Field names are shorter than the IDs they are found by; for example, clBottomBar comes
 * from cl_comment_reply_list_bottom_bar. Renaming an ID in the layout therefore means changing the
 * lookup here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityCommentReplyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView ivCommentReplyListBack;

  @NonNull
  public final RecyclerView listCommentReply;

  @NonNull
  public final TextView tvCommentReplyListTitle;

  /**
   * Private; reached only from bind once all five children have been found.
   */
  private ActivityCommentReplyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomBar, @NonNull ConstraintLayout clTitleBar,
      @NonNull ImageView ivCommentReplyListBack, @NonNull RecyclerView listCommentReply,
      @NonNull TextView tvCommentReplyListTitle) {
    this.rootView = rootView;
    this.clBottomBar = clBottomBar;
    this.clTitleBar = clTitleBar;
    this.ivCommentReplyListBack = ivCommentReplyListBack;
    this.listCommentReply = listCommentReply;
    this.tvCommentReplyListTitle = tvCommentReplyListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentReplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed as attachToRoot so the inflated root itself goes to bind; parent, when
    // given, still supplies its layout parameters. With attachToParent true the root is added with
    // addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.activity_comment_reply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentReplyListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // If both bars are missing, the bottom bar is reported, since it is looked up first.
      id = R.id.cl_comment_reply_list_bottom_bar;
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.cl_comment_reply_list_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_comment_reply_list_back;
      ImageView ivCommentReplyListBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentReplyListBack == null) {
        break missingId;
      }

      id = R.id.list_comment_reply;
      RecyclerView listCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (listCommentReply == null) {
        break missingId;
      }

      id = R.id.tv_comment_reply_list_title;
      TextView tvCommentReplyListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReplyListTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; another type throws ClassCastException.
      return new ActivityCommentReplyListBinding((ConstraintLayout) rootView, clBottomBar,
          clTitleBar, ivCommentReplyListBack, listCommentReply, tvCommentReplyListTitle);
    }
    // id still holds the ID of the first view not found; getResourceName gives its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
