/*
 * Binds a list of RongIM chat messages into rows of one layout that holds both an incoming and an
 * outgoing bubble, showing one side per message. Within that side it shows a text, house card,
 * phone-request, image or voice view, chosen from the content class and, for text content, from
 * the type field of its JSON payload. Taps and long presses open house, agent and image screens,
 * play voice clips, or raise a popup menu that can resend, forward or copy. Actions that need the
 * hosting chat screen are posted as android.os.Message objects to its Handler or started with
 * startActivityForResult on it. Voice playback state (playing row, its animation and play state)
 * lives in adapter fields that playVoice and stopPlayingVoice share.
 */
package com.valtavan.androidclient.qchat.adapter;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.valtavan.androidclient.activities.broker.activity.AgentDetailActivity;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.dealhistory.QFDealHistoryDetailActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.qchat.IMAction;
import com.valtavan.androidclient.qchat.UploadIMMessage;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.androidclient.qchat.activity.ImageGalleryActivity;
import com.valtavan.androidclient.qchat.activity.SelectAgentActivity;
import com.valtavan.androidclient.qchat.entity.ExtraMessage;
import com.valtavan.androidclient.qchat.entity.HouseMessage;
import com.valtavan.androidclient.qchat.entity.IMMessage;
import com.valtavan.androidclient.qchat.entity.ImageMsgInfoEntry;
import com.valtavan.baselibrary.qchat.entity.ImgInfo;
import com.valtavan.androidclient.qchat.entity.RequestPhoneMessage;
import com.valtavan.androidclient.qchat.manager.IMessageSqlManager;
import com.valtavan.baselibrary.manager.ImgInfoSqlManager;
import com.valtavan.baselibrary.qchat.ui.CCPTextView;
import com.valtavan.androidclient.qchat.util.CCPAudioManager;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.androidclient.qchat.util.MediaPlayTools;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.ShieldUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;
import view.PopUpwindowLayout;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * QuickAdapter over RongIM Message; convert runs once per row with a helper for that row's views,
 * and every row uses the same layout whatever its direction or content.
 */
public class IMChatAdapter extends QuickAdapter<Message> {
    private static final String TAG = "IMChatAdapter";
    /**
     * Five minutes in milliseconds (300000), the gap convert uses to decide whether a row shows
     * its own timestamp.
     */
    private static final int TIME_GAP_MS = 300000;
    /**
     * Background animation of the voice icon now playing; non-null only between playVoice starting
     * a clip and stopPlayingVoice resetting it.
     */
    private AnimationDrawable animationDrawable = null;
    /**
     * Holds STATE_PLAYING or STATE_STOPPED; playVoice starts a clip only from STATE_STOPPED, and
     * stopPlayingVoice stops the player only from STATE_PLAYING.
     */
    public int playState = STATE_STOPPED;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_STOPPED = 4;
    Context context;
    /**
     * Icon whose animation runs; its view id tells stopPlayingVoice which static drawable to put
     * back.
     */
    private ImageView playingView;
    /**
     * Row position of the clip most recently started, -1 before any playback; stopPlayingVoice
     * returns it so playVoice can recognise a second tap on the same row.
     */
    private int playingPosition = -1;
    /**
     * Handler of the hosting chat screen; VR, phone-reply and popup actions reach it as what codes
     * defined on IMChatActivity.
     */
    Handler handler;
    private IMChatActivity activity;
    private LayoutInflater inflater;
    /**
     * Avatar of the other party, drawn on every received row; the own avatar on sent rows comes
     * from the cached user instead.
     */
    private String avatarUrl;
    /**
     * Used by the received-avatar tap and as the person id in buildUploadMessage; the value "0"
     * makes the avatar tap show a toast instead of opening a profile.
     */
    private String agentId;
    /**
     * When false, the last row shows the tv_black_user_tip view.
     */
    private boolean isFriend;
    /**
     * Assigned to a message before it is resent, and used as the receiver in buildUploadMessage.
     */
    private String targetId;
    /**
     * Sent as the person name in buildUploadMessage.
     */
    private String personName;

    /**
     * The inflater taken from the activity is what showPopupMenu later uses for the popup; every
     * other argument is stored as given.
     */
    public IMChatAdapter(Context context, IMChatActivity activity, Handler handler, String avatarUrl, boolean isFriend, String targetId, String personName, String agentId) {
        super(context, R.layout.list_item_voice_mseeage);
        this.context = context;
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
        this.handler = handler;
        this.avatarUrl = avatarUrl;
        this.isFriend = isFriend;
        this.targetId = targetId;
        this.personName = personName;
        this.agentId = agentId;

    }

    /**
     * Draws the bubble for the message's direction, then sets the timestamp and the tip view; a
     * null message or null direction leaves the row as it was.
     */
    @Override
    protected void convert(final BaseAdapterHelper holder, Message chatItem) {
        if (chatItem == null || chatItem.getMessageDirection() == null)
            return;

        // SEND and RECEIVE pick which half of the row is drawn; any other direction draws neither
        // half but still runs the timestamp and tip logic below.
        switch (chatItem.getMessageDirection()) {
            case RECEIVE:
                renderReceived(holder, chatItem);
                break;
            case SEND:
                renderSent(holder, chatItem);
                break;
            default:
                break;
        }
        // The timestamp rule compares this row's sent time with row 0 and with the previous row,
        // and row 0 always shows its time. Example with row 0 at minute 0: a row at minute 2 is
        // within five minutes of row 0 and hides; a row at minute 6 after one at minute 2 shows; a
        // row at minute 8 after that hides, being two minutes after its predecessor; a row at
        // minute 14 shows, six minutes later.
        TextView tvChatTime = (TextView) holder.getView(R.id.tv_chat_time);


        if (holder.getPosition() == 0) {
            tvChatTime.setText(DateUtil.formatChatTime(chatItem.getSentTime()));
            tvChatTime.setVisibility(View.VISIBLE);
        } else {
            Message firstItem = getItem(0);
            Message lastItem = getItem(holder.getPosition() - 1);

            // Both this row and the previous one lie beyond the first five minutes, so only the
            // gap to the previous row decides.
            if (chatItem.getSentTime() - firstItem.getSentTime() > TIME_GAP_MS && lastItem.getSentTime() - firstItem.getSentTime() > TIME_GAP_MS) {

                if ((chatItem.getSentTime() - lastItem.getSentTime()) > TIME_GAP_MS) {

                    tvChatTime.setText(DateUtil.formatChatTime(chatItem.getSentTime()));
                    tvChatTime.setVisibility(View.VISIBLE);
                } else {
                    tvChatTime.setText("");
                    tvChatTime.setVisibility(View.GONE);
                }

            } else if (chatItem.getSentTime() - firstItem.getSentTime() > TIME_GAP_MS && lastItem.getSentTime() - firstItem.getSentTime() <= TIME_GAP_MS) {
                // This row is the first to pass the five-minute window counted from row 0, so it
                // always shows its time.
                tvChatTime.setText(DateUtil.formatChatTime(chatItem.getSentTime()));
                tvChatTime.setVisibility(View.VISIBLE);
            } else {
                // Rows within five minutes of row 0 never show a time; the text is cleared as well
                // as hidden.
                tvChatTime.setText("");
                tvChatTime.setVisibility(View.GONE);
            }
        }


        // The tip appears only on the final row (position data.size() - 1) and only when isFriend
        // is false; every other row hides it.
        TextView tv_blackTip = (TextView) holder.getView(R.id.tv_black_user_tip);
        tv_blackTip.setVisibility(isFriend || (holder.getPosition() != data.size() - 1) ?
                View.GONE : View.VISIBLE);
    }

