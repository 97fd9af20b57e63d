// Stand-in for the Baidu map SDK's MapView (not served): a FrameLayout on a plain background with
// no tiles. Its BaiduMap's markers are clickable child views (tag: the Marker) and its info window
// is a child view, both placed by their coordinates around the map status target; the
// my-location point is drawn as a dot. A tap elsewhere (or performClick(), at the last tap or
// else the centre) reports the tapped point to the map click listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float tapX = Float.NaN;
    private float tapY = Float.NaN;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFF2EFE9);
        setWillNotDraw(false);
        setClickable(true);
        paint.setColor(0xFF3385FF);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /**
     * Rebuilds the child views from the map's markers and info window.
     */
    void update() {
        removeAllViews();
        for (final Marker marker : map.markers) {
            ImageView view = new ImageView(getContext());
            marker.icon.applyTo(view);
            view.setTag(marker);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (map.onMarkerClickListener != null) {
                        map.onMarkerClickListener.onMarkerClick(marker);
                    }
                }
            });
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        if (map.infoWindow != null) {
            addView(map.infoWindow.view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Pixels per degree at the current zoom.
     */
    private double scale() {
        return 256 * Math.pow(2, map.status.zoom) / 360;
    }

    private int xOf(LatLng point) {
        return (int) Math.round(getWidth() / 2.0 + (point.longitude - map.status.target.longitude) * scale());
    }

    private int yOf(LatLng point) {
        return (int) Math.round(getHeight() / 2.0 - (point.latitude - map.status.target.latitude) * scale());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int x;
            int y;
            if (child.getTag() instanceof Marker) {
                LatLng position = ((Marker) child.getTag()).position;
                x = xOf(position) - width / 2;
                y = yOf(position) - height;
            } else {
                x = xOf(map.infoWindow.position) - width / 2;
                y = yOf(map.infoWindow.position) + map.infoWindow.yOffset - height;
            }
            child.layout(x, y, x + width, y + height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map.myLocationEnabled && map.myLocationData != null) {
            LatLng point = new LatLng(map.myLocationData.latitude, map.myLocationData.longitude);
            float radius = 8 * getResources().getDisplayMetrics().density;
            canvas.drawCircle(xOf(point), yOf(point), radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            tapX = event.getX();
            tapY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        LatLng point = map.status.target;
        if (!Float.isNaN(tapX)) {
            double scale = scale();
            point = new LatLng(map.status.target.latitude - (tapY - getHeight() / 2.0) / scale,
                    map.status.target.longitude + (tapX - getWidth() / 2.0) / scale);
        }
        tapX = Float.NaN;
        tapY = Float.NaN;
        if (map.onMapClickListener != null) {
            map.onMapClickListener.onMapClick(point);
            return true;
        }
        return handled;
    }
}
