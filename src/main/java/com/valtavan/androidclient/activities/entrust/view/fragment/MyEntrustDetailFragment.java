/*
 * Shows the detail of one entrust from the signed-in user and offers the actions its status
 * allows. Each resume clears the temporary data source and calls loadPage(REQ_GET_ENTRUST_DETAIL).
 * Each request code picks one server call in fetchData and one branch in onSuccess. A successful
 * detail load fills the views through setContent, then uses the status to decide which buttons the
 * bottom bar shows and what they do. Cancel and restore confirm with a dialog, show LoadDialog,
 * run their own request and then reload the detail, so the screen always reflects the status after
 * the server has answered.
 */
package com.valtavan.androidclient.activities.entrust.view.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.eldetec.framework.network.http.HttpException;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.entrust.module.action.EntrustAction;
import com.valtavan.androidclient.activities.entrust.module.model.response.EntrustDetailResponse;
import com.valtavan.androidclient.activities.entrust.view.activity.EditEntrustFragment;
import com.valtavan.androidclient.activities.entrust.view.activity.ModifyPriceActivity;
import com.valtavan.androidclient.activities.entrust.view.activity.MyEntrustDetailActivity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.androidclient.pojo.city.QFCityListResult;
import com.valtavan.androidclient.widgets.dialog.ContactsDialog;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.baselibrary.utils.CacheManager;

import java.util.ArrayList;

/**
 * 类描述：我的委托详情
 */
