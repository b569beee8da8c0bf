/*
 * Callback that receives the url of a picture the user selected.
 */
package com.valtavan.androidclient.presenter.impl;

    public interface OnSelectPictureListener {
        public void onPictureSelected(String url);
    }
