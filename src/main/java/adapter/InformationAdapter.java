/*
 * Lists chat conversations as swipeable rows. Each row binds a QChatConversationBean to an avatar,
 * name, company and shop, a last-message preview, a time and an unread badge. Only one item type
 * is registered, and other types are bound to nothing. openPosition tracks the row whose listener
 * method c last ran. When a different row's c runs, closeOtherMenus is called; when d runs, a
 * cancel-delete event is posted and the delete button stops taking clicks. Delete taps reach the
 * host through the adapter's child-click listener.
 */
package adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.event.QchatItemDeleteEvent;
import com.valtavan.baselibrary.model.home.InformationMultipleItem;
import com.valtavan.baselibrary.model.qchat.QChatConversationBean;
import com.valtavan.baselibrary.qchat.ui.CCPTextView;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.user_qchat.R;
import com.tubb.smrv.SwipeHorizontalMenuLayout;
import com.tubb.smrv.SwipeMenuLayout;
import com.tubb.smrv.listener.SwipeSwitchListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InformationAdapter extends BaseMultiItemQuickAdapter<InformationMultipleItem, BaseViewHolder> {
    private static final String logTag = "InformationAdapter";
    /**
     * Passed to setSwipeEnable on every bind; the one-argument constructor leaves it true.
     */
    private boolean swipeEnabled = true;
    /**
     * Adapter position recorded by the last c callback; -1 means none yet. d does not reset it.
     */
    int openPosition = -1;

    public InformationAdapter(List<InformationMultipleItem> data) {
        this(data, true);
    }

    public InformationAdapter(List<InformationMultipleItem> data, boolean swipeEnabled) {
        super(data);
        this.swipeEnabled = swipeEnabled;
        addItemType(InformationMultipleItem.TYPE_QCHAT, R.layout.item_information_qchat_list_with_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationMultipleItem item) {
        if (item == null) return;
        switch (item.getItemType()) {
            case InformationMultipleItem.TYPE_QCHAT:
                bindConversation(helper, (QChatConversationBean) item.getContent());
                break;
            default:
                break;
        }
    }

    private void bindConversation(BaseViewHolder helper, QChatConversationBean item) {
        if (item != null) {
            // The item layout's root is the swipe layout itself, so itemView is cast directly.
            SwipeHorizontalMenuLayout swipeHorizontalMenuLayout = (SwipeHorizontalMenuLayout) helper.itemView;
            // m() is called on every bind, before this row's swipe settings and listener are
            // applied.
            swipeHorizontalMenuLayout.m();
            swipeHorizontalMenuLayout.setSwipeEnable(swipeEnabled);

            final Button deleteBtn = helper.getView(R.id.btn_delete);
            // Each bind attaches a listener that captures this helper and this row's deleteBtn.
            swipeHorizontalMenuLayout.setSwipeListener(new SwipeSwitchListener() {
                @Override
                public void a(SwipeMenuLayout sml) {

                }

                @Override
                public void b(SwipeMenuLayout sml) {

                }

                @Override
                public void c(SwipeMenuLayout sml) {
                    Logger.d("调用endMenuOpened");
                    // 确保当前为操作item
                    if (openPosition != helper.getAdapterPosition() && openPosition >= 0) {
                        Logger.e("preSwipeMenuOpen:" + openPosition + " getAdapterPosition:" + helper.getAdapterPosition());
                        closeOtherMenus(helper.getAdapterPosition());
                    }
                    openPosition = helper.getAdapterPosition();

                    // The delete button takes clicks only from c until the next d.
                    deleteBtn.setClickable(true);
                }

                @Override
                public void d(SwipeMenuLayout sml) {
                    Logger.d("调用endMenuClosed");
                    helper.setText(R.id.btn_delete, "删除");
                    //取消边缘删除
                    EventBus.getDefault().post(new QchatItemDeleteEvent(QchatItemDeleteEvent.Status.CancelDelete));
                    deleteBtn.setClickable(false);

                }
            });

            // Registering the child click lets the host's item-child-click listener receive delete
            // taps; whether a tap lands also depends on the clickable flag toggled in the
            // listener.
            helper.addOnClickListener(R.id.btn_delete);

            // The avatar URL asks for the 200x200 size before loading.
            String headUrl = GlideImageManager.buildSizedUrl(item.getPersonPicUrl(), "200x200");
            GlideImageManager.loadCroppedBitmap(mContext.getApplicationContext(), headUrl, (ImageView) helper.getView(R.id.iv_agent_header));
            helper.setText(R.id.name, item.getPersonName());

            TextView tvShop = helper.getView(R.id.tv_shop);
            String company = item.getParentCompany();
            String shop = item.getPersonShop();
            // If both are empty, the label is hidden and its background removed. Otherwise company
            // "A" and shop "B" give "A|B", and when one of them is empty only the other shows.
            if (TextUtils.isEmpty(company) && TextUtils.isEmpty(shop)) {
                tvShop.setVisibility(View.GONE);
                tvShop.setBackground(null);
            } else {
                String comAndShop = company;
                if (!TextUtils.isEmpty(company)) {
                    if (!TextUtils.isEmpty(shop)) {
                        comAndShop = company + "|" + shop;
                    }
                } else {
                    comAndShop = shop;
                }
                tvShop.setText(comAndShop);
                tvShop.setVisibility(!TextUtils.isEmpty(comAndShop) ? View.VISIBLE : View.GONE);
                tvShop.setBackgroundResource(R.drawable.shape_grey_f5f5f5_2dp);
            }


            CCPTextView tvMessage = helper.getView(R.id.im_last_msg);
            // Only TEXT shows the message content, through CCPTextView's emoji handling. Empty
            // text and every other type show a bracketed label, and a null or unknown type gets
            // "[未知消息]".
            if ("TEXT".equals(item.getMsgType())) {
                if (!TextUtils.isEmpty(item.getMsgContent())) {
                    tvMessage.setEmojiText(item.getMsgContent());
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
            // 最后一条会话的时间
            try {
                // msgCreateTime is parsed as a long timestamp. If parsing fails, for example on
                // null or non-numeric text, the raw string is shown instead.
                helper.setText(R.id.update_time, DateUtil.formatMessageTime(Long.parseLong(item.getMsgCreateTime())));
            } catch (Exception e) {
                helper.setText(R.id.update_time, item.getMsgCreateTime());
            }

            // 未读消息
            if (!TextUtils.isEmpty(item.getNotReadCount()) && !"0".equals(item.getNotReadCount())) {
                int count = Integer.parseInt(item.getNotReadCount());
                helper.setText(R.id.im_unread_count, count > 99 ? "99+" : "" + count);
                helper.setGone(R.id.im_unread_count, true);
            } else {
                helper.setGone(R.id.im_unread_count, false);
            }
        }
    }

    public void closeMenuAt(int position) {
        // Fetches the swipe layout of the row at openPosition and calls m() on it.
        // getViewByPosition gives null when that row has no bound view, and then only a log line
        // is written.
        SwipeHorizontalMenuLayout swipeHorizontalMenuLayout = (SwipeHorizontalMenuLayout) getViewByPosition(openPosition, R.id.swipe_layout);
        if (swipeHorizontalMenuLayout != null) {
            swipeHorizontalMenuLayout.m();
        } else {
            Logger.e("item 已被回收" + position);
        }
    }

    public void closeOpenedMenu() {
        // No row recorded yet, so there is nothing to look up.
        if(openPosition<0) return;
        // This overload searches the attached RecyclerView; null means the row's view is not
        // currently bound.
        SwipeHorizontalMenuLayout swipeHorizontalMenuLayout = (SwipeHorizontalMenuLayout) getViewByPosition(getRecyclerView(), openPosition, R.id.swipe_layout);
        if(swipeHorizontalMenuLayout != null)
        {
            swipeHorizontalMenuLayout.m();
            Logger.e("closeSmoothMenu success:" + openPosition);
        }else{
            Logger.e("item 已被回收" + openPosition);
        }
    }

    // 关闭除当前位置以外的菜单
    public void closeOtherMenus(int currentPosition) {
        for (int i = 0; i < getItemCount(); i++) {
            if (i != currentPosition) {
                closeMenuAt(i);
            }
        }
    }
}
