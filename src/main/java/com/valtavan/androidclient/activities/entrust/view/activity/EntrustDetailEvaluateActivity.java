/*
 * Collects a star rating and a written review for the house given by the intent's houseId and
 * submits them. onCreate reads houseId, roomCity and the cached user's phone, then wires the
 * character counter, rating listener and submit button. Submit requires a rating and at least 10
 * characters and asks for confirmation before calling submitEvaluate. That method sends the form
 * through Retrofit and RxJava; on success it finishes the screen and posts
 * EntrustDetailEvaluateEvent(true) on the default EventBus.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixverex.ratingbar.RatingBar;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.entrust.impl.EntrustDetailEvaluateService;
import com.valtavan.baselibrary.event.EntrustDetailEvaluateEvent;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.dialog.LoadDialog;
import com.valtavan.user.map.R;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 服务点评页面
 */
public class EntrustDetailEvaluateActivity extends MyBaseActivity {
    @BindView(R.id.common_toolbar)
    CommonToolBar commonToolbar;
    @BindView(com.android.qfangpalm.R.id.et_content)
    EditText etContent;
    @BindView(com.android.qfangpalm.R.id.ratingBar_evaluate)
    RatingBar ratingBarEvaluate;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Sent with the review; mobile stays null when no user is cached.
     */
    private String houseId;
    private String roomCity;
    private String mobile;

    @Override
    protected String getPageName() {
        return "委托详情页服务评价";
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setStatusBar(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.android.qfangpalm.R.layout.activity_entrust_detail_evaluate);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        houseId = intent.getStringExtra("houseId");
        roomCity = intent.getStringExtra("roomCity");
        UserInfo userInfo = CacheManager.getUserInfo();
        if (userInfo != null) {
            mobile = userInfo.getPhone();
        }

        commonToolbar.setOnBackClickListener(() -> EntrustDetailEvaluateActivity.this.finish());
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length over 150, e.g. 12 characters gives 12/150.
                tvCount.setText(editable.toString().length() + "/150");
                // Any non-empty text enables the button; the 10-character minimum is checked only
                // on submit.
                btnSubmit.setEnabled(!TextUtils.isEmpty(editable.toString()));
            }
        });


        // A star change reapplies the same text rule, so a rating alone never enables submit.
        ratingBarEvaluate.setOnStarChangeListener(i -> {
            String content = etContent.getText().toString();
            btnSubmit.setEnabled(!TextUtils.isEmpty(content));
        });

        btnSubmit.setOnClickListener(view -> {
            String content = etContent.getText().toString();
            int rate = ratingBarEvaluate.getStar();
            // 0 stars means none chosen. It is checked before length, so this message takes
            // priority.
            if (ratingBarEvaluate.getStar() == 0) {
                NToast.showToast(mContext, "请选择评分");
                return;
            }
            // Length counts chars, so ten Chinese characters pass.
            if (TextUtils.isEmpty(content) || content.length() < 10) {
                NToast.showToast(mContext, "请至少填写10个字的点评");
                return;
            }
            // Nothing is sent until the positive button is pressed; the negative button just
            // closes the dialog and keeps the typed text.
            CustomerDialog customerDialog = new CustomerDialog.Builder(this)
                    .setMessage("您的评价对经纪人很重要，也有助于提升我们的服务质量，确认提交吗？")
                    .setPositiveButton("提交评价", (dialogInterface, i) -> {
                        //提交服务点评
                        submitEvaluate(rate, content);
                        dialogInterface.dismiss();
                    })
                    .setNegativeButton("返回修改", (dialogInterface, i) -> dialogInterface.dismiss())
                    .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933)).create();
            customerDialog.show();

        });
    }

    /**
     * Sends the star count as serviceLevel together with content, houseId, roomCity and mobile,
     * encoded by UrlParamsUtils. The loading dialog stays up until a callback closes it.
     */
    private void submitEvaluate(int serviceLevel, String content) {
        LoadDialog.showLoading(mContext);
        HashMap<String, String> params = new HashMap<>();
        params.put("serviceLevel", String.valueOf(serviceLevel));
        params.put("content", content);
        params.put("houseId", houseId);
        params.put("roomCity", roomCity);
        params.put("mobile", mobile);
        // A new service proxy is created from the shared Retrofit instance on each submit.
        EntrustDetailEvaluateService service = RetrofitUtil.getInstance().getRetrofit().create(EntrustDetailEvaluateService.class);
        // The request runs on the IO scheduler and results are delivered on the main thread, where
        // views and toasts are touched.
        service.addEvaluation(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QFJSONResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult qfjsonResult) {
                        LoadDialog.dismissLoading(EntrustDetailEvaluateActivity.this.mContext);
                        if (qfjsonResult != null) {
                            if (qfjsonResult.isSucceed()) {
                                NToast.showToast(mContext, "评价提交成功");
                                // The screen finishes before the event is posted, so subscribers
                                // receive true after it closes.
                                EntrustDetailEvaluateActivity.this.finish();
                                EventBus.getDefault().post(new EntrustDetailEvaluateEvent(true));
                            } else {
                                NToast.showToast(mContext, qfjsonResult.getMessage());
                            }

                        } else {
                            // Reached when the stream emits a null result; a non-success result
                            // shows the server's message instead.
                            NToast.showToast(mContext, "评价提交失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only closes the dialog, leaving the form filled for another
                        // try.
                        LoadDialog.dismissLoading(EntrustDetailEvaluateActivity.this.mContext);
                    }

                    @Override
                    public void onComplete() {
                        LoadDialog.dismissLoading(EntrustDetailEvaluateActivity.this.mContext);
                    }
                });

    }
}
