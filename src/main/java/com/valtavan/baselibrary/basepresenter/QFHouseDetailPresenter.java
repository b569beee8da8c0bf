/*
 * Connects a QFHouseDetailView to two models, each built with this presenter as its callback:
 * every public load or collection method forwards to QFHouseDetailModel or CollectionDetailModel.
 * The models report back through onStart, onFinish, onErrorWithCode and onResponseWithCode, and
 * the int id sent with each request picks the view method that receives the outcome. Detail loads
 * all use TYPE_DETAIL, while the collection calls use TYPE_HOUSE, TYPE_GARDEN, TYPE_SCHOOL or
 * TYPE_COLLECTION. After onDestroy clears the view, results and errors that arrive later find it
 * null and are dropped.
 */
package com.valtavan.baselibrary.basepresenter;

import android.content.Context;

import com.valtavan.baselibrary.widget.QFHouseDetailView;

import java.util.Map;

public class QFHouseDetailPresenter extends BasePresenterImpl<QFHouseDetailView> {

    private QFHouseDetailModel houseModel;
    private CollectionDetailModel collectionModel;
    /**
     * Request ids the models echo back; both switches below route on them, so a new id needs a
     * case in each.
     */
    public static final int TYPE_HOUSE = 1;

    public static final int TYPE_GARDEN = 2;

    public static final int TYPE_SCHOOL = 3;

    public static final int TYPE_METRO = 4;

    public static final int TYPE_DETAIL = 6;

    public static final int TYPE_COLLECTION = 7;

    public QFHouseDetailPresenter(QFHouseDetailView view) {
        super(view);
        // Passing this as the callback makes both models report into the overrides below.
        houseModel = new QFHouseDetailModel(this);
        collectionModel = new CollectionDetailModel(this);

    }


    public void loadSecondhand(Context context, String cityCode, String type, Map<String, String> params) {
        houseModel.loadSecondhandDetail(context, cityCode, type, params);
    }

    public void loadNewHouse(String cityCode, String id) {
        houseModel.loadNewHouseDetail(cityCode, id);
    }

    public void loadMetro(String cityCode, String stationId) {
        houseModel.loadMetroDetail(cityCode, stationId);
    }


    /**
     * Sent with TYPE_SCHOOL, so a failure shows as a message and the result goes to
     * showItemAt(response, 3).
     */
    public void cancelCollection(String attentionUrl) {
        collectionModel.cancelCollection(attentionUrl, TYPE_SCHOOL);
    }

    /**
     * With TYPE_COLLECTION, errors are not shown and the result goes to showItem.
     */
    public void checkCollected(String detailUrl) {
        collectionModel.checkCollected(detailUrl, TYPE_COLLECTION);
    }

    /**
     * With TYPE_GARDEN, the result goes to showItemAt(response, 2) and an error to showMessage.
     */
    public void queryCollectionFlag(String detailUrl) {
        collectionModel.checkCollectedFlag(detailUrl, TYPE_GARDEN);
    }

    public void loadOffice(String cityCode, String type, Map<String, String> params) {
        houseModel.loadOfficeDetail(cityCode, type, params);
    }

    public void loadEvaluate(String evaluateUrl) {
        houseModel.loadEvaluateResult(evaluateUrl);
    }

    public void addCollection(String addCollectUrl) {
        // Sent with the TYPE_HOUSE id.
        collectionModel.addCollection(addCollectUrl, TYPE_HOUSE);
    }

    /**
     * permalink becomes the garden request URL and type is sent as the isOffice parameter.
     */
    public void loadGarden(String cityCode, String permalink, String type, int top) {
            houseModel.loadGardenDetail(cityCode, permalink, type, top);

    }

    /**
     * Called by the detail model's response handlers; the null check keeps a late response from
     * touching a destroyed view.
     */
    @Override
    public void onFinish() {
        if (view != null) {
            view.hideLoading();
        }
    }

    public void loadSchool(Context context, String cityCode, String schoolId, int top) {
        houseModel.loadSchoolDetail(context, cityCode, schoolId, top);
    }

    public void loadAbroad(String cityCode, String id, String type) {
        houseModel.loadAbroadDetail(cityCode, id, type);
    }

    public void loadDealHistory(String cityCode, String permalink) {
        houseModel.loadDealHistoryDetail(cityCode, permalink);
    }

    /**
     * Shows the loading view through the base method, which has no null check, so it needs a view
     * attached.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onErrorWithCode(String message, int id) {
        // Errors under TYPE_COLLECTION are dropped; unknown ids, such as 0, go to showError.
        switch (id) {
            // TYPE_METRO errors are shown here too, although its responses are ignored below.
            case TYPE_HOUSE:
            case TYPE_GARDEN:
            case TYPE_SCHOOL:
            case TYPE_METRO:
                if (view != null) {
                    view.showMessage(message);
                }
                break;
            case TYPE_DETAIL:
                if (view != null) {
                    view.showError(message);
                }
                break;
            case TYPE_COLLECTION:
                break;
            default:
                if (view != null) {
                    view.showError(message);
                }
                break;
        }
    }


    @Override
    public <T> void onResponseWithCode(T response, int id) {
        // Ids with no case, such as TYPE_METRO or 0, fall through and are ignored.
        switch (id) {
            // showItemAt also receives the id, so the view can tell add (1), flag (2) and cancel
            // (3) results apart.
            case TYPE_HOUSE:
            case TYPE_GARDEN:
            case TYPE_SCHOOL:
                if (view != null) {
                    view.showItemAt(response, id);
                }
                break;
            case TYPE_DETAIL:
                if (view != null) {
                    view.showData(response);
                }
                break;
            case TYPE_COLLECTION:
                if (view != null) {
                    view.showItem(response, id);
                }
                break;
        }
    }
}
