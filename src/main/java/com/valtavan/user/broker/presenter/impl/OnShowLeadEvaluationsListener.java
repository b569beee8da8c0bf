/*
 * Receives the outcome of LeadEvaluationsPresenter.loadEvaluations: either the page model or a
 * detail-free error signal.
 */
package com.valtavan.user.broker.presenter.impl;

import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.androidclient.pojo.mine.look.EvaluateionBean;

public interface OnShowLeadEvaluationsListener {

    void onError();

    void showEvaluations(CommonResponseModel<EvaluateionBean> result);

}
