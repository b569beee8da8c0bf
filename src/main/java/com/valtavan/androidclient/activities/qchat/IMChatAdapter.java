/*
 * Renders one private chat conversation as list rows, with each message drawn on the left
 * (received) or right (sent) half of a single shared row layout. `convert` picks the side from the
 * message direction, fills in the bubble for text, house-card, phone-request, image or voice
 * content, and then decides whether the row shows a timestamp. Long-presses open a popup menu
 * whose item positions map onto resend, forward and copy actions. Resending goes through a confirm
 * dialog and then the RongIMClient. Work that belongs to the screen (phone replies, VR calls,
 * forwarding) is handed back to `IMChatActivity` through its `Handler` or
 * `startActivityForResult`. A single voice-playback state shared by all rows makes sure only one
 * voice message animates and plays at a time.
 */
package com.valtavan.androidclient.activities.qchat;

import activity.ImageGalleryActivity;
import activity.SelectAgentActivity;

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

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.androidclient.qchat.manager.IMessageSqlManager;
import com.valtavan.baselibrary.manager.ImgInfoSqlManager;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.qchat.entity.ExtraMessage;
import com.valtavan.androidclient.qchat.entity.HouseMessage;
import com.valtavan.androidclient.qchat.entity.IMMessage;
import com.valtavan.androidclient.qchat.entity.ImageMsgInfoEntry;
import com.valtavan.baselibrary.qchat.entity.ImgInfo;
import com.valtavan.androidclient.qchat.entity.RequestPhoneMessage;
import com.valtavan.androidclient.qchat.UploadIMMessage;
import com.valtavan.baselibrary.qchat.ui.CCPTextView;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.qchat.util.CCPAudioManager;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.ShieldUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.androidclient.qchat.IMAction;
import com.valtavan.androidclient.qchat.util.MediaPlayTools;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.common.NetUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

import view.PopUpwindowLayout;

/**
 * List adapter over RongIM `Message` objects. `QuickAdapter` supplies recycled row holders, so
 * every render path below first resets the views it may have shown for an earlier message.
 */
public class IMChatAdapter extends QuickAdapter<Message> {

    private static final String TAG = "IMChatAdapter";

    /**
     * Gap of 300000 ms (five minutes) that `convert` uses to decide when a row gets a timestamp
     * header; it has no role in voice playback.
     */
    private static final int VOICE_GAP_MILLIS = 1000 * 60 * 5;
    /**
     * Voice bubble image and its frame animation that are currently playing; `playVoice` sets both
     * and `stopVoice` resets the image's background and clears both.
     */
    private ImageView voicePlayImageView;
    private AnimationDrawable voiceAnimation = null;

    /**
     * Playback states held in `voicePlayState`; only these two values are ever assigned.
     */
    private final static int PLAY_STOP = 4;
    private final static int PLAY_PLAYING = 3;
    public int voicePlayState = PLAY_STOP;
    /**
     * Row position whose voice message was last started, or -1 when none; `stopVoice` returns it
     * so `playVoice` can tell a second tap on the same bubble.
     */
    private int voicePlayPosition = -1;

    Context context;
    private LayoutInflater inflater;
    Handler handler;
    private String avatarUrl;
    private String personName;
    private String agentId;
    private String targetId;

    private IMChatActivity activity;
    /**
     * When false, the resend dialog still shows, but confirming it sends nothing.
     */
    private boolean canResend;

