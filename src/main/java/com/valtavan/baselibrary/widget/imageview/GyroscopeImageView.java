/*
 * Lets the image view lay out the picture with CENTER_CROP, then shifts the canvas by part of the
 * cropped margin. That part is proportional to the turn GyroscopeManager has added up and is
 * capped at the margin itself. While any margin exists, the view keeps requesting frames, so the
 * picture follows the sensor without callbacks. If the manager is not registered, its angles stay
 * fixed and so does the offset.
 */
package com.valtavan.baselibrary.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Cover picture of a VR house: the picture is cropped to fill the view and the part that shows
 * follows the turn of the phone that GyroscopeManager measures, so the picture seems to pan as the
 * phone turns.
 */
public class GyroscopeImageView extends AppCompatImageView {

    /** A turn of this many radians moves the picture from its middle to its edge. */
    private static final double MAX_ROTATE = Math.PI / 9;

    public GyroscopeImageView(Context context) {
        this(context, null);
    }

    public GyroscopeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GyroscopeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // Without a picture, a size or an intrinsic size there is no crop to compute, so the plain
        // image is drawn.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onDraw(canvas);
            return;
        }
        // This is the same factor CENTER_CROP uses, so the spare margin matches what the base draw
        // crops. For example, a 400x200 picture in a 200x200 view scales by 1, giving spareX 100
        // and spareY 0.
        float scale = Math.max((float) getWidth() / drawable.getIntrinsicWidth(),
                (float) getHeight() / drawable.getIntrinsicHeight());
        // the part of the scaled picture cropped away on each side
        float spareX = (drawable.getIntrinsicWidth() * scale - getWidth()) / 2f;
        float spareY = (drawable.getIntrinsicHeight() * scale - getHeight()) / 2f;
        GyroscopeManager manager = GyroscopeManager.getInstance();
        // A turn about the y axis pans sideways and a turn about x pans up or down. A turn of
        // MAX_ROTATE or more uses the whole spare, so half of it moves the picture 50 pixels in
        // the example above.
        float dx = (float) (spareX * clamp(manager.getRotateY() / MAX_ROTATE));
        float dy = (float) (spareY * clamp(manager.getRotateX() / MAX_ROTATE));
        // save and restore keep the translation from reaching anything drawn afterwards on this
        // canvas.
        canvas.save();
        canvas.translate(dx, dy);
        super.onDraw(canvas);
        canvas.restore();
        if (spareX > 0 || spareY > 0) {
            // keep following the phone while the picture can move
            postInvalidateOnAnimation();
        }
    }

    private static double clamp(double value) {
        return Math.max(-1, Math.min(1, value));
    }
}
