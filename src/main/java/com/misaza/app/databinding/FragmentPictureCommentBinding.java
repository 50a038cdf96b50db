/*
 * Binds fragment_picture_comment. Its ConstraintLayout root holds a title bar and a bottom bar,
 * each a ConstraintLayout, plus an ImageView, a RecyclerView, two TextViews and a ViewStub.
 * inflate builds the tree and hands it to bind. bind resolves the seven children by id in a fixed
 * order and builds the binding only when every one is present. Views inside the two bars get
 * fields only when their ids are listed in bind.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class FragmentPictureCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clCommentPictureListBottomBar;

  @NonNull
  public final ConstraintLayout clCommentPictureListTitleBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCommentPictureListNum;

  @NonNull
  public final TextView tvCommentPictureListTitle;

  /**
   * This holds the stub itself. After ViewStub.inflate the stub leaves the hierarchy and this
   * final reference still points at the detached stub, so the inflated content has to be taken
   * from inflate's return value.
   */
  @NonNull
  public final ViewStub viewStub;

  private FragmentPictureCommentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clCommentPictureListBottomBar,
      @NonNull ConstraintLayout clCommentPictureListTitleBar, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCommentPictureListNum,
      @NonNull TextView tvCommentPictureListTitle, @NonNull ViewStub viewStub) {
    this.rootLayout = rootLayout;
    this.clCommentPictureListBottomBar = clCommentPictureListBottomBar;
    this.clCommentPictureListTitleBar = clCommentPictureListTitleBar;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.tvCommentPictureListNum = tvCommentPictureListNum;
    this.tvCommentPictureListTitle = tvCommentPictureListTitle;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentPictureCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false applies its layout parameters to the root without attaching
    // it. With attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_picture_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out to the code after this block. id keeps the value that failed, so
    // the exception names exactly one view, the first missing in lookup order.
    missingId: {
      id = R.id.cl_comment_picture_list_bottom_bar;
      // Each bar is found from rootView like the other views, so a bar's own children are not
      // bound unless their ids appear among these lookups.
      ConstraintLayout clCommentPictureListBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clCommentPictureListBottomBar == null) {
        break missingId;
      }

      id = R.id.cl_comment_picture_list_title_bar;
      ConstraintLayout clCommentPictureListTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clCommentPictureListTitleBar == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.viewStub;
      // bind expects a tree whose stub has not yet been inflated. Once it has been, the stub is
      // gone from the hierarchy, this lookup no longer finds a ViewStub, and binding fails.
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      return new FragmentPictureCommentBinding((ConstraintLayout) rootView,
          clCommentPictureListBottomBar, clCommentPictureListTitleBar, imageView, recyclerView,
          tvCommentPictureListNum, tvCommentPictureListTitle, viewStub);
    }
    // For example, if only the ViewStub is missing, id is still R.id.viewStub here, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
