/*
 * Holds typed references to the views that bind finds in the activity_video_content layout, which
 * has a ConstraintLayout root. They include app bar and coordinator containers, several
 * ConstraintLayout sections, a TcVideoPlayer, a TabLayout and tab labels, a ViewPager for the read
 * section, an SVGA animation view and many title TextViews. Both inflate overloads inflate the
 * layout and pass it to bind. bind looks each view up in a fixed order and calls the private
 * constructor only once every lookup has succeeded. The first missing view ends the search with a
 * NullPointerException naming its id.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.misaza.app.R;
import com.misaza.app.widget.CircleTextProgressbar;
import com.misaza.app.widget.TcVideoPlayer;

public final class ActivityVideoContentBinding implements ViewBinding {
  /**
   * Not looked up like the other fields: it is the view passed to bind, cast to ConstraintLayout,
   * and is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and, once the constructor runs, non-null, because bind returns no
   * binding when any lookup comes back null.
   */
  @NonNull
  public final AppBarLayout appbarVideoContent;

  /**
   * The ConstraintLayout fields here share one type, so mixing them up in the constructor call
   * compiles; only the id each one was found under tells them apart.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout clVideoContent;

  @NonNull
  public final ConstraintLayout clVideoContentBottom;

  @NonNull
  public final ConstraintLayout clVideoContentCenter;

  @NonNull
  public final ConstraintLayout clVideoContentRead;

  @NonNull
  public final ConstraintLayout clVideoContentTail;

  @NonNull
  public final ConstraintLayout clVideoContentTop;

  /**
   * Found as a descendant of the ConstraintLayout root, not as the root itself, since rootView is
   * held separately.
   */
  @NonNull
  public final CoordinatorLayout coordinatorVideoContentRoot;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final CircleTextProgressbar ctpTime;

  @NonNull
  public final FrameLayout flVideoContentTopLeft;

  @NonNull
  public final FrameLayout flVideoContentTopRight;

  @NonNull
  public final ImageView imageRead;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imgVideoCollection;

  @NonNull
  public final ImageView imgVideoComment;

  @NonNull
  public final ImageView imgVideoMore;

  @NonNull
  public final LinearLayout llVideoTabContainer;

  @NonNull
  public final SVGAImageView svgaImageView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Declared with the project's own player widget type, so the view under this id in the layout
   * must be that class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final TcVideoPlayer tcVideoPlayer;

  @NonNull
  public final TextView videoContentTitle;

  @NonNull
  public final TextView videoContentTitle2;

  @NonNull
  public final TextView videoContentTitleHotLeft;

  @NonNull
  public final TextView videoContentTitleShareLeft;

  @NonNull
  public final TextView videoContentTitleStarLeft;

  @NonNull
  public final TextView videoContentTitleWatchLeft;

  @NonNull
  public final TextView videoContentTitleWatchRight;

  @NonNull
  public final TextView videoTabOne;

  @NonNull
  public final TextView videoTabThree;

  @NonNull
  public final TextView videoTabTwo;

  @NonNull
  public final TextView videoTabWatch;

  @NonNull
  public final TextView videoTabWatchNet;

  @NonNull
  public final TextView videoTabWatchReply;

  /**
   * Callers reach this field only by its snake_case name, which differs in style from the
   * camelCase names around it.
   */
  @NonNull
  public final ConstraintLayout video_content_bottom_constraint_root;

  /**
   * This is the original androidx.viewpager ViewPager, not the ViewPager2 used by
   * ActivityVideoBinding, so its adapter and page-change APIs are the older ones.
   */
  @NonNull
  public final ViewPager viewPagerRead;

  /**
   * Private, so bind is the only way to build an instance. The parameter order differs from the
   * field order: videoTabWatch follows videoTabOne here, and the StarLeft and WatchLeft titles
   * swap places. Many neighbouring parameters are TextView, so a swapped argument still compiles
   * and silently ties a field to the wrong view.
   */
  private ActivityVideoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarVideoContent, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout clVideoContent,
      @NonNull ConstraintLayout clVideoContentBottom,
      @NonNull ConstraintLayout clVideoContentCenter,
      @NonNull ConstraintLayout clVideoContentRead,
      @NonNull ConstraintLayout clVideoContentTail, @NonNull ConstraintLayout clVideoContentTop,
      @NonNull CoordinatorLayout coordinatorVideoContentRoot, @NonNull ImageView coverImageView,
      @NonNull CircleTextProgressbar ctpTime, @NonNull FrameLayout flVideoContentTopLeft,
      @NonNull FrameLayout flVideoContentTopRight, @NonNull ImageView imageRead,
      @NonNull ImageView imageShare, @NonNull ImageView imgVideoCollection,
      @NonNull ImageView imgVideoComment, @NonNull ImageView imgVideoMore,
      @NonNull LinearLayout llVideoTabContainer, @NonNull SVGAImageView svgaImageView,
      @NonNull TabLayout tabLayout, @NonNull TcVideoPlayer tcVideoPlayer,
      @NonNull TextView videoContentTitle, @NonNull TextView videoContentTitle2,
      @NonNull TextView videoContentTitleHotLeft,
      @NonNull TextView videoContentTitleShareLeft,
      @NonNull TextView videoContentTitleWatchLeft,
      @NonNull TextView videoContentTitleStarLeft,
      @NonNull TextView videoContentTitleWatchRight, @NonNull TextView videoTabOne,
      @NonNull TextView videoTabWatch, @NonNull TextView videoTabTwo,
      @NonNull TextView videoTabWatchReply, @NonNull TextView videoTabThree,
      @NonNull TextView videoTabWatchNet,
      @NonNull ConstraintLayout video_content_bottom_constraint_root,
      @NonNull ViewPager viewPagerRead) {
    // Each assignment is by name, so the order of these lines matters only for readability; any
    // pairing mistake has to come from the argument order in bind.
    this.rootView = rootView;
    this.appbarVideoContent = appbarVideoContent;
    this.constraintLayout = constraintLayout;
    this.clVideoContent = clVideoContent;
    this.clVideoContentBottom = clVideoContentBottom;
    this.clVideoContentCenter = clVideoContentCenter;
    this.clVideoContentRead = clVideoContentRead;
    this.clVideoContentTail = clVideoContentTail;
    this.clVideoContentTop = clVideoContentTop;
    this.coordinatorVideoContentRoot = coordinatorVideoContentRoot;
    this.coverImageView = coverImageView;
    this.ctpTime = ctpTime;
    this.flVideoContentTopLeft = flVideoContentTopLeft;
    this.flVideoContentTopRight = flVideoContentTopRight;
    this.imageRead = imageRead;
    this.imageShare = imageShare;
    this.imgVideoCollection = imgVideoCollection;
    this.imgVideoComment = imgVideoComment;
    this.imgVideoMore = imgVideoMore;
    this.llVideoTabContainer = llVideoTabContainer;
    this.svgaImageView = svgaImageView;
    this.tabLayout = tabLayout;
    this.tcVideoPlayer = tcVideoPlayer;
    this.videoContentTitle = videoContentTitle;
    this.videoContentTitle2 = videoContentTitle2;
    this.videoContentTitleHotLeft = videoContentTitleHotLeft;
    this.videoContentTitleShareLeft = videoContentTitleShareLeft;
    this.videoContentTitleStarLeft = videoContentTitleStarLeft;
    this.videoContentTitleWatchLeft = videoContentTitleWatchLeft;
    this.videoContentTitleWatchRight = videoContentTitleWatchRight;
    this.videoTabOne = videoTabOne;
    this.videoTabThree = videoTabThree;
    this.videoTabTwo = videoTabTwo;
    this.videoTabWatch = videoTabWatch;
    this.videoTabWatchNet = videoTabWatchNet;
    this.videoTabWatchReply = videoTabWatchReply;
    this.video_content_bottom_constraint_root = video_content_bottom_constraint_root;
    this.viewPagerRead = viewPagerRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type, narrower than the View that ViewBinding.getRoot declares,
    // so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityVideoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_width and layout_height attributes are not turned into
    // layout params here; the caller's container decides them when the root is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create parent-specific layout params without
    // attaching, which is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_video_content, parent, false);
    if (attachToParent) {
      // Attaching is a separate step, so a true flag with a null parent throws a
      // NullPointerException here rather than inside the inflater.
      parent.addView(root);
    }
    // Binding right after inflation means a layout missing any expected id fails at once, not
    // later when a field would be used.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A labelled block stands in for nested ifs: each break skips to the error path after the
    // block, and a successful pass always leaves through the return, so the code after the block
    // runs only on failure.
    missingId: {
      // Lookup order decides which id is reported when several views are missing; if both
      // appbar_video_content and image_share were absent, only appbar_video_content would appear
      // in the exception.
      id = R.id.appbar_video_content;
      // findChildViewById searches the root's children and their subtrees, so the root never
      // matches its own id. Its generic result is cast to AppBarLayout at this assignment, so a
      // view of another class under this id throws ClassCastException here, not the
      // NullPointerException below.
      AppBarLayout appbarVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (appbarVideoContent == null) {
        break missingId;
      }

      // Some lookups use an integer literal instead of an R.id constant; the search and the name
      // shown in the failure message work the same way either way.
      id = 2131362043;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131362175;
      ConstraintLayout clVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (clVideoContent == null) {
        break missingId;
      }

      id = R.id.cl_video_content_bottom;
      ConstraintLayout clVideoContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (clVideoContentBottom == null) {
        break missingId;
      }

      id = 2131362178;
      ConstraintLayout clVideoContentCenter = ViewBindings.findChildViewById(rootView, id);
      if (clVideoContentCenter == null) {
        break missingId;
      }

      id = R.id.cl_video_content_read;
      ConstraintLayout clVideoContentRead = ViewBindings.findChildViewById(rootView, id);
      if (clVideoContentRead == null) {
        break missingId;
      }

      id = 2131362180;
      ConstraintLayout clVideoContentTail = ViewBindings.findChildViewById(rootView, id);
      if (clVideoContentTail == null) {
        break missingId;
      }

      id = 2131362183;
      ConstraintLayout clVideoContentTop = ViewBindings.findChildViewById(rootView, id);
      if (clVideoContentTop == null) {
        break missingId;
      }

      id = R.id.coordinator_video_content_root;
      CoordinatorLayout coordinatorVideoContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorVideoContentRoot == null) {
        break missingId;
      }

      id = 2131362211;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      // Same cast rule as the other lookups: the layout must declare CircleTextProgressbar, the
      // project's widget, under this id.
      id = 2131362212;
      CircleTextProgressbar ctpTime = ViewBindings.findChildViewById(rootView, id);
      if (ctpTime == null) {
        break missingId;
      }

      id = 2131362372;
      FrameLayout flVideoContentTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContentTopLeft == null) {
        break missingId;
      }

      id = 2131362388;
      FrameLayout flVideoContentTopRight = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContentTopRight == null) {
        break missingId;
      }

      id = R.id.image_read;
      ImageView imageRead = ViewBindings.findChildViewById(rootView, id);
      if (imageRead == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = 2131362469;
      ImageView imgVideoCollection = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoCollection == null) {
        break missingId;
      }

      id = R.id.img_video_comment;
      ImageView imgVideoComment = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoComment == null) {
        break missingId;
      }

      id = 2131362820;
      ImageView imgVideoMore = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoMore == null) {
        break missingId;
      }

      id = R.id.ll_video_tab_container;
      LinearLayout llVideoTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVideoTabContainer == null) {
        break missingId;
      }

      // SVGAImageView comes from the SVGA player library, so this lookup depends on that library's
      // view class being in the layout.
      id = 2131363520;
      SVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      id = 2131363546;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131363574;
      TcVideoPlayer tcVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tcVideoPlayer == null) {
        break missingId;
      }

      id = 2131363754;
      TextView videoContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoContentTitle == null) {
        break missingId;
      }

      id = 2131363810;
      TextView videoContentTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (videoContentTitle2 == null) {
        break missingId;
      }

      id = 2131364344;
      TextView videoContentTitleHotLeft = ViewBindings.findChildViewById(rootView, id);
      if (videoContentTitleHotLeft == null) {
        break missingId;
      }

      id = 2131364392;
      TextView videoContentTitleShareLeft = ViewBindings.findChildViewById(rootView, id);
      if (videoContentTitleShareLeft == null) {
        break missingId;
      }

      id = 2131364393;
      TextView videoContentTitleStarLeft = ViewBindings.findChildViewById(rootView, id);
      if (videoContentTitleStarLeft == null) {
        break missingId;
      }

      id = 2131364394;
      TextView videoContentTitleWatchLeft = ViewBindings.findChildViewById(rootView, id);
      if (videoContentTitleWatchLeft == null) {
        break missingId;
      }

      id = 2131364395;
      TextView videoContentTitleWatchRight = ViewBindings.findChildViewById(rootView, id);
      if (videoContentTitleWatchRight == null) {
        break missingId;
      }

      // The tab label lookups run in a different order from both the field declarations and the
      // constructor parameters; only the variable names link each found view to its field.
      id = 2131364396;
      TextView videoTabOne = ViewBindings.findChildViewById(rootView, id);
      if (videoTabOne == null) {
        break missingId;
      }

      id = 2131364397;
      TextView videoTabThree = ViewBindings.findChildViewById(rootView, id);
      if (videoTabThree == null) {
        break missingId;
      }

      id = 2131364398;
      TextView videoTabTwo = ViewBindings.findChildViewById(rootView, id);
      if (videoTabTwo == null) {
        break missingId;
      }

      id = 2131364411;
      TextView videoTabWatch = ViewBindings.findChildViewById(rootView, id);
      if (videoTabWatch == null) {
        break missingId;
      }

      id = 2131364412;
      TextView videoTabWatchNet = ViewBindings.findChildViewById(rootView, id);
      if (videoTabWatchNet == null) {
        break missingId;
      }

      id = 2131364414;
      TextView videoTabWatchReply = ViewBindings.findChildViewById(rootView, id);
      if (videoTabWatchReply == null) {
        break missingId;
      }

      id = 2131364481;
      ConstraintLayout video_content_bottom_constraint_root = ViewBindings.findChildViewById(rootView, id);
      if (video_content_bottom_constraint_root == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every earlier check passed.
      id = 2131364531;
      ViewPager viewPagerRead = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerRead == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, not the lookup or field order,
      // and runs of TextView arguments will compile even if two are swapped.
      return new ActivityVideoContentBinding((ConstraintLayout) rootView, appbarVideoContent,
          constraintLayout, clVideoContent, clVideoContentBottom, clVideoContentCenter,
          clVideoContentRead, clVideoContentTail, clVideoContentTop, coordinatorVideoContentRoot,
          coverImageView, ctpTime, flVideoContentTopLeft, flVideoContentTopRight, imageRead,
          imageShare, imgVideoCollection, imgVideoComment, imgVideoMore, llVideoTabContainer,
          svgaImageView, tabLayout, tcVideoPlayer, videoContentTitle, videoContentTitle2,
          videoContentTitleHotLeft, videoContentTitleShareLeft, videoContentTitleWatchLeft,
          videoContentTitleStarLeft, videoContentTitleWatchRight, videoTabOne, videoTabWatch,
          videoTabTwo, videoTabWatchReply, videoTabThree, videoTabWatchNet,
          video_content_bottom_constraint_root, viewPagerRead);
    }
    // getResourceName turns the int id into its package:type/name form for the message; this runs
    // only after a break, when id still holds the value that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a missing image_share view yields "Missing required view with ID:
    // com.misaza.app:id/image_share".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
