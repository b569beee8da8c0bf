/*
 * Callbacks through which LeadEvaluationsPresenter hands a loaded page of evaluations, or a
 * failure, to its view.
 */
package com.valtavan.androidclient.activities.findagents.presenter;

import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.androidclient.pojo.mine.look.EvaluateionBean;

public interface OnShowLeadEvaluationsListener {
    void onError();

    void onEvaluationsLoaded(CommonResponseModel<EvaluateionBean> data);
}
