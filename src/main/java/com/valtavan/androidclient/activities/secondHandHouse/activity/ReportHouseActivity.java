/*
 * Lets the user report a listing. The user picks one of four reasons, types a description and
 * ticks the rules checkbox; the submit button stays disabled until all three are present. On tap,
 * the handler checks length, reason and agreement, then shows a captcha dialog. Only a successful
 * captcha result calls submitReport, which posts roomId, reason, description, ticket and randstr.
 * lastSelectPos and reportType are shared between the list click handler, updateSubmitButton, the
 * submit checks and the request.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.ReportSubmitAdapter;
import com.valtavan.androidclient.activities.secondHandHouse.impl.SecHouseDetailSevice;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.house.ReportReasonBean;
import com.valtavan.baselibrary.model.house.ReportTypeEnum;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.CusEditText;
import com.valtavan.baselibrary.widget.dialog.LoadDialog;
import com.valtavan.baselibrary.widget.recyclerview.SpaceItemDecoration;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：楼盘举报类
 */
public class ReportHouseActivity extends MyBaseActivity implements CusEditText.CustomTextWatcher, CheckBox.OnCheckedChangeListener {

    @BindView(R.id.commonToolBar2)
    CommonToolBar commonToolBar2;
    @BindView(com.valtavan.user.map.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.editText_)
    CusEditText editText;
    @BindView(R.id.cbx_report_agree)
    CheckBox cbxReportAgree;
    @BindView(R.id.btn_submit_report)
    Button btnSubmitReport;

    /**
     * Position of the selected reason, or -1 when none is selected. It is kept in step with
     * reportType.
     */
    private int lastSelectPos = -1;
    /**
     * Enum index of the chosen reason as a string, or null once the user deselects it.
     */
    private String reportType;
    /**
     * Captured from the edit text only when submit is tapped.
     */
    private String reportDesc;
    /**
     * Taken from the intent and sent as roomId.
     */
    private String loupanId;
    /**
     * Rules page address from the intent, opened by tv_report_regular.
     */
    private String url;

    @Override
    protected void setupWindow() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    /**
     * Four reasons in a fixed order, all unselected. List positions 0 to 3 therefore map to these
     * enum values in order.
     */
    @NonNull
    private ArrayList<ReportReasonBean> buildReportReasons() {
        ReportTypeEnum[] reportTypeEnum = {
                ReportTypeEnum.NOT_EXISTS, ReportTypeEnum.OUT_SALE_OR_NOT_ON_SALE,
                ReportTypeEnum.PRICE_UNTRUTH, ReportTypeEnum.IMAGE_UNTRUTH
        };

        ArrayList<ReportReasonBean> beanList = new ArrayList<>();
        for (int i = 0; i < reportTypeEnum.length; i++) {
            ReportReasonBean reportReasonBean = new ReportReasonBean();
            reportReasonBean.setSelected(false);
            reportReasonBean.setReportTypeEnum(reportTypeEnum[i]);
            beanList.add(reportReasonBean);
        }
        return beanList;
    }

    /**
     * Enabled only when the box is ticked, a reason is chosen and the text is non-empty. The
     * length rule of more than 15 characters is enforced only in submitOnclick, so a shorter text
     * can enable the button and then get a toast on tap.
     */
    private void updateSubmitButton() {
        boolean isEnable = false;
        if (cbxReportAgree.isChecked() && !TextUtils.isEmpty(reportType)) {
            String text = editText.getText().toString();
            if (!TextUtils.isEmpty(text) && text.length() > 0) {
                isEnable = true;
            }
        }
        btnSubmitReport.setEnabled(isEnable);
    }

