/*
 * Supplies a list widget with one row per chat conversation, showing the contact name, avatar,
 * update time, an unread badge and a preview of the latest message. Conversations build up through
 * addList, which only appends, and getView reads them by position. The preview is either a fixed
 * file or voice label shown as is, or a JSON message decoded with Gson. A text-type message shows
 * its body, other types show a house label, and anything that cannot be decoded is shown raw.
 */
package com.valtavan.qfangmobile.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.StringUtils;
import com.google.gson.Gson;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;
import com.valtavan.qfangmobile.im.entity.IMConversation;
import com.valtavan.androidclient.qchat.entity.IMMessage;
import com.valtavan.baselibrary.qchat.ui.CCPTextView;
import com.valtavan.androidclient.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class IMConversationAdapter extends BaseAdapter {

    private Context mContext = null;
    private LayoutInflater mInflater = null;
    /**
     * Backing list that is never null and only grows, since addList appends and nothing here
     * removes or clears entries.
     */
    private List<IMConversation> imConversations = new ArrayList<IMConversation>();

    public IMConversationAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Null or empty input is ignored. Entries are not deduplicated, so adding the same
     * conversations twice shows them twice, and no refresh of the view is triggered here.
     */
    public void addList(List<IMConversation> imConversations) {
        if (imConversations != null && imConversations.size() > 0) {
            this.imConversations.addAll(imConversations);
        }
    }

    @Override
    public int getCount() {
        return imConversations.size();
    }

    @Override
    public Object getItem(int position) {
        // An empty list yields null instead of an index exception; for a non-empty list the
        // position must still be in range.
        return imConversations.size() > 0 ? imConversations.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IMConvHolder holder;
        // A recycled row is reused only when it carries a holder tag; otherwise a fresh row is
        // inflated and its child views are looked up into a new holder.
        if (convertView == null || convertView.getTag() == null) {
            convertView = mInflater
                    .inflate(R.layout.im_chat_list_item, null);
            holder = new IMConvHolder();
            holder.avatar = (CircleImageView) convertView
                    .findViewById(R.id.avatar);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.updateTime = (TextView) convertView
                    .findViewById(R.id.update_time);
            holder.iLastMessage = (CCPTextView) convertView
                    .findViewById(R.id.im_last_msg);
            holder.newCount = (TextView) convertView
                    .findViewById(R.id.im_unread_count);
            holder.newCountLy = (LinearLayout) convertView.findViewById(R.id.unread_count_ly);
            holder.iv_right_arrow = (ImageView) convertView.findViewById(R.id.iv_right_arrow);
            holder.tv_agent_num = (TextView) convertView.findViewById(R.id.tv_agent_num);

        } else {
            holder = (IMConvHolder) convertView.getTag();
        }

        IMConversation imConversation = imConversations.get(position);
        holder.avatar.setVisibility(View.VISIBLE);
        if (imConversation != null) {
            holder.name.setText(imConversation.getContact());
            if (!StringUtils.isEmpty(imConversation.getPicurl())) {
                // Picture URLs contain a {size} placeholder that is replaced with the fixed 45x45
                // thumbnail size before loading.
                String avatar = imConversation.getPicurl().replace("{size}", "45x45");
                GlideImageManager.loadAvatar(mContext.getApplicationContext(), avatar, holder.avatar);
            }

            // The creation time is held as a numeric string and parsed to a long before DateUtil
            // formats it.
            holder.updateTime.setText(DateUtil.formatDate(Long.parseLong(imConversation.getDateCreated())));
            // An empty or "0" count hides the badge. Counts above 99 show 99+ on the wider oval
            // background: for example, 150 shows 99+, while 7 shows 7 on the normal background.
            if (!TextUtils.isEmpty(imConversation.getUnReadNum()) && !"0".equals(imConversation.getUnReadNum())) {
                int unReadNum = Integer.parseInt(imConversation.getUnReadNum());
                holder.newCount.setText(unReadNum > 99 ? "99+" : unReadNum + "");
                if (unReadNum > 99) {
                    holder.newCount.setBackgroundResource(R.drawable.list_prompt_bg_tuoyuan);
                } else {
                    holder.newCount.setBackgroundResource(R.drawable.list_prompt_bg);
                }
                holder.newCount.setVisibility(View.VISIBLE);
            } else {
                // 未读数设置为0则隐藏控件
                holder.newCount.setVisibility(View.GONE);
            }

            // File and voice entries hold their localized label text rather than JSON, so they are
            // shown directly without any parsing attempt.
            if (mContext.getResources().getString(R.string.qliao_file).equals(imConversation.getRecentMessage())
                    || mContext.getResources().getString(R.string.qliao_voice).equals(imConversation.getRecentMessage())) {
                holder.iLastMessage.setEmojiText(imConversation.getRecentMessage());
            } else {
                try {
                    IMMessage message = null;
                    Gson gson = new Gson();
                    // Gson returns null for empty input, which takes the raw-text fallback below,
                    // and any parse exception lands in the catch with the same fallback.
                    message = gson.fromJson(imConversation.getRecentMessage(), IMMessage.class);
                    if (message != null) {
                        // Type 1 is treated as text and its body is shown; every other type gets
                        // the fixed house label.
                        if (message.getType() == 1) {
                            holder.iLastMessage.setEmojiText(message.getMessage());
                        } else {
                            holder.iLastMessage.setEmojiText(mContext.getResources().getString(R.string.qliao_house));
                        }

                    } else {
                        holder.iLastMessage.setEmojiText(imConversation.getRecentMessage());
                    }

                } catch (Exception e) {
                    holder.iLastMessage.setEmojiText(imConversation.getRecentMessage());
                }
            }

        }
        return convertView;
    }

    /**
     * Caches one row's child views so that findViewById runs only when a row is inflated.
     */
    class IMConvHolder {
        CircleImageView avatar;
        TextView name, updateTime, newCount, tv_agent_num;
        CCPTextView iLastMessage;
        LinearLayout newCountLy;
        ImageView iv_right_arrow;
    }
}
