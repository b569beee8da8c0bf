/*
 * Base for gallery adapters: the subclass supplies the count, the items and the views, and each
 * item's position serves as its id.
 */
package com.valtavan.qfangmobile.util;

import android.widget.BaseAdapter;

/**
 * Adapter of a picture gallery (android.widget.Gallery): a subclass gives the pictures and their
 * views; an item's id is its position.
 */
public abstract class GalleryAdapter extends BaseAdapter {

    @Override
    public long getItemId(int position) {
        return position;
    }
}
