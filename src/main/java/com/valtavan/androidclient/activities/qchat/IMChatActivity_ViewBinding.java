/*
 * Assigns IMChatActivity's loading bar, toolbar, chat list, chat footer and list container from
 * its layout, and clears them again in unbind. Views are looked up under the window's decor view
 * unless another source view is passed in. No listeners are set, so unbind only needs to null the
 * fields.
 */
package com.valtavan.androidclient.activities.qchat;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.qchat.ui.IMDragListView;
import com.valtavan.androidclient.qchat.ui.ValtaVanChatFooter;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.androidclient.widgets.layout.linearlayout.MeasureLinearLayout;

public class IMChatActivity_ViewBinding implements Unbinder {
    private IMChatActivity target;

    @UiThread
    public IMChatActivity_ViewBinding(IMChatActivity target) {
        // The decor view is the top of the activity's window, so every view set as content lies
        // under it; the content must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IMChatActivity_ViewBinding(IMChatActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent or holds another view type, so all
        // five views must exist in the layout.
        target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressBar.class);
        target.commonToolbar = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
        target.lv_im_chat = Utils.findRequiredViewAsType(source, R.id.lv_im_chat, "field 'lv_im_chat'", IMDragListView.class);
        target.valtaVanChatFooter = Utils.findRequiredViewAsType(source, R.id.valtavan_chat_footer, "field 'valtaVanChatFooter'", ValtaVanChatFooter.class);
        target.llayoutImList = Utils.findRequiredViewAsType(source, R.id.llayout_im_list, "field 'llayoutImList'", MeasureLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IMChatActivity target = this.target;
        // A second unbind is rejected, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressLoading = null;
        target.commonToolbar = null;
        target.lv_im_chat = null;
        target.valtaVanChatFooter = null;
        target.llayoutImList = null;
    }
}
