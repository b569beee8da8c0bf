/*
 * Draws a row of filled black dots that grows by one dot every 500 ms, cycling through zero to six
 * dots. A Runnable started in the constructor advances the shared counter `time`, requests a
 * redraw and reposts itself. `onDraw` then paints as many dots as the counter holds.
 */
package com.valtavan.qfangmobile.viewex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DotLoading extends View {
	int time=0;
	Paint paint;

	public DotLoading(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
		paint.setColor(Color.parseColor("#000000"));
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(4);

		paint.setAntiAlias(true);
		postDelayed(new Runnable() {
			@Override
			public void run() {
				time++;
				if (time > 6) {
					time = 0;
				}
				postInvalidate();

				postDelayed(this, 500);
			}
		}, 500);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < time; i++) {
			// Dot i is centred at x = 4 + 12·i with radius 4, taken from the stroke width, so the
			// third dot sits at x = 28; y is (height − 4) / 2.
			canvas.drawCircle(paint.getStrokeWidth() + paint.getStrokeWidth() * 3 * i, (getHeight() - paint.getStrokeWidth()) * 0.5f, paint.getStrokeWidth(), paint);
		}

	}
}
