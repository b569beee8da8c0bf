/*
 * Shows a bottom-anchored action sheet for one entrust record, with actions to toggle the public
 * price-change record, change the price, cancel or recover the entrust, view its documents, or
 * close. onCreate binds the views, anchors the window, then sets each button's state from the
 * bean's status, check status and source, the broker's contact fields, and the callOnly and
 * checkSuccessAllowed flags. Every click reaches btnSubmit. It either sends a request through
 * EntustOperatePresenter with a URL from IUrlRes, opens another dialog or activity, or posts a
 * CallCancelEntrustEvent asking the user to phone. The presenter answers through the
 * EntrustOperateDialogImpl callbacks, which show a toast, close the dialogs and post result
 * events.
 */
package com.valtavan.androidclient.activities.entrust.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.entrust.impl.EntrustOperateDialogImpl;
import com.valtavan.androidclient.activities.entrust.presenter.EntustOperatePresenter;
import com.valtavan.androidclient.widgets.dialog.EntrustModifyPriceDialog;
import com.valtavan.androidclient.activities.entrust.view.activity.SeeEntrustDocumentActivity;
import com.valtavan.baselibrary.event.CallCancelEntrustEvent;
import com.valtavan.baselibrary.event.EntrustCancelBean;
import com.valtavan.baselibrary.event.EntrustMofityBean;
import com.valtavan.baselibrary.event.EntrustRecoverBean;
import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.entrust.DelegationStatusEnum;
import com.valtavan.baselibrary.model.entrust.EntrustBean;
import com.valtavan.androidclient.utils.EventBusUtil;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.user.map.R;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 委托详情 - 取消委托，修改价格
 */

public class EntrustBottomDialog extends Dialog implements EntrustOperateDialogImpl {

    /**
     * Used as the context for the child dialogs, the document intent and the toasts.
     */
    private final Activity activity;
    private final String cancelText = "取消";
    private EntrustBean entrustBean;
    /**
     * When empty, both the cancel button and the change-price button are disabled.
     */
    private String entrustUrlKey;
    /**
     * 经纪人信息
     */
    private BrokerBean broker;

    @BindString(R.string.entrust_detail_connect_you)
    String connectYouStr;
    /**
     * Starts as the bean's id and is replaced by the id that showPublicPrice returns. It is always
     * sent with the next show-price request.
     */
    private String changePriceId;
    /**
     * Passed as the flag parameter of the show-price URL.
     */
    private String fromSource;
    /**
     * Kept so the success callbacks can close the confirmation when it was opened.
     */
    private CustomerDialog confirmDialog;
    /**
     * Stays null until the end of onCreate, so clicks can only use it once the dialog has been
     * created.
     */
    private EntustOperatePresenter presenter;
    @BindView(R.id.tv_show_changeprice_menu)
    TextView tvShowChangepriceMenu;
    @BindView(R.id.divide_line_show_changeprice_menu)
    View divideLineShowChangepriceMenu;
    @BindView(R.id.tv_change_price)
    TextView tvChangePrice;
    @BindView(R.id.tv_cancel_enturst)
    TextView tvCancelEnturst;
    @BindView(R.id.tv_look_entust)
    TextView tvLookEntust;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * 是否只通过电话联系顾问
     */
    private boolean callOnly = false;
    /**
     * 审核后是否可以修改
     */
    private boolean checkSuccessAllowed = false;

    /**
     * With this constructor, callOnly and checkSuccessAllowed stay false.
     */
    public EntrustBottomDialog(Activity context, @NonNull EntrustBean entrustBean, String entrustUrlKey, String fromSource, BrokerBean broker) {
        super(context, R.style.CommonDialog);
        this.activity = context;
        this.entrustBean = entrustBean;
        this.entrustUrlKey = entrustUrlKey;
        this.fromSource = fromSource;
        this.broker = broker;
        this.changePriceId = entrustBean.getChangePriceId();
    }

