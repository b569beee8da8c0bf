/*
 * Binds a list of RongIMClient Message objects into chat rows, each row holding a received (left)
 * half and a sent (right) half from one shared layout. getView picks the half by message
 * direction, then binds voice, text, or image content. Text is parsed as a JSON IMMessage and
 * shown as plain text or as a house card that opens a detail screen when tapped. Long presses open
 * a popup whose buttons copy text, resend, or post a message to the activity's handler. Voice
 * playback keeps one playing row in the shared playState, playingAnimation, playingImage and
 * playingPosition fields. Failed sends are resent through a dialog, connecting first when the
 * client is offline.
 */
package com.valtavan.androidclient.qchat.adapter;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.qfangpalm.R;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.application.ValtavanApplication;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.qchat.activity.ImageGalleryActivity;
import com.valtavan.androidclient.qchat.activity.imchat.IMChatActivity;
import com.valtavan.androidclient.qchat.entity.HouseMessage;
import com.valtavan.androidclient.qchat.entity.IMMessage;
import com.valtavan.androidclient.qchat.entity.ImageMsgInfoEntry;
import com.valtavan.baselibrary.qchat.entity.ImgInfo;
import com.valtavan.androidclient.qchat.manager.IMessageSqlManager;
import com.valtavan.baselibrary.manager.ImgInfoSqlManager;
import com.valtavan.androidclient.qchat.response.RongCloudResponse;
import com.valtavan.androidclient.qchat.rongcloud.RongCloudEvent;
import com.valtavan.baselibrary.qchat.ui.CCPTextView;
import com.valtavan.androidclient.qchat.util.CCPAudioManager;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.androidclient.qchat.util.MediaPlayTools;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;
import com.valtavan.androidclient.widgets.imageview.RoundedImageView;
import view.PopUpwindowLayout;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

public class IMChattingAdapter extends ArrayAdapter {
    /**
     * Used for strings, Glide loads, starting activities and the clipboard, while chatActivity
     * supplies the inflater, dialogs, toasts and audio mode, and is the error icon's first click
     * listener.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * The gap in milliseconds (300000 ms = 5 minutes) that decides when a time header appears
     * above a row. The first row always gets one, and a later row gets one only when its sent time
     * is more than this after the row before it.
     */
    private final int timeoutMillis = 300000;
    private IMChatActivity chatActivity;
    /**
     * Handler owned by the chat activity. This adapter posts android.os.Message objects to it with
     * what 14 when the left avatar is tapped, what 13 with msgId and position from popup buttons,
     * and what 6 after a resend callback returns.
     */
    private Handler handler;
    /**
     * The same list reference handed to the superclass, so the rows that getItem returns come from
     * it.
     */
    private List<Message> messages;
    /**
     * Avatar URL of the other party, used for every received row. Its "{size}" placeholder is
     * filled with 45x45 when loaded.
     */
    private String avatarUrl;
    private boolean readOnly;

