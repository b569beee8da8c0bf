/*
 * Adds pinch zoom to ImageViewBase: a ScaleGestureDetector updates scale and matrix, apply
 * switches to MATRIX scaling once zoomed, one-finger drags pan the matrix and a quick second tap
 * resets to fit. While the loading state is true, touches go to the base class, and each new load
 * resets the zoom. When not zoomed and a gallery is set, single-finger events return false so the
 * Gallery handles swipes; when zoomed, the parent is told not to intercept.
 */
package com.valtavan.androidclient.widgets.imageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.Gallery;

import com.valtavan.qfangmobile.viewex.ImageViewBase;

/**
 * A gallery picture that is zoomed with two fingers (from 1x to 4x, a double tap back to 1x) once
 * it has loaded (load state false); while it is not zoomed, swipes go to the gallery it sits in.
 */
public class ScaleImageView extends ImageViewBase {
    private static final float MAX_SCALE = 4f;

    /**
     * The zoom and pan applied on top of the fit; on the first zoom step it is merged with the
     * current image matrix.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private float lastX;
    private float lastY;
    private Gallery gallery;
    private long lastTapTime;

    public ScaleImageView(Context context) {
        this(context, (AttributeSet) null);
    }

    public ScaleImageView(Context context, Gallery gallery) {
        this(context);
        setGallery(gallery);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the running scale to 1..4 and shrinks the step to what is still allowed;
                // e.g. scale 3.5 with factor 2 gives target 4 and step 4 / 3.5, about 1.14.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                scale = target;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
    }

    /**
     * The gallery this picture is shown in.
     */
    public void setGallery(Gallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void seBgColor(int color) {
        super.seBgColor(color);
        // Also sets the view's own background besides what the base class does with the colour.
        setBackgroundColor(color);
    }

    /**
     * True while the picture loads (the spinner shows); only a loaded picture can be zoomed.
     */
    @Override
    public void setLoadstate(boolean loadstate) {
        super.setLoadstate(loadstate);
        // Starting a new load always drops any zoom, so the next picture begins at fit.
        if (loadstate) {
            reset();
        }
    }

    private void reset() {
        scale = 1f;
        matrix.reset();
        setScaleType(ScaleType.FIT_CENTER);
    }

    private void apply() {
        // Back at 1x the view returns to FIT_CENTER with a cleared matrix, so a later zoom starts
        // from the fitted picture again.
        if (scale <= 1f) {
            reset();
            return;
        }
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        // On the first step past 1x the FIT_CENTER matrix is folded in, so the picture does not
        // jump when the scale type switches to MATRIX.
        if (getScaleType() != ScaleType.MATRIX) {
            Matrix base = new Matrix(getImageMatrix());
            base.postConcat(matrix);
            matrix.set(base);
            setScaleType(ScaleType.MATRIX);
        }
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isLoadstate()) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                long now = System.currentTimeMillis();
                // Two downs within 300 ms while zoomed count as a double tap and reset to fit; at
                // 1x a double tap does nothing.
                if (now - lastTapTime < 300 && scale > 1f) {
                    reset();
                }
                lastTapTime = now;
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only while zoomed and while no pinch is under way, so the focus movement of
                // a pinch is not also applied as a drag.
                if (scale > 1f && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                // Updated on every move, so each pan step is the distance since the previous
                // event.
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // This test comes after the detector, tap and pan handling, so they still see the event
        // even when it is handed on.
        if (scale <= 1f && gallery != null && event.getPointerCount() == 1) {
            // Not zoomed: the gallery scrolls.
            return false;
        }
        if (getParent() != null) {
            // Zoomed: parents such as the Gallery may not take over the gesture, so drags pan the
            // picture; at 1x they may intercept again.
            getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        }
        return true;
    }
}
