/*
 * Binds the picture-comment layout: a ConstraintLayout root containing a title bar, a top row, a
 * close icon, count and title text, a comment RecyclerView and a ViewStub. inflate builds the tree
 * and passes its root to bind. bind resolves eight children by id in order and aborts at the first
 * missing one with a NullPointerException carrying that resource name. The container field is not
 * looked up but is the root itself, so commentPictureContainer and getRoot return the same object.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityFindPictureCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCommentPictureList;

  @NonNull
  public final ConstraintLayout clCommentPictureListTitleBar;

  @NonNull
  public final LinearLayout clCommentPictureListTop;

  @NonNull
  public final ConstraintLayout commentPictureContainer;

  @NonNull
  public final ImageView icCommentPictureListClose;

  @NonNull
  public final RecyclerView listComments;

  @NonNull
  public final TextView tvCommentPictureListNum;

  @NonNull
  public final TextView tvCommentPictureListTitle;

  /**
   * A ViewStub removes itself from the hierarchy when inflated, so this field keeps referring to
   * the stub rather than to the view that replaces it.
   */
  @NonNull
  public final ViewStub viewstubEmpty;

  /**
   * Private, so only bind creates instances, and it does so after every view has been found.
   */
  private ActivityFindPictureCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCommentPictureList,
      @NonNull ConstraintLayout clCommentPictureListTitleBar,
      @NonNull LinearLayout clCommentPictureListTop,
      @NonNull ConstraintLayout commentPictureContainer,
      @NonNull ImageView icCommentPictureListClose, @NonNull RecyclerView listComments,
      @NonNull TextView tvCommentPictureListNum, @NonNull TextView tvCommentPictureListTitle,
      @NonNull ViewStub viewstubEmpty) {
    this.rootView = rootView;
    this.clCommentPictureList = clCommentPictureList;
    this.clCommentPictureListTitleBar = clCommentPictureListTitleBar;
    this.clCommentPictureListTop = clCommentPictureListTop;
    this.commentPictureContainer = commentPictureContainer;
    this.icCommentPictureListClose = icCommentPictureListClose;
    this.listComments = listComments;
    this.tvCommentPictureListNum = tvCommentPictureListNum;
    this.tvCommentPictureListTitle = tvCommentPictureListTitle;
    this.viewstubEmpty = viewstubEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPictureCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPictureCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_picture_comment, parent, false);
    // An attachToParent of true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPictureCommentBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // This is the first lookup, so its id is the one reported when several views are missing.
      id = 2131362032;
      ConstraintLayout clCommentPictureList = ViewBindings.findChildViewById(rootView, id);
      if (clCommentPictureList == null) {
        break missingId;
      }

      id = R.id.cl_comment_picture_list_title_bar;
      ConstraintLayout clCommentPictureListTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clCommentPictureListTitleBar == null) {
        break missingId;
      }

      id = R.id.cl_comment_picture_list_top;
      LinearLayout clCommentPictureListTop = ViewBindings.findChildViewById(rootView, id);
      if (clCommentPictureListTop == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root view; this step cannot trigger the
      // missing-id path and only requires the root to be a ConstraintLayout.
      ConstraintLayout commentPictureContainer = (ConstraintLayout) rootView;

      id = 2131362565;
      ImageView icCommentPictureListClose = ViewBindings.findChildViewById(rootView, id);
      if (icCommentPictureListClose == null) {
        break missingId;
      }

      id = 2131362915;
      RecyclerView listComments = ViewBindings.findChildViewById(rootView, id);
      if (listComments == null) {
        break missingId;
      }

      id = R.id.tv_comment_picture_list_num;
      TextView tvCommentPictureListNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentPictureListNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_picture_list_title;
      TextView tvCommentPictureListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentPictureListTitle == null) {
        break missingId;
      }

      id = 2131364540;
      // bind must run before the stub is inflated, since an inflated ViewStub leaves the hierarchy
      // and this lookup would then no longer return a ViewStub.
      ViewStub viewstubEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewstubEmpty == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, and rootView and commentPictureContainer are
      // passed the same object.
      return new ActivityFindPictureCommentBinding((ConstraintLayout) rootView, clCommentPictureList,
          clCommentPictureListTitleBar, clCommentPictureListTop, commentPictureContainer,
          icCommentPictureListClose, listComments, tvCommentPictureListNum,
          tvCommentPictureListTitle, viewstubEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
