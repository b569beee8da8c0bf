/*
 * Binds each viewing-appointment record to one list row and wires that row's clicks to screens,
 * dialogs and network requests. convert hands each record to renderRecord, which colours the row
 * by booking state, then fills the agent section, a horizontal room carousel, the action buttons
 * and the complaint link. Cancel and recover buttons open confirmation dialogs; confirming sends a
 * GET request whose JSON body Gson parses into a QFJSONResult, and success is reported through
 * LookHouseListener. Rows are recycled, so every binder resets visibility, text and listeners on
 * each call. The owning fragment supplies the context and colours, and receives the note screen's
 * result.
 */
package com.valtavan.androidclient.activities.appoint.adapter;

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
import com.valtavan.androidclient.activities.appoint.AppointHouseNoteActivity;
import com.valtavan.androidclient.activities.appoint.UnrealAppointReportActivity;
import com.valtavan.androidclient.activities.appoint.fragment.AppointListHouseFragment;
import com.valtavan.androidclient.activities.appoint.impl.LookHouseListener;
import com.valtavan.androidclient.activities.broker.activity.AgentDetailActivity;
import com.valtavan.androidclient.activities.mine.entrust.adapter.StartSnapHelper;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.baselibrary.utils.NToast;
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
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.androidclient.utils.FixRepeatClick;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.dialog.HouseEvaluateDialog;
import com.valtavan.androidclient.widgets.dialog.LookHouseCommentDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 预约列表适配器
 */
public class AppointListAdapter extends QuickAdapter<LookCommtListBean> {
    /**
     * Never reassigned in the shown code; it is only copied into login and phone-binding intents
     * by putAgentExtras.
     */
    private String bizType = "SALE";
    private final int yellowColor;  //取消、恢复预约弹框按钮颜色
    private final int greyColor;    //已经取消预约样式
    private final int blackColor;   //正常文字样式
    /**
     * Optional; the network callbacks and comment dialogs read this field when they run, not at
     * bind time, so setting it after rows are bound still takes effect.
     */
    private LookHouseListener lookHouseListener;
    /**
     * The adapter never dials itself: callPhone trims the number, caches and tracks it, then hands
     * it to this listener, and nothing is dialled if the listener is null.
     */
    private OnCallPhoneListener callPhoneListener;
    /**
     * Used both for resources and as the receiver of startActivityForResult for the note screen,
     * so the result arrives in the fragment's onActivityResult.
     */
    private AppointListHouseFragment houseListFragment;


    public AppointListAdapter(AppointListHouseFragment fragment, OnCallPhoneListener onCallPhoneListener) {
        // The fragment's activity becomes the adapter context that all intents, dialogs and toasts
        // below use, so the fragment should be attached when the adapter is built.
        super(fragment.getActivity(), R.layout.item_look_house_record_list);
        houseListFragment = fragment;
        // The three colours are resolved once here and reused for every row, so later theme
        // changes are not picked up.
        yellowColor = houseListFragment.getResources().getColor(R.color.yellow);
        greyColor = houseListFragment.getResources().getColor(R.color.grey_999999);
        blackColor = houseListFragment.getResources().getColor(R.color.black_33333);
        callPhoneListener = onCallPhoneListener;
    }

    public void setLookHouseListener(LookHouseListener lookHouseListener) {
        this.lookHouseListener = lookHouseListener;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, LookCommtListBean item) {
        // All binding goes through renderRecord.
        renderRecord(helper, item);
    }

