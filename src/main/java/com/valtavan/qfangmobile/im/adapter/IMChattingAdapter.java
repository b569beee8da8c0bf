/*
 * Binds a list of RongIMClient Message objects to chat rows for an AdapterView. Each row is
 * inflated from one layout that holds both a received (left) bubble and a sent (right) bubble, and
 * only the side that matches the message direction is shown. Within that side, getView shows one
 * of four views chosen by the content: a voice clip, text, a house card or an image. Text content
 * is parsed with Gson into IMMessage, where type 1 means plain text and any other type a house
 * card. Long presses open a popup built by showPopupwindow, whose entries copy text, post a delete
 * request to the host's Handler, or call reSend. reSend connects first when the client is offline
 * and then asks for confirmation in confirmSendMessage, while voice playback is shared across rows
 * through fields that ViewPlayAnim and releaseVoiceAnim keep in step.
 */
package com.valtavan.qfangmobile.im.adapter;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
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
import com.eldetec.framework.network.utils.NLog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.application.DemoApplication;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.qfangmobile.im.activity.ImageGalleryActivity;
import com.valtavan.qfangmobile.im.activity.imchat.IMChatActivity;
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
 * Extends the raw ArrayAdapter type, so getItem returns Object and every read casts it to Message.
 */
public class IMChattingAdapter extends ArrayAdapter {

    private static final String TAG = "IMChattingAdapter";
    MediaScannerConnection msc;
    /**
     * Compared with the difference of two getSentTime values, so both sides of the test are
     * milliseconds: 300 * 1000 = 300000 ms.
     */
    private final int FIVE_MINUTES = 300 * 1000; // 5分钟的毫秒值

    /**
     * Host screen. It supplies the inflater and is the context for toasts and the resend dialog.
     * It is the first click listener of every freshly inflated error icon, and it goes to the
     * audio manager when playback starts or stops.
     */
    private IMChatActivity imChatActivity;
    private LayoutInflater mInflater;
    /**
     * Used for string resources, image loading and starting the detail and gallery activities. It
     * is kept apart from imChatActivity, which is what the super constructor receives.
     */
    private Context context;
    /**
     * Avatar URL template for the other party. getView replaces its "{size}" part with "45x45",
     * loads the result into the avatar of every received row, and skips loading when the template
     * is empty.
     */
    private String picurl;
    /**
     * Handler of the host screen. The adapter posts IM_OPEN_AGENT_DETAIL_ACTIVITY on avatar taps
     * and IM_DELETE_CHAT_ITEM with msgId and position on delete. After each resend result it posts
     * a plain message whose what is 0.
     */
    private Handler mHandler;

    /**
     * Nothing in this class assigns it, so it stays false. setAudioMode therefore gets false, and
     * playVoice is told through !isEarpiece to use the speaker.
     */
    private boolean isEarpiece = false;// 当前播放声音的途径/扬声器还是听筒， true听筒，false扬声器
    /**
     * Frame animation of the voice icon that is playing now, or null when none is. ViewPlayAnim
     * sets it, and releaseVoiceAnim stops it and sets it back to null.
     */
    AnimationDrawable mVoiceAnimation = null;

    /**
     * The icon whose background is mVoiceAnimation. releaseVoiceAnim reads its id to pick the idle
     * background for a left or right bubble, so it is set and cleared together with
     * mVoiceAnimation.
     */
    ImageView mVoiceAnimImage;
    /**
     * Holds TYPE_VOICE_STOP or TYPE_VOICE_PLAYING. ViewPlayAnim starts a clip only in the stop
     * state, and releaseVoiceAnim stops the player and reports a position only in the playing
     * state.
     */
    public int mVoicePlayState = TYPE_VOICE_STOP;
    private static final int TYPE_VOICE_PLAYING = 3;
    private static final int TYPE_VOICE_STOP = 4;
    /**
     * Row position of the clip last started, or -1 for none. releaseVoiceAnim returns it while a
     * clip plays, which lets ViewPlayAnim tell a second tap on the playing row from a tap on
     * another row.
     */
    private int mPlayPosition = -1;


    /**
     * The contacts list backs getItem and getCount, so a caller that changes it has to notify the
     * adapter before the chat shows the change.
     */
    public IMChattingAdapter(Context context, List<Message> contacts,
                             IMChatActivity imChatActivity, Handler handler,String picurl) {
        // Resource id 0 is never inflated by ArrayAdapter because getView is overridden; rows come
        // from list_item_voice_mseeage instead.
        super(imChatActivity, 0, contacts);

        this.context = context;
        this.imChatActivity = imChatActivity;
        mInflater = imChatActivity.getLayoutInflater();
        mHandler = handler;
        this.picurl = picurl;
    }

