/*
 * Shows one picture with a play button and a loading animation, and tracks which of three states
 * the view is in. loadPicture hands the URL to PictureUtils with a PictureLoadCallback. That
 * callback's success and failure handlers move the view into STATUS_READY or STATUS_IDLE through
 * applyStatus, and startLoadingAnimation is the only place that sets STATUS_LOADING. The click
 * handler reads viewStatus and opens the poster activity only in STATUS_READY with a non-empty
 * URL. stopLoadingAnimation also reads it and acts only in STATUS_LOADING. A registered
 * OnCameraViewItemClickListener hears about both kinds of tap before the view reacts.
 */
package com.misaza.app.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.bitmap.callback.BitmapLoadCallBack;
import com.misaza.api.bitmap.callback.BitmapLoadFrom;
import com.misaza.app.R;
import com.misaza.app.activity.MoviePosterPagerActivity;
import com.misaza.app.utils.PictureUtils;

import java.util.ArrayList;

public class CameraView extends RelativeLayout implements View.OnClickListener {

    public static final int STATUS_IDLE = 0;//空闲
    public static final int STATUS_LOADING = 1;//加载中
    public static final int STATUS_READY = 2;//已就绪
    ImageView pictureView;
    private Context context;
    private ImageView playButton;
    private ImageView loadingView;//加载进度条
    private String picUrl = "";
    /**
     * Starts at 0, which is STATUS_IDLE.
     */
    private int viewStatus;
    /**
     * Fallback image for showDefaultImage, used when neither the XML attribute nor
     * setBackgroundImage has supplied backgroundDrawable.
     */
    private int defaultImageRes = R.drawable.bg_banshoudao;
    private Drawable backgroundDrawable;
    private OnCameraViewItemClickListener itemClickListener;

