/*
 * Base for detail sections that build a view and add it to a layout only for data that is present
 * and valid. addDetail skips null data, asks the subclass for the view, then adds it only if
 * isDetailValid accepts the data. createDetailView runs before the check, so a view is built even
 * for data that is then rejected, and that view is dropped.
 */
package com.valtavan.user.abroad.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public abstract class DetailViewInterface<T> {

    protected LayoutInflater inflater;
    protected Activity activity;

    public DetailViewInterface(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    public void addDetail(T data, LinearLayout layout) {
        if (data == null) {
            return;
        }
        final View view = createDetailView(layout);
        if(!isDetailValid(data)){
            return;
        }
        layout.addView(view);
    }

    protected abstract boolean isDetailValid(T data);

    protected abstract View createDetailView(LinearLayout layout);
}
