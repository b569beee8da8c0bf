/*
 * Drives the image matrix by hand. fitToView computes the fit-centre scale whenever the size or
 * the drawable changes and makes it the lower bound. Pinches scale about the fingers between that
 * bound and four times it, and one-finger moves pan only while zoomed in. After each change
 * keepInside shifts the picture so it covers the view, or centres it on an axis where it is
 * smaller. A gesture that ends at fit scale is reported as a click.
 */
package com.valtavan.baselibrary.widget.imageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView whose picture can be zoomed (pinch, 1x to 4x) and moved while zoomed; it starts fitted to the view. */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * The scale at which the whole picture fits; zoom never goes below it, and clicks count only
     * at it.
     */
    private float fitScale = 1f;
    /**
     * The last pointer position, used for the pan delta of the next move.
     */
    private float lastX, lastY;
    private boolean dragging;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX lets setImageMatrix alone decide where the picture is drawn.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                // The requested scale is clamped to between fitScale and 4 * fitScale, and the
                // factor is recomputed from it. For example, fitScale 0.5, current 1.8 and factor
                // 1.5 ask for 2.7, which is clamped to 2, so the factor applied is 2/1.8, about
                // 1.11.
                float target = Math.max(fitScale, Math.min(fitScale * MAX_SCALE, current * factor));
                factor = target / current;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /**
     * Reads only the x scale; x and y stay equal because every scale applied here is uniform.
     */
    private float currentScale() {
        float[] v = new float[9];
        matrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so any resize resets zoom and position.
        fitToView();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // During construction and before layout the width is 0, so this call returns early and
        // onSizeChanged does the fitting later.
        fitToView();
    }

    private void fitToView() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // Fit-centre: the smaller ratio keeps the whole picture visible. For example, 1000x500 in
        // a 500x500 view gives 0.5 and a 500x250 picture moved down by 125.
        fitScale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        matrix.reset();
        matrix.postScale(fitScale, fitScale);
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * fitScale) / 2f,
                (getHeight() - d.getIntrinsicHeight() * fitScale) / 2f);
        setImageMatrix(matrix);
    }

    /** Keeps the picture covering the view (or centred when smaller). */
    private void keepInside() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        // Maps the drawable's bounds through the matrix to find where the picture now lies in the
        // view.
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(r);
        float dx = 0, dy = 0;
        // On each axis, a picture no wider than the view is centred; otherwise a gap at either
        // edge is closed by sliding the picture back.
        if (r.width() <= getWidth()) {
            dx = (getWidth() - r.width()) / 2f - r.left;
        } else if (r.left > 0) {
            dx = -r.left;
        } else if (r.right < getWidth()) {
            dx = getWidth() - r.right;
        }
        if (r.height() <= getHeight()) {
            dy = (getHeight() - r.height()) / 2f - r.top;
        } else if (r.top > 0) {
            dy = -r.top;
        } else if (r.bottom < getHeight()) {
            dy = getHeight() - r.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning happens only above fit scale and not while a pinch is in progress.
                // Asking the parent not to intercept stops an enclosing scroller or pager from
                // taking over the drag.
                if (dragging && !scaleDetector.isInProgress() && currentScale() > fitScale) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepInside();
                    setImageMatrix(matrix);
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Updated even when not panning, so the first pan after a pinch starts from a
                // fresh position.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, tracking moves to the other finger; otherwise the next move
                // would jump by the distance between the two fingers.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            case MotionEvent.ACTION_UP:
                // Any gesture that ends at fit scale counts as a click, including a pinch that
                // returned to fit; the 0.01 tolerance absorbs float drift.
                if (dragging && Math.abs(currentScale() - fitScale) < 0.01f) {
                    performClick();
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        // Every event is consumed, so both the scale detector and this view see the whole gesture.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
