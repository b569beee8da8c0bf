/*
 * Connects a QFHouseDetailView to two models, one for house detail loads and one for collection
 * and viewing-appointment queries. Each load method only forwards to a model, and both models
 * report back through this presenter's callbacks. There the request id decides which view method
 * receives the result or the error.
 */
package com.valtavan.androidclient.presenter;

import android.content.Context;

import com.valtavan.baselibrary.basepresenter.BasePresenterImpl;
import com.valtavan.androidclient.activities.secondHandHouse.OkRequestCallback;
import com.valtavan.androidclient.pojo.secondHandHouse.CollectionDetailModel;
import com.valtavan.androidclient.pojo.secondHandHouse.QFHouseDetailModel;

import java.util.Map;

public class QFHouseDetailPresenter extends BasePresenterImpl<QFHouseDetailView> implements OkRequestCallback {
    /**
     * Request ids passed to the collection model and handed back as requestCode or whatWrong; they
     * must stay distinct, since both routing methods compare against them one by one.
     */
    public static final int TYPE_ADD_COLLECT = 1;
    public static final int TYPE_QUERY_COLLECT = 2;
    public static final int TYPE_DELETE_COLLECT = 3;
    public static final int TYPE_EVALUATE = 4;
    public static final int TYPE_COLLECT_RESULT = 6;
    public static final int TYPE_BESPEAK=7;
    private QFHouseDetailModel houseDetailModel;
    private CollectionDetailModel collectionModel;
    /**
     * Both models receive this presenter as their callback, so their results come back through
     * requestSuccess, onSuccess or requestError.
     */
    public QFHouseDetailPresenter(QFHouseDetailView iView) {
        super(iView);
        houseDetailModel = new QFHouseDetailModel(this);
        collectionModel = new CollectionDetailModel(this);
    }

    public void loadSecondHandHouseDetail(Context context,String houseId, String resblockId, Map<String, String> params) {
        houseDetailModel.requestSecondHandHouseDetail(context,houseId, resblockId, params);
    }

    public void loadNewHouseDetail(String houseId, String resblockId) {
        houseDetailModel.requestNewHouseDetail(houseId, resblockId);
    }

    /**
     * Called before a request starts; it forwards to the inherited onStart.
     */
    @Override
    public void beforeRequest() {
        onStart();
    }

    public void loadMetroDetail(String houseId, String resblockId) {
        houseDetailModel.requestMetroDetail(houseId, resblockId);
    }

    //查询是否预约看房
    public void queryBespeak(String houseId){
        // Uses TYPE_BESPEAK, so a success goes to onQueryResult and a failure is dropped without
        // any toast or error view.
        collectionModel.queryBespeak(houseId,TYPE_BESPEAK);
    }
    //查询房源是否被收藏
    public void queryCollect(String houseId) {
        collectionModel.queryCollect(houseId, TYPE_QUERY_COLLECT);
    }
    /**
     * Hides the view's loading indicator when a model reports that a request has finished.
     */
    @Override
    public void requestComplete() {
        view.hideLoading();
    }

    public void loadOfficeDetail(String houseId, String projId, Map<String, String> params) {
        houseDetailModel.requsetOfficeDetail(houseId,projId,params);
    }

    //添加收藏
    public void addCollect(String houseId) {
        collectionModel.addCollect(houseId, TYPE_ADD_COLLECT);
    }
    //删除收藏
    public void deleteCollect(String houseId){
        collectionModel.deleteCollect(houseId,TYPE_DELETE_COLLECT);
    }


    public void loadGardenDetail(String projId, String houseId, String areas, int businessType) {
        houseDetailModel.requestGardenDetail(projId,houseId,areas,businessType);
    }

    public void loadSchoolDetail(Context context,String projId, String priceSort, int needCount) {
        houseDetailModel.requestSchoolDetail(context,projId,priceSort,needCount);
    }

    public void loadAbroadDetail(String houseId,String type,String isRent){
        houseDetailModel.requestAbroadDetail(houseId,type,isRent);
    }
    public void loadDealDetail(String houseId, String businessType) {
        houseDetailModel.requestDealDetail(houseId,businessType);
    }

    public void loadEvaluateResultDetail(String reportId) {
        houseDetailModel.requestEvaluateResultDetail(reportId);
    }


    /**
     * Failures of add, query and delete collect and of evaluate show a toast; TYPE_COLLECT_RESULT
     * and any unlisted id, say 99, show the error view; TYPE_BESPEAK failures are ignored.
     */
    @Override
    public void requestError(String message, int whatWrong) {
        if(whatWrong==TYPE_ADD_COLLECT||whatWrong==TYPE_QUERY_COLLECT||
                whatWrong==TYPE_DELETE_COLLECT||whatWrong==TYPE_EVALUATE){
            view.showToast(message);
        }else if(whatWrong==TYPE_COLLECT_RESULT){
            view.showError(message);
        }else if(whatWrong!=TYPE_BESPEAK){
            view.showError(message);
        }

    }


    /**
     * Results of the detail and collection models come as requestSuccess.
     */
    @Override
    public <T> void onSuccess(T response, int id) {
        // Passes the id through unchanged as the request code, so both callback forms share one
        // routing.
        requestSuccess(response, id);
    }

    /**
     * Collect results go to onCollectResult with their code, so the view can tell add (1), query
     * (2) and delete (3) apart; an id that matches no branch, such as 5, is dropped silently.
     */
    @Override
    public <T> void requestSuccess(T data, int requestCode) {
        if(requestCode==TYPE_ADD_COLLECT||requestCode==TYPE_QUERY_COLLECT||requestCode==TYPE_DELETE_COLLECT){
            view.onCollectResult(data,requestCode);
        }else if(requestCode==TYPE_EVALUATE){
            // evaluate results need no view update
        }else if(requestCode==TYPE_COLLECT_RESULT){
            // The detail loads of QFHouseDetailModel all answer with this id.
            view.showData(data);
        }else if(requestCode==TYPE_BESPEAK){
            view.onQueryResult(data,requestCode);
        }
    }
}
