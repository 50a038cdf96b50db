/*
 * Binds the recommend header row. inflate builds item_home_recommend_header detached, optionally
 * adds it to parent, and passes the root to bind. bind looks up the ids one by one inside a
 * labeled block. It either constructs the binding with every view, or breaks out and throws for
 * the first id it could not find.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;
import com.stx.xhb.androidx.XBanner;

/**
 * Holds the views of item_home_recommend_header, the head row of the recommend channel: entries,
 * brands, content banner, exhibition banner and the auto show strip.
 */
public final class ItemHomeRecommendHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout entryLayout;

  @NonNull
  public final RecyclerView entryRecycler;

  @NonNull
  public final FrameLayout indicatorTrack;

  /**
   * Held as a plain View, so any view class under indicator_thumb is accepted.
   */
  @NonNull
  public final View indicatorThumb;

  @NonNull
  public final RecyclerView carBrandRecycler;

  @NonNull
  public final FrameLayout contentBannerLayout;

  @NonNull
  public final XBanner contentBanner;

  @NonNull
  public final FrameLayout exhibitionLayout;

  @NonNull
  public final XBanner exhibitionBanner;

  @NonNull
  public final FrameLayout autoShowLayout;

  @NonNull
  public final RecyclerView autoShowRecycler;

  /**
   * Arguments are stored unchanged. Several share a type, such as the RecyclerView and FrameLayout
   * parameters, so the call in bind must keep them in this order by name.
   */
  private ItemHomeRecommendHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout entryLayout, @NonNull RecyclerView entryRecycler,
      @NonNull FrameLayout indicatorTrack, @NonNull View indicatorThumb,
      @NonNull RecyclerView carBrandRecycler, @NonNull FrameLayout contentBannerLayout,
      @NonNull XBanner contentBanner, @NonNull FrameLayout exhibitionLayout,
      @NonNull XBanner exhibitionBanner, @NonNull FrameLayout autoShowLayout,
      @NonNull RecyclerView autoShowRecycler) {
    this.rootView = rootView;
    this.entryLayout = entryLayout;
    this.entryRecycler = entryRecycler;
    this.indicatorTrack = indicatorTrack;
    this.indicatorThumb = indicatorThumb;
    this.carBrandRecycler = carBrandRecycler;
    this.contentBannerLayout = contentBannerLayout;
    this.contentBanner = contentBanner;
    this.exhibitionLayout = exhibitionLayout;
    this.exhibitionBanner = exhibitionBanner;
    this.autoShowLayout = autoShowLayout;
    this.autoShowRecycler = autoShowRecycler;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from its layout_ attributes and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the header root itself; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_home_recommend_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendHeaderBinding bind(@NonNull View rootView) {
    // Declared before the block so the id of the failed lookup is still readable after a break.
    int id;
    // Each null result breaks out past the return. Example: if entry_layout and entry_recycler are
    // found but indicator_track is not, id holds R.id.indicator_track when control leaves the
    // block.
    missingId: {
      id = R.id.entry_layout;
      LinearLayout entryLayout = ViewBindings.findChildViewById(rootView, id);
      if (entryLayout == null) {
        break missingId;
      }
      id = R.id.entry_recycler;
      RecyclerView entryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (entryRecycler == null) {
        break missingId;
      }
      id = R.id.indicator_track;
      FrameLayout indicatorTrack = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTrack == null) {
        break missingId;
      }
      id = R.id.indicator_thumb;
      View indicatorThumb = ViewBindings.findChildViewById(rootView, id);
      if (indicatorThumb == null) {
        break missingId;
      }
      id = R.id.car_brand_recycler;
      RecyclerView carBrandRecycler = ViewBindings.findChildViewById(rootView, id);
      if (carBrandRecycler == null) {
        break missingId;
      }
      id = R.id.content_banner_layout;
      FrameLayout contentBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentBannerLayout == null) {
        break missingId;
      }
      id = R.id.content_banner;
      // XBanner comes from the com.stx.xhb.androidx library. The lookup result is cast at this
      // assignment, so another class under content_banner throws ClassCastException, not the
      // missing-view exception.
      XBanner contentBanner = ViewBindings.findChildViewById(rootView, id);
      if (contentBanner == null) {
        break missingId;
      }
      id = R.id.exhibition_layout;
      FrameLayout exhibitionLayout = ViewBindings.findChildViewById(rootView, id);
      if (exhibitionLayout == null) {
        break missingId;
      }
      id = R.id.exhibition_banner;
      XBanner exhibitionBanner = ViewBindings.findChildViewById(rootView, id);
      if (exhibitionBanner == null) {
        break missingId;
      }
      id = R.id.auto_show_layout;
      FrameLayout autoShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoShowLayout == null) {
        break missingId;
      }
      id = R.id.auto_show_recycler;
      RecyclerView autoShowRecycler = ViewBindings.findChildViewById(rootView, id);
      if (autoShowRecycler == null) {
        break missingId;
      }
      // Reached only with every view found; the root cast requires a LinearLayout root.
      return new ItemHomeRecommendHeaderBinding((LinearLayout) rootView, entryLayout, entryRecycler,
          indicatorTrack, indicatorThumb, carBrandRecycler, contentBannerLayout, contentBanner,
          exhibitionLayout, exhibitionBanner, autoShowLayout, autoShowRecycler);
    }
    // After a break, id names the first missing view, reported as package:id/entry; in the example
    // above it ends in id/indicator_track.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
