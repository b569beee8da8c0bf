/*
 * Implementers handle only the two abstract methods. The defaults showImages and onImageLoadError
 * just forward to them, so overriding a default changes that forwarding.
 */
package com.valtavan.baselibrary.qinterface;

import com.valtavan.baselibrary.model.BroseImageResponse;

import java.util.List;

/** The pictures of a house were loaded and can be shown (onShowImages), or there are none to show (onShowImageDismissed). */
public interface OnShowImageListener {
    void onShowImages(List<BroseImageResponse> images);

    void onShowImageDismissed();

    /** Same as onShowImages. */
    default void showImages(List<BroseImageResponse> images) {
        onShowImages(images);
    }

    /** The pictures could not be loaded: same as onShowImageDismissed. */
    default void onImageLoadError() {
        onShowImageDismissed();
    }
}
