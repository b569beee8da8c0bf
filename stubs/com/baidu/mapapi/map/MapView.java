// Stand-in for Baidu map SDK com.baidu.mapapi.map.MapView: a plain FrameLayout that owns a BaiduMap.
// No tiles are drawn (a plain background); it holds zoom controls that zoom the map, shows the info
// window view at its point, and turns taps and drags into the map's marker/map clicks and moves.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ZoomControls;

public class MapView extends FrameLayout {
    private static boolean customEnabled;
    private static String customStylePath;

    private final BaiduMap map;
    private final ZoomControls zoomControls;
    private View infoWindowView;
    private InfoWindow infoWindow;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.rgb(0xEE, 0xEC, 0xE6));
        setClickable(true);
        map = new BaiduMap(this);
        zoomControls = new ZoomControls(context);
        zoomControls.setOnZoomInClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.change(MapStatusUpdateFactory.zoomIn(), BaiduMap.REASON_GESTURE);
            }
        });
        zoomControls.setOnZoomOutClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.change(MapStatusUpdateFactory.zoomOut(), BaiduMap.REASON_GESTURE);
            }
        });
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM | android.view.Gravity.END);
        addView(zoomControls, lp);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * The body is empty in this stub, unlike the SDK, which shows or hides the map's scale bar.
     */
    public void showScaleControl(boolean show) {
    }

    public static void setMapCustomEnable(boolean enable) {
        customEnabled = enable;
    }

    public static boolean isMapCustomEnabled() {
        return customEnabled;
    }

    /** The style file is kept; no tiles are drawn to style. */
    public static void setCustomMapStylePath(String path) {
        customStylePath = path;
    }

    public static String getCustomMapStylePath() {
        return customStylePath;
    }

    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
        setVisibility(VISIBLE);
    }

    /**
     * The body is empty in this stub, unlike the SDK, which pauses the map's drawing here.
     */
    public void onPause() {
    }

    /**
     * This stub only clears the overlays and the info window, unlike the SDK, which also releases
     * the map's own resources here.
     */
    public void onDestroy() {
        map.clear();
    }

    void showInfoWindowView(InfoWindow window) {
        if (infoWindowView != null) {
            removeView(infoWindowView);
            infoWindowView = null;
        }
        infoWindow = window;
        if (window != null && window.getView() != null) {
            infoWindowView = window.getView();
            if (infoWindowView.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) infoWindowView.getParent()).removeView(infoWindowView);
            }
            addView(infoWindowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
    }

    /** As the SDK's map surface does, a map of wrap_content takes all the room it is offered. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(fill(widthMeasureSpec), fill(heightMeasureSpec));
    }

    private static int fill(int spec) {
        return MeasureSpec.getMode(spec) == MeasureSpec.AT_MOST
                ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(spec), MeasureSpec.EXACTLY) : spec;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoWindowView != null && infoWindow != null && infoWindow.getPosition() != null) {
            Point p = map.getProjection().toScreenLocation(infoWindow.getPosition());
            int w = infoWindowView.getMeasuredWidth();
            int h = infoWindowView.getMeasuredHeight();
            int l = p.x - w / 2;
            int t = p.y - h + infoWindow.getYOffset();
            infoWindowView.layout(l, t, l + w, t + h);
        }
        if (right - left > 0 && bottom - top > 0) {
            map.onLaidOut();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && (Math.abs(e.getX() - downX) > slop || Math.abs(e.getY() - downY) > slop)) {
                    dragging = true;
                }
                if (dragging) {
                    map.drag(e.getX() - lastX, e.getY() - lastY);
                    lastX = e.getX();
                    lastY = e.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    map.tap((int) e.getX(), (int) e.getY());
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(e);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