    /**
     *  设置房源与价格
     * @param tvTotalPriceLeft
     * @param tvHouseTypeLeft
     * @param houseMessage
     */
    private void setHousePriceAndType(TextView tvTotalPriceLeft,TextView tvHouseTypeLeft,HouseMessage houseMessage){
        // Type picks the price unit and the second line: 1 and unknown types show the ten-thousand
        // unit with apartment/area㎡, 2 a per-month rent, 3 a per-square-meter price with the bare
        // area, 5 the ten-thousand unit with area㎡, and 4 a computed unit rent.
        int type = houseMessage.getType();

        // Empty price or area is written back into the passed HouseMessage as "0", so the caller's
        // object changes and the text and parsing below see "0" instead.
        if(TextUtils.isEmpty(houseMessage.getPrice())){
            houseMessage.setPrice("0");
        }
        if(TextUtils.isEmpty(houseMessage.getArea())){
            houseMessage.setArea("0");
        }

        //拼接 总价
        try{
            switch (type) {
                case 1:
                    tvTotalPriceLeft.setText(houseMessage.getPrice()+context.getString(R.string.qliao_ten_thousand));
                    tvHouseTypeLeft.setText(houseMessage.getApartment()+"/"+houseMessage.getArea()+"㎡");
                    break;
                case 2:
                    tvTotalPriceLeft.setText(houseMessage.getPrice()+context.getString(R.string.qliao_yuan_per_mounth));
                    tvHouseTypeLeft.setText(houseMessage.getApartment()+"/"+houseMessage.getArea()+"㎡");
                    break;
                case 3:
                    tvTotalPriceLeft.setText(houseMessage.getPrice()+context.getString(R.string.qliao_yuan_per_squaremeter));
                    tvHouseTypeLeft.setText(houseMessage.getArea());
                    break;
                case 5:
                    tvTotalPriceLeft.setText(houseMessage.getPrice()+context.getString(R.string.qliao_ten_thousand));
                    tvHouseTypeLeft.setText(houseMessage.getArea()+"㎡");
                    break;
                case 4:
                    // Price is divided by area and rounded to zero decimals before the suffix is
                    // added; price 30000 and area 150 give 200.0, which becomes "200" and then
                    // goes through formatWithSuffixOrDefault with the default text for missing
                    // data.
                    String priceBuildingRent = "",areaBuildingRent = "";
                    priceBuildingRent = houseMessage.getPrice();
                    areaBuildingRent = houseMessage.getArea();
                    double priceBuilding = 0;
                    // Double.valueOf throws NumberFormatException on non-numeric text, which lands
                    // in the catch below.
                    priceBuilding = Double.valueOf(priceBuildingRent) / Double.valueOf(areaBuildingRent);
                    String s = BigDecialUtils.parseToFixedString(0, String.valueOf(priceBuilding));
                    String price2 = TextHelper.formatWithSuffixOrDefault(s, "暂无数据", "元/㎡·月");
                    tvTotalPriceLeft.setText(price2);
                    tvHouseTypeLeft.setText(houseMessage.getArea()+"㎡");
                    break;
                default:
                    tvTotalPriceLeft.setText(houseMessage.getPrice()+context.getString(R.string.qliao_ten_thousand));
                    tvHouseTypeLeft.setText(houseMessage.getApartment()+"/"+houseMessage.getArea()+"㎡");
                    break;
            }
        }catch (Exception e){
            // Any failure in the switch is reported and both views fall back to "0", so a
            // malformed payload still renders a card.
            ExceptionReportUtil.report(IMChatAdapter.class,e);
            tvTotalPriceLeft.setText("0");
            tvHouseTypeLeft.setText("0");
        }

    }


