/*
 * Binds a mixed list of two row kinds into a RecyclerView, push-notice rows (type 1) and
 * chat-conversation rows (type 2), with convert dispatching each item to its binder. Conversation
 * rows are swipe layouts whose listener is replaced on every bind. Callback c records the row in
 * the shared field openedPosition, closes other rows' menus and makes the delete button clickable.
 * Callback d resets the button label, posts a CancelDelete QchatItemDeleteEvent on the default
 * EventBus and makes the button unclickable. Callers can later use closeOpenedMenu, which acts on
 * whatever position was last recorded.
 */
package com.valtavan.androidclient.activities.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.event.QchatItemDeleteEvent;
import com.valtavan.androidclient.pojo.home.InformationMultipleItem;
import com.valtavan.androidclient.pojo.qchat.PushInfoBean;
import com.valtavan.baselibrary.model.qchat.QChatConversationBean;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.tubb.smrv.SwipeHorizontalMenuLayout;
import com.tubb.smrv.SwipeMenuLayout;
import com.tubb.smrv.listener.SwipeSwitchListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InformationAdapter extends BaseMultiItemQuickAdapter<InformationMultipleItem, BaseViewHolder> {

    private static final String TAG = "InformationAdapter";

    /**
     * Position last recorded by swipe callback c. -1 means none; any negative value is treated as
     * none by closeOpenedMenu.
     */
    int openedPosition = -1;

    /**
     * Read on every conversation-row bind and passed to setSwipeEnable, so a change only reaches
     * rows bound afterwards.
     */
    private boolean swipeEnabled = true;//是否允许侧滑

    public InformationAdapter(List<InformationMultipleItem> data) {
        // Swipe defaults to enabled.
        this(data, true);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationMultipleItem item) {
        if (item == null) {
            return;
        }
        // Types 1 and 2 must match the addItemType registrations in the two-argument constructor.
        // Any other type is left unbound, and each cast assumes the content class matches its
        // type.
        switch (item.getItemType()) {
            case 1:
                bindPushInfo(helper, (PushInfoBean) item.getContent());
                break;
            case 2:
                bindQChatConversation(helper, (QChatConversationBean) item.getContent());
                break;
        }
    }

    public void closeItemMenu(int index) {
        // Looks up the swipe_layout view at openedPosition. A null result means no bound view
        // exists there, and that case is logged together with index.
        SwipeMenuLayout holder = (SwipeHorizontalMenuLayout) getViewByPosition(openedPosition, R.id.swipe_layout);
        if (holder != null) {
            holder.m();
        } else {
            Logger.e("item 已被回收" + index);
        }

    }

    public InformationAdapter(List<InformationMultipleItem> data, boolean swipeEnabled) {
        super(data);
        this.swipeEnabled = swipeEnabled;
        // The type 2 layout's root must be a SwipeHorizontalMenuLayout, because
        // bindQChatConversation casts itemView to it.
        addItemType(1, R.layout.item_information_push_list);
        addItemType(2, R.layout.item_information_qchat_list_with_delete);
    }

    /**
     * 绑定消息公告
     */
    private void bindPushInfo(BaseViewHolder helper, PushInfoBean item) {
        if (item == null) {
            return;
        }

        // A room type outside the three cases leaves the icon and name as the recycled view last
        // had them. A null room type throws NullPointerException from the string switch.
        switch (item.getRoomType()) {
            case "SALE":
                helper.setImageResource(R.id.iv_agent_header, R.mipmap.icon_push_sale);
                helper.setText(R.id.name, "二手房动态");
                break;
            case "NEWHOUSE":
                helper.setImageResource(R.id.iv_agent_header, R.mipmap.icon_push_newhouse);
                helper.setText(R.id.name, "新房动态");
                break;
            case "SERVER":
                helper.setImageResource(R.id.iv_agent_header, R.mipmap.icon_push_server);
                helper.setText(R.id.name, "服务通知");
                break;
        }

        helper.setText(R.id.im_last_msg, item.getMsg());

        // A non-numeric or null createTime makes the parse throw, and the catch shows the raw
        // string instead.
        try {
            helper.setText(R.id.update_time, com.valtavan.androidclient.utils.DateUtil.formatConversationTime(Long.parseLong(item.getCreateTime())));
        } catch (Exception e) {
            helper.setText(R.id.update_time, item.getCreateTime());
        }

        // Zero hides the badge. Counts above 99 are capped, so 150 shows "99+" and 7 shows "7".
        // Passing true to setGone shows the view and false removes it.
        if (item.getUnCount() != 0) {
            helper.setText(R.id.im_unread_count, item.getUnCount() > 99 ? "99+" : ("" + item.getUnCount()));
            helper.setGone(R.id.im_unread_count, true);
        } else {
            helper.setGone(R.id.im_unread_count, false);
        }
    }

    /**
     * 绑定qim会话
     */
    private void bindQChatConversation(final BaseViewHolder helper, QChatConversationBean item) {
        if (item == null) {
            return;
        }

        // The cast relies on the type 2 layout root. m() runs on every bind before the swipe state
        // and the listener are set again.
        final SwipeHorizontalMenuLayout childAt = (SwipeHorizontalMenuLayout) helper.itemView;
        childAt.m();
        childAt.setSwipeEnable(swipeEnabled); //根据参数判断是否允许滑动

        final Button btnDelete = helper.getView(R.id.btn_delete);

        // A new listener replaces the one left from the view's previous row, so the closure
        // captures this bind's helper and btnDelete.
        childAt.setSwipeListener(new SwipeSwitchListener() {
            @Override
            public void a(SwipeMenuLayout viewHolder) {

            }

            @Override
            public void b(SwipeMenuLayout viewHolder) {

            }

            @Override
            public void c(SwipeMenuLayout viewHolder) {
                Logger.d("调用endMenuOpened");
                // Other menus are closed only when a different, non-negative position was recorded
                // earlier.
                if (openedPosition != helper.getAdapterPosition() && openedPosition >= 0) {
                    Logger.e("preSwipeMenuOpen:" + openedPosition + " getAdapterPosition:" + helper.getAdapterPosition());
                    closeOtherMenus(helper.getAdapterPosition());
                }

                // getAdapterPosition returns -1 (NO_POSITION) for a holder no longer in the
                // adapter, which leaves openedPosition meaning none.
                openedPosition = helper.getAdapterPosition();
                btnDelete.setClickable(true);
            }

            @Override
            public void d(SwipeMenuLayout viewHolder) {
                Logger.d("调用endMenuClosed");
                helper.setText(R.id.btn_delete, "删除");
                EventBus.getDefault().post(new QchatItemDeleteEvent(QchatItemDeleteEvent.Status.CancelDelete));
                btnDelete.setClickable(false);
            }
        });


        // Taps on btn_delete are delivered through the adapter's item-child click listener.
        helper.addOnClickListener(R.id.btn_delete);

        // The "{size}" placeholder is replaced with 45x45. For example, "a_{size}.jpg" becomes
        // "a_45x45.jpg". Otherwise an empty URL is passed to loadAvatar.
        if (!StringUtils.a(item.getPersonPicUrl())) {
            String url = item.getPersonPicUrl().replace("{size}", "45x45");
            GlideImageManager.loadAvatar(mContext.getApplicationContext(), url, (ImageView) helper.getView(R.id.iv_agent_header));
        } else {
            GlideImageManager.loadAvatar(mContext.getApplicationContext(), "", (ImageView) helper.getView(R.id.iv_agent_header));
        }

        helper.setText(R.id.name, item.getPersonName());

        TextView tv_shop = helper.getView(R.id.tv_shop);
        String parentCompany = item.getParentCompany();
        String personShop = item.getPersonShop();
        // Combination rules: company "A" and shop "B" give "A|B", only "A" gives "A", and only "B"
        // gives "B". When both are empty the view is hidden and its background cleared.
        if (TextUtils.isEmpty(parentCompany) && TextUtils.isEmpty(personShop)) {
            tv_shop.setVisibility(View.GONE);
            tv_shop.setBackground(null);
        } else {
            if (!TextUtils.isEmpty(parentCompany)) {
                if (!TextUtils.isEmpty(personShop)) {
                    parentCompany += ("|" + personShop);
                }
            } else {
                parentCompany = personShop;
            }
            tv_shop.setText(parentCompany);
            tv_shop.setVisibility(TextUtils.isEmpty(parentCompany) ? View.GONE : View.VISIBLE);
            tv_shop.setBackgroundResource(R.drawable.shape_grey_f5f5f5_2dp);
        }

        // Only TEXT shows the message body, and an empty TEXT body gets a text placeholder. Every
        // other type gets a bracketed label, and unmatched types get the unknown label.
        if ("TEXT".equals(item.getMsgType())) {
            if (!TextUtils.isEmpty(item.getMsgContent())) {
                helper.setText(R.id.im_last_msg, item.getMsgContent());
            } else {
                helper.setText(R.id.im_last_msg, "[文本]");
            }
        } else if ("HOUSE".equals(item.getMsgType())) {
            helper.setText(R.id.im_last_msg, "[房源]");
        } else if ("PICTURE".equals(item.getMsgType())) {
            helper.setText(R.id.im_last_msg, "[图片]");
        } else if ("AUDIO".equals(item.getMsgType())) {
            helper.setText(R.id.im_last_msg, "[语音]");
        } else if ("REQUEST".equals(item.getMsgType())) {
            helper.setText(R.id.im_last_msg, "[经纪人消息]");
        } else {
            helper.setText(R.id.im_last_msg, "[未知消息]");
        }

        try {
            helper.setText(R.id.update_time, com.valtavan.androidclient.utils.DateUtil.formatConversationTime(Long.parseLong(item.getMsgCreateTime())));
        } catch (Exception e) {
            helper.setText(R.id.update_time, item.getMsgCreateTime());
        }

        // An empty or "0" count hides the badge. Other values go through Integer.parseInt, which
        // throws NumberFormatException on non-numeric text because no catch surrounds it. Counts
        // are capped at "99+" as in bindPushInfo.
        if (!(TextUtils.isEmpty(item.getNotReadCount()) || "0".equals(item.getNotReadCount()))) {
            int unreadCounts = Integer.parseInt(item.getNotReadCount());
            helper.setText(R.id.im_unread_count, unreadCounts > 99 ? "99+" : ("" + unreadCounts));
            helper.setGone(R.id.im_unread_count, true);
        } else {
            helper.setGone(R.id.im_unread_count, false);
        }
    }

    /**
     * 关闭其他的“侧滑”menu
     */
    public void closeOtherMenus(int exceptPosition) {
        // Calls closeItemMenu for every index from 0 to getItemCount()-1, skipping only
        // exceptPosition.
        for (int i = 0; i < getItemCount(); i++) {
            if (i == exceptPosition) {
                continue;
            }
            closeItemMenu(i);
        }
    }

    /**
     * 关闭当前打开的侧滑menu
     */
    public void closeOpenedMenu() {
        // A negative value means no row has been recorded.
        if (openedPosition < 0) {
            return;
        }
        // This overload passes getRecyclerView() explicitly. A null result is logged and nothing
        // else happens.
        SwipeMenuLayout holder = (SwipeHorizontalMenuLayout) getViewByPosition(getRecyclerView(), openedPosition, R.id.swipe_layout);
        if (holder != null) {
            holder.m();
            Logger.e("closeSmoothMenu success:" + openedPosition);
        } else {
            Logger.e("item 已被回收" + openedPosition);
        }
    }
}
