/*
 * Composites a photo over a mask bitmap. The mask passed to BitmapDrawable is drawn first into an
 * offscreen layer, an optional stroked border goes on top, and then the photo is drawn into
 * destRect with the caller's paint before the layer is merged back. setBounds keeps destRect large
 * enough to cover every bounds it has been given.
 */
package com.valtavan.androidclient.qchat.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

public class PhotoBitmapDrawable extends BitmapDrawable {
  
    private Bitmap bitmap;
    private boolean hasBorder;
    private int borderWidth;
    private int borderColor;
    private Rect destRect;
    private  Paint paint;
 
    public PhotoBitmapDrawable(Bitmap mask, Bitmap bitmap, Paint paint) {
        super(mask);
        init(bitmap, paint);
    }
  
    private void init(Bitmap bitmap, Paint paint) {
        this.paint = paint;
        this.bitmap = bitmap;
        this.destRect = new Rect(0, 0, 0, 0);
    }
  
    @Override
    public void draw(Canvas canvas) {
        // Because of the offscreen layer, any transfer mode on the caller's paint blends only with
        // the mask and border drawn inside it, not with whatever lies behind the drawable.
        final int sc = canvas.saveLayer(
            new RectF(canvas.getClipBounds()), 
            null, 
            Canvas.MATRIX_SAVE_FLAG | 
            Canvas.CLIP_SAVE_FLAG | 
            Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | 
            Canvas.FULL_COLOR_LAYER_SAVE_FLAG | 
            Canvas.CLIP_TO_LAYER_SAVE_FLAG
        );
        super.draw(canvas);
        if(hasBorder){
            Rect r = canvas.getClipBounds();
            // The rect is inset by half the stroke width because strokes are centred on the rect.
            // With borderWidth 4, each side moves in by 2 and the stroke fills the outer 4 pixels.
            r.left = r.left + borderWidth/2;
            r.top = r.top + borderWidth/2;
            r.bottom = r.bottom - borderWidth/2;
            r.right = r.right - borderWidth/2;
            Paint paint = new Paint();
            paint.setColor(borderColor);
            paint.setStrokeWidth(borderWidth);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(r, paint); 
        }

        // A null source rect scales the whole photo to fit destRect.
        canvas.drawBitmap(bitmap, null,  destRect, this.paint);
        canvas.restoreToCount(sc);
    }
 
    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // destRect only grows and stays anchored at 0,0. After bounds (10,10,110,60) it is
        // (0,0,110,60), and later, smaller bounds leave it unchanged.
        if (destRect.right < right)
            destRect.right = right;
        if (destRect.bottom < bottom)
            destRect.bottom = bottom;
    }
 
}
