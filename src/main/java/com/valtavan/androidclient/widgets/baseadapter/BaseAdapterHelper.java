/*
 * Binds one list row. A helper is made with the row's inflated view and tags itself onto that
 * view, so get can find it again when the list hands the view back for reuse. Views inside the row
 * are looked up by id once and then cached, and every chainable setter goes through that cache.
 * setImageUrl_ImageLoader downloads on a background thread and applies the picture on the main
 * thread, but only if the view still waits for that url.
 */
package com.valtavan.androidclient.widgets.baseadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Holds one row of a BaseQuickAdapter: inflates the row layout once, keeps the views found in it by
 * id, and offers setters for the usual view properties. The row's position is updated on reuse.
 */
public class BaseAdapterHelper {

    /**
     * Cache of findViewById results keyed by view id, filled by retrieveView. It belongs to
     * convertView, which is final, so the cached views stay valid for the helper's whole life.
     */
    private final SparseArray<View> views;
    private final Context context;
    private final View convertView;
    /**
     * Row index of the current binding, or -1 when the helper came from the get overload without a
     * position. get rewrites it on each reuse.
     */
    private int position;
    /**
     * Compared in get, so a row view is reused only for the layout it was inflated from.
     */
    public int layoutId;
    private ViewGroup parent;

    protected BaseAdapterHelper(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.position = position;
        this.layoutId = layoutId;
        this.parent = parent;
        this.views = new SparseArray<>();
        // attachToRoot is false, so the parent only supplies layout params and the list adds the
        // row itself. The root's plain tag is how get recognises the row later, so it must keep
        // holding this helper.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    /** The helper of convertView when it was made for the same layout, else a new one. */
    public static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId) {
        return get(context, convertView, parent, layoutId, -1);
    }

    /**
     * Reuses a view only when its root tag is a helper made for the same layout; any other view,
     * including null, is inflated anew. For example, a view of layout A passed in for layout B is
     * dropped and B is inflated.
     */
    public static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null || !(convertView.getTag() instanceof BaseAdapterHelper)) {
            return new BaseAdapterHelper(context, parent, layoutId, position);
        }
        BaseAdapterHelper existing = (BaseAdapterHelper) convertView.getTag();
        if (existing.layoutId != layoutId) {
            return new BaseAdapterHelper(context, parent, layoutId, position);
        }
        existing.position = position;
        return existing;
    }

    /** The root view of the row. */
    public View getView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return retrieveView(viewId);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T retrieveView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /** The list the row is in (the parent it was made for). */
    public ViewGroup getParentView() {
        return parent;
    }

    public ViewGroup getParent() {
        return parent;
    }

    /** Sets the adapter of a list / grid inside the row. */
    public BaseAdapterHelper setAdapter(int viewId, android.widget.Adapter adapter) {
        // The assignment to an AdapterView local is where a wrong id fails, with
        // ClassCastException.
        android.widget.AdapterView<android.widget.Adapter> view = retrieveView(viewId);
        view.setAdapter(adapter);
        return this;
    }

    public BaseAdapterHelper setOnItemClickListener(int viewId, android.widget.AdapterView.OnItemClickListener listener) {
        android.widget.AdapterView<?> view = retrieveView(viewId);
        view.setOnItemClickListener(listener);
        return this;
    }

    public int getPosition() {
        // -1 marks a helper bound without a position. Reading the position then fails at once
        // instead of returning a wrong index.
        if (position == -1) {
            throw new IllegalStateException("Use BaseAdapterHelper constructor with position if you need to retrieve the position.");
        }
        return position;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public BaseAdapterHelper setText(int viewId, CharSequence value) {
        TextView view = retrieveView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * This setter and the next three forward to setText unchanged. Spans survive because
     * TextView.setText takes any CharSequence.
     */
    public BaseAdapterHelper setTextSpannable(int viewId, CharSequence value) {
        return setText(viewId, value);
    }

    public BaseAdapterHelper setSpannedText(int viewId, CharSequence value) {
        return setText(viewId, value);
    }

    public BaseAdapterHelper setSpannableText(int viewId, CharSequence value) {
        return setText(viewId, value);
    }

    public BaseAdapterHelper setTextSequence(int viewId, CharSequence value) {
        return setText(viewId, value);
    }

    public BaseAdapterHelper setTextColor(int viewId, int textColor) {
        TextView view = retrieveView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseAdapterHelper setImageResource(int viewId, int imageResId) {
        ImageView view = retrieveView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseAdapterHelper setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = retrieveView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public BaseAdapterHelper setBackgroundRes(int viewId, int backgroundRes) {
        View view = retrieveView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseAdapterHelper setBackgroundColor(int viewId, int color) {
        View view = retrieveView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public BaseAdapterHelper setVisible(int viewId, boolean visible) {
        View view = retrieveView(viewId);
        // Hiding uses GONE, so the view also gives up its space in the row.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseAdapterHelper setRating(int viewId, float rating) {
        RatingBar view = retrieveView(viewId);
        view.setRating(rating);
        return this;
    }

    public BaseAdapterHelper setTag(int viewId, Object tag) {
        // Sets the plain tag of the view with this id. If the id resolves to the row's root, the
        // helper stored in the root's tag is replaced, and get no longer reuses that row.
        View view = retrieveView(viewId);
        view.setTag(tag);
        return this;
    }

    public BaseAdapterHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = retrieveView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * Loads the picture at url into the ImageView off the main thread. The view remembers the url it
     * waits for, so a recycled row does not get the picture of an earlier item.
     */
    public BaseAdapterHelper setImageUrl_ImageLoader(int viewId, final String url) {
        final ImageView view = retrieveView(viewId);
        // Keyed tag with viewId as the key. View.setTag(int, Object) requires a resource id as
        // key, and a view id is one. It is written before the empty check, so clearing the url
        // also voids any earlier download still running.
        view.setTag(viewId, url);
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
            return this;
        }
        final int key = viewId;
        final Handler main = new Handler(Looper.getMainLooper());
        // Starts one new thread per call and caches nothing, so binding the same url again
        // downloads it again.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // Allows ten seconds each for connecting and for reading. A timeout, a bad url
                    // or data that cannot be decoded all end in the catch and leave bitmap null.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    InputStream in = conn.getInputStream();
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    conn.disconnect();
                } catch (Exception ignored) {
                }
                final Bitmap result = bitmap;
                // Views may only be changed on the main thread, so the result is posted there
                // through the main looper.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // Applies the picture only if the view still waits for this url. A row
                        // bound to url A and then reused for url B holds B, so A's late result is
                        // dropped. A failed load changes nothing, and the view keeps whatever
                        // image it had.
                        if (result != null && url.equals(view.getTag(key))) {
                            view.setImageBitmap(result);
                        }
                    }
                });
            }
        }).start();
        return this;
    }
}
