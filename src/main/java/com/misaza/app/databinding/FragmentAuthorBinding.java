/*
 * Binds the fragment_author layout to typed, non-null fields: an app bar, two constraint layouts,
 * a collapsing toolbar, three image views, ten text views, a RecyclerView and a plain background
 * view. Callers start from one of the static inflate methods or from bind. inflate builds the view
 * tree and hands its root to bind, which looks up each required child by id in a fixed order and
 * passes them all to the private constructor. If any lookup fails, bind throws a
 * NullPointerException naming that id, so an instance exists only when all nineteen children were
 * found.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.misaza.app.R;

/**
 * Holds one final reference per required child, set once in the constructor; getRoot returns the
 * CoordinatorLayout that the whole tree hangs from.
 */
public final class FragmentAuthorBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose covariant CoordinatorLayout return type spares
   * callers a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clAuthorContentHeader;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CollapsingToolbarLayout ctblTitleBar;

  @NonNull
  public final ImageView ivAuthorFirst;

  @NonNull
  public final ImageView ivAuthorSecond;

  @NonNull
  public final ImageView ivAuthorThird;

  @NonNull
  public final RecyclerView rvAuthorContent;

  @NonNull
  public final TextView tvAuthorFirst;

  @NonNull
  public final TextView tvAuthorSecond;

  @NonNull
  public final TextView tvAuthorLikeDes;

  @NonNull
  public final TextView tvAuthorThird;

  @NonNull
  public final TextView tvAuthorFourth;

  @NonNull
  public final TextView tvAuthorFifth;

  @NonNull
  public final TextView tvAuthorSixth;

  @NonNull
  public final TextView tvAuthorSeventh;

  @NonNull
  public final TextView tvAuthorEighth;

  @NonNull
  public final TextView tvAuthorWorksDes;

  @NonNull
  public final View viewTopCornerBg;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The order of arguments must match the call in bind: several neighbours share a type,
   * such as the ten TextViews, so a swap would still compile but would bind the wrong views.
   */
  private FragmentAuthorBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout clAuthorContentHeader, @NonNull ConstraintLayout contentLayout,
      @NonNull CollapsingToolbarLayout ctblTitleBar, @NonNull ImageView ivAuthorFirst,
      @NonNull ImageView ivAuthorSecond, @NonNull ImageView ivAuthorThird,
      @NonNull RecyclerView rvAuthorContent, @NonNull TextView tvAuthorFirst,
      @NonNull TextView tvAuthorSecond, @NonNull TextView tvAuthorLikeDes,
      @NonNull TextView tvAuthorThird, @NonNull TextView tvAuthorFourth,
      @NonNull TextView tvAuthorFifth, @NonNull TextView tvAuthorSixth,
      @NonNull TextView tvAuthorSeventh, @NonNull TextView tvAuthorEighth,
      @NonNull TextView tvAuthorWorksDes, @NonNull View viewTopCornerBg) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clAuthorContentHeader = clAuthorContentHeader;
    this.contentLayout = contentLayout;
    this.ctblTitleBar = ctblTitleBar;
    this.ivAuthorFirst = ivAuthorFirst;
    this.ivAuthorSecond = ivAuthorSecond;
    this.ivAuthorThird = ivAuthorThird;
    this.rvAuthorContent = rvAuthorContent;
    this.tvAuthorFirst = tvAuthorFirst;
    this.tvAuthorSecond = tvAuthorSecond;
    this.tvAuthorLikeDes = tvAuthorLikeDes;
    this.tvAuthorThird = tvAuthorThird;
    this.tvAuthorFourth = tvAuthorFourth;
    this.tvAuthorFifth = tvAuthorFifth;
    this.tvAuthorSixth = tvAuthorSixth;
    this.tvAuthorSeventh = tvAuthorSeventh;
    this.tvAuthorEighth = tvAuthorEighth;
    this.tvAuthorWorksDes = tvAuthorWorksDes;
    this.viewTopCornerBg = viewTopCornerBg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout_ attributes are not turned into
   * LayoutParams until some container adds the view.
   */
  @NonNull
  public static FragmentAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies LayoutParams for the root,
    // and the attach is done by hand below, so bind always receives the inflated root rather than
    // the parent that LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.fragment_author, parent, false);
    // Requires a non-null parent: with attachToParent true and parent null, addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each successful lookup falls through to the return at the end of this block. Any break skips
    // that return and reaches the throw below, with id still holding the id of the lookup that
    // failed.
    missingId: {
      // The id is assigned before its lookup so that a break leaves the failing id in place. For
      // example, if appBar is found but cl_author_content_header is not, id holds
      // R.id.cl_author_content_header when the message is built.
      id = R.id.appBar;
      // findChildViewById returns null when nothing below rootView has the id. The generic result
      // is cast to the declared type at this assignment, so a view with the right id but the wrong
      // class throws ClassCastException instead of breaking.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_author_content_header;
      ConstraintLayout clAuthorContentHeader = ViewBindings.findChildViewById(rootView, id);
      if (clAuthorContentHeader == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ctbl_title_bar;
      CollapsingToolbarLayout ctblTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ctblTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_author_first;
      ImageView ivAuthorFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorFirst == null) {
        break missingId;
      }

      id = R.id.iv_author_second;
      ImageView ivAuthorSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorSecond == null) {
        break missingId;
      }

      id = R.id.iv_author_third;
      ImageView ivAuthorThird = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorThird == null) {
        break missingId;
      }

      // Only the widget is bound; this class sets no adapter or layout manager on it.
      id = R.id.rv_author_content;
      RecyclerView rvAuthorContent = ViewBindings.findChildViewById(rootView, id);
      if (rvAuthorContent == null) {
        break missingId;
      }

      id = R.id.tv_author_first;
      TextView tvAuthorFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorFirst == null) {
        break missingId;
      }

      id = R.id.tv_author_second;
      TextView tvAuthorSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorSecond == null) {
        break missingId;
      }

      id = R.id.tv_author_like_des;
      TextView tvAuthorLikeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorLikeDes == null) {
        break missingId;
      }

      id = R.id.tv_author_third;
      TextView tvAuthorThird = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorThird == null) {
        break missingId;
      }

      id = R.id.tv_author_fourth;
      TextView tvAuthorFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorFourth == null) {
        break missingId;
      }

      id = R.id.tv_author_fifth;
      TextView tvAuthorFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorFifth == null) {
        break missingId;
      }

      id = R.id.tv_author_sixth;
      TextView tvAuthorSixth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorSixth == null) {
        break missingId;
      }

      id = R.id.tv_author_seventh;
      TextView tvAuthorSeventh = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorSeventh == null) {
        break missingId;
      }

      id = R.id.tv_author_eighth;
      TextView tvAuthorEighth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorEighth == null) {
        break missingId;
      }

      id = R.id.tv_author_works_des;
      TextView tvAuthorWorksDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorWorksDes == null) {
        break missingId;
      }

      // Declared as plain View, so a widget of any class with this id passes the lookup.
      id = R.id.view_top_corner_bg;
      View viewTopCornerBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopCornerBg == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups succeed. A root that is not a
      // CoordinatorLayout therefore fails with ClassCastException rather than with the
      // missing-view message.
      return new FragmentAuthorBinding((CoordinatorLayout) rootView, appBar, clAuthorContentHeader,
          contentLayout, ctblTitleBar, ivAuthorFirst, ivAuthorSecond, ivAuthorThird,
          rvAuthorContent, tvAuthorFirst, tvAuthorSecond, tvAuthorLikeDes, tvAuthorThird,
          tvAuthorFourth, tvAuthorFifth, tvAuthorSixth, tvAuthorSeventh, tvAuthorEighth,
          tvAuthorWorksDes, viewTopCornerBg);
    }
    // Turns the numeric id into its full resource name for the message, e.g.
    // "com.misaza.app:id/appBar".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException, the type thrown
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
