/*
 * Binds chat conversation rows into swipeable rows, each showing an avatar, a name, a company and
 * shop label, a preview of the last message, its time and an unread badge. convert sends type-2
 * items to bindQChatItem, which also installs a swipe listener on the row. That listener and the
 * public close methods share selectedPosition, the adapter position last recorded by the
 * listener's c callback. When a different row reaches that callback, closeOtherMenus calls
 * closeSwipeMenu for every other position. The delete button reaches the adapter's child-click
 * mechanism and is clickable only between the c and d callbacks.
 */
package com.valtavan.androidclient.activities.information.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.event.QchatItemDeleteEvent;
import com.valtavan.androidclient.pojo.home.InformationMultipleItem;
import com.valtavan.baselibrary.model.qchat.QChatConversationBean;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.tubb.smrv.SwipeHorizontalMenuLayout;
import com.tubb.smrv.SwipeMenuLayout;
import com.tubb.smrv.listener.SwipeSwitchListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InformationAdapter extends BaseMultiItemQuickAdapter<InformationMultipleItem, BaseViewHolder> {

    private static final String TAG = InformationAdapter.class.getSimpleName();
    /**
     * Adapter position recorded by the swipe listener's c callback; -1 means none, and
     * closeSelectedMenu returns early while it is negative.
     */
    int selectedPosition = -1;
    /**
     * Applied to every row at bind time through setSwipeEnable.
     */
    private boolean swipeEnabled = true;

    /**
     * Defaults to swiping enabled.
     */
    public InformationAdapter(List<InformationMultipleItem> data) {
        this(data, true);
    }

    public InformationAdapter(List<InformationMultipleItem> data, boolean swipeEnabled) {
        super(data);
        this.swipeEnabled = swipeEnabled;
        // Type 2 is the only view type registered here and the only one convert binds.
        addItemType(2, R.layout.item_information_qchat_list_with_delete);
    }

    @Override
    protected void convert(final BaseViewHolder holder, InformationMultipleItem item) {
        if (item == null) {
            return;
        }

        switch (item.getItemType()) {
            case 2:
                bindQChatItem(holder, ((QChatConversationBean) item.getContent()));

                break;
        }

    }

    private void bindQChatItem(final BaseViewHolder holder, QChatConversationBean bean) {
        if (bean != null) {
            // The row layout's root must be a SwipeHorizontalMenuLayout, otherwise this cast
            // throws.
            final SwipeHorizontalMenuLayout itemView = (SwipeHorizontalMenuLayout) holder.itemView;
            // Called on every bind, so a recycled row gets this call before it shows new data.
            itemView.m();
            itemView.setSwipeEnable(swipeEnabled);
            final Button btnDelete = holder.getView(R.id.btn_delete);

            // The listener is replaced on each bind. It captures the holder and reads
            // getAdapterPosition only when a callback fires, so it uses the row's current position
            // rather than the one at bind time.
            itemView.setSwipeListener(new SwipeSwitchListener() {
                @Override
                public void a(SwipeMenuLayout layout) {
                }

                @Override
                public void b(SwipeMenuLayout layout) {
                }

                @Override
                public void c(SwipeMenuLayout layout) {// 作用在itemView
                    Logger.d("调用endMenuOpened");
                    // Acts only when a different, valid position was recorded. For example, with
                    // selectedPosition 2 and this row at 5, it calls closeOtherMenus(5), which
                    // visits every index except 5.
                    if (selectedPosition != holder.getAdapterPosition() && selectedPosition >= 0) {
                        // 使上一个开启着的关闭(self.m())
                        Logger.e("preSwipeMenuOpen:" + selectedPosition + " getAdapterPosition:" + holder.getAdapterPosition());
                        closeOtherMenus(holder.getAdapterPosition());
                    }
                    selectedPosition = holder.getAdapterPosition();
                    // The delete button accepts clicks only after this callback; d turns clicking
                    // off again.
                    btnDelete.setClickable(true);
                }

                @Override
                public void d(SwipeMenuLayout layout) { // 作用在itemView
                    Logger.d("调用endMenuClosed");
                    // Resets the button label and posts CancelDelete on the default EventBus, so
                    // subscribers learn that the row has left the opened state.
                    holder.setText(R.id.btn_delete, "删除");
                    EventBus.getDefault().post(new QchatItemDeleteEvent(QchatItemDeleteEvent.Status.CancelDelete));
                    btnDelete.setClickable(false);
                }
            });

            // Routes delete taps to the adapter's item-child click listener instead of handling
            // them here.
            holder.addOnClickListener(R.id.btn_delete);

            String avatarUrl = GlideImageManager.buildSizedUrl(bean.getPersonPicUrl(), "50x50");
            GlideImageManager.loadCroppedImage(mContext.getApplicationContext()
                    , avatarUrl, (ImageView) holder.getView(R.id.iv_agent_header));
            holder.setText(R.id.name, bean.getPersonName());

            TextView tvShop = holder.getView(R.id.tv_shop);
            String company = bean.getParentCompany();
            String shop = bean.getPersonShop();
            // When both values are empty, the label is hidden and its grey background removed.
            // Otherwise the background is set again below, because a recycled row may have had it
            // cleared.
            if (TextUtils.isEmpty(company) && TextUtils.isEmpty(shop)) {
                tvShop.setVisibility(View.GONE);
                tvShop.setBackground(null);
            } else {
                if (!TextUtils.isEmpty(company)) {
                    if (!TextUtils.isEmpty(shop)) {
                        // For example, company "North" and shop "Main St" give "North|Main St";
                        // when only one value is non-empty, it is shown alone.
                        tvShop.setText(company + "|" + shop);
                    } else {
                        tvShop.setText(company);
                    }
                } else {
                    tvShop.setText(shop);
                }
                tvShop.setVisibility(TextUtils.isEmpty(tvShop.getText().toString()) ? View
                        .GONE : View.VISIBLE);
                tvShop.setBackgroundResource(R.drawable.shape_grey_f5f5f5_2dp);
            }

            // Only TEXT shows the actual content, or a placeholder when the content is empty.
            // Every other type shows a fixed bracketed tag, and unmatched or null types fall to
            // the last branch.
            if ("TEXT".equals(bean.getMsgType())) {
                if (!TextUtils.isEmpty(bean.getMsgContent())) {
                    holder.setText(R.id.im_last_msg, bean.getMsgContent());
                } else {
                    holder.setText(R.id.im_last_msg, "[文本]");
                }
            } else if ("HOUSE".equals(bean.getMsgType())) {
                holder.setText(R.id.im_last_msg, "[房源]");
            } else if ("PICTURE".equals(bean.getMsgType())) {
                holder.setText(R.id.im_last_msg, "[图片]");
            } else if ("AUDIO".equals(bean.getMsgType())) {
                holder.setText(R.id.im_last_msg, "[语音]");
            } else if ("REQUEST".equals(bean.getMsgType())) {
                holder.setText(R.id.im_last_msg, "[经纪人消息]");
            } else {
                holder.setText(R.id.im_last_msg, "[未知消息]");
            }
            // A null or non-numeric time string makes parseLong throw, and the raw string is shown
            // instead.
            try {
                holder.setText(R.id.update_time, DateUtil.formatChatTime(Long.parseLong
                        (bean.getMsgCreateTime())));
            } catch (Exception e) {
                holder.setText(R.id.update_time, bean.getMsgCreateTime());
            }

            // Null, empty and "0" hide the badge. Other counts above 99 are capped: "150" shows
            // "99+" and "7" shows "7". setGone(..., true) makes the badge visible.
            if (!TextUtils.isEmpty(bean.getNotReadCount()) && !"0".equals(bean.getNotReadCount()
            )) {
                int unReadCount = Integer.parseInt(bean.getNotReadCount());
                holder.setText(R.id.im_unread_count, unReadCount > 99 ? "99+" : unReadCount + "");
                holder.setGone(R.id.im_unread_count, true);
            } else {
                holder.setGone(R.id.im_unread_count, false);
            }
        }
    }

    /**
     * 把上次打开的menu收缩
     */
    public void closeSelectedMenu() {
        // Nothing has been recorded yet, so there is no row to act on.
        if (selectedPosition < 0) {
            return;
        }
        SwipeMenuLayout itemView = (SwipeHorizontalMenuLayout) getViewByPosition
                (getRecyclerView(), selectedPosition, R.id.swipe_layout);
        // Null when no view is currently bound at that position; that case is logged and nothing
        // else is done.
        if (itemView != null) {
            itemView.m();
            Logger.e("closeSmoothMenu success:" + selectedPosition);
        } else {
            Logger.e("item 已被回收" + selectedPosition);
        }
    }


    /**
     * 关闭newPosition以外的menu
     */
    public void closeOtherMenus(int newPosition) {
        // Visits every position except newPosition, each through closeSwipeMenu.
        for (int i = 0; i < getItemCount(); i++) {
            if (i != newPosition) {
                closeSwipeMenu(i);
            }
        }
    }

    public void closeSwipeMenu(int preSwipePosition) {
        SwipeMenuLayout itemView = (SwipeHorizontalMenuLayout) getViewByPosition
                (selectedPosition, R.id.swipe_layout);
        // A null view is only logged; m() is called only on a view that was found.
        if (itemView != null) {
            itemView.m();
        } else {
            Logger.e("item 已被回收" + preSwipePosition);
        }
    }
}
