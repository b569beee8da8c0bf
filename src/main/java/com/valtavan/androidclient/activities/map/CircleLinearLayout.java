package com.valtavan.androidclient.activities.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Paints a filled circle behind its children, centred in the view, with radius half the smaller
 * side minus 14.
 */
public class CircleLinearLayout extends LinearLayout {

	Paint paint = new Paint();
	int fillColor = Color.parseColor("#FA9300");
	int shadowColor = Color.parseColor("#E6c27930");

	public CircleLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A layout without a background skips onDraw unless it is told it draws.
		setWillNotDraw(false);
		paint.setAntiAlias(true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		//calculate minimum value of width and height
		int min_value = getWidth() < getHeight() ? getWidth() : getHeight();
		// Example: a 100x80 view gives radius 40, so the circle is drawn with radius 26.
		int radius = min_value / 2;

		//draw shadow
		paint.setAlpha(50);
		// The shadow layer only shows where the canvas draws it, so this setting governs how the
		// circle's edge looks.
		paint.setShadowLayer(5, 1, 1, shadowColor);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(fillColor);
		canvas.drawCircle(getWidth() / 2,
				getHeight() / 2,
				(radius - 14),
				paint);
	}
}
