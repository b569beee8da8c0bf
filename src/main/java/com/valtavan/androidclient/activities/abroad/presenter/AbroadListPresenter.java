/*
 * Gets overseas listings data for an AbroadView. The presenter builds one AbroadHomePageModel that
 * is handed the presenter itself, and its two load methods only pass their arguments on to that
 * model. Results come back through onResult, which picks the view method by request code. Errors
 * come back through requestError, which hides the loading state first.
 */
package com.valtavan.androidclient.activities.abroad.presenter;

import com.valtavan.androidclient.activities.abroad.view.AbroadView;
import com.valtavan.baselibrary.basepresenter.BasePresenterImpl;
import com.valtavan.androidclient.pojo.abroad.AbroadHomePageModel;

/**
 * Function: 海外房源协调类
 */

public class AbroadListPresenter extends BasePresenterImpl<AbroadView> {

    /**
     * Built once in the constructor and never replaced, so every request from this presenter goes
     * through the same model.
     */
    private final AbroadHomePageModel homePageModel;

    public AbroadListPresenter(AbroadView view) {
        super(view);
        // The model is handed this presenter, so it is created only after super(view) has set up
        // the base state.
        this.homePageModel = new AbroadHomePageModel(this);
    }

    public void loadHomePage(String localCity) {
        homePageModel.requestAbroadHomePage(localCity);
    }

    /**
     * Every paging and filter argument is a String and is passed on in the same order. Swapping
     * two arguments here would go unnoticed by the compiler.
     */
    public void loadAbroadList(String currentPage, String pageSize, String orderBy, String countryCode, String keywords, String saleMode, String monthlyRent, String propertyAge, String coveredArea, String productType) {
        homePageModel.requestAbroadList(currentPage, pageSize, orderBy, countryCode, keywords, saleMode, monthlyRent, propertyAge, coveredArea,productType);
    }

    @Override
    public <V> void onResult(V obj, int requestCode) {
        super.onResult(obj, requestCode);
        // Code 1 goes to showList and code 0 goes to showHomePage. Any other code only gets the
        // base handling.
        switch (requestCode) {
            case 1:
                view.showList(obj);
                break;
            case 0:
                view.showHomePage(obj);
                break;
        }
    }

    @Override
    public void requestError(String errorCode) {
        view.hideLoading();
        if (errorCode != null) {
            // A null code skips the switch. A non-numeric code makes Integer.parseInt throw
            // NumberFormatException. Codes other than 0 and 1 leave only the loading state hidden.
            switch (Integer.parseInt(errorCode)) {
                case 0:
                    view.showEmptyState();
                    break;
                case 1:
                    view.showEmptyState();
                    break;
            }
        }
    }
}
