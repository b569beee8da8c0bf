/*
 * Callbacks for a share flow: a bitmap when the share image is ready, or a cancel.
 */
package com.valtavan.user.broker.activity;

import android.graphics.Bitmap;

public interface OnShareListener {
    void onShareImageReady(Bitmap bitmap);

    void onShareCancel();
}
