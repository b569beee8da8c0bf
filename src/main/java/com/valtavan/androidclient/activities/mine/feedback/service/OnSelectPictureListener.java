/*
 * Callback that receives the file path of a chosen picture.
 */
package com.valtavan.androidclient.activities.mine.feedback.service;

public interface OnSelectPictureListener {
    void onPictureSelected(String path);
}