    /**
     * Every row inflates `list_item_voice_mseeage`, which holds both the left and right bubble
     * layouts; the render methods toggle which half is visible. The popup inflater comes from the
     * activity rather than from `mContext`.
     */
    public IMChatAdapter(Context mContext, IMChatActivity activity, Handler handler, String avatarUrl, boolean canResend,
                         String targetId, String personName, String agentId) {
        super(mContext, R.layout.list_item_voice_mseeage);
        this.context = mContext;
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
        this.handler = handler;
        this.avatarUrl = avatarUrl;
        this.canResend = canResend;
        this.targetId = targetId;
        this.personName = personName;
        this.agentId = agentId;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Message message) {
        // Rows whose message or direction is null are left exactly as the recycled view had them,
        // including the time header.
        if (message != null && message.getMessageDirection() != null) {
            switch (message.getMessageDirection()) {
                case RECEIVE:
                    renderReceivedMessage(helper, message);
                    break;
                case SEND:
                    renderSentMessage(helper, message);
                    break;
                default:
                    break;
            }
            // Runs after the bubble is rendered. It compares this message's sent time with the
            // list's first item and with the item just above, so the header depends on list order,
            // not on this message alone.
            TextView tvChatTime = helper.getView(R.id.tv_chat_time);
            // The first row always carries a timestamp.
            if (helper.getPosition() == 0) {
                tvChatTime.setText(DateUtil.formatChatTime(message.getSentTime()));
                tvChatTime.setVisibility(View.VISIBLE);
            } else {
                Message firstMessage = getItem(0);
                Message preMessage = getItem(helper.getPosition() - 1);

                // Both this message and the previous one are more than five minutes after the
                // first message. The header appears only if this message is also more than five
                // minutes after the previous one. Example: first at 0, previous at 7 min, this at
                // 10 min hides the header; this at 13 min shows it.
                if ((message.getSentTime() - firstMessage.getSentTime()) > VOICE_GAP_MILLIS &&
                        (preMessage.getSentTime() - firstMessage.getSentTime()) > VOICE_GAP_MILLIS) {
                    if (message.getSentTime() - preMessage.getSentTime() > VOICE_GAP_MILLIS) {
                        tvChatTime.setText(DateUtil.formatChatTime(message.getSentTime()));
                        tvChatTime.setVisibility(View.VISIBLE);
                    } else {
                        tvChatTime.setText("");
                        tvChatTime.setVisibility(View.GONE);
                    }
                } else if ((message.getSentTime() - firstMessage.getSentTime()) > VOICE_GAP_MILLIS &&
                        (preMessage.getSentTime() - firstMessage.getSentTime()) <= VOICE_GAP_MILLIS) {
                    // This message is past the five-minute mark from the first message but the
                    // previous one is not, so this row opens a new time group. Example: first at
                    // 0, previous at 2 min, this at 6 min shows it. Any message within five
                    // minutes of the first falls to the else branch and hides the header.
                    tvChatTime.setText(DateUtil.formatChatTime(message.getSentTime()));
                    tvChatTime.setVisibility(View.VISIBLE);
                } else {
                    tvChatTime.setText("");
                    tvChatTime.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Fills the left half for a message from the other party. All left-side content views are
     * hidden first, then only the one matching the content type (`TextMessage` JSON,
     * `ImageMessage` or `VoiceMessage`) is shown again. Other content types leave every bubble
     * hidden.
     */
    private void renderReceivedMessage(BaseAdapterHelper helper, Message message) {
        helper.getView(R.id.include_left_item).setVisibility(View.VISIBLE);
        helper.getView(R.id.include_right_item).setVisibility(View.GONE);
        CircleImageView iv_left_Avatar = helper.getView(R.id.iv_left_avatar);
        // The avatar is loaded only when the conversation has a peer avatar URL, requested at a
        // 200x200 size through `buildSizedUrl`.
        if (!TextUtils.isEmpty(avatarUrl)) {
            GlideImageManager.loadImage(context, GlideImageManager.buildSizedUrl(avatarUrl, "200x200"), iv_left_Avatar);
        }
        // Tapping the avatar does nothing for an empty agentId, shows a toast for "0", and
        // otherwise routes to `/broker2/detail` with the agentId.
        helper.getView(R.id.iv_left_avatar).setOnClickListener(v -> {
            if (TextUtils.isEmpty(agentId)) {
                return;
            }
            if ("0".equals(agentId)) {
                NToast.showShort(context, "暂无经纪人详细信息");
                return;
            }
            ARouter.getInstance().build("/broker2/detail").withString("agentId", agentId).navigation();
        });
        CCPTextView tv_text_message_left = helper.getView(R.id.tv_text_message_left);
        tv_text_message_left.setVisibility(View.GONE);
        helper.getView(R.id.layout_im_chat_houseinfo).setVisibility(View.GONE);
        LinearLayout llayout_voice_left = helper.getView(R.id.llayout_voice_left);
        llayout_voice_left.setVisibility(View.GONE);
        ImageView iv_image_message_left = helper.getView(R.id.iv_image_message_left);
        iv_image_message_left.setVisibility(View.GONE);
        helper.getView(R.id.layout_request_phone).setVisibility(View.GONE);
        // Text messages carry a JSON body parsed into `IMMessage`; its type field, not the RongIM
        // content class, selects how the bubble looks.
        boolean isText = message.getContent() instanceof TextMessage;
        if (isText) {
            String messageContent = ((TextMessage) message.getContent()).getContent();
            IMMessage imMessage = new Gson().fromJson(messageContent, IMMessage.class);
            if (imMessage != null) {
                int type = imMessage.getType();
                switch (type) {
                    // Type 1 is plain chat text. Its long-press menu has forward at position 0 and
                    // copy at position 1, which matches the non-resend branch of
                    // `showPopupMenuWithImage`.
                    case 1:
                        tv_text_message_left.setVisibility(View.VISIBLE);
                        tv_text_message_left.setEmojiText(imMessage.getMessage());
                        tv_text_message_left.setOnLongClickListener(v -> {
                            List<String> items = new ArrayList<>();
                            items.add("转发");
                            items.add("复制");
                            showPopupMenuDefault(helper.getPosition(), v, message, 1, items);
                            return true;
                        });
                        break;
                    // Type 5 is a request to show the user's phone number to the agent. The card
                    // appears only when the request payload is present.
                    case 5:
                        if (imMessage.getRequestPhone() != null) {
                            helper.getView(R.id.layout_request_phone).setVisibility(View.VISIBLE);
                            RequestPhoneMessage requestPhone = imMessage.getRequestPhone();
                            TextView tvRequestTip = helper.getView(R.id.tv_request_tip);
                            TextView tvRefuse = helper.getView(R.id.tv_refuse);
                            TextView tvAgree = helper.getView(R.id.tv_agree);
                            View lineView = helper.getView(com.valtavan.user.map.R.id.view_line);
                            // Keeps the first three characters and replaces indexes 3 through 6
                            // with four asterisks, so a phone of 13812345678 reads 138****5678 in
                            // the tip and in the refuse reply.
                            String phone = CacheManager.getUserInfo().getPhone();

                            StringBuffer stringBuffer = new StringBuffer(phone);
                            stringBuffer.replace(3, 7, "****");
                            String azPhone = stringBuffer.toString();
                            StringBuilder requestTip = new StringBuilder();
                            requestTip.append("为方便联络，系统会把您的手机号码")
                                    .append(azPhone)
                                    .append("展示给")
                                    .append(requestPhone.getName())
                                    .append(",其他经纪人不会看到");
                            tvRequestTip.setText(requestTip);
                            // The local message's extra field stores the user's answer as JSON. No
                            // extra means the request is still open, so both buttons are shown and
                            // enabled.
                            String extra = message.getExtra();

                            if (TextUtils.isEmpty(extra)) {
                                tvRefuse.setText("暂不考虑");
                                tvAgree.setText("同意");
                                tvRefuse.setVisibility(View.VISIBLE);
                                tvAgree.setVisibility(View.VISIBLE);
                                lineView.setVisibility(View.VISIBLE);
                                tvRefuse.setEnabled(true);
                                tvAgree.setEnabled(true);
                            } else {
                                ExtraMessage extraMessage = new Gson().fromJson(extra, ExtraMessage.class);
                                int requestPhoneState = extraMessage.getRequestPhoneState();
                                // A state of 1 leaves only a disabled "agreed" button, and 2
                                // leaves only a disabled "refused" button. Any other value shows
                                // both buttons enabled, as for no extra.
                                switch (requestPhoneState) {
                                    case 1:
                                        tvAgree.setText("已同意");
                                        tvRefuse.setVisibility(View.GONE);
                                        tvAgree.setVisibility(View.VISIBLE);
                                        lineView.setVisibility(View.GONE);
                                        tvAgree.setEnabled(false);
                                        break;
                                    case 2:
                                        tvRefuse.setText("已拒绝");
                                        tvRefuse.setVisibility(View.VISIBLE);
                                        tvAgree.setVisibility(View.GONE);
                                        lineView.setVisibility(View.GONE);
                                        tvRefuse.setEnabled(false);
                                        break;
                                    default:
                                        tvRefuse.setText("暂不考虑");
                                        tvAgree.setText("同意");
                                        tvRefuse.setVisibility(View.VISIBLE);
                                        tvAgree.setVisibility(View.VISIBLE);
                                        lineView.setVisibility(View.VISIBLE);
                                        tvRefuse.setEnabled(true);
                                        tvAgree.setEnabled(true);
                                        break;

                                }
                            }

                            // Refusing stores state 2 against the message id and uid, then posts
                            // `MSG_SEND_REPLY_PHONE` to the activity with the masked phone, state
                            // 2 and the message uid.
                            tvRefuse.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IMessageSqlManager.updateRequestPhoneState(message.getMessageId(), message.getUId(), 2);
                                    android.os.Message msg = new android.os.Message();
                                    msg.what = IMChatActivity.MSG_SEND_REPLY_PHONE;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("phone", azPhone);
                                    bundle.putInt("state", 2);
                                    bundle.putString("messageUid", message.getUId());
                                    msg.setData(bundle);
                                    handler.sendMessage(msg);
                                }
                            });
                            // Agreeing stores state 1, posts the same handler message but with the
                            // unmasked phone from the cached user, and records an analytics event.
                            // This is the only path that sends the full number.
                            tvAgree.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IMessageSqlManager.updateRequestPhoneState(message.getMessageId(), message.getUId(), 1);
                                    android.os.Message msg = new android.os.Message();
                                    msg.what = IMChatActivity.MSG_SEND_REPLY_PHONE;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("phone", CacheManager.getUserInfo().getPhone());
                                    bundle.putInt("state", 1);
                                    bundle.putString("messageUid", message.getUId());
                                    msg.setData(bundle);
                                    handler.sendMessage(msg);
                                    AnalyticsUtil.sendQchatJoinEvent(context, "授权经纪人");
                                }
                            });
                        }
                        break;
                    // Type 2 is a house card. The card container is made visible before the null
                    // check, so a message without house data shows the container without filling
                    // it.
                    case 2:
                        helper.getView(R.id.layout_im_chat_houseinfo).setVisibility(View.VISIBLE);
                        HouseMessage houseMessage = imMessage.getHouse();
                        if (houseMessage != null) {
                            TextView tvGardenName = helper.getView(R.id.tv_garden_name_left);
                            tvGardenName.setText(houseMessage.getTitle());
                            TextView tvHouseType = helper.getView(R.id.tv_house_type_left);
                            tvHouseType.setVisibility(View.VISIBLE);
                            TextView totalPrice = helper.getView(R.id.tv_total_price_left);
                            bindHousePrice(totalPrice, tvHouseType, houseMessage);
                            String picUrl = houseMessage.getThumbnail();
                            picUrl = GlideImageManager.buildSizedUrl(picUrl, "800x600");
                            ImageView ivHouseLeft = helper.getView(R.id.iv_house_left);
                            GlideImageManager.loadImage(context, picUrl, ivHouseLeft);
                            // The tap reads the house from `imMessage` again and opens the
                            // matching detail screen through `openHouseDetail`.
                            helper.getView(R.id.layout_im_chat_houseinfo).setOnClickListener(v -> {
                                HouseMessage house = imMessage.getHouse();
                                if (house != null) {
                                    openHouseDetail(house);
                                }
                            });
                            // The VR badge depends only on a non-empty VR model URL.
                            if (TextUtils.isEmpty(houseMessage.getVrModelUrl())) {
                                helper.setVisible(R.id.iv_vr_house_left, false);
                            } else {
                                helper.setVisible(R.id.iv_vr_house_left, true);
                            }

                            LinearLayout llVRCall = helper.getView(R.id.layout_vr_call_left);
                            // The VR call entry needs three things together: the feature flag from
                            // `ShieldUtil`, a non-empty VR model id, and house type 1.
                            if (ShieldUtil.hasSecondHouseVRCall(context.getApplicationContext()) && !TextUtils.isEmpty(houseMessage.getVrModelId()) && 1 == houseMessage.getType()) {
                                llVRCall.setVisibility(View.VISIBLE);
                            } else {
                                llVRCall.setVisibility(View.GONE);
                            }

                            // Starting a VR call is handled by the activity, which receives
                            // `MSG_START_CALL` with the serialized `HouseMessage`.
                            llVRCall.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    android.os.Message msg = new android.os.Message();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("houseMessage", houseMessage);
                                    msg.what = IMChatActivity.MSG_START_CALL;
                                    msg.setData(bundle);
                                    handler.sendMessage(msg);
                                }
                            });

