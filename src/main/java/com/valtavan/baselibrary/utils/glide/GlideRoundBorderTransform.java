/*
 * A Glide bitmap transformation that center-crops to the requested size, then redraws the image as
 * a rounded rectangle on a pooled ARGB_8888 bitmap through a clamped bitmap shader. It may also
 * stroke a border around the shape. Radius and border width given to the constructors are
 * multiplied by the system display density.
 */
package com.valtavan.baselibrary.utils.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundBorderTransform extends BitmapTransformation {

    private float radius = 0f;
    private float borderWidth = 0f;
    private int borderColor = Color.parseColor("#e5e5e5");

    public GlideRoundBorderTransform(int radius) {
        super();
        // Scaled by the system density, e.g. radius 4 at density 2.0 gives 8 px; the border width
        // stays 0, so no border is drawn.
        this.radius = Resources.getSystem().getDisplayMetrics().density * radius;
    }

    /**
     * Radius, border width and colour go into the disk cache key, so different styles are told
     * apart there.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((getCacheKey() + borderWidth + borderColor).getBytes(CHARSET));
    }

    public String getCacheKey() {
        // Only the rounded radius is part of this key, e.g. 7.6 px contributes 8.
        return GlideRoundBorderTransform.class.getName() + Math.round(radius);
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }


    @Override
    protected Bitmap transform( @NonNull BitmapPool pool,  @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Center-cropping first makes the rounded shape fill exactly outWidth by outHeight.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return drawRoundedBitmap(pool, bitmap);
    }

    private Bitmap drawRoundedBitmap( BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha lets the area outside the rounded corners stay transparent.
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // CLAMP is set on both axes; since the shader bitmap and the result have the same size,
        // the image maps onto it pixel for pixel.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The rectangle fills the whole bitmap, so the image is drawn edge to edge.
        RectF rectF = new RectF(0f, 0f, width, height);

        canvas.drawRoundRect(rectF, radius, radius, paint);

        if (borderWidth > 0) {
            drawBorder(width, height, canvas);
        }
        return result;
    }

    public GlideRoundBorderTransform(int radius, float borderWidth, int borderColor) {
        super();
        this.radius = Resources.getSystem().getDisplayMetrics().density * radius;
        // The border width is scaled the same way, e.g. 1 at density 3.0 gives 3 px; the colour is
        // used as given.
        this.borderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;
        this.borderColor = borderColor;
    }

    private void drawBorder(int width, int height, Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        // The stroke is centred on its rectangle, so it is inset by half the border width to lie
        // wholly inside the image's rounded edge.
        RectF rectF = new RectF(borderWidth / 2, borderWidth / 2, width - borderWidth / 2, height - borderWidth / 2);
        // Uses the same radius as the fill, e.g. a 2 px border on a 100x100 bitmap strokes the
        // rectangle from 1 to 99.
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }
}
