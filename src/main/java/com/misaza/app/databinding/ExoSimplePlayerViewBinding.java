/*
 * Binds the exo_simple_player_view layout, whose nine views include the ExoPlayer
 * AspectRatioFrameLayout and SubtitleView types, to typed fields. Unlike the dialog bindings,
 * inflate requires a parent. It inflates the layout into that parent and then binds the parent
 * itself, so the binding's root is the parent view. bind looks up the nine ids in order and stops
 * at the first one that is missing. An instance is constructed only when all nine are found.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.misaza.app.R;

public final class ExoSimplePlayerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adOverlay;

  @NonNull
  public final ImageView artwork;

  @NonNull
  public final ProgressBar bufferingProgress;

  @NonNull
  public final AspectRatioFrameLayout contentFrame;

  @NonNull
  public final View controllerPlaceholder;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final View shutter;

  @NonNull
  public final SubtitleView subtitles;

  /**
   * Private, so each field comes from a successful lookup in bind.
   */
  private ExoSimplePlayerViewBinding(@NonNull View rootView, @NonNull FrameLayout adOverlay,
      @NonNull ImageView artwork, @NonNull ProgressBar bufferingProgress,
      @NonNull AspectRatioFrameLayout contentFrame, @NonNull View controllerPlaceholder,
      @NonNull TextView errorMessage, @NonNull FrameLayout overlay, @NonNull View shutter,
      @NonNull SubtitleView subtitles) {
    this.rootView = rootView;
    this.adOverlay = adOverlay;
    this.artwork = artwork;
    this.bufferingProgress = bufferingProgress;
    this.contentFrame = contentFrame;
    this.controllerPlaceholder = controllerPlaceholder;
    this.errorMessage = errorMessage;
    this.overlay = overlay;
    this.shutter = shutter;
    this.subtitles = subtitles;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's content is placed directly into
   * parent.
   */
  @NonNull
  public static ExoSimplePlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop null at runtime, so a null parent fails here before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload with a non-null root attaches the inflated content to parent. That is
    // why bind receives parent and not the return value.
    inflater.inflate(R.layout.exo_simple_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ExoSimplePlayerViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    missingId: {
      // The lookups run against the given root and follow the field order. The first missing id,
      // starting with exo_ad_overlay, ends the search.
      id = R.id.exo_ad_overlay;
      FrameLayout adOverlay = ViewBindings.findChildViewById(rootView, id);
      if (adOverlay == null) {
        break missingId;
      }

      id = R.id.exo_artwork;
      ImageView artwork = ViewBindings.findChildViewById(rootView, id);
      if (artwork == null) {
        break missingId;
      }

      id = R.id.exo_buffering;
      ProgressBar bufferingProgress = ViewBindings.findChildViewById(rootView, id);
      if (bufferingProgress == null) {
        break missingId;
      }

      id = R.id.exo_content_frame;
      AspectRatioFrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.exo_controller_placeholder;
      // Typed as plain View, so any view class with exo_controller_placeholder satisfies this
      // check, and the same holds for exo_shutter below.
      View controllerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (controllerPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.exo_overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.exo_shutter;
      View shutter = ViewBindings.findChildViewById(rootView, id);
      if (shutter == null) {
        break missingId;
      }

      id = R.id.exo_subtitles;
      SubtitleView subtitles = ViewBindings.findChildViewById(rootView, id);
      if (subtitles == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type can be the root here.
      return new ExoSimplePlayerViewBinding(rootView, adOverlay, artwork, bufferingProgress,
          contentFrame, controllerPlaceholder, errorMessage, overlay, shutter, subtitles);
    }
    // id holds the id of the failed lookup. For example, if only exo_subtitles is absent, the
    // eight earlier checks pass and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
