/*
 * Connects an AbroadView to AbroadHomePageModel. The presenter passes itself to the model as its
 * callback, forwards load requests unchanged, and routes results by request id: data goes to the
 * view on success, and loading indicators are hidden on failure.
 */
package com.valtavan.user.abroad.presenter;

import com.valtavan.baselibrary.basepresenter.BasePresenterImpl;
import com.valtavan.user.abroad.widget.AbroadView;

public class AbroadListPresenter extends BasePresenterImpl<AbroadView> {
    private final AbroadHomePageModel model;

    public AbroadListPresenter(AbroadView view) {
        super(view);
        model = new AbroadHomePageModel(this);
    }

    public void loadAbroadList(String countryShortName, String cityShortName, String countryNameZh, String bizType, String price, String room, String areaId, String areaName, String page, String pagesize) {
        model.requestAbroadList(countryShortName, cityShortName, countryNameZh, bizType, price, room, areaId, areaName, page, pagesize);
    }

    @Override
    public <V> void onResponseWithCode(V response, int requestId) {
        // The superclass handles the response first. After that, only abroadListRequestId results
        // reach view.showData, and any other id is ignored.
        super.onResponseWithCode(response, requestId);
        switch (requestId) {
            case AbroadHomePageModel.abroadListRequestId:
                view.showData(response);
                break;
        }

    }

    @Override
    public void onError(String tag) {
        // hideLoading runs for every error, even a null tag. hideLoading2 runs only when the tag
        // parses to the list request id.
        view.hideLoading();
        if (tag != null) {
            // The tag is expected to be the request id as a decimal string. A non-numeric tag
            // makes parseInt throw a NumberFormatException.
            int requestId = Integer.parseInt(tag);
            switch (requestId) {
                case AbroadHomePageModel.abroadListRequestId:
                    view.hideLoading2();
                    break;
            }
        }
    }
}
