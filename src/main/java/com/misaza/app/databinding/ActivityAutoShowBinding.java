/*
 * Binds the views of the activity_auto_show layout to typed final fields through the same
 * inflate-then-bind path. inflate builds the tree from the layout resource, may add it to a
 * parent, and passes the root to bind. bind looks up 24 required children in a fixed order and
 * stops at the first one that is missing, reporting its resource name in a NullPointerException.
 * Only when all of them are present does bind cast the root to ConstraintLayout and call the
 * private constructor, which stores each reference once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.misaza.app.R;
import com.misaza.app.widget.AttachButton;
import com.misaza.app.widget.TcVideoPlayer;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class ActivityAutoShowBinding implements ViewBinding {
  /**
   * Not looked up like the other fields; it comes from casting the view handed to bind, and
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the private constructor, which only bind calls after
   * checking every lookup for null, so none of them is null in a built binding.
   */
  @NonNull
  public final AppBarLayout appBarAutoShow;

  @NonNull
  public final AttachButton attachButton;

  @NonNull
  public final ConstraintLayout clAutoShowTitleBtn1;

  @NonNull
  public final ConstraintLayout clAutoShowTitleBtn2;

  @NonNull
  public final ConstraintLayout clAutoShowTitleBtn3;

  @NonNull
  public final ConstraintLayout clPlayerviewRoot;

  @NonNull
  public final ConstraintLayout clShowingFreeJoin;

  /**
   * Declared as DanmakuView, so the view carrying this id must be that class or a subclass;
   * otherwise bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final DanmakuView danmakuView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivAutoShowBeforeConsultant;

  @NonNull
  public final ImageView ivAutoShowBeforeDealer;

  @NonNull
  public final ImageView ivAutoShowImgTool;

  @NonNull
  public final ImageView ivAutoShowQuestion;

  /**
   * Typed as FrameLayout, so the lookup for this id throws ClassCastException if the layout puts a
   * view of another class there.
   */
  @NonNull
  public final FrameLayout playerViewParent;

  @NonNull
  public final RecyclerView rvAutoShowBefore;

  @NonNull
  public final TabLayout tabLayoutAutoShow;

  /**
   * Like attachButton, its type is a widget from the app's own package; the view with this id must
   * be that class for bind to succeed.
   */
  @NonNull
  public final TcVideoPlayer tcvpAutoShowBefore;

  @NonNull
  public final TextView tvAutoShowBeforeTitle1;

  @NonNull
  public final TextView tvAutoShowBeforeTitle2;

  @NonNull
  public final TextView tvAutoShowBeforeTitle3;

  @NonNull
  public final TextView tvAutoShowBeforeTitle4;

  @NonNull
  public final TextView tvAutoShowBeforeTitle5;

  @NonNull
  public final TextView tvAutoShowBeforeTitle6;

  @NonNull
  public final ViewPager2 vpAutoShow;

  /**
   * Keeps the 25 references exactly as bind hands them over; no view is shared between two fields
   * here.
   */
  private ActivityAutoShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarAutoShow, @NonNull AttachButton attachButton,
      @NonNull ConstraintLayout clAutoShowTitleBtn1,
      @NonNull ConstraintLayout clAutoShowTitleBtn2,
      @NonNull ConstraintLayout clAutoShowTitleBtn3,
      @NonNull ConstraintLayout clPlayerviewRoot,
      @NonNull ConstraintLayout clShowingFreeJoin, @NonNull DanmakuView danmakuView,
      @NonNull ImageView imageView3, @NonNull ImageView ivAutoShowBeforeConsultant,
      @NonNull ImageView ivAutoShowBeforeDealer, @NonNull ImageView ivAutoShowImgTool,
      @NonNull ImageView ivAutoShowQuestion, @NonNull FrameLayout playerViewParent,
      @NonNull RecyclerView rvAutoShowBefore, @NonNull TabLayout tabLayoutAutoShow,
      @NonNull TcVideoPlayer tcvpAutoShowBefore, @NonNull TextView tvAutoShowBeforeTitle1,
      @NonNull TextView tvAutoShowBeforeTitle2, @NonNull TextView tvAutoShowBeforeTitle3,
      @NonNull TextView tvAutoShowBeforeTitle4, @NonNull TextView tvAutoShowBeforeTitle5,
      @NonNull TextView tvAutoShowBeforeTitle6, @NonNull ViewPager2 vpAutoShow) {
    this.rootView = rootView;
    this.appBarAutoShow = appBarAutoShow;
    this.attachButton = attachButton;
    this.clAutoShowTitleBtn1 = clAutoShowTitleBtn1;
    this.clAutoShowTitleBtn2 = clAutoShowTitleBtn2;
    this.clAutoShowTitleBtn3 = clAutoShowTitleBtn3;
    this.clPlayerviewRoot = clPlayerviewRoot;
    this.clShowingFreeJoin = clShowingFreeJoin;
    this.danmakuView = danmakuView;
    this.imageView3 = imageView3;
    this.ivAutoShowBeforeConsultant = ivAutoShowBeforeConsultant;
    this.ivAutoShowBeforeDealer = ivAutoShowBeforeDealer;
    this.ivAutoShowImgTool = ivAutoShowImgTool;
    this.ivAutoShowQuestion = ivAutoShowQuestion;
    this.playerViewParent = playerViewParent;
    this.rvAutoShowBefore = rvAutoShowBefore;
    this.tabLayoutAutoShow = tabLayoutAutoShow;
    this.tcvpAutoShowBefore = tcvpAutoShowBefore;
    this.tvAutoShowBeforeTitle1 = tvAutoShowBeforeTitle1;
    this.tvAutoShowBeforeTitle2 = tvAutoShowBeforeTitle2;
    this.tvAutoShowBeforeTitle3 = tvAutoShowBeforeTitle3;
    this.tvAutoShowBeforeTitle4 = tvAutoShowBeforeTitle4;
    this.tvAutoShowBeforeTitle5 = tvAutoShowBeforeTitle5;
    this.tvAutoShowBeforeTitle6 = tvAutoShowBeforeTitle6;
    this.vpAutoShow = vpAutoShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs; parent, when present, still provides layout params.
    View root = inflater.inflate(R.layout.activity_auto_show, parent, false);
    if (attachToParent) {
      // The root joins parent before bind checks the children, so a later failure leaves it
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoShowBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error below.
    int id;
    // The order of lookups sets which id is reported. For example, if both the player view parent
    // and the tab layout are missing, the earlier playerViewParent lookup breaks first and its
    // name appears in the message.
    missingId: {
      id = 2131361883;
      // The type is inferred from the assignment, so a view found under this id with a different
      // class fails with ClassCastException, not with the missing-view error.
      AppBarLayout appBarAutoShow = ViewBindings.findChildViewById(rootView, id);
      if (appBarAutoShow == null) {
        break missingId;
      }

      id = 2131361925;
      AttachButton attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = 2131362002;
      ConstraintLayout clAutoShowTitleBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (clAutoShowTitleBtn1 == null) {
        break missingId;
      }

      id = 2131362005;
      ConstraintLayout clAutoShowTitleBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (clAutoShowTitleBtn2 == null) {
        break missingId;
      }

      id = 2131362006;
      ConstraintLayout clAutoShowTitleBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (clAutoShowTitleBtn3 == null) {
        break missingId;
      }

      id = R.id.cl_playerview_root;
      ConstraintLayout clPlayerviewRoot = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerviewRoot == null) {
        break missingId;
      }

      id = R.id.clShowingFreeJoin;
      ConstraintLayout clShowingFreeJoin = ViewBindings.findChildViewById(rootView, id);
      if (clShowingFreeJoin == null) {
        break missingId;
      }

      id = 2131362225;
      DanmakuView danmakuView = ViewBindings.findChildViewById(rootView, id);
      if (danmakuView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131362493;
      ImageView ivAutoShowBeforeConsultant = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoShowBeforeConsultant == null) {
        break missingId;
      }

      id = 2131362494;
      ImageView ivAutoShowBeforeDealer = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoShowBeforeDealer == null) {
        break missingId;
      }

      id = 2131362495;
      ImageView ivAutoShowImgTool = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoShowImgTool == null) {
        break missingId;
      }

      id = 2131362498;
      ImageView ivAutoShowQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoShowQuestion == null) {
        break missingId;
      }

      id = R.id.playerViewParent;
      FrameLayout playerViewParent = ViewBindings.findChildViewById(rootView, id);
      if (playerViewParent == null) {
        break missingId;
      }

      id = 2131363305;
      RecyclerView rvAutoShowBefore = ViewBindings.findChildViewById(rootView, id);
      if (rvAutoShowBefore == null) {
        break missingId;
      }

      id = 2131363533;
      TabLayout tabLayoutAutoShow = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutAutoShow == null) {
        break missingId;
      }

      id = 2131363573;
      TcVideoPlayer tcvpAutoShowBefore = ViewBindings.findChildViewById(rootView, id);
      if (tcvpAutoShowBefore == null) {
        break missingId;
      }

      id = 2131363657;
      TextView tvAutoShowBeforeTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoShowBeforeTitle1 == null) {
        break missingId;
      }

      id = 2131363660;
      TextView tvAutoShowBeforeTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoShowBeforeTitle2 == null) {
        break missingId;
      }

      id = 2131363666;
      TextView tvAutoShowBeforeTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoShowBeforeTitle3 == null) {
        break missingId;
      }

      id = 2131363675;
      TextView tvAutoShowBeforeTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoShowBeforeTitle4 == null) {
        break missingId;
      }

      id = 2131363676;
      TextView tvAutoShowBeforeTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoShowBeforeTitle5 == null) {
        break missingId;
      }

      id = 2131363682;
      TextView tvAutoShowBeforeTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoShowBeforeTitle6 == null) {
        break missingId;
      }

      id = 2131364515;
      ViewPager2 vpAutoShow = ViewBindings.findChildViewById(rootView, id);
      if (vpAutoShow == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups. A root that is not a ConstraintLayout
      // but has every child throws ClassCastException; if a child is also missing, the
      // NullPointerException below comes first.
      return new ActivityAutoShowBinding((ConstraintLayout) rootView, appBarAutoShow, attachButton,
          clAutoShowTitleBtn1, clAutoShowTitleBtn2, clAutoShowTitleBtn3, clPlayerviewRoot,
          clShowingFreeJoin, danmakuView, imageView3, ivAutoShowBeforeConsultant,
          ivAutoShowBeforeDealer, ivAutoShowImgTool, ivAutoShowQuestion, playerViewParent,
          rvAutoShowBefore, tabLayoutAutoShow, tcvpAutoShowBefore, tvAutoShowBeforeTitle1,
          tvAutoShowBeforeTitle2, tvAutoShowBeforeTitle3, tvAutoShowBeforeTitle4,
          tvAutoShowBeforeTitle5, tvAutoShowBeforeTitle6, vpAutoShow);
    }
    // getResourceName gives the package:type/entry name for the message; an id that these
    // resources do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing required view produces this NullPointerException; no field is ever left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
