/*
 * Presenter for the metro list screen that forwards requests to a MetroHomePageModel built with
 * itself, and handles results and errors for the MetroView.
 */
package com.valtavan.androidclient.activities.metro.presenter;

import com.valtavan.baselibrary.basepresenter.BasePresenterImpl;
import com.valtavan.androidclient.activities.metro.view.MetroView;
import com.valtavan.androidclient.pojo.metro.MetroHomePageModel;

public class MetroListPresenter extends BasePresenterImpl<MetroView> {
    private final MetroHomePageModel model;

    public MetroListPresenter(MetroView view) {
        super(view);
        model = new MetroHomePageModel(this);
    }

    public void requestHomePage(String metroStationName) {
        model.requestMetroHomePage(metroStationName);
    }

    /**
     * 加载列表数据
     */
    public void loadMetroList(String param) {
        model.requestMetroList(param);
    }

    @Override
    public void requestError(String tag) {
        view.hideLoading();
        if (tag == null) return;
        // Loading is hidden before this check; the tag must be a decimal integer string or
        // parseInt throws, and tags 0 and 1 both show the network error.
        switch (Integer.parseInt(tag)) {
            case 0:
                view.showNetworkError();
                break;
            case 1:
                view.showNetworkError();
                break;
        }
    }

    @Override
    public <V> void onResult(V result, int type) {
        super.onResult(result, type);
        // After the base class sees the result, type 0 goes to showHeader and type 1 to
        // showSummary; other types stop there.
        switch (type) {
            case 0:
                view.showHeader(result);
                break;
            case 1:
                view.showSummary(result);
                break;
        }
    }
}
