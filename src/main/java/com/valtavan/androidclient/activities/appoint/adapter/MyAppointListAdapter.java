/*
 * Binds each row of a list of viewing-appointment records: status label, date and time, a broker
 * block, a horizontal strip of rooms, action buttons and a complaint link, all driven by the
 * record's BookStateEnum. Cancel and recover taps first open a confirmation dialog and then send
 * an asynchronous GET. On success the result is reported to the LookHouseListener given through
 * setLookHouseListener. Phone taps go to the OnCallPhoneListener passed to the constructor, and
 * chat taps branch on the cached login state. The note screen is started through the owning
 * fragment so that the fragment receives its result.
 */
package com.valtavan.androidclient.activities.appoint.adapter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.appoint.AppointHouseNoteActivity;
import com.valtavan.androidclient.activities.appoint.UnrealAppointReportActivity;
import com.valtavan.androidclient.activities.appoint.fragment.MyAppointListOfSecondFragment;
import com.valtavan.androidclient.activities.appoint.impl.LookHouseListener;
import com.valtavan.androidclient.activities.mine.entrust.adapter.StartSnapHelper;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.widgets.dialog.LookHouseCommentDialog;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.appoint.BookStateEnum;
import com.valtavan.baselibrary.model.appoint.EvaluateionEnum;
import com.valtavan.baselibrary.model.appoint.RoomTypeEnum;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.model.mine.look.ApiRoomsBean;
import com.valtavan.androidclient.pojo.mine.look.LookCommtListBean;
import com.valtavan.androidclient.pojo.mine.look.NotesBean;
import com.valtavan.baselibrary.model.secondHandHouse.RoomEvaluate;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.FixRepeatClick;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.dialog.HouseEvaluateDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Adapter for appointment records; it keeps the owning fragment for starting activities for a
 * result, and resolves its three text colours once in the constructor rather than on every bind.
 */
public class MyAppointListAdapter extends QuickAdapter<LookCommtListBean> {

    /**
     * Compared case-insensitively with a room's status; only rooms whose status matches open a
     * detail screen, and any other room shows an information dialog instead.
     */
    private static final String ENABLED_STATUS = "ENABLED";
    /**
     * Receives the trimmed phone number when the broker's phone icon is tapped; if it is null, the
     * tap does nothing beyond the empty-number check.
     */
    private OnCallPhoneListener callPhoneListener;
    /**
     * Used for resources in the constructor and as the caller of startActivityForResult, so the
     * note screen's result goes back to this fragment rather than to the activity.
     */
    private MyAppointListOfSecondFragment fragment;
    /**
     * Yellow colours the positive button in the cancel and recover dialogs and the button in the
     * message dialog; grey and black style the row text for closed and open appointments.
     */
    private final int yellowColor;
    private final int greyColor;
    private final int blackColor;
    /**
     * Optional; it stays null until setLookHouseListener is called, and every use checks for null
     * except the hand-off to the comment dialog, which passes it on as is.
     */
    private LookHouseListener lookHouseListener;

    public MyAppointListAdapter(MyAppointListOfSecondFragment fragment, OnCallPhoneListener listener) {
        // The fragment must already be attached here: its activity becomes the adapter context,
        // and the fragment's getResources fails on a detached fragment.
        super(fragment.getActivity(), R.layout.item_look_house_record_list);
        this.fragment = fragment;
        yellowColor = fragment.getResources().getColor(com.valtavan.user.map.R.color.yellow);
        greyColor = fragment.getResources().getColor(com.valtavan.user.map.R.color.grey_999999);
        blackColor = fragment.getResources().getColor(com.valtavan.user.map.R.color.black_33333);
        callPhoneListener = listener;
    }

