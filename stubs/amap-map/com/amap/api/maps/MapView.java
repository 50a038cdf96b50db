// Stand-in for the AMap map SDK (com.amap.api:3dmap, not served here), a map renderer: a plain view that keeps
// the markers, camera and route lines it is given, draws them on a blank ground and calls the listeners set.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * The map view: its camera's centre in the middle, positions placed by the Web Mercator projection
 * at the camera's zoom; lines and markers drawn on a plain ground. A tap on a marker goes to the
 * marker listener (and, unless it takes it, shows or hides the marker's info window; a tap on a
 * marker whose window shows goes to the info window listener), a tap elsewhere to the map click
 * listener, a long press to the long click listener. The map tells it has loaded after its first layout.
 */
public class MapView extends View {
    private static final float TILE_SIZE = 256;

    private final AMap map = new AMap(this);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private boolean laidOut;
    private boolean loadedTold;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                tap(event.getX(), event.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                if (map.onMapLongClickListener != null) {
                    map.onMapLongClickListener.onMapLongClick(toLatLng(event.getX(), event.getY()));
                }
            }
        });
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.clear();
    }

    void announceLoaded() {
        if (laidOut && !loadedTold && map.onMapLoadedListener != null) {
            loadedTold = true;
            post(new Runnable() {
                @Override
                public void run() {
                    map.onMapLoadedListener.onMapLoaded();
                }
            });
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        laidOut = true;
        announceLoaded();
    }

    private float worldSize() {
        return TILE_SIZE * getResources().getDisplayMetrics().density * (float) Math.pow(2, map.camera.zoom);
    }

    private static PointF project(LatLng latLng, float worldSize) {
        double sinLatitude = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latLng.latitude))));
        float x = (float) ((latLng.longitude + 180) / 360 * worldSize);
        float y = (float) ((0.5 - Math.log((1 + sinLatitude) / (1 - sinLatitude)) / (4 * Math.PI)) * worldSize);
        return new PointF(x, y);
    }

    /** Where the position lies on the view. */
    PointF toScreen(LatLng latLng) {
        float worldSize = worldSize();
        PointF centre = project(map.camera.target, worldSize);
        PointF point = project(latLng, worldSize);
        return new PointF(point.x - centre.x + getWidth() / 2f, point.y - centre.y + getHeight() / 2f);
    }

    /** The position under a point of the view. */
    LatLng toLatLng(float x, float y) {
        float worldSize = worldSize();
        PointF centre = project(map.camera.target, worldSize);
        double worldX = centre.x + x - getWidth() / 2f;
        double worldY = centre.y + y - getHeight() / 2f;
        double longitude = worldX / worldSize * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY / worldSize))));
        return new LatLng(latitude, longitude);
    }

    private void tap(float x, float y) {
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            Bitmap icon = marker.getIcon(getContext());
            PointF point = toScreen(marker.getPosition());
            float halfWidth = icon == null ? 20 : icon.getWidth() / 2f;
            float height = icon == null ? 40 : icon.getHeight();
            if (x >= point.x - halfWidth && x <= point.x + halfWidth && y >= point.y - height && y <= point.y) {
                if (marker.isInfoWindowShown() && map.onInfoWindowClickListener != null) {
                    map.onInfoWindowClickListener.onInfoWindowClick(marker);
                } else if (map.onMarkerClickListener == null || !map.onMarkerClickListener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                    invalidate();
                }
                return;
            }
        }
        if (map.onMapClickListener != null) {
            map.onMapClickListener.onMapClick(toLatLng(x, y));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xEE, 0xEB, 0xE3));
        for (int i = 0; i < map.lines.size(); i++) {
            List<LatLng> points = map.lines.get(i);
            linePaint.setColor(map.lineColors.get(i));
            for (int j = 1; j < points.size(); j++) {
                PointF from = toScreen(points.get(j - 1));
                PointF to = toScreen(points.get(j));
                canvas.drawLine(from.x, from.y, to.x, to.y, linePaint);
            }
        }
        for (Marker marker : map.markers) {
            Bitmap icon = marker.getIcon(getContext());
            if (icon != null) {
                PointF point = toScreen(marker.getPosition());
                canvas.drawBitmap(icon, point.x - icon.getWidth() / 2f, point.y - icon.getHeight(), null);
            }
        }
    }
}
