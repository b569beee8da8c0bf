/*
 * Opens a two-button confirmation dialog for one entrusted house. Whichever button is pressed, it
 * dismisses the dialog, shows a loading dialog and sends the house id with a check status through
 * a new EntrustPresenter. The two paths differ only in the status value. detailActivity is both
 * the presenter's context and its view, so the outcome returns to that activity.
 */
package com.valtavan.androidclient.activities.entrust;

import android.view.View;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.entrust.dialog.NewCommonDialog;
import com.valtavan.androidclient.activities.entrust.presenter.EntrustPresenter;
import com.valtavan.baselibrary.model.entrust.EntrustBean;
import com.valtavan.baselibrary.widget.dialog.LoadDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Click handler that asks the user to confirm or cancel the entrust of the house named in
 * entrustBean.
 */
class EntrustConfirmClickListener implements View.OnClickListener {

    /**
     * Used as the dialog's context, as the owner of the loading dialog, and as both arguments of
     * EntrustPresenter.
     */
    final EntrustDetailActivity detailActivity;
    /**
     * Supplies the garden, building and room names shown in the message, and the houseId sent with
     * either choice.
     */
    final EntrustBean entrustBean;

    EntrustConfirmClickListener(EntrustDetailActivity detailActivity, EntrustBean entrustBean) {
        this.detailActivity = detailActivity;
        this.entrustBean = entrustBean;
    }

    @Override
    public void onClick(View v) {
        // The positive button text is "cancel entrust" and the negative one "confirm entrust", so
        // the callbacks below are named for button position, not meaning.
        new NewCommonDialog(detailActivity, R.mipmap.icon_entrust_confirm, "委托确认", "您的房源" +
                "“" + entrustBean.getGardenName() + entrustBean.getBuildName() + entrustBean.getRoomNum() + "”正在由示例网代理~", "取消委托", "确认委托", new INewCommonOperate() {
            @Override
            public void onDialogConfirm(NewCommonDialog dialog) {
                dialog.dismiss();
                // The loading dialog is shown here; detailActivity's request callback is expected
                // to close it.
                LoadDialog.showLoading(detailActivity);
                // A presenter is created on every tap; this listener neither keeps nor releases
                // it.
                EntrustPresenter entrustPresenter = new EntrustPresenter(detailActivity, detailActivity);
                Map<String, String> params = new HashMap<>();
                params.put("houseId", entrustBean.getHouseId());
                // The left (cancel-entrust) button sends CHECKREJECTED; the right button sends
                // CHECKRELEASE. Both use request code 10 and report back to detailActivity.
                params.put("checkStatus", "CHECKREJECTED");
                entrustPresenter.confirmEntrust(params, 10);

            }

            @Override
            public void onDialogCancel(NewCommonDialog dialog) {
                dialog.dismiss();
                LoadDialog.showLoading(detailActivity);
                EntrustPresenter entrustPresenter = new EntrustPresenter(detailActivity, detailActivity);
                Map<String, String> params = new HashMap<>();
                params.put("houseId", entrustBean.getHouseId());
                params.put("checkStatus", "CHECKRELEASE");
                entrustPresenter.confirmEntrust(params, 10);

            }
        }).show();
    }
}
