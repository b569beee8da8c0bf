/*
 * Binds each row of a viewing-appointment list from a LookCommtListBean. The date and state button
 * are coloured by booking state, then the row fills in an agent block, a horizontal room strip and
 * action buttons chosen by that state. Cancel and restore taps open a confirm dialog, then send an
 * asynchronous GET through OkHttpUtils, map the JSON body to ReturnResult with Gson, and report
 * success to the optional LookHouseListener set through setLookHouseListener. The three colour
 * fields are resolved once in the constructor and shared by binding and dialogs. Other taps open
 * agent details, room details, chat, login or phone binding, dial the agent, or open the note
 * screen for a result.
 */
package com.valtavan.androidclient.activities.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.broker.activity.AgentDetailActivity;
import com.valtavan.androidclient.activities.mine.entrust.adapter.StartSnapHelper;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.baselibrary.model.appoint.BookStateEnum;
import com.valtavan.baselibrary.model.appoint.EvaluateionEnum;
import com.valtavan.androidclient.activities.mine.lookhouse.LookHouseNoteActivity;
import com.valtavan.baselibrary.model.appoint.RoomTypeEnum;
import com.valtavan.androidclient.activities.mine.lookhouse.adapter.AppointChildHouseAdapter;
import com.valtavan.androidclient.activities.appoint.impl.LookHouseListener;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.model.mine.look.ApiRoomsBean;
import com.valtavan.androidclient.pojo.mine.look.LookCommtListBean;
import com.valtavan.androidclient.pojo.mine.look.NotesBean;
import com.valtavan.baselibrary.model.secondHandHouse.RoomEvaluate;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.androidclient.utils.FixRepeatClick;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.dialog.HouseEvaluateDialog;
import com.valtavan.androidclient.widgets.dialog.LookHouseCommentDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Rows use item_appointment_house_record_list, and every view id looked up below must exist in
 * that layout.
 */
public class AppointHouseListAdapter extends QuickAdapter {

    /**
     * Nothing in this class changes it; it is read only by putChatExtras, which sends it as the
     * "bizType" extra.
     */
    private String bizType = "SALE";

    /**
     * Stays null until setLookHouseListener is called, so the request callbacks check it before
     * use; the comment dialog receives it as it is, possibly null.
     */
    private LookHouseListener lookHouseListener = null;

    /**
     * Positive or negative button text colour in all three confirmation and message dialogs.
     */
    private final int yellowColor;

    /**
     * Date and time colour for CANCELED and CLOSED rows; blackColor is used for every other state.
     */
    private final int greyColor;

