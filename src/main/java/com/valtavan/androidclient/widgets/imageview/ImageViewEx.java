/*
 * Image view based on ImageViewBase that always uses FIT_XY. Before drawing, it stretches the
 * canvas vertically when the view is relatively wider than the drawable.
 */
package com.valtavan.androidclient.widgets.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.valtavan.qfangmobile.viewex.ImageViewBase;

public  class ImageViewEx extends ImageViewBase {

    public boolean isKeepTop;//保持顶部显示

    public ImageViewEx(Context context) {
        this(context, null);
    }

    public ImageViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // Runs only when loadstate is false. If the horizontal fit factor exceeds the vertical
        // one, the canvas is stretched vertically by their ratio so both axes scale equally. For
        // example, a 400x200 view with a 100x100 drawable gives 4/2 = 2. The pivot keeps either
        // the top edge (isKeepTop) or the bottom edge fixed.
        if(getDrawable()!=null && (!loadstate) &&
                (float) getMeasuredWidth() / getDrawable().getIntrinsicWidth() > (float) getMeasuredHeight()  / getDrawable().getIntrinsicHeight()) {
            float scale =  ((float) getMeasuredWidth() / getDrawable().getIntrinsicWidth() ) /  ((float) getMeasuredHeight()  / getDrawable().getIntrinsicHeight());
            if(isKeepTop) {
                canvas.scale(1, scale, 0, 0);
            }
            else {
                canvas.scale(1, scale, 0, getMeasuredHeight());
            }
        }
        super.draw(canvas);
        canvas.restore();
    }
}
