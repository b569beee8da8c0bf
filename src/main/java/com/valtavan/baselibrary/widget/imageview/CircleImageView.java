/*
 * Draws the drawable as a centre-cropped disc inside the padded area, then an optional ring on
 * top. Each onDraw turns the drawable into a bitmap, builds a shader whose matrix scales that
 * bitmap to cover the circle's square and centres it, and fills a circle with that paint. The
 * border setters only store their values and invalidate, so every change takes effect at the next
 * draw.
 */
package com.valtavan.baselibrary.widget.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView that shows its picture cropped to a circle (centre-crop), with an optional ring. */
public class CircleImageView extends AppCompatImageView {

    /**
     * The paints and the matrix are reused across frames; only the shader is rebuilt on each draw.
     */
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    /**
     * In pixels; 0 draws no ring and lets the picture reach the full radius.
     */
    private int borderWidth = 0;
    private int borderColor = 0xFFFFFFFF;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    /**
     * A BitmapDrawable's own bitmap is used as it is. Other drawables are rendered once at their
     * intrinsic size, at least 1x1 because such drawables may report -1. A ColorDrawable has no
     * intrinsic size and a single colour, so a 2x2 bitmap is enough for it.
     */
    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable instanceof ColorDrawable ? 2 : Math.max(1, drawable.getIntrinsicWidth());
        int h = drawable instanceof ColorDrawable ? 2 : Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = toBitmap(getDrawable());
        // The size of the content box; the circle takes the smaller of the two sides.
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || w <= 0 || h <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float radius = Math.min(w, h) / 2f;

        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Centre-crop: the larger ratio makes the bitmap cover the circle's square. For example,
        // radius 50 and a 200x100 bitmap give max(0.5, 1) = 1, and the translate puts the bitmap's
        // centre on cx, so 50 pixels are cropped from each side.
        float scale = Math.max(2 * radius / bitmap.getWidth(), 2 * radius / bitmap.getHeight());
        shaderMatrix.reset();
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
        shader.setLocalMatrix(shaderMatrix);
        bitmapPaint.setShader(shader);
        // The picture disc is shrunk by the full ring width, so it ends where the ring begins.
        canvas.drawCircle(cx, cy, radius - borderWidth, bitmapPaint);

        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so a radius of radius - borderWidth/2 keeps the
            // whole ring inside the circle's outer edge.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
