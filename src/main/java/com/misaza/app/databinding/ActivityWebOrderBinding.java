/*
 * Gives typed access to the four child views of the activity_web_order layout: an image view, a
 * progress bar, a text view and a web view. Both inflate overloads inflate that layout and hand
 * its root to bind, which finds each child by resource id and either returns the binding or
 * throws. getRoot returns the root as a ConstraintLayout.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misaza.app.R;

public final class ActivityWebOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textView;

    @NonNull
    public final WebView webView;

    /**
     * Private, so instances come only from bind, after every child has been found non-null.
     */
    private ActivityWebOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull ProgressBar progressBar, @NonNull TextView textView, @NonNull WebView webView) {
        this.root = rootView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.textView = textView;
        this.webView = webView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityWebOrderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Each id is assigned before its lookup, so id still holds the failing view's value when
        // the block is left. For example, if the image and progress views are present but the text
        // view is absent, the exception names the text view's resource.
        missingId: {
            id = 2131362828;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131363198;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131364420;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = 2131364553;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type fails
            // here with a ClassCastException.
            return new ActivityWebOrderBinding((ConstraintLayout) rootView, imageView, progressBar,
                    textView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityWebOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToParent false lets the parent supply layout params
        // while this method controls attachment. Passing attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.activity_web_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