    /**
     * 请求恢复预约
     */
    private void recoverAppoint(final LookCommtListBean bean) {
        // Builds the same query as cancelAppoint except for brokerBooking, so both requests
        // identify the appointment through the SaaS flag, version, online id and city.
        String url = IUrlRes.getRecoverAppointUrl();
        Logger.d("reqeustRecoverAppoint " + url);
        HashMap<String, String> params = new HashMap<>();
        // The boolean is sent as the string "true" or "false"; saasVersion, onlineId and city are
        // put even when they are null.
        params.put("saasAppointment", String.valueOf(bean.isSaasAppointment()));
        params.put("saasVersion", bean.getSaasOnlineVersion());
        params.put("onlineId", bean.getOnlineId());
        params.put("city", bean.getCity());
        // reserveId is added only when it is non-empty, so an empty value is left out of the query
        // instead of being sent blank.
        if (!TextUtils.isEmpty(bean.getReserveId())) {
            params.put("reserveId", bean.getReserveId());
        }
        // The request runs asynchronously: parseNetworkResponse turns the body into a
        // QFJSONResult, and onResponse or onError then handles the outcome.
        OkHttpUtils.get().url(url)
                .params(params)
                .build()
                .execute(new Callback<QFJSONResult<Object>>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is only printed; the user gets no message and the row
                        // keeps its current buttons.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(QFJSONResult<Object> response, int id) {
                        // A null parsed result is ignored without any feedback, just like a
                        // network error.
                        if (response != null) {
                            if (response.isSucceed()) {
                                ToastUtils.c("已恢复预约");
                                if (lookHouseListener != null) {
                                    // After a successful recovery the listener is told through
                                    // onAppointRestored with the message text, so the host can reload.
                                    lookHouseListener.onAppointRestored("已恢复预约");
                                }
                            } else {
                                // When the server reports failure, its own message text is passed
                                // to ToastUtils.c in place of the success text.
                                ToastUtils.c(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public QFJSONResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                        // The response body can be read only once, so it is read into a string
                        // here and then parsed with Gson; the anonymous TypeToken keeps the
                        // generic type QFJSONResult<Object> for parsing.
                        String string = response.body().string();
                        return new Gson().fromJson(string, new TypeToken<QFJSONResult<Object>>() {

                        }.getType());
                    }
                });
    }

    /**
     * 取消预约确认
     *
     * @param helper
     * @param lookBean
     */
    private void showCancelConfirm(BaseAdapterHelper helper, final LookCommtListBean lookBean) {
        // Passes the question as the message and an empty string as the title, because
        // showCancelDialog takes the message before the title.
        showCancelDialog(helper, lookBean, "确定取消预约吗?", "");
    }

    /**
     * 更新底部的action按键状态
     *
     * @param helper
     * @param bean
     */
    private void bindActionButtons(BaseAdapterHelper helper, final LookCommtListBean bean) {
        // The state is read once and captured, so the click listener below and the visibility
        // switch both act on the state as it was at bind time.
        final BookStateEnum bookingState = bean.getBookingState();
        Button btnAddReord = helper.getView(R.id.btn_add_reord);
        Button btnAddComment = helper.getView(R.id.btn_add_comment);
        Button btnAppoinSingle = helper.getView(R.id.btn_appointment_single);

        // All three buttons are hidden first, and each state then shows only its own buttons, so
        // no button stays visible from an earlier bind of the same views.
        btnAppoinSingle.setVisibility(View.GONE);
        btnAddReord.setVisibility(View.GONE);
        btnAddComment.setVisibility(View.GONE);
        // 点击取消预约或恢复预约按钮
        btnAppoinSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击取消预约
                if (BookStateEnum.BOOKED.equals(bookingState) || BookStateEnum.WAIT_LEAD.equals(bookingState)) {
                    if (BookStateEnum.BOOKED.equals(bookingState)) {
                        // 已预约,用户直接取消预约
                        showCancelConfirm(helper, bean);
                    } else if (BookStateEnum.WAIT_LEAD.equals(bookingState)) {
                        // 待带看,告知经纪人取消预约
                        showCancelDialog(helper, bean, "我们将通知已安排的经纪人处理，您可能会收到经纪人的电话。", "确定取消预约吗?");
                    }
                } else if (BookStateEnum.CANCELING.equals(bookingState)) {
                    // 显示恢复预约点击弹出框
                    showRecoverDialog(bean);
                }
            }
        });
        // The two branches differ only in ALREADY_LEAD: ordinary appointments get both the note
        // and evaluation buttons, while SaaS appointments get only the note button.
        if (!(bean.isSaasAppointment())) {
            // 普通带看
            switch (bookingState) {
                // 已预约、待带看 显示“取消预约”
                case BOOKED:
                case WAIT_LEAD:
                    btnAppoinSingle.setVisibility(View.VISIBLE);
                    btnAppoinSingle.setText("取消预约");
                    break;

                case ALREADY_LEAD:
                    // Deleted records keep every action hidden even after the viewing has taken
                    // place.
                    if (!bean.isDelete()) {
                        // 显示看房笔记和评价按钮
                        btnAddComment.setVisibility(View.VISIBLE);
                        btnAddReord.setVisibility(View.VISIBLE);
                        bindNoteButton(helper, btnAddReord, bean);
                        // The row position is passed on to build the comment dialog's position
                        // tag.
                        bindEvaluateButton(bean, btnAddComment, helper.getPosition());
                    }
                    break;

                case CANCELING:
                    btnAppoinSingle.setVisibility(View.VISIBLE);
                    btnAppoinSingle.setText("恢复预约");
                    break;

                case CLOSED:
                case CANCELED:
                default:
                    break;

            }
        } else {
            // SaaS 带看
            switch (bookingState) {
                // 已预约、待带看 显示“取消预约”
                case BOOKED:
                case WAIT_LEAD:
                    btnAppoinSingle.setVisibility(View.VISIBLE);
                    btnAppoinSingle.setText("取消预约");
                    break;

                // 已带看 显示看房笔记按钮
                case ALREADY_LEAD:
                    if (!bean.isDelete()) {
                        btnAddReord.setVisibility(View.VISIBLE);
                        bindNoteButton(helper, btnAddReord, bean);
                    }
                    break;

                case CANCELING:
                    btnAppoinSingle.setVisibility(View.VISIBLE);
                    btnAppoinSingle.setText("恢复预约");
                    break;

                // 取消预约
                case CLOSED:
                case CANCELED:
                default:
                    break;
            }


        }
    }

    /**
     * The positive button starts recoverAppoint before closing the dialog; the request outlives
     * the dialog, and its result is reported through the listener.
     */
    private void showRecoverDialog(final LookCommtListBean bean) {
        Dialog dialog = new CustomerDialog.Builder(context).setTitle("确定恢复预约吗?")
                .setMessage("我们将通知经纪人您已经恢复了预约")
                .setPositiveTextColor(yellowColor)
                .setPositiveButton("恢复预约", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        recoverAppoint(bean);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("不恢复", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        // Touches outside the dialog do not close it, so the user has to choose one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Can be called at any time; the listener is read when a request completes and when a comment
     * dialog is built, not when a row is bound.
     */
    public void setLookHouseListener(LookHouseListener lookHouseListener) {
        this.lookHouseListener = lookHouseListener;
    }

    /**
     * Binds one record in a fixed order: colours and texts, the broker block, the room strip, the
     * action buttons, then the complaint link.
     */
    @Override
    protected void convert(BaseAdapterHelper helper, final LookCommtListBean bean) {
        // 预约状态
        final BookStateEnum bookingState = bean.getBookingState();
        // The whole bind sits in one try block, so an exception is only printed and whatever was
        // set before it stays on the row.
        try {
            // 预约状态
            Button btnStatus = helper.getView(R.id.btn_recorder_state);
            // 预约日期
            TextView tvDateStr = helper.getView(R.id.tv_appoint_date);
            // 预约时间
            TextView tvTimeStr = helper.getView(R.id.tv_date_detail);
            // 预约状态为已取消 或是 已关闭
            if (BookStateEnum.CANCELED.equals(bookingState) || BookStateEnum.CLOSED.equals(bookingState)) {
                // 其他状态 颜色字体灰色样式
                helper.setTextColor(com.valtavan.user.map.R.id.tv_agent_name, greyColor);
                // Rows for CANCELED and CLOSED are greyed out and their status button is
                // unselected; all other states use black text and a selected status button.
                helper.setTextColor(R.id.tv_agent_desc, greyColor);
                tvDateStr.setTextColor(greyColor);
                tvTimeStr.setTextColor(greyColor);
                btnStatus.setSelected(false);
            } else {
                // 样式为黑色
                helper.setTextColor(com.valtavan.user.map.R.id.tv_agent_name, blackColor);
                helper.setTextColor(R.id.tv_agent_desc, blackColor);
                tvDateStr.setTextColor(blackColor);
                tvTimeStr.setTextColor(blackColor);
                btnStatus.setSelected(true);
            }
            // 预约状态名称
            btnStatus.setText(TextHelper.nullToEmpty(bean.getBookingStateStr()));
            // 预约日期
            tvDateStr.setText(TextHelper.nullToEmpty(bean.getaDateStr()));
            // 预约时间
            tvTimeStr.setText(TextHelper.nullToEmpty(bean.getaTimeStr()));

            // 经纪人信息
            bindAgentByState(helper, bean.getApiBroker(), bookingState, bean.getCity());

            // RecyclerView
            bindRoomList(helper, bean.getApiRooms(), bean.getCity());
            // Button Action
            bindActionButtons(helper, bean);

            // The complaint link appears only for ALREADY_LEAD; isComplain true means a complaint
            // can still be made, so the link is golden and enabled, otherwise it is grey and
            // disabled.
            TextView cb_complaint = (TextView) helper.getView(R.id.tv_report);
            if (BookStateEnum.ALREADY_LEAD.equals(bookingState)) {
                cb_complaint.setVisibility(View.VISIBLE);
                if (bean.isComplain()) {
                    cb_complaint.setText("投诉");
                    cb_complaint.setTextColor(context.getResources().getColor(com.valtavan.user.map.R.color.golden_bdae90));
                    cb_complaint.setEnabled(true);
                } else {
                    cb_complaint.setText("已投诉");
                    cb_complaint.setTextColor(context.getResources().getColor(com.valtavan.user.map.R.color.grey_999999));
                    cb_complaint.setEnabled(false);
                }
            } else {
                // For all other states the text is cleared and the view removed from layout, so an
                // earlier bind's label never shows.
                cb_complaint.setText("");
                cb_complaint.setVisibility(View.GONE);
            }
            // The listener is set for every state, but taps have effect only while the link is
            // visible and enabled.
            cb_complaint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each broker field falls back to an empty string when there is no broker
                    // (null for the auth list), so the report screen always gets every key.
                    Intent intent = new Intent(context, UnrealAppointReportActivity.class);
                    // 经纪人头像
                    intent.putExtra("agentUrl", bean.getApiBroker() != null ? bean.getApiBroker().getPictureUrl() : "");
                    // 经纪人名称
                    intent.putExtra("agentName", bean.getApiBroker() != null ? bean.getApiBroker().getName() : "");
                    // 星级
                    intent.putExtra("agentLevel", bean.getApiBroker() != null ? bean.getApiBroker().getErpScoreLevel() : "");
                    // 经纪人电话
                    intent.putExtra("agentPhone", bean.getApiBroker() != null ? bean.getApiBroker().getPhone() : "");
                    // 经纪人擅长房源
                    intent.putExtra("roomEvaluateList", bean.getApiBroker() != null ? (Serializable) bean.getApiBroker().getBrokerAuth() : null);
                    //多个账号时房源列表信息
                    intent.putExtra("houseList", (Serializable) bean.getApiRooms());
                    // 预约id
                    intent.putExtra("leadId", bean.getId());
                    // 带看时间
                    intent.putExtra("leadTime", bean.getLeadTime());
                    // 预约时间 （预计时间）
                    intent.putExtra("aTimeStr", bean.getaTimeStr());
                    // Started from the adapter context rather than the fragment, so no result
                    // comes back to this list.
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消预约的请求
     */
    private void cancelAppoint(final LookCommtListBean bean) {
        // Same query as recoverAppoint, plus brokerBooking.
        String url = IUrlRes.getCancelAppointUrl();
        Logger.d("reqeustCancelAppoint 取消预约 " + url);
        HashMap<String, String> params = new HashMap<>();
        params.put("saasAppointment", String.valueOf(bean.isSaasAppointment()));
        params.put("saasVersion", bean.getSaasOnlineVersion());
        params.put("onlineId", bean.getOnlineId());
        params.put("city", bean.getCity());
        if (!TextUtils.isEmpty(bean.getReserveId())) {
            params.put("reserveId", bean.getReserveId());
        }
        // brokerBooking is put unconditionally, so it is sent even when the record has no value
        // for it.
        params.put("brokerBooking", bean.getBrokerBooking());
        OkHttpUtils.get().url(url)
                .params(params)
                .build()
                .execute(new Callback<QFJSONResult<Object>>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(QFJSONResult<Object> response, int id) {
                        // The message is chosen from the bean's state when the response arrives; a
                        // success for a bean in any state other than BOOKED or WAIT_LEAD shows
                        // nothing and notifies no one.
                        if (response != null) {
                            if (response.isSucceed()) {
                                // 已经预约的
                                if (BookStateEnum.BOOKED.equals(bean.getBookingState())) {
                                    ToastUtils.c("已取消预约");
                                    if (lookHouseListener != null) {
                                        lookHouseListener.onAppointCancelled("已取消预约");
                                    }
                                } else if (BookStateEnum.WAIT_LEAD.equals(bean.getBookingState())) {
                                    // WAIT_LEAD shows a broker-notified text, yet the listener
                                    // still receives the same cancelled text as BOOKED, so the
                                    // host handles both cases alike.
                                    ToastUtils.c("已通知经纪人处理");
                                    if (lookHouseListener != null) {
                                        lookHouseListener.onAppointCancelled("已取消预约");
                                    }
                                }
                            } else {
                                // A failure response passes the server's message on unchanged.
                                ToastUtils.c(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public QFJSONResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                        // Parsed exactly as in recoverAppoint; the body is read once into a string
                        // before Gson parses it.
                        String string = response.body().string();
                        return new Gson().fromJson(string, new TypeToken<QFJSONResult<Object>>() {

                        }.getType());
                    }
                });
    }


    /**
     * 绑定经纪人的数据
     *
     * @param helper
     * @param bean
     * @param bookingState
     * @param dataSource
     */
    private void bindAgentByState(BaseAdapterHelper helper, BrokerBean bean, BookStateEnum bookingState, String dataSource) {
        //已预约、已取消时隐藏经纪人信息
        if (BookStateEnum.BOOKED.equals(bookingState)) {
            // BOOKED hides the broker views and chat icon and shows an assigning-broker tip; the
            // dataSource argument here is the record's city.
            setAgentViewsVisible(helper, false);
            helper.setVisible(com.valtavan.user.map.R.id.iv_qchat, false);
            helper.setVisible(R.id.tv_agent_tips, true);
            helper.setText(R.id.tv_agent_tips, "正在为您分配经纪人...");
        } else if (BookStateEnum.CANCELED.equals(bookingState)) {
            // For CANCELED the tip is shown first, and then, if a broker exists, bindAgentInfo
            // shows the broker views again and hides the tip; otherwise the tip reads as
            // cancelled.
            setAgentViewsVisible(helper, false);
            helper.setVisible(com.valtavan.user.map.R.id.iv_qchat, false);
            helper.setVisible(R.id.tv_agent_tips, true);
            if (bean != null) {
                bindAgentInfo(helper, bean, dataSource);
            } else {
                helper.setText(R.id.tv_agent_tips, "已取消分配经纪人");
            }
        } else {
            // Every other state goes straight to bindAgentInfo, which shows its own no-broker tip
            // when bean is null.
            bindAgentInfo(helper, bean, dataSource);
        }
    }

    /**
     * 显示经纪人与q聊咨询
     *
     * @param helper
     * @param bean
     */
    private void bindAgentInfo(BaseAdapterHelper helper, final BrokerBean bean, final String dataSource) {
        // 经纪人头像 电话 名字 等级
        if (null != bean) {
            // With a broker, the five broker views are shown and the tip hidden, the reverse of
            // the null branch at the end.
            setAgentViewsVisible(helper, true);
            helper.setVisible(R.id.tv_agent_tips, false);
            // 经纪人信息
            Logger.d("经纪人 " + bean.getName() + bean.getCompany());
            // 头像 相册url
            String pictureSmalUrl = bean.getPictureUrl();
            // The avatar goes through GlideImageManager using the broker's picture URL as given.
            ImageView ivHeader = (ImageView) helper.getView(com.valtavan.user.map.R.id.iv_header);
            GlideImageManager.loadImage(context, pictureSmalUrl, ivHeader);

            // 姓名
            helper.setText(com.valtavan.user.map.R.id.tv_agent_name, TextHelper.nullToEmpty(bean.getName()));
            // 星级描述
            TextView tvCompany = helper.getView(R.id.tv_agent_desc);
            // 如果有描述就显示，没有就隐藏
            ImageView ivAgent = helper.getView(R.id.iv_agent);
            // One value drives two views: a non-empty erpScoreLevel shows both the description and
            // the badge icon, and an empty one hides both.
            String erpScoreLevel = bean.getErpScoreLevel();
            // 星级 和背景图片
            if (!TextUtils.isEmpty(erpScoreLevel)) {
                ivAgent.setVisibility(View.VISIBLE);
                tvCompany.setVisibility(View.VISIBLE);
                tvCompany.setText(TextHelper.nullToEmpty(erpScoreLevel));
                // A badge tap opens the evaluation dialog only when the broker's auth list is
                // non-empty; with an empty or null list the tap does nothing.
                ivAgent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<RoomEvaluate> roomEvaluateList = bean.getBrokerAuth();
                        if (roomEvaluateList != null && !roomEvaluateList.isEmpty()) {
                            HouseEvaluateDialog houseEvaluateDialog = new HouseEvaluateDialog(
                                    context, roomEvaluateList, "经纪人及公司信息");
                            houseEvaluateDialog.show();
                        }
                    }
                });
            } else {
                tvCompany.setVisibility(View.GONE);
                ivAgent.setVisibility(View.GONE);
            }

            // An avatar tap routes by path through ARouter and passes the data source and the
            // broker id.
            ivHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/broker2/detail").
                            withString("temp_data_source", dataSource).
                            withString("agentId", bean.getId()).
                            navigation();
                }
            });

            // q聊按钮
            helper.setVisible(com.valtavan.user.map.R.id.iv_qchat, !TextUtils.isEmpty(bean.getRcUserId()));
            // The chat icon is visible only when rcUserId is non-empty, but its listener is
            // attached either way.
            helper.setOnClickListener(com.valtavan.user.map.R.id.iv_qchat, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openQchat(bean);
                }
            });
            // 点击拨打电话 电话图标
            helper.setOnClickListener(R.id.iv_cell_phone, new View.OnClickListener() {

                // A phone tap delegates to callBroker, which picks the number and hands it to the
                // phone listener.
                @Override
                public void onClick(View v) {
                    callBroker(bean, "这里需要一个loupanId");
                }

            });
        } else {
            // Without a broker, all broker views and the chat icon are hidden and only a no-broker
            // tip is left.
            setAgentViewsVisible(helper, false);
            helper.setVisible(com.valtavan.user.map.R.id.iv_qchat, false);
            helper.setVisible(R.id.tv_agent_tips, true);
            helper.setText(R.id.tv_agent_tips, "暂无经纪人信息");
        }
    }

    /**
     * Toggles the avatar, name, description, phone and badge views together; the chat icon and the
     * tip are not included, so callers set those themselves.
     */
    private void setAgentViewsVisible(BaseAdapterHelper helper, boolean isVisible) {
        helper.setVisible(com.valtavan.user.map.R.id.iv_header, isVisible);
        helper.setVisible(R.id.tv_agent_desc, isVisible);
        helper.setVisible(com.valtavan.user.map.R.id.tv_agent_name, isVisible);
        helper.setVisible(R.id.iv_cell_phone, isVisible);
        helper.setVisible(R.id.iv_agent, isVisible);
    }

    /**
     * 绑定带看房源
     *
     * @param helper
     * @param houseList
     */
    private void bindRoomList(BaseAdapterHelper helper, List<ApiRoomsBean> houseList, final String dataSource) {
        // Every bind with rooms builds a new layout manager, child adapter and snap helper, so
        // nothing carries over from the previous record.
        if (houseList != null && !houseList.isEmpty()) {
            RecyclerView recyclerView = helper.getView(com.valtavan.user.map.R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            //解决数据加载不完的问题
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            BaseQuickAdapter<ApiRoomsBean, BaseViewHolder> adapter = new AppointListChildHouseAdapter(houseList);
            SnapHelper startSnapHelper = new StartSnapHelper();
            // SnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView
            // already has an OnFlingListener, and a helper from an earlier bind would leave one,
            // so it is cleared first.
            recyclerView.setOnFlingListener(null);
            startSnapHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A null item ends the tap at once, so no detail screen and no dialog appear.
                    final ApiRoomsBean apiRoomsBean = (ApiRoomsBean) adapter.getItem(position);
                    if (apiRoomsBean == null) {
                        return;
                    }
                    if (ENABLED_STATUS.equalsIgnoreCase(apiRoomsBean.getStatus())) {
                        openRoomDetail(apiRoomsBean, dataSource);
                    } else {
                        showMessageDialog("暂无更多房源信息。");
                    }
                }
            });
        } else {
            // With a null or empty list the adapter is removed, so rooms from an earlier record do
            // not stay on screen.
            RecyclerView recyclerView = helper.getView(com.valtavan.user.map.R.id.recyclerView);
            recyclerView.setAdapter(null);
        }
    }

    /**
     * 打开房源详情
     *
     * @param apiRoomsBean
     * @param dataSource
     */
    private void openRoomDetail(ApiRoomsBean apiRoomsBean, String dataSource) {
        // A room without an id cannot be opened, so the tap is silently ignored.
        String roomId = apiRoomsBean.getId();
        if (!TextUtils.isEmpty(roomId)) {
            Intent intent = null;
            RoomTypeEnum roomTypeEnum = apiRoomsBean.getRoomTypeEnum();
            //写字楼和工业
            if (RoomTypeEnum.BUILDING == roomTypeEnum || RoomTypeEnum.FACTORY == roomTypeEnum) {
                intent = new Intent(context, QFOfficeBuildingDetailActivity.class);
            } else {
                intent = new Intent(context, QFHouseDetailActivity.class);
            }
            // The room id travels under the key "loupanId", which both detail screens receive.
            intent.putExtra("temp_data_source", dataSource);
            intent.putExtra("loupanId", roomId);
            intent.putExtra("bizType", apiRoomsBean.getBizType());
            context.startActivity(intent);
        }
    }

    /**
     * 根据看房记录是否可以评论亦或是其他状态来决定评论按钮的表现
     *
     * @param lookBean
     * @param button
     * @param index
     */
    private void bindEvaluateButton(final LookCommtListBean lookBean, final Button button, final int index) {
        // The dialog mode comes from the evaluation state: 2 to evaluate, 3 to modify, 1 to view,
        // and -1 when expired or not allowed.
        int type;
        // 评价状态
        EvaluateionEnum evaluateStatus = lookBean.getEvalStatus();
        if (EvaluateionEnum.CAN_EVALUTE == evaluateStatus) {// 可以评论
            button.setText("评价带看");
            button.setEnabled(true);
            type = 2;
            // The remaining-days suffix is added only when surplusDays is above zero; with 0 the
            // label stays as the plain text.
            if (lookBean.getSurplusDays() > 0) {
                button.setText("评价带看" + getSurplusDaysText(lookBean));
            }
        } else if (EvaluateionEnum.CAN_MODITY == evaluateStatus) { // 修改评论
            button.setText("修改评价");
            button.setEnabled(true);
            type = 3;
            if (lookBean.getSurplusDays() > 0) {
                button.setText("修改评价" + getSurplusDaysText(lookBean));
            }
        } else if (EvaluateionEnum.EXPIRED == evaluateStatus) {// 评论过期
            // Expired evaluations keep the button visible but disabled, so the listener set below
            // never fires.
            button.setText("评价带看(已超时)");
            button.setEnabled(false);
            type = -1;
        } else if (EvaluateionEnum.CAN_NOT_EVALUTE == evaluateStatus) {// 不可评论
            // Not-allowed evaluations hide the button; its text is still set, but it is not shown.
            button.setText("不可评价");
            button.setVisibility(View.GONE);
            type = -1;
        } else {
            // Any other status, including null, falls through to view mode with type 1.
            button.setText("查看评价");
            button.setEnabled(true);
            type = 1;
        }
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps that FixRepeatClick.isFastClick reports as fast are dropped, so a double
                // tap does not open two dialogs.
                if (FixRepeatClick.isFastClick()) {
                    return;
                }
                // 弹出评论框
                if (lookBean != null && !TextUtils.isEmpty(lookBean.getId())) {
                    // The tag combines a fixed prefix and the row index, for example index 4 gives
                    // "btn_comment4"; the same tag is set on the button and on the dialog.
                    String positionTag = "btn_comment" + index;
                    button.setTag(positionTag);
                    LookHouseCommentDialog dialog;
                    // 修改状态
                    if (3 == type && lookBean.getEvaluateion() != null) {
                        dialog = new LookHouseCommentDialog(context, lookBean.getApiBroker(), lookBean.getId(),
                                lookBean.getEvaluateion() == null ? null : lookBean.getEvaluateion().getId(), lookBean.getLeadTime(),
                                type, false, 1);
                    } else {
                        dialog = new LookHouseCommentDialog(context,
                                lookBean.getApiBroker(), lookBean.getId(),
                                lookBean.getLeadTime(), type, false, 1);
                    }
                    // The listener is passed even when it is null, so whether the dialog reports
                    // back depends on setLookHouseListener having been called.
                    dialog.setLinstener(lookHouseListener);
                    dialog.setPositionTag(positionTag);
                    dialog.show();
                } else {
                    Logger.d("id =null  或者  id 为 null");
                }
            }
        });
    }

    /**
     * Wraps the day count from getSurplusDaysText with the two fixed affixes given to
     * TextHelper.formatWithAffixes.
     */
    private String getSurplusDaysText(LookCommtListBean lookBean) {
        return TextHelper.formatWithAffixes(String.valueOf(lookBean.getSurplusDays()), "天)", "(还剩");
    }

    /**
     * 点击添加看房笔记的按钮
     *
     * @param helper
     * @param addReord
     * @param bean
     */
    private void bindNoteButton(final BaseAdapterHelper helper, final Button addReord, final LookCommtListBean bean) {
        // Whether notes exist decides only the label; both cases use the same golden colour.
        final NotesBean notes = bean.getNotes();
        if (notes != null) {
            addReord.setText("查看看房笔记");
            addReord.setTextColor(context.getResources().getColor(com.valtavan.user.map.R.color.golden_bdae90));
        } else {
            addReord.setText("添加看房笔记");
            addReord.setTextColor(context.getResources().getColor(com.valtavan.user.map.R.color.golden_bdae90));
            // Only when there are no notes is the button hidden for an empty record id, overriding
            // the visibility set by bindActionButtons.
            addReord.setVisibility(TextUtils.isEmpty(bean.getId()) ? View.GONE : View.VISIBLE);
        }
        addReord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The note screen gets the lead id, the notes (null when none exist) and the row
                // position, and is started through the fragment with request code 10, so the
                // fragment must handle that code.
                if (!TextUtils.isEmpty(bean.getId())) {
                    Intent intent = new Intent(context, AppointHouseNoteActivity.class);
                    intent.putExtra("leadId", bean.getId());
                    intent.putExtra("notes", notes);
                    intent.putExtra("index", helper.getPosition());
                    fragment.startActivityForResult(intent, 10);
                }
            }
        });
        // The row position is stored as the button's tag, next to the index extra sent to the note
        // screen.
        addReord.setTag(helper.getPosition());
    }

    /**
     * 拨打电话
     *
     * @param broker
     * @param loupanId
     */
    private void callBroker(BrokerBean broker, String loupanId) {
        // The 400 short number is preferred and the broker's phone used as fallback; if both are
        // empty, a message is shown and no call is made.
        String ext400 = !TextUtils.isEmpty(broker.getCornet400()) ? broker.getCornet400() : broker.getPhone();
        if (TextUtils.isEmpty(ext400)) {
            NToast.showToast(context, "电话为空,不能拔出电话!");
            return;
        }
        // Spaces around the number are trimmed before it reaches the listener, for example a phone
        // with leading and trailing spaces comes out without them.
        ext400 = ext400.trim();
        if (callPhoneListener != null) {
            callPhoneListener.onCallPhone(ext400);
        }
    }

    /**
     * 打开q聊 和经纪人聊天
     */
    private void openQchat(final BrokerBean broker) {
        // The analytics event is sent before the login check, so every chat tap is counted,
        // whatever the login state.
        AnalyticsUtil.sendQchatEvent(context,"我的预约带看列表");
        UserInfo userInfo = CacheManager.getUserInfo();
        // Three outcomes: not logged in goes to login carrying the chat extras, logged in with a
        // phone opens chat, and logged in without a phone asks the user to bind one.
        if (userInfo == null) {// 未登录
            Intent intent = new Intent(context, LoginActivity.class);
            putQchatExtras(intent, broker);
            context.startActivity(intent);
        } else if (!TextUtils.isEmpty(userInfo.getPhone())) {// 已登录
            Intent intent = new Intent(context, IMChatActivity.class);
            intent.putExtra("receiver_id", broker.getRcUserId());
            intent.putExtra("receiver_name", broker.getName());
            intent.putExtra("userid", broker.getId());
            intent.putExtra("agent_head", broker.getPictureUrl());
            // The chat screen takes its data source from CacheManager, not from the record's city
            // as the other screens do.
            intent.putExtra("dataSource", CacheManager.getDataSource());
            context.startActivity(intent);
        } else {// 未绑定手机
            new CustomerDialog.Builder(context)
                    .setTitle("请绑定手机")
                    .setMessage("我们不会将您的手机号透露给经纪人")
                    .setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The bind screen gets "from" both here and again inside
                            // putQchatExtras, with the same value.
                            Intent intent = new Intent(context, ThirdLoginBindMobileActivity.class);
                            intent.putExtra("from", "key_qchat");
                            putQchatExtras(intent, broker);
                            context.startActivity(intent);
                        }
                    })
                    .setNegativeButton("不绑定", (dialog, which) -> {
                        // Declining the binding only closes the dialog and explains that chat
                        // needs a bound phone.
                        dialog.dismiss();
                        NToast.showToast(context, "绑定手机后才可以使用Q聊");
                    })
                    .setPositiveTextColor(context.getResources().getColor(com.valtavan.user.map.R.color.orange_ff9933))
                    .create().show();
        }
    }

    /**
     * Carries the chat target through login or phone binding, with a fixed bizType of "SALE" for
     * every broker.
     */
    private void putQchatExtras(Intent intent, BrokerBean broker) {
        intent.putExtra("from", "key_qchat");
        intent.putExtra("receiver_id", broker.getRcUserId());
        intent.putExtra("receiver_name", broker.getName());
        intent.putExtra("userid", broker.getId());
        intent.putExtra("agent_head", broker.getPictureUrl());
        intent.putExtra("bizType", "SALE");
    }

    /**
     * 显示取消预约的确认弹框
     */
    private void showCancelDialog(final BaseAdapterHelper helper, final LookCommtListBean lookBean, final String message, final String title) {
        // The title and message come from the caller; the positive button sends cancelAppoint, and
        // the negative button keeps the appointment and only closes the dialog.
        Dialog dialog = new CustomerDialog.Builder(context).setTitle(title).setMessage(message).setPositiveTextColor(yellowColor)
                .setPositiveButton("取消预约", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelAppoint(lookBean);
                        dialog.dismiss();
                    }
                }).setNegativeButton("保留预约", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        // As with the recover dialog, touches outside do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * An information-only dialog with a single negative button styled yellow; here it tells the
     * user that a room is unavailable.
     */
    private void showMessageDialog(String message) {
        Dialog dialog = new CustomerDialog.Builder(context).setMessage(message).setNegativeButton("好的", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeTextColor(yellowColor).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Implemented by the host to place the call; it receives a number that is already trimmed and
     * non-empty.
     */
    public interface OnCallPhoneListener {
        void onCallPhone(String ext400);
    }
}
