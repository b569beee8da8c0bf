/*
 * Connects HouseListView to HouseListModel: load calls go straight to the model, and the model's
 * callbacks hide the view's loading state and then show either the data or a message.
 */
package com.valtavan.androidclient.activities.secondHandHouse.presenter;

import com.valtavan.androidclient.activities.secondHandHouse.view.HouseListView;
import com.valtavan.baselibrary.basepresenter.BasePresenterImpl;

import java.util.Map;

public class HouseListPresenter extends BasePresenterImpl<HouseListView> {
    private final HouseListModel model;

    public HouseListPresenter(HouseListView view) {
        super(view);
        this.model = new HouseListModel(this);
    }

    public void loadListWithParams(String url, Map<String, String> params) {
        model.loadListWithParams(url, params);
    }

    public void loadList(String url) {
        model.loadList(url);
    }


    /**
     * The id is not used; both error paths hide loading before showing the message.
     */
    @Override
    public void onErrorWithCode(String errorMsg, int id) {
        view.hideLoading();
        view.showMessage3(errorMsg);
    }

    @Override
    public void onError(String errorMsg) {
        view.hideLoading();
        view.showMessage3(errorMsg);
    }

    /**
     * When called from HouseListModel, response is the whole QFJSONResult, not only its result.
     */
    @Override
    public <T> void onResponseWithCode(T response, int id) {
        view.hideLoading();
        view.showData(response);
    }
}
