/*
 * Binds layoutMore on top of what the base drop-menu binding wires. The constructor lets the
 * superclass bind the shared views first and then looks up this screen's extra view. unbind
 * reverses the order: it clears layoutMore and then delegates to the superclass.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.valtavan.baselibrary.BaseDropMenuListActivity_ViewBinding;
import com.valtavan.user.map.R;

public class EntrustNearHouseActivity_ViewBinding extends BaseDropMenuListActivity_ViewBinding {
    private EntrustNearHouseActivity target;

    @UiThread
    public EntrustNearHouseActivity_ViewBinding(EntrustNearHouseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EntrustNearHouseActivity_ViewBinding(EntrustNearHouseActivity target, View source) {
        super(target, source);

        this.target = target;

        // The view is required even though initData hides it, so the layout must still contain
        // layout_more.
        target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        EntrustNearHouseActivity target = this.target;
        // A second call throws here before super.unbind is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutMore = null;

        super.unbind();
    }
}
