// Stand-in for SVGAPlayer (com.opensource.svgaplayer, JitPack only; not served here). There is no SVGA
// engine here: the view plays whatever frame animation its drawable holds (an AnimationDrawable).
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    /** What stays on screen when the animation ends: the first frame (Backward) or the last (Forward). */
    public enum FillMode {
        Backward, Forward
    }

    private FillMode fillMode = FillMode.Forward;
    private boolean clearsAfterStop = true;
    private int frame;
    private final Runnable nextFrame = this::nextFrame;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    /** true clears the image once the animation has ended. */
    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    /** Plays the animation once from the first frame. */
    public void startAnimation() {
        stepToFrame(0, true);
    }

    /** Shows the given frame; with andPlay the animation runs on from there to its end. */
    public void stepToFrame(int frame, boolean andPlay) {
        AnimationDrawable animation = animation();
        removeCallbacks(nextFrame);
        if (animation == null || animation.getNumberOfFrames() == 0) {
            return;
        }
        this.frame = Math.max(0, Math.min(frame, animation.getNumberOfFrames() - 1));
        animation.selectDrawable(this.frame);
        if (andPlay) {
            postDelayed(nextFrame, animation.getDuration(this.frame));
        }
    }

    private void nextFrame() {
        AnimationDrawable animation = animation();
        if (animation == null) {
            return;
        }
        if (frame + 1 < animation.getNumberOfFrames()) {
            stepToFrame(frame + 1, true);
        } else if (clearsAfterStop) {
            setImageDrawable(null);
        } else {
            animation.selectDrawable(fillMode == FillMode.Backward ? 0 : frame);
        }
    }

    private AnimationDrawable animation() {
        Drawable drawable = getDrawable();
        return drawable instanceof AnimationDrawable ? (AnimationDrawable) drawable : null;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextFrame);
        super.onDetachedFromWindow();
    }
}
