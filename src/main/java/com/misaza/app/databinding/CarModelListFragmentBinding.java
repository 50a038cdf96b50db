/*
 * Binds the car_model_list_fragment layout, whose root is a NestedScrollView, to an image view,
 * four RecyclerViews and three text views. bind looks up these eight children in a fixed order,
 * and the constructor stores them in that same order, so the first RecyclerView found becomes
 * firstRecyclerView and so on. The inflate overloads inflate the layout and finish with bind.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class CarModelListFragmentBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView because bind casts the layout root to that class.
     */
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final RecyclerView thirdRecyclerView;

    @NonNull
    public final RecyclerView fourthRecyclerView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    /**
     * Parameters follow lookup order, so a child added to bind must be placed at the matching
     * position here and in the return statement.
     */
    private CarModelListFragmentBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView imageView, @NonNull RecyclerView firstRecyclerView,
            @NonNull RecyclerView secondRecyclerView, @NonNull RecyclerView thirdRecyclerView,
            @NonNull RecyclerView fourthRecyclerView, @NonNull TextView firstTextView,
            @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.root = rootView;
        this.imageView = imageView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.thirdRecyclerView = thirdRecyclerView;
        this.fourthRecyclerView = fourthRecyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static CarModelListFragmentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // With eight lookups, the held id pinpoints which one failed. If the first four succeed
        // and the fourth RecyclerView is absent, id still holds that view's value when the message
        // is built.
        missingId: {
            id = 2131362812;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131363380;
            RecyclerView recyclerFirst = ViewBindings.findChildViewById(rootView, id);
            if (recyclerFirst == null) {
                break missingId;
            }

            id = 2131363401;
            RecyclerView recyclerSecond = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSecond == null) {
                break missingId;
            }

            id = 2131363402;
            RecyclerView recyclerThird = ViewBindings.findChildViewById(rootView, id);
            if (recyclerThird == null) {
                break missingId;
            }

            id = 2131363403;
            RecyclerView recyclerFour = ViewBindings.findChildViewById(rootView, id);
            if (recyclerFour == null) {
                break missingId;
            }

            // The text view locals map in order: tvMsg to firstTextView, tvTimeline to
            // secondTextView, and tvType to thirdTextView.
            id = 2131364375;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = 2131364381;
            TextView tvTimeline = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeline == null) {
                break missingId;
            }

            id = 2131364382;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // A root that is not a NestedScrollView fails here with a ClassCastException, even
            // though all eight children were already found.
            return new CarModelListFragmentBinding((NestedScrollView) rootView, imageView,
                    recyclerFirst, recyclerSecond, recyclerThird, recyclerFour, tvMsg,
                    tvTimeline, tvType);
        }
        // Reached only through a break, since the block otherwise returns. getResourceName throws
        // Resources.NotFoundException if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CarModelListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarModelListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching leaves attachment to the addView below. A
        // true flag with a null parent fails there.
        View root = inflater.inflate(R.layout.car_model_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