    /**
     * Builds or reuses a row, then binds the message at position. Every row holds both bubbles and
     * all content views, so binding works by switching visibility and filling the views of one
     * side. Listeners are set again on every bind and capture the final position and message, so a
     * menu acts on whatever item the row showed at its last bind. The time header at the end
     * depends on the previous item, so it is worked out again on every bind.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A recycled view without a ViewHolder tag is handled like a missing one and replaced by a
        // fresh inflation.
        if (convertView == null || convertView.getTag() == null) {
            // Inflated with a null parent, so nothing is attached here; the AdapterView adds the
            // returned view itself.
            convertView = mInflater.inflate(R.layout.list_item_voice_mseeage,
                    null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.iv_left_avatar = (CircleImageView) convertView.findViewById(R.id.iv_left_avatar);
            holder.iv_right_avatar = (ImageView) convertView.findViewById(R.id.iv_right_avatar);
            holder.include_left_item = (LinearLayout) convertView.findViewById(R.id.include_left_item);
            holder.include_right_item = (RelativeLayout) convertView.findViewById(R.id.include_right_item);
            holder.tv_chat_time = (TextView) convertView.findViewById(R.id.tv_chat_time);
            //LEFT
            holder.gNameleft = (TextView) convertView
                    .findViewById(R.id.name_l);
            holder.gVoiceChatLyLeft = (LinearLayout) convertView.findViewById(R.id.voice_chat_ly_l);
            holder.gIMChatLyLeft = (LinearLayout) convertView.findViewById(R.id.im_chat_ly);
            //RIGHT
            holder.gVoiceChatLyRight = (LinearLayout) convertView.findViewById(R.id.voice_chat_ly_r);
            holder.gIMChatLyRight = (LinearLayout) convertView.findViewById(R.id.im_chat_ly_r);

            holder.file_name_left = (CCPTextView) convertView.findViewById(R.id.file_name_left);
            holder.file_name_right = (CCPTextView) convertView.findViewById(R.id.file_name_right);
            holder.pb_sending = (ProgressBar) convertView
                    .findViewById(R.id.voice_sending_r);

            holder.lDuration = (TextView) convertView.findViewById(R.id.voice_content_len_l);
            holder.rDuration = (TextView) convertView.findViewById(R.id.voice_content_len_r);

            holder.vChatContentFrom = (ImageView) convertView.findViewById(R.id.voice_chat_recd_tv_l);
            holder.vChatContentTo = (ImageView) convertView
                    .findViewById(R.id.voice_chat_recd_tv_r);

            holder.iv_send_error = (ImageView) convertView.findViewById(R.id.error_Icon);
            // This listener holds only until a FAILED sent message is bound to the row, which
            // replaces it with one that calls reSend.
            holder.iv_send_error.setOnClickListener(imChatActivity);

            //house left and rignt
            holder.llRightHouse = (LinearLayout) convertView.findViewById(R.id.llRightHouse);
            holder.llLeftHouse = (LinearLayout) convertView.findViewById(R.id.llLeftHouse);
            holder.tvRightTitle = (TextView) convertView.findViewById(R.id.tvRightTitle);
            holder.tvRightFormat = (TextView) convertView.findViewById(R.id.tvRightFormat);
            holder.tvLeftTitle = (TextView) convertView.findViewById(R.id.tvLeftTitle);
            holder.iv_house_right = (ImageView) convertView.findViewById(R.id.iv_house_right);
            holder.iv_house_left = (ImageView) convertView.findViewById(R.id.iv_house_left);
            holder.tv_total_price_r = (TextView) convertView.findViewById(R.id.tv_total_price_r);
            holder.tv_house_type_r = (TextView) convertView.findViewById(R.id.tv_house_type_r);
            holder.tv_house_area_r = (TextView) convertView.findViewById(R.id.tv_house_area_r);

            holder.llayout_photo_r = (LinearLayout) convertView.findViewById(R.id.llayout_photo_r);
            holder.iv_chatting_file_icon_r = (ImageView) convertView.findViewById(R.id.iv_chatting_file_icon_r);

            holder.tv_total_price_l = (TextView) convertView.findViewById(R.id.tv_total_price_l);
            holder.tv_house_type_l = (TextView) convertView.findViewById(R.id.tv_house_type_l);
            holder.tv_house_area_l = (TextView) convertView.findViewById(R.id.tv_house_area_l);

            holder.llayout_photo_l = (LinearLayout) convertView.findViewById(R.id.llayout_photo_l);
            holder.iv_chatting_file_icon_l = (ImageView) convertView.findViewById(R.id.iv_chatting_file_icon_l);
        } else {
            holder = (ViewHolder) convertView.getTag();

            // No received-side branch hides llayout_photo_l, and the sent voice branch leaves
            // llayout_photo_r alone. These resets keep a recycled row from showing an earlier
            // image message, and clearing the drawables drops the old picture before any new load.
            holder.llayout_photo_l.setVisibility(View.GONE);
            holder.llayout_photo_r.setVisibility(View.GONE);
            if(holder.iv_chatting_file_icon_l != null){
                holder.iv_chatting_file_icon_l.setImageDrawable(null);
            }
            if(holder.iv_chatting_file_icon_r != null){
                holder.iv_chatting_file_icon_r.setImageDrawable(null);
            }
        }

        // A null item leaves the row exactly as it was inflated or recycled, and the row is
        // returned without binding.
        final Message message = (Message) getItem(position);// 获取当前项的RCMessage

        if (message != null) {

            //给我发送的
            if (Message.MessageDirection.RECEIVE.equals(message.getMessageDirection())) {

                // Only the RECEIVE direction selects the left bubble. Every other direction is
                // drawn on the right and goes through the send-status handling.
                holder.include_left_item.setVisibility(View.VISIBLE);
                holder.include_right_item.setVisibility(View.GONE);
                String groupSender = message.getSenderUserId();
                // The left name label shows the sender's user id as it is.
                holder.gNameleft.setText(groupSender);
                // All received rows share picurl, so every left avatar shows the same picture.
                if(!TextUtils.isEmpty(picurl)){
                    GlideImageManager.loadAvatar(context, picurl.replace("{size}","45x45"), holder.iv_left_avatar);
                }
                // The tap carries only the what code and no message data, so the host decides
                // which profile to open.
                holder.iv_left_avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        android.os.Message msg = new android.os.Message();
                        msg.what = IMChatActivity.IM_OPEN_AGENT_DETAIL_ACTIVITY;
                        mHandler.sendMessage(msg);

                    }
                });

                // Voice branch: only the voice layout of this side is visible; the duration label
                // and the tap and long-press handlers are set below.
                if (message.getContent() instanceof VoiceMessage) {
                    holder.gVoiceChatLyLeft.setVisibility(View.VISIBLE);
                    holder.gIMChatLyLeft.setVisibility(View.GONE);
                    holder.file_name_left.setVisibility(View.GONE);
                    int duration = 0;
                    final VoiceMessage voiceMessage = (VoiceMessage) message.getContent();

                    // The duration is read only when IMChatActivity.checkeDeviceHelper() returns
                    // true; otherwise it stays 0 and is turned into 1 below.
                    if (IMChatActivity.checkeDeviceHelper()) {
                        duration = voiceMessage.getDuration();
                    }

                    // A zero duration is shown as 1, so the label never reads 0. A clip reported
                    // as 0 is drawn as 1'', and one reported as 7 as 7''.
                    if (duration == 0) {
                        duration = 1;
                    }

                    holder.lDuration.setText(duration + "''");
                    // Final copy of the holder, through which the click listener reaches this
                    // row's left voice icon.
                    final ViewHolder holder1 = holder;
                    holder.gVoiceChatLyLeft.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Plays the clip from its local file path; an empty path shows the
                            // media_ejected toast instead. The row position is passed so that
                            // ViewPlayAnim treats a second tap on the playing row as a stop.
                            if (!TextUtils.isEmpty(voiceMessage.getUri()
                                    .getPath())) {
                                ViewPlayAnim(holder1.vChatContentFrom,
                                        voiceMessage.getUri().getPath(),
                                        position);
                            } else {
                                Toast.makeText(imChatActivity, R.string.media_ejected, Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                    // Received voice clips can only be deleted. With menu type 3 the single index
                    // 0 falls to the delete case in showPopupwindow.
                    holder.gVoiceChatLyLeft.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {

                            ArrayList<String> titles = new ArrayList<>();
                            titles.add(context.getString(R.string.qliao_delete_message));
                            showPopupwindow(position, v, message, 3, titles);
                            return true;
                        }
                    });
                } else {
                    // The text and voice views of this side are hidden first, and the text, house
                    // or image branch below then shows only the view it fills.
                    holder.file_name_left.setVisibility(View.GONE);
                    holder.gVoiceChatLyLeft.setVisibility(View.GONE);
                    holder.gIMChatLyLeft.setVisibility(View.GONE);
                    if (message.getContent() instanceof TextMessage) {
                        final String text = ((TextMessage) message.getContent()).getContent();
                        try {
                            // Text content is expected to be IMMessage JSON. Text that Gson cannot
                            // map to IMMessage throws JsonSyntaxException and is shown raw by the
                            // catch below, while text that parses to null shows no content view.
                            final IMMessage result = new Gson().fromJson(text, IMMessage.class);

                            if (result != null) {
                                // Type 1 is a plain text message; every other type is drawn as a
                                // house card.
                                if (result.getType() == 1) {
                                    //普通消息
                                    holder.file_name_left.setVisibility(View.VISIBLE);
                                    holder.file_name_left.setEmojiText(result.getMessage());
                                    // Menu type 1 without resend lists copy and then delete, so
                                    // index 0 copies this view's text and index 1 deletes.
                                    holder.file_name_left
                                            .setOnLongClickListener(new View.OnLongClickListener() {

                                                @Override
                                                public boolean onLongClick(View v) {
                                                    ArrayList<String> titles = new ArrayList<String>();

                                                    titles.add(context.getString(R.string.qliao_copy_message));
                                                    titles.add(context.getString(R.string.qliao_delete_message));
                                                    showPopupwindow(position, v, message, 1, titles);
                                                    return true;
                                                }
                                            });

                                } else {
                                    // The card layout is shown for every type other than 1, but it
                                    // is filled only when the message carries a house object.
                                    holder.gIMChatLyLeft.setVisibility(View.VISIBLE);
                                    if (result.getHouse() != null) {
                                        holder.tvLeftTitle.setText(result.getHouse().getTitle());
                                        // The type decides which labels are shown. Types 1 and 2
                                        // show price, apartment and area; type 3 shows the average
                                        // price and puts the area field under the region label;
                                        // types 4 and 5 hide the apartment line. Other values set
                                        // no price or area text.
                                        int type = result.getHouse().getType();
                                        // Set back to visible because types 4 and 5 hide this line
                                        // and the row may come back for another type.
                                        holder.tv_house_type_l.setVisibility(View.VISIBLE);
                                        // For types 1, 2 and 3 the price goes into the label as
                                        // its raw string, between the prefix and unit labels, with
                                        // no number parsing.
                                        if (1 == type) {
                                            //二手房
                                            holder.tv_total_price_l.setText(context.getString(R.string.qliao_total_price) + result.getHouse().getPrice() + context.getString(R.string.qliao_ten_thousand));
                                            holder.tv_house_type_l.setText(context.getString(R.string.qliao_house_type) + result.getHouse().getApartment());
                                            holder.tv_house_area_l.setText(context.getString(R.string.qliao_area) + result.getHouse().getArea() + "㎡");
                                        } else if (2 == type) {
                                            //出租房 单月租金多少元
                                            holder.tv_total_price_l.setText(context.getString(R.string.qliao_rent_price) + result.getHouse().getPrice() + context.getString(R.string.qliao_yuan_per_mounth));
                                            holder.tv_house_type_l.setText(context.getString(R.string.qliao_house_type) + result.getHouse().getApartment());
                                            holder.tv_house_area_l.setText(context.getString(R.string.qliao_area) + result.getHouse().getArea() + "㎡");
                                        } else if (3 == type) {
                                            //新房 均价多少元/平
                                            holder.tv_total_price_l.setText(context.getString(R.string.qliao_average_price) + result.getHouse().getPrice() + context.getString(R.string.qliao_yuan_per_squaremeter));
                                            // For new homes the area field goes after the
                                            // qliao_quyu label, and tv_house_area_l is not
                                            // written.
                                            holder.tv_house_type_l.setText(context.getString(R.string.qliao_quyu) + result.getHouse().getArea());
                                        } else if (4 == type) {
                                            // For office rentals the monthly rent is turned into a
                                            // price per square metre. Example: price 6000 and area
                                            // 100 give 60.0. When either string does not parse as
                                            // a number, the monthly rent is shown as it is.
                                            String priceText;
                                            try {
                                                // Double division does not throw on a zero area:
                                                // 6000 / 0 gives Infinity and 0 / 0 gives NaN, and
                                                // that text is what reaches formatPriceForInt.
                                                double unitPrice = Double.valueOf(result.getHouse().getPrice()) / Double.valueOf(result.getHouse().getArea()); //月租金 单位转化为平米单价
                                                priceText = "租价:" + TextHelper.formatPriceForInt(String.valueOf(unitPrice),context.getString(R.string.qliao_yuan_per_qmeter_mounth));
                                            } catch (NumberFormatException nfe) {
                                                priceText = context.getString(R.string.qliao_rent_price) + result.getHouse().getPrice() + context.getString(R.string.qliao_yuan_per_mounth);
                                            }
                                            holder.tv_total_price_l.setText(priceText);
                                            // Office listings have no apartment text, so that line
                                            // is hidden.
                                            holder.tv_house_type_l.setVisibility(View.GONE);
                                            holder.tv_house_area_l.setText(context.getString(R.string.qliao_area) + result.getHouse().getArea() + "㎡");
                                        } else if (5 == type) {
                                            // For office sales the price is shown in units of ten
                                            // thousand, with the fraction dropped by the int cast.
                                            // Example: 3560000 / 10000 = 356.0, shown as 356. A
                                            // price that does not parse is shown as it is.
                                            try {
                                                holder.tv_total_price_l.setText("售价:" + (int) (Double.valueOf(result.getHouse().getPrice()) / 10000) + context.getString(R.string.qliao_ten_thousand));
                                            } catch (NumberFormatException nfe) {
                                                holder.tv_total_price_l.setText("售价:" + result.getHouse().getPrice());
                                            }
                                            holder.tv_house_type_l.setVisibility(View.GONE);
                                            holder.tv_house_area_l.setText(context.getString(R.string.qliao_area) + result.getHouse().getArea() + "㎡");
                                        }
                                        // Only a thumbnail with a "{size}" part is resized, to
                                        // 386x289. Any other value, including null or empty, goes
                                        // to the loader unchanged.
                                        String photoUrl =  result.getHouse().getThumbnail();
                                        if (!TextUtils.isEmpty(photoUrl) && photoUrl.contains("{size}")) {
                                            photoUrl =  photoUrl.replace("{size}", "386x289");
                                        }
                                        GlideImageManager.loadImageUncached(context, photoUrl, holder.iv_house_left);

                                        // Tapping the card opens a detail screen chosen by the
                                        // house type at tap time. Type 3 opens the new-home
                                        // screen, 1 and 2 the house screen with bizType SALE or
                                        // RENT, 4 and 5 the office screen with RENT or SALE, and
                                        // any other type the house screen. Each intent carries the
                                        // house id as "loupanId" and a "dataSource" that is the
                                        // house city, or CacheManager.getDataSource() when the
                                        // city is empty.
                                        holder.gIMChatLyLeft.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                HouseMessage house = result.getHouse();
                                                CacheManager.setTempDataSource(house.getCity());
                                                if (house != null) {
                                                    if (3 == house.getType()) {
                                                        Intent intent = new Intent(context, QFNewHouseDetailActivity.class);
                                                        intent.putExtra("loupanId", house.getId());
                                                        intent.putExtra("dataSource", TextUtils.isEmpty(house.getCity()) ? CacheManager.getDataSource() : house.getCity());
                                                        context.startActivity(intent);
                                                    } else if (1 == house.getType()) {
                                                        Intent intent = new Intent(context, QFHouseDetailActivity.class);
                                                        intent.putExtra("loupanId", house.getId());
                                                        intent.putExtra("bizType", "SALE");
                                                        intent.putExtra("dataSource", TextUtils.isEmpty(house.getCity()) ? CacheManager.getDataSource() : house.getCity());
                                                        context.startActivity(intent);
                                                    } else if (2 == house.getType()) {
                                                        Intent intent = new Intent(context, QFHouseDetailActivity.class);
                                                        intent.putExtra("loupanId", house.getId());
                                                        intent.putExtra("bizType", "RENT");
                                                        intent.putExtra("dataSource", TextUtils.isEmpty(house.getCity()) ? CacheManager.getDataSource() : house.getCity());
                                                        context.startActivity(intent);
                                                    } else if(4 == house.getType()){
                                                        Intent intent1 = new Intent(context, QFOfficeBuildingDetailActivity.class);
                                                        intent1.putExtra("loupanId", house.getId());
                                                        intent1.putExtra("bizType", "RENT");
                                                        intent1.putExtra("dataSource", TextUtils.isEmpty(house.getCity()) ? CacheManager.getDataSource() : house.getCity());
                                                        context.startActivity(intent1);
                                                    } else if (5 == house.getType()) {
                                                        Intent intent2 = new Intent(context, QFOfficeBuildingDetailActivity.class);
                                                        intent2.putExtra("loupanId", house.getId());
                                                        intent2.putExtra("bizType", "SALE");
                                                        intent2.putExtra("dataSource", TextUtils.isEmpty(house.getCity()) ? CacheManager.getDataSource() : house.getCity());
                                                        context.startActivity(intent2);
                                                    } else {
                                                        // Fallback for other types. No bizType is put here,
                                                        // unlike the sent-side fallback, which adds SALE.
                                                        Intent intent = new Intent(context, QFHouseDetailActivity.class);
                                                        intent.putExtra("loupanId", house.getId());
                                                        intent.putExtra("dataSource", TextUtils.isEmpty(house.getCity()) ? CacheManager.getDataSource() : house.getCity());
                                                        context.startActivity(intent);
                                                    }
                                                }
                                            }
                                        });

                                        //长按房源
                                        holder.gIMChatLyLeft.setOnLongClickListener(new View.OnLongClickListener() {
                                            @Override
                                            public boolean onLongClick(View v) {
                                                ArrayList<String> titles = new ArrayList<String>();
                                                titles.add(context.getString(R.string.qliao_delete_message));
                                                // Received house cards offer only delete, as menu
                                                // type 4, where index 0 falls to the delete case.
                                                showPopupwindow(position, v, message, 4, titles);
                                                return true;
                                            }
                                        });
                                    }

                                }
                            }
                        } catch (JsonSyntaxException ex) {
                            // Text that is not IMMessage JSON is shown as it is, with the same
                            // copy and delete menu as a type 1 message.
                            holder.file_name_left.setVisibility(View.VISIBLE);
                            holder.file_name_left.setEmojiText(text);
                            holder.file_name_left.setOnLongClickListener(new View.OnLongClickListener() {

                                @Override
                                public boolean onLongClick(View v) {
                                    ArrayList<String> titles = new ArrayList<String>();

                                    titles.add(context.getString(R.string.qliao_copy_message));
                                    titles.add(context.getString(R.string.qliao_delete_message));
                                    showPopupwindow(position, v, message, 1, titles);
                                    return true;
                                }
                            });
                        }

                    } else if (message.getContent() instanceof ImageMessage) {
                        //图片消息
                        holder.llayout_photo_l.setVisibility(View.VISIBLE);

                        // Image branch. The photo layout shown here is hidden again by the reset
                        // in the recycling path when the row is reused for another type.
                        ImageMessage imageMessage = (ImageMessage) message.getContent();
                        // The bubble shows the local copy of the image, or the remote one while it
                        // is not downloaded, with the file icon as the placeholder.
                        GlideImageManager.loadSizedImage(context, imageMessage.getLocalUri() != null ? imageMessage.getLocalUri().toString() : imageMessage.getRemoteUri().toString(), holder.iv_chatting_file_icon_l, "", R.drawable.talk_box_file_icon);

                        // On tap the image record is looked up in ImgInfoSqlManager by the message
                        // id as a string. The gallery opens only when a record exists with both a
                        // big and a thumbnail path; otherwise the tap does nothing.
                        View.OnClickListener onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<String> list = new ArrayList<>();
                                list.add(((ImageMessage) message.getContent()).getRemoteUri().toString());
                                ImgInfo imgInfo = ImgInfoSqlManager.getInstance().getImgInfo(message.getMessageId()+"");

                                if (null != imgInfo) {
                                    String remoteUrl = "";
                                    if (!TextUtils.isEmpty(imgInfo.getBigImgPath()) && !TextUtils.isEmpty(imgInfo.getThumbImgPath())) {
                                        remoteUrl = imgInfo.getBigImgPath();
                                        // The entry gets the message id, the big path, the
                                        // thumbnail path and the big path again, in the same order
                                        // as on the sent side.
                                        ImageMsgInfoEntry imageMsgInfoEntry = new ImageMsgInfoEntry(message.getMessageId() + "", remoteUrl, imgInfo.getThumbImgPath(), imgInfo.getBigImgPath());
                                        startChattingImageViewAction(context, imageMsgInfoEntry);
                                    }
                                }
                            }
                        };
                        holder.llayout_photo_l.setOnClickListener(onClickListener);
                        final  ViewHolder holder1 = holder;
                        holder.llayout_photo_l.setOnLongClickListener(new View.OnLongClickListener() {

                            @Override
                            public boolean onLongClick(View v) {
                                ArrayList<String> titles = new ArrayList<String>();
                                titles.add(context.getString(R.string.qliao_delete_message));
                                // Delete is the only entry here. The image view goes to the
                                // seven-argument showPopupwindow, which the two shorter overloads
                                // call with null.
                                showPopupwindow(position, v, message, 2, titles,false, holder1.iv_chatting_file_icon_l);
                                return true;
                            }
                        });


                    }

                }
            } else {//我发送的消息
                // Sent side. After the content branches, the status block further down sets the
                // progress bar and error icon from getSentStatus.
                holder.include_left_item.setVisibility(View.GONE);
                holder.include_right_item.setVisibility(View.VISIBLE);
                if (message.getContent() instanceof VoiceMessage) {
                    holder.gVoiceChatLyRight.setVisibility(View.VISIBLE);
                    holder.gIMChatLyRight.setVisibility(View.GONE);
                    holder.file_name_right.setVisibility(View.GONE);
                    int duration = 0;
                    final VoiceMessage voiceMessage = (VoiceMessage) message.getContent();

                    // Same duration rule as the received side: the value is read only when
                    // checkeDeviceHelper() is true, and 0 is shown as 1''.
                    if (IMChatActivity.checkeDeviceHelper()) {
                        duration = voiceMessage.getDuration();
                    }

                    if (duration == 0) {
                        duration = 1;
                    }
                    holder.rDuration.setText(duration + "''");

                    final ViewHolder holder1 = holder;
                    holder.gVoiceChatLyRight.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(voiceMessage.getUri()
                                    .getPath())) {
                                // Uses the right-hand icon, whose view id later makes
                                // releaseVoiceAnim restore the voice_play_to background.
                                ViewPlayAnim(holder1.vChatContentTo,
                                        voiceMessage.getUri().getPath(),
                                        position);
                            } else {
                                Toast
                                        .makeText(imChatActivity,
                                                R.string.media_ejected,
                                                Toast.LENGTH_LONG).show();
                            }
                        }
                    });

                    holder.gVoiceChatLyRight.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            ArrayList<String> titles = new ArrayList<String>();

                            // A FAILED message puts resend before delete and sets isResend, which
                            // shifts every menu index in showPopupwindow by one: index 0 resends
                            // and index 1 deletes.
                            boolean isResend = false;
                            if (message.getSentStatus().equals(Message.SentStatus.FAILED)) {
                                isResend = true;
                                titles.add(context.getString(R.string.qliao_resned_message));
                            }
                            titles.add(context.getString(R.string.qliao_delete_message));
                            showPopupwindow(position, v, message, 3, titles, isResend);
                            return true;
                        }
                    });

                } else {
                    // All four content views of the sent side are hidden before one is shown,
                    // including the photo layout that the received side leaves to the recycling
                    // reset.
                    holder.gVoiceChatLyRight.setVisibility(View.GONE);
                    holder.gIMChatLyRight.setVisibility(View.GONE);
                    holder.file_name_right.setVisibility(View.GONE);
                    holder.llayout_photo_r.setVisibility(View.GONE);

                    if (message.getContent() instanceof TextMessage) {
                        String text = ((TextMessage) message.getContent()).getContent();
                        try {
                            // Parsed the same way as on the received side, but the catch that ends
                            // this block takes any Exception.
                            final IMMessage result = new Gson().fromJson(text, IMMessage.class);
                            if (null != result) {
                                if (result.getType() == 1) {
                                    holder.file_name_right.setVisibility(View.VISIBLE);
                                    holder.file_name_right.setEmojiText(result.getMessage());
                                    holder.file_name_right.setOnLongClickListener(new View.OnLongClickListener() {

                                        @Override
                                        public boolean onLongClick(View v) {
                                            ArrayList<String> titles = new ArrayList<String>();
                                            boolean isResend = false;
                                            // With isResend the menu holds resend, copy and delete
                                            // at indexes 0, 1 and 2; without it, copy and delete
                                            // at 0 and 1.
                                            if (message.getSentStatus().equals(Message.SentStatus.FAILED)) {
                                                isResend = true;
                                                titles.add(context.getString(R.string.qliao_resned_message));
                                            }
                                            titles.add(context.getString(R.string.qliao_copy_message));
                                            titles.add(context.getString(R.string.qliao_delete_message));
                                            showPopupwindow(position, v, message, 1, titles, isResend);
                                            return true;
                                        }
                                    });
                                } else {
                                    holder.gIMChatLyRight.setVisibility(View.VISIBLE);
                                    if (result.getHouse() != null) {
                                        holder.tvRightTitle.setText(result.getHouse().getTitle());
                                        //1:二手房 2租房 3新房 4写字楼出租  5写字楼出售
                                        int type = result.getHouse().getType();

                                        holder.tv_house_type_r.setVisibility(View.VISIBLE);
                                        if (1 == type) {
                                            holder.tv_total_price_r.setText(context.getString(R.string.qliao_total_price) + result.getHouse().getPrice() + context.getString(R.string.qliao_ten_thousand));
                                            holder.tv_house_type_r.setText(context.getString(R.string.qliao_house_type) + result.getHouse().getApartment());
                                            holder.tv_house_area_r.setText(context.getString(R.string.qliao_area) + result.getHouse().getArea() + "㎡");
                                        } else if (2 == type) {
                                            holder.tv_total_price_r.setText(context.getString(R.string.qliao_rent_price) + result.getHouse().getPrice() + context.getString(R.string.qliao_yuan_per_mounth));
                                            holder.tv_house_type_r.setText(context.getString(R.string.qliao_house_type) + result.getHouse().getApartment());
                                            holder.tv_house_area_r.setText(context.getString(R.string.qliao_area) + result.getHouse().getArea() + "㎡");
                                        } else if (3 == type) {
                                            holder.tv_total_price_r.setText(context.getString(R.string.qliao_average_price) + result.getHouse().getPrice() + context.getString(R.string.qliao_yuan_per_squaremeter));
                                            holder.tv_house_type_r.setText(context.getString(R.string.qliao_quyu) + result.getHouse().getArea());
                                        } else if (4 == type) {
                                            // Same unit price as on the received side, with no
                                            // local fallback: a price or area that does not parse
                                            // throws NumberFormatException into the catch that
                                            // ends this text branch.
                                            double unitPrice = Double.valueOf(result.getHouse().getPrice()) / Double.valueOf(result.getHouse().getArea()); //月租金 单位转化为平米单价
                                            holder.tv_total_price_r.setText("租价:" + TextHelper.formatPriceForInt(String.valueOf(unitPrice),context.getString(R.string.qliao_yuan_per_qmeter_mounth)));
                                            holder.tv_house_type_r.setVisibility(View.GONE);
                                            holder.tv_house_area_r.setText(context.getString(R.string.qliao_area) + result.getHouse().getArea() + "㎡");
                                        } else if (5 == type) {
                                            // The price is shown in ten-thousands and truncated by
                                            // the int cast, so 1999999 / 10000 = 199.9999 is shown
                                            // as 199. A price that does not parse ends in the same
                                            // catch as above.
                                            holder.tv_total_price_r.setText("售价:" + (int) (Double.valueOf(result.getHouse().getPrice()) / 10000) + context.getString(R.string.qliao_ten_thousand));
                                            holder.tv_house_type_r.setVisibility(View.GONE);
                                            holder.tv_house_area_r.setText(context.getString(R.string.qliao_area) + result.getHouse().getArea() + "㎡");
                                        }
                                        // Same thumbnail sizing as the received card: only URLs
                                        // containing "{size}" are changed, to 386x289.
                                        String photoUrl =  result.getHouse().getThumbnail();
                                        if (!TextUtils.isEmpty(photoUrl) && photoUrl.contains("{size}")) {
                                            photoUrl =  photoUrl.replace("{size}", "386x289");
                                        }
                                        GlideImageManager.loadImageUncached(context, photoUrl, holder.iv_house_right);

                                        //详情
                                        holder.gIMChatLyRight.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Routing matches the received card for types 1 to
                                                // 5; the city is stored with setTempDataSource
                                                // before any screen starts.
                                                HouseMessage house = result.getHouse();
                                                CacheManager.setTempDataSource(house.getCity());
                                                if (house != null) {
                                                    if (3 == house.getType()) {
                                                        Intent intent = new Intent(context, QFNewHouseDetailActivity.class);
                                                        intent.putExtra("loupanId", house.getId());
                                                        intent.putExtra("dataSource", TextUtils.isEmpty(house.getCity()) ? CacheManager.getDataSource() : house.getCity());
                                                        context.startActivity(intent);
                                                    } else if (1 == house.getType()) {
                                                        Intent intent = new Intent(context, QFHouseDetailActivity.class);
                                                        intent.putExtra("loupanId", house.getId());
                                                        intent.putExtra("bizType", "SALE");
                                                        intent.putExtra("dataSource", TextUtils.isEmpty(house.getCity()) ? CacheManager.getDataSource() : house.getCity());
                                                        context.startActivity(intent);
                                                    } else if (2 == house.getType()) {
                                                        Intent intent = new Intent(context, QFHouseDetailActivity.class);
                                                        intent.putExtra("loupanId", house.getId());
                                                        intent.putExtra("bizType", "RENT");
                                                        intent.putExtra("dataSource", TextUtils.isEmpty(house.getCity()) ? CacheManager.getDataSource() : house.getCity());
                                                        context.startActivity(intent);
                                                    } else if (4 == house.getType()){
                                                        Intent intent1 = new Intent(context,QFOfficeBuildingDetailActivity.class);
                                                        intent1.putExtra("loupanId", house.getId());
                                                        intent1.putExtra("bizType", "RENT");
                                                        intent1.putExtra("dataSource", TextUtils.isEmpty(house.getCity()) ? CacheManager.getDataSource() : house.getCity());
                                                        context.startActivity(intent1);
                                                    } else if(5 == house.getType()){
                                                        Intent intent2 = new Intent(context,QFOfficeBuildingDetailActivity.class);
                                                        intent2.putExtra("loupanId", house.getId());
                                                        intent2.putExtra("bizType", "SALE");
                                                        intent2.putExtra("dataSource", TextUtils.isEmpty(house.getCity()) ? CacheManager.getDataSource() : house.getCity());
                                                        context.startActivity(intent2);
                                                    } else {
                                                        Intent intent = new Intent(context, QFHouseDetailActivity.class);
                                                        intent.putExtra("loupanId", house.getId());
                                                        // Sent cards of other types open the house screen
                                                        // with bizType SALE.
                                                        intent.putExtra("bizType", "SALE");
                                                        intent.putExtra("dataSource", TextUtils.isEmpty(house.getCity()) ? CacheManager.getDataSource() : house.getCity());
                                                        context.startActivity(intent);
                                                    }
                                                }
                                            }
                                        });

                                        holder.gIMChatLyRight.setOnLongClickListener(new View.OnLongClickListener() {
                                            @Override
                                            public boolean onLongClick(View v) {
                                                ArrayList<String> titles = new ArrayList<String>();
                                                boolean isResend = false;
                                                // Same resend-then-delete menu as the other sent
                                                // bubbles; menu type 4 sends every non-resend index
                                                // to delete.
                                                if (message.getSentStatus().equals(Message.SentStatus.FAILED)) {
                                                    isResend = true;
                                                    titles.add(context.getString(R.string.qliao_resned_message));
                                                }
                                                titles.add(context.getString(R.string.qliao_delete_message));
                                                showPopupwindow(position, v, message, 4, titles, isResend);
                                                return true;
                                            }
                                        });
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                        // Reached whether or not parsing threw. The empty catch above drops any
                        // exception, so sent text that is not IMMessage JSON leaves every content
                        // view of this side hidden. The status block below sets the progress bar
                        // again from the send status.
                        holder.pb_sending.setVisibility(View.GONE);

                    } else if (message.getContent() instanceof ImageMessage) {
                        // Sent images are drawn from getLocalUri only, while received ones fall
                        // back to the remote URI.
                        holder.llayout_photo_r.setVisibility(View.VISIBLE);
                        ImageMessage imageMessage = (ImageMessage) message.getContent();
                        GlideImageManager.loadSizedImage(context, imageMessage.getLocalUri().toString(), holder.iv_chatting_file_icon_r, "", R.drawable.talk_box_file_icon);
                        final View.OnClickListener onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                    ArrayList<String> list = new ArrayList<>();
                                    list.add(((ImageMessage) message.getContent()).getLocalUri().toString());

                                // Tap handling matches the received image: the gallery opens only
                                // when the stored record has both a big and a thumbnail path.
                                ImgInfo imgInfo = ImgInfoSqlManager.getInstance().getImgInfo(message.getMessageId()+"");

                                if (null != imgInfo) {
                                    if (!TextUtils.isEmpty(imgInfo.getBigImgPath()) && !TextUtils.isEmpty(imgInfo.getThumbImgPath())) {
                                        ImageMsgInfoEntry imageMsgInfoEntry = new ImageMsgInfoEntry(message.getMessageId()+"", imgInfo.getBigImgPath(), imgInfo.getThumbImgPath(), imgInfo.getBigImgPath());
                                        startChattingImageViewAction(context, imageMsgInfoEntry);
                                    }
                                }


                            }
                        };
                        holder.llayout_photo_r.setOnClickListener(onClickListener);

                        holder.llayout_photo_r.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                ArrayList<String> titles = new ArrayList<String>();

                                boolean isResend = false;
                                // Menu type 2 sends index 1 with resend, or index 0 without it, to
                                // delete.
                                if (message.getSentStatus().equals(Message.SentStatus.FAILED)) {
                                    isResend = true;
                                    titles.add(context.getString(R.string.qliao_resned_message));
                                }
                                titles.add(context.getString(R.string.qliao_delete_message));
                                showPopupwindow(position, v, message, 2, titles, isResend);
                                return true;

                            }
                        });

                    }
                }

                // Only SENDING, SENT and FAILED change the progress bar and error icon; for any
                // other status both keep their current visibility.
                if (message.getSentStatus().equals(Message.SentStatus.SENDING)) {
                    holder.pb_sending.setVisibility(View.VISIBLE);
                    holder.iv_send_error.setVisibility(View.GONE);
                } else if (message.getSentStatus().equals(Message.SentStatus.SENT)) {
                    holder.pb_sending.setVisibility(View.GONE);
                    holder.iv_send_error.setVisibility(View.GONE);

                } else if (message.getSentStatus().equals(Message.SentStatus.FAILED)) {
                    holder.iv_send_error.setVisibility(View.VISIBLE);
                    holder.pb_sending.setVisibility(View.GONE);
                    // The position tag and the new listener replace the host activity as the
                    // icon's click target, so a tap on the icon calls reSend for this row's
                    // message.
                    holder.iv_send_error.setTag(position);
                    holder.iv_send_error.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            reSend(message);
                        }
                    });

                }

            }
            //时间
            if (position == 0) {
                // The first row always shows its send time, and later rows compare their time with
                // the previous item.
                holder.tv_chat_time.setText(DateUtil.formatDate(message
                        .getSentTime()));
                holder.tv_chat_time.setVisibility(View.VISIBLE);
            } else {
                // Example: a previous message at 10:00:00 and this one at 10:05:01 differ by
                // 301000 ms, more than FIVE_MINUTES, so the time is shown. At 10:05:00 the gap is
                // exactly 300000, the test fails and the header is hidden.
                Message itemLast = (Message) getItem(position - 1);

                // 如果但前消息与上一条信息的时间只差超过5分钟，则显示这条消息的时间
                if (message.getSentTime() - itemLast.getSentTime() > FIVE_MINUTES) {
                    holder.tv_chat_time.setText(DateUtil
                            .formatDate(message.getSentTime()));
                    holder.tv_chat_time.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_chat_time.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

    /**
     * Overload for sent bubbles: passes isResend on, with no image view.
     */
    protected void showPopupwindow(final int position, View v, final Message item,final int type,final ArrayList<String> titles,boolean isResend ){
        showPopupwindow(position,v,item , type,titles,isResend,null);
    }

