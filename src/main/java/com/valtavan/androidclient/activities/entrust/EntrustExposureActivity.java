/*
 * Shows how many days an entrusted listing has been exposed, and lets the user claim today's
 * exposure after a picture-code check. onCreate reads the EntrustBean extra, registers the
 * activity as the LoginPresenter's listener and loads the day count. A tap on the claim button
 * shows a loading dialog and asks the presenter for a picture code. The success callback stores
 * codeType and opens a PictureCodeDialog, whose onNextdo callback submits the claim with that
 * stored type. After a successful claim the day count is reloaded, and that reload decides whether
 * the claim button is enabled.
 */
package com.valtavan.androidclient.activities.entrust;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.binaryfork.spanny.Spanny;
import com.blankj.utilcode.utils.ConvertUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.mine.login.presenter.LoginPresenter;
import com.valtavan.androidclient.activities.mine.login.presenter.OnLoginListener;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.http.ErrorCodeEnum;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.baselibrary.model.entrust.EntrustBean;
import com.valtavan.androidclient.pojo.entrust.ExposureDaysBean;
import com.valtavan.baselibrary.model.mine.login.GetPictureCodeResponse;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.widgets.dialog.ExposureSucessDialog;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.androidclient.widgets.dialog.PictureCodeDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class EntrustExposureActivity extends MyBaseActivity implements OnLoginListener, PictureCodeDialog.OnNextDoLinstener {

    /**
     * Copied from the EntrustBean in onCreate; both submitExposure and the reload after a claim
     * use it.
     */
    private String roomId = null;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindColor(R.color.brown_7b502a)
    int brown;
    @BindView(R.id.tv_exposure_date)
    TextView tvExposureDate;
    @BindView(R.id.tv_exposure_records)
    TextView tvExposureRecords;
    @BindView(R.id.iv_rob_exposure)
    ImageView ivRobExposure;
    @BindView(R.id.gif_imageview)
    GifImageView gifImageView;
    /**
     * Set only in onCreate, from the bean, and passed by onNextdo to submitExposure; the day-count
     * loads read getBizType from the bean again instead.
     */
    private String bizType;
    private EntrustBean entrustBean;
    /**
     * Created only when the bean is present, since otherwise the activity finishes;
     * requestPictureCode depends on it.
     */
    private LoginPresenter loginPresenter;
    /**
     * Written by onGetPictureCodeSuccess and read later by onNextdo, so a claim carries the type
     * of the most recently received picture code.
     */
    private String codeType;
    /**
     * Holds the most recently shown picture-code dialog; both network handlers close it through
     * dismissPictureDialog when a reply or error arrives.
     */
    private PictureCodeDialog pictureCodeDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super
                .onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrust_exposure);
        ButterKnife.bind(this);

        // The cast requires the layout's view to hold a GifDrawable once setContentView has
        // inflated it; any other drawable fails here with ClassCastException.
        GifDrawable gifFromAssets = (GifDrawable) gifImageView.getDrawable();
        gifFromAssets.start();
        gifFromAssets.setLoopCount(65535);
        entrustBean = (EntrustBean) getIntent().getSerializableExtra("entrust_bean");
        // Without the bean there is no room id or business type to query, so the activity shows a
        // toast and finishes instead of loading.
        if (entrustBean != null) {
            roomId = entrustBean.getRoomId();
            bizType = entrustBean.getBizType();
            loginPresenter = new LoginPresenter();
            loginPresenter.setLoginListener(this);
            // This first load decides whether the claim button starts enabled.
            loadExposureDays(roomId, entrustBean.getBizType());
        } else {
            NToast.show("委托数据返回 entrustBean返回null");
            finish();
        }
    }

    /**
     * The binding class routes clicks on all three views to this one handler, and the switch picks
     * the action by view id.
     */
    @OnClick({R.id.iv_close, R.id.tv_exposure_records, R.id.iv_rob_exposure})
    void submitOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_exposure_records:

                // The records screen reads the same extra key, entrust_bean, to know which listing
                // to page through.
                if (entrustBean != null) {
                    Intent intent = new Intent(this, EntrustExposureRecordsActivity.class);
                    intent.putExtra("entrust_bean", entrustBean);
                    startActivity(intent);
                }

                break;
            case R.id.iv_rob_exposure:
                // A claim starts with a picture code rather than a direct submit; submitExposure
                // runs only after the user answers the code dialog through onNextdo.
                requestPictureCode();
                break;
        }
    }

    /**
     * Sends the claim as a GET whose URL carries the room, the picture-code key, the user's
     * answer, the code type and the business type. The callback parses the body into
     * ReturnResult<Boolean> in parseNetworkResponse, and onResponse casts that object back.
     */
    private void submitExposure(final String roomId, String bizType, String codeKey, String checkCode, String codeType) {
        String url = IUrlRes.getRobExposureUrl(roomId, codeKey, checkCode, codeType, bizType);
        Logger.d("requestDetail  " + url);
        OkHttpUtils.get()
                .url(url)
                .build().execute(new Callback() {


            @Override
            public void onResponse(Object response, int id) {
                ReturnResult<Boolean> result = (ReturnResult<Boolean>) response;
                handleResult(result, id);
            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                return parseBody(response, id);
            }

            public ReturnResult<Boolean> parseBody(Response response, int id) throws Exception {
                String json = response.body()
                        .string();

                // Gson returns null for an empty body, and handleResult turns a null result into
                // the parse-error toast.
                ReturnResult<Boolean> result = new Gson().fromJson(json,
                        new TypeToken<ReturnResult<Boolean>>() {
                        }
                                .getType());

                return result;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();

                // The code dialog is closed on error as well, so the user has to tap the claim
                // button again to get a fresh code.
                dismissPictureDialog();
                NToast.show(context, "请求错误");
            }

            public void handleResult(ReturnResult<Boolean> result, int id) {
                // The code dialog is closed first, before the success dialog or any toast appears.
                dismissPictureDialog();
                if (result != null) {
                    if (result.isSucceed()) {
                        // A succeeded response with a null result is treated like a false result.
                        if (Boolean.TRUE.equals(result.getResult())) {
                            showSuccessDialog();

                            // The reload refreshes the count text and, through loadExposureDays,
                            // the claim button's enabled state.
                            loadExposureDays(roomId, entrustBean.getBizType());
                        } else {
                            NToast.show(context, "数据解析错误");
                        }
                    } else {
                        NToast.show(context, result.getStateMsg());
                        String status = result.getStatus();
                        // When the status is E0404, a new picture code is requested straight away,
                        // so another code dialog appears without a further tap.
                        if (ErrorCodeEnum.E0404.name().equals(status)) {
                            requestPictureCode();
                        }
                    }
                } else {
                    NToast.show(context, "数据解析错误");
                }
            }

        });

    }

    /**
     * Fetches the exposure summary for a room and renders it; its handler is the only place in the
     * class that enables the claim button.
     */
    private void loadExposureDays(final String roomId, String bizType) {
        String url = IUrlRes.getExposureDaysUrl(roomId, bizType);
        Logger.d("requestDetail  " + url);
        OkHttpUtils.get().url(url)
                .build().execute(new Callback() {

            @Override
            public void onResponse(Object response, int id) {
                ReturnResult<ExposureDaysBean> result = (ReturnResult<ExposureDaysBean>) response;
                handleResult(result, id);
            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                return parseBody(response, id);
            }

            public ReturnResult<ExposureDaysBean> parseBody(Response response, int id) throws Exception {
                String json = response.body()
                        .string();

                ReturnResult<ExposureDaysBean> result = new Gson().fromJson(json,
                        new TypeToken<ReturnResult<ExposureDaysBean>>() {
                        }
                                .getType());

                return result;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                NToast.show(context, "请求错误");
                dismissPictureDialog();


            }

            public void handleResult(ReturnResult<ExposureDaysBean> result, int id) {
                // It also closes any picture-code dialog, because this handler runs after a
                // successful claim too.
                dismissPictureDialog();
                // The button is disabled first and enabled again only on the single path below,
                // where the reply parsed, succeeded and has obtainToday false; every error path
                // leaves it disabled.
                ivRobExposure.setEnabled(false);
                if (result != null) {
                    if (result.isSucceed()) {
                        ExposureDaysBean resultResult = result.getResult();
                        if (resultResult != null) {
                            int exposureDays = resultResult.getExposureDays();
                            boolean continuous = resultResult.isContinuous();
                            // Once today's exposure is claimed, the animation is replaced by a
                            // static finished image and the button stays disabled.
                            if (resultResult.isObtainToday()) {
                                gifImageView.setImageResource(R.mipmap.entrust_add_exposure_finished);

                                updateExposureText(continuous, exposureDays, "您的房源已经连续曝光", "天,太棒了!", "您的房源已曝光", "天,加油!");

                            } else {
                                ivRobExposure.setEnabled(true);
                                updateExposureText(continuous, exposureDays, "您的房源已经连续曝光", "天,太棒了!", "您的房源已曝光", "天,加油!");
                            }

                        } else {
                            NToast.show(context, "数据解析错误");
                        }

                    } else {
                        NToast.show(context, "数据解析错误");
                    }
                } else {
                    NToast.show(context, "数据解析错误");
                }
            }
        });

    }


    /**
     * streakPrefix and streakSuffix surround the count for a streak; prefix and suffix otherwise. The
     * records link is hidden only when the count is 0 without a streak.
     */
    private void updateExposureText(boolean continuous, int exposureDays, String streakPrefix, String streakSuffix, String prefix, String suffix) {
        if (continuous) {
            // With a streak the link is shown even when the count is 0.
            tvExposureRecords.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = buildExposureText(exposureDays, streakPrefix, streakSuffix);

            tvExposureDate.setText(builder);

        } else {
            // Example: with continuous false, exposureDays 0 gives the fixed not-yet-exposed
            // sentence and hides the link, while exposureDays 3 gives the prefix, a styled 3 and
            // the suffix, with the link shown.
            if (exposureDays == 0) {
                tvExposureDate.setText("您的房源还没有曝光过。");
                tvExposureRecords.setVisibility(View.GONE);
            } else {
                SpannableStringBuilder builders = buildExposureText(exposureDays, prefix, suffix);

                tvExposureDate.setText(builders);
                tvExposureRecords.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Joins prefix, count and suffix into one styled string. The prefix and suffix are normal and
     * brown; the count is bold italic at 20dp converted to pixels and has no colour span. For a
     * count of 5, the count text is the string "5" taken from String.valueOf.
     */
    private SpannableStringBuilder buildExposureText(int exposureDays, String prefix, String suffix) {
        SpannableStringBuilder builder = new Spanny(prefix, new StyleSpan(Typeface.NORMAL),
                new ForegroundColorSpan(brown))
                .append(String.valueOf(exposureDays), new StyleSpan(Typeface.BOLD_ITALIC), new AbsoluteSizeSpan(ConvertUtils.dp2px(20.0f)))
                .append(suffix, new StyleSpan(Typeface.NORMAL),
                        new ForegroundColorSpan(brown));
        return builder;
    }

    @Override
    protected String getTitleText() {
        return "抢曝光";
    }

    /**
     * This screen does not use the login-related callbacks of OnLoginListener; they only log.
     */
    @Override
    public void onGetSMSVerifyCode(boolean success, String mobile, String msg) {
        Logger.d("onGetSMSVerifyCode");
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {

        Logger.d("onLoginSuccess");
    }

    @Override
    public void onLoginError(String status, String msg) {

        Logger.d("onLoginError");
    }

    @Override
    public void onGetPictureCodeSuccess(GetPictureCodeResponse response, String codeKey, int codeLevel) {
        Logger.d("onGetPictureCodeSuccess");
        LoadDialog.dismiss(context);
        if (response != null) {
            codeType = response.getCodeType();
            if ("LIST".equals(codeType)) {
                // The reply can arrive after the user has left, so no dialog is shown on a
                // finishing activity.
                if (!isFinishing()) {
                    // The activity is passed as the OnNextDoLinstener, so the user's answer comes
                    // back through onNextdo.
                    pictureCodeDialog = new PictureCodeDialog(this, response.getList(), codeKey, EntrustExposureActivity.this);
                    pictureCodeDialog.show();
                }

            }
        }
    }

    @Override
    public void onGetPictureCodeError() {
        LoadDialog.dismiss(context);
        Logger
                .d("onGetPictureCodeError");
    }

    @Override
    public void onNextdo(final String codeKey, String checkCode) {
        // Uses the codeType stored by the last onGetPictureCodeSuccess, plus the roomId and
        // bizType captured in onCreate.
        submitExposure(roomId, bizType, codeKey, checkCode, codeType);
        Logger.d("codeKey =" + codeKey + " checkCode=" + checkCode);
    }

    /**
     * Each request uses a fresh random UUID; either presenter callback closes the loading dialog
     * shown here.
     */
    private void requestPictureCode() {
        LoadDialog.show(context);

        loginPresenter.getPictureCode(UUID.randomUUID().toString());
    }

    private void dismissPictureDialog() {
        // Both checks keep a late reply from dismissing a dialog that is already closed or that
        // sits on a finishing activity.
        if (pictureCodeDialog != null && pictureCodeDialog.isShowing()) {
            if (!isFinishing()) {
                pictureCodeDialog.dismiss();
            }
        }
    }

    private void showSuccessDialog() {
        // The success dialog is built from the bean, so nothing is shown without it.
        if (entrustBean != null) {
            ExposureSucessDialog exposureSucessDialog = new ExposureSucessDialog(this, entrustBean);
            if (!isFinishing()) {
                exposureSucessDialog.show();
            }
        }

    }
}
