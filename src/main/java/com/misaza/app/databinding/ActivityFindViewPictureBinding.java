/*
 * Gives typed access to the views of the activity_find_view_picture layout, so callers use fields
 * instead of separate findViewById calls. Either inflate overload builds the layout and passes its
 * root to bind. bind looks up all 27 child views by id, in a fixed order, and passes them to the
 * private constructor. It either returns a complete binding or throws, so a returned instance
 * never holds a null view field. The root must be a RelativeLayout, because bind casts it to that
 * type before building the binding.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;
import com.misaza.app.widget.FlowLayout;
import com.misaza.app.widget.PhotoViewPager;

/**
 * Instances come only from bind, so holding one means every listed view was found under the root
 * at bind time.
 */
public final class ActivityFindViewPictureBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which hands it out already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clPictureBottom;

  @NonNull
  public final ConstraintLayout clPictureLayout1;

  @NonNull
  public final ConstraintLayout clPictureLayout2;

  @NonNull
  public final ConstraintLayout clPictureLayout3;

  @NonNull
  public final ConstraintLayout clPictureRead;

  @NonNull
  public final ConstraintLayout clPictureLayout5;

  @NonNull
  public final ImageView imageRead;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imgPictureComment;

  @NonNull
  public final ImageView imgPictureExtra1;

  @NonNull
  public final ImageView imgPictureExtra2;

  @NonNull
  public final ImageView imgPictureExtra3;

  /**
   * Bound from the id R.id.layout, not from an id named after the field, so renaming that id in
   * the layout changes this lookup and not the field name.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView tvPicture1;

  @NonNull
  public final TextView tvPicture2;

  @NonNull
  public final TextView tvPicture3;

  @NonNull
  public final TextView tvPicture4;

  @NonNull
  public final TextView tvPicture5;

  @NonNull
  public final TextView tvPicture6;

  @NonNull
  public final TextView tvPicture7;

  @NonNull
  public final TextView tvPicture8;

  @NonNull
  public final TextView tvPicture9;

  /**
   * Many neighbouring parameters share the type TextView, so a swap in argument order would still
   * compile; the call in bind must keep the same order as the constructor's parameters.
   */
  @NonNull
  public final TextView tvPictureShareCount;

  @NonNull
  public final TextView tvPicture10;

  @NonNull
  public final LinearLayout pictureFooter;

  /**
   * The view found for R.id.photo_pager is assigned to this widget type, so the layout must
   * declare a PhotoViewPager (or a subclass) for that id, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final PhotoViewPager photoPager;

  /**
   * Private so that only bind, after checking every lookup for null, can create an instance; each
   * parameter is stored unchanged in the field of the same name.
   */
  private ActivityFindViewPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clPictureBottom, @NonNull ConstraintLayout clPictureLayout1,
      @NonNull ConstraintLayout clPictureLayout2, @NonNull ConstraintLayout clPictureLayout3,
      @NonNull ConstraintLayout clPictureRead, @NonNull ConstraintLayout clPictureLayout5,
      @NonNull ImageView imageRead, @NonNull ImageView imageShare,
      @NonNull ImageView imgPictureComment, @NonNull ImageView imgPictureExtra1,
      @NonNull ImageView imgPictureExtra2, @NonNull ImageView imgPictureExtra3,
      @NonNull FlowLayout flowLayout, @NonNull LinearLayout title, @NonNull TextView tvPicture1,
      @NonNull TextView tvPicture2, @NonNull TextView tvPicture3, @NonNull TextView tvPicture4,
      @NonNull TextView tvPicture5, @NonNull TextView tvPicture6, @NonNull TextView tvPicture7,
      @NonNull TextView tvPicture8, @NonNull TextView tvPicture9,
      @NonNull TextView tvPictureShareCount, @NonNull TextView tvPicture10,
      @NonNull LinearLayout pictureFooter, @NonNull PhotoViewPager photoPager) {
    this.rootView = rootView;
    this.clPictureBottom = clPictureBottom;
    this.clPictureLayout1 = clPictureLayout1;
    this.clPictureLayout2 = clPictureLayout2;
    this.clPictureLayout3 = clPictureLayout3;
    this.clPictureRead = clPictureRead;
    this.clPictureLayout5 = clPictureLayout5;
    this.imageRead = imageRead;
    this.imageShare = imageShare;
    this.imgPictureComment = imgPictureComment;
    this.imgPictureExtra1 = imgPictureExtra1;
    this.imgPictureExtra2 = imgPictureExtra2;
    this.imgPictureExtra3 = imgPictureExtra3;
    this.flowLayout = flowLayout;
    this.title = title;
    this.tvPicture1 = tvPicture1;
    this.tvPicture2 = tvPicture2;
    this.tvPicture3 = tvPicture3;
    this.tvPicture4 = tvPicture4;
    this.tvPicture5 = tvPicture5;
    this.tvPicture6 = tvPicture6;
    this.tvPicture7 = tvPicture7;
    this.tvPicture8 = tvPicture8;
    this.tvPicture9 = tvPicture9;
    this.tvPictureShareCount = tvPictureShareCount;
    this.tvPicture10 = tvPicture10;
    this.pictureFooter = pictureFooter;
    this.photoPager = photoPager;
  }

  /**
   * Narrows ViewBinding's View return type to the layout's actual root class, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from; the caller attaches the root later, for example as an activity's content view.
   */
  @NonNull
  public static ActivityFindViewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindViewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create LayoutParams suited to parent while
    // leaving the attaching to the explicit addView call below.
    View root = inflater.inflate(R.layout.activity_find_view_picture, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root that was inflated elsewhere. Lookups run in field order and stop at the
   * first missing view. For example, if cl_picture_bottom is found but cl_picture_layout_1 is not,
   * id still holds R.id.cl_picture_layout_1 at the break, and the exception names that id.
   */
  @NonNull
  public static ActivityFindViewPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Completing this block always ends in the return, so control reaches the error path below
    // only through a break, with id set to the view that was not found.
    missingId: {
      id = R.id.cl_picture_bottom;
      ConstraintLayout clPictureBottom = ViewBindings.findChildViewById(rootView, id);
      if (clPictureBottom == null) {
        break missingId;
      }

      id = R.id.cl_picture_layout_1;
      ConstraintLayout clPictureLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (clPictureLayout1 == null) {
        break missingId;
      }

      id = R.id.cl_picture_layout_2;
      ConstraintLayout clPictureLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (clPictureLayout2 == null) {
        break missingId;
      }

      id = R.id.cl_picture_layout_3;
      ConstraintLayout clPictureLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (clPictureLayout3 == null) {
        break missingId;
      }

      id = R.id.cl_picture_read;
      ConstraintLayout clPictureRead = ViewBindings.findChildViewById(rootView, id);
      if (clPictureRead == null) {
        break missingId;
      }

      id = R.id.cl_picture_layout_5;
      ConstraintLayout clPictureLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (clPictureLayout5 == null) {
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

      id = R.id.img_picture_comment;
      ImageView imgPictureComment = ViewBindings.findChildViewById(rootView, id);
      if (imgPictureComment == null) {
        break missingId;
      }

      id = R.id.img_picture_extra1;
      ImageView imgPictureExtra1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPictureExtra1 == null) {
        break missingId;
      }

      id = R.id.img_picture_extra2;
      ImageView imgPictureExtra2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPictureExtra2 == null) {
        break missingId;
      }

      id = R.id.img_picture_extra3;
      ImageView imgPictureExtra3 = ViewBindings.findChildViewById(rootView, id);
      if (imgPictureExtra3 == null) {
        break missingId;
      }

      id = R.id.layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_picture1;
      TextView tvPicture1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture1 == null) {
        break missingId;
      }

      id = R.id.tv_picture2;
      TextView tvPicture2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture2 == null) {
        break missingId;
      }

      id = R.id.tv_picture3;
      TextView tvPicture3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture3 == null) {
        break missingId;
      }

      id = R.id.tv_picture4;
      TextView tvPicture4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture4 == null) {
        break missingId;
      }

      id = R.id.tv_picture5;
      TextView tvPicture5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture5 == null) {
        break missingId;
      }

      id = R.id.tv_picture6;
      TextView tvPicture6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture6 == null) {
        break missingId;
      }

      id = R.id.tv_picture7;
      TextView tvPicture7 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture7 == null) {
        break missingId;
      }

      id = R.id.tv_picture8;
      TextView tvPicture8 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture8 == null) {
        break missingId;
      }

      id = R.id.tv_picture9;
      TextView tvPicture9 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture9 == null) {
        break missingId;
      }

      id = R.id.tv_picture_share_count;
      TextView tvPictureShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureShareCount == null) {
        break missingId;
      }

      id = R.id.tv_picture10;
      TextView tvPicture10 = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture10 == null) {
        break missingId;
      }

      id = R.id.picture_footer;
      LinearLayout pictureFooter = ViewBindings.findChildViewById(rootView, id);
      if (pictureFooter == null) {
        break missingId;
      }

      id = R.id.photo_pager;
      PhotoViewPager photoPager = ViewBindings.findChildViewById(rootView, id);
      if (photoPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child lookup has succeeded.
      return new ActivityFindViewPictureBinding((RelativeLayout) rootView, clPictureBottom,
          clPictureLayout1, clPictureLayout2, clPictureLayout3, clPictureRead, clPictureLayout5,
          imageRead, imageShare, imgPictureComment, imgPictureExtra1, imgPictureExtra2,
          imgPictureExtra3, flowLayout, title, tvPicture1, tvPicture2, tvPicture3, tvPicture4,
          tvPicture5, tvPicture6, tvPicture7, tvPicture8, tvPicture9, tvPictureShareCount,
          tvPicture10, pictureFooter, photoPager);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; an id
    // unknown to these resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that names the id, not as a null field
    // left in the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