    /**
     * @param callOnly          是否只通过电话联系顾问
     * @param checkSuccessAllowed 审核后是否可以操作 - 取消，修改
     */
    public EntrustBottomDialog(Activity context, @NonNull EntrustBean entrustBean, String entrustUrlKey, String fromSource, BrokerBean broker, boolean callOnly, boolean checkSuccessAllowed) {
        super(context, R.style.CommonDialog);
        this.activity = context;
        this.entrustBean = entrustBean;
        this.entrustUrlKey = entrustUrlKey;
        this.fromSource = fromSource;
        this.broker = broker;
        this.changePriceId = entrustBean.getChangePriceId();
        this.callOnly = callOnly;
        this.checkSuccessAllowed = checkSuccessAllowed;
    }

    /**
     * The rules run in order and the first match returns. IN_CHECK therefore enables the button
     * even for a SAAS listing with no broker contact or for an expired status. Example: a SAAS
     * listing with CHECK_SUCCESS, a broker with only a phone, and checkSuccessAllowed false passes
     * the SAAS rule because the phone is present, then is disabled by the check-success rule.
     */
    private void refreshChangePriceButton() {
        if (null == entrustBean) {
            return;
        }
        /**
         * *首选明确绝对允许修改价格的状态
         * 1.{@link DelegationStatusEnum#IN_CHECK}
         */

        if (DelegationStatusEnum.IN_CHECK == entrustBean.getCheckStatus()) {
            tvChangePrice.setEnabled(true);
            return;
        }

        /**
         * * 1. SAAS 委托的房源
         * 2. 有的SAAS的经纪人没有电话
         */
        if ("SAAS".equals(entrustBean.getEntrustSource())) {
            // A broker counts as unreachable only when its id, 400 number and phone are all empty.
            if (broker == null || (broker != null && TextUtils.isEmpty(broker.getId()) && TextUtils.isEmpty(broker.getCornet400()) && TextUtils.isEmpty(broker.getPhone()))) {
                tvChangePrice.setEnabled(false);
                return;
            }
        }
        /**
         * * 2. 审核后就不要再改, {@link DelegationStatusEnum#CHECK_SUCCESS} 不能改
         */
        if (!checkSuccessAllowed && DelegationStatusEnum.CHECK_SUCCESS == entrustBean.getCheckStatus()) {
            tvChangePrice.setEnabled(false);
            return;
        }
        /**
         * 过期、已成交的房源,修改价格按钮置灰
         */
        if (DelegationStatusEnum.EXPIRED == entrustBean.getStatus() || DelegationStatusEnum.TRANSACTED == entrustBean.getStatus() || DelegationStatusEnum.EXPIRED == entrustBean.getStatus()) {
            tvChangePrice.setEnabled(false);
            return;
        }
        /**
         * *无委托key，或不是只电话联系且审核状态为过期、已成交、审核失败时，不能修改价格
         */
        boolean isRequestChangePrice = TextUtils.isEmpty(entrustUrlKey) || (!callOnly && (DelegationStatusEnum.EXPIRED == entrustBean.getCheckStatus() || DelegationStatusEnum.TRANSACTED == entrustBean.getCheckStatus() || DelegationStatusEnum.CHECK_FAIL == entrustBean.getCheckStatus()));
        // The button is enabled only when a key exists and either callOnly is set or the check
        // status is not expired, transacted or failed. Example: key present, callOnly true,
        // CHECK_FAIL gives isRequestChangePrice false, so the button is enabled.
        tvChangePrice.setEnabled(!isRequestChangePrice);
    }