    /**
     * The whole bind sits inside one try block, so an exception from any view lookup or sub-binder
     * is printed and the row stays partly bound instead of crashing the list; a null booking
     * state, for example, makes the switch in bindActionButtons throw NullPointerException.
     */
    protected void renderRecord(BaseAdapterHelper helper, final LookCommtListBean record) {
        //先判断预约状态
        BookStateEnum bookingState = record.getBookingState();
        try {
            final Button mBtnRecorderState = helper.getView(R.id.btn_recorder_state);
            final TextView accompanyHouseTime = helper.getView(R.id.tv_appoint_date); //预约时间
            final TextView timeslot = helper.getView(R.id.tv_date_detail); //预约时间段
            //判断是否已取消预约，或已失效，如果是则使用灰色字体和背景色
            if (BookStateEnum.CANCELED.equals(bookingState) || BookStateEnum.CLOSED.equals(bookingState)) {
                helper.setTextColor(R.id.tv_agent_name, greyColor);
                helper.setTextColor(R.id.tv_agent_desc, greyColor);
                accompanyHouseTime.setTextColor(greyColor);
                timeslot.setTextColor(greyColor);
                mBtnRecorderState.setSelected(false);
            } else {
                helper.setTextColor(R.id.tv_agent_name, blackColor);
                helper.setTextColor(R.id.tv_agent_desc, blackColor);
                accompanyHouseTime.setTextColor(blackColor);
                timeslot.setTextColor(blackColor);
                mBtnRecorderState.setSelected(true);
            }
            //预约状态
            mBtnRecorderState.setText(TextHelper.nullToEmpty(record.getBookingStateStr()));
            //设置预约时间
            accompanyHouseTime.setText(TextHelper.nullToEmpty(record.getaDateStr()));
            timeslot.setText(TextHelper.nullToEmpty(record.getaTimeStr()));
            //经纪人信息（已预约时则显示提示语）
            bindAgentSection(helper, record.getApiBroker(), bookingState, record.getCity());
            //房源信息
            bindRoomList(helper, record.getApiRooms(), record.getCity());
            //预约下方的一排按钮（预约／看房笔记／评论带看）
            bindActionButtons(helper, record);
            final TextView tv_complaint = helper.getView(R.id.tv_report);
            // The complaint link is visible only for ALREADY_LEAD records; in every other state
            // its text is cleared and it is hidden.
            if (BookStateEnum.ALREADY_LEAD.equals(bookingState)) {
                tv_complaint.setVisibility(View.VISIBLE);
                // When isComplain() is false the link is disabled, and a disabled view does not
                // deliver clicks, so the listener below fires only in the enabled case.
                if (record.isComplain()) {
                    tv_complaint.setText("投诉");
                    tv_complaint.setTextColor(context.getResources().getColor(R.color.golden_bdae90));
                    tv_complaint.setEnabled(true);
                } else {
                    tv_complaint.setText("已投诉"); //结果是不可以再投诉
                    tv_complaint.setTextColor(context.getResources().getColor(R.color.grey_999999));
                    tv_complaint.setEnabled(false);
                }
            } else {
                tv_complaint.setText("");
                tv_complaint.setVisibility(View.GONE);
            }
            //点击投诉
            tv_complaint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, UnrealAppointReportActivity.class);
                    // Each broker field is null-checked separately, so a record without a broker
                    // still opens the report screen with empty strings.
                    intent.putExtra("agentUrl", record.getApiBroker() != null ? record.getApiBroker().getPictureUrl() : "");
                    intent.putExtra("agentName", record.getApiBroker() != null ? record.getApiBroker().getName() : "");
                    intent.putExtra("agentLevel", record.getApiBroker() != null ? record.getApiBroker().getErpScoreLevel() : "");
                    intent.putExtra("agentPhone", record.getApiBroker() != null ? record.getApiBroker().getPhone() : "");
                    // The cast picks the Serializable putExtra overload; with no broker the extra
                    // is null.
                    intent.putExtra("roomEvaluateList", (Serializable) (record.getApiBroker() != null ? record.getApiBroker().getBrokerAuth() : null));
                    intent.putExtra("houseList", (Serializable) record.getApiRooms());
                    intent.putExtra("leadId", record.getId());
                    intent.putExtra("leadTime", record.getLeadTime());
                    intent.putExtra("aTimeStr", record.getaTimeStr());
                    context.startActivity(intent);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 经纪人信息 已预约的状态显示提示语
     */
    private void bindAgentSection(BaseAdapterHelper helper, BrokerBean agent,
                                  BookStateEnum bookingState, String city) {
        // BOOKED rows show only the assigning tip, with agent views and chat icon hidden, even if
        // an agent object exists.
        if (BookStateEnum.BOOKED.equals(bookingState)) {
            setAgentViewsVisible(helper, false);
            helper.setVisible(R.id.iv_qchat, false);
            helper.setVisible(R.id.tv_agent_tips, true);
            helper.setText(R.id.tv_agent_tips, "正在为您分配经纪人...");
        } else if (BookStateEnum.CANCELED.equals(bookingState)) {
            setAgentViewsVisible(helper, false);
            helper.setVisible(R.id.iv_qchat, false);
            helper.setVisible(R.id.tv_agent_tips, true);
            if (agent != null) {
                fillAgentInfo(helper, agent, city);
            } else {
                helper.setText(R.id.tv_agent_tips, "已取消分配经纪人");
            }
        } else {//其他情况都需要填充经纪人信息
            // fillAgentInfo covers a null agent itself by showing its own no-agent tip.
            fillAgentInfo(helper, agent, city);
        }
    }

    /**
     * With an agent, shows avatar, name, optional score level, and header, chat and phone
     * listeners; with none, hides all agent views and shows a tip instead.
     */
    private void fillAgentInfo(BaseAdapterHelper helper, final BrokerBean agent
            , String city) {
        if (agent != null) {
            setAgentViewsVisible(helper, true);
            helper.setVisible(R.id.tv_agent_tips, false);
            Logger.d("经纪人 " + agent.getName() + agent.getCompany());
            //头像
            final String headImageUrl = agent.getPictureUrl();
            final ImageView iv_header = helper.getView(R.id.iv_header);
            GlideImageManager.loadAvatar(context, headImageUrl, iv_header);
            helper.setText(R.id.tv_agent_name, TextHelper.nullToEmpty(agent.getName()));
            final TextView tv_agent_desc = helper.getView(R.id.tv_agent_desc);
            final ImageView iv_agent = helper.getView(R.id.iv_agent);
            String erpScoreLevel = agent.getErpScoreLevel();
            //判断是否有经纪人评分信息
            if (!TextUtils.isEmpty(erpScoreLevel)) {
                iv_agent.setVisibility(View.VISIBLE);
                tv_agent_desc.setVisibility(View.VISIBLE);
                tv_agent_desc.setText(TextHelper.nullToEmpty(erpScoreLevel));
                iv_agent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<RoomEvaluate> brokerAuth = agent.getBrokerAuth();
                        // The dialog opens only when the broker has at least one auth entry; a
                        // null or empty list makes the badge click do nothing.
                        if (brokerAuth != null && !brokerAuth.isEmpty()) {
                            new HouseEvaluateDialog(context, brokerAuth, "经纪人及公司信息").show();
                        }
                    }
                });
            } else {
                tv_agent_desc.setVisibility(View.GONE);
                iv_agent.setVisibility(View.GONE);
            }

