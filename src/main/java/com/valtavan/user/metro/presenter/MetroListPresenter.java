/*
 * Connects a MetroView to the metro network calls. It creates a MetroHomePagePresenter with itself
 * as the callback, starts the home-page or list request on demand, and routes the tagged results
 * back to the view by request id.
 */
package com.valtavan.user.metro.presenter;

import com.valtavan.baselibrary.basepresenter.BasePresenterImpl;
import com.valtavan.user.metro.view.MetroView;

public class MetroListPresenter extends BasePresenterImpl<MetroView> {
    private final MetroHomePagePresenter homePagePresenter;


    public MetroListPresenter(MetroView view) {
        super(view);
        //首页
        homePagePresenter = new MetroHomePagePresenter(this);

    }

    @Override
    public <V> void onResponseWithCode(V response, int id) {
        super.onResponseWithCode(response, id);
        switch (id) {
            case MetroHomePagePresenter.HOME_ID:

                view.showError(response);
                break;
            case MetroHomePagePresenter.LIST_ID:

                view.showData(response);
                break;

            default:
                break;
        }
    }


    /**
     * 加载首页
     *
     * @param url
     */
    public void loadHomePage(String url) {
        homePagePresenter.requestHomePage(url);
    }

    /**
     * 加载地铁列表
     *
     * @param url
     */
    public void loadMetroList(String url) {
        homePagePresenter.requestMetroList(url);
    }

    @Override
    public void onError(String id) {
        view.hideLoading();
        if (id != null) {
            // From MetroHomePagePresenter the id is String.valueOf of HOME_ID or LIST_ID, so
            // parseInt succeeds. Both ids show the network error, and any other value only hides
            // loading.
            int type = Integer.parseInt(id);
            switch (type) {
                case MetroHomePagePresenter.HOME_ID:
                    view.showNetworkError();
                    break;
                case MetroHomePagePresenter.LIST_ID:

                    view.showNetworkError();
                    break;

                default:
                    break;
            }
        }
    }

}
