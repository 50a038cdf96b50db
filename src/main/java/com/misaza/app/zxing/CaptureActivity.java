/*
 * Shows the camera preview on a surface and passes its frames to a ZXing MultiFormatReader on one
 * background thread. The camera opens when the preview surface is created, or on resume if the
 * surface already exists. It is released on pause or when the surface goes away. One frame is
 * decoded at a time, and frames that arrive meanwhile are dropped. The first successful read is
 * posted back to the main thread and returned under RESULT with RESULT_OK, then the screen
 * finishes.
 */
package com.misaza.app.zxing;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.misaza.app.databinding.ActivityScanBinding;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The scan screen: shows the camera preview and decodes its frames (QR and bar codes); the first
 * code read is handed back to the caller under "result" with RESULT_OK. The close button (or Back)
 * returns RESULT_CANCELED. Without a camera the screen stays open until it is closed.
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Extra key under which the decoded text is returned.
     */
    public static final String RESULT = "result";

    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * A single thread, so decodes never overlap and only this thread uses the reader.
     */
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private Camera camera;
    private SurfaceHolder holder;
    /**
     * Set where preview frames arrive and cleared on the decoder thread; volatile so that each
     * thread sees the other's change.
     */
    private volatile boolean decoding;
    /**
     * Set once a result is delivered; later frames and results are ignored.
     */
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityScanBinding binding = ActivityScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.closeButton.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
        binding.previewSurface.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // holder is non-null only while the surface exists, so a resume that comes before the
        // surface waits for surfaceCreated.
        if (holder != null) {
            startCamera();
        }
    }

    @Override
    protected void onPause() {
        stopCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops queued frames and interrupts a decode in progress.
        decoder.shutdownNow();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.holder = null;
        stopCamera();
    }

    private void startCamera() {
        // A second start while the camera is open does nothing, and a device without a camera gets
        // no preview.
        if (camera != null || Camera.getNumberOfCameras() == 0) {
            return;
        }
        try {
            camera = Camera.open();
            // Turns the displayed preview by 90 degrees; the frames passed to onPreviewFrame keep
            // the camera's own orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // No usable camera: nothing is previewed and the screen waits to be closed.
            stopCamera();
        }
    }

    private void stopCamera() {
        if (camera != null) {
            // The frame callback is removed before release, so no frame arrives for a released
            // camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // A frame is skipped while the previous one is still being decoded, or after a code has
        // been read.
        if (decoding || done || data == null) {
            return;
        }
        // The preview size is read here, while the camera is open, and handed to the decoder with
        // the frame.
        Camera.Size size = camera.getParameters().getPreviewSize();
        decoding = true;
        decoder.execute(() -> {
            String text = decode(data, size.width, size.height);
            // Cleared before the result is posted so the next frame may start decoding; a second
            // result posted this way is dropped by the done check in deliver.
            decoding = false;
            if (text != null) {
                runOnUiThread(() -> deliver(text));
            }
        });
    }

    /** Reads a code from an NV21 preview frame; null when the frame holds none. */
    private String decode(byte[] frame, int width, int height) {
        // The whole frame is the crop area, and only the leading luminance plane of the NV21 data
        // is read.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Clears the reader's state after every attempt, whether or not it read a code.
            reader.reset();
        }
    }

    private void deliver(String text) {
        // The result is set and finish is called only once, even if two results were posted.
        if (done) {
            return;
        }
        done = true;
        setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT, text));
        finish();
    }
}