    /**
     * The single handler for all five bound views, chosen by view id. Only the document branch
     * checks entrustBean for null.
     */
    @OnClick({R.id.tv_show_changeprice_menu, R.id.tv_change_price, R.id.tv_cancel_enturst, R.id.tv_look_entust, R.id.tv_cancel})
    void btnSubmit(View view) {
        switch (view.getId()) {
            case R.id.tv_show_changeprice_menu:
                // Sends the current showPrice. showPublicPrice flips it only after the server
                // answers.
                presenter.requestShowPrice(buildEntrustUrlWithFlag(
                        showPrice,
                        entrustBean.getRoomId(),
                        fromSource,
                        entrustBean.getCity(),
                        changePriceId));
                break;
            case R.id.tv_look_entust:
                if (entrustBean != null) {
                    List<PicturesBean> documentPictureList = entrustBean.getDocumentPictureList();
                    Intent intent = new Intent(activity, SeeEntrustDocumentActivity.class);
                    // The cast works only when the runtime list class implements Serializable.
                    intent.putExtra("documents", (Serializable) documentPictureList);
                    activity.startActivity(intent);
                    dismiss();
                }
                break;
            case R.id.tv_change_price:
                // Only CHECK_SUCCESS can redirect to a phone call. For SAAS, a broker id posts the
                // event, and without one neither the event nor the price dialog appears. For other
                // sources, a missing broker id posts the event and a present one opens the price
                // dialog.
                if (DelegationStatusEnum.CHECK_SUCCESS == entrustBean.getCheckStatus()) {
                    if ("SAAS".equals(entrustBean.getEntrustSource())) {
                        if (broker != null && !TextUtils.isEmpty(broker.getId())) {
                            EventBus.getDefault().post(new CallCancelEntrustEvent("请拨打顾问电话修改价格"));
                        }
                    } else if (broker == null || TextUtils.isEmpty(broker.getId())) {
                        EventBus.getDefault().post(new CallCancelEntrustEvent("请拨打顾问电话修改价格"));
                    } else {
                        EntrustModifyPriceDialog priceDialog = new EntrustModifyPriceDialog(activity, entrustBean, entrustUrlKey);
                        priceDialog.show();
                    }
                } else {
                    EntrustModifyPriceDialog priceDialog = new EntrustModifyPriceDialog(activity, entrustBean, entrustUrlKey);
                    priceDialog.show();
                }

                // Runs on every path, so this sheet closes while the price dialog or the host's
                // handling of the event takes over.
                dismiss();
                break;
            case R.id.tv_cancel_enturst:
                // With callOnly set, the presenter is never called. The host receives the event
                // and prompts for a call.
                if (callOnly) {
                    Logger.d("btnSubmit:  拨打电话给顾问.");
                    EventBus.getDefault().post(new CallCancelEntrustEvent("请拨打顾问电话取消该房源委托"));
                } else {
                    // The confirmation is built on the activity, so it stays visible after the
                    // dismiss below.
                    showConfirmDialog();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                // cancel() runs any cancel listener and then dismisses.
                cancel();
                break;
        }
    }

    /**
     * Seeds showPrice from the bean even when the menu is hidden, so the label and later toggles
     * start from the server's value.
     */
    private void refreshChangePriceMenu() {
        showPrice = entrustBean.isShowPrice();
        if (entrustBean.isChangePriceMenu()) {
            tvShowChangepriceMenu.setVisibility(View.VISIBLE);
            divideLineShowChangepriceMenu.setVisibility(View.VISIBLE);
            updateChangePriceMenuText();
        } else {
            tvShowChangepriceMenu.setVisibility(View.GONE);
            divideLineShowChangepriceMenu.setVisibility(View.GONE);
        }
    }

    /**
     * Only ever sets VISIBLE. Otherwise the view keeps the visibility it already had.
     */
    private void refreshLookDocumentButton() {
        if (entrustBean.isHasDocument()) {
            tvLookEntust.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the decor padding and sets full width, wrapped height and bottom gravity, so the
     * sheet sits flush along the bottom edge.
     */
    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * Set only in refreshCancelButton after its early gates pass. It stays false when cancel was
     * disabled earlier.
     */
    private boolean showRecoverEntrust;

    /**
     * A confirmation appears when recovering or while IN_CHECK. Otherwise an event tells the user
     * to contact the broker. Example: not recovering with CHECK_SUCCESS allowed by
     * checkSuccessAllowed gives the event and no dialog.
     */
    private void showConfirmDialog() {
        String confirmButtonText = showRecoverEntrust ? "恢复委托" : "确认";
        if (showRecoverEntrust || DelegationStatusEnum.IN_CHECK == entrustBean.getCheckStatus()) {
            confirmDialog = new CustomerDialog.Builder(activity).setMessage(connectYouStr).setPositiveButton(confirmButtonText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (showRecoverEntrust) {
                                // The outcome arrives in onRecoverSuccess or onRecoverFailed.
                                presenter.recoverEntrust(buildRecoverUrl(entrustUrlKey, entrustBean.getEntrustSource()));
                            } else {
                                presenter.cancelEntrust(buildEntrustUrl(entrustBean.getBizType(), entrustUrlKey, entrustBean.getHouseId(), entrustBean.getEntrustSource()));
                            }
                        }
                    }
            ).setPositiveTextColor(activity.getResources().getColor(R.color.orange_ff9933))
                    .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Closes only the confirmation. This sheet was already dismissed after
                            // the click.
                            dialog.cancel();
                        }
                    }).create();
            confirmDialog.show();
        } else {
            EventBus.getDefault().post(new CallCancelEntrustEvent("您的房源已委托成功，请您联系经纪人取消在线委托。"));
        }
    }

    /**
     * Guards against a confirmation that was never built, such as when callOnly posted an event
     * instead.
     */
    private void dismissDialog(CustomerDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Gates run in order with early returns, and the text is set only after all of them pass.
     * Disabled early exits therefore keep the layout's text and leave showRecoverEntrust
     * unchanged.
     */
    private void refreshCancelButton() {

        if (TextUtils.isEmpty(entrustUrlKey)) {
            tvCancelEnturst.setEnabled(false);
            return;
        }
        if (null == entrustBean) {
            tvCancelEnturst.setEnabled(false);
            return;
        }
        /**
         * *1. 过期、已成交的房源,撤消委托按钮置灰
         */
        if (DelegationStatusEnum.EXPIRED == entrustBean.getStatus() || DelegationStatusEnum.TRANSACTED == entrustBean.getStatus() || DelegationStatusEnum.EXPIRED == entrustBean.getStatus()) {
            tvCancelEnturst.setEnabled(false);
            return;
        }
        /**
         * * 2.1 SAAS 委托的房源，不在审核中且经纪人没有联系方式时不能取消
         */
        if ("SAAS".equals(entrustBean.getEntrustSource()) && DelegationStatusEnum.IN_CHECK != entrustBean.getCheckStatus()) {
            // Unlike the change-price rule, IN_CHECK here only skips the broker-contact check. The
            // expired and transacted status gate above still applies.
            if (broker == null || (broker != null && TextUtils.isEmpty(broker.getId()) && TextUtils.isEmpty(broker.getCornet400()) && TextUtils.isEmpty(broker.getPhone()))) {
                tvCancelEnturst.setEnabled(false);
                return;
            }
        }
        /**
         * * 2.2 审核后就不要再改了 - 取消委托按钮置灰
         */
        if (!checkSuccessAllowed && DelegationStatusEnum.CHECK_SUCCESS == entrustBean.getCheckStatus()) {
            tvCancelEnturst.setEnabled(false);
            return;
        }
        // Read here and used later by showConfirmDialog to pick recover or cancel.
        showRecoverEntrust = this.entrustBean.isShowRecoverEntrust();
        /**
         * 只电话联系时始终可点击
         */
        if (callOnly) {
            tvCancelEnturst.setText("取消委托");
            tvCancelEnturst.setEnabled(true);
        } else {
            if (showRecoverEntrust) {
                String recoverEntrustTip = this.entrustBean.getRecoverEntrustTip();
                // The tip is passed through TextHelper.formatPlain before it is appended to the
                // label.
                recoverEntrustTip = TextHelper.formatPlain(recoverEntrustTip);
                tvCancelEnturst.setText("恢复委托" + recoverEntrustTip);
                // Recovery is clickable only when the bean allows it, even though the recover
                // label is shown.
                if (this.entrustBean.isClickRecoverEntrust()) {
                    tvCancelEnturst.setEnabled(true);
                } else {
                    tvCancelEnturst.setEnabled(false);
                }
            } else {
                tvCancelEnturst.setText("取消委托");
                /**
                 * *3. 审核状态为过期、已成交、审核失败时不启用取消委托
                 */
                if (DelegationStatusEnum.EXPIRED == entrustBean.getCheckStatus() || DelegationStatusEnum.TRANSACTED == entrustBean.getCheckStatus() || DelegationStatusEnum.CHECK_FAIL == entrustBean.getCheckStatus()) {
                    // Returns without calling setEnabled, so the button keeps whatever enabled
                    // state it already had.
                    return;
                }
                tvCancelEnturst.setEnabled(true);
            }
        }
    }

    /**
     * The current public-display flag. It is seeded in refreshChangePriceMenu and flipped on each
     * successful toggle.
     */
    private boolean showPrice;


    @Override
    public void showPublicPrice(String msg, String id) {
        // Flips the local flag instead of reading one from the reply. Example: true is sent,
        // success turns it false and the label switches to its other text.
        showPrice = !showPrice;
        changePriceId = id;
        updateChangePriceMenuText();
        NToast.showToast(activity, msg);
    }

    @Override
    public void onPriceChangeSuccess(String msg) {
        // Disables the button, closes the sheet and posts EntrustMofityBean(true) for listeners
        // elsewhere.
        tvChangePrice.setEnabled(false);
        NToast.showToast(activity, msg);
        dismiss();
        EventBus.getDefault().post(new EntrustMofityBean(true));
    }

    @Override
    public void onCancelSuccess(String result) {
        tvCancelEnturst.setEnabled(false);
        // Closes the confirmation first, then this sheet, then announces the cancellation with
        // EntrustCancelBean(true).
        dismissDialog(confirmDialog);
        NToast.showToast(activity, result);
        dismiss();
        EventBus.getDefault().post(new EntrustCancelBean(true));
    }

    /**
     * 更新改价菜单文案
     */
    private void updateChangePriceMenuText() {
        String text = showPrice ? "不对外展示改价记录" : "对外展示改价记录";
        tvShowChangepriceMenu.setText(text);
    }

    @Override
    public void showPublicPriceError(String msg) {
        // Uses the toast overload without the activity, unlike the other failure callbacks.
        NToast.showToast(msg);
    }

    @Override
    public void onPriceChangeFailed(String msg) {
        NToast.showToast(activity, msg);
    }

    @Override
    public void onCancelFailed(String msg) {
        NToast.showToast(activity, msg);
    }

    @Override
    public void onRecoverFailed(String msg) {
        NToast.showToast(activity, msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView. Android rejects window features requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_entrust_detail_modify);
        // Binding must follow setContentView and come before the refresh calls, which all touch
        // the bound views.
        ButterKnife.bind(this);
        setupWindow();
        refreshChangePriceButton();
        refreshCancelButton();
        refreshLookDocumentButton();
        refreshChangePriceMenu();
        // Created last. The refresh calls above don't use it.
        presenter = new EntustOperatePresenter(this);
    }

    /**
     * 恢复委托
     */
    @Override
    public void onRecoverSuccess(String msg) {
        // Posts through EventBusUtil.sendEvent, while the other success callbacks post to
        // EventBus.getDefault() directly.
        tvCancelEnturst.setEnabled(false);
        NToast.showToast(activity, msg);
        dismissDialog(confirmDialog);
        dismiss();
        EventBusUtil.sendEvent(new EntrustRecoverBean(true));
    }

    /**
     * Thin wrapper over IUrlRes for the recover request.
     */
    private String buildRecoverUrl(String key, String entrustSource) {
        return IUrlRes.getRecoverEntrustUrl(key, entrustSource);
    }

    private String buildEntrustUrl(String bizType, String key, String id, String entrustSource) {
        return IUrlRes.getCancelEntrustUrl(bizType, key, id, entrustSource);
    }

    /**
     * The id parameter receives the room id and the flag parameter receives fromSource.
     */
    private String buildEntrustUrlWithFlag(boolean showPrice, String id, String flag, String city, String changePriceId) {
        return IUrlRes.getShowChangePriceUrl(showPrice, id, flag, city, changePriceId);
    }
}
