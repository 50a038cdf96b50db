/*
 * Binds the item_followed_article layout: a ConstraintLayout root with an article image, an author
 * image, and text views for author, read count and title. inflate builds the tree and bind checks
 * these five children in field order. bind then produces a holder of fixed view references or
 * throws NullPointerException for the id it could not find. Callers reach the root through either
 * getRoot or container, which hold the same view.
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

public final class ItemFollowedArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView articlePic;

  @NonNull
  public final ImageView authorPic;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView readCount;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build a holder, and every field comes from a lookup that
   * succeeded.
   */
  private ItemFollowedArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView articlePic,
      @NonNull ImageView authorPic, @NonNull TextView author, @NonNull TextView readCount,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.articlePic = articlePic;
    this.authorPic = authorPic;
    this.author = author;
    this.readCount = readCount;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowedArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent. attachToParent is false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_followed_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowedArticleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      // Casting before the lookups means a root of another type fails with ClassCastException
      // before any id is reported missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // If every child is absent, the message names iv_followed_article_pic, because it is the
      // first id tried.
      id = R.id.iv_followed_article_pic;
      ImageView articlePic = ViewBindings.findChildViewById(rootView, id);
      if (articlePic == null) {
        break missingId;
      }

      id = R.id.iv_followed_article_pic_author;
      ImageView authorPic = ViewBindings.findChildViewById(rootView, id);
      if (authorPic == null) {
        break missingId;
      }

      id = R.id.tv_followed_article_author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      // The result is cast to the local variable's type. A view with this id that is not a
      // TextView ends in ClassCastException, not in the missing-view message.
      id = R.id.tv_followed_article_read_count;
      TextView readCount = ViewBindings.findChildViewById(rootView, id);
      if (readCount == null) {
        break missingId;
      }

      id = R.id.tv_followed_article_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; rootView and container receive the same
      // view.
      return new ItemFollowedArticleBinding((ConstraintLayout) rootView, container, articlePic,
          authorPic, author, readCount, title);
    }
    // getResourceName gives "package:type/entry", for example
    // "com.misaza.app:id/tv_followed_article_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
