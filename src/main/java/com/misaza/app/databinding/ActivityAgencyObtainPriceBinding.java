/*
 * Wraps the activity_agency_obtain_price layout in one object whose final fields hold its views,
 * so a screen can reach each view by field instead of by id lookup. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up every required child in a fixed
 * order and calls the private constructor only when all of them exist, throwing instead of
 * returning a partly filled binding. The root must be a DrawerLayout, which getRoot hands back;
 * nothing changes after construction.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityAgencyObtainPriceBinding implements ViewBinding {
    /**
     * Found under R.id.barrier; like every field here it is non-null once bind returns, because
     * bind throws rather than construct with a missing view.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView arrowRightImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final EditText firstEditText;
    @NonNull
    public final TextView hintLabel;
    @NonNull
    public final View nameLine;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final View phoneLine;
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final TextView priceLabel;
    /**
     * The same view that was passed to bind, cast to DrawerLayout, kept private and reached only
     * through getRoot.
     */
    @NonNull
    private final DrawerLayout rootView;
    @NonNull
    public final EditText secondEditText;
    /**
     * Wraps the view found under R.id.ic_top through IncludeTitleBinding.bind, so the included
     * title's views are reached through this nested binding.
     */
    @NonNull
    public final IncludeTitleBinding titleInclude;
    @NonNull
    public final View topLine;
    @NonNull
    public final TextView unitLabel;

    /**
     * Assigns by position only: with two EditTexts, two ImageViews, three Views and five TextViews
     * sharing types, bind must pass arguments in exactly this order or fields point at the wrong
     * widgets without any compile error.
     */
    private ActivityAgencyObtainPriceBinding(@NonNull DrawerLayout drawerLayout, @NonNull Barrier barrier, @NonNull ConstraintLayout constraintLayout, @NonNull EditText editText, @NonNull EditText editText2, @NonNull IncludeTitleBinding includeTitleBinding, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = drawerLayout;
        this.barrier = barrier;
        this.contentLayout = constraintLayout;
        this.firstEditText = editText;
        this.secondEditText = editText2;
        this.titleInclude = includeTitleBinding;
        // The first ImageView argument is the one found under R.id.iv_arrow_right; the one looked
        // up after it becomes arrowImage.
        this.arrowRightImage = imageView;
        this.arrowImage = imageView2;
        // The three plain Views arrive in lookup order: line_name, line_phone, then line_top.
        this.nameLine = view;
        this.phoneLine = view2;
        this.topLine = view3;
        this.nameLabel = textView;
        this.phoneLabel = textView2;
        this.priceLabel = textView3;
        this.unitLabel = textView4;
        this.hintLabel = textView5;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAgencyObtainPriceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAgencyObtainPriceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so inflate returns the layout's own root, which bind needs, while
        // viewGroup still supplies layout params; when z is true the root is added afterwards, so
        // z true requires a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.activity_agency_obtain_price, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAgencyObtainPriceBinding bind(@NonNull View view) {
        View titleView;
        View nameLineView;
        View phoneLineView;
        View topLineView;
        // i holds the id of the lookup being tried, so when the chain breaks the exception names
        // the first missing view.
        int i = R.id.barrier;
        // A view with this id but another class fails this cast with ClassCastException rather
        // than the missing-view error.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier);
        if (barrier != null) {
            i = 2131362028;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362028);
            if (constraintLayout != null) {
                i = 2131362289;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131362289);
                if (editText != null) {
                    i = 2131362291;
                    EditText editText2 = (EditText) ViewBindings.findChildViewById(view, 2131362291);
                    // The id is assigned inside the condition; since && short-circuits, a null
                    // editText2 leaves i naming that EditText instead of ic_top.
                    if (editText2 != null && (titleView = ViewBindings.findChildViewById(view, (i = R.id.ic_top))) != null) {
                        IncludeTitleBinding titleBinding = IncludeTitleBinding.bind(titleView);
                        i = R.id.iv_arrow_right;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_arrow_right);
                        if (imageView != null) {
                            i = 2131362544;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362544);
                            // Same pattern: with imageView2 and line_name present but line_phone
                            // missing, i ends as R.id.line_phone and the throw below names it.
                            if (imageView2 != null && (nameLineView = ViewBindings.findChildViewById(view, (i = R.id.line_name))) != null && (phoneLineView = ViewBindings.findChildViewById(view, (i = R.id.line_phone))) != null && (topLineView = ViewBindings.findChildViewById(view, (i = R.id.line_top))) != null) {
                                i = 2131363762;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363762);
                                if (textView != null) {
                                    i = 2131364181;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131364181);
                                    if (textView2 != null) {
                                        i = 2131364210;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131364210);
                                        if (textView3 != null) {
                                            i = 2131364226;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131364226);
                                            if (textView4 != null) {
                                                i = 2131364304;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131364304);
                                                if (textView5 != null) {
                                                    // The root is cast only here, after every child was
                                                    // found, so a root that is not a DrawerLayout throws
                                                    // ClassCastException at this point.
                                                    return new ActivityAgencyObtainPriceBinding((DrawerLayout) view, barrier, constraintLayout, editText, editText2, titleBinding, imageView, imageView2, nameLineView, phoneLineView, topLineView, textView, textView2, textView3, textView4, textView5);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
