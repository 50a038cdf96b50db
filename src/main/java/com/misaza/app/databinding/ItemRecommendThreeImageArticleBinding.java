/*
 * Binds the item_recommend_three_image_article layout: a CardView, three ImageViews, a
 * RecyclerView and a TextView under a ConstraintLayout root. inflate loads the layout and passes
 * its root to bind, which resolves the children one by one and returns a binding only if all six
 * are found. contentLayout is not looked up; it is the root itself.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ItemRecommendThreeImageArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Same object as rootView, set from a cast in bind rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView textView;

  private ItemRecommendThreeImageArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull RecyclerView imageList, @NonNull TextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.imageList = imageList;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendThreeImageArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendThreeImageArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the boolean argument decides only whether addView is called
    // afterwards.
    View root = inflater.inflate(R.layout.item_recommend_three_image_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendThreeImageArticleBinding bind(@NonNull View rootView) {
    // Lookup order is card, first, second and third image, image list, then title text; id holds
    // whichever one is being tried.
    int id;
    missingId: {
      id = R.id.cd_recommend_three_images;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The cast sits between lookups: if the root is not a ConstraintLayout this throws
      // ClassCastException after the card was already found, not the missing-view exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = 2131362757;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362758;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // bind only locates the RecyclerView and sets no adapter on it, so whoever uses the binding
      // supplies one.
      id = R.id.rv_article_images;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as contentLayout.
      return new ItemRecommendThreeImageArticleBinding((ConstraintLayout) rootView, cardView,
          contentLayout, firstImage, secondImage, thirdImage, imageList, textView);
    }
    // getResources on the root resolves the failing id to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
