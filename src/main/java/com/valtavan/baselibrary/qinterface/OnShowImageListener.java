package com.valtavan.baselibrary.qinterface;

import com.valtavan.baselibrary.model.BroseImageResponse;

import java.util.List;

/** The pictures of a house were loaded and can be shown (onShowImages), or there are none to show (onShowImageDismissed). */
public interface OnShowImageListener {
    void onShowImages(List<BroseImageResponse> images);

    void onShowImageDismissed();
}
