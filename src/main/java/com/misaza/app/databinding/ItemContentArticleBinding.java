/*
 * Gives typed access to the item_content_article layout: an image view and three text views under
 * a ConstraintLayout root. inflate builds the tree from the resource and passes its root to bind.
 * bind checks each child id in a fixed order and builds the binding only when all four are found.
 * Otherwise it throws, naming the first missing id. The root is available through getRoot and also
 * as the public field layout.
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

public final class ItemContentArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivContentArticle;

  @NonNull
  public final TextView tvContentArticleReadCount;

  @NonNull
  public final TextView tvContentArticleReleaseTime;

  @NonNull
  public final TextView tvContentArticleTitle;

  private ItemContentArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView ivContentArticle,
      @NonNull TextView tvContentArticleReadCount,
      @NonNull TextView tvContentArticleReleaseTime, @NonNull TextView tvContentArticleTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivContentArticle = ivContentArticle;
    this.tvContentArticleReadCount = tvContentArticleReadCount;
    this.tvContentArticleReleaseTime = tvContentArticleReleaseTime;
    this.tvContentArticleTitle = tvContentArticleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_content_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Cast before any lookup and unchecked, so a root of another type throws ClassCastException
      // before a missing child could be reported.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv_content_article;
      // Each lookup searches below rootView. The image must be an ImageView, or the assignment
      // throws ClassCastException.
      ImageView ivContentArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivContentArticle == null) {
        break missingId;
      }

      id = R.id.tv_content_article_read_count;
      TextView tvContentArticleReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentArticleReadCount == null) {
        break missingId;
      }

      id = R.id.tv_content_article_release_time;
      TextView tvContentArticleReleaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvContentArticleReleaseTime == null) {
        break missingId;
      }

      id = R.id.tv_content_article_title;
      TextView tvContentArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentArticleTitle == null) {
        break missingId;
      }

      // Reached only when all four children are present. layout and the cast root are the same
      // object.
      return new ItemContentArticleBinding((ConstraintLayout) rootView, layout, ivContentArticle,
          tvContentArticleReadCount, tvContentArticleReleaseTime, tvContentArticleTitle);
    }
    // If, for example, the read-count and title views are both absent, the break happens at
    // tv_content_article_read_count, so that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