public class MyEntrustDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request codes share one int space with the constants below and must stay distinct, because
     * fetchData and onSuccess both switch on the same value to pick the call and its handler.
     */
    private static final int REQ_GET_ENTRUST_DETAIL = 1;

    private CommonToolBar common_toolbar;
    private LinearLayout ll_detail_bottom;
    private TextView tv_entrust_gardenname, tv_entrust_price, tv_house_info, tv_entrust_date;
    private CommonFormLayout commonlayout_entrust_name, commonlayout_entrust_phone,
            commonlayout_entrust_buildingnum, commonlayout_roomnum, commonlayout_entrust_area,
            commonlayout_house_type;
    private Button btn_modify_price, btn_cancel_entrust, btn_see_houseinfo;

    /**
     * Most recently loaded detail. It is null until the first successful load, and the click
     * handlers read it to build their intents and bundles.
     */
    private EntrustDetailResponse entrustResponse;
    private String houseInfo;
    private String phone;
    private String type = "出售";
    /**
     * Copied from MyEntrustDetailActivity in initView and passed to every EntrustAction call.
     * Because it is static, every instance of this fragment sees the same value.
     */
    public static QFCityListResult.QFCity qfCity;
    /**
     * Filled from the cached UserInfo. It stays null when nothing is cached, and is passed as is
     * to the cancel and restore calls.
     */
    private String userId;
    private String entrustId;
    private TextView tv_contact_agent;//联系经纪人
    private static final int REQ_CANCEL_ENTRUST = 2;//取消委托
    private static final int REQ_MODIFY_PRICE = 3;//改价
    private static final int REQ_EDIT_ENTRUST = 4;//编辑信息
    private static final int REQ_RENEW_ENTRUST = 5;//恢复委托

    /**
     * The two values priceType can hold. onSuccess sets one of them per status, and onClick reads
     * it to decide whether btn_modify_price opens the price screen or the edit form.
     */
    private static final String TYPE_PRICE_CHANGE = "PRICE_CHANGE";
    private static final String TYPE_EDIT_COMMON = "EDIT_COMMON";
    //改价/编辑信息
    private String priceType = TYPE_EDIT_COMMON;
    private String price;

    /**
     * Static, so it outlives this fragment; onDestroy sets it back to null.
     */
    public static EntrustDetailResponse mEntrustDetailResponse;

    /**
     * 委托状态
     */
    enum ENTRUST_STATUS {NEW, PASSED, REFUSE, MORTGAGELOAN, GARBAGE, CLOSE, LOOTROOM, ENTRUST, DISCARD, OVERTIME,
        /**
         * Constants must be spelled exactly like the server status strings, because parseStatus
         * maps them with valueOf. Only eight of them (WAIT_OPEN, WAIT_CHECK, OPENED, TRANSACTED,
         * EXPIRED, CANCELLED, INVALID, CANCELLING) change the bottom bar in onSuccess; the rest
         * fall to default.
         */
        ACCEPTENTRUST, REJECT, VALID, ALIKE, INVALID, EXPIRED, PARTNER, DELETE, WAIT_CHECK,
        WAIT_OPEN, OPENED, TRANSACTED, CANCELLED, CANCELLING}

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container. The children are found later through the activity, not through this returned
        // view.
        return inflater.inflate(R.layout.layout_entrust_detail, null);
    }

    @Override
    public void initView(final Activity baseActivity) {
        // Reads static fields of MyEntrustDetailActivity, so that activity must have set them
        // before this fragment's views are initialised.
        qfCity = MyEntrustDetailActivity.qfCity;
        entrustId = MyEntrustDetailActivity.entrustId;
        UserInfo userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
        if (userInfo != null)
            userId = userInfo.getId();
        // Views are looked up on the activity rather than on the fragment's own view. This only
        // finds them once the fragment layout is attached to the activity, and each id must be
        // unique within that activity.
        common_toolbar = (CommonToolBar) baseActivity.findViewById(R.id.common_toolbar);
        common_toolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                getActivity().finish();
            }
        });
        tv_entrust_gardenname = (TextView) baseActivity.findViewById(R.id.tv_entrust_gardenname);
        tv_entrust_price = (TextView) baseActivity.findViewById(R.id.tv_entrust_price);
        tv_house_info = (TextView) baseActivity.findViewById(R.id.tv_house_info);
        tv_entrust_date = (TextView) baseActivity.findViewById(R.id.tv_entrust_date);
        commonlayout_entrust_name = (CommonFormLayout) baseActivity.findViewById(R.id
                .commonlayout_entrust_name);
        commonlayout_entrust_phone = (CommonFormLayout) baseActivity.findViewById(R.id
                .commonlayout_entrust_phone);
        commonlayout_entrust_buildingnum = (CommonFormLayout) baseActivity.findViewById(R.id
                .commonlayout_entrust_buildingnum);
        commonlayout_roomnum = (CommonFormLayout) baseActivity.findViewById(R.id
                .commonlayout_roomnum);
        commonlayout_entrust_area = (CommonFormLayout) baseActivity.findViewById(R.id
                .commonlayout_entrust_area);
        commonlayout_house_type = (CommonFormLayout) baseActivity.findViewById(R.id
                .commonlayout_house_type);
        // No click listener is attached here. onSuccess attaches one per status, so until the
        // first detail load succeeds, tapping this button does nothing.
        btn_cancel_entrust = (Button) baseActivity.findViewById(R.id.btn_cancel_entrust);
        btn_modify_price = (Button) baseActivity.findViewById(R.id.btn_modify_price);
        btn_modify_price.setOnClickListener(this);
        btn_see_houseinfo = (Button) baseActivity.findViewById(R.id.btn_see_houseinfo);
        btn_see_houseinfo.setOnClickListener(this);
        tv_contact_agent = (TextView) baseActivity.findViewById(R.id.tv_contact_agent);
        tv_contact_agent.setOnClickListener(this);
        ll_detail_bottom = (LinearLayout) baseActivity.findViewById(R.id.ll_detail_bottom);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Undoes the setTempDataSource made before opening QFHouseDetailActivity, so returning to
        // this screen restores the normal data source.
        CacheManager.clearTempDataSource();
        // Runs on every resume, not just the first. Edits made in ModifyPriceActivity or
        // EditEntrustFragment therefore show up when the user comes back.
        loadPage(REQ_GET_ENTRUST_DETAIL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mEntrustDetailResponse = null;
    }

    @Override
    public Object fetchData(int requestCode) throws HttpException {
        // Returns null for any code without a case here, including REQ_MODIFY_PRICE and
        // REQ_EDIT_ENTRUST.
        EntrustAction action = new EntrustAction();
        ReturnResult result = null;
        switch (requestCode) {
            case REQ_GET_ENTRUST_DETAIL:
                // The cast requires the hosting activity to extend MyBaseActivity; any other host
                // throws ClassCastException.
                result = action.entrustDetail(
                        qfCity, (MyBaseActivity) getActivity(), entrustId);
                break;
            case REQ_CANCEL_ENTRUST:
                result = action.cancelEntrust(userId, qfCity,
                        (MyBaseActivity) getActivity(), entrustId);
                break;
            case REQ_RENEW_ENTRUST:
                result = action.restoreEntrust(userId, qfCity,
                        (MyBaseActivity) getActivity(), entrustId);
                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);

        // The loading dialog is dismissed before the isAdded check, so it closes even when the
        // fragment has already been detached.
        LoadDialog.dismiss(context);
        // Everything below touches getResources() and views, which need the fragment to be
        // attached to its activity.
        if (!isAdded()) return;
        switch (requestCode) {
            case REQ_GET_ENTRUST_DETAIL:
                ReturnResult<EntrustDetailResponse> returnResult =
                        (ReturnResult<EntrustDetailResponse>) result;
                // A null result shows nothing at all, and the views keep their previous content.
                if (returnResult != null) {
                    if (returnResult.isSucceed()) {
                        entrustResponse = returnResult.getResult();
                        if (entrustResponse != null) {
                            setContent(entrustResponse);
                            Drawable topDrawable;
                            // The status string must match one of the ENTRUST_STATUS names
                            // exactly. A null, empty or unknown status skips the switch and leaves
                            // the bottom bar as it was, so a new server status needs a matching
                            // constant here first.
                            ENTRUST_STATUS entrustStatus = parseStatus(entrustResponse.getStatus());
                            if (entrustStatus != null) switch (entrustStatus) {

                                case WAIT_OPEN:
                                    ll_detail_bottom.setVisibility(View.VISIBLE);
                                    btn_cancel_entrust.setVisibility(View.VISIBLE);
                                    // setCompoundDrawables draws nothing unless the drawable has
                                    // bounds, so the bounds are set from the minimum size first.
                                    // The same step repeats in each visible-bar case.
                                    topDrawable = getResources()
                                            .getDrawable(R.drawable.icon_cancel_entrust);
                                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth()
                                            , topDrawable.getMinimumHeight());
                                    btn_cancel_entrust.setCompoundDrawables(null, topDrawable, null
                                            , null);
                                    // In WAIT_OPEN the edit button stays hidden, but priceType is
                                    // still reset so a later click cannot use a stale price-change
                                    // mode.
                                    btn_modify_price.setVisibility(View.GONE);
                                    btn_modify_price.setText("编辑信息");
                                    priceType = TYPE_EDIT_COMMON;
                                    btn_cancel_entrust.setText("取消委托");
                                    // The listener is replaced on every load, so the status from
                                    // the latest response decides what this button does.
                                    btn_cancel_entrust.setOnClickListener(new View
                                            .OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            new CustomerDialog.Builder(context).setMessage
                                                    ("您确定要取消委托吗?").setPositiveButton("取消委托",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog,
                                                                            int which) {
                                                            dialog.dismiss();
                                                            LoadDialog.show(context);
                                                            // LoadDialog is shown before the request and closed
                                                            // in onSuccess or onFailure, whichever runs for
                                                            // REQ_CANCEL_ENTRUST.
                                                            loadPage(REQ_CANCEL_ENTRUST);
                                                        }
                                                    }).setNegativeButton("暂不取消",
                                                    new DialogInterface.OnClickListener() {

                                                        @Override
                                                        public void onClick(DialogInterface dialog,
                                                                            int which) {
                                                            dialog.dismiss();
                                                        }
                                                    }).setPositiveTextColor(getResources()
                                                    .getColor(R.color.orange_ff9933)).create()
                                                    .show();
                                        }
                                    });
                                    break;
                                case WAIT_CHECK:
                                    ll_detail_bottom.setVisibility(View.VISIBLE);
                                    btn_cancel_entrust.setVisibility(View.VISIBLE);
                                    topDrawable = getResources()
                                            .getDrawable(R.drawable.icon_cancel_entrust);
                                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth()
                                            , topDrawable.getMinimumHeight());
                                    btn_cancel_entrust.setCompoundDrawables(null, topDrawable, null
                                            , null);
                                    // WAIT_CHECK matches WAIT_OPEN except that the edit button is
                                    // visible here.
                                    btn_modify_price.setVisibility(View.VISIBLE);
                                    btn_modify_price.setText("编辑信息");
                                    priceType = TYPE_EDIT_COMMON;
                                    btn_cancel_entrust.setText("取消委托");
                                    btn_cancel_entrust.setOnClickListener(new View
                                            .OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            new CustomerDialog.Builder(context).setMessage
                                                    ("您确定要取消委托吗?").setPositiveButton("取消委托",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog,
                                                                            int which) {
                                                            dialog.dismiss();
                                                            LoadDialog.show(context);
                                                            loadPage(REQ_CANCEL_ENTRUST);
                                                        }
                                                    }).setNegativeButton("暂不取消",
                                                    new DialogInterface.OnClickListener() {

                                                        @Override
                                                        public void onClick(DialogInterface dialog,
                                                                            int which) {
                                                            dialog.dismiss();
                                                        }
                                                    }).setPositiveTextColor(getResources()
                                                    .getColor(R.color.orange_ff9933)).create()
                                                    .show();
                                        }
                                    });
                                    break;
                                case OPENED:
                                    ll_detail_bottom.setVisibility(View.VISIBLE);
                                    btn_cancel_entrust.setVisibility(View.VISIBLE);
                                    topDrawable = getResources()
                                            .getDrawable(R.drawable.icon_cancel_entrust);
                                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth()
                                            , topDrawable.getMinimumHeight());
                                    btn_cancel_entrust.setCompoundDrawables(null, topDrawable, null
                                            , null);
                                    btn_modify_price.setVisibility(View.VISIBLE);
                                    // OPENED switches the same button to price changing; onClick
                                    // then opens ModifyPriceActivity instead of the edit form.
                                    btn_modify_price.setText("改价");
                                    priceType = TYPE_PRICE_CHANGE;
                                    // The house-info button is made visible only in this case.
                                    btn_see_houseinfo.setVisibility(View.VISIBLE);
                                    btn_cancel_entrust.setText("取消委托");
                                    btn_cancel_entrust.setOnClickListener(new View
                                            .OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            new CustomerDialog.Builder(context).setMessage
                                                    ("您确定要取消委托吗?").setPositiveButton("取消委托",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog,
                                                                            int which) {
                                                            dialog.dismiss();
                                                            LoadDialog.show(context);
                                                            loadPage(REQ_CANCEL_ENTRUST);
                                                        }
                                                    }).setNegativeButton("暂不取消",
                                                    new DialogInterface.OnClickListener() {

                                                        @Override
                                                        public void onClick(DialogInterface dialog,
                                                                            int which) {
                                                            dialog.dismiss();
                                                        }
                                                    }).setPositiveTextColor(getResources()
                                                    .getColor(R.color.orange_ff9933)).create()
                                                    .show();
                                        }
                                    });

                                    break;
                                case TRANSACTED:
                                    // Transacted, expired, cancelled and invalid entrusts get no
                                    // actions, so the whole bottom bar is hidden.
                                    ll_detail_bottom.setVisibility(View.GONE);
                                    break;
                                case EXPIRED:
                                    ll_detail_bottom.setVisibility(View.GONE);
                                    break;
                                case CANCELLED:
                                    ll_detail_bottom.setVisibility(View.GONE);
                                    break;
                                case INVALID:
                                    ll_detail_bottom.setVisibility(View.GONE);
                                    break;
                                case CANCELLING:
                                    // A pending cancellation reuses the cancel button as a restore
                                    // button, with its own icon, text and confirmation. Its
                                    // confirmed action sends REQ_RENEW_ENTRUST instead.
                                    ll_detail_bottom.setVisibility(View.VISIBLE);
                                    btn_cancel_entrust.setVisibility(View.VISIBLE);
                                    topDrawable = getResources()
                                            .getDrawable(R.drawable.icon_reentrust);
                                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth()
                                            , topDrawable.getMinimumHeight());
                                    btn_cancel_entrust.setCompoundDrawables(null, topDrawable, null
                                            , null);
                                    btn_modify_price.setVisibility(View.GONE);
                                    btn_cancel_entrust.setText("恢复委托");
                                    btn_cancel_entrust.setOnClickListener(new View
                                            .OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            new CustomerDialog.Builder(context).setMessage
                                                    ("您确定要恢复委托吗?").setPositiveButton("恢复",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog,
                                                                            int which) {
                                                            dialog.dismiss();
                                                            LoadDialog.show(context);
                                                            loadPage(REQ_RENEW_ENTRUST);
                                                        }
                                                    }).setNegativeButton("不恢复",
                                                    new DialogInterface.OnClickListener() {

                                                        @Override
                                                        public void onClick(DialogInterface dialog,
                                                                            int which) {
                                                            dialog.dismiss();
                                                        }
                                                    }).setPositiveTextColor(getResources()
                                                    .getColor(R.color.orange_ff9933)).create()
                                                    .show();
                                        }
                                    });
                                default:
                                    break;
                            }
                        }
                        // Runs after every successful detail load, whatever the status. The
                        // contact button is orange and enabled only when a broker is attached;
                        // otherwise it is grey and disabled, matching the null check in onClick.
                        if (entrustResponse != null && entrustResponse.getApiBroker() != null) {
                            tv_contact_agent.setBackgroundResource(R.color.orange_ff9933);
                            tv_contact_agent.setEnabled(true);
                        } else {
                            tv_contact_agent.setBackgroundResource(R.color.grey_b5b5b5);
                            tv_contact_agent.setEnabled(false);
                        }
                    } else {
                        // On a server-side failure, the server's own message is shown.
                        NToast.shortToast(context, returnResult.getMessage());
                    }
                }
                break;
            case REQ_CANCEL_ENTRUST:
                ReturnResult<Object> cancelReturnResult = (ReturnResult<Object>) result;
                if (cancelReturnResult != null) {
                    if (cancelReturnResult.isSucceed()) {
                        // entrustResponse still holds the status from before the cancel request,
                        // so the message depends on the old status. For example, WAIT_CHECK or
                        // WAIT_OPEN gets an immediate success toast and a reload, while OPENED
                        // gets a "request submitted" dialog and reloads only after "好的" is tapped.
                        // If no status is held, nothing is shown and no reload happens.
                        if (entrustResponse != null
                                && !TextUtils.isEmpty(entrustResponse.getStatus())) {
                            if (ENTRUST_STATUS.WAIT_CHECK.name().equals(entrustResponse.getStatus())
                                    || ENTRUST_STATUS.WAIT_OPEN.name().equals
                                    (entrustResponse.getStatus())) {
                                NToast.longToast(context, "取消委托成功");

                                loadPage(REQ_GET_ENTRUST_DETAIL);
                            } else {
                                CustomerDialog dialog = new CustomerDialog.Builder(context)
                                        .setTitle("取消委托申请已提交成功")
                                        .setMessage("我们会在48小时内处理,在此期间您可恢复委托!" +
                                                "如有疑问请在工作日 9:00~12:00 或 " +
                                                "14:00~18:00 联系客服:4000-123-456转2")
                                        .setPositiveButton("好的", new DialogInterface
                                                .OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                loadPage(REQ_GET_ENTRUST_DETAIL);
                                            }
                                        }).setPositiveTextColor(getResources()
                                                .getColor(R.color.orange_ff9933)).create();
                                // Touching outside cannot close this dialog, so the reload tied to
                                // its button is not skipped that way.
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                            }
                        }
                    } else {
                        NToast.shortToast(context, "取消委托失败");
                    }
                }
                break;
            case REQ_RENEW_ENTRUST:
                ReturnResult<Object> renewReturnResult = (ReturnResult<Object>) result;
                if (renewReturnResult != null) {
                    if (renewReturnResult.isSucceed()) {
                        NToast.shortToast(context, "恢复委托成功");
                        // Reloading is what swaps the restore button back to the buttons for the
                        // entrust's new status.
                        loadPage(REQ_GET_ENTRUST_DETAIL);
                    } else {
                        NToast.shortToast(context, "恢复委托失败");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the text views only. Button visibility and actions are left to the status switch in
     * onSuccess.
     */
    private void setContent(EntrustDetailResponse entrustDetailResponse) {
        common_toolbar.setTitleText(entrustDetailResponse.getGardenName());
        tv_entrust_gardenname.setText(entrustDetailResponse.getGardenName());
        // The unit follows the business type: only "SALE" uses 万, and anything else uses 元/月. For
        // example, priceStr "350" with SALE shows "350万", while "3500" with a rental type shows
        // "3500元/月".
        tv_entrust_price.setText(entrustDetailResponse.getPriceStr() +
                ("SALE".equals(entrustDetailResponse.getBizType()) ? "万" : "元/月"));
        // City, property type and business type are joined with two spaces, e.g. "深圳  住宅  出售".
        houseInfo = entrustDetailResponse.getCityName() + "  " +
                      entrustDetailResponse.getPropertyTypeStr() + "  " +
                      entrustDetailResponse.getBizTypeStr();
        tv_house_info.setText(houseInfo);
        tv_entrust_date.setText(entrustDetailResponse.getCreateDate());
        commonlayout_entrust_name.setContentText(entrustDetailResponse.getUserName());
        phone = entrustDetailResponse.getPhone();
        commonlayout_entrust_phone.setContentText(entrustDetailResponse.getPhone());
        commonlayout_entrust_buildingnum.setContentText(entrustDetailResponse.getBuildName());
        commonlayout_roomnum.setContentText(entrustDetailResponse.getRoomNum());
        // Only the exact string "0.0" is blanked. Any other value, such as "0" or "89.5", gets the
        // ㎡ suffix, giving "0㎡" or "89.5㎡".
        commonlayout_entrust_area.setContentText("0.0".equals(entrustDetailResponse.getBuildArea
                ()) ? "" : (entrustDetailResponse.getBuildArea() + "㎡"));
        // Room counts are joined with their unit characters, so 3, 2, 1 and 2 give "3室2厅1厨2卫".
        commonlayout_house_type.setContentText(entrustDetailResponse.getBedRoom() + "室" +
                                                       entrustDetailResponse.getLivingRoom() + "厅" +
                                                       entrustDetailResponse.getKitchen() + "厨" +
                                                       entrustDetailResponse.getBathRoom() + "卫");
    }

    /**
     * valueOf is case-sensitive and throws on unknown names. Here both that case and a null or
     * empty input return null; for example, "opened" or "UNKNOWN" both yield null.
     */
    private static ENTRUST_STATUS parseStatus(String status) {
        if (TextUtils.isEmpty(status)) return null;
        try {
            return ENTRUST_STATUS.valueOf(status);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        super.onFailure(requestCode, state, result);
        LoadDialog.dismiss(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_modify_price://改价/编辑信息
                // priceType is TYPE_EDIT_COMMON until a load sets OPENED's TYPE_PRICE_CHANGE.
                if (priceType.equals(TYPE_PRICE_CHANGE)) {
                    Intent intent = new Intent(context, ModifyPriceActivity.class);
                    intent.putExtra("entrustId", entrustId);
                    // If the detail has not loaded yet, defaults are sent: an empty data source,
                    // "SALE"/"出售" and an empty price.
                    intent.putExtra("dataSource", qfCity != null ? qfCity.getDataSource() : "");
                    intent.putExtra("bizType", entrustResponse != null ? entrustResponse
                            .getBizType() : "SALE");
                    intent.putExtra("bizTypeStr", entrustResponse != null ? entrustResponse
                            .getBizTypeStr() : "出售");
                    intent.putExtra("price", entrustResponse != null ? entrustResponse.getPrice() :
                            "");
                    // When the user returns, onResume reloads the detail, so a new price is
                    // displayed without any result callback.
                    context.startActivity(intent);
                } else {
                    // With no detail loaded, the click does nothing. The bundle keys are what
                    // EditEntrustFragment receives, so renaming one here needs the same change
                    // there; note that the kitchen count travels under "cookRoom".
                    if (entrustResponse != null) {
                        Bundle bundle = new Bundle();

                        bundle.putString("entrustId", entrustId);
                        bundle.putString("gardenName", entrustResponse.getGardenName());
                        bundle.putString("buildingName", entrustResponse.getBuildName());
                        bundle.putString("roomNum", entrustResponse.getRoomNum());
                        bundle.putString("buildArea", entrustResponse.getBuildArea());
                        bundle.putString("houseTypeStr", entrustResponse.getHouseTypeStr());
                        bundle.putString("price", entrustResponse.getPrice());
                        bundle.putString("bedRoom", entrustResponse.getBedRoom());
                        bundle.putString("livingRoom", entrustResponse.getLivingRoom());
                        bundle.putString("cookRoom", entrustResponse.getKitchen());
                        bundle.putString("bathRoom", entrustResponse.getBathRoom());
                        bundle.putString("bizType", entrustResponse.getBizType());
                        bundle.putString("bizTypeStr", entrustResponse.getBizTypeStr());
                        ((IndependentBaseActivity) getActivity())
                                .replaceFragmentAddBackToStack(EditEntrustFragment.class.getName(),
                                        bundle);

                    }
                }
                break;
            case R.id.btn_see_houseinfo://查看房源信息
                EntrustDetailResponse.Room room = entrustResponse.getRoom();
                // A room with a non-empty id opens its house detail page. A missing room or empty
                // id shows a prompt to contact a broker instead.
                if (room != null && !TextUtils.isEmpty(room.getId())) {
                    // Temporarily switches the data source to the room's city for the house detail
                    // page; onResume clears it again on return.
                    CacheManager.setTempDataSource(room.getCity());
                    Intent intent = new Intent(context, QFHouseDetailActivity.class);
                    intent.putExtra("bizType", room.getBizType());
                    intent.putExtra("loupanId", room.getId());
                    // Prefers the data source of the current city, and falls back to
                    // CacheManager's current data source when qfCity is null.
                    intent.putExtra("dataSource", qfCity != null ? qfCity.getDataSource() :
                            CacheManager.getDataSource());
                    context.startActivity(intent);
                } else {
                    CustomerDialog dialog = new CustomerDialog.Builder(context)
                            .setMessage("该房源可能还未发布到示例平台,请联系经纪人发布")
                            .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveTextColor(getResources()
                                    .getColor(R.color.orange_ff9933)).create();
                    dialog.show();
                }
                break;
            case R.id.tv_contact_agent://联系经纪人
                // The broker is wrapped in a one-element list, which is the form ContactsDialog
                // takes. The same null checks that disabled the button in onSuccess guard the
                // click here.
                if (entrustResponse != null && entrustResponse.getApiBroker() != null) {
                    ArrayList<BrokerBean> list = new ArrayList<>();
                    list.add(entrustResponse.getApiBroker());
                    ContactsDialog contactsDialog =
                            new ContactsDialog((MyBaseActivity) getActivity(), list, true);
                    contactsDialog.show();
                }
                break;
            default:
                break;
        }
    }
}
