/*
 * Returns bitmaps by address from an in-memory LRU cache and downloads them on a miss. The cache
 * belongs to each instance, so callers must share one helper to share cached images. A failed
 * download is not cached, so a later call for the same address tries again.
 */
package com.valtavan.androidclient.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.LruCache;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The application's image cache: bitmaps by address, kept in memory (an eighth of the heap, least
 * recently used first out); a miss downloads the image and keeps it.
 */
public class ImageCacheHelper {
    private final LruCache<String, Bitmap> cache;

    public ImageCacheHelper() {
        // The budget is in kilobytes, an eighth of the heap limit: with a 256 MB limit, 262144 KB
        // / 8 gives 32768 KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Sizes entries in the same unit as the budget; the division rounds down, so a
                // bitmap under 1 KB counts as 0.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    /**
     * The image at the address, from the cache or downloaded; null for an empty address or when
     * it cannot be loaded. Downloads block, so call it off the main thread.
     */
    public Bitmap getBitmap(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        Bitmap bitmap = cache.get(imageUrl);
        if (bitmap != null) {
            return bitmap;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            // Any other status leaves bitmap null, so nothing is cached and null is returned.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (bitmap != null) {
            cache.put(imageUrl, bitmap);
        }
        return bitmap;
    }
}
