/*
 * Binds LookRecordView's list and "more" button by searching the view itself, so the layout must
 * already be inflated into it; unbind, allowed only once, clears both fields. No listeners are
 * attached here, because the button's click handler is set in bindHouseInfo.
 */
package com.valtavan.androidclient.activities.appoint;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.listview.MyListView;
import com.valtavan.user.map.R;

public class LookRecordView_ViewBinding implements Unbinder {
    private LookRecordView target;

    @UiThread
    public LookRecordView_ViewBinding(LookRecordView target) {
        // The view is both the target and the root that is searched for its children.
        this(target, target);
    }

    @UiThread
    public LookRecordView_ViewBinding(LookRecordView target, View source) {
        this.target = target;

        target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", MyListView.class);
        target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LookRecordView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvListview = null;
        target.btnMore = null;
    }
}
