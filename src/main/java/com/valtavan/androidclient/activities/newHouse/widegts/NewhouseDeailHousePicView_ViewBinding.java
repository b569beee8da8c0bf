/*
 * Connects the three view fields of NewhouseDeailHousePicView to views in a source hierarchy and
 * clears them again. The constructor looks up each id with findRequiredViewAsType, which throws if
 * a view is missing or has the wrong type. unbind nulls the fields and works only once: a second
 * call finds the target already cleared and throws IllegalStateException.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class NewhouseDeailHousePicView_ViewBinding implements Unbinder {
    private NewhouseDeailHousePicView target;

    @UiThread
    public NewhouseDeailHousePicView_ViewBinding(NewhouseDeailHousePicView target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", Button.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewhouseDeailHousePicView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.btnMore = null;
        target.tvSubTitle = null;
    }
}