    /**
     *  接收到的消息
     * @param holder
     * @param message
     */
    private void renderReceived(BaseAdapterHelper holder, final Message message) {

        // Only the incoming half of the shared layout is shown; the outgoing include is hidden.
        final View include_left_item = holder.getView(R.id.include_left_item);
        include_left_item.setVisibility(View.VISIBLE);
        View include_right_item = holder.getView(R.id.include_right_item);
        include_right_item.setVisibility(View.GONE);

        //头像
        CircleImageView iv_avatar = (CircleImageView) holder.getView(R.id.iv_left_avatar);
        // The avatar URL is resized to 50x50 through buildSizedUrl; when it is empty no load is
        // started.
        if (!TextUtils.isEmpty(avatarUrl)) {
            String rect_50dp = GlideImageManager.buildSizedUrl(avatarUrl, "50x50");
            GlideImageManager.loadCroppedImage(context, rect_50dp, iv_avatar);
        }
        // Empty agentId ignores the tap, "0" shows a toast, and any other value opens
        // AgentDetailActivity with it as the agentId extra.
        holder.getView(R.id.iv_left_avatar).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(agentId)) {
                if ("0".equals(agentId)) {
                    NToast.shortToast(context, "暂无经纪人详细信息");
                    return;
                } else {
                    Intent intent = new Intent(context, AgentDetailActivity.class);
                    intent.putExtra("agentId", agentId);
                    context.startActivity(intent);
                }
            }
        });


        //文本消息
        CCPTextView tv_text_left = (CCPTextView) holder.getView(R.id.tv_text_message_left);
        // Every content view is hidden first, so only the one matching this message becomes
        // visible below.
        tv_text_left.setVisibility(View.GONE);
        //房源消息
        View rlayout_house_message = holder.getView(R.id.layout_im_chat_houseinfo);
        rlayout_house_message.setVisibility(View.GONE);
        //语音消息
        LinearLayout llayout_voice_left = (LinearLayout) holder.getView(R.id.llayout_voice_left);
        llayout_voice_left.setVisibility(View.GONE);
        //图片消息
        ImageView iv_left = (ImageView) holder.getView(R.id.iv_image_message_left);
        iv_left.setVisibility(View.GONE);
        //索要电话消息
        holder.getView(R.id.layout_request_phone).setVisibility(View.GONE);

        // Text content is a JSON string parsed into IMMessage, and its type field chooses the
        // view: 1 plain text, 2 house card, 5 phone request, anything else a placeholder. Gson
        // returns null for empty input, which leaves every content view hidden.
        if (message.getContent() instanceof TextMessage) {
            String json = ((TextMessage) message.getContent()).getContent();
            IMMessage chatItem = new Gson().fromJson(json, IMMessage.class);
            if (chatItem != null) {

                int type = chatItem.getType();
                switch (type) {
                    case 1:
                        tv_text_left.setVisibility(View.VISIBLE);
                        tv_text_left.setEmojiText(chatItem.getMessage());
                        //设置长按复制的监听
                        tv_text_left.setOnLongClickListener(v -> {
                            // Incoming text offers forward at index 0 and copy at index 1, which
                            // matches the non-resend branch of showPopupMenu.
                            List<String> items = new ArrayList<String>();
                            items.add("转发");
                            items.add("复制");
                            showPopupMenu(holder.getPosition(), v, message, 1, items);

                            return true;
                        });
                        break;
                    case 2:
                        rlayout_house_message.setVisibility(View.VISIBLE);
                        HouseMessage houseMessage = chatItem.getHouse();
                        if (houseMessage != null) {
                            //小区
                            TextView tv_gardenName = (TextView) holder.getView(R.id.tv_garden_name_left);
                            tv_gardenName.setText(houseMessage.getTitle());
                            //价格
                            TextView tvTotalPrice = (TextView) holder.getView(R.id.tv_total_price_left);
                            //设置房源与价格
                            TextView tvHouseType = (TextView) holder.getView(R.id.tv_house_type_left);
                            tvHouseType.setVisibility(View.VISIBLE);
                            // Price and house-type texts come from setHousePriceAndType, which may
                            // rewrite an empty price or area on this HouseMessage.
                            setHousePriceAndType(tvTotalPrice,tvHouseType,houseMessage);

                            //图片
                            String rect_400x300 = GlideImageManager.buildSizedUrl(houseMessage.getThumbnail(), "800x600");
                            ImageView iv_header = (ImageView) holder.getView(R.id.iv_house_left);
                            GlideImageManager.loadImageUncached(context, rect_400x300, iv_header);
                            //点击进入房源详情
                            holder.getView(R.id.layout_im_chat_houseinfo).setOnClickListener(v -> {
                                //获得房源信息
                                HouseMessage houseMessage1 = chatItem.getHouse();
                                if (houseMessage1 != null) {
                                    openHouseDetail(houseMessage1);
                                }
                            });
                            // The VR badge shows whenever the house has a VR model URL.
                            holder.setVisible(R.id.iv_vr_house_left, !TextUtils.isEmpty(houseMessage.getVrModelUrl()));

                            LinearLayout mVrCallLeft = (LinearLayout) holder.getView(R.id.layout_vr_call_left);

                            // The VR call button needs all three: the shield check passing, a
                            // non-empty VR model id, and house type 1; otherwise it is hidden.
                            boolean isNotShield = ShieldUtil.hasSecondHouseVRCall(context.getApplicationContext());
                            mVrCallLeft.setVisibility(!isNotShield || TextUtils.isEmpty(houseMessage.getVrModelId())
                                    || 1 != houseMessage.getType() ?  View.GONE : View.VISIBLE);
                            //点击进入vr房源详情
                            mVrCallLeft.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The click starts nothing itself; it hands the HouseMessage
                                    // to the chat screen's handler under MSG_PERMISSION_BUNDLE,
                                    // and the local name message here is an android.os.Message,
                                    // not the chat message.
                                    android.os.Message message = new android.os.Message();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("houseMessage", houseMessage);
                                    message.what = IMChatActivity.MSG_PERMISSION_BUNDLE;
                                    message.setData(bundle);
                                    handler.sendMessage(message);
                                }
                            });

                            // The long press is consumed with no menu, so received house cards
                            // offer no popup.
                            holder.getView(R.id.layout_im_chat_houseinfo).setOnLongClickListener(v -> {
                                return true;
                            });
                        }
                        break;
                    case 5:
                        // A phone-request payload without its requestPhone body draws nothing,
                        // since the request layout stays hidden.
                        if (chatItem.getRequestPhone() == null) {
                            break;
                        }
                        holder.getView(R.id.layout_request_phone).setVisibility(View.VISIBLE);
                        RequestPhoneMessage request = chatItem.getRequestPhone();
                        TextView tv_tip = (TextView) holder.getView(R.id.tv_request_tip);
                        TextView tv_refuse = (TextView) holder.getView(R.id.tv_refuse);
                        TextView tv_agree = (TextView) holder.getView(R.id.tv_agree);
                        View view_line = holder.getView(R.id.view_line);

                        // The user's phone is masked by replacing the characters at index 3 to 6
                        // with four asterisks. Example: 13800001234 becomes 138****1234.
                        // A missing phone or one shorter than 3 characters is shown unmasked, and
                        // one shorter than 7 is replaced through the end.
                        UserInfo cachedUser = CacheManager.getUserInfo();
                        String phone = cachedUser != null && cachedUser.getPhone() != null ? cachedUser.getPhone() : "";
                        StringBuilder tip = new StringBuilder();
                        StringBuffer replaceStr = new StringBuffer(phone);
                        if (phone.length() >= 3) {
                            replaceStr.replace(3, 7, "****");
                        }
                        // The masked number is what the tip shows and what a refusal sends back.
                        final String replacePhone = replaceStr.toString();
                        tip.append("为方便联络，系统会把您的手机号码")
                                .append(replacePhone)
                                .append("展示给").append(request.getName())
                                .append(",其他经纪人不会看到");
                        tv_tip.setText(tip);

                        // The message extra holds the reply state as JSON: empty means unanswered
                        // and both buttons show; state 1 leaves only a disabled agree button
                        // reading agreed; state 2 only a disabled refuse button; any other value
                        // restores both buttons with their default texts, the divider and enabled
                        // state.
                        if (TextUtils.isEmpty(message.getExtra())) {
                            tv_refuse.setVisibility(View.VISIBLE);
                            tv_agree.setVisibility(View.VISIBLE);
                        } else {
                            ExtraMessage extraMessage = new Gson().fromJson(message.getExtra(), ExtraMessage.class);
                            int requestPhoneState = extraMessage.getRequestPhoneState();
                            switch (requestPhoneState) {
                                case 1:
                                    tv_agree.setText("已同意");
                                    tv_refuse.setVisibility(View.GONE);
                                    tv_agree.setVisibility(View.VISIBLE);
                                    view_line.setVisibility(View.GONE);
                                    tv_agree.setEnabled(false);
                                    break;
                                case 2:
                                    tv_refuse.setText("已拒绝");
                                    tv_refuse.setVisibility(View.VISIBLE);
                                    tv_agree.setVisibility(View.GONE);
                                    view_line.setVisibility(View.GONE);
                                    tv_refuse.setEnabled(false);
                                    break;
                                default:
                                    tv_refuse.setText("暂不考虑");
                                    tv_agree.setText("同意");
                                    tv_refuse.setVisibility(View.VISIBLE);
                                    tv_agree.setVisibility(View.VISIBLE);
                                    view_line.setVisibility(View.VISIBLE);
                                    tv_refuse.setEnabled(true);
                                    tv_agree.setEnabled(true);
                                    break;
                            }
                        }


                        // Refusing first records state 2 in the local database for this message,
                        // then posts MSG_SEND_REPLY_PHONE carrying the masked phone, the state and
                        // the message UID.
                        tv_refuse.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // 修改数据库中的消息
                                IMessageSqlManager.updateRequestPhoneState(message.getMessageId(), message.getUId(), 2);
                                android.os.Message msg = new android.os.Message();
                                msg.what = IMChatActivity.MSG_SEND_REPLY_PHONE;
                                Bundle bundle = new Bundle();
                                bundle.putString("phone", replacePhone);
                                bundle.putInt("state", 2);
                                bundle.putString("messageUid", message.getUId());
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            }
                        });

                        tv_agree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 修改数据库中的消息
                                IMessageSqlManager.updateRequestPhoneState(message.getMessageId(), message.getUId(), 1);
                                android.os.Message msg = new android.os.Message();
                                msg.what = IMChatActivity.MSG_SEND_REPLY_PHONE;
                                Bundle bundle = new Bundle();
                                // Agreeing sends the full phone of the cached user, unlike refusal
                                // which sends the masked string; state 1 is recorded before
                                // posting and the analytics event is logged after it.
                                String phone = CacheManager.getUserInfo().getPhone();
                                bundle.putString("phone", phone);
                                bundle.putInt("state", 1);
                                bundle.putString("messageUid", message.getUId());
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                                AnalyticsUtil.logQchatJoin(context,"授权经纪人");

                            }
                        });


                        break;
                    // Type 6 and any unknown type share the placeholder text.
                    case 6:
                    default:
                        tv_text_left.setVisibility(View.VISIBLE);
                        tv_text_left.setEmojiText("[未知类型消息]");
                        break;
                }

            }
        } else if (message.getContent() instanceof ImageMessage) {
            // Incoming images are drawn from the local URI; loadImageMessage does nothing when it
            // is null.
            iv_left.setVisibility(View.VISIBLE);
            final ImageMessage imageMessage = (ImageMessage) message.getContent();

            loadImageMessage(iv_left, imageMessage.getLocalUri());
            iv_left.setOnClickListener(v -> {
                //查看大图
                List<String> paths = new ArrayList<>();
                paths.add(imageMessage.getRemoteUri().toString());
                // The gallery opens only when an ImgInfo row exists for this message id in string
                // form; the thumbnail falls back to the message's local URI when the stored thumb
                // path is null.
                ImgInfo imgInfo = ImgInfoSqlManager.getInstance().queryImgInfo("" + message.getMessageId());
                if (imgInfo == null) {
                    return;
                }
                ImageMsgInfoEntry entry = new ImageMsgInfoEntry("" + message.getMessageId(), imgInfo.getBigImgPath(), imgInfo.getThumbImgPath() != null ? imgInfo.getThumbImgPath() : imageMessage.getLocalUri().toString(), imgInfo.getBigImgPath());
                openImageGallery(context, entry);
            });
            // Received images offer forward only; the local URI is passed so the forward intent
            // carries it as imageUri.
            iv_left.setOnLongClickListener(v -> {
                List<String> items = new ArrayList<String>();
                items.add("转发");
                showPopupMenu(holder.getPosition(), v, message, 2, items, false, iv_left, imageMessage.getLocalUri());
                return true;
            });

        } else if (message.getContent() instanceof VoiceMessage) {
            llayout_voice_left.setVisibility(View.VISIBLE);
            final VoiceMessage voiceMessage = (VoiceMessage) message.getContent();
            // A zero duration is shown as 1 second, so the label never reads 0 and
            // setVoiceBubbleWidth, which ignores values below 1, still sizes the bubble.
            int duration = voiceMessage.getDuration();
            duration = duration == 0 ? 1 : duration;
            TextView tv_voice_duration = (TextView) holder.getView(R.id.tv_voice_time_left);
            tv_voice_duration.setText(duration + "''");
            //设置气泡的宽度
            setVoiceBubbleWidth(llayout_voice_left, duration);
            // A tap plays the file path of the voice URI, or shows the media-ejected toast when
            // that path is empty; the row position is read at tap time for playVoice's comparison.
            holder.getView(R.id.llayout_voice_left).setOnClickListener(v -> {
                if (!TextUtils.isEmpty(((VoiceMessage) message.getContent()).getUri().getPath())) {
                    // Received clips use the left icon, so stopPlayingVoice later restores
                    // voice_play_from for them.
                    ImageView iv_voice = (ImageView) holder.getView(R.id.iv_voice_record_left);
                    playVoice(iv_voice, ((VoiceMessage) message.getContent()).getUri().getPath(), holder.getPosition());
                } else
                    Toast.makeText(activity, R.string.media_ejected, Toast.LENGTH_SHORT).show();
            });
        }

    }

    private void openHouseDetail(HouseMessage message) {
        // Types 1 and 2 open the deal-history screen when the transaction type is TRANSACTION
        // (bizType SALE) or TRANSACTIONRENT (bizType RENT), otherwise the house detail with SALE
        // for 1 and RENT for 2. Type 3 opens the new-house screen with no bizType, 4 and 5 the
        // office screen with RENT and SALE, and any other type the house detail with SALE. Each
        // startHouseActivity call forwards the house city.
        switch (message.getType()) {
            case 1://二手房源
                //该房源信息属于交易详情的标记为TRANSACTION
                if (message.getTransactionType() != null) {
                    String transactionType = message.getTransactionType();
                    if ("TRANSACTION".equals(transactionType)) {
                        Intent ittHouse = new Intent();
                        // Deal-history intents carry the referer extra and no city, unlike the
                        // ones built by startHouseActivity.
                        ittHouse.setClass(context, QFDealHistoryDetailActivity.class);
                        ittHouse.putExtra("loupanId", message.getId());
                        ittHouse.putExtra("bizType", "SALE");
                        ittHouse.putExtra("referer","transaction_list_detail");
                        context.startActivity(ittHouse);
                    } else if ("TRANSACTIONRENT".equals(transactionType)) {
                        Intent ittHouse = new Intent();
                        ittHouse.setClass(context, QFDealHistoryDetailActivity.class);
                        ittHouse.putExtra("loupanId", message.getId());
                        ittHouse.putExtra("bizType", "RENT");
                        ittHouse.putExtra("referer","transaction_list_detail");
                        context.startActivity(ittHouse);
                    } else { //二手房房源详情
                        startHouseActivity(context, QFHouseDetailActivity.class, message.getId(), "SALE",message.getCity());
                    }
                } else {//二手房源详情
                    startHouseActivity(context, QFHouseDetailActivity.class, message.getId(), "SALE",message.getCity());
                }
                break;
            case 2://二手租房
                //该房源信息属于交易详情的标记为TRANSACTION
                if (message.getTransactionType() != null) {
                    String transactionType = message.getTransactionType();
                    if ("TRANSACTION".equals(transactionType)) {
                        Intent ittHouse = new Intent();
                        ittHouse.setClass(context, QFDealHistoryDetailActivity.class);
                        ittHouse.putExtra("loupanId", message.getId());
                        ittHouse.putExtra("bizType", "SALE");
                        ittHouse.putExtra("referer","transaction_list_detail");
                        context.startActivity(ittHouse);
                    } else if ("TRANSACTIONRENT".equals(transactionType)) {
                        Intent ittHouse = new Intent();
                        ittHouse.setClass(context, QFDealHistoryDetailActivity.class);
                        ittHouse.putExtra("loupanId", message.getId());
                        ittHouse.putExtra("bizType", "RENT");
                        ittHouse.putExtra("referer","transaction_list_detail");
                        context.startActivity(ittHouse);
                    } else { //二手房房源详情
                        startHouseActivity(context, QFHouseDetailActivity.class, message.getId(), "RENT",message.getCity());
                    }
                } else {//二手房源详情
                    startHouseActivity(context, QFHouseDetailActivity.class, message.getId(), "RENT",message.getCity());
                }
                break;
            case 3://新房
                startHouseActivity(context, QFNewHouseDetailActivity.class, message.getId(), null,message.getCity());
                break;
            case 4://写字楼租房详情
                startHouseActivity(context, QFOfficeBuildingDetailActivity.class, message.getId(), "RENT",message.getCity());
                break;
            case 5://写字楼二手房详情
                startHouseActivity(context, QFOfficeBuildingDetailActivity.class, message.getId(), "SALE",message.getCity());
                break;
            default:
                startHouseActivity(context, QFHouseDetailActivity.class, message.getId(), "SALE",message.getCity());
                break;
        }
    }

    /**
     * bizType and temp_data_source are added only when non-empty, so a null bizType (new houses)
     * leaves that extra absent; loupanId is always put, even when null.
     */
    private void startHouseActivity(Context context, Class<?> activityClass, String id, String bizType,String dataSource) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("loupanId", id);
        if (!TextUtils.isEmpty(bizType)) {
            intent.putExtra("bizType", bizType);
        }
        if (!TextUtils.isEmpty(dataSource)) {
            intent.putExtra("temp_data_source", dataSource);
        }
        context.startActivity(intent);
    }

    /**
     * 查看图片
     *
     * @param context
     * @param entry
     */
    public static void openImageGallery(Context context, ImageMsgInfoEntry entry) {
        // Static and independent of adapter state; the entry travels as the pictures extra.
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putExtra("pictures", entry);
        context.startActivity(intent);
    }

    /**
     * 停止语音播放
     */
    public int stopPlayingVoice(int position) {
        // The icon is restored by clearing its background and then setting the static drawable
        // picked by its view id; View.setBackgroundResource ignores a repeat of the current
        // non-zero resource, so the clear forces a fresh drawable. A view matching neither id ends
        // with resource 0, no background.
        if (animationDrawable != null) {
            animationDrawable.stop();
            int id = 0;
            if (playingView.getId() == R.id.iv_voice_record_left) {
                id = R.drawable.voice_play_from;
            } else if (playingView.getId() == R.id.iv_voice_record_right)
                id = R.drawable.voice_play_to;

            playingView.setBackgroundResource(0);
            playingView.setBackgroundResource(id);
            animationDrawable = null;
            playingView = null;
        }

        // playingPosition is overwritten only when -1 is passed; any other argument leaves it so
        // the value can be returned below.
        if (position == -1)
            playingPosition = position;

        // Returns the position of the clip actually stopped, after stopping the player and
        // resetting the audio mode, or -1 when nothing was playing.
        if (playState == STATE_PLAYING) {
            MediaPlayTools.getInstance().stop();
            CCPAudioManager.getInstance().resetAudioMode(activity);
            playState = STATE_STOPPED;
            return playingPosition;
        }
        return -1;
    }

    /**
     * 播放语音
     *
     * @param iv              播放语音动画
     * @param url             语音路径
     * @param currentPosition 当前播放位置
     */
    void playVoice(final ImageView iv, String url, final int currentPosition) {
        // Second tap on the playing row only stops it. Example: row 3 plays and row 3 is tapped,
        // so stop returns 3 and nothing restarts; if row 5 is tapped instead, stop returns 3 and
        // row 5 starts.
        if (stopPlayingVoice(currentPosition) == currentPosition)
            return;

        // Set before the try, so the position is recorded even when starting fails.
        playingPosition = currentPosition;
        try {
            // Playback starts only from STATE_STOPPED with a non-empty path; the icon background
            // must be an AnimationDrawable, otherwise the cast throws, the catch reports it and
            // nothing plays.
            if (!TextUtils.isEmpty(url) && playState == STATE_STOPPED) {
                animationDrawable = (AnimationDrawable) iv.getBackground();
                playingView = iv;
                // Speaker mode is switched off before playing, and stopPlayingVoice resets the
                // audio mode afterwards.
                CCPAudioManager.getInstance().setSpeakerMode(activity, false);
                MediaPlayTools.getInstance().playVoice(url, true);
                // On completion the same stop routine runs for this row, restoring its icon and
                // audio mode; playState becomes STATE_PLAYING only after the animation starts.
                MediaPlayTools.getInstance().setOnVoicePlayCompletionListener(() -> {
                    //播放完应该还原当前位置的 广播按钮
                    stopPlayingVoice(currentPosition);
                });
                animationDrawable.start();
                playState = STATE_PLAYING; //语音已播放
            }
        } catch (Exception e) {
            ExceptionReportUtil.report(IMChatAdapter.class, e);
        }
    }

    /**
     * 加载聊天图片
     *
     * @param imageView
     * @param uri
     */
    private void loadImageMessage(final ImageView imageView, Uri uri) {
        // A null view or URI leaves the view untouched.
        if (imageView == null || uri == null) return;

        // Target.SIZE_ORIGINAL asks Glide for the full-size bitmap, so the width and height
        // measured below are the image's own pixel size.
        RequestOptions options = GlideImageManager.roundOptionsFull(-1, R.drawable.talk_box_file_icon, 8);
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(options)
                .override(Target.SIZE_ORIGINAL)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageView.setAdjustViewBounds(true);

                        // Sizes in dp choose the box: both up to 100 gives 100x100 dp; wider than
                        // tall with height up to 100 keeps natural width at 100 dp height with
                        // center crop; taller than wide with width up to 75 gets a 75 dp wide
                        // column with center crop; larger images, squares above 100 included, wrap
                        // content. Example: a 300x80 dp image is wide with small height, so it
                        // shows 100 dp tall, center-cropped.
                        int width = ConvertUtils.px2dp(resource.getWidth());
                        int height = ConvertUtils.px2dp(resource.getHeight());

                        if (width <= 100 && height <= 100) {
                            //如果宽高都不超过100,则按100dp显示
                            imageView.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(100), ConvertUtils.dp2px(100)));
                        } else {
                            //当宽大于高的时候,按照图片本来的宽度显示，高为100dp
                            if (width > height) {
                                if (height <= 100) {
                                    imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ConvertUtils.dp2px(100)));
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                } else {
                                    //宽和高都位于限定宽高之间,宽高显示图片真实宽高
                                    imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                }


                            } else if (width < height) {
                                if (width <= 75) {
                                    imageView.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(75), ViewGroup.LayoutParams.WRAP_CONTENT));
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                } else {
                                    //宽和高都位于限定宽高之间,宽高显示图片真实宽高
                                    imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                }
                            } else if (width == height) {
                                if (width <= 75) {
                                    imageView.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(100), ConvertUtils.dp2px(100)));
                                } else {
                                    //宽和高都位于限定宽高之间,宽高显示图片真实宽高
                                    imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                }
                            }
                        }
                        // This override does not call super, so the target never sets the image
                        // itself; this line is what displays it.
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * 重发消息
     *
     * @param message
     */
    private void resendMessage(final Message message) {
        // Target and conversation type are written onto the message before the dialog opens, so
        // they stay set even if the user cancels.
        message.setTargetId(targetId);
        message.setConversationType(Conversation.ConversationType.PRIVATE);
        Dialog dialog = new CustomerDialog.Builder(activity)
                .setTitle("将会重发此条消息")
                .setPositiveButton("重发", (dialog1, which) -> {
                    dialog1.dismiss();
                    //重发该消息
                    if (message != null) {
                        final IMAction action = new IMAction();
                        if (message.getContent() instanceof ImageMessage) {
                            // Image messages go through sendImageMessage and all others through
                            // sendMessage; both pass the same push text and an empty push data
                            // string, with callbacks built from this adapter and a fresh IMAction.
                            RongIMClient.getInstance().sendImageMessage(message, "您有一条新消息", "", new ResendImageCallback(this, action));
                        } else {
                            RongIMClient.getInstance().sendMessage(message, "您有一条新消息", "", new ResendMessageCallback(this, action));
                        }

                    }
                }).setNegativeButton("取消", (dialog12, which) -> {
                    dialog12.dismiss();
                }).setPositiveTextColor(activity.getResources().getColor(R.color.orange_ff9933))
                .create();

        // Touching outside closes the dialog without resending.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 设置语音控件的宽度
     * @param llayout_voice_left 语音控件本身
     * @param duration 语音时长
     */
    private void setVoiceBubbleWidth(LinearLayout llayout_voice_left, int duration) {
        // Width grows 2 dp per second from 72 dp: 1 s gives 72, 10 s gives 92, 59 s gives 190, and
        // 60 s or more is capped at 200 (120 + 80). Height is fixed at 40 dp, converted to pixels
        // through DisplayUtil. A null layout or a duration below 1 changes nothing.
        if (llayout_voice_left == null || duration < 1) {
            return;
        }

        int minBubbleWidth = 72;
        int defaultBubbleWidth = 120;

        int voiceBubbleWidth;
        if (duration == 1) {
            voiceBubbleWidth = minBubbleWidth;
        } else if (duration >= 60) {
            voiceBubbleWidth = defaultBubbleWidth + 80;
        } else {
            //每多一秒，Bubble 加宽 2dp
            voiceBubbleWidth = minBubbleWidth + ((int) (duration * 2f));
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                DisplayUtil.dp2px(context, voiceBubbleWidth),
                DisplayUtil.dp2px(context, 40)
        );
        llayout_voice_left.setLayoutParams(layoutParams);
    }

    /**
     * 发送的消息
     *
     * @param helper
     * @param message
     */
    private void renderSent(BaseAdapterHelper helper, Message message) {
        // Outgoing side of the row: the outgoing include is shown and its avatar comes from the
        // cached user at 200x200; with no cached user no avatar load is started.
        helper.getView(R.id.include_left_item).setVisibility(View.GONE);
        helper.getView(R.id.include_right_item).setVisibility(View.VISIBLE);

        //加载头像
        ImageView iv_avatar = (ImageView) helper.getView(R.id.iv_right_avatar);
        UserInfo userInfo = CacheManager.getUserInfo();
        if (userInfo != null) {
            String avatar = GlideImageManager.buildSizedUrl(userInfo.getPictureUrl(), "200x200");
            GlideImageManager.loadAvatar(context, avatar, iv_avatar);
        }

        //文本消息
        CCPTextView tv_text_right = (CCPTextView) helper.getView(R.id.tv_text_message_right);
        // Content views are all hidden first; only JSON types 1 and 2, images and voice are drawn,
        // so other JSON types leave the bubble empty.
        tv_text_right.setVisibility(View.GONE);
        //房子消息
        View rlayout_house_message = helper.getView(R.id.rlayout_house_message_right);
        rlayout_house_message.setVisibility(View.GONE);
        //语音消息
        LinearLayout llayout_voice_right = (LinearLayout) helper.getView(R.id.llayout_voice_message_right);
        llayout_voice_right.setVisibility(View.GONE);
        //图片消息
        ImageView iv_right = (ImageView) helper.getView(R.id.iv_image_message_right);
        iv_right.setVisibility(View.GONE);

        if (message.getContent() instanceof TextMessage) {
            String json = ((TextMessage) message.getContent()).getContent();
            IMMessage chatItem = new Gson().fromJson(json, IMMessage.class);
            if (chatItem != null) {

                int type = chatItem.getType();
                switch (type) {
                    case 1:
                        tv_text_right.setVisibility(View.VISIBLE);
                        tv_text_right.setEmojiText(chatItem.getMessage());
                        // Failed text puts resend first, giving resend, forward, copy at indices
                        // 0, 1, 2 with isReEdit true; otherwise forward and copy sit at 0 and 1,
                        // matching the two branches in showPopupMenu.
                        tv_text_right.setOnLongClickListener(v -> {
                            List<String> items = new ArrayList<String>();
                            //如果是状态为发送失败的文本消息，重新编辑
                            boolean isReEdit = false;
                            //如果消息发送失败
                            if (Message.SentStatus.FAILED.equals(message.getSentStatus())) {
                                items.add(context.getString(R.string.qliao_resned_message));
                                isReEdit = true;
                            }

                            items.add("转发");
                            items.add(context.getString(R.string.qliao_copy_message));
                            showPopupMenu(helper.getPosition(), v, message, 1, items, isReEdit);
                            return true;
                        });

                        break;
                    case 2:
                        rlayout_house_message.setVisibility(View.VISIBLE);
                        HouseMessage houseMessage = chatItem.getHouse();
                        if (houseMessage != null) {
                            //小区
                            TextView tv_gardenName = (TextView) helper.getView(R.id.tv_garden_name_right);
                            tv_gardenName.setText(houseMessage.getTitle());

                            //价格
                            TextView tvTotalPrice = (TextView) helper.getView(R.id.tv_total_price_right);

                            //户型
                            TextView tvHouseType = (TextView) helper.getView(R.id.tv_house_type_right);
                            tvHouseType.setVisibility(View.VISIBLE);
                            setHousePriceAndType(tvTotalPrice,tvHouseType,houseMessage);

                            String rect_400x300 = GlideImageManager.buildSizedUrl(houseMessage.getThumbnail(), "800x600");
                            ImageView iv_header = (ImageView) helper.getView(R.id.iv_house_right);
                            GlideImageManager.loadImageUncached(context, rect_400x300, iv_header);

                            //点击进入房源详情
                            helper.getView(R.id.rlayout_house_message_right).setOnClickListener(v -> {
                                // Opens the HouseMessage captured at bind time.
                                openHouseDetail(houseMessage);
                            });
                            helper.getView(R.id.rlayout_house_message_right).setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    // Only a failed house card gets a menu; otherwise the list is
                                    // empty and showPopupMenu returns at once. Type 4 passed here
                                    // is what forwardMessage maps to request code 17.
                                    List<String> items = new ArrayList<String>();
                                    boolean isReEdit = false;
                                    //如果消息发送失败
                                    if (Message.SentStatus.FAILED.equals(message.getSentStatus())) {
                                        items.add("重发");
                                        isReEdit = true;
                                    }

                                    showPopupMenu(helper.getPosition(), v, message, 4, items, isReEdit);

                                    return true;
                                }
                            });

                            helper.setVisible(R.id.iv_vr_house_right, !TextUtils.isEmpty(houseMessage.getVrModelUrl()));
                            LinearLayout mVrCallLayout = (LinearLayout) helper.getView(R.id.layout_vr_call_right);

                            boolean isNotShield = ShieldUtil.hasSecondHouseVRCall(context.getApplicationContext());
                            mVrCallLayout.setVisibility(!isNotShield || TextUtils.isEmpty(houseMessage.getVrModelId())
                                    || 1 != houseMessage.getType() ? View.GONE : View.VISIBLE);

                            //点击进入vr房源详情
                            mVrCallLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    android.os.Message message = new android.os.Message();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("houseMessage", houseMessage);
                                    message.what = IMChatActivity.MSG_PERMISSION_BUNDLE;
                                    message.setData(bundle);
                                    handler.sendMessage(message);
                                }
                            });
                        }

                        break;
                    default:
                        break;
                }
            }
        } else if (message.getContent() instanceof ImageMessage) {
            // The image source prefers the local URI and falls back to the thumbnail URI.
            iv_right.setVisibility(View.VISIBLE);
            if (message.getContent() != null) {
                loadImageMessage(iv_right, ((ImageMessage) message.getContent()).getLocalUri() != null ? ((ImageMessage) message.getContent()).getLocalUri() : ((ImageMessage) message.getContent()).getThumUri());

            }
            iv_right.setOnClickListener(v -> {
                //查看大图
                List<String> paths = new ArrayList<>();
                paths.add(((ImageMessage) message.getContent()).getLocalUri().toString());
                // As on received images, the gallery opens only when an ImgInfo row exists for the
                // message id.
                ImgInfo imgInfo = ImgInfoSqlManager.getInstance().queryImgInfo("" + message.getMessageId());
                if (imgInfo == null) {
                    return;
                }
                ImageMsgInfoEntry entry = new ImageMsgInfoEntry("" + message.getMessageId(), imgInfo.getBigImgPath(), imgInfo.getThumbImgPath() != null ? imgInfo.getThumbImgPath() : ((ImageMessage) message.getContent()).getLocalUri().toString(), imgInfo.getBigImgPath());
                openImageGallery(context, entry);

            });

            // Failed images offer resend then forward (indices 0 and 1 with isResend); others
            // offer only forward at 0.
            iv_right.setOnLongClickListener(v -> {
                List<String> items = new ArrayList<String>();
                boolean isReEdit = false;
                //如果消息发送失败
                if (Message.SentStatus.FAILED.equals(message.getSentStatus())) {
                    items.add("重发");
                    isReEdit = true;
                }
                items.add("转发");
                showPopupMenu(helper.getPosition(), v, message, 2, items, isReEdit, iv_right, ((ImageMessage) message.getContent()).getLocalUri() != null ? ((ImageMessage) message.getContent()).getLocalUri() : ((ImageMessage) message.getContent()).getThumUri());
                return true;
            });

        } else if (message.getContent() instanceof VoiceMessage) {

            llayout_voice_right.setVisibility(View.VISIBLE);
            final VoiceMessage voiceMessage = (VoiceMessage) message.getContent();
            int duration = voiceMessage.getDuration();
            duration = duration == 0 ? 1 : duration;

            TextView tv_voice_duration = (TextView) helper.getView(R.id.tv_voice_time_right);
            tv_voice_duration.setText(duration + "''");
            //计算语音条的宽度并且设置
            setVoiceBubbleWidth(llayout_voice_right, duration);
            // Outgoing clips use the right icon, so stopPlayingVoice later restores voice_play_to
            // for them.
            helper.getView(R.id.llayout_voice_message_right).setOnClickListener(v -> {
                if (!TextUtils.isEmpty(voiceMessage.getUri().getPath())) {
                    ImageView iv_voice = (ImageView) helper.getView(R.id.iv_voice_record_right);
                    playVoice(iv_voice, voiceMessage.getUri().getPath(), helper.getPosition());
                } else
                    Toast.makeText(activity, R.string.media_ejected, Toast.LENGTH_LONG).show();
            });

            //语音长按的点击事件
            helper.getView(R.id.llayout_voice_message_right).setOnLongClickListener(v -> {
                // Only failed voice messages get a menu, holding a single resend item; type 3 has
                // no request code in forwardMessage.
                List<String> items = new ArrayList<>();
                //如果消息发送失败
                if (Message.SentStatus.FAILED.equals(message.getSentStatus())) {
                    items.add("重发");
                    showPopupMenu(helper.getPosition(), v, message, 3, items, true);

                }
                return true;
            });

        }

        // Status follows SentStatus: SENDING shows the progress bar; SENT and any unlisted status
        // show unread in red; READ shows read in grey; FAILED shows the failure icon, whose tap
        // opens the resend dialog. Each branch sets progress, failure icon and read label, so none
        // keeps a previous state.
        ProgressBar progress_bar_right = (ProgressBar) helper.getView(R.id.progressbar_sending);
        ImageView send_failure = (ImageView) helper.getView(R.id.iv_send_failure);
        TextView readFlag = (TextView) helper.getView(R.id.tv_read_receipt);

        if (Message.SentStatus.SENDING.equals(message.getSentStatus())) {
            progress_bar_right.setVisibility(View.VISIBLE);
            send_failure.setVisibility(View.GONE);
            readFlag.setText("未读");
            readFlag.setVisibility(View.GONE);
        } else if (Message.SentStatus.SENT.equals(message.getSentStatus())) {
            progress_bar_right.setVisibility(View.GONE);
            send_failure.setVisibility(View.GONE);
            readFlag.setText("未读");
            readFlag.setVisibility(View.VISIBLE);
            readFlag.setTextColor(context.getResources().getColor(R.color.red_ff6464));
        } else if (Message.SentStatus.FAILED.equals(message.getSentStatus())) {
            send_failure.setVisibility(View.VISIBLE);
            readFlag.setVisibility(View.GONE);
            progress_bar_right.setVisibility(View.GONE);
            // The row position is stored as the icon's tag; the click itself uses the captured
            // message.
            send_failure.setTag(helper.getPosition());
            send_failure.setOnClickListener(v -> {
                retryMessage(message);
            });

            readFlag.setText("未读");
            readFlag.setVisibility(View.GONE);
        } else if (Message.SentStatus.READ.equals(message.getSentStatus())) {
            progress_bar_right.setVisibility(View.GONE);
            send_failure.setVisibility(View.GONE);
            readFlag.setText("已读");
            readFlag.setVisibility(View.VISIBLE);
            readFlag.setTextColor(context.getResources().getColor(R.color.grey_999999));
        } else {
            progress_bar_right.setVisibility(View.GONE);
            send_failure.setVisibility(View.GONE);
            readFlag.setText("未读");
            readFlag.setVisibility(View.VISIBLE);
            readFlag.setTextColor(context.getResources().getColor(R.color.red_ff6464));
        }

    }

    /**
     * Shorthand without image view or URI, so a forward from this menu carries no imageUri extra.
     */
    protected void showPopupMenu(int clickPosition, View v, Message message, int type, List<String> items, boolean isReEdit) {
        showPopupMenu(clickPosition, v, message, type, items, isReEdit, null, null);
    }


    /**
     * Shorthand with isResend false, so menu indices are read as forward then copy.
     */
    protected void showPopupMenu(int clickPosition, View v, Message message, int type, List<String> items) {
        showPopupMenu(clickPosition, v, message, type, items, false, null, null);
    }

    /**
     * 弹出菜单
     *
     * @param clickPosition 点击项的位置
     * @param messageType
     * @param items
     * @param isResend
     */
    protected void showPopupMenu(final int clickPosition, View v, final Message message, final
    int messageType, List<String> items, boolean isResend, final ImageView image, final Uri imageUri) {
        // A null or empty item list shows nothing.
        if (items == null || items.isEmpty()) return;
        View popupLayout = inflater.inflate(R.layout.layout_popupwindow, null);
        LinearLayout manageLayout = popupLayout.findViewById(R.id
                .llayout_popupwindow);
        //初始化子项控件
        ((PopUpwindowLayout) manageLayout)
                .setItems(context, items, false);
        // The popup is measured with unspecified specs to learn its size before showing; weight
        // holds the measured height.
        final PopupWindow popupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupLayout.measure(0, 0);
        int width = popupLayout.getMeasuredWidth();
        int weight = popupLayout.getMeasuredHeight();
        int height = v.getHeight();
        int[] location = new int[2];
        // An empty BitmapDrawable background together with outside-touchable and focusable lets a
        // touch outside or the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        v.getLocationOnScreen(location);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The popup is centred horizontally over the pressed view. If the view's top is more than
        // twice the popup height from the screen top, it sits just above the view (y = top - popup
        // height); otherwise y is half the view's bottom coordinate. Example: top 100, view height
        // 80, popup height 120: 100 is not above 240, so y = (100 + 80) / 2 = 90.
        if (location[1] > (weight * 2))
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - width / 2, location[1] - weight);
        else
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - width / 2, (location[1] + height) / 2);
        //设置监听事件
        ((PopUpwindowLayout) manageLayout)
                .setClickListener(new PopUpwindowLayout.OnClickCallback() {
                    // Posts MSG_DELETE_MESSAGE with the message id as obj and the id, uid and row
                    // position in its bundle.
                    private void sendPopupAction(int id, String uid, int position) {
                        android.os.Message msg = new android.os.Message();
                        msg.what = IMChatActivity.MSG_DELETE_MESSAGE;
                        msg.obj = id;

                        Bundle b = new Bundle();
                        b.putInt("msgId", id);
                        b.putString("uid", uid);
                        b.putInt("position", position);
                        msg.setData(b);
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onItemClick(LinearLayout
                                                    super_parent, int typeArrayID, int
                                                    index) {
                        // The menu is dismissed first; only typeArrayID above 0 is acted on, and
                        // index is the tapped entry's place in items, so its meaning depends on
                        // how the caller built the list.
                        popupWindow.dismiss();
                        int id = message.getMessageId();
                        String time = message.getUId();
                        if (typeArrayID > 0) {
                            //有重发
                            if (isResend) {
                                // With isResend the list was built with resend first: 0 resend, 1
                                // forward, 2 copy.
                                switch (index) {
                                    case 0:
                                        //重发
                                        retryMessage(message);
                                        break;
                                    case 1:
                                        forwardMessage(message, messageType, imageUri);
                                        break;
                                    case 2:
                                        // Copy reads the text of the long-pressed view itself, so
                                        // it acts only for messageType 1, where v is the text
                                        // bubble; the trimmed text goes to the clipboard.
                                        if (messageType == 1) {
                                            // 复制
                                            ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                            clip.setText(((TextView) v).getText().toString().trim()); // 复制到剪切板
                                            NToast.shortToast(context, "已复制");
                                        }
                                        break;
                                    default:
                                        break;
                                }

                            } else {
                                // Without resend: 0 forward, 1 copy.
                                switch (index) {
                                    case 0:
                                        forwardMessage(message, messageType, imageUri);
                                        break;

                                    case 1:
                                        if (messageType == 1) {
                                            // 复制
                                            ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                            clip.setText(((TextView) v).getText().toString().trim()); // 复制到剪切板
                                            NToast.shortToast(context, "已复制");
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }

                    }
                });
    }

    /**
     * 转发消息
     *
     * @param message
     * @param messageType
     * @param imageUri
     */
    private void forwardMessage(final Message message, final int messageType, Uri imageUri) {
        // Opens agent selection for a result. The message is set to PRIVATE before it is put in
        // the intent, and an image URI travels as a string.
        Intent intent = new Intent(context, SelectAgentActivity.class);
        if (message != null) {
            message.setConversationType(Conversation.ConversationType.PRIVATE);
            intent.putExtra("message", message);
        }
        if (imageUri != null) {
            intent.putExtra("imageUri", imageUri.toString());
        }
        // Request code encodes the content: text 16, house 17, image 18; other types, voice (3)
        // among them, build the intent but start nothing.
        if (1 == messageType) {
            activity.startActivityForResult(intent, 16);
        } else if (4 == messageType) {
            activity.startActivityForResult(intent, 17);
        } else if (2 == messageType) {
            activity.startActivityForResult(intent, 18);
        }
    }


    protected Bitmap drawableToBitmap(Drawable drawable) {
        // From API 26, a BitmapDrawable returns its own bitmap and an AdaptiveIconDrawable is
        // flattened by drawing background then foreground onto a new ARGB_8888 bitmap of the
        // layered intrinsic size; any other type gives null. Before API 26 the drawable is cast to
        // BitmapDrawable, and a failed cast is reported and gives null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                if (drawable instanceof BitmapDrawable) {
                    return ((BitmapDrawable) drawable).getBitmap();
                } else if (drawable instanceof AdaptiveIconDrawable) {
                    Drawable[] layers = new Drawable[2];
                    layers[0] = ((AdaptiveIconDrawable) drawable).getBackground();
                    layers[1] = ((AdaptiveIconDrawable) drawable).getForeground();
                    LayerDrawable layerDrawable = new LayerDrawable(layers);
                    int w = layerDrawable.getIntrinsicWidth();
                    int h = layerDrawable.getIntrinsicHeight();
                    // createBitmap throws for a non-positive size, so layers without intrinsic
                    // dimensions end in the catch and return null.
                    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    layerDrawable.draw(canvas);
                    return bitmap;
                }
            } catch (Exception e) {
                ExceptionReportUtil.report(IMChatAdapter.class, e);
            }
            return null;
        } else {
            try {
                return ((BitmapDrawable) drawable).getBitmap();
            } catch (Exception e) {
                ExceptionReportUtil.report(IMChatAdapter.class, e);
                return null;
            }
        }
    }

    /**
     * 重发消息
     *
     * @param message
     */
    void retryMessage(Message message) {
        // Entry point for the failure icon and the popup; it only opens the resend confirmation
        // dialog.
        resendMessage(message);
    }

    /**
     * 建造需要第三方上传的消息
     *
     * @param message
     * @param type
     * @return
     */
    UploadIMMessage buildUploadMessage(Message message, String type) {
        // Fields come from adapter state (agent id, person name, target id), the cached user
        // (phone and name, empty when there is no cached user), the sender id stored in shared
        // preferences under RONG_USER_ID, and the sent time as a decimal string; the direction is
        // always SEND.
        UserInfo userInfo = CacheManager.getUserInfo();
        UploadIMMessage uploadIMMessage = new UploadIMMessage();
        uploadIMMessage.setPersonId(agentId);// 经纪人id
        uploadIMMessage.setPersonName(personName); // 经纪人名字
        uploadIMMessage.setMsgType(type);
        uploadIMMessage.setUserPhone(userInfo != null ? userInfo.getPhone() : "");
        uploadIMMessage.setMsgReceiver(targetId);
        uploadIMMessage.setMsgSender(MySharedPreferences.getString(context, CacheManager.Keys.RONG_USER_ID));
        uploadIMMessage.setMsgDateCreated(message.getSentTime() + "");
        uploadIMMessage.setNickName(userInfo != null ? userInfo.getName() : "");
        uploadIMMessage.setTransType("SEND");
        return uploadIMMessage;
    }


}
