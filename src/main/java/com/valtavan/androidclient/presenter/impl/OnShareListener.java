/*
 * Share callback: one call delivers a ready Bitmap, another signals completion.
 */
package com.valtavan.androidclient.presenter.impl;

import android.graphics.Bitmap;

public interface OnShareListener {
    public void onBitmapReady(Bitmap bitmap);
    public void onShareFinished();
}
