/*
 * Thickens text without a bold font by drawing each glyph filled and also stroked with the given
 * width in pixels, which widens its outline.
 */
package com.valtavan.androidclient.utils;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

public class FakeBoldSpan  extends CharacterStyle {
  private final float strokeWidth;

  public FakeBoldSpan(float strokeWidth) {
    this.strokeWidth = strokeWidth;
  }

  @Override public void updateDrawState(TextPaint textPaint) {
    textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    textPaint.setStrokeWidth(strokeWidth);
  }
}