    private final int blackColor;

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // The cast happens before bindBookingRecord's try block, so an item of another type throws
        // ClassCastException out of convert.
        bindBookingRecord(helper, (LookCommtListBean) item);
    }

    public AppointHouseListAdapter(Context context) {
        super(context, R.layout.item_appointment_house_record_list);
        // Colours are read once here with the theme-less getColor, so the context must be usable
        // at construction.
        yellowColor = context.getResources().getColor(R.color.yellow);
        greyColor = context.getResources().getColor(R.color.grey_999999);
        blackColor = context.getResources().getColor(R.color.black_33333);
    }

    public void setLookHouseListener(LookHouseListener listener) {
        this.lookHouseListener = listener;
    }

    /**
     * 绑定数据
     *
     * @param helper
     * @param lookCommtListBean
     */
    protected void bindBookingRecord(BaseAdapterHelper helper, LookCommtListBean lookCommtListBean) {
        // Read outside the try. A null state matches none of the equals checks, so the row is
        // coloured black and the agent is bound, but the switch in bindActionButtons then throws
        // NullPointerException. That exception is caught below, which leaves all three action
        // buttons hidden.
        final BookStateEnum bookingState = lookCommtListBean.getBookingState();
        try {

            // 预约状态
            Button btnRecorderState = (Button) helper.getView(R.id.btn_recorder_state);
            TextView tvAppointDate = (TextView) helper.getView(R.id.tv_appoint_date);
            TextView tvDateDetail = (TextView) helper.getView(R.id.tv_date_detail);
            // Only CANCELED and CLOSED count as inactive. The selected flag lets the state
            // button's drawable show active versus inactive.
            if (BookStateEnum.CANCELED.equals(bookingState) || BookStateEnum.CLOSED.equals(bookingState)) {
                tvAppointDate.setTextColor(greyColor);
                tvDateDetail.setTextColor(greyColor);
                btnRecorderState.setSelected(false);
            } else {
                tvAppointDate.setTextColor(blackColor);
                tvDateDetail.setTextColor(blackColor);
                btnRecorderState.setSelected(true);

            }

            // Null strings go through TextHelper.nullToEmpty before setText, so a missing label
            // does not reach the TextView as null.
            btnRecorderState.setText(TextHelper.nullToEmpty(lookCommtListBean.getBookingStateStr()));
            tvAppointDate.setText(TextHelper.nullToEmpty(lookCommtListBean.getaDateStr()));
            tvDateDetail.setText(TextHelper.nullToEmpty(lookCommtListBean.getaTimeStr()));

            // 绑定经纪人
            bindAgentByState(helper, lookCommtListBean.getApiBroker(), bookingState, lookCommtListBean.getCity());

            // 绑定房源信息列表
            bindRoomList(helper, lookCommtListBean.getApiRooms(), lookCommtListBean.getCity());

            // 绑定不同的按钮状态
            bindActionButtons(helper, lookCommtListBean);

        } catch (Exception e) {
            // Any exception stops binding the rest of this row, and the parts not yet reached keep
            // whatever a recycled view last showed.
            e.printStackTrace();
        }
    }

    /**
     * 根据状态绑定经纪人信息
     *
     * @param helper
     * @param broker
     * @param bookingState
     */
    private void bindAgentByState(BaseAdapterHelper helper, BrokerBean broker, BookStateEnum bookingState, String dataSource) {
        // 已预约状态，不显示经纪人
        if (BookStateEnum.BOOKED.equals(bookingState)) {
            // BOOKED ignores any broker on the item and shows only the allocating-agent tip.
            helper.setVisible(R.id.group_agent, false);
            helper.setVisible(R.id.iv_qchat, false);
            helper.setVisible(R.id.tv_agent_tips, true);
            helper.setText(R.id.tv_agent_tips, "正在为您分配经纪人...");
        } else if (BookStateEnum.CANCELED.equals(bookingState)) {
            // Hides the agent block first. If a broker exists, bindAgentInfo shows the block again
            // and hides the tip; otherwise the tip reads cancelled.
            helper.setVisible(R.id.group_agent, false);
            helper.setVisible(R.id.iv_qchat, false);
            helper.setVisible(R.id.tv_agent_tips, true);
            if (broker != null) {
                bindAgentInfo(helper, broker, dataSource);
            } else {
                helper.setText(R.id.tv_agent_tips, "已取消分配经纪人");
            }
        } else {
            // Every other state, null included, goes straight to bindAgentInfo, which handles a
            // null broker itself.
            bindAgentInfo(helper, broker, dataSource);
        }


    }

    /**
     * 绑定经纪人信息
     *
     * @param helper
     * @param broker
     * @param dataSource
     */
    private void bindAgentInfo(BaseAdapterHelper helper, BrokerBean broker, String dataSource) {
        // A null broker falls to the else branch, which hides the agent block and chat icon and
        // shows a no-agent tip.
        if (broker != null) {
            helper.setVisible(R.id.group_agent, true);
            helper.setVisible(R.id.tv_agent_tips, false);
            String imgUrl = broker.getPictureUrl();
            ImageView ivHeader = (ImageView) helper.getView(R.id.iv_header);
            GlideImageManager.loadAvatar(context, imgUrl, ivHeader);
            helper.setText(R.id.tv_agent_name, TextHelper.nullToEmpty(broker.getName()));
            TextView tvAgentDesc = (TextView) helper.getView(R.id.tv_agent_desc);
            tvAgentDesc.setText(TextHelper.nullToEmpty(broker.getErpScoreLevel()));
            tvAgentDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The auth list is read at click time, and an empty or null list makes the tap
                    // do nothing.
                    List<RoomEvaluate> brokerAuthList = broker.getBrokerAuth();
                    if (brokerAuthList == null || brokerAuthList.isEmpty()) {
                        return;
                    }
                    new HouseEvaluateDialog(context, brokerAuthList, "经纪人及公司信息").show();
                }
            });
            // 查看经纪人详情
            ivHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dataSource here is the item's city from bindBookingRecord, passed on as
                    // "temp_data_source" with the broker id as "agentId".
                    Intent intent = new Intent(context, AgentDetailActivity.class);
                    intent.putExtra("temp_data_source", dataSource);
                    intent.putExtra("agentId", broker.getId());
                    context.startActivity(intent);
                }
            });
            // 和经纪人聊天
            helper.setVisible(R.id.iv_qchat, !TextUtils.isEmpty(broker.getRcUserId()));
            helper.setOnClickListener(R.id.iv_qchat, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startAgentChat(broker);
                }
            });
            // 直接拔打经济人电话
            helper.setOnClickListener(R.id.iv_cell_phone, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callAgent(broker, "这里需要一个loupanId");
                }
            });

        } else {
            helper.setVisible(R.id.group_agent, false);
            helper.setVisible(R.id.iv_qchat, false);
            helper.setVisible(R.id.tv_agent_tips, true);
            helper.setText(R.id.tv_agent_tips, "暂无经纪人信息");
        }
    }

    /**
     * 绑定房子列表
     *
     * @param helper
     * @param apiRooms
     */
    private void bindRoomList(BaseAdapterHelper helper, List<ApiRoomsBean> apiRooms, final String dataSource) {

        // When the room list is null or empty the RecyclerView's adapter is cleared, so a recycled
        // row does not keep the previous row's rooms.
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        // Only a non-empty list gets a layout manager, snap helper and child adapter. A new child
        // adapter is created on each bind, so no state carries over between rows.
        if (apiRooms != null && !apiRooms.isEmpty()) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            AppointChildHouseAdapter childAdapter = new AppointChildHouseAdapter(apiRooms);
            // 起始位置对齐
            StartSnapHelper startSnapHelper = new StartSnapHelper();
            // SnapHelper.attachToRecyclerView throws IllegalStateException if a fling listener is
            // already set. A recycled row still carries the previous bind's snap helper, so it is
            // cleared first.
            recyclerView.setOnFlingListener(null);
            startSnapHelper.attachToRecyclerView(recyclerView);

            recyclerView.setAdapter(childAdapter);
            childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A null item at the tapped position is ignored.
                    ApiRoomsBean room = (ApiRoomsBean) adapter.getItem(position);
                    if (room == null) {
                        return;
                    }
                    // Only a status of "ENABLED", in any letter case, opens the detail. A null or
                    // any other status shows the no-more-listings message instead.
                    if ("ENABLED".equalsIgnoreCase(room.getStatus())) {
                        openRoomDetail(room, dataSource);
                    } else {
                        showMessageDialog("暂无更多房源信息。");
                    }
                }
            });
        } else {
            recyclerView.setAdapter(null);
        }
    }

    /**
     * 打开房源信息
     *
     * @param apiRoom
     */
    private void openRoomDetail(ApiRoomsBean apiRoom, String dataSource) {
        // An empty id makes the tap do nothing.
        String loupanId = apiRoom.getId();
        if (!TextUtils.isEmpty(loupanId)) {
            RoomTypeEnum roomType = apiRoom.getRoomTypeEnum();
            Intent intent;
            // BUILDING and FACTORY open the office-building detail; every other type, null
            // included, opens the house detail.
            if (RoomTypeEnum.BUILDING == roomType || RoomTypeEnum.FACTORY == roomType) {
                intent = new Intent(context, QFOfficeBuildingDetailActivity.class);
            } else {
                intent = new Intent(context, QFHouseDetailActivity.class);
            }
            // Both detail screens get the same three extras: city as data source, room id as
            // "loupanId", and the room's bizType.
            intent.putExtra("temp_data_source", dataSource);
            intent.putExtra("loupanId", loupanId);
            intent.putExtra("bizType", apiRoom.getBizType());
            context.startActivity(intent);
        }
    }

    /**
     * 绑定不同状态的按钮
     *
     * @param helper
     * @param lookCommtListBean
     */
    private void bindActionButtons(BaseAdapterHelper helper, LookCommtListBean lookCommtListBean) {
        final BookStateEnum bookingState = lookCommtListBean.getBookingState();
        final Button btnNote = (Button) helper.getView(R.id.btn_add_reord);
        final Button btnEvaluate = (Button) helper.getView(R.id.btn_add_comment);
        final Button btnCancel = (Button) helper.getView(R.id.btn_appointment_single);

        // 默认隐藏
        btnCancel.setVisibility(View.GONE);
        btnNote.setVisibility(View.GONE);
        btnEvaluate.setVisibility(View.GONE);

        // The listener is set for every state, but the button is visible only for BOOKED,
        // WAIT_LEAD and CANCELING. The state is captured at bind time. BOOKED shows a plain
        // confirm, WAIT_LEAD warns that the agent will be notified, and CANCELING offers a
        // restore.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BookStateEnum.BOOKED.equals(bookingState) || BookStateEnum.WAIT_LEAD.equals(bookingState)) {
                    if (BookStateEnum.BOOKED.equals(bookingState)) {
                        confirmCancelAppoint(helper, lookCommtListBean);
                    } else if (BookStateEnum.WAIT_LEAD.equals(bookingState)) {
                        showCancelAppointDialog(helper, lookCommtListBean, "我们将通知已安排的经纪人处理，您可能会收到经纪人的电话。", "确定取消预约吗?");
                    }
                } else if (BookStateEnum.CANCELING.equals(bookingState)) {
                    showRecoverAppointDialog(lookCommtListBean);
                }
            }
        });

        // The switch on a null state throws NullPointerException, caught in bindBookingRecord,
        // after the buttons were already hidden above.
        switch (bookingState) {
            case BOOKED:
            case WAIT_LEAD:
                // 已预约或待带看，可以取消预约
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setText("取消预约");
                break;
            case CANCELING:
                // 可以恢复预约
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setText("恢复预约");
                break;
            // Only led viewings that are not deleted show the note and evaluate buttons. A deleted
            // item keeps both hidden.
            case ALREADY_LEAD:
                // 已带看，可以添加看房笔记和评价
                if (!lookCommtListBean.isDelete()) {
                    btnNote.setVisibility(View.VISIBLE);
                    btnEvaluate.setVisibility(View.VISIBLE);
                    // 绑定看房笔记
                    bindNoteButton(helper, btnNote, lookCommtListBean);
                    // 绑定评价
                    bindEvaluateButton(lookCommtListBean, btnEvaluate, helper.getPosition());
                }
                break;
            // CANCELED, CLOSED and any other state show no action button.
            default:
                break;
        }


    }

    /**
     * 绑定评价按钮
     *
     * @param lookCommtListBean
     * @param btnEvaluate
     * @param position
     */
    private void bindEvaluateButton(final LookCommtListBean lookCommtListBean, final Button btnEvaluate, final int position) {
        // The evaluation status picks the label, the enabled state and evalType, which is the mode
        // passed to LookHouseCommentDialog.
        EvaluateionEnum evalStatus = lookCommtListBean.getEvalStatus();
        String evaluate = "";
        // 评价类型：2 评价，3 修改，1 查看，-1 不可评价
        final int evalType;
        if (EvaluateionEnum.CAN_EVALUTE == evalStatus) {
            // 评价
            btnEvaluate.setText("评价带看");
            btnEvaluate.setEnabled(true);
            evalType = 2;
            // The countdown suffix is added only when surplusDays is positive. For 3 days, "3" and
            // the two affix strings go through formatSurplusDays, and the result is appended to
            // the label; 0 or less leaves the plain label.
            if (lookCommtListBean.getSurplusDays() > 0) {
                evaluate = formatSurplusDays(lookCommtListBean);
                btnEvaluate.setText("评价带看" + evaluate);
            }
        } else if (EvaluateionEnum.CAN_MODITY == evalStatus) {
            // 修改
            evalType = 3;
            btnEvaluate.setText("修改评价");
            btnEvaluate.setEnabled(true);
            if (lookCommtListBean.getSurplusDays() > 0) {
                evaluate = formatSurplusDays(lookCommtListBean);
                btnEvaluate.setText("修改评价" + evaluate);
            }
        } else if (EvaluateionEnum.EXPIRED == evalStatus) {
            // 已过期不能评价,停用按钮
            btnEvaluate.setText("评价带看(已超时)");
            // An expired evaluation keeps the button visible but disabled, with evalType -1.
            btnEvaluate.setEnabled(false);
            evalType = -1;
        } else if (EvaluateionEnum.CAN_NOT_EVALUTE == evalStatus) {
            btnEvaluate.setText("不可评价");
            // This overrides the VISIBLE set by bindActionButtons, so the button disappears for
            // this status.
            btnEvaluate.setVisibility(View.GONE);
            evalType = -1;
        } else {
            // Any other status, null included, opens the dialog in view mode 1.
            btnEvaluate.setText("查看评价");
            btnEvaluate.setEnabled(true);
            evalType = 1;
        }

        btnEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that FixRepeatClick reports as fast double clicks are dropped, so two
                // dialogs do not open.
                if (FixRepeatClick.isFastDoubleClick()) {
                    return;
                }
                if (lookCommtListBean == null || TextUtils.isEmpty(lookCommtListBean.getId())) {
                    Logger.d("id =null  或者  id 为 null");
                    return;
                }
                // For a row bound at position 4 the tag is "btn_comment4". The same string is set
                // on the button and handed to the dialog through setPositionTag.
                String tag = "btn_comment" + position;
                btnEvaluate.setTag(tag);
                LookHouseCommentDialog commentDialog;
                // Only modify mode with an existing evaluation passes the evaluation id. Every
                // other case uses the constructor without it.
                if (3 == evalType && lookCommtListBean.getEvaluateion() != null) {
                    String evaluateId = lookCommtListBean.getEvaluateion() == null ? null : lookCommtListBean.getEvaluateion().getId();
                    commentDialog = new LookHouseCommentDialog(context, lookCommtListBean.getApiBroker(), lookCommtListBean.getId(), evaluateId, lookCommtListBean.getLeadTime(), evalType, false, 1);
                } else {
                    commentDialog = new LookHouseCommentDialog(context, lookCommtListBean.getApiBroker(), lookCommtListBean.getId(), lookCommtListBean.getLeadTime(), evalType, false, 1);
                }
                // The listener is passed as it is, so it may be null if setLookHouseListener was
                // never called.
                commentDialog.setLinstener(lookHouseListener);
                commentDialog.setPositionTag(tag);
                commentDialog.show();
            }
        });
    }

    /**
     * Both affix strings and the day count go to TextHelper.formatWithAffixes; callers only use
     * this when surplusDays is positive.
     */
    private String formatSurplusDays(LookCommtListBean lookCommtListBean) {
        return TextHelper.formatWithAffixes(String.valueOf(lookCommtListBean.getSurplusDays()), "天)", "(还剩");
    }

    /**
     * 绑定看房笔记按钮
     *
     * @param helper
     * @param btnNote
     * @param bean
     */
    private void bindNoteButton(final BaseAdapterHelper helper, Button btnNote, final LookCommtListBean bean) {
        // Captured at bind time and reused by the click listener, so the note screen receives the
        // notes present when the row was bound.
        final NotesBean notes = bean.getNotes();
        if (notes != null) {
            btnNote.setText("查看看房笔记");
            btnNote.setTextColor(context.getResources().getColor(R.color.golden_bdae90));
        } else {
            btnNote.setText("添加看房笔记");
            btnNote.setTextColor(context.getResources().getColor(R.color.golden_bdae90));
            // The add-note button is hidden when the lead id is empty. The view-note branch leaves
            // the visibility that bindActionButtons set.
            btnNote.setVisibility(TextUtils.isEmpty(bean.getId()) ? View.GONE : View.VISIBLE);
        }

        btnNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty id makes the tap a no-op, matching the hidden add button above.
                if (!TextUtils.isEmpty(bean.getId())) {
                    Intent intent = new Intent(context, LookHouseNoteActivity.class);
                    intent.putExtra("leadId", bean.getId());
                    // In the add-note case notes is null. This putExtra overload compiles only
                    // because NotesBean is Serializable or Parcelable.
                    intent.putExtra("notes", notes);
                    // The screen is started for a result with request code 10 through a cast of
                    // context to Activity. The adapter must therefore be built with an Activity,
                    // or the tap throws ClassCastException; the result goes to that Activity's
                    // onActivityResult.
                    intent.putExtra("index", helper.getPosition());
                    ((Activity) context).startActivityForResult(intent, 10);
                }
            }
        });
        // The tag is the bind-time position, the same value sent as the "index" extra.
        btnNote.setTag(helper.getPosition());
    }

    /**
     * 拨打经纪人电话
     */
    private void callAgent(BrokerBean broker, String dataSource) {
        // The cornet400 number is preferred whenever it is non-empty; otherwise the plain phone is
        // used.
        String phone = "";
        if (!TextUtils.isEmpty(broker.getCornet400())) {
            phone = broker.getCornet400();
        } else {
            phone = broker.getPhone();
        }
        // When both numbers are empty, a toast is shown and nothing is dialled or tracked.
        if (TextUtils.isEmpty(phone)) {
            NToast.showToast(context, "电话为空,不能拔出电话!");
            return;
        }
        // After trimming, the label replaces each "-" with "转" and the dialled number drops the
        // dashes. For "400-1234" the label reads "拨打400转1234" and "4001234" is dialled. The
        // analytics event records the trimmed number with its dashes.
        phone = phone.trim();

        // 拔打电话
        Utils.PhoneUtil.dial("拨打" + phone.replace("-", "转"), phone.replace("-", ""), context);

        // 拔打电话后自统计
        AnalyticsUtil.trackEvent(context, AnalyticsUtil.CONTACT_EVENT_IDS[1], "看房记录列表", "tel:" + phone);

    }

    /**
     * 与经济人私聊
     *
     * @param broker
     */
    private void startAgentChat(BrokerBean broker) {
        // 获取用户信息
        UserInfo userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USER_INFO);
        // No cached user info opens the login screen with the chat extras. A user without a phone
        // is asked to bind one first. Only a user with a phone goes straight to chat.
        if (userInfo != null) {
            //跳转到经纪人聊天
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                //上报统计
                AnalyticsUtil.trackEvent(context, AnalyticsUtil.CONTACT_EVENT_IDS[0], "看房记录列表", "qchat:" + broker.getRcUserId());
                // Unlike putChatExtras, this intent sends CacheManager's data source and no "from"
                // or "bizType".
                Intent intent = new Intent(context, IMChatActivity.class);
                intent.putExtra("receiver_id", broker.getRcUserId());
                intent.putExtra("receiver_name", broker.getName());
                intent.putExtra("userid", broker.getId());
                intent.putExtra("agent_head", broker.getPictureUrl());
                intent.putExtra("dataSource", CacheManager.getDataSource());
                context.startActivity(intent);
            } else {
                // The dialog offers phone binding; declining records an analytics event and a
                // toast, and chat does not open.
                new CustomerDialog.Builder(context)
                    .setTitle("请绑定手机")
                    .setMessage("我们不会将您的手机号透露给经纪人")
                    .setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The binding screen gets the same chat extras as the login screen, so
                            // it has what it needs to open the chat once binding is done.
                            Intent intent = new Intent(context, ThirdLoginBindMobileActivity.class);
                            intent.putExtra("from", "key_qchat");    //聊天
                            putChatExtras(intent, broker);
                            context.startActivity(intent);
                        }
                    }).setNegativeButton("不绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AnalyticsUtil.trackEvent(context, "give_up_bind_phone", null, null);
                        dialog.dismiss();
                        NToast.showToast(context, "绑定手机后才可以使用Q聊");
                    }
                }).setPositiveTextColor(context.getResources().getColor
                    (R.color.orange_ff9933)).create().show();
            }
        } else {
            // The login screen gets the chat extras so it has the chat target after sign-in.
            Intent intent = new Intent(context, LoginActivity.class);
            putChatExtras(intent, broker);
            context.startActivity(intent);
        }
    }

    /**
     * 设置与经纪人聊天的参数
     *
     * @param intent
     * @param broker
     */
    private void putChatExtras(Intent intent, BrokerBean broker) {
        // The same receiver keys as the direct chat intent, plus "from" and the bizType field.
        intent.putExtra("from", "key_qchat");    //聊天
        intent.putExtra("receiver_id", broker.getRcUserId());
        intent.putExtra("receiver_name", broker.getName());
        intent.putExtra("userid", broker.getId());
        intent.putExtra("agent_head", broker.getPictureUrl());
        intent.putExtra("bizType", bizType);
    }

    /**
     * 取消预约
     *
     * @param helper
     * @param bookingState
     * @param onlineId
     * @param cityId
     * @param reserveId
     * @param brokerBooking
     */
    private void requestCancelAppoint(BaseAdapterHelper helper, final BookStateEnum bookingState, String onlineId, String cityId, String reserveId, String brokerBooking) {
        // The cancel URL is built from the item's online id, city, reserve id and broker-booking
        // value.
        String url = IUrlRes.getCancelAppointUrl(onlineId, cityId, reserveId, brokerBooking);
        Logger.d("reqeustCancelAppoint 取消预约 " + url);
        // The request is asynchronous. parseNetworkResponse reads the whole body and maps it with
        // Gson, and onResponse casts that result back to ReturnResult.
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new Callback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        handleResult((ReturnResult) response, id);
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        return parseBody(response, id);
                    }

                    public ReturnResult<Object> parseBody(Response response, int id) throws Exception {
                        String body = response.body().string();
                        return new Gson().fromJson(body, new TypeToken<ReturnResult<Object>>() {
                        }.getType());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only printed. No message is shown and the listener
                        // is not called.
                        e.printStackTrace();
                    }

                    public void handleResult(ReturnResult<Object> body, int id) {
                        // A null parse result is ignored, and a failure shows the server's
                        // message.
                        if (body != null) {
                            if (body.isSucceed()) {
                                // The state is the one read when the dialog was confirmed. BOOKED
                                // and WAIT_LEAD show different messages but report the same text
                                // to the listener; any other state produces neither.
                                if (BookStateEnum.BOOKED.equals(bookingState)) {
                                    ToastUtils.a("已取消预约");
                                    if (lookHouseListener != null) {
                                        lookHouseListener.onAppointCancelled("已取消预约");
                                    }
                                } else if (BookStateEnum.WAIT_LEAD.equals(bookingState)) {
                                    ToastUtils.a("已通知经纪人处理");
                                    if (lookHouseListener != null) {
                                        lookHouseListener.onAppointCancelled("已取消预约");
                                    }
                                }
                            } else {
                                ToastUtils.a(body.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 恢复预约
     *
     * @param onlineId
     * @param cityId
     * @param reserveId
     */
    private void requestRecoverAppoint(String onlineId, String cityId, String reserveId) {
        // The restore URL uses the same identifiers as cancel, but without the broker-booking
        // value.
        String url = IUrlRes.getRecoverAppointUrl(onlineId, cityId, reserveId);
        Logger.d("reqeustRecoverAppoint " + url);
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new Callback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        handleResult((ReturnResult) response, id);
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        return parseBody(response, id);
                    }

                    public ReturnResult<Object> parseBody(Response response, int id) throws Exception {
                        String body = response.body().string();
                        return new Gson().fromJson(body, new TypeToken<ReturnResult<Object>>() {
                        }.getType());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are only printed, so the listener hears nothing on failure.
                        e.printStackTrace();
                    }

                    public void handleResult(ReturnResult<Object> body, int id) {
                        // Only a non-null, succeeded result shows the message and calls
                        // onAppointRestored. A non-null failure shows the server message.
                        if (body != null) {
                            if (body.isSucceed()) {
                                ToastUtils.a("已恢复预约");
                                if (lookHouseListener != null) {
                                    lookHouseListener.onAppointRestored("已恢复预约");
                                }
                            } else {
                                ToastUtils.a(body.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 确认取消预约
     */
    private void confirmCancelAppoint(BaseAdapterHelper helper, LookCommtListBean item) {
        // The arguments are message then title, so this dialog has an empty title and the question
        // as its message.
        showCancelAppointDialog(helper, item, "确定取消预约吗?", "");
    }

    /**
     * 取消预约对话框
     *
     * @param helper
     * @param lookCommtListBean
     * @param message
     * @param title
     */
    private void showCancelAppointDialog(final BaseAdapterHelper helper, final LookCommtListBean lookCommtListBean, String message, String title) {
        // The yellow positive button confirms the cancel, and the negative button only dismisses.
        CustomerDialog customerDialog = new CustomerDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveTextColor(yellowColor)
                .setPositiveButton("取消预约", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The booking state is read again from the bean at click time and decides
                        // which message the success handler shows.
                        requestCancelAppoint(helper, lookCommtListBean.getBookingState(),
                                lookCommtListBean.getOnlineId(),
                                lookCommtListBean.getCity(),
                                lookCommtListBean.getReserveId(),
                                lookCommtListBean.getBrokerBooking());
                        dialog.dismiss();
                    }
                }).setNegativeButton("保留预约", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        // Touching outside does not dismiss the dialog, so the user must pick a button.
        customerDialog.setCanceledOnTouchOutside(false);
        customerDialog.show();
    }

    /**
     * 恢复预约对话框
     *
     * @param lookCommtListBean
     */
    private void showRecoverAppointDialog(final LookCommtListBean lookCommtListBean) {
        CustomerDialog customerDialog = new CustomerDialog.Builder(context)
                .setTitle("确定恢复预约吗?")
                .setMessage("我们将通知经纪人您已经恢复了预约")
                .setPositiveTextColor(yellowColor)
                .setPositiveButton("恢复预约", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the same three identifiers the cancel request uses, without the
                        // broker-booking value.
                        requestRecoverAppoint(lookCommtListBean.getOnlineId(),
                                lookCommtListBean.getCity(),
                                lookCommtListBean.getReserveId());
                        dialog.dismiss();
                    }
                }).setNegativeButton("不恢复", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        customerDialog.setCanceledOnTouchOutside(false);
        customerDialog.show();
    }

    /**
     * 显示信息提示
     *
     * @param message
     */
    private void showMessageDialog(String message) {

        // An information-only dialog with a single yellow acknowledge button that just dismisses
        // it.
        CustomerDialog customerDialog = new CustomerDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeTextColor(yellowColor)
                .create();
        customerDialog.setCanceledOnTouchOutside(false);
        customerDialog.show();
    }
}