    /**
     * Overload for menus without a resend entry.
     */
    protected void showPopupwindow(final int position, View v, final Message item,final int type,final ArrayList<String> titles  ){
        showPopupwindow(position,v,item , type,titles,false ,null);
    }

    /**
     * Shows the long-press menu centred above the pressed view and runs the chosen action. Callers
     * build titles in a fixed order: an optional resend entry, then copy for type 1 only, then
     * delete. With isResend, index 0 resends and the other indexes shift by one, so resend, copy,
     * delete gives copy at 1 and delete at 2. Menus of types 2, 3 and 4 have no copy entry, so
     * their last index is a delete.
     */
    protected void showPopupwindow(final int position, View v, final Message item,final int type,final ArrayList<String> titles, boolean isResend, final  ImageView imageView ){
        View view = mInflater.inflate(R.layout.layout_popupwindow, null);
        final PopUpwindowLayout popUpwindowLayout = (PopUpwindowLayout) view.findViewById(R.id.llayout_popupwindow);
        popUpwindowLayout.setItems(context, titles, false);
        final PopupWindow popupWindow = new
                PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measured with an unspecified spec so that the popup's natural width and height are known
        // before it is shown; the placement below needs both.
        view.measure(View.MeasureSpec.UNSPECIFIED , View.MeasureSpec.UNSPECIFIED);  //计算popwindow宽高
        final int popupWidth = view.getMeasuredWidth();
        final int popupHeight = view.getMeasuredHeight();
        final int[] location = new int[2];
        //不设置个背景出不来
        Drawable dw = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(dw);
        //设置点击外其他区域可取消popwindow
        popupWindow.setOutsideTouchable(true);
        //设置焦点可用以响应后退键
        popupWindow.setFocusable(true);
        v.getLocationOnScreen(location);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Centres the popup horizontally on v and puts its bottom edge at v's top. Example: a view
        // at x 100 and 200 wide with a popup 120 wide gives x = 100 + 100 - 60 = 140; a view top
        // at 800 with a popup 90 high gives y = 710.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight);
        popUpwindowLayout.setClickListener(new PopUpwindowLayout.OnClickCallback() {
            @Override
            public void onItemClick(LinearLayout parentView, int size, int index) {

                // The popup is closed before the chosen action runs, for every entry.
                popupWindow.dismiss();

                // The int message id turned into a string; it is both msg.obj and the "msgId"
                // extra of a delete request.
                final String msgId = item.getMessageId() + "";
                // Nothing happens unless the callback reports a positive size.
                if(size>0){
                    if(isResend ){
                        switch (index)
                        {
                            // With resend in the menu, index 0 resends for every type.
                            case 0:
                                reSend(item);
                                break;
                            case 1:
                                if(type == 1){
                                    //复制文字
                                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                    // Copying reads the pressed view's text, so type 1 is only
                                    // passed for menus opened on the file_name text views. The
                                    // text is trimmed before it goes to the clipboard.
                                    String content = ((TextView)v).getText().toString();
                                    cmb.setText(content.trim());
                                    // The duration 0 is the value of Toast.LENGTH_SHORT.
                                    Toast.makeText(context, context.getString(R.string.qliao_has_copyed), 0).show();
                                }else if(type == 2){
                                    delete(msgId, position);
                                }else {
                                    //删除
                                    delete(msgId, position);
                                }
                                break;
                            // Index 2 is the delete entry of the three-entry resend, copy, delete
                            // menu.
                            case 2:
                                if(type == 1|| type == 2){
                                    //删除
                                    delete(msgId, position);
                                }
                                break;
                        }

                    }else {
                        switch (index)
                        {
                            case 0:
                                if(type == 1){
                                    //复制文字
                                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                    String content = ((TextView)v).getText().toString();
                                    cmb.setText(content.trim());
                                    Toast.makeText(context, context.getString(R.string.qliao_has_copyed), 0).show();
                                }else if(type == 2){
                                    delete(msgId, position);
                                }else {
                                    //删除
                                    delete(msgId, position);
                                }

                                break;
                            // Without resend, index 1 is the delete entry of the copy, delete
                            // menu.
                            case 1:
                                if(type == 1|| type == 2){
                                    //删除
                                    delete(msgId, position);
                                }
                                break;

                        }

                    }
                }
            };

            // Deletion is left to the host screen. The request carries msgId as msg.obj and both
            // "msgId" and "position" in its bundle under IM_DELETE_CHAT_ITEM, and the adapter
            // removes nothing itself.
            private void delete(String msgId, int position) {
                android.os.Message msg = new android.os.Message();
                msg.what = IMChatActivity.IM_DELETE_CHAT_ITEM;
                msg.obj = msgId;
                Bundle bundle = new Bundle();
                bundle.putString("msgId",msgId);
                bundle.putInt("position",position);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * 动画的播放
     *
     * @param iView
     * @param strPath
     * @param position
     */
    void ViewPlayAnim(ImageView iView, String strPath, final int position) {
        // Stops whatever is playing first. releaseVoiceAnim returns the position it stopped, or
        // -1. Example: row 3 playing and row 3 tapped returns 3, so the tap only stops playback.
        // Row 3 playing and row 5 tapped returns 3, which is not 5, so row 5 starts. With nothing
        // playing it returns -1, which matches no position.
        int i = releaseVoiceAnim(position);
        if (i != position) {
            // Recorded before the path check, so the position is kept even when the call returns
            // without playing.
            mPlayPosition = position;
            try {
                if (TextUtils.isEmpty(strPath)) {
                    return;
                }
                // After releaseVoiceAnim the state is stop unless checkeDeviceHelper() was false
                // there, and the same check below decides whether anything plays.
                if (mVoicePlayState == TYPE_VOICE_STOP) {
                    if (IMChatActivity.checkeDeviceHelper()) {
                        // The icon's background must be an AnimationDrawable; any other drawable
                        // fails the cast, and the catch below prints the stack trace.
                        mVoiceAnimation = (AnimationDrawable) iView.getBackground();
                        mVoiceAnimImage = iView;
                        CCPAudioManager.getInstance().setAudioMode(imChatActivity,isEarpiece);
                        MediaPlayTools.getInstance().playVoice(strPath,!isEarpiece);
                        // When the clip ends, this listener calls releaseVoiceAnim with the row's
                        // position, which resets the icon, the audio mode and the state. The
                        // position is not -1, so mPlayPosition keeps its value.
                        MediaPlayTools.getInstance().setOnVoicePlayCompletionListener(new MediaPlayTools.OnVoicePlayCompletionListener() {
                            @Override
                            public void onVoicePlayCompletion() {
                                releaseVoiceAnim(position);
                            }
                        });

                        // The playing state is set last, so if playVoice throws, the catch leaves
                        // the state at stop and the animation unstarted.
                        mVoiceAnimation.start();
                        mVoicePlayState = TYPE_VOICE_PLAYING;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Stops the current animation and restores the idle icon, then, while a clip plays, stops the
     * player and resets the audio mode. Returns the position of the clip that was stopped, or -1
     * when none was playing or checkeDeviceHelper() was false. Passing -1 also sets mPlayPosition
     * to -1.
     */
    public int releaseVoiceAnim(final int position) {
        int playPosition = -1;
        if (mVoiceAnimation != null) {
            mVoiceAnimation.stop();
            int id = 0;
            // Left and right icons are told apart by view id: the left gets voice_play_from and
            // the right voice_play_to. Any other id leaves id at 0, which clears the background.
            if (mVoiceAnimImage.getId() == R.id.voice_chat_recd_tv_l) {
                id = R.anim.voice_play_from;
            } else if (mVoiceAnimImage.getId() == R.id.voice_chat_recd_tv_r) {
                id = R.anim.voice_play_to;
            }
            // View.setBackgroundResource ignores a call with the resource id it already holds, so
            // clearing it to 0 first makes the second call load the drawable again instead of
            // keeping the stopped animation.
            mVoiceAnimImage.setBackgroundResource(0);
            mVoiceAnimImage.setBackgroundResource(id);

            mVoiceAnimation=null;
            mVoiceAnimImage=null;
        }

        // Only -1 clears the recorded position; any other value leaves it, so the return value
        // below still names the row that was playing.
        if (position == -1) {
            mPlayPosition = position;
        }

        // The player is stopped only in the playing state and only when checkeDeviceHelper() is
        // true; in every other case the method returns -1.
        if (mVoicePlayState == TYPE_VOICE_PLAYING) {
            if (IMChatActivity.checkeDeviceHelper()) {
                MediaPlayTools.getInstance().stop();
                CCPAudioManager.getInstance().resetAudioMode(imChatActivity);
                mVoicePlayState = TYPE_VOICE_STOP;
                playPosition = mPlayPosition;
            }

        }

        return playPosition;
    }

    /**
     * When the application reports no RongIMClient connection, loginRongCloud connects first and
     * shows the confirmation from its callback; otherwise the dialog is shown at once.
     */
    void reSend(Message message) {
        if(!DemoApplication.getInstance().isRc_connected()){
            loginRongCloud(message);
        }else {
            confirmSendMessage(message);
        }

    }

    /**
     * The target id, taken from the static IMChatActivity.receiverId, and the private conversation
     * type are set before the dialog appears, so they change even when the user cancels.
     */
    private void confirmSendMessage(final Message message) {
        message.setTargetId(IMChatActivity.receiverId);
        message.setConversationType(Conversation.ConversationType.PRIVATE);
        AlertDialog.Builder builder = new AlertDialog.Builder(imChatActivity);
        builder.setMessage("重发消息？");

        builder.setPositiveButton("重发", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sending happens only when checkeDeviceHelper() is true; otherwise confirming
                // just closes the dialog.
                if (message != null && IMChatActivity.checkeDeviceHelper()) {
                    message.setTargetId(IMChatActivity.receiverId);
                    // The push content is a fixed string and the push data is empty. Each result
                    // stores the ordinal of SENT or FAILED for the id the callback gives,
                    // invalidates the target's session, and posts an empty message with what 0 to
                    // mHandler so the host can refresh.
                    RongIMClient.getInstance().sendMessage(message, "推送消息", "", new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onSuccess(Integer integer) {
                            NLog.e(TAG, "重发消息onSuccess");
                            IMessageSqlManager.updateMessageState(integer.toString(), Message.SentStatus.SENT.ordinal());
                            IMessageSqlManager.invalidateSession(message.getTargetId());

                            android.os.Message msg = new android.os.Message();
                            mHandler.sendMessage(msg);
                        }

                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            NLog.e(TAG, "onError");
                            IMessageSqlManager.updateMessageState(integer.toString(), Message.SentStatus.FAILED.ordinal());
                            IMessageSqlManager.invalidateSession(message.getTargetId());

                            android.os.Message msg = new android.os.Message();
                            mHandler.sendMessage(msg);
                        }
                    },new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message message) {
                            // Stores the send info of the Message the client returns under its id;
                            // this callback's error path does nothing.
                            IMessageSqlManager.updateMessageSendInfo(message.getMessageId(),message);

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }
            }
        });
        builder.setNegativeButton(context.getString(R.string.qliao_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void loginRongCloud(final Message message) {
        String token = null;
        // The token comes from the cached ReturnResult under "rong_cloud". With no cached result
        // or an empty token the method does nothing, so no dialog appears and nothing is resent.
        final ReturnResult<RongCloudResponse> account = (ReturnResult<RongCloudResponse>) CacheManager.readObject("rong_cloud");
        if (null != account && null != account.getResult()) {
            token = account.getResult().getToken();
        }

        if (!TextUtils.isEmpty(token)) {
            // Both onSuccess and onError go on to the confirmation dialog; only onSuccess
            // registers the RongCloudEvent listeners first. onTokenIncorrect does nothing, so no
            // dialog appears in that case.
            RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                }

                @Override
                public void onSuccess(String userId) {
                    RongCloudEvent.getInstance().registerListeners();
                    //登录成功后发送
                    confirmSendMessage(message);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    confirmSendMessage(message);
                }
            });
        }

    }

    /**
     * Opens ImageGalleryActivity with the entry under the "pictures" extra. putExtra accepts the
     * entry only as a Serializable or Parcelable, so ImageMsgInfoEntry must stay one of them.
     */
    public static void startChattingImageViewAction(Context mContext, ImageMsgInfoEntry imageMsgInfoEntry) {
        Intent intent = new Intent(mContext, ImageGalleryActivity.class);
        intent.putExtra("pictures", imageMsgInfoEntry);
        mContext.startActivity(intent);
    }

    /**
     * Views of one inflated row, looked up once and kept as the row's tag. Both sides' views exist
     * in every row and getView only switches their visibility, so a view on the hidden side can
     * still hold content from an earlier bind.
     */
    class ViewHolder {

        CircleImageView iv_left_avatar;
        ImageView iv_right_avatar;
        TextView tv_chat_time;
        LinearLayout include_left_item;//左边布局
        RelativeLayout include_right_item;//右边布局
        TextView gNameleft;
        TextView rDuration;
        ImageView vChatContentTo;
        ImageView vChatContentFrom;
        ImageView iv_send_error;

        LinearLayout gVoiceChatLyLeft;
        LinearLayout gIMChatLyLeft;
        LinearLayout gVoiceChatLyRight;
        LinearLayout gIMChatLyRight;
        CCPTextView file_name_left;
        CCPTextView file_name_right;
        ProgressBar pb_sending;
        TextView lDuration;

        //qliao
        LinearLayout llLeftHouse, llRightHouse;
        ImageView iv_house_left, iv_house_right;
        TextView tvLeftTitle, tvRightTitle;
        TextView tvRightFormat, tv_house_type_r, tv_total_price_r, tv_house_area_r;
        TextView tv_house_type_l, tv_total_price_l, tv_house_area_l;

        //photo
        LinearLayout llayout_photo_r;
        ImageView iv_chatting_file_icon_r;
        LinearLayout llayout_photo_l;
        ImageView iv_chatting_file_icon_l;
    }
}
