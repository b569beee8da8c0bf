/*
 * Lists the cached user's apartment appointments page by page in a pull-to-refresh list, and opens
 * a listing's detail screen on tap. onActivityCreated runs setupSwipeRefresh, which finishes the
 * host activity when no user is cached, shows a bind-phone prompt when the user has no phone, and
 * otherwise calls fetchAppointments. That request is also reached through requestData from
 * refresh, load-more and a successful phone binding. It runs on the io scheduler, delivers on the
 * main thread bound to the activity's lifecycle, and in onNext copies currentPage and pageCount
 * from the response before handing the list to setData.
 */
package com.valtavan.androidclient.activities.appoint.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindString;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.apartment.QFApartmentDetailActivity;
import com.valtavan.androidclient.activities.appoint.adapter.AppoinApartmentAdapter;
import com.valtavan.androidclient.activities.appoint.impl.AppointService;
import com.valtavan.baselibrary.fragment.BasePtrPullToRefreshFragment;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.androidclient.pojo.appoint.AppointApartmentListBean;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppointApartmentFragment extends BasePtrPullToRefreshFragment implements AdapterView.OnItemClickListener {
    @BindString(R.string.text_reload)String reload;
    @BindString(R.string.text_parse_error)String parseError;
   /**
    * Request code given to the phone-binding screen; onActivityResult reacts to RESULT_OK without
    * comparing it against this value.
    */
   private final int bindPhoneRequestCode=18;

    /**
     * Filled from the cached user before the phone check, so a fetch that follows a successful
     * binding still sends the id.
     */
    private String userId;


    @Override
    protected View getHeaderView() {
       return listview;
    }

    @Override
    protected void onLoadMore() {
        Logger.d("onLoadMoreListView:   " + pageCount);
        // Loading more reuses the same request; which page is asked for depends on currentPage as
        // the base class and onNext leave it.
        requestData();
    }

    @Override
    protected void requestData() {
       fetchAppointments();
    }

    private void showBindPhonePrompt(String prompt){
        // The refresh indicator is stopped first because the prompt replaces the list content and
        // no request follows.
        super.stopRefreshing();
        valtavanFrameLayout.showSingleButton(prompt,  "去绑定手机",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ThirdLoginBindMobileActivity.class);
                // The "from" extra names MyAppointListOfSecondFragment, not this class.
                intent.putExtra("from", MyAppointListOfSecondFragment.class.getSimpleName());
                startActivityForResult(intent, bindPhoneRequestCode);
            }
        });
    }


    /**
     * Runs once from onActivityCreated: installs the adapter and item listener, then chooses
     * between closing, prompting or loading.
     */
    protected void setupSwipeRefresh() {
        listview.setBackground(new ColorDrawable(getResources().getColor(R.color.grey_f5f5f5)));
        adapter = new AppoinApartmentAdapter(activity);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        UserInfo userInfo = CacheManager.getUserInfo();
        if(userInfo!=null){
            userId = userInfo.getId();
           if( TextUtils.isEmpty(userInfo.getPhone())){
               showBindPhonePrompt("您的账号未绑定手机，请绑定手机后再来查看。");
               return;
           }
        }else {
            // Without a cached user the host activity is closed and no request is made.
            activity.finish();
            return;
        }

        // Reached only with a cached user whose phone is non-empty.
        fetchAppointments();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupSwipeRefresh();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("requsetCode " + requestCode + " resultCode " + resultCode);
        // Only RESULT_OK acts here; any other result leaves the bind prompt on screen.
        if (resultCode == Activity.RESULT_OK) {
            Logger.d("手机号码绑定成功....");
            // The cache is read again rather than trusting the result code, so a successful return
            // without a stored phone shows the prompt once more.
            UserInfo userInfo = CacheManager.getUserInfo();
            if(userInfo==null || TextUtils.isEmpty(userInfo.getPhone())){
                showBindPhonePrompt("您的账号未绑定手机，请绑定手机后再来查看。");
                return;
            }
            requestData();
        }
    }


    private void fetchAppointments() {
        Map<String, String> finalParams = new HashMap<String, String>();
        finalParams.put("userId", userId);
        // All parameters are strings, so currentPage is converted while pageSize is already a
        // String.
        finalParams.put("pageSize", pageSize);
        finalParams.put("currentPage", String.valueOf(currentPage));
        ((ObservableSubscribeProxy) RetrofitUtil.getInstance().getRetrofit()
                .create(AppointService.class)
                .getAppointApartmentList(UrlParamsUtils.buildUrlParams(finalParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(getActivity()))
        )

                .subscribe(new Observer<QFJSONResult<CommonResponseModel<AppointApartmentListBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("entrustdetail onSubscribe()");

                    }

                    @Override
                    public void onNext(QFJSONResult<CommonResponseModel<AppointApartmentListBean>> result) {
                        Logger.d("entrustdetail onComplete()");
                        // Stopped for every delivered result, successful or not, before the
                        // outcome is examined.
                        stopRefreshing();
                        if (result != null && result.isSucceed()) {

                            CommonResponseModel<AppointApartmentListBean> responseModel = result.getResult();

                            if (responseModel != null) {
                                // Page fields are overwritten with the server's values, so the
                                // next load-more request uses whatever currentPage the server
                                // reported.
                                currentPage = responseModel.getCurrentPage();
                                pageCount = responseModel.getPageCount();
                                Logger.d("onNext:   pageCount = [" + pageCount + "]");
                                List<AppointApartmentListBean> data = responseModel.getList();
                                // A null or empty list shows the empty message instead of calling
                                // setData, on whichever page was requested.
                                if (data != null && !data.isEmpty()) {
                                    setData(data);
                                } else {
                                    valtavanFrameLayout.showEmptyView("没有找到您的预约记录。");
                                }
                            } else {
                                // A successful result without a model gets the literal network
                                // message, while a failed or null result below shows the
                                // parseError resource string.
                                showErrorMessage("网络错误");
                            }
                        } else {
                            showErrorMessage(parseError);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any stream error shows the same literal network message as a missing
                        // result model.
                        showErrorMessage("网络错误");


                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger.d("onItemClick: position  =" + position);

        // The item is read through the AdapterView's adapter, so position is resolved against what
        // the list actually holds.
        Object obj = parent.getAdapter().getItem(position);

        if (obj != null) {

            AppointApartmentListBean item = (AppointApartmentListBean) obj;

            // Rows without a nested listing open nothing, matching the blank rows the adapter
            // draws for them.
            if(item.getMap()!=null){
                Intent intent = new Intent(activity, QFApartmentDetailActivity.class);
                // The detail screen receives the listing id under "loupanId" and its city under
                // the cache's CITY key.
                intent.putExtra("loupanId", item.getMap().getId());
                intent.putExtra(CacheManager.Keys.CITY, item.getMap().getRoomCity());
                startActivity(intent);
            }


        }
    }
}