    /**
     * Re-checks the button state after every text edit.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        updateSubmitButton();
    }


    /**
     * Re-checks the button state whenever the agreement box changes.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        updateSubmitButton();
    }


    @Override
    protected String getAnalyticsPageName() {
        return "举报虚假房源";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_report);

        // Binding must come before any use of the annotated view fields below.
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("url");
        loupanId = getIntent().getStringExtra("loupanId");
        editText.setCustomTextWatcher(this);
        cbxReportAgree.setOnCheckedChangeListener(this);

        commonToolBar2.setOnBackClickListener(() -> finish());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(ConvertUtils.a(12.0F), LinearLayoutManager.VERTICAL));

        ReportSubmitAdapter adapter = new ReportSubmitAdapter(buildReportReasons());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Sets the row's flag, refreshes only that row and returns its enum index as a string.
            private String selectItem(BaseQuickAdapter adapter, boolean isSelect, int position) {
                ReportReasonBean bean = (ReportReasonBean) adapter.getItem(position);
                bean.setSelected(isSelect);
                adapter.notifyItemChanged(position);
                return String.valueOf(bean.getReportTypeEnum().getIndex());
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps at most one reason selected. For example, tapping row 2 and then row 0
                // deselects 2, selects 0 and sets reportType to row 0's index. Tapping row 0 again
                // toggles it off, resetting lastSelectPos to -1 and reportType to null.
                if (lastSelectPos == -1) { // 第一次 选择
                    reportType = selectItem(adapter, true, position);
                    lastSelectPos = position;

                } else if (lastSelectPos != position) { // 取消上一次 选择的 选项
                    selectItem(adapter, false, lastSelectPos);
                    // 处理 下一次 选择的 选项

                    lastSelectPos = position;
                    reportType = selectItem(adapter, true, lastSelectPos);

                } else { // 再次点击 用户选择的 选项 （切换选择状态）
                    ReportReasonBean bean = (ReportReasonBean) adapter.getItem(position);
                    bean.setSelected(!bean.isSelected()); // 状态取反
                    adapter.notifyItemChanged(position);

                    if (bean.isSelected()) {
                        lastSelectPos = position;
                        reportType = String.valueOf(bean.getReportTypeEnum().getIndex());

                    } else {
                        lastSelectPos = -1; // mark to reset
                        reportType = null;
                    }
                }
                // Runs after every tap because the choice of reason is one of the enabling
                // conditions.
                updateSubmitButton();
                Logger.d("onItemClick:    + lastSelectPos + " + lastSelectPos + " reportType =" + reportType);
            }
        });
    }

    /**
     * Shared handler for the submit button and the rules link, told apart by view id.
     */
    @OnClick({R.id.btn_submit_report, R.id.tv_report_regular})
    void submitOnclick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_report:
                reportDesc = editText.getText().toString();
                // The description must be longer than 15 characters: 15 is rejected and 16 passes.
                if (TextUtils.isEmpty(reportDesc) || reportDesc.length() <= 15) {
                    ToastUtils.c("描述信息需大于15个字");
                    return;
                }
                // The checks run in order (description, reason, agreement), and only the first
                // failure shows its toast.
                if (lastSelectPos == -1) {
                    ToastUtils.c("请选择举报原因。");
                    return;
                }
                if (!cbxReportAgree.isChecked()) {
                    ToastUtils.c("请阅读并同意《示例平台房源举报规则》。");
                    return;
                }

                // submitReport runs only when the captcha result has ret 0. A null result returns
                // early, and a missing JSON key is caught and printed.
                TCaptchaDialog tCaptchaDialog = new TCaptchaDialog(activity, "YOUR_CAPTCHA_APP_ID", new TCaptchaVerifyListener() {
                    @Override
                    public void onVerifyCallback(JSONObject result) {
                        try {
                            Logger.d(result != null ? result.toString() : "json是空...");
                            if (result == null) {
                                return;
                            }
                            int ret = result.getInt("ret");
                            if (ret == 0) {
                                // ret 为 0 表示验证成功
                                AnalyticsUtil.sendEnumEvent(activity, AnalyticEventEnum.QQVERIFYDIALOG_SUCCESS);
                                // The ticket and randstr from the captcha result are forwarded to
                                // the report request.
                                String ticket = result.getString("ticket");
                                result.getString("appid");
                                String randStr = result.getString("randstr");
                                submitReport(ticket, randStr);
                            } else if (ret == -1001) {
                                String errorMsg = result.getString("info");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, null);
                tCaptchaDialog.show();
                // The analytics event is sent once the dialog is shown, independent of the captcha
                // outcome.
                AnalyticsUtil.sendEnumEvent(activity, AnalyticEventEnum.QQVERIFYDIALOG);

                break;

            // Opens the rules page with the url from the intent, which is null if the extra was
            // absent.
            case R.id.tv_report_regular:
                Intent intent = new Intent(this, QFWebViewActivity.class);
                intent.putExtra("title", "房源举报规则");
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a loading dialog, then sends the report on an IO thread and handles the result on the
     * main thread. The fields must already hold the values from the submit checks.
     */
    private void submitReport(String ticket, String randStr) {
        LoadDialog.showLoading(activity, "正在提交...");
        HashMap<String, String> params = new HashMap<>();

        params.put("roomId", loupanId);
        params.put("reportType", reportType);
        params.put("reportDesc", reportDesc);
        params.put("ticket", ticket);
        params.put("randstr", randStr);

        RetrofitUtil.getInstance().getRetrofit().create(SecHouseDetailSevice.class)
                .reportHouse(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QFJSONResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QFJSONResult<Object> result) {
                        // The loading dialog is dismissed in both onNext and onError, so it closes
                        // on every outcome. Success sets RESULT_OK and finishes; a failure toasts
                        // the server message and keeps the screen open.
                        LoadDialog.dismissLoading(activity);
                        if (result != null) {
                            if (result.isSucceed()) {
                                ToastUtils.c(result.getMessage());
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtils.c(result.getMessage());
                            }
                        } else {
                            ToastUtils.c("数据解析错误.");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only dismisses the dialog and logs, so the user sees no
                        // message.
                        LoadDialog.dismissLoading(activity);
                        Logger.d("onError:   e = [" + e + "]");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("onComplete:   ");
                    }
                });
    }

}