    @SuppressLint("Recycle")
    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CameraView);
        // Index 0 is the first attribute of the CameraView styleable. It is null when the XML sets
        // none, which leaves the inflated image as it is and makes the idle state use
        // defaultImageRes.
        backgroundDrawable = typedArray.getDrawable(0);
        typedArray.recycle();
        initViews(context);
        setClickListeners();
    }

    /**
     * In STATUS_READY and STATUS_IDLE the loading animation is stopped before the status is
     * written, because stopLoadingAnimation only hides the spinner while viewStatus is still
     * STATUS_LOADING; writing the status first would leave it running. STATUS_LOADING gets its
     * status inside startLoadingAnimation.
     */
    private void applyStatus(int status) {
        switch (status) {
            case STATUS_READY:
                playButton.setVisibility(View.VISIBLE);
                stopLoadingAnimation();
                setViewStatus(STATUS_READY);
                break;
            case STATUS_IDLE:
                showDefaultImage();
                playButton.setVisibility(View.GONE);
                stopLoadingAnimation();
                setViewStatus(STATUS_IDLE);
                break;
            case STATUS_LOADING:
                playButton.setVisibility(View.GONE);
                startLoadingAnimation();
                break;

        }
    }

    private void initViews(Context context) {
        // Inflates into this layout itself, so the three views looked up below must exist in
        // camera_item or the lookups return null.
        inflate(context, R.layout.camera_item, this);
        pictureView = (ImageView) findViewById(R.id.imageView_cameraItem_image);
        playButton = (ImageView) findViewById(R.id.button_cameraItem_playVideo);
        loadingView = (ImageView) findViewById(R.id.imageView_cameraItem_loadVideo);
        // backgroundDrawable was read in the constructor before this call, so the image set in XML
        // shows from the start.
        if (backgroundDrawable != null) {
            pictureView.setImageDrawable(backgroundDrawable);
        }
    }

    private void setClickListeners() {
        playButton.setOnClickListener(this);
        pictureView.setOnClickListener(this);
    }

    private void showDefaultImage() {
        if (backgroundDrawable != null) {
            pictureView.setImageDrawable(backgroundDrawable);
        } else {
            pictureView.setImageResource(defaultImageRes);
        }
    }

    private void setViewStatus(int status) {
        this.viewStatus = status;
    }

    /**
     * The status is set before the animation starts so that a later stopLoadingAnimation will act.
     * The cast requires loadingView's background to be an AnimationDrawable, such as an
     * animation-list.
     */
    public void startLoadingAnimation() {
        if (loadingView != null) {
            setViewStatus(STATUS_LOADING);
            ((AnimationDrawable) loadingView.getBackground()).start();
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only records the URL and starts the load; the callback decides the final state. picUrl is
     * stored first, so a tap during loading already sees it, but openPoster still waits for
     * STATUS_READY.
     */
    public void loadPicture(PictureUtils utils, final String url) {
        this.picUrl = url;
        /**
         * 加载网络图片
         */
        utils.display(pictureView, url, new PictureLoadCallback(this));
    }

    /**
     * Opens MoviePosterPagerActivity with a one-item list, so selectedPosition 0 always points at
     * url.
     */
    public void openPoster(String url) {
        ArrayList<String> urlArrayList = new ArrayList<String>();
        urlArrayList.add(url);
        Intent intent = new Intent(context,
                MoviePosterPagerActivity.class);
        intent.putStringArrayListExtra("urlArrayList",
                urlArrayList);
        intent.putExtra("selectedPosition", 0);
        context.startActivity(intent);
    }

    public void stopLoadingAnimation() {
        if (loadingView != null && viewStatus == STATUS_LOADING) {
            ((AnimationDrawable) loadingView.getBackground()).stop();
            loadingView.setVisibility(View.GONE);
        }
    }

    public void openCurrentPoster() {
        openPoster(picUrl);
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getViewStatus() {
        return viewStatus;
    }

    @Override
    public void onClick(View v) {
        // A tap on the picture notifies the listener, then opens the poster only after a load has
        // succeeded and a URL is set. A tap on play passes the listener the status from before the
        // tap, then resets to STATUS_IDLE, which restores the default image and hides the play
        // button.
        switch (v.getId()) {
            case R.id.imageView_cameraItem_image:
                if (itemClickListener != null) {
                    itemClickListener.onPictureClick(this, viewStatus);
                }
                if (viewStatus == STATUS_READY
                        && !TextUtils.isEmpty(picUrl)) {
                    openPoster(picUrl);
                }
                break;
            case R.id.button_cameraItem_playVideo:
                if (itemClickListener != null) {
                    itemClickListener.onPlayClick(this, viewStatus);
                }
                applyStatus(STATUS_IDLE);
                break;
        }
    }

    /**
     * The drawable also becomes the image that STATUS_IDLE falls back to.
     */
    public void setBackgroundImage(Drawable drawable) {
        pictureView.setImageDrawable(drawable);
        this.backgroundDrawable = drawable;
    }

    public void setOnCameraViewItemClickListener(
            OnCameraViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnCameraViewItemClickListener {
        void onPlayClick(View v, int viewStatus);

        void onPictureClick(View v, int viewStatus);
    }

    /**
     * Shows the loaded picture and readies the view; a picture that fails leaves it idle.
     */
    static class PictureLoadCallback extends BitmapLoadCallBack<ImageView> {
        private final CameraView cameraView;

        PictureLoadCallback(CameraView cameraView) {
            this.cameraView = cameraView;
        }

        @Override
        public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap, BitmapDisplayConfig config,
                BitmapLoadFrom from) {
            container.setImageBitmap(bitmap);
            cameraView.applyStatus(STATUS_READY);
        }

        @Override
        public void onLoadFailed(ImageView container, String uri, Drawable drawable) {
            // Going back to STATUS_IDLE replaces whatever the loader showed with the background or
            // default image, and hides the loading view if the view was still loading.
            cameraView.applyStatus(STATUS_IDLE);
        }
    }
}
