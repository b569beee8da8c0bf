/*
 * Draws a rotating progress bitmap, centred on a solid background, while loadstate is true, and
 * the normal image otherwise. Each spinner frame schedules the next invalidate, so the animation
 * keeps going with no separate timer. The spinner turns 45 degrees at most once every 100 ms.
 * setLoadstate(true) posts a runnable that clears loadstate after 3000 ms, so the loading display
 * ends on its own unless it is restarted.
 */
package com.valtavan.qfangmobile.viewex;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.qfangpalm.R;

public class ImageViewBase extends ImageView {
    /**
     * Starts true, so a new view shows the spinner at once. The constructor does not schedule the
     * 3000 ms clear; only setLoadstate(true) or delayChangeLoadState do.
     */
    protected boolean loadstate = true;
    /**
     * Rotation builds up across frames: each step adds 45 degrees about the bitmap centre, so
     * eight steps make a full turn.
     */
    Matrix loadingRotateDegree = new Matrix();
    private int bgColor = 0xff000000;
    Bitmap progressPic;
    Runnable delayChangeLoadStateRunning;

    public ImageViewBase(Context context, AttributeSet attrs,
                         int defStyle) {
        super(context, attrs, defStyle);
        Resources r = context.getResources();
        progressPic = BitmapFactory.decodeResource(r, R.drawable.xpt_progressbar);
        delayChangeLoadStateRunning = new Runnable() {

            @Override
            public void run() {
                // No invalidate is needed here, because the last spinner frame already posted a
                // redraw within 100 ms, and that redraw takes the normal super.draw path.
                loadstate = false;

            }
        };
    }

    public ImageViewBase(Context context) {
        this(context, null);
    }

    public ImageViewBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public boolean isLoadstate() {
        return loadstate;
    }

    public void setLoadstate(boolean loadstate) {
        this.loadstate = loadstate;
        // Only true starts the timeout; false takes effect at the next draw, and a pending
        // runnable would just set false again.
        if (loadstate) {
            delayChangeLoadState();
        }
    }

    public void delayChangeLoadState() {
        // Removing the pending runnable first means repeated calls restart the 3000 ms window
        // instead of an earlier post ending loading early.
        removeCallbacks(delayChangeLoadStateRunning);
        postDelayed(delayChangeLoadStateRunning, 3000);
    }

    /**
     * Starts at 0, so the first loading draw always rotates.
     */
    long lastrefreshTime;

    @Override
    public void draw(Canvas canvas) {
        if (loadstate) {
            canvas.save();
            long inter = System.currentTimeMillis() - lastrefreshTime;

            // Example: if the last step was 40 ms ago, inter is 40, so there is no rotation and
            // the redraw comes in 60 ms, keeping steps about 100 ms apart.
            if (inter > 100) {
                loadingRotateDegree.postRotate(45, progressPic.getWidth() * 0.5F,
                        progressPic.getHeight() * 0.5F);
                lastrefreshTime = System.currentTimeMillis();
                postInvalidateDelayed(100);
            } else {
                postInvalidateDelayed(100 - inter);
            }
            canvas.drawColor(bgColor);
            // Centres the bitmap; a 200x200 view with a 40x40 bitmap gives an offset of 80,80. The
            // rotation pivot is in bitmap coordinates, so it stays at the bitmap's centre.
            canvas.translate((getMeasuredWidth() - progressPic.getWidth())
                    * 0.5F, (getMeasuredHeight() - progressPic.getHeight())
                    * 0.5F);
            canvas.drawBitmap(progressPic, loadingRotateDegree, null);
            canvas.restore();
        } else {
            super.draw(canvas);
        }

    }

    /**
     * Change the background color drawn while loading.
     * Parameter is a color value.
     *
     * @param colorId
     */
    public void seBgColor(int colorId) {
        // The value is passed straight to drawColor as ARGB; the default is opaque black.
        bgColor = colorId;
    }
}