            iv_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到经纪人详情
                    Intent intent = new Intent(context, AgentDetailActivity.class);
                    // The record's city travels as temp_data_source, the same key openRoomDetail
                    // uses for room screens.
                    intent.putExtra("temp_data_source", city);
                    intent.putExtra("agentId", agent.getId());
                    context.startActivity(intent);
                }
            });
            // The chat icon shows only when the agent has an RC user id; the listener is attached
            // either way but only a visible icon can be tapped.
            helper.setVisible(R.id.iv_qchat, !TextUtils.isEmpty(agent.getRcUserId()));
            helper.setOnClickListener(R.id.iv_qchat, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    chatWithAgent(agent);
                }
            });

            // The phone icon goes through call400, which chooses which number to dial.
            helper.setOnClickListener(R.id.iv_cell_phone, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // TODO 需要看是否有 楼盘id 传入
                    call400(agent, "这里需要一个loupanId");
                }
            });
        } else {
            setAgentViewsVisible(helper, false);
            helper.setVisible(R.id.iv_qchat, false);
            helper.setVisible(R.id.tv_agent_tips, true);
            helper.setText(R.id.tv_agent_tips, "暂无经纪人信息");
        }
    }

    /**
     * Toggles the five agent views as a group; the chat icon and tip view are left to each caller,
     * which sets them on its own.
     */
    private void setAgentViewsVisible(BaseAdapterHelper helper, boolean visible) {
        helper.setVisible(R.id.iv_header, visible);
        helper.setVisible(R.id.tv_agent_desc, visible);
        helper.setVisible(R.id.tv_agent_name, visible);
        helper.setVisible(R.id.iv_cell_phone, visible);
        helper.setVisible(R.id.iv_agent, visible);
    }

    /**
     * 房源信息，横向滑动展示
     */
    private void bindRoomList(BaseAdapterHelper helper, List<ApiRoomsBean> roomList, final String city) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A null or empty room list clears the RecyclerView's adapter and binds no new one.
        if (roomList == null || roomList.isEmpty()) {
            recyclerView.setAdapter(null);
            return;
        }
        // The list sits inside a row of an outer list, so nested scrolling is turned off and items
        // scroll horizontally from the start edge.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // A new child adapter and snap helper are created on each bind, so a recycled row never
        // shows the room list of its previous record.
        AppointListChildHouseAdapter adapter = new AppointListChildHouseAdapter(roomList);
        StartSnapHelper startSnapHelper = new StartSnapHelper();
        // attachToRecyclerView throws IllegalStateException when the RecyclerView already has an
        // OnFlingListener, which a recycled row keeps from its earlier snap helper; clearing it
        // first lets the new helper attach.
        recyclerView.setOnFlingListener(null);
        startSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApiRoomsBean house = (ApiRoomsBean) adapter.getItem(position);
                if (house == null) {
                    return;
                }
                // Only status ENABLED, compared case-insensitively, opens the detail screen; any
                // other status, including null, shows an info dialog instead.
                if ("ENABLED".equalsIgnoreCase(house.getStatus())) {
                    openRoomDetail(house, city);
                } else {
                    showMessageDialog("暂无更多房源信息。");
                }
            }
        });
    }

    /**
     * Opens the office-building screen for BUILDING or FACTORY rooms and the house detail screen
     * for every other room type, including null; a room with an empty id opens nothing.
     */
    private void openRoomDetail(ApiRoomsBean house, String city) {
        Intent intent;
        String id = house.getId();
        if (!TextUtils.isEmpty(id)) {
            RoomTypeEnum roomTypeEnum = house.getRoomTypeEnum();
            // For example, a FACTORY room with id "A1" starts QFOfficeBuildingDetailActivity with
            // loupanId "A1", the record's city and the room's bizType.
            if (RoomTypeEnum.BUILDING == roomTypeEnum || RoomTypeEnum.FACTORY == roomTypeEnum) {
                intent = new Intent(context, QFOfficeBuildingDetailActivity.class);
            } else {
                intent = new Intent(context, QFHouseDetailActivity.class);
            }
            intent.putExtra("temp_data_source", city);
            intent.putExtra("loupanId", id);
            intent.putExtra("bizType", house.getBizType());
            context.startActivity(intent);
        }
    }

    /**
     * All three buttons are hidden first because rows are recycled; the switch below then reveals
     * only the ones valid for the current state.
     */
    private void bindActionButtons(BaseAdapterHelper helper, final LookCommtListBean record) {
        final BookStateEnum bookingState = record.getBookingState();
        Button btnAddRecord = helper.getView(R.id.btn_add_reord); //添加看房笔记
        Button btnAddComment = helper.getView(R.id.btn_add_comment); //评论
        Button btnAppoiment = helper.getView(R.id.btn_appointment_single); //取消预约／恢复预约
        btnAppoiment.setVisibility(View.GONE);
        btnAddRecord.setVisibility(View.GONE);
        btnAddComment.setVisibility(View.GONE);
        // The listener uses the booking state captured at bind time, so a click acts on the state
        // from the row's last bind, not a fresher server state.
        btnAppoiment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击事件
                if (BookStateEnum.BOOKED.equals(bookingState) || BookStateEnum.WAIT_LEAD.equals(bookingState)) {
                    //已预约－取消预约
                    if (BookStateEnum.BOOKED.equals(bookingState)) {
                        // BOOKED asks with a message and an empty title, while WAIT_LEAD puts the
                        // question in the title and warns that the assigned agent is notified;
                        // both confirm through showCancelDialog.
                        confirmCancel(helper, record);
                    } else if (BookStateEnum.WAIT_LEAD.equals(bookingState)) {
                        //待分配－取消预约
                        showCancelDialog(helper, record, "我们将通知已安排的经纪人处理，您可能会收到经纪人的电话。", "确定取消预约吗?");
                    }
                } else if (BookStateEnum.CANCELING.equals(bookingState)) {
                    //取消中－恢复预约
                    showRecoverDialog(record);
                }
            }
        });

        // BOOKED and WAIT_LEAD show cancel, CANCELING shows recover, and ALREADY_LEAD shows the
        // note and comment buttons; every other state leaves all three hidden.
        switch (bookingState) {
            case BOOKED:  //已预约，可取消预约
            case WAIT_LEAD: //待分配，可取消预约
                btnAppoiment.setVisibility(View.VISIBLE);
                btnAppoiment.setText("取消预约");
                break;
            case CANCELING: //取消中，可恢复预约
                btnAppoiment.setVisibility(View.VISIBLE);
                btnAppoiment.setText("恢复预约");
                break;
            case ALREADY_LEAD: //已带看，可添加笔记和评价
                // A deleted ALREADY_LEAD record keeps all three buttons hidden, so neither note
                // nor comment can be opened for it.
                if (!record.isDelete()) {
                    btnAddComment.setVisibility(View.VISIBLE);
                    btnAddRecord.setVisibility(View.VISIBLE);
                    bindNoteButton(helper, btnAddRecord, record);
                    bindEvaluateButton(record, btnAddComment, helper.getPosition());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 评价按钮文字随评价状态变化
     */
    private void bindEvaluateButton(final LookCommtListBean record, final Button evaBtn, final int position) {
        // The code handed to the comment dialog is 2 to evaluate, 3 to modify, -1 for expired or
        // not allowed, and 1 to view, which also covers a null status.
        final int evalCode;
        final EvaluateionEnum evalStatus = record.getEvalStatus();
        if (EvaluateionEnum.CAN_EVALUTE == evalStatus) {
            evalCode = 2;
            evaBtn.setText("评价带看");
            evaBtn.setEnabled(true);
            // A positive day count adds a remaining-days suffix from formatSurplusDays; zero or a
            // negative count leaves the base text.
            if (record.getSurplusDays() > 0) {
                evaBtn.setText("评价带看" + formatSurplusDays(record));
            }
        } else if (EvaluateionEnum.CAN_MODITY == evalStatus) {
            evalCode = 3;
            evaBtn.setText("修改评价");
            evaBtn.setEnabled(true);
            if (record.getSurplusDays() > 0) {
                evaBtn.setText("修改评价" + formatSurplusDays(record));
            }
        } else if (EvaluateionEnum.EXPIRED == evalStatus) {
            evalCode = -1;
            evaBtn.setText("评价带看(已超时)");
            // Disabled, so the click listener set below never runs for expired evaluations.
            evaBtn.setEnabled(false);
        } else if (EvaluateionEnum.CAN_NOT_EVALUTE == evalStatus) {
            evalCode = -1;
            evaBtn.setText("不可评价");
            // Hidden rather than disabled; the enabled flag is not touched in this branch.
            evaBtn.setVisibility(View.GONE);
        } else {
            evalCode = 1; //默认查看评价
            evaBtn.setText("查看评价");
            evaBtn.setEnabled(true);
        }

        evaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops a second tap that follows too soon, so two comment dialogs cannot stack.
                if (FixRepeatClick.isFastDoubleClick()) {
                    return;
                }
                if (record != null && !TextUtils.isEmpty(record.getId())) {
                    // The same tag goes on the button and into the dialog, so position 4 gives
                    // btn_comment4 on both; the position is the one captured at bind time.
                    final String tag = "btn_comment" + position;
                    evaBtn.setTag(tag);
                    LookHouseCommentDialog lookHouseCommentDialog;
                    // The evaluation-id constructor is used only when modifying and an evaluation
                    // exists; code 3 with no evaluation falls back to the constructor without it.
                    if (3 == evalCode && record.getEvaluateion() != null) {
                        lookHouseCommentDialog = new LookHouseCommentDialog(context, record.getApiBroker(), record.getId(), record
                                .getEvaluateion() == null ? null : record.getEvaluateion().getId(), record.getLeadTime(), evalCode,
                                false, 1);
                    } else {
                        lookHouseCommentDialog = new LookHouseCommentDialog(context, record.getApiBroker(), record.getId(), record.
                                getLeadTime(), evalCode, false, 1);

                    }
                    // Passes the listener held now, which may still be null.
                    lookHouseCommentDialog.setLinstener(lookHouseListener);
                    lookHouseCommentDialog.setPositionTag(tag);
                    lookHouseCommentDialog.show();
                } else {
                    //不再请求评论
                    Logger.d("id =null  或者  id 为 null");
                }
            }
        });
    }

    /**
     * Wraps the day count in the two affixes through TextHelper.formatWithAffixes; the text is
     * appended to the button label.
     */
    private String formatSurplusDays(LookCommtListBean record) {
        return TextHelper.formatWithAffixes(String.valueOf(record.getSurplusDays()), "天)", "(还剩");
    }

    private void bindNoteButton(BaseAdapterHelper helper, Button btnAddRecord, final LookCommtListBean
            record) {
        // Existing notes give a view-notes label; without notes the add label is shown, and the
        // button is hidden when the record has no id.
        final NotesBean notes = record.getNotes();
        if (notes != null) {
            btnAddRecord.setText("查看看房笔记");
            btnAddRecord.setTextColor(context.getResources().getColor(R.color.golden_bdae90));
        } else {
            btnAddRecord.setText("添加看房笔记");
            btnAddRecord.setTextColor(context.getResources().getColor(R.color.golden_bdae90));
            btnAddRecord.setVisibility(TextUtils.isEmpty(record.getId()) ? View.GONE : View.VISIBLE);
        }
        btnAddRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The note screen opens through the fragment with request code 10, so its result
                // goes to the fragment; it also gets the record id, the notes (null when none
                // exist) and the row position.
                if (!TextUtils.isEmpty(record.getId())) {
                    Intent intent = new Intent(context, AppointHouseNoteActivity.class);
                    intent.putExtra("leadId", record.getId());
                    intent.putExtra("notes", notes);
                    intent.putExtra("index", helper.getPosition());
                    houseListFragment.startActivityForResult(intent, 10);
                }
            }
        });
        // The row position is stored on the button as its tag.
        btnAddRecord.setTag(helper.getPosition());
    }


    /**
     * 拨打400电话
     *
     * @param agent
     * @param houseId
     */
    private void call400(BrokerBean agent, String houseId) {
        // Prefers the agent's 400 short number and falls back to the direct phone; when both are
        // empty a toast is shown and no call is made.
        String phone;
        if (!TextUtils.isEmpty(agent.getCornet400())) {
            phone = agent.getCornet400();
        } else {
            phone = agent.getPhone();
        }
        if (TextUtils.isEmpty(phone)) {
            NToast.showToast(context, "电话为空,不能拔出电话!");
            return;
        }
        callPhone(phone, houseId, agent);
    }

    //统一处理拨打电话的保存信息和点击click
    private void callPhone(String phone, String houseId, BrokerBean agent) {
        // Trims before caching, so the cached number, the analytics label and the number handed on
        // all match, such as tel:12345 for an input of " 12345 ".
        phone = phone.trim();
        // Agent and number are cached and the event is tracked before the listener runs, and this
        // happens even when no listener is set.
        CacheManager.put(agent, CacheManager.Keys.CALL_BROKER);
        CacheManager.put(phone, CacheManager.Keys.CALL_PHONE);
        AnalyticsUtil.trackEvent(context, AnalyticsUtil.CONTACT_EVENT_IDS[1], "看房记录列表", "tel:" + phone);
        if (callPhoneListener != null) {
            callPhoneListener.onCallPhone(phone);
        }
    }

    /**
     * 和经纪人聊天
     *
     * @param agent
     */
    private void chatWithAgent(final BrokerBean agent) {
        // Three paths: logged in with a phone opens chat, logged in without a phone asks the user
        // to bind one, and not logged in opens login, carrying the agent details in the last two
        // cases.
        UserInfo loginUser = (UserInfo) CacheManager.get(CacheManager.Keys.USER_INFO);
        if (loginUser != null) {
            if (!TextUtils.isEmpty(loginUser.getPhone())) { // 拥有手机号
                AnalyticsUtil.trackEvent(context, AnalyticsUtil.CONTACT_EVENT_IDS[0], "看房记录列表", "qchat:" +
                        agent.getRcUserId());
                Intent qchatIntent = new Intent(context, IMChatActivity.class);
                qchatIntent.putExtra("receiver_id", agent.getRcUserId());
                qchatIntent.putExtra("receiver_name", agent.getName());
                qchatIntent.putExtra("userid", agent.getId());
                qchatIntent.putExtra("agent_head", agent.getPictureUrl());
                // The chat screen gets the cached data source rather than the record's city.
                qchatIntent.putExtra("dataSource", CacheManager.getDataSource());
                context.startActivity(qchatIntent);
            } else {

                // 未绑定手机时弹窗提示绑定手机
                new CustomerDialog.Builder(context).setTitle("请绑定手机").setMessage("我们不会将您的手机号透露给经纪人")
                        .setPositiveButton("去绑定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //跳转绑定
                        dialog.dismiss();
                        Intent intent = new Intent(context, ThirdLoginBindMobileActivity.class);
                        // putAgentExtras below sets this same key to the same value.
                        intent.putExtra("from", "key_qchat");
                        putAgentExtras(intent, agent);
                        context.startActivity(intent);
                    }
                }).setNegativeButton("不绑定", (dialogInterface, i) -> {
                    AnalyticsUtil.trackEvent(context, "give_up_bind_phone", null, null);
                    dialogInterface.dismiss();
                    NToast.showToast(context, "绑定手机后才可以使用Q聊");
                }).setPositiveTextColor(context.getResources().getColor(R.color.orange_ff9933)).create().show();

            }
        } else {
            Intent loginIntent = new Intent(context, LoginActivity.class);
            putAgentExtras(loginIntent, agent);
            context.startActivity(loginIntent);
        }
    }

    /**
     * Copies the agent fields that the chat screen reads, plus bizType and the qchat origin
     * marker, into a login or bind intent.
     */
    private void putAgentExtras(Intent intent, BrokerBean agent) {
        intent.putExtra("from", "key_qchat");
        intent.putExtra("receiver_id", agent.getRcUserId());
        intent.putExtra("receiver_name", agent.getName());
        intent.putExtra("userid", agent.getId());
        intent.putExtra("agent_head", agent.getPictureUrl());
        intent.putExtra("bizType", bizType);
    }

    /**
     * 取消预约
     *
     * @param record
     */
    private void cancelAppoint(final LookCommtListBean record) {
        // Cancels through a GET request with query parameters; reserveId is added only when
        // non-empty, while the other three are put even if null.
        String por = IUrlRes.getCancelAppointUrl();
        Logger.d("reqeustCancelAppoint 取消预约 " + por);
        HashMap<String, String> params = new HashMap<>();
        params.put("onlineId", record.getOnlineId());
        params.put("city", record.getCity());
        if (!TextUtils.isEmpty(record.getReserveId())) {
            params.put("reserveId", record.getReserveId());
        }
        params.put("brokerBooking", record.getBrokerBooking());

        OkHttpUtils
                .get()
                .url(por)
                .params(params)
                .build().execute(new Callback() {

            @Override
            public void onResponse(Object response, int id) {
                handleResult((QFJSONResult<Object>) response, id);
            }

            @Override
            public Object parseNetworkResponse(Response response, int i) throws Exception {
                // The value returned here is what onResponse receives and casts back to
                // QFJSONResult.
                return parseResponse(response, i);
            }

            public QFJSONResult<Object> parseResponse(Response response, int i) throws Exception {
                // The body can be read only once, so it is turned into a string a single time
                // before parsing.
                String json = response.body().string();
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic type so Gson builds a
                // QFJSONResult of Object.
                QFJSONResult<Object> result = gson.fromJson(json, new TypeToken<QFJSONResult<Object>>() {
                }.getType());
                return result;

            }


            // Network or parse failures are only printed: no toast and no listener call, so the
            // row keeps its old state.
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            // A null result does nothing; a failed one toasts the server message; a successful one
            // acts only for BOOKED or WAIT_LEAD records, by the state read from the record when
            // the response arrives.
            public void handleResult(QFJSONResult<Object> rs, int id) {
                if (rs != null) {
                    if (rs.isSucceed()) {
                        //已预约状态下取消时通知
                        if (BookStateEnum.BOOKED.equals(record.getBookingState())) {
                            ToastUtils.a("已取消预约");
                            if (lookHouseListener != null) {
                                lookHouseListener.onAppointCancelled("已取消预约");
                            }
                        } else if (BookStateEnum.WAIT_LEAD.equals(record.getBookingState())) {
                            //待分配状态下提示已通知经纪人
                            ToastUtils.a("已通知经纪人处理");
                            // Both states report the same text to the listener; only the toast
                            // differs.
                            if (lookHouseListener != null) {
                                lookHouseListener.onAppointCancelled("已取消预约");
                            }
                        }
                    } else {
                        ToastUtils.a(rs.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 恢复预约
     */
    private void requestRecoverAppoint(String onlineId, String city, String reserveId) {
        // Unlike cancel, all three values go into the URL that IUrlRes builds, so no params map is
        // sent.
        String por = IUrlRes.getRecoverAppointUrl(onlineId, city, reserveId);
        Logger.d("reqeustRecoverAppoint " + por);
        GetBuilder getbuilder = OkHttpUtils
                .get()
                .url(por);
        getbuilder
                .build().execute(new Callback() {

            @Override
            public void onResponse(Object response, int id) {
                handleResult((QFJSONResult<Object>) response, id);
            }

            @Override
            public Object parseNetworkResponse(Response response, int i) throws Exception {
                return parseResponse(response, i);
            }

            public QFJSONResult<Object> parseResponse(Response response, int i) throws Exception {
                String json = response.body().string();
                Gson gson = new Gson();
                QFJSONResult<Object> result = gson.fromJson(json, new TypeToken<QFJSONResult<Object>>() {
                }.getType());
                return result;

            }

            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            // Same shape as the cancel handler, except that success always toasts and calls
            // onAppointRestored, whatever the record's state.
            public void handleResult(QFJSONResult<Object> rs, int id) {
                if (rs != null) {
                    if (rs.isSucceed()) {
                        ToastUtils.a("已恢复预约");
                        if (lookHouseListener != null) {
                            lookHouseListener.onAppointRestored("已恢复预约");
                        }
                    } else {
                        ToastUtils.a(rs.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 二次确认取消预约
     *
     * @param helper
     * @param record
     */
    private void confirmCancel(BaseAdapterHelper helper, final LookCommtListBean record) {
        // The question becomes the message and the title is empty.
        showCancelDialog(helper, record, "确定取消预约吗?", "");
    }


    /**
     * The positive button starts the asynchronous cancel request and closes the dialog at once,
     * without waiting; the result arrives later as a toast and listener call. Touching outside
     * does not close the dialog.
     */
    private void showCancelDialog(final BaseAdapterHelper helper, final LookCommtListBean record, final String tips, final String title) {
        CustomerDialog customerDialog = new CustomerDialog.Builder(context).setTitle(title).setMessage(tips).setPositiveTextColor(yellowColor).setPositiveButton(

                "取消预约",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelAppoint(record);
                        dialog.dismiss();
                    }
                }).setNegativeButton("保留预约", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
        customerDialog.setCanceledOnTouchOutside(false);
        customerDialog.show();
    }

    /**
     * 恢复预约 二次确认弹框
     *
     * @param record
     */
    private void showRecoverDialog(final LookCommtListBean record) {
        // Confirming sends the record's online id, city and reserve id to requestRecoverAppoint;
        // declining only closes the dialog.
        CustomerDialog dialog = new CustomerDialog.Builder(context)
                .setTitle("确定恢复预约吗?")
                .setMessage("我们将通知经纪人您已经恢复了预约")
                .setPositiveTextColor(yellowColor)
                .setPositiveButton("恢复预约", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestRecoverAppoint(record.getOnlineId(), record.getCity(), record.getReserveId());
                        dialog.dismiss();
                    }
                }).setNegativeButton("不恢复", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * A dialog with one acknowledge button, used when a tapped room has no detail screen to open.
     */
    private void showMessageDialog(final String tips) {
        CustomerDialog customerDialog = new CustomerDialog.Builder(context).setMessage(tips).setNegativeButton("好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeTextColor(yellowColor).create();
        customerDialog.setCanceledOnTouchOutside(false);
        customerDialog.show();
    }

    /**
     * 拨打电话回调
     */
    public interface OnCallPhoneListener {
        public void onCallPhone(String phoneNumber);
    }
}
