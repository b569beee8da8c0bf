/*
 * Draws one circular layer of the price ball: an area clipped to the circle and filled below a
 * sine wave, three bubbles, a border and, when set, the price change text. The two ratio fields
 * have public getters and setters so property animators such as WaveHelper can drive them by name,
 * and each set redraws the view. onDraw turns those ratios into pixel positions on every draw, and
 * onWaterLevelReached passes the end of the rise on to the listener.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.wavelib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * One layer of the price "water ball": a circle with a border, filled up to the water level
 * (waterLevelRatio, 0 empty to 1 full) with a sine wave that moves sideways (waveShiftRatio),
 * bubbles rising in the water and, on the top layer, the price change in the middle. The wave
 * colour is one of the three given by setWaveColor (setWhichColor: 0 behind, 1 front, 2 border
 * colour). When the water has risen to its level the stop listener is told.
 */
public class WaveView extends View {

    /**
     * Told once the water of a view has reached its level.
     */
    public interface OnWaveStopListener {
        void onWaveStop();
    }

    /**
     * Wave height as a share of the circle's diameter. With a diameter of 200 px, the crest sits
     * 10 px above the water line and the trough 10 px below it.
     */
    private static final float AMPLITUDE_RATIO = 0.05f;

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final int[] waveColors = new int[3];
    /**
     * Index into waveColors, 0 by default. setWaveColor and setWhichColor both repaint wavePaint
     * from it, so they may be called in either order.
     */
    private int whichColor;
    private float waveShiftRatio;
    private float waterLevelRatio;
    private String priceRatio;
    private OnWaveStopListener waveStopListener;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStyle(Paint.Style.FILL);
        bubblePaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setBorder(int width, int color) {
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    public void setWaveColor(int behindColor, int frontColor, int borderColor) {
        waveColors[0] = behindColor;
        waveColors[1] = frontColor;
        waveColors[2] = borderColor;
        wavePaint.setColor(waveColors[whichColor]);
        invalidate();
    }

    /**
     * Which of the setWaveColor colours this layer's water has: 0, 1 or 2.
     */
    public void setWhichColor(int whichColor) {
        // Clamped to 0..2 so the array index stays valid: 5 becomes 2 and -1 becomes 0.
        this.whichColor = Math.max(0, Math.min(2, whichColor));
        wavePaint.setColor(waveColors[this.whichColor]);
    }

    public void setBubblePaintColor(int color) {
        bubblePaint.setColor(color);
        textPaint.setColor(color);
    }

    /**
     * The price change shown in the middle, e.g. "2.3" is drawn as "2.3%".
     */
    public void setPriceRatio(String priceRatio) {
        this.priceRatio = priceRatio;
        invalidate();
    }

    public void setWaveStopListener(OnWaveStopListener waveStopListener) {
        this.waveStopListener = waveStopListener;
    }

    public float getWaveShiftRatio() {
        return waveShiftRatio;
    }

    /**
     * Also the target of the waveShiftRatio property animation, so this setter's name must stay
     * matched to the animator's property string.
     */
    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = waterLevelRatio;
        invalidate();
    }

    /**
     * The water has reached its level: the listener is told.
     */
    void onWaterLevelReached() {
        // Package-private, and called by WaveHelper when the rise finishes without being
        // cancelled. Without a listener nothing happens.
        if (waveStopListener != null) {
            waveStopListener.onWaveStop();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Before layout the size is zero and nothing can be placed.
        if (width == 0 || height == 0) {
            return;
        }
        // The stroke width is taken off the radius so the border, drawn centred on the circle,
        // stays inside the view. A 200 by 160 view with a 4 px border gives a radius of 76.
        float radius = Math.min(width, height) / 2f - borderPaint.getStrokeWidth();
        float cx = width / 2f;
        float cy = height / 2f;
        float top = cy - radius;
        float diameter = radius * 2;
        // Level 0 puts the water line at the circle's bottom and level 1 at its top. With top 4,
        // diameter 152 and level 0.5, it lies at 80.
        float waterY = top + diameter * (1 - waterLevelRatio);
        float amplitude = diameter * AMPLITUDE_RATIO;

        canvas.save();
        Path circle = new Path();
        circle.addCircle(cx, cy, radius, Path.Direction.CW);
        // Clipping to the circle lets the fill and bubbles be drawn as plain shapes while only the
        // round part shows.
        canvas.clipPath(circle);
        wavePath.reset();
        wavePath.moveTo(cx - radius, cy + radius);
        for (float x = cx - radius; x <= cx + radius; x += 2) {
            // One full sine period spans the diameter, and the shift ratio moves the phase; a
            // shift of 0.25 slides the wave a quarter of the diameter.
            double angle = 2 * Math.PI * ((x - (cx - radius)) / diameter + waveShiftRatio);
            wavePath.lineTo(x, (float) (waterY + amplitude * Math.sin(angle)));
        }
        // Going down to the bottom corner and closing the path fills everything under the wave
        // line.
        wavePath.lineTo(cx + radius, cy + radius);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
        // three bubbles rise with the wave's shift inside the water
        for (int i = 0; i < 3; i++) {
            // The bubbles are a third of a cycle apart: a shift of 0.5 gives phases 0.5, 0.833 and
            // 0.167.
            float phase = (waveShiftRatio + i / 3f) % 1f;
            // Phase 0 puts a bubble at the circle's bottom and phase 1 at the water line, so
            // bubbles never rise above the water.
            float bubbleY = cy + radius - (cy + radius - waterY) * phase;
            canvas.drawCircle(cx - radius / 2 + i * radius / 2, bubbleY, radius / 20 + i, bubblePaint);
        }
        // The clip is undone first so the border circle is drawn in full.
        canvas.restore();

        canvas.drawCircle(cx, cy, radius, borderPaint);
        if (priceRatio != null) {
            textPaint.setTextSize(radius / 3);
            // The CENTER alignment centres the text on cx. Moving the baseline down a third of the
            // text size puts the digits roughly in the middle.
            canvas.drawText(priceRatio + "%", cx, cy + textPaint.getTextSize() / 3, textPaint);
        }
    }
}
