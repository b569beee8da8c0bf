// Stands in for com.blankj.utilcode.utils.ImageUtils of the old AndroidUtilCode "utils" package:
// bitmap helpers on android.graphics. a(bitmap, x, y, w, h) crops; a(context, resId) and
// getHeightWidthRatio give the height/width ratio of an image resource; drawable2Bitmap; toRound.
package com.blankj.utilcode.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class ImageUtils {
    private ImageUtils() {
    }

    /** The part of the bitmap from (x, y), width by height. */
    public static Bitmap a(Bitmap src, int x, int y, int width, int height) {
        if (src == null || width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createBitmap(src, x, y, width, height);
    }

    /** Height divided by width of the image resource (0 when it has no size). */
    public static float getHeightWidthRatio(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            Drawable drawable = context.getResources().getDrawable(resId, context.getTheme());
            width = drawable.getIntrinsicWidth();
            height = drawable.getIntrinsicHeight();
        }
        if (width <= 0 || height <= 0) {
            return 0f;
        }
        return (float) height / width;
    }

    /** Height divided by width of the image resource (same as getHeightWidthRatio). */
    public static float a(Context context, int resId) {
        return getHeightWidthRatio(context, resId);
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** A round bitmap cut from the centre of the source (diameter = the shorter side). */
    public static Bitmap toRound(Bitmap src) {
        if (src == null) {
            return null;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        int size = Math.min(width, height);
        float radius = size / 2f;
        Bitmap ret = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setTranslate(-(width - size) / 2f, -(height - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        Canvas canvas = new Canvas(ret);
        canvas.drawCircle(radius, radius, radius, paint);
        return ret;
    }
}