    public IMChattingAdapter(Context context, List<Message> contactList, IMChatActivity chatActivity, Handler imHandler, String avatarUrl, boolean readOnly) {
        // Resource id 0 is passed because getView is overridden and inflates its own row layout,
        // so the superclass never inflates a resource of its own.
        super(chatActivity, 0, contactList);
        this.context = context;
        this.chatActivity = chatActivity;
        // The inflater comes from the activity, so inflated rows and the popup layout pick up the
        // activity's theme.
        this.inflater = chatActivity.getLayoutInflater();
        this.handler = imHandler;
        this.messages = contactList;
        this.avatarUrl = avatarUrl;
        this.readOnly = readOnly;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled view is reused only when it carries a ViewHolder tag. Any other view, or none
        // at all, causes a fresh inflate and a full set of lookups.
        if (convertView == null || convertView.getTag() == null) {
            convertView = inflater.inflate(R.layout.list_item_voice_mseeage, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.leftAvatar = (CircleImageView) convertView.findViewById(R.id.iv_left_avatar);
            holder.rightAvatar = (ImageView) convertView.findViewById(R.id.iv_right_avatar);
            holder.leftItemLayout = (RelativeLayout) convertView.findViewById(R.id.include_left_item);
            holder.rightItemLayout = (RelativeLayout) convertView.findViewById(R.id.include_right_item);
            holder.chatTime = (TextView) convertView.findViewById(R.id.tv_chat_time);
            holder.blackUserTip = (TextView) convertView.findViewById(R.id.tv_black_user_tip);


            holder.leftVoiceLayout = (LinearLayout) convertView
                    .findViewById(R.id.voice_chat_ly_l);
            holder.leftImChatLayout = (RelativeLayout) convertView
                    .findViewById(R.id.im_chat_ly);
            holder.rightVoiceLayout = (LinearLayout) convertView
                    .findViewById(R.id.voice_chat_ly_r);
            holder.rightImChatLayout = (RelativeLayout) convertView
                    .findViewById(R.id.im_chat_ly_r);

            holder.leftFileName = (CCPTextView) convertView.findViewById(R.id.file_name_left);
            holder.rightFileName = (CCPTextView) convertView.findViewById(R.id.file_name_right);
            holder.sendingProgress = (ProgressBar) convertView
                    .findViewById(R.id.voice_sending_r);
            holder.leftVoiceLength = (TextView) convertView
                    .findViewById(R.id.voice_content_len_l);
            holder.rightVoiceLength = (TextView) convertView
                    .findViewById(R.id.voice_content_len_r);
            holder.leftVoiceIcon = (ImageView) convertView
                    .findViewById(R.id.voice_chat_recd_tv_l);
            holder.rightVoiceIcon = (ImageView) convertView
                    .findViewById(R.id.voice_chat_recd_tv_r);
            holder.errorIcon = (ImageView) convertView
                    .findViewById(R.id.error_Icon);
            // At creation the error icon reports clicks to the activity. For a failed sent message
            // this listener is later replaced with one that resends that message.
            holder.errorIcon.setOnClickListener(chatActivity);


            holder.rightTitle = (TextView) convertView.findViewById(R.id.tvRightTitle);
            holder.leftTitle = (TextView) convertView.findViewById(R.id.tvLeftTitle);
            holder.rightHouseImage = (ImageView) convertView.findViewById(R.id.iv_house_right);
            holder.leftHouseImage = (ImageView) convertView.findViewById(R.id.iv_house_left);
            holder.rightTotalPrice = (TextView) convertView.findViewById(R.id.tv_total_price_r);
            holder.rightHouseType = (TextView) convertView.findViewById(R.id.tv_house_type_r);
            holder.rightHouseArea = (TextView) convertView.findViewById(R.id.tv_house_area_r);
            holder.rightFileIcon = (RoundedImageView) convertView
                    .findViewById(R.id.iv_chatting_file_icon_r);

            holder.readReceipt = (TextView)convertView.findViewById(R.id.tv_read_receipt);

            holder.leftTotalPrice = (TextView) convertView.findViewById(R.id.tv_total_price_l);
            holder.leftHouseType = (TextView) convertView.findViewById(R.id.tv_house_type_l);
            holder.leftHouseArea = (TextView) convertView.findViewById(R.id.tv_house_area_l);
            holder.leftFileIcon = (RoundedImageView) convertView
                    .findViewById(R.id.iv_chatting_file_icon_l);
        } else {
            // On reuse, both image bubbles are hidden and cleared, so a picture bound to an
            // earlier message does not show while Glide loads the new one. The content branches
            // below reset the other content views themselves.
            holder = (ViewHolder) convertView.getTag();
            holder.rightFileIcon.setVisibility(View.GONE);
            holder.leftFileIcon.setVisibility(View.GONE);
            if (null != holder.leftFileIcon) {
                holder.leftFileIcon.setImageDrawable(null);
            }
            if (null != holder.rightFileIcon) {
                holder.rightFileIcon.setImageDrawable(null);
            }
        }
        // Items are read from the adapter's own list. A null item returns the view without any
        // binding.
        final Message chatMessage = (Message) getItem(position);
        if (chatMessage != null) {
            // Only RECEIVE goes to the left half. Any other direction, including null, is treated
            // as the user's own message and drawn on the right.
            if (Message.MessageDirection.RECEIVE.equals(chatMessage.getMessageDirection())) {
                holder.leftItemLayout.setVisibility(View.VISIBLE);
                holder.rightItemLayout.setVisibility(View.GONE);
                chatMessage.getSenderUserId();
                if (!TextUtils.isEmpty(this.avatarUrl)) {
                    // The "{size}" placeholder is swapped for a fixed size, so ".../{size}/a.jpg"
                    // becomes ".../45x45/a.jpg". No load is made when avatarUrl is empty.
                    GlideImageManager.loadAvatar(context, this.avatarUrl.replace("{size}", "45x45"), holder.leftAvatar);
                }
                holder.leftAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No payload is attached; the handler decides what what 14 means.
                        android.os.Message message = new android.os.Message();
                        message.what = 14;
                        handler.sendMessage(message);
                    }
                });
                MessageContent messageContent = chatMessage.getContent();
                if (messageContent instanceof VoiceMessage) {
                    holder.leftVoiceLayout
                            .setVisibility(View.VISIBLE);
                    holder.leftImChatLayout.setVisibility(View.GONE);
                    holder.leftFileName.setVisibility(View.GONE);
                    // holder is reassigned earlier in getView, so it is not effectively final and
                    // cannot be captured by the anonymous listeners; this final copy is captured
                    // instead.
                    final ViewHolder holder2 = holder;
                    final VoiceMessage voiceMessage = (VoiceMessage) chatMessage.getContent();
                    int voiceLength = 0;
                    // The duration is read only when IMChatActivity reports the chat ready.
                    // Otherwise it stays 0, and 0 is then shown as 1, so a 7 second clip reads 7''
                    // and a missing duration reads 1''.
                    if (IMChatActivity.isChatReady()) {
                        voiceLength = voiceMessage.getDuration();
                    }

                    if (voiceLength == 0) {
                        voiceLength = 1;
                    }
                    holder.leftVoiceLength.setText(voiceLength + "\'\'");
                    holder.leftVoiceLayout
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Playback needs a non-empty local path from the voice URI. An
                                    // empty path shows the media_ejected toast instead.
                                    if (!TextUtils.isEmpty(voiceMessage.getUri().getPath())) {
                                        // The row's icon is passed so its background animation
                                        // runs while playing. Tapping the same row again stops it,
                                        // because playVoice returns early when stopVoice reports
                                        // this position.
                                        playVoice(holder2.leftVoiceIcon, voiceMessage.getUri().getPath(), position);
                                    } else {
                                        Toast.makeText(chatActivity, R.string.media_ejected, Toast.LENGTH_LONG).show();
                                    }
                                }
                            });

                    holder.leftVoiceLayout
                            .setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    ArrayList<String> numList = new ArrayList<String>();
                                    numList.add(context.getString(R.string.qliao_delete_message));
                                    // Received voice offers only delete. It is sent with message
                                    // type 3 and failed false, so index 0 lands on the non-failed
                                    // switch's case 0 else branch.
                                    showPopupMenu(position, v, chatMessage, 3, numList);
                                    return true;
                                }
                            });
                } else {
                    // All three left content views are hidden first, so only the one matching the
                    // content type below becomes visible.
                    holder.leftFileName.setVisibility(View.GONE);
                    holder.leftVoiceLayout.setVisibility(View.GONE);
                    holder.leftImChatLayout.setVisibility(View.GONE);

                    if (chatMessage.getContent() instanceof TextMessage) {
                        TextMessage textMessage = (TextMessage) chatMessage.getContent();
                        String jsonStr = textMessage.getContent();
                        Gson gson = new Gson();
                        try {
                            // Gson maps the text body onto IMMessage. Type 1 is plain text and any
                            // other type is a house card. An empty body makes Gson return null, so
                            // nothing is shown.
                            final IMMessage imMessage = gson.fromJson(jsonStr, IMMessage.class);
                            if (imMessage != null) {
                                if (imMessage.getType() == 1) {
                                    //文本消息
                                    holder.leftFileName.setVisibility(View.VISIBLE);
                                    holder.leftFileName.setEmojiText(imMessage.getMessage());
                                    holder.leftFileName.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View v) {
                                            ArrayList<String> numList = new ArrayList<String>();
                                            numList.add(context.getString(R.string.qliao_copy_message));
                                            numList.add(context.getString(R.string.qliao_delete_message));
                                            // The buttons are [copy, delete], so index 0 copies
                                            // and index 1 deletes in the non-failed switch of
                                            // showPopupMenu.
                                            showPopupMenu(position, v, chatMessage, 1, numList);
                                            return true;
                                        }
                                    });
                                } else {
                                    //楼盘消息
                                    holder.leftImChatLayout.setVisibility(View.VISIBLE);
                                    // Title, price, type line and thumbnail are bound only when
                                    // the house object is present. Without it the card stays
                                    // visible with no new data bound.
                                    if (imMessage.getHouse() != null) {
                                        holder.leftTitle.setText(imMessage.getHouse().getTitle());
                                        int type = imMessage.getHouse().getType();
                                        holder.leftHouseType.setVisibility(View.VISIBLE);
                                        if (1 == type) {
                                            //二手房
                                            holder.leftTotalPrice.setText(imMessage.getHouse().getPrice() + context.getString(R.string.qliao_ten_thousand));
                                            holder.leftHouseType.setText(imMessage.getHouse().getApartment() + "/" + imMessage.getHouse().getArea() + "㎡");
                                        } else if (2 == type) {
                                            //租房
                                            holder.leftTotalPrice.setText(imMessage.getHouse().getPrice() + context.getString(R.string.qliao_yuan_per_mounth));
                                            holder.leftHouseType.setText(imMessage.getHouse().getApartment() + "/" + imMessage.getHouse().getArea() + "㎡");
                                        } else if (3 == type) {
                                            //新房
                                            holder.leftTotalPrice.setText(imMessage.getHouse().getPrice() + context.getString(R.string.qliao_yuan_per_squaremeter));
                                            // New house: the area text is shown as is, without the
                                            // ㎡ suffix the other types add.
                                            holder.leftHouseType.setText(imMessage.getHouse().getArea());
                                        } else if (4 == type) {
                                            //租写字楼
                                            double result = Double.valueOf(imMessage.getHouse().getPrice()) / Double.valueOf(imMessage.getHouse().getArea());
                                            holder.leftTotalPrice.setText(TextHelper.formatPriceForInt(String.valueOf(result), context.getString(R.string.qliao_yuan_per_qmeter_mounth)));
                                            holder.leftHouseType.setText(imMessage.getHouse().getArea() + "㎡");

                                        } else if (5 == type) {
                                            //售写字楼
                                            holder.leftTotalPrice.setText((int) (Double.valueOf(imMessage.getHouse().getPrice()) / 10000) + context.getString(R.string.qliao_ten_thousand));
                                            holder.leftHouseType.setText(imMessage.getHouse().getArea() + "㎡");
                                        }
                                        String thumbnail = imMessage.getHouse().getThumbnail();
                                        // The placeholder is filled only when present. Otherwise
                                        // the URL, even null or empty, goes to GlideImageManager
                                        // unchanged.
                                        if (!TextUtils.isEmpty(thumbnail) && thumbnail.contains("{size}")) {
                                            thumbnail = thumbnail.replace("{size}", "386x289");
                                        }
                                        GlideImageManager.loadImage(context, thumbnail, holder.leftHouseImage);
                                        holder.leftImChatLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The house is read again from imMessage at tap
                                                // time. Each type opens its detail screen with
                                                // "loupanId" set to the house id.
                                                final HouseMessage house = imMessage.getHouse();
                                                if (null != house) {
                                                    // Routing by type: 3 opens the new-house screen, 1
                                                    // and 2 open the house screen with bizType SALE or
                                                    // RENT, and 4 and 5 open the office screen with RENT
                                                    // or SALE. Any other value falls back to the house
                                                    // screen with SALE. "temp_data_source" is added only
                                                    // when the city is non-empty.
                                                    if (3 == house.getType()) {
                                                        //新房
                                                        Intent intent = new Intent(context, QFNewHouseDetailActivity.class);
                                                        intent.putExtra("loupanId", house.getId());
                                                        if (!TextUtils.isEmpty(house.getCity())) {
                                                            intent.putExtra("temp_data_source", house.getCity());
                                                        }
                                                        context.startActivity(intent);
                                                    } else if (1 == house.getType()) {
                                                        //二手房
                                                        Intent intent = new Intent(context, QFHouseDetailActivity.class);
                                                        intent.putExtra("loupanId", house.getId());
                                                        intent.putExtra("bizType", "SALE");
                                                        if (!TextUtils.isEmpty(house.getCity())) {
                                                            intent.putExtra("temp_data_source", house.getCity());
                                                        }
                                                        context.startActivity(intent);
                                                    } else if (2 == house.getType()) {
                                                        //租房
                                                        Intent intent = new Intent(context, QFHouseDetailActivity.class);
                                                        intent.putExtra("loupanId", house.getId());
                                                        intent.putExtra("bizType", "RENT");
                                                        if (!TextUtils.isEmpty(house.getCity())) {
                                                            intent.putExtra("temp_data_source", house.getCity());
                                                        }
                                                        context.startActivity(intent);
                                                    } else if (4 == house.getType()) {
                                                        //租写字楼
                                                        Intent intent = new Intent(context, QFOfficeBuildingDetailActivity.class);
                                                        intent.putExtra("loupanId", house.getId());
                                                        intent.putExtra("bizType", "RENT");
                                                        if (!TextUtils.isEmpty(house.getCity())) {
                                                            intent.putExtra("temp_data_source", house.getCity());
                                                        }
                                                        context.startActivity(intent);
                                                    } else if (5 == house.getType()) {
                                                        //售写字楼
                                                        Intent intent = new Intent(context, QFOfficeBuildingDetailActivity.class);
                                                        intent.putExtra("loupanId", house.getId());
                                                        intent.putExtra("bizType", "SALE");
                                                        if (!TextUtils.isEmpty(house.getCity())) {
                                                            intent.putExtra("temp_data_source", house.getCity());
                                                        }
                                                        context.startActivity(intent);
                                                    } else {
                                                        Intent intent = new Intent(context, QFHouseDetailActivity.class);
                                                        intent.putExtra("loupanId", house.getId());
                                                        intent.putExtra("bizType", "SALE");
                                                        if (!TextUtils.isEmpty(house.getCity())) {
                                                            intent.putExtra("temp_data_source", house.getCity());
                                                        }
                                                        context.startActivity(intent);
                                                    }
                                                }
                                            }
                                        });
                                        holder.leftImChatLayout.setOnLongClickListener(new View.OnLongClickListener() {
                                            @Override
                                            public boolean onLongClick(View v) {
                                                ArrayList<String> numList = new ArrayList<String>();
                                                numList.add(context.getString(R.string.qliao_delete_message));
                                                // A received house card offers only delete, sent
                                                // with message type 4.
                                                showPopupMenu(position, v, chatMessage, 4, numList);
                                                return true;
                                            }
                                        });
                                    }
                                }
                            }
                        } catch (JsonSyntaxException jsonException) {
                            //非JSON内容，按纯文本显示
                            holder.leftFileName.setVisibility(View.VISIBLE);
                            holder.leftFileName.setEmojiText(jsonStr);
                            holder.leftFileName.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    ArrayList<String> numList = new ArrayList<String>();
                                    numList.add(context.getString(R.string.qliao_copy_message));
                                    numList.add(context.getString(R.string.qliao_delete_message));
                                    showPopupMenu(position, v, chatMessage, 1, numList);
                                    return true;
                                }
                            });
                        }
                    } else if (chatMessage.getContent() instanceof ImageMessage) {
                        // The image comes from the message's local URI. On a load error Glide
                        // shows talk_box_file_icon in its place.
                        holder.leftFileIcon.setVisibility(View.VISIBLE);
                        final ViewHolder holder2 = holder;
                        final ImageMessage imageMessage = (ImageMessage) chatMessage.getContent();
                        // load() with no as-type yields Drawables, so the raw SimpleTarget casts
                        // the resource to Drawable before sizing the bubble.
                        Glide.with(context).load(imageMessage.getLocalUri()).error(R.drawable.talk_box_file_icon).into(new SimpleTarget() {
                            @Override
                            public void onResourceReady(Object resource, Transition glideAnimation) {
                                showResource((Drawable) resource, glideAnimation);
                            }

                            public void showResource(Drawable bitmap, Transition<? super Drawable> glideAnimation) {
                                holder2.leftFileIcon.setAdjustViewBounds(true);
                                // The intrinsic size is converted from px to dp, so the 100 and 75
                                // thresholds below are in dp. Examples: 300x150 is wider with
                                // height over 100, so both sides wrap. 300x80 gets a fixed 100 dp
                                // height, wrapped width and CENTER_CROP. 60x200 gets a 75 dp width
                                // and CENTER_CROP. 120x180 and 150x150 both wrap.
                                int realWidth = DisplayUtil.px2dip(context, bitmap.getIntrinsicWidth());
                                int realHeight = DisplayUtil.px2dip(context, bitmap.getIntrinsicHeight());
                                if (realWidth > 100 || realHeight > 100) {
                                    if (realWidth > realHeight) {
                                        if (realHeight > 100) {
                                            holder2.leftFileIcon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                        } else {
                                            holder2.leftFileIcon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(context, 100.0F)));
                                            holder2.leftFileIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        }
                                    } else if (realWidth < realHeight) {
                                        if (realWidth > 75) {
                                            holder2.leftFileIcon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                        } else {
                                            holder2.leftFileIcon.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, 75.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
                                            holder2.leftFileIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        }
                                    } else if (realWidth == realHeight) {
                                        if (realWidth > 75) {
                                            holder2.leftFileIcon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                        } else {
                                            holder2.leftFileIcon.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, 100.0F), DisplayUtil.dip2px(context, 100.0F)));
                                        }
                                    }
                                } else {
                                    // When neither side exceeds 100 dp, for example 90x40, the
                                    // bubble is a fixed 100x100 dp box whatever the aspect ratio,
                                    // and the scale type is left as it was.
                                    holder2.leftFileIcon.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, 100.0F), DisplayUtil.dip2px(context, 100.0F)));
                                }
                                // getCurrent returns the active child when the drawable is a
                                // container, and the drawable itself otherwise.
                                holder2.leftFileIcon.setImageDrawable(bitmap.getCurrent());
                            }
                        });
                        View.OnClickListener clickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<String> urls = new ArrayList<String>();
                                urls.add(((ImageMessage) chatMessage.getContent()).getRemoteUri().toString());
                                // The stored image record is looked up by the message id written
                                // as a decimal string. With no record, or an empty big or
                                // thumbnail path, the tap does nothing. Otherwise the gallery
                                // opens on an entry holding the id, the big path as file path, the
                                // thumbnail path, and the big path again.
                                ImgInfo imgInfo = ImgInfoSqlManager.getInstance().queryByMessageId(chatMessage.getMessageId() + "");
                                if (imgInfo == null || TextUtils.isEmpty(imgInfo.getBigImgPath()) || TextUtils.isEmpty(imgInfo.getThumbImgPath())) {
                                    return;
                                } else {
                                    String filePath = imgInfo.getBigImgPath();
                                    ImageMsgInfoEntry infoEntry = new ImageMsgInfoEntry(chatMessage.getMessageId() + "",
                                            filePath, imgInfo.getThumbImgPath(), imgInfo.getBigImgPath());
                                    startImageGallery(context, infoEntry);
                                }
                            }
                        };
                        holder.leftFileIcon.setOnClickListener(clickListener);
                        holder.leftFileIcon.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                ArrayList<String> numList = new ArrayList<String>();
                                numList.add(context.getString(R.string.qliao_delete_message));
                                // A received image offers only delete. It uses message type 2 and
                                // passes the bubble's ImageView as the last argument.
                                showPopupMenu(position, v, chatMessage, 2, numList, false, holder2.leftFileIcon);
                                return true;
                            }
                        });
                    }
                }
            } else {
                holder.leftItemLayout.setVisibility(View.GONE);
                holder.rightItemLayout.setVisibility(View.VISIBLE);
                // The sender's own avatar comes from the cached USER_INFO entry, with "{size}"
                // filled with 200x200. An empty picture URL is passed as "". With nothing cached,
                // no load is made.
                UserInfo userInfo = (UserInfo) CacheManager.getCache(CacheManager.Keys.USER_INFO);
                if (null != userInfo) {
                    GlideImageManager.loadAvatar(context, !TextUtils.isEmpty(userInfo.getPictureUrl()) ? userInfo.getPictureUrl().replace("{size}", "200x200") : "", holder.rightAvatar);
                }
                // A final copy of holder for the voice click listener, for the same capture reason
                // as holder2.
                final ViewHolder holder3 = holder;
                MessageContent messageContent = chatMessage.getContent();
                if (messageContent instanceof VoiceMessage) {
                    holder.rightVoiceLayout
                            .setVisibility(View.VISIBLE);
                    holder.rightImChatLayout.setVisibility(View.GONE);
                    holder.rightFileName.setVisibility(View.GONE);

                    final VoiceMessage voiceMessage = (VoiceMessage) chatMessage.getContent();
                    int voiceLength = 0;
                    if (IMChatActivity.isChatReady()) {
                        voiceLength = voiceMessage.getDuration();
                    }

                    if (voiceLength == 0) {
                        voiceLength = 1;
                    }
                    holder.rightVoiceLength.setText(voiceLength
                            + "\'\'");
                    holder.rightVoiceLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(voiceMessage.getUri().getPath())) {
                                playVoice(holder3.rightVoiceIcon, voiceMessage.getUri().getPath(), position);
                            } else {
                                Toast.makeText(chatActivity, R.string.media_ejected, Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                    holder.rightVoiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            ArrayList<String> numList = new ArrayList<String>();
                            boolean isSendFailStatus = false;
                            // A failed send puts resend first and passes failed true, so the popup
                            // uses its failed switch. A failed voice gives [resend, delete], where
                            // index 0 resends and index 1 deletes.
                            if (Message.SentStatus.FAILED.equals(chatMessage.getSentStatus())) {
                                isSendFailStatus = true;
                                numList.add(context.getString(R.string.qliao_resned_message));
                            }
                            numList.add(context.getString(R.string.qliao_delete_message));
                            showPopupMenu(position, v, chatMessage, 3, numList, isSendFailStatus);
                            return true;
                        }
                    });
                } else {
                    // Every right content view, the image bubble included, is hidden before the
                    // content type picks the one to show.
                    holder.rightVoiceLayout.setVisibility(View.GONE);
                    holder.rightImChatLayout.setVisibility(View.GONE);
                    holder.rightFileName.setVisibility(View.GONE);
                    holder.rightFileIcon.setVisibility(View.GONE);

                    if (chatMessage.getContent() instanceof TextMessage) {
                        TextMessage textMessage = (TextMessage) chatMessage.getContent();
                        String jsonStr = textMessage.getContent();
                        Gson gson = new Gson();
                        try {
                            final IMMessage imMessage = gson.fromJson(jsonStr, IMMessage.class);
                            if (imMessage != null) {
                                if (imMessage.getType() == 1) {
                                    holder.rightFileName.setVisibility(View.VISIBLE);
                                    holder.rightFileName.setEmojiText(imMessage.getMessage());
                                    holder.rightFileName.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View v) {
                                            ArrayList<String> numList = new ArrayList<String>();
                                            boolean isSendFailStatus = false;
                                            // A failed send gives [resend, copy, delete], matched
                                            // by cases 0 to 2 of the failed switch. Otherwise the
                                            // list is [copy, delete] as on the left.
                                            if (Message.SentStatus.FAILED.equals(chatMessage.getSentStatus())) {
                                                isSendFailStatus = true;
                                                numList.add(context.getString(R.string.qliao_resned_message));
                                            }
                                            numList.add(context.getString(R.string.qliao_copy_message));
                                            numList.add(context.getString(R.string.qliao_delete_message));
                                            showPopupMenu(position, v, chatMessage, 1, numList, isSendFailStatus);
                                            return true;
                                        }
                                    });
                                } else {
                                    holder.rightImChatLayout.setVisibility(View.VISIBLE);
                                    if (imMessage.getHouse() != null) {
                                        holder.rightTitle.setText(imMessage.getHouse().getTitle());
                                        int type = imMessage.getHouse().getType();
                                        holder.rightHouseType.setVisibility(View.VISIBLE);
                                        if (1 == type) {
                                            //二手房
                                            holder.rightTotalPrice.setText(imMessage.getHouse().getPrice() + context.getString(R.string.qliao_ten_thousand));
                                            holder.rightHouseType.setText(imMessage.getHouse().getApartment() + "/" + imMessage.getHouse().getArea() + "㎡");
                                        } else if (2 == type) {
                                            //租房
                                            holder.rightTotalPrice.setText(imMessage.getHouse().getPrice() + context.getString(R.string.qliao_yuan_per_mounth));
                                            holder.rightHouseType.setText(imMessage.getHouse().getApartment() + "/" + imMessage.getHouse().getArea() + "㎡");
                                        } else if (3 == type) {
                                            //新房
                                            holder.rightTotalPrice.setText(imMessage.getHouse().getPrice() + context.getString(R.string.qliao_yuan_per_squaremeter));
                                            holder.rightHouseType.setText(imMessage.getHouse().getArea());
                                        } else if (4 == type) {
                                            //租写字楼
                                            double result = Double.valueOf(imMessage.getHouse().getPrice()) / Double.valueOf(imMessage.getHouse().getArea());
                                            holder.rightTotalPrice.setText(TextHelper.formatPriceForInt(String.valueOf(result), context.getString(R.string.qliao_yuan_per_qmeter_mounth)));
                                            holder.rightHouseType.setText(imMessage.getHouse().getArea() + "㎡");

                                        } else if (5 == type) {
                                            //售写字楼
                                            holder.rightTotalPrice.setText((int) (Double.valueOf(imMessage.getHouse().getPrice()) / 10000) + context.getString(R.string.qliao_ten_thousand));
                                            holder.rightHouseType.setText(imMessage.getHouse().getArea() + "㎡");
                                        }
                                        String thumbnail = imMessage.getHouse().getThumbnail();
                                        if (!TextUtils.isEmpty(thumbnail) && thumbnail.contains("{size}")) {
                                            thumbnail = thumbnail.replace("{size}", "386x289");
                                        }
                                        GlideImageManager.loadImage(context, thumbnail, holder.rightHouseImage);

                                        holder.rightImChatLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                final HouseMessage house = imMessage.getHouse();
                                                if (null != house) {
                                                    if (3 == house.getType()) {
                                                        //新房
                                                        Intent intent = new Intent(context, QFNewHouseDetailActivity.class);
                                                        intent.putExtra("loupanId", house.getId());
                                                        if (!TextUtils.isEmpty(house.getCity())) {
                                                            intent.putExtra("temp_data_source", house.getCity());
                                                        }
                                                        context.startActivity(intent);
                                                    } else if (1 == house.getType()) {
                                                        //二手房
                                                        Intent intent = new Intent(context, QFHouseDetailActivity.class);
                                                        intent.putExtra("loupanId", house.getId());
                                                        intent.putExtra("bizType", "SALE");
                                                        if (!TextUtils.isEmpty(house.getCity())) {
                                                            intent.putExtra("temp_data_source", house.getCity());
                                                        }
                                                        context.startActivity(intent);
                                                    } else if (2 == house.getType()) {
                                                        //租房
                                                        Intent intent = new Intent(context, QFHouseDetailActivity.class);
                                                        intent.putExtra("loupanId", house.getId());
                                                        intent.putExtra("bizType", "RENT");
                                                        if (!TextUtils.isEmpty(house.getCity())) {
                                                            intent.putExtra("temp_data_source", house.getCity());
                                                        }
                                                        context.startActivity(intent);
                                                    } else if (4 == house.getType()) {
                                                        //租写字楼
                                                        Intent intent = new Intent(context, QFOfficeBuildingDetailActivity.class);
                                                        intent.putExtra("loupanId", house.getId());
                                                        intent.putExtra("bizType", "RENT");
                                                        if (!TextUtils.isEmpty(house.getCity())) {
                                                            intent.putExtra("temp_data_source", house.getCity());
                                                        }
                                                        context.startActivity(intent);
                                                    } else if (5 == house.getType()) {
                                                        //售写字楼
                                                        Intent intent = new Intent(context, QFOfficeBuildingDetailActivity.class);
                                                        intent.putExtra("loupanId", house.getId());
                                                        intent.putExtra("bizType", "SALE");
                                                        if (!TextUtils.isEmpty(house.getCity())) {
                                                            intent.putExtra("temp_data_source", house.getCity());
                                                        }
                                                        context.startActivity(intent);
                                                    } else {
                                                        Intent intent = new Intent(context, QFHouseDetailActivity.class);
                                                        intent.putExtra("loupanId", house.getId());
                                                        intent.putExtra("bizType", "SALE");
                                                        if (!TextUtils.isEmpty(house.getCity())) {
                                                            intent.putExtra("temp_data_source", house.getCity());
                                                        }
                                                        context.startActivity(intent);

                                                    }
                                                }
                                            }
                                        });
                                        holder.rightImChatLayout.setOnLongClickListener(new View.OnLongClickListener() {
                                            @Override
                                            public boolean onLongClick(View v) {
                                                ArrayList<String> numList = new ArrayList<String>();
                                                boolean isSendFailStatus = false;
                                                if (Message.SentStatus.FAILED.equals(chatMessage.getSentStatus())) {
                                                    isSendFailStatus = true;
                                                    numList.add(context.getString(R.string.qliao_resned_message));
                                                }
                                                numList.add(context.getString(R.string.qliao_delete_message));
                                                // A sent house card offers delete, plus resend first
                                                // when the send failed, using message type 4.
                                                showPopupMenu(position, v, chatMessage, 4, numList, isSendFailStatus);
                                                return true;
                                            }
                                        });
                                    }
                                }
                            }

                        } catch (Exception e) {
                        }
                        // This hides the progress bar for text rows, but the sent-status block
                        // further down sets the final visibility for every right-side row.
                        holder.sendingProgress.setVisibility(View.GONE);
                    } else if (chatMessage.getContent() instanceof ImageMessage) {
                        holder.rightFileIcon.setVisibility(View.VISIBLE);
                        // A load is started only when a local URI exists. Otherwise the bubble is
                        // shown with no new image, having been cleared when the row was reused.
                        if (null != chatMessage.getContent() && null != ((ImageMessage) chatMessage.getContent()).getLocalUri()) {
                            NLog.log("IMChattingAdapter", "发送图片地址" + ((ImageMessage) chatMessage.getContent()).getLocalUri().toString());
                            final ViewHolder holder2 = holder;
                            Glide.with(context).load(((ImageMessage) chatMessage.getContent()).getLocalUri().toString()).error(R.drawable.talk_box_file_icon).into(new SimpleTarget() {
                                @Override
                                public void onResourceReady(Object resource, Transition glideAnimation) {
                                    showResource((Drawable) resource, glideAnimation);
                                }

                                public void showResource(Drawable bitmap, Transition<? super Drawable> glideAnimation) {
                                    holder2.rightFileIcon.setAdjustViewBounds(true);
                                    int realWidth = DisplayUtil.px2dip(context, bitmap.getIntrinsicWidth());
                                    int realHeight = DisplayUtil.px2dip(context, bitmap.getIntrinsicHeight());
                                    if (realWidth > 100 || realHeight > 100) {
                                        if (realWidth > realHeight) {
                                            if (realHeight > 100) {
                                                holder2.rightFileIcon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                            } else {
                                                holder2.rightFileIcon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(context, 100.0F)));
                                                holder2.rightFileIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                            }
                                        } else if (realWidth < realHeight) {
                                            if (realWidth > 75) {
                                                holder2.rightFileIcon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                            } else {
                                                holder2.rightFileIcon.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, 75.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
                                                holder2.rightFileIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                            }
                                        } else if (realWidth == realHeight) {
                                            if (realWidth > 75) {
                                                holder2.rightFileIcon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                            } else {
                                                holder2.rightFileIcon.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, 100.0F), DisplayUtil.dip2px(context, 100.0F)));
                                            }
                                        }
                                    } else {
                                        holder2.rightFileIcon.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, 100.0F), DisplayUtil.dip2px(context, 100.0F)));
                                    }
                                    holder2.rightFileIcon.setImageDrawable(bitmap.getCurrent());
                                }
                            });
                        }
                        View.OnClickListener clickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<String> urls = new ArrayList<String>();
                                // getLocalUri may be null here, so it is read through
                                // String.valueOf.
                                urls.add(String.valueOf(((ImageMessage) chatMessage.getContent()).getLocalUri()));

                                // Same lookup as the received image: a missing record or an empty
                                // path makes the tap do nothing. Otherwise the stored big and
                                // thumbnail paths open the gallery.
                                ImgInfo imgInfo = ImgInfoSqlManager.getInstance().queryByMessageId(chatMessage.getMessageId() + "");
                                if (imgInfo == null || TextUtils.isEmpty(imgInfo.getBigImgPath()) || TextUtils.isEmpty(imgInfo.getThumbImgPath())) {
                                    return;
                                }
                                ImageMsgInfoEntry infoEntry = new ImageMsgInfoEntry(chatMessage.getMessageId() + "",
                                        imgInfo.getBigImgPath(), imgInfo.getThumbImgPath(), imgInfo.getBigImgPath());
                                startImageGallery(context, infoEntry);
                            }
                        };
                        holder.rightFileIcon.setOnClickListener(clickListener);
                        holder.rightFileIcon.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                ArrayList<String> numList = new ArrayList<String>();
                                boolean isSendFailStatus = false;
                                if (Message.SentStatus.FAILED.equals(chatMessage.getSentStatus())) {
                                    isSendFailStatus = true;
                                    numList.add(context.getString(R.string.qliao_resned_message));
                                }
                                numList.add(context.getString(R.string.qliao_delete_message));
                                // Same failure rule as the other sent items: [resend, delete] when
                                // failed, else [delete]. No ImageView is passed here.
                                showPopupMenu(position, v, chatMessage, 2, numList, isSendFailStatus);
                                return true;
                            }
                        });
                    }
                }

                // The sent status decides the row's indicators. SENDING shows progress, FAILED
                // shows the error icon, and SENT, any other status or null hide both.
                if (Message.SentStatus.SENDING.equals(chatMessage.getSentStatus())) {
                    holder.sendingProgress.setVisibility(View.VISIBLE);
                    holder.errorIcon.setVisibility(View.GONE);
                } else if (Message.SentStatus.SENT.equals(chatMessage.getSentStatus())) {
                    holder.sendingProgress.setVisibility(View.GONE);
                    holder.errorIcon.setVisibility(View.GONE);
                } else if (Message.SentStatus.FAILED.equals(chatMessage.getSentStatus())) {
                    holder.errorIcon.setVisibility(View.VISIBLE);
                    holder.sendingProgress.setVisibility(View.GONE);
                    // The tag records the row index on the error icon.
                    holder.errorIcon.setTag(position);
                    // 点击按钮，重新发送消息
                    holder.errorIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resendMessage(chatMessage);
                        }
                    });
                } else {
                    holder.sendingProgress.setVisibility(View.GONE);
                    holder.errorIcon.setVisibility(View.GONE);
                }

            }
            // The first row always shows its time. For a later row, with the previous message sent
            // at 10:00:00 and this one at 10:06:00, the gap is 360000 ms, which exceeds 300000, so
            // the header shows. A gap of exactly 300000 hides it.
            if (position == 0) {
                holder.chatTime.setText(DateUtil.formatChatTime(chatMessage.getSentTime()));
                holder.chatTime.setVisibility(View.VISIBLE);
            } else {
                // The previous item is read with no null check and is expected to exist for any
                // position above 0.
                Message preMessage = (Message) getItem(position - 1);
                if ((chatMessage.getSentTime() - preMessage.getSentTime()) > timeoutMillis) {
                    holder.chatTime.setText(DateUtil.formatChatTime(chatMessage.getSentTime()));
                    holder.chatTime.setVisibility(View.VISIBLE);
                } else {
                    holder.chatTime.setVisibility(View.GONE);
                }
            }

        }
        return convertView;
    }

    protected void showPopupMenu(final int position, final View anchor, final Message chatMessage, final int messageType, final ArrayList<String> arrayList, boolean failed) {
        // Keeps the failure flag and passes no image view.
        showPopupMenu(position, anchor, chatMessage, messageType, arrayList, failed, null);
    }

    protected void showPopupMenu(final int position, final View anchor, final Message chatMessage, final int messageType, final ArrayList<String> arrayList) {
        // Treats the message as not failed, so no resend is assumed at index 0.
        showPopupMenu(position, anchor, chatMessage, messageType, arrayList, false, null);
    }

    /**
     * 显示聊天的长按弹窗
     *
     * @param position     当前消息所在position
     * @param anchor       触发弹窗的控件
     * @param chatMessage  触发弹窗的消息
     * @param messageType  触发弹窗的消息类型（1：文本消息，2：图片，3：语音，4楼盘消息）
     * @param arrayList    触发弹窗时，弹窗上面所有按钮的文字内容
     * @param failed       消息是否发送失败，为true时第一个按钮为重发
     * @param downImageUrl 图片消息的图片控件，其他消息为null
     */
    protected void showPopupMenu(final int position, final View anchor, final Message chatMessage, final int messageType, final ArrayList<String> arrayList, final boolean failed, final ImageView downImageUrl) {
        // PopUpwindowLayout builds one button per string in arrayList, in list order. The button
        // index reported to the callback follows that order.
        View popView = inflater.inflate(R.layout.layout_popupwindow, null);
        final PopUpwindowLayout popupWindow = (PopUpwindowLayout) popView.findViewById(R.id.llayout_popupwindow);
        popupWindow.setItems(context, arrayList, false);
        final PopupWindow popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup has not been laid out yet, so it is measured with UNSPECIFIED specs to learn
        // its natural size for placement.
        int widthPopMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightPopMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        popView.measure(widthPopMeasureSpec, heightPopMeasureSpec);
        int measuredWidth = popView.getMeasuredWidth();
        int measuredHeight = popView.getMeasuredHeight();
        // The anchor height feeds the placement used when there is no room above the anchor.
        int height = anchor.getHeight();// 气泡高度
        int[] location = new int[2];
        // A non-null background together with outside-touchable and focusable lets a touch outside
        // the window or the back key dismiss it on older platform releases.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        anchor.getLocationOnScreen(location);

        NLog.log("IMChattingAdapter", "整个屏幕内的坐标" + location[0] + " " +
                location[1] + " " + measuredHeight + " " + height);

        popWindow.setAnimationStyle(R.style.mypopwindow_anim_style); // 自定义动画
        // Placement needs the anchor's top on screen to be more than twice the popup height. The
        // popup is centred on the anchor horizontally: anchor at x 100 and width 200 with popup
        // width 120 gives x = 100 + 100 - 60 = 140.
        if (location[1] > measuredHeight * 2) {
            // 显示在控件上方
            popWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0]
                    + anchor.getWidth()
                    / 2
                    - measuredWidth / 2, location[1] - measuredHeight);
        } else {
            // Otherwise y is the anchor top plus the anchor height, halved: a top of 150 and a
            // height of 80 give 115.
            popWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0]
                            + anchor.getWidth()
                            / 2
                            - measuredWidth / 2,
                    (location[1] + height) / 2);
        }
        popupWindow.setClickListener(new PopUpwindowLayout.OnClickCallback() {
            @Override
            public void onItemClick(LinearLayout view, int layoutButtonNum, int onClickButtonNum) {
                // The window is dismissed before any action runs. The message id is taken as a
                // decimal string for the handler payload.
                popWindow.dismiss();
                String messageId = chatMessage.getMessageId() + "";
                // Nothing happens unless the layout reports a positive layoutButtonNum.
                if (layoutButtonNum > 0) {
                    // With failed true, resend was put in front of the list, so every other action
                    // sits one index later than in the non-failed switch.
                    if (failed) {
                        //重发消息、复制、删除
                        switch (onClickButtonNum) {
                            case 0:
                                // Index 0 of a failed list is always resend.
                                resendMessage(chatMessage);
                                break;
                            case 1:
                                // In [resend, copy, delete], index 1 is copy for text. For image,
                                // voice and house, index 1 is delete, so what 13 is posted with
                                // msgId as obj and msgId and position in the Bundle.
                                if (messageType == 1) {
                                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                    // The anchor is the text bubble for message type 1, so its
                                    // trimmed text is copied.
                                    clipboardManager.setText(((TextView) anchor).getText().toString().trim());
                                    Toast.makeText(context, context.getString(R.string.qliao_has_copyed), Toast.LENGTH_SHORT).show();
                                } else if (messageType == 2) {
                                    android.os.Message message = new android.os.Message();
                                    message.what = 13;
                                    message.obj = messageId;
                                    Bundle data = new Bundle();
                                    data.putString("msgId", messageId);
                                    data.putInt("position", position);
                                    message.setData(data);
                                    handler.sendMessage(message);
                                } else {
                                    android.os.Message message = new android.os.Message();
                                    message.what = 13;
                                    message.obj = messageId;
                                    Bundle data = new Bundle();
                                    data.putString("msgId", messageId);
                                    data.putInt("position", position);
                                    message.setData(data);
                                    handler.sendMessage(message);
                                }
                                break;
                            case 2:
                                // Only a failed text message has a third button (delete). For
                                // image a third button does not exist, so this case is reached
                                // only by text.
                                if (messageType == 1 || messageType == 2) {
                                    android.os.Message message = new android.os.Message();
                                    message.what = 13;
                                    message.obj = messageId;
                                    Bundle data = new Bundle();
                                    data.putString("msgId", messageId);
                                    data.putInt("position", position);
                                    message.setData(data);
                                    handler.sendMessage(message);
                                }

                                break;

                            default:
                                break;
                        }
                    } else {
                        //复制、删除
                        switch (onClickButtonNum) {
                            case 0:
                                // In the non-failed lists, index 0 is copy for text. For image,
                                // voice and house the only button is delete, which posts what 13
                                // with the same payload.
                                if (messageType == 1) {
                                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                    clipboardManager.setText(((TextView) anchor).getText().toString().trim());
                                    Toast.makeText(context, context.getString(R.string.qliao_has_copyed), Toast.LENGTH_SHORT).show();
                                } else if (messageType == 2) {
                                    android.os.Message message = new android.os.Message();
                                    message.what = 13;
                                    message.obj = messageId;
                                    Bundle data = new Bundle();
                                    data.putString("msgId", messageId);
                                    data.putInt("position", position);
                                    message.setData(data);
                                    handler.sendMessage(message);
                                } else {
                                    android.os.Message message = new android.os.Message();
                                    message.what = 13;
                                    message.obj = messageId;
                                    Bundle data = new Bundle();
                                    data.putString("msgId", messageId);
                                    data.putInt("position", position);
                                    message.setData(data);
                                    handler.sendMessage(message);
                                }
                                break;
                            case 1:
                                // Only a non-failed text list, [copy, delete], has a second
                                // button, so this case deletes text.
                                if (messageType == 1 || messageType == 2) {
                                    android.os.Message message = new android.os.Message();
                                    message.what = 13;
                                    message.obj = messageId;
                                    Bundle data = new Bundle();
                                    data.putString("msgId", messageId);
                                    data.putInt("position", position);
                                    message.setData(data);
                                    handler.sendMessage(message);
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
     * Animation of the icon that is currently playing; null when nothing is playing. stopVoice
     * uses it to reset that icon.
     */
    AnimationDrawable playingAnimation = null;
    /**
     * The icon whose background is animating. Its view id tells stopVoice which idle animation to
     * put back.
     */
    ImageView playingImage;
    /**
     * Playback state as used here: 4 is idle and 3 is playing. playVoice starts only from 4, and
     * stopVoice stops the player only from 3.
     */
    public int playState = 4;
    /**
     * Private and only read in this class, so it stays false. Its inverse goes to
     * MediaPlayTools.playVoice.
     */
    private boolean earpieceMode = false; // 声音播放模式
    /**
     * Row index of the last playback started. stopVoice returns it when it stops an active
     * playback.
     */
    private int playingPosition = -1;

    /**
     * 播放语音，点击语音和语音点击响应用
     */
    void playVoice(ImageView voiceIcon, String path, int position) {
        // Any current playback is stopped first. When the stopped row equals this one, the tap is
        // treated as stop and playback does not restart, so tapping a playing clip toggles it off.
        int last_play_position = stopVoice(position);

        if (last_play_position == position) {
            return;
        }
        // The position is recorded before the checks below, even when playback then does not
        // start.
        playingPosition = position;
        try {
            // Playback starts only for a non-empty path while idle and while IMChatActivity
            // reports the chat ready.
            if (!TextUtils.isEmpty(path)
                    && playState == 4) {
                if (!IMChatActivity.isChatReady()) {
                    return;
                }
                // The icon background must be an AnimationDrawable. A failed cast, like any other
                // exception here, is caught below and printed.
                playingAnimation = (AnimationDrawable) voiceIcon
                        .getBackground();
                playingImage = voiceIcon;
                // The audio mode is set before playback begins, and playback gets the inverse of
                // earpieceMode.
                CCPAudioManager.getInstance().setAudioMode(chatActivity, earpieceMode);
                MediaPlayTools.getInstance().playVoice(path, !earpieceMode);
                final int voicePosition = position;
                // When the clip finishes, stopVoice runs with the captured row index, which resets
                // the icon and returns the state to idle. Its return value is ignored.
                MediaPlayTools.getInstance().setOnVoicePlayCompletionListener(new MediaPlayTools.OnVoicePlayCompletionListener() {
                    @Override
                    public void onVoicePlayCompletion() {
                        stopVoice(voicePosition);
                    }
                });
                playingAnimation.start();
                // Set only after playback and animation have started, so a failure before this
                // point leaves the state at 4.
                playState = 3;
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 播放语音停止，点击语音和语音点击响应用
     *
     * @return 停止前正在播放的位置，未在播放时为-1
     */
    public int stopVoice(int position) {
        // The icon's animation is stopped and its background put back to the idle animation for
        // its side: left icons get voice_play_from and right icons get voice_play_to. An icon with
        // another id ends up with no background.
        if (playingAnimation != null) {
            playingAnimation.stop();
            int resId = 0;
            if (playingImage.getId() == R.id.voice_chat_recd_tv_l) {
                resId = R.anim.voice_play_from;
            } else if (playingImage.getId() == R.id.voice_chat_recd_tv_r) {
                resId = R.anim.voice_play_to;
            }

            // setBackgroundResource ignores a call with the same non-zero id it already holds, so
            // clearing to 0 first forces the drawable to reload from its first frame.
            playingImage.setBackgroundResource(0);
            playingImage.setBackgroundResource(resId);
            playingAnimation = null;
            playingImage = null;
        }

        // Only -1 clears playingPosition here. Any other position leaves it for the return value
        // below.
        if (position == -1) {
            playingPosition = position;
        }

        // When playing and the chat is not ready, this returns -1 and leaves playState at 3.
        // Otherwise it stops the player, restores the audio mode, goes idle, and returns the row
        // that was playing.
        if (playState == 3) {
            if (!IMChatActivity.isChatReady()) {
                return -1;
            }
            MediaPlayTools.getInstance().stop();
            CCPAudioManager.getInstance().resetAudioMode(chatActivity);
            playState = 4;
            return playingPosition;
        }

        // Nothing was playing, so -1 is returned. Row positions are never negative, so playVoice
        // never mistakes this for a repeat tap.
        return -1;
    }

    void resendMessage(final Message chatMessage) {
        // When the client is not connected, a connection is attempted first and the dialog
        // follows. Otherwise the resend dialog opens right away.
        if (!ValtavanApplication.getInstance().isRongConnected()) {
            connectAndResend(chatMessage);
        } else {
            showResendDialog(chatMessage);
        }
    }

    private void showResendDialog(final Message chatMessage) {
        // The target is set to the static IMChatActivity.receiverId and the type to PRIVATE before
        // the dialog opens. The target is set again on confirm with the value it has at that
        // moment.
        chatMessage.setTargetId(IMChatActivity.receiverId);
        chatMessage.setConversationType(Conversation.ConversationType.PRIVATE);
        AlertDialog.Builder builder = new AlertDialog.Builder(chatActivity);
        builder.setMessage("重发消息？");
        builder.setPositiveButton("重发", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The send happens only when the chat is ready. Otherwise confirming just closes
                // the dialog.
                if (null != chatMessage && IMChatActivity.isChatReady()) {
                    chatMessage.setTargetId(IMChatActivity.receiverId);
                    // Resent with a fixed push content string and empty push data. The first
                    // callback reports the outcome and the second receives a Message object.
                    RongIMClient.getInstance().sendMessage(chatMessage, "推送消息", "", new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onSuccess(Integer integer) {
                            NLog.log("IMChattingAdapter", "重发消息onSuccess");
                            // The Integer is used as the message id. Its stored state becomes the
                            // SENT ordinal, the session cache for the target is invalidated, and
                            // what 6 is posted.
                            IMessageSqlManager.updateMessageState(integer.toString(), Message.SentStatus.SENT.ordinal());
                            IMessageSqlManager.invalidateSession(chatMessage.getTargetId());
                            android.os.Message message = new android.os.Message();
                            message.what = 6;
                            handler.sendMessage(message);
                        }

                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            NLog.log("IMChattingAdapter", "onError");
                            // Same steps as on success, but the stored state becomes the FAILED
                            // ordinal, so the row shows the error icon again once the list is
                            // rebound.
                            IMessageSqlManager.updateMessageState(integer.toString(), Message.SentStatus.FAILED.ordinal());
                            IMessageSqlManager.invalidateSession(chatMessage.getTargetId());
                            android.os.Message message = new android.os.Message();
                            message.what = 6;
                            handler.sendMessage(message);
                        }
                    }, new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message message) {
                            // Stores the returned message's data under its id through
                            // IMessageSqlManager.
                            IMessageSqlManager.updateMessageSendInfo(message.getMessageId(), message);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
                }
            }
        });
        builder.setNegativeButton(context.getString(R.string.qliao_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void connectAndResend(final Message chatMessage) {
        String qChatToken = null;
        // The token is read from the cached "rong_cloud" result, whose payload is cast to
        // RongCloudResponse. With no cache entry or an empty token, nothing happens and no dialog
        // appears.
        ReturnResult result = (ReturnResult) CacheManager.getCache("rong_cloud");
        if (result != null && result.getResult() != null) {
            qChatToken = ((RongCloudResponse) result.getResult()).getToken();
        }
        if (!TextUtils.isEmpty(qChatToken)) {
            RongIMClient.connect(qChatToken, new RongIMClient.ConnectCallback() {

                @Override
                public void onSuccess(String s) {
                    // After connecting, the event listeners are registered before the dialog
                    // opens.
                    RongCloudEvent.getInstance().registerListeners();
                    showResendDialog(chatMessage);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                    // On a connect error the dialog still opens. Whether a confirmed resend is
                    // sent then depends on isChatReady.
                    showResendDialog(chatMessage);
                }

                @Override
                public void onTokenIncorrect() {

                }
            });
        }
    }

    /**
     * Opens the image gallery with the entry under the "pictures" extra. It is static, so callers
     * need only a Context to use it.
     */
    public static void startImageGallery(Context context, ImageMsgInfoEntry entry) {
        Intent i = new Intent(context, ImageGalleryActivity.class);
        i.putExtra("pictures", entry);
        context.startActivity(i);
    }

    /**
     * Caches the view lookups of one inflated row and is stored as that row's tag. left* fields
     * belong to the received half and right* fields to the sent half, so one holder serves both
     * directions.
     */
    class ViewHolder {
        CircleImageView leftAvatar;
        ImageView rightAvatar;
        TextView chatTime;
        TextView blackUserTip;
        RelativeLayout leftItemLayout;
        RelativeLayout rightItemLayout;

        LinearLayout leftVoiceLayout;
        RelativeLayout leftImChatLayout;
        LinearLayout rightVoiceLayout;
        RelativeLayout rightImChatLayout;
        CCPTextView leftFileName;
        CCPTextView rightFileName;
        ProgressBar sendingProgress;
        TextView leftVoiceLength;
        TextView rightVoiceLength;
        ImageView leftVoiceIcon;
        ImageView rightVoiceIcon;
        ImageView errorIcon;
        TextView leftTitle;
        TextView rightTitle;
        ImageView leftHouseImage;
        ImageView rightHouseImage;
        TextView leftTotalPrice;
        TextView rightTotalPrice;
        TextView leftHouseType;
        TextView rightHouseType;
        TextView leftHouseArea;
        TextView rightHouseArea;
        RoundedImageView leftFileIcon;
        RoundedImageView rightFileIcon;

        TextView readReceipt;
    }


}