                            // Consumes the long-press without showing a menu, so received house
                            // cards have no long-press actions.
                            helper.getView(R.id.layout_im_chat_houseinfo).setOnLongClickListener(v -> {
                                return true;
                            });
                        }
                        break;
                    // Type 6 and any unrecognized type fall back to a fixed placeholder text in
                    // the text bubble.
                    case 6:
                        tv_text_message_left.setVisibility(View.VISIBLE);
                        tv_text_message_left.setEmojiText("[未知类型消息]");
                        break;
                    default:
                        tv_text_message_left.setVisibility(View.VISIBLE);
                        tv_text_message_left.setEmojiText("[未知类型消息]");
                        break;
                }
            }
        } else if (message.getContent() instanceof ImageMessage) { // 图片
            iv_image_message_left.setVisibility(View.VISIBLE);
            final ImageMessage imageMessage = (ImageMessage) message.getContent();
            // Prefers the local file URI and falls back to the thumbnail URI; `loadImageBubble`
            // ignores a null URI and leaves the view unchanged.
            loadImageBubble(iv_image_message_left, imageMessage.getLocalUri() != null
                    ? imageMessage.getLocalUri() : imageMessage.getThumUri());
            iv_image_message_left.setOnClickListener(v -> {
                List<String> items = new ArrayList<>();
                items.add(((ImageMessage) message.getContent()).getRemoteUri().toString());
                // The gallery needs the stored image record for this message id. Without one the
                // tap does nothing. The thumbnail path falls back to the local URI when the record
                // has no thumbnail.
                ImgInfo imgInfo = ImgInfoSqlManager.getInstance().queryByMessageId(message.getMessageId() + "");
                if (imgInfo == null) {
                    return;
                }
                ImageMsgInfoEntry info = new ImageMsgInfoEntry(message.getMessageId() + "", imgInfo.getBigImgPath(),
                        imgInfo.getThumbImgPath() != null ? imgInfo.getThumbImgPath() :
                                ((ImageMessage) message.getContent()).getLocalUri().toString(), imgInfo.getBigImgPath());
                startImageGallery(context, info);
            });

            // Received images offer only forward, at position 0. The local URI is passed on so
            // `forwardMessage` can attach it.
            iv_image_message_left.setOnLongClickListener(v -> {
                List<String> items = new ArrayList<>();
                items.add("转发");
                showPopupMenuWithImage(helper.getPosition(), v, message, 2, items,
                        false, iv_image_message_left, imageMessage.getLocalUri());
                return true;
            });
        } else if (message.getContent() instanceof VoiceMessage) { // 语音信息
            llayout_voice_left.setVisibility(View.VISIBLE);
            final VoiceMessage voiceMessage = (VoiceMessage) message.getContent();
            // A reported duration of 0 is shown and sized as one second, which also keeps
            // `setVoiceBubbleWidth` from returning early.
            int totalDuration = voiceMessage.getDuration();
            totalDuration = (totalDuration == 0 ? 1 : totalDuration);

            String duration = totalDuration + "''";
            TextView tv_voice_time_left = helper.getView(R.id.tv_voice_time_left);
            tv_voice_time_left.setText(duration);
            setVoiceBubbleWidth(llayout_voice_left, totalDuration);
            // Plays from the voice URI's path. An empty path shows a toast instead of playing. The
            // holder's current position is read at tap time and becomes the playback key.
            helper.getView(R.id.llayout_voice_left).setOnClickListener(v -> {
                if (!TextUtils.isEmpty(voiceMessage.getUri().getPath())) {
                    playVoice(helper.getView(R.id.iv_voice_record_left), voiceMessage.getUri().getPath(),
                            helper.getPosition());
                } else {
                    Toast.makeText(activity, com.valtavan.user.map.R.string.media_ejected, Toast.LENGTH_SHORT).show();
                }

            });
        }
    }

    /**
     * Sets the voice bubble's width from its duration in seconds: 72dp for 1 s, 200dp at 60 s or
     * more, and otherwise 72 plus 2 per second (10 s gives 92dp, 59 s gives 190dp). Height is
     * fixed at 40dp. A null layout or a duration below 1 leaves the layout params untouched.
     */
    private void setVoiceBubbleWidth(LinearLayout layoutLeft, int totalDuration) {
        if (layoutLeft == null) {
            return;
        }
        if (totalDuration < 1) {
            return;
        }

        int width = 72;
        if (totalDuration == 1) {
            width = 72;
        } else if (totalDuration >= 60) {
            width = 200;
        } else {
            width = 72 + (int) (totalDuration * 2f);
        }

        // Width and height are converted from dp to pixels through `DisplayUtil`. The height given
        // here is replaced by the explicit 40dp on the next line.
        LinearLayout.LayoutParams layMyDishes = new LinearLayout.LayoutParams(
                DisplayUtil.dip2px(context, width), LinearLayout.LayoutParams.FILL_PARENT);
        layMyDishes.height = DisplayUtil.dip2px(context, 40);

        layoutLeft.setLayoutParams(layMyDishes);
    }

    /**
     * Fills the right half for a message the user sent. It hides all right-side content views,
     * shows the one matching the content, and finishes by setting the delivery indicator from the
     * sent status. Unlike the left side, only text types 1 and 2 render anything.
     */
    private void renderSentMessage(BaseAdapterHelper helper, Message message) {
        helper.getView(R.id.include_left_item).setVisibility(View.GONE);
        helper.getView(R.id.include_right_item).setVisibility(View.VISIBLE);
        ImageView iv_right_avatar = helper.getView(R.id.iv_right_avatar);
        // The right avatar comes from the cached logged-in user. When there is no cached user, the
        // recycled view keeps whatever image it had.
        UserInfo userInfo = CacheManager.getUserInfo();
        if (userInfo != null) {
            String pictureUrl = userInfo.getPictureUrl();
            pictureUrl = GlideImageManager.buildSizedUrl(pictureUrl, "200x200");
            GlideImageManager.loadAvatar(context, pictureUrl, iv_right_avatar);
        }
        CCPTextView tv_text_message_right = helper.getView(R.id.tv_text_message_right);
        tv_text_message_right.setVisibility(View.GONE);
        helper.getView(R.id.rlayout_house_message_right).setVisibility(View.GONE);
        LinearLayout llayout_voice_message_right = helper.getView(R.id.llayout_voice_message_right);
        llayout_voice_message_right.setVisibility(View.GONE);
        ImageView iv_image_message_right = helper.getView(R.id.iv_image_message_right);
        iv_image_message_right.setVisibility(View.GONE);
        boolean isText = message.getContent() instanceof TextMessage;
        if (isText) {// 文本消息
            String messgeContent = ((TextMessage) message.getContent()).getContent();
            IMMessage imMessage = new Gson().fromJson(messgeContent, IMMessage.class);
            if (imMessage != null) {
                int type = imMessage.getType();
                switch (type) {
                    case 1:
                        tv_text_message_right.setVisibility(View.VISIBLE);
                        tv_text_message_right.setEmojiText(imMessage.getMessage());
                        // The menu order must match the indexes in `showPopupMenuWithImage`. A
                        // failed message puts resend at position 0 and passes `addResend` true,
                        // which shifts forward and copy to 1 and 2. Otherwise forward and copy sit
                        // at 0 and 1.
                        tv_text_message_right.setOnLongClickListener(v -> {
                            List<String> items = new ArrayList<>();
                            if (Message.SentStatus.FAILED.equals(message.getSentStatus())) {
                                items.add(context.getString(com.valtavan.user.map.R.string.qliao_resned_message));
                            }
                            items.add("转发");
                            items.add(context.getString(com.valtavan.user.map.R.string.qliao_copy_message));
                            showPopupMenu(helper.getPosition(), v, message, 1, items, Message.SentStatus.FAILED.equals(message.getSentStatus()));
                            return true;
                        });
                        break;
                    case 2:
                        helper.getView(R.id.rlayout_house_message_right).setVisibility(View.VISIBLE);
                        HouseMessage houseMessage = imMessage.getHouse();
                        if (houseMessage != null) {
                            TextView tvGardenName = helper.getView(R.id.tv_garden_name_right);
                            tvGardenName.setText(houseMessage.getTitle());
                            TextView totalPrice = helper.getView(R.id.tv_total_price_right);
                            TextView tvHouseType = helper.getView(R.id.tv_house_type_right);
                            tvHouseType.setVisibility(View.VISIBLE);
                            bindHousePrice(totalPrice, tvHouseType, houseMessage);
                            String picUrl = houseMessage.getThumbnail();
                            picUrl = GlideImageManager.buildSizedUrl(picUrl, "800x600");
                            ImageView ivHouseLeft = helper.getView(R.id.iv_house_right);
                            GlideImageManager.loadImage(context, picUrl, ivHouseLeft);
                            // Sent house cards open the detail screen from the already parsed
                            // `houseMessage` rather than parsing it again.
                            helper.getView(R.id.rlayout_house_message_right).setOnClickListener(v -> openHouseDetail(houseMessage));

                            if (TextUtils.isEmpty(houseMessage.getVrModelUrl())) {
                                helper.setVisible(R.id.iv_vr_house_right, false);
                            } else {
                                helper.setVisible(R.id.iv_vr_house_right, true);
                            }

                            LinearLayout llVRCall = helper.getView(R.id.layout_vr_call_right);
                            if (ShieldUtil.hasSecondHouseVRCall(context.getApplicationContext()) && !TextUtils.isEmpty(houseMessage.getVrModelId()) && 1 == houseMessage.getType()) {
                                llVRCall.setVisibility(View.VISIBLE);
                            } else {
                                llVRCall.setVisibility(View.GONE);
                            }

                            llVRCall.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    android.os.Message msg = new android.os.Message();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("houseMessage", houseMessage);
                                    msg.what = IMChatActivity.MSG_START_CALL;
                                    msg.setData(bundle);
                                    handler.sendMessage(msg);
                                }
                            });


                            // Only a failed house card gets a long-press menu, and it holds just
                            // resend at position 0 with message type 4.
                            helper.getView(R.id.rlayout_house_message_right).setOnLongClickListener(v -> {
                                List<String> items = new ArrayList<>();
                                if (Message.SentStatus.FAILED.equals(message.getSentStatus())) {
                                    items.add("重发");
                                    showPopupMenu(helper.getPosition(), v, message, 4, items,
                                            true);
                                }
                                return true;
                            });
                        }
                        break;
                    default:
                        break;
                }
            }
        } else if (message.getContent() instanceof ImageMessage) {//图片消息
            iv_image_message_right.setVisibility(View.VISIBLE);
            if (message.getContent() != null) {
                final ImageView ivImageBubble = iv_image_message_right;
                // As on the left, the local URI is preferred and the thumbnail URI is the
                // fallback.
                Uri imageBubbleUri = ((ImageMessage) message.getContent()).getLocalUri() != null
                        ? ((ImageMessage) message.getContent()).getLocalUri()
                        : ((ImageMessage) message.getContent()).getThumUri();
                loadImageBubble(ivImageBubble, imageBubbleUri);
            }
            iv_image_message_right.setOnClickListener(v -> {
                List<String> items = new ArrayList<>();
                items.add(((ImageMessage) message.getContent()).getLocalUri() != null
                        ? ((ImageMessage) message.getContent()).getLocalUri().toString() : "");
                ImgInfo imgInfo;
                // A message id of 0 means the image record cannot be found by id, so it is looked
                // up by sent time instead.
                if (message.getMessageId() != 0) {
                    imgInfo = ImgInfoSqlManager.getInstance().queryByMessageId(message.getMessageId() + "");
                } else {
                    imgInfo = ImgInfoSqlManager.getInstance().queryBySentTime(message.getSentTime());
                }
                if (imgInfo == null) {
                    return;
                }
                ImageMsgInfoEntry info = new ImageMsgInfoEntry(message.getMessageId() + "", imgInfo.getBigImgPath(),
                        imgInfo.getThumbImgPath() != null ? imgInfo.getThumbImgPath() :
                                ((ImageMessage) message.getContent()).getLocalUri().toString(), imgInfo.getBigImgPath());
                startImageGallery(context, info);
            });
            // Failed images put resend first and set `addResend`. Forward then follows at position
            // 1, or at 0 when the send did not fail. The URI given for forwarding falls back to
            // the thumbnail when there is no local file.
            iv_image_message_right.setOnLongClickListener(v -> {
                List<String> items = new ArrayList<>();
                if (Message.SentStatus.FAILED.equals(message.getSentStatus())) {
                    items.add("重发");
                }
                items.add("转发");
                showPopupMenuWithImage(helper.getPosition(), v, message, 2, items,
                        Message.SentStatus.FAILED.equals(message.getSentStatus()), iv_image_message_right,
                        ((ImageMessage) message.getContent()).getLocalUri() != null
                                ? ((ImageMessage) message.getContent()).getLocalUri() :
                                ((ImageMessage) message.getContent()).getThumUri());
                return true;
            });
        } else if (message.getContent() instanceof VoiceMessage) {//语音消息
            // Same duration and width handling as received voice messages, but the long-press
            // below only ever offers resend, and only after a failed send.
            llayout_voice_message_right.setVisibility(View.VISIBLE);
            final VoiceMessage voiceMessage = (VoiceMessage) message.getContent();
            int totalDuration = voiceMessage.getDuration();
            totalDuration = (totalDuration == 0 ? 1 : totalDuration);

            String duration = totalDuration + "''";
            TextView tv_voice_time_right = helper.getView(R.id.tv_voice_time_right);
            tv_voice_time_right.setText(duration);
            setVoiceBubbleWidth(llayout_voice_message_right, totalDuration);
            helper.getView(R.id.llayout_voice_message_right).setOnClickListener(v -> {
                if (!TextUtils.isEmpty(voiceMessage.getUri().getPath())) {
                    playVoice(helper.getView(R.id.iv_voice_record_right), voiceMessage.getUri().getPath(),
                            helper.getPosition());
                } else {
                    Toast.makeText(activity, com.valtavan.user.map.R.string.media_ejected, Toast.LENGTH_LONG).show();
                }

            });

            helper.getView(R.id.llayout_voice_message_right).setOnLongClickListener(v -> {
                List<String> items = new ArrayList<>();
                if (Message.SentStatus.FAILED.equals(message.getSentStatus())) {
                    items.add("重发");
                    showPopupMenu(helper.getPosition(), v, message, 3, items,
                            true);
                }
                return true;
            });
        }
        // The delivery indicator next to the bubble is driven only by the sent status. Each branch
        // sets all three views, because recycled rows may carry a previous message's state.
        ProgressBar progressBar = helper.getView(R.id.progressbar_sending);
        ImageView iv_send_failure = helper.getView(R.id.iv_send_failure);
        TextView tv_read_receipt_right = helper.getView(R.id.tv_read_receipt);
        // While sending, only the progress spinner shows and the read receipt is hidden.
        if (Message.SentStatus.SENDING.equals(message.getSentStatus())) {
            progressBar.setVisibility(View.VISIBLE);
            iv_send_failure.setVisibility(View.GONE);
            tv_read_receipt_right.setText("未读");
            tv_read_receipt_right.setVisibility(View.GONE);
        } else if (Message.SentStatus.SENT.equals(message.getSentStatus())) {
            progressBar.setVisibility(View.GONE);
            iv_send_failure.setVisibility(View.GONE);
            tv_read_receipt_right.setText("未读");
            tv_read_receipt_right.setVisibility(View.VISIBLE);
            tv_read_receipt_right.setTextColor(context.getResources().getColor(com.valtavan.user.map.R.color.red_ff6464));
        } else if (Message.SentStatus.FAILED.equals(message.getSentStatus())) {
            iv_send_failure.setVisibility(View.VISIBLE);
            tv_read_receipt_right.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            // The failure icon is tagged with the row position, and tapping it opens the same
            // resend confirmation as the menu's resend item.
            final int currentPostion = helper.getPosition();
            iv_send_failure.setTag(currentPostion);
            iv_send_failure.setOnClickListener(view -> resendMessage(message));
            tv_read_receipt_right.setText("未读");
            tv_read_receipt_right.setVisibility(View.GONE);
        } else if (Message.SentStatus.READ.equals(message.getSentStatus())) {
            progressBar.setVisibility(View.GONE);
            iv_send_failure.setVisibility(View.GONE);
            tv_read_receipt_right.setText("已读");
            tv_read_receipt_right.setVisibility(View.VISIBLE);
            tv_read_receipt_right.setTextColor(context.getResources().getColor(com.valtavan.user.map.R.color.grey_999999));
        } else {
            // SENT and any status not handled above, including null, show the red unread label.
            progressBar.setVisibility(View.GONE);
            iv_send_failure.setVisibility(View.GONE);
            tv_read_receipt_right.setText("未读");
            tv_read_receipt_right.setVisibility(View.VISIBLE);
            tv_read_receipt_right.setTextColor(context.getResources().getColor(com.valtavan.user.map.R.color.red_ff6464));
        }
    }

    /**
     * Chooses a detail route from the house type: 3 opens a new-house detail without a biz type, 1
     * and 2 open house detail as SALE or RENT, 5 and 4 open office detail as SALE or RENT, and any
     * other type opens house detail as SALE.
     */
    private void openHouseDetail(HouseMessage houseMessage) {
        switch (houseMessage.getType()) {
            case 3: {//楼盘
                navigateToDetail(context, "/newhouse/detail", houseMessage.getId(), null, houseMessage.getCity());
                break;
            }
            case 1: {//买房
                // For types 1 and 2, a transaction type of TRANSACTION or TRANSACTIONRENT sends
                // the user to the deal detail instead. The biz type then follows the transaction
                // type, not the house type, and the normal route is skipped.
                if (houseMessage.getTransactionType() != null) {
                    String transactionType = houseMessage.getTransactionType();
                    if ("TRANSACTION".equals(transactionType)) {
                        // 成交房源 出售
                        ARouter.getInstance().build("/deal/detail")
                                .withString("loupanId", houseMessage.getId()).withString("bizType", "SALE")
                                .withString("referer", "transaction_list_detail").navigation();
                        return;
                    } else if ("TRANSACTIONRENT".equals(transactionType)) {
                        // 成交房源 出租
                        ARouter.getInstance().build("/deal/detail")
                                .withString("loupanId", houseMessage.getId()).withString("bizType", "RENT")
                                .withString("referer", "transaction_list_detail").navigation();
                        return;
                    }
                }
                navigateToDetail(context, "/house/detail", houseMessage.getId(), "SALE", houseMessage.getCity());
                break;
            }
            case 2: {//租房
                if (houseMessage.getTransactionType() != null) {
                    String transactionType = houseMessage.getTransactionType();
                    if ("TRANSACTION".equals(transactionType)) {
                        // 成交房源 出售
                        ARouter.getInstance().build("/deal/detail")
                                .withString("loupanId", houseMessage.getId()).withString("bizType", "SALE")
                                .withString("referer", "transaction_list_detail").navigation();
                        return;
                    } else if ("TRANSACTIONRENT".equals(transactionType)) {
                        // 成交房源 出租
                        ARouter.getInstance().build("/deal/detail")
                                .withString("loupanId", houseMessage.getId()).withString("bizType", "RENT")
                                .withString("referer", "transaction_list_detail").navigation();
                        return;
                    }
                }
                navigateToDetail(context, "/house/detail", houseMessage.getId(), "RENT", houseMessage.getCity());
                break;
            }
            case 5: {//写字楼出售
                navigateToDetail(context, "/office/detail", houseMessage.getId(), "SALE", houseMessage.getCity());
                break;
            }
            case 4: {//写字楼出租
                navigateToDetail(context, "/office/detail", houseMessage.getId(), "RENT", houseMessage.getCity());
                break;
            }
            default: {
                navigateToDetail(context, "/house/detail", houseMessage.getId(), "SALE", houseMessage.getCity());
                break;
            }
        }
    }

    /**
     * Builds an ARouter postcard with the id as `loupanId`. Only non-empty values are added for
     * the optional keys, so a missing city omits `temp_data_source` instead of sending an empty
     * string.
     */
    private void navigateToDetail(Context context, String url, String loupanId, String bizType, String tempDataSource) {
        Postcard navigation = ARouter.getInstance().build(url);
        navigation.withString("loupanId", loupanId);
        if (!TextUtils.isEmpty(bizType)) {
            navigation.withString("bizType", bizType);
        }
        if (!TextUtils.isEmpty(tempDataSource)) {
            navigation.withString("temp_data_source", tempDataSource);
        }
        navigation.navigation();
    }

    /**
     * Shared entry point for opening the image viewer; the whole `ImageMsgInfoEntry` travels under
     * the `pictures` key.
     */
    public static void startImageGallery(Context context, ImageMsgInfoEntry info) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putExtra("pictures", info);
        context.startActivity(intent);
    }

    /**
     * Tapping a bubble always stops any current playback first. If the stopped one was this same
     * position, the tap only stops it, giving play/stop toggling. Otherwise this position becomes
     * the current one and starts playing.
     */
    void playVoice(ImageView aView, String voicePath, int position) {
        if (stopVoice(position) == position) {
            return;
        } else {
            voicePlayPosition = position;
        }

        try {
            // Starts only when the state is `PLAY_STOP`. After the `stopVoice` call above this
            // holds whenever a path is given, so a second clip never overlaps the first.
            if (!TextUtils.isEmpty(voicePath) && voicePlayState == PLAY_STOP) {
                // The bubble's background is expected to be an `AnimationDrawable`. Any exception
                // in this block, a failed cast included, is reported and leaves the state
                // unchanged.
                voiceAnimation = (AnimationDrawable) aView.getBackground();
                voicePlayImageView = aView;
                CCPAudioManager.getInstance().switchAudioMode(activity, false);
                MediaPlayTools.getInstance().playVoice(voicePath, true);
                // When the clip ends, the same stop path runs, restoring the static icon and
                // resetting the audio mode.
                MediaPlayTools.getInstance().setOnVoicePlayCompletionListener(() -> stopVoice(position));
                voiceAnimation.start();
                voicePlayState = PLAY_PLAYING;
            }
        } catch (Exception e) {
            ExceptionReportUtil.report(IMChatAdapter.class, e);
        }
    }

    /**
     * Resets the animated bubble if there is one, then stops the player if it was playing. Returns
     * the last started position when something was playing and -1 otherwise; `playVoice` relies on
     * that value. Passing -1 also clears the remembered position.
     */
    public int stopVoice(int position) {
        //停止上次动画播放
        if (voiceAnimation != null) {
            voiceAnimation.stop();
            int res = 0;
            // Picks the static background that matches the bubble's side from the view id; a view
            // with neither id ends up with no background.
            if (voicePlayImageView.getId() == R.id.iv_voice_record_left) {
                res = com.valtavan.user.map.R.drawable.voice_play_from;
            } else if (voicePlayImageView.getId() == R.id.iv_voice_record_right) {
                res = com.valtavan.user.map.R.drawable.voice_play_to;
            }
            // `View.setBackgroundResource` ignores a call with the id already set, so clearing to
            // 0 first forces a fresh drawable that starts from its first frame.
            voicePlayImageView.setBackgroundResource(0);
            voicePlayImageView.setBackgroundResource(res);
            voiceAnimation = null;
            voicePlayImageView = null;
        }

        if (position == -1) {
            voicePlayPosition = position;
        }

        // Player and audio mode are touched only while a clip is playing, so calling this from a
        // row render or when idle is harmless.
        if (voicePlayState == PLAY_PLAYING) {
            MediaPlayTools.getInstance().stop();
            CCPAudioManager.getInstance().resetAudioMode(activity);
            voicePlayState = PLAY_STOP;
            return voicePlayPosition;
        }

        return -1;
    }

    /**
     * Loads the image as a bitmap into a Glide target and sets the bubble's layout params from the
     * bitmap size before showing it. A null view or URI loads nothing.
     */
    private void loadImageBubble(final ImageView bubble, Uri uri) {
        if (bubble == null || uri == null) {
            return;
        }
        // Rounded request options built from the qchat loading icon (given twice) and a value of
        // 8.
        RequestOptions options = GlideImageManager.buildRoundedOptions(com.valtavan.user.map.R.mipmap.icon_qchat_img_loading,
                com.valtavan.user.map.R.mipmap.icon_qchat_img_loading, 8);
        Glide.with(context).asBitmap()
                .load(uri)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        bubble.setAdjustViewBounds(true);
                        // Size rules compare `ConvertUtils.b` of the bitmap's width and height
                        // against 100 and 75. The bubble box itself is sized with
                        // `ConvertUtils.a(100)` or `ConvertUtils.a(75)`.
                        int imageWidth = ConvertUtils.b(bitmap.getWidth());
                        int imageHeight = ConvertUtils.b(bitmap.getHeight());
                        // When either side passes 100: wide images wrap content if their height
                        // passes 100, or else get a fixed 100 height with center crop. Tall images
                        // wrap if their width passes 75, or else get a fixed 75 width with center
                        // crop. Square images wrap.
                        if (imageWidth > 100 || imageHeight > 100) {
                            if (imageWidth > imageHeight) {
                                if (imageHeight > 100) {
                                    bubble.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                } else {
                                    bubble.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ConvertUtils.a(100)));
                                    bubble.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                }
                            } else if (imageWidth < imageHeight) {
                                if (imageWidth > 75) {
                                    bubble.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                } else {
                                    bubble.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.a(75), ViewGroup.LayoutParams.WRAP_CONTENT));
                                    bubble.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                }
                            } else if (imageWidth == imageHeight) {
                                if (imageWidth > 75) {
                                    bubble.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                } else {
                                    bubble.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.a(100),
                                            ConvertUtils.a(100)));
                                }
                            }
                        } else {
                            // When neither side passes 100, the bubble becomes a fixed 100 by 100
                            // box.
                            bubble.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.a(100), ConvertUtils.a(100)));
                        }
                        bubble.setImageBitmap(bitmap);
                    }
                });

    }

    /**
     * Writes the price line and the size line of a house card from the house type. Empty price and
     * area are first replaced with "0" on the `HouseMessage` itself, so later reads, including the
     * division for type 4, see "0" instead of an empty string.
     */
    private void bindHousePrice(TextView price, TextView houseType, HouseMessage houseMessage) {
        int type = houseMessage.getType();
        String totalPirce = "0";
        String priceUnit;
        String houseTypeStr = "0";
        if (TextUtils.isEmpty(houseMessage.getPrice())) {
            houseMessage.setPrice("0");
        }

        if (TextUtils.isEmpty(houseMessage.getArea())) {
            houseMessage.setArea("0");
        }

        // Type 1 shows the price with the ten-thousand unit. Type 2 shows it per month. Both show
        // apartment/area㎡. Type 3 shows a per-square-meter price and only the area text on the
        // size line. Type 5 and the default use the ten-thousand unit. Only the default also shows
        // the apartment.
        try {
            switch (type) {
                case 1:
                    totalPirce = houseMessage.getPrice();
                    priceUnit = context.getString(com.valtavan.user.map.R.string.qliao_ten_thousand);
                    houseTypeStr = houseMessage.getApartment();
                    price.setText(totalPirce + priceUnit);
                    houseType.setText(houseTypeStr + "/" + houseMessage.getArea() + "㎡");
                    break;
                case 2:
                    totalPirce = houseMessage.getPrice();
                    priceUnit = context.getString(com.valtavan.user.map.R.string.qliao_yuan_per_mounth);
                    houseTypeStr = houseMessage.getApartment();
                    price.setText(totalPirce + priceUnit);
                    houseType.setText(houseTypeStr + "/" + houseMessage.getArea() + "㎡");
                    break;
                case 3:
                    totalPirce = houseMessage.getPrice();
                    priceUnit = context.getString(com.valtavan.user.map.R.string.qliao_yuan_per_squaremeter);
                    houseTypeStr = houseMessage.getArea();
                    price.setText(totalPirce + priceUnit);
                    houseType.setText(houseTypeStr);
                    break;
                case 5:
                    price.setText(houseMessage.getPrice() + context.getString(com.valtavan.user.map.R.string.qliao_ten_thousand));
                    houseType.setText(houseMessage.getArea() + "㎡");
                    break;
                case 4:
                    // Type 4 shows the monthly rent per square meter: price 6000 over area 100
                    // gives 60, formatted with 0 decimals and the 元/㎡·月 suffix, with `暂无数据` as the
                    // fallback text.
                    double pricePerM = Double.valueOf(houseMessage.getPrice()).doubleValue()
                            / Double.valueOf(houseMessage.getArea()).doubleValue();
                    price.setText(TextHelper.formatWithSuffixOrDefault(BigDecialUtils.parseToFixedString(0, pricePerM + ""), "暂无数据", "元/㎡·月"));
                    houseType.setText(houseMessage.getArea() + "㎡");
                    break;
                default:
                    price.setText(houseMessage.getPrice() + context.getString(com.valtavan.user.map.R.string.qliao_ten_thousand));
                    houseType.setText(houseMessage.getApartment() + "/" + houseMessage.getArea() + "㎡");
                    break;
            }
        } catch (Exception e) {
            // Any failure, such as a price or area that does not parse as a number, is reported
            // and both lines fall back to "0".
            ExceptionReportUtil.report(IMChatAdapter.class, e);
            price.setText("0");
            houseType.setText("0");
        }
    }

    /**
     * Readies the message for a private resend to this conversation's `targetId`, then asks for
     * confirmation. Only the positive button sends, and only when `canResend` is set.
     */
    private void showResendDialog(final Message message) {

        NetUtils.isNetWorkAvailable(context);
        message.setTargetId(targetId);
        message.setConversationType(Conversation.ConversationType.PRIVATE);

        Dialog deleteDialog = new CustomerDialog.Builder(activity).setMessage("将会重发此条消息")
                .setPositiveButton("重发", (dialog, which) -> {
                    dialog.dismiss();
                    if (message != null) {
                        IMAction imAction = new IMAction();
                        if (message.getContent() instanceof ImageMessage) {
                            // Images go through `sendImageMessage` and everything else through
                            // `sendMessage`, each with the same push text. Inside the lambda,
                            // `this` is the adapter, which is what the callback classes receive.
                            if (!canResend) {
                                return;
                            }
                            RongIMClient.getInstance().sendImageMessage(message, "您有一条新消息", "",
                                    new ResendImageCallback(this, imAction));
                        } else {
                            if (!canResend) {
                                return;
                            }
                            RongIMClient.getInstance().sendMessage(message, "您有一条新消息", "",
                                    new ResendMessageCallback(this, imAction));
                        }
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveTextColor(activity.getResources().getColor(com.valtavan.user.map.R.color.orange_ff9933))
                .create();

        deleteDialog.setCanceledOnTouchOutside(true);
        deleteDialog.show();
    }

    /**
     * Shows the long-press menu above or below a message bubble.
     *
     * @param messageType 1 text, 2 image, 3 voice, 4 house
     */
    protected void showPopupMenuWithImage(int position, View aView, Message message, int messageType,
                                          List<String> items, boolean addResend, ImageView imageView, Uri imageUri) {
        // Builds the long-press menu for a message. An empty or null item list shows nothing.
        // `messageType` is 1 text, 2 image, 3 voice or 4 house. The tap handler turns a position
        // back into an action, so callers must order items as [resend?, forward, copy].
        if (items == null || items.isEmpty()) {
            return;
        }
        View popView = inflater.inflate(R.layout.layout_popupwindow, null);
        PopUpwindowLayout listView = popView.findViewById(R.id.llayout_popupwindow);
        listView.setItems(context, items, false);

        // Measuring with 0 for both specs measures the content unconstrained, so its natural width
        // and height are known before placement.
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popView.measure(0, 0);
        int width = popView.getMeasuredWidth();
        int height = popView.getMeasuredHeight();
        int layoutHeight = aView.getHeight();
        int[] location = new int[2];
        // A non-null background together with outside-touchable and focusable lets a tap outside
        // or the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        aView.getLocationOnScreen(location);
        popupWindow.setAnimationStyle(com.valtavan.user.map.R.style.mypopwindow_anim_style);
        // The popup is centered horizontally on the bubble. If the bubble's top is lower than
        // twice the popup height, the popup sits right above it: top 500 with popup height 100
        // gives y 400. Otherwise y is half of top plus bubble height: top 150 with bubble height
        // 60 gives y 105.
        if (location[1] > height * 2) {
            popupWindow.showAtLocation(aView, Gravity.NO_GRAVITY, location[0] + aView.getWidth() / 2 - width / 2, location[1] - height);
        } else {
            popupWindow.showAtLocation(aView, Gravity.NO_GRAVITY, location[0] + aView.getWidth() / 2 - width / 2, (location[1] + layoutHeight) / 2);
        }

        listView.setClickListener(new PopUpwindowLayout.OnClickCallback() {

            @Override
            public void onItemClick(LinearLayout view, int key, int position) {
                popupWindow.dismiss();
                int id = message.getMessageId();
                String cUUid = message.getUId();
                // Items act only when the callback's key is positive. With `addResend`, positions
                // 0, 1 and 2 are resend, forward and copy; without it, 0 and 1 are forward and
                // copy.
                if (key > 0) {
                    // Copy is honored only for text, where the anchor view is the `TextView` whose
                    // trimmed text goes to the clipboard. For other types the copy position does
                    // nothing.
                    if (addResend) {
                        switch (position) {
                            case 0:
                                resendMessage(message);
                                break;
                            case 1:
                                //转发
                                forwardMessage(message, messageType, imageUri);
                                break;
                            case 2:
                                if (messageType == 1) {
                                    ((ClipboardManager) context.
                                            getSystemService(Context.CLIPBOARD_SERVICE)).
                                            setText(((TextView) aView).getText().toString().trim());
                                    NToast.showShort(context, "已复制");
                                }
                                break;
                            default:
                                break;
                        }
                    } else {
                        switch (position) {
                            case 0:
                                //转发
                                forwardMessage(message, messageType, imageUri);
                                break;
                            case 1:
                                if (messageType == 1) {
                                    ((ClipboardManager) context.
                                            getSystemService(Context.CLIPBOARD_SERVICE)).
                                            setText(((TextView) aView).getText().toString().trim());
                                    NToast.showShort(context, "已复制");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }

            }


            // Posts `MSG_DELETE_MESSAGE` carrying the message id both as `obj` and in the bundle,
            // along with uid and position.
            private void sendHandlerMessage(int msgId, String uid, int position) {
                android.os.Message msg = new android.os.Message();
                msg.what = IMChatActivity.MSG_DELETE_MESSAGE;
                msg.obj = msgId;
                Bundle bundle = new Bundle();
                bundle.putInt("msgId", msgId);
                bundle.putString("uid", uid);
                bundle.putInt("position", position);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Menu without a resend entry and without an image URI to forward.
     */
    protected void showPopupMenuDefault(int position, View aView, Message message, int messageType,
                                        List<String> items) {
        showPopupMenuWithImage(position, aView, message, messageType, items, false, null, null);
    }

    /**
     * Menu for a message with no image URI; the caller says whether resend is the first item.
     */
    protected void showPopupMenu(int position, View aView, Message message, int messageType,
                                 List<String> items, boolean addResend) {
        showPopupMenuWithImage(position, aView, message, messageType, items, addResend, null, null);

    }

    /**
     * 转发
     */
    private void forwardMessage(Message message, int messageType, Uri imageUri) {
        // Opens the agent picker with the message (forced to a private conversation) and any image
        // URI as a string. The request code tells the activity the kind: 16 for text, 17 for
        // house, 18 for image. Any other type starts nothing.
        Intent selectAgentIntent = new Intent(context, SelectAgentActivity.class);
        if (message != null) {
            message.setConversationType(Conversation.ConversationType.PRIVATE);
            selectAgentIntent.putExtra("message", message);
        }
        if (imageUri != null) {
            selectAgentIntent.putExtra("imageUri", imageUri.toString());
        }
        if (1 == messageType) {
            activity.startActivityForResult(selectAgentIntent, 16);
        } else if (4 == messageType) {
            activity.startActivityForResult(selectAgentIntent, 17);
        } else if (2 == messageType) {
            activity.startActivityForResult(selectAgentIntent, 18);
        }
    }

    /**
     * Converts a drawable to a bitmap, returning null when it cannot.
     */
    protected Bitmap drawableToBitmap(Drawable drawable) {
        // On Android O and later, a `BitmapDrawable` returns its own bitmap. An adaptive icon is
        // flattened by layering its background under its foreground and drawing both onto a new
        // ARGB_8888 bitmap of the layer's intrinsic size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                if (drawable instanceof BitmapDrawable) {
                    return ((BitmapDrawable) drawable).getBitmap();
                } else if (drawable instanceof AdaptiveIconDrawable) {

                    Drawable[] drr = new Drawable[]{((AdaptiveIconDrawable) drawable).getBackground(), ((AdaptiveIconDrawable) drawable).getForeground()};

                    LayerDrawable layerDrawable = new LayerDrawable(drr);

                    int width = layerDrawable.getIntrinsicWidth();
                    int height = layerDrawable.getIntrinsicHeight();
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                    Canvas canvas = new Canvas(bitmap);

                    layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());

                    layerDrawable.draw(canvas);

                    return bitmap;
                }
            } catch (Exception e) {
                ExceptionReportUtil.report(IMChatAdapter.class, e);
            }
            // Reached for any other drawable type on O and later, and after an exception such as a
            // non-positive intrinsic size reaching `createBitmap`.
            return null;

        } else {
            // Below O only `BitmapDrawable` works; any other type fails the cast, and the
            // exception is reported before returning null.
            try {
                return ((BitmapDrawable) drawable).getBitmap();
            } catch (Exception e) {
                ExceptionReportUtil.report(IMChatAdapter.class, e);
                return null;
            }
        }
    }

    /**
     * Single entry point for resend from the failure icon and the popup menu; the dialog does the
     * actual sending.
     */
    void resendMessage(Message message) {
        showResendDialog(message);
    }

    /**
     * Builds the record of a sent message. The person fields come from the agent id and name given
     * to the adapter, the receiver is `targetId`, and the sender is the IM user id stored in
     * shared preferences. Phone and nickname come from the cached user, or are empty strings
     * without one. The sent time is stored as a string, and the transfer type is always SEND.
     */
    UploadIMMessage buildUploadMessage(Message msg, String msgType) {
        String personId;
        String personName;
        UserInfo userInfo = CacheManager.getUserInfo();

        personId = this.agentId;
        personName = this.personName;

        UploadIMMessage uploadIMMessage = new UploadIMMessage();
        uploadIMMessage.setPersonId(personId);
        uploadIMMessage.setPersonName(personName);
        uploadIMMessage.setMsgType(msgType);
        uploadIMMessage.setUserPhone(userInfo != null ? userInfo.getPhone() : "");
        uploadIMMessage.setMsgReceiver(targetId);
        uploadIMMessage.setMsgSender(MySharedPreferences.getString(context, CacheManager.Keys.IM_USER_ID));
        uploadIMMessage.setMsgDateCreated(msg.getSentTime() + "");
        uploadIMMessage.setNickName(userInfo != null ? userInfo.getName() : "");
        uploadIMMessage.setTransType("SEND");
        return uploadIMMessage;
    }
}
