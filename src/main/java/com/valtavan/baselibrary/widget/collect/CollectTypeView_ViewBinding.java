/*
 * Assigns CollectTypeView's two bound fields from its view tree and clears them again; this is the
 * binding ButterKnife.bind(this) in CollectTypeView.initView uses. The one-argument constructor
 * searches the target view itself, and findRequiredView throws, naming the field, when an id is
 * missing.
 */
package com.valtavan.baselibrary.widget.collect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.R;

public class CollectTypeView_ViewBinding implements Unbinder {
    private CollectTypeView target;

    @UiThread
    public CollectTypeView_ViewBinding(CollectTypeView target) {
        this(target, target);
    }

    @UiThread
    public CollectTypeView_ViewBinding(CollectTypeView target, View source) {
        this.target = target;

        target.lvCollecType = Utils.findRequiredView(source, R.id.ll_collect_type, "field 'lvCollecType'");
        target.rvCollecType = Utils.findRequiredViewAsType(source, R.id.rv_collect_type, "field 'rvCollecType'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectTypeView target = this.target;
        // unbind works only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvCollecType = null;
        target.rvCollecType = null;
    }
}
