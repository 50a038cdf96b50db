/*
 * Exposes every view of the activity_article_content layout as a final field of one object: a
 * WebView, a RecyclerView, a ConsecutiveScrollerLayout, an SVGAImageView, a CircleTextProgressbar,
 * a ProgressBar, a ViewStub, and many ConstraintLayouts, ImageViews and TextViews. inflate builds
 * the layout without attaching it and hands the root to bind. bind resolves thirty-five child
 * views in a nested chain where each lookup runs only after the previous one succeeded, and
 * constructs the binding only when all of them exist. Any missing view aborts with an exception
 * naming its id, and getRoot returns the ConstraintLayout root that every field sits under.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.misaza.app.R;
import com.misaza.app.widget.CircleTextProgressbar;
import com.misaza.app.widget.consecutivescroller.ConsecutiveScrollerLayout;

public final class ActivityArticleContentBinding implements ViewBinding {
    /**
     * Filled from the sixth ConstraintLayout lookup in bind; like every field here it is assigned
     * once and is never null after bind returns.
     */
    @NonNull
    public final ConstraintLayout actionLayout;
    /**
     * SVGAImageView from the svgaplayer library, bound by the last lookup before the run of
     * TextViews.
     */
    @NonNull
    public final SVGAImageView animationView;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final ImageView commentImage;
    @NonNull
    public final ConstraintLayout commentLayout;
    @NonNull
    public final ConstraintLayout contentBottomLayout;
    /**
     * The app's own CircleTextProgressbar, looked up right after backImage; a view of another
     * class under that id would fail the cast in bind.
     */
    @NonNull
    public final CircleTextProgressbar countdownProgress;
    /**
     * Takes the seventh ImageView argument, the last ImageView looked up, coming after
     * favoriteImage.
     */
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView favoriteCountText;
    @NonNull
    public final ImageView favoriteImage;
    /**
     * The only LinearLayout in the binding, found after relatedList and before scrollerLayout.
     */
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView hintText;
    /**
     * A ProgressBar bound after scrollerLayout; the binding never changes its visibility or
     * progress, that is left to the code holding the binding.
     */
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final ImageView likeImage;
    /**
     * Only the RecyclerView reference is kept; no adapter or layout manager is set here, so the
     * user of the binding must supply them.
     */
    @NonNull
    public final RecyclerView relatedList;
    @NonNull
    public final ConstraintLayout readLayout;
    @NonNull
    public final TextView readCountText;
    @NonNull
    public final ImageView readImage;
    /**
     * The object passed to bind, cast to ConstraintLayout after all children were found; kept
     * private and reached through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The app's ConsecutiveScrollerLayout, bound after footerLayout and before loadingBar.
     */
    @NonNull
    public final ConsecutiveScrollerLayout scrollerLayout;
    @NonNull
    public final ConstraintLayout shareLayout;
    @NonNull
    public final TextView shareCountText;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final TextView sourceText;
    /**
     * Final, so this field keeps referring to the ViewStub object itself; whatever the stub later
     * inflates gets no field of its own here.
     */
    @NonNull
    public final ViewStub stubView;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView titleText;
    /**
     * A ConstraintLayout like the six near the top of bind, but found last, after webView, and
     * passed as the final constructor argument.
     */
    @NonNull
    public final ConstraintLayout topBarLayout;
    /**
     * Only the WebView reference is held; the binding applies no settings or clients to it.
     */
    @NonNull
    public final WebView webView;

    /**
     * Returns the root of the whole layout, not one of the child fields; it is the view that was
     * inflated or passed to bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Stores each argument by position. With eight ConstraintLayouts, seven ImageViews and
     * thirteen TextViews among the parameters, swapping two same-typed arguments in bind still
     * compiles but attaches fields to the wrong views, so bind's argument order must match this
     * list exactly.
     */
    private ActivityArticleContentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout contentBottomLayout, @NonNull ConstraintLayout commentLayout, @NonNull ConstraintLayout readLayout, @NonNull ConstraintLayout shareLayout, @NonNull ConstraintLayout actionLayout, @NonNull ImageView backImage, @NonNull CircleTextProgressbar countdownProgress, @NonNull ImageView readImage, @NonNull ImageView shareImage, @NonNull ImageView commentImage, @NonNull ImageView likeImage, @NonNull ImageView favoriteImage, @NonNull ImageView closeImage, @NonNull RecyclerView relatedList, @NonNull LinearLayout footerLayout, @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull ProgressBar loadingBar, @NonNull SVGAImageView animationView, @NonNull TextView titleText, @NonNull TextView authorText, @NonNull TextView dateText, @NonNull TextView sourceText, @NonNull TextView readCountText, @NonNull TextView commentCountText, @NonNull TextView likeCountText, @NonNull TextView favoriteCountText, @NonNull TextView tagText, @NonNull TextView shareCountText, @NonNull TextView hintText, @NonNull TextView footerText, @NonNull TextView emptyText, @NonNull ViewStub stubView, @NonNull WebView webView, @NonNull ConstraintLayout topBarLayout) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.contentBottomLayout = contentBottomLayout;
        this.commentLayout = commentLayout;
        this.readLayout = readLayout;
        this.shareLayout = shareLayout;
        this.actionLayout = actionLayout;
        // backImage and countdownProgress receive the first ImageView and the
        // CircleTextProgressbar found in bind; the next six ImageViews follow in lookup order:
        // read, share, comment, like, favorite, close.
        this.backImage = backImage;
        this.countdownProgress = countdownProgress;
        this.readImage = readImage;
        this.shareImage = shareImage;
        this.commentImage = commentImage;
        this.likeImage = likeImage;
        this.favoriteImage = favoriteImage;
        this.closeImage = closeImage;
        this.relatedList = relatedList;
        this.footerLayout = footerLayout;
        this.scrollerLayout = scrollerLayout;
        this.loadingBar = loadingBar;
        this.animationView = animationView;
        // The thirteen TextViews are assigned in bind's lookup order, so titleText is the first
        // found and emptyText the thirteenth; shareCountText is the tenth, the one under
        // R.id.tv_article_content_share_count.
        this.titleText = titleText;
        this.authorText = authorText;
        this.dateText = dateText;
        this.sourceText = sourceText;
        this.readCountText = readCountText;
        this.commentCountText = commentCountText;
        this.likeCountText = likeCountText;
        this.favoriteCountText = favoriteCountText;
        this.tagText = tagText;
        this.shareCountText = shareCountText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.emptyText = emptyText;
        // stubView, webView and topBarLayout are the last three lookups in bind, in that order.
        this.stubView = stubView;
        this.webView = webView;
        this.topBarLayout = topBarLayout;
    }

    @NonNull
    public static ActivityArticleContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the root gets no parent-derived layout params and stays detached
        // from any view tree.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityArticleContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the returned view is the layout root that bind expects; with z
        // true the root is added to viewGroup afterwards, which must then be non-null.
        View root = layoutInflater.inflate(R.layout.activity_article_content, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArticleContentBinding bind(@NonNull View view) {
        // i tracks the id under lookup so the exception after the chain can name whichever view
        // was missing; it starts at the first ConstraintLayout's id.
        int i = 2131362013;
        ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362013);
        if (bottomLayout != null) {
            // Each step sets i before searching, so if cl_article_content_bottom is absent the
            // message names it rather than the id of the layout found before it.
            i = R.id.cl_article_content_bottom;
            ConstraintLayout contentBottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_article_content_bottom);
            if (contentBottomLayout != null) {
                i = 2131362015;
                ConstraintLayout commentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362015);
                if (commentLayout != null) {
                    i = R.id.cl_article_content_read;
                    ConstraintLayout readLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_article_content_read);
                    if (readLayout != null) {
                        i = 2131362017;
                        ConstraintLayout shareLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362017);
                        if (shareLayout != null) {
                            i = 2131362039;
                            ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362039);
                            if (actionLayout != null) {
                                i = 2131362210;
                                // From here the order is one ImageView, the progress circle, then
                                // six more ImageViews, which the constructor receives in that same
                                // order.
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362210);
                                if (imageView != null) {
                                    i = 2131362213;
                                    // Cast to the app's CircleTextProgressbar; a different widget
                                    // under this id throws ClassCastException here, before the
                                    // null check is reached.
                                    CircleTextProgressbar circleTextProgressbar = (CircleTextProgressbar) ViewBindings.findChildViewById(view, 2131362213);
                                    if (circleTextProgressbar != null) {
                                        i = R.id.image_read;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.image_read);
                                        if (imageView2 != null) {
                                            i = R.id.image_share;
                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.image_share);
                                            if (imageView3 != null) {
                                                i = R.id.img_article_comment;
                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.img_article_comment);
                                                if (imageView4 != null) {
                                                    i = 2131362469;
                                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, 2131362469);
                                                    if (imageView5 != null) {
                                                        i = 2131362519;
                                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, 2131362519);
                                                        if (imageView6 != null) {
                                                            i = 2131362520;
                                                            ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, 2131362520);
                                                            if (imageView7 != null) {
                                                                i = 2131362902;
                                                                // Next come the RecyclerView, LinearLayout,
                                                                // ConsecutiveScrollerLayout, ProgressBar and
                                                                // SVGAImageView, each checked for null before the
                                                                // chain goes one level deeper.
                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362902);
                                                                if (recyclerView != null) {
                                                                    i = 2131362928;
                                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362928);
                                                                    if (linearLayout != null) {
                                                                        i = 2131363134;
                                                                        ConsecutiveScrollerLayout consecutiveScrollerLayout = (ConsecutiveScrollerLayout) ViewBindings.findChildViewById(view, 2131363134);
                                                                        if (consecutiveScrollerLayout != null) {
                                                                            i = 2131363188;
                                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363188);
                                                                            if (progressBar != null) {
                                                                                i = 2131363521;
                                                                                SVGAImageView svgaImageView = (SVGAImageView) ViewBindings.findChildViewById(view, 2131363521);
                                                                                if (svgaImageView != null) {
                                                                                    i = 2131363605;
                                                                                    // Start of thirteen TextView lookups, each nested
                                                                                    // one level deeper than the last; a null at any of
                                                                                    // them skips every later lookup.
                                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363605);
                                                                                    if (textView != null) {
                                                                                        i = 2131363708;
                                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363708);
                                                                                        if (textView2 != null) {
                                                                                            i = 2131363709;
                                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363709);
                                                                                            if (textView3 != null) {
                                                                                                i = 2131363710;
                                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131363710);
                                                                                                if (textView4 != null) {
                                                                                                    i = 2131363711;
                                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131363711);
                                                                                                    if (textView5 != null) {
                                                                                                        i = 2131363712;
                                                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131363712);
                                                                                                        if (textView6 != null) {
                                                                                                            i = 2131363713;
                                                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131363713);
                                                                                                            if (textView7 != null) {
                                                                                                                i = 2131363714;
                                                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, 2131363714);
                                                                                                                if (textView8 != null) {
                                                                                                                    i = 2131363715;
                                                                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, 2131363715);
                                                                                                                    if (textView9 != null) {
                                                                                                                        i = R.id.tv_article_content_share_count;
                                                                                                                        // Worked case: if every earlier view exists but this
                                                                                                                        // one is missing, textView10 is null, i already
                                                                                                                        // equals R.id.tv_article_content_share_count, and
                                                                                                                        // control falls out of every enclosing if to the
                                                                                                                        // throw below.
                                                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_article_content_share_count);
                                                                                                                        if (textView10 != null) {
                                                                                                                            i = 2131363755;
                                                                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(view, 2131363755);
                                                                                                                            if (textView11 != null) {
                                                                                                                                i = 2131364345;
                                                                                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(view, 2131364345);
                                                                                                                                if (textView12 != null) {
                                                                                                                                    i = 2131364419;
                                                                                                                                    TextView textView13 = (TextView) ViewBindings.findChildViewById(view, 2131364419);
                                                                                                                                    if (textView13 != null) {
                                                                                                                                        i = 2131364536;
                                                                                                                                        // Only the stub itself is bound here; it must be
                                                                                                                                        // present under its id when bind runs or the chain
                                                                                                                                        // stops at this step.
                                                                                                                                        ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, 2131364536);
                                                                                                                                        if (viewStub != null) {
                                                                                                                                            i = 2131364546;
                                                                                                                                            // Second to last lookup; a missing WebView leaves i
                                                                                                                                            // at its id and skips the top bar lookup entirely.
                                                                                                                                            WebView webView = (WebView) ViewBindings.findChildViewById(view, 2131364546);
                                                                                                                                            if (webView != null) {
                                                                                                                                                i = 2131364547;
                                                                                                                                                ConstraintLayout topBarLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131364547);
                                                                                                                                                if (topBarLayout != null) {
                                                                                                                                                    // All thirty-five children were found; the root is
                                                                                                                                                    // cast to ConstraintLayout only now, so a root of
                                                                                                                                                    // another class fails with ClassCastException after
                                                                                                                                                    // every lookup succeeded.
                                                                                                                                                    return new ActivityArticleContentBinding((ConstraintLayout) view, bottomLayout, contentBottomLayout, commentLayout, readLayout, shareLayout, actionLayout, imageView, circleTextProgressbar, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, recyclerView, linearLayout, consecutiveScrollerLayout, progressBar, svgaImageView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, viewStub, webView, topBarLayout);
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
            }
        }
        // Reached from any failed check; getResourceName turns the numeric id left in i into its
        // resource name of the form package:id/entry.
        String resourceName = view.getResources().getResourceName(i);
        // Raised as NullPointerException with that name appended, so the message shows exactly
        // which required view the layout lacked.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
