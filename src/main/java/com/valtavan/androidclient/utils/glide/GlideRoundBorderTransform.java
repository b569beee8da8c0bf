/*
 * Glide bitmap transformation that center-crops to the requested size, then repaints the result
 * through a BitmapShader onto a pooled ARGB_8888 bitmap as a rounded rectangle. When a border
 * width was given, it also strokes a rounded border. Radius and border width are multiplied by the
 * system display density when constructed. The disk cache key combines the rounded radius, the
 * border width and the color.
 */
package com.valtavan.androidclient.utils.glide;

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

/** 图片圆角，可带边框 */
public class GlideRoundBorderTransform extends BitmapTransformation {
  private float radius = 0f; // 圆角半径
  /**
   * Both radius-independent border values stay at their defaults with the one-argument
   * constructor, and a width of 0 turns the border off.
   */
  private float borderWidth = 0f; // 带底色的边框宽度

  // 边框默认颜色
  private int borderColor = Color.parseColor("#e5e5e5");

  /**
   * roundPx is scaled by density: 4 at density 2.0 gives a radius of 8 pixels.
   */
  public GlideRoundBorderTransform(int roundPx) {
    super();
    this.radius = roundPx * getDisplayDensity();
  }

  private float getDisplayDensity() {
    // Resources.getSystem() needs no Context and reports the system-wide density.
    return (Resources.getSystem().getDisplayMetrics().density);
  }

  /**
   * 生成唯一识别ID
   */
  public String getCacheId() {
    // Math.round means radii within half a pixel of each other share an id, e.g. 7.6 and 8.4 both
    // give 8.
    return GlideRoundBorderTransform.class.getName() + Math.round(radius);
  }

  /**
   * 将原始图片切成圆角
   */
  @Override
  protected Bitmap transform(
      @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
    // Cropping first makes the bitmap exactly outWidth by outHeight before the corners are cut.
    Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    return applyRoundCorners(pool, bitmap);
  }

  private Bitmap applyRoundCorners(BitmapPool pool, Bitmap bitmap) {
    if (bitmap == null) {
      return null;
    }

    int originWidth = bitmap.getWidth();
    int originHeight = bitmap.getHeight();

    // Pixels outside the rounded rectangle are never drawn, so the corners depend on Glide's
    // BitmapPool.get handing back a cleared bitmap; setHasAlpha keeps them transparent when shown.
    Bitmap result = pool.get(originWidth, originHeight, Bitmap.Config.ARGB_8888);
    result.setHasAlpha(true);

    Canvas canvas = new Canvas(result);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setShader(
        new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)); // 位图着色器

    // 矩形填满整个位图
    RectF rectF =
        new RectF(
            0,
            0,
            originWidth,
            originHeight);

    // 画原始图片的圆角矩形
    canvas.drawRoundRect(
        rectF,
        radius,
        radius,
        paint);

    // 画边框
    if (borderWidth > 0) {
      drawBorder(originWidth, originHeight, canvas);
    }

    return result;
  }

  /**
   * 画圆角矩形边框，颜色为borderColor
   */
  private void drawBorder(int originWidth, int originHeight, Canvas canvas) {
    Paint borderPaint = new Paint();
    // A stroke is centred on its rect, so the rect is inset by half the border width to keep the
    // whole border inside the image edge.
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setAntiAlias(true);
    borderPaint.setColor(borderColor);
    borderPaint.setStrokeWidth(borderWidth);

    // 通过画圆角矩形来达到画底色的目的,这样的话画出来的底框就是圆角的
    RectF borderRectF = new RectF(borderWidth / 2,
        borderWidth / 2,
        originWidth - borderWidth / 2,
        originHeight - borderWidth / 2);

    canvas.drawRoundRect(borderRectF,
        radius,
        radius,
        borderPaint);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // borderWidth and borderColor are added to the id so transforms that differ only in their
    // border get separate disk entries.
    messageDigest.update((getCacheId() + borderWidth + borderColor).getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    // No two instances are ever equal.
    return false;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * 功    能：生成边框
   */
  public GlideRoundBorderTransform(int roundPx, float border, int color) {
    // The border width gets the same density scaling as the radius; color is an ARGB int used as
    // is.
    super();
    this.radius = roundPx * getDisplayDensity();
    this.borderWidth = border * getDisplayDensity();
    this.borderColor = color;
  }
}
