/*
 * Shows each subscribed new-house item as a row with a swipe menu. For every row, convert binds
 * the colour and string fields, calls m() on the row layout, installs a swipe listener, sets up
 * the delete button and passes the bean to bindContent. The one shared field, openPosition, holds
 * the adapter position recorded by the listener's c callback. closeOpenMenu, closeItemMenu and
 * closeOtherMenus look that row up through getViewByPosition and call m() on it when the row is
 * found. The d callback posts a CanceDeleteCollect event on the default EventBus.
 */
package com.valtavan.androidclient.activities.mine.subscription;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.event.CanceDeleteCollect;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.widget.houselist.NewHouseItemView;
import com.valtavan.user.map.R;
import com.tubb.smrv.SwipeHorizontalMenuLayout;
import com.tubb.smrv.SwipeMenuLayout;
import com.tubb.smrv.listener.SwipeSwitchListener;

import org.greenrobot.eventbus.EventBus;

public class SubscriptionsOfNewHouseAdapter extends BaseQuickAdapter<NewHouseDetailBean, BaseViewHolder> {

    /**
     * Adapter position recorded by the swipe listener's c callback, and -1 until the first record.
     * closeOpenMenu checks for it before any lookup, and no code in this class sets it back to -1.
     */
    int openPosition = -1;

    public SubscriptionsOfNewHouseAdapter() {
        super(com.android.qfangpalm.R.layout.qf_item_lv_subscription_new_house);
    }

    @BindColor(R.color.white)
    int white;

    @BindString(R.string.text_cance_subscription)
    String textCanceSubScription;


    @Override
    protected void convert(final BaseViewHolder helper, final NewHouseDetailBean item) {
        // Binding runs on every convert, so white and textCanceSubScription are filled from
        // resources before the delete button text is set further down.
        ButterKnife.bind(this, helper.itemView);
        // 获取SwipeMenuView
        final SwipeHorizontalMenuLayout swipeLayout = (SwipeHorizontalMenuLayout) helper.itemView;
        // m() runs on every bind, before the listener is replaced, so a recycled row gets the same
        // call that closeOpenMenu makes on the recorded row.
        swipeLayout.m();

        swipeLayout.setSwipeEnable(true);
        helper.setBackgroundRes(R.id.smContentView, R.color.white);

        final Button remarkButton = helper.getView(R.id.btn_remark);
        final Button deleteButton = helper.getView(R.id.btn_delete);
        swipeLayout.setSwipeListener(new SwipeSwitchListener() {
            @Override
            public void a(SwipeMenuLayout swipeMenuLayout) {

            }

            @Override
            public void b(SwipeMenuLayout swipeMenuLayout) {

            }

            @Override
            public void c(SwipeMenuLayout swipeMenuLayout) {
                // Acts only when a different row was recorded earlier. For example, with
                // openPosition 2 and this row at 5, closeOtherMenus(5) runs closeItemMenu for
                // every other index, and each of those calls looks up the recorded position 2.
                if (openPosition != helper.getAdapterPosition() && openPosition >= 0) {
                    closeOtherMenus(helper.getAdapterPosition());
                }
                openPosition = helper.getAdapterPosition();
                // The buttons are made clickable here and unclickable again in d, so taps only
                // count after c has run.
                remarkButton.setClickable(true);
                deleteButton.setClickable(true);
            }

            @Override
            public void d(SwipeMenuLayout swipeMenuLayout) {
                helper.setVisible(R.id.btn_remark, false);

                // Both buttons get weight 1 and a WRAP_CONTENT width, so they share the
                // LinearLayout's spare width. The casts need the buttons' parent to be a
                // LinearLayout.
                LinearLayout.LayoutParams deleteButtonLParams = (LinearLayout.LayoutParams) deleteButton.getLayoutParams();
                deleteButtonLParams.weight = 1;
                deleteButtonLParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                deleteButton.setLayoutParams(deleteButtonLParams);

                LinearLayout.LayoutParams remarkButtonLParams = (LinearLayout.LayoutParams) remarkButton.getLayoutParams();
                remarkButtonLParams.weight = 1;
                remarkButtonLParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                remarkButton.setLayoutParams(remarkButtonLParams);

                helper.setText(R.id.btn_delete, textCanceSubScription);

                EventBus.getDefault().post(new CanceDeleteCollect(CanceDeleteCollect.CollectStatu.CanceDelete));

                remarkButton.setClickable(false);
                deleteButton.setClickable(false);
            }
        });

        // These defaults apply on every bind whatever the swipe state: remark hidden, delete
        // labelled with the cancel text and routed to the adapter's child-click listener.
        helper.setText(R.id.btn_delete, textCanceSubScription);
        helper.setVisible(R.id.btn_remark, false);
        helper.addOnClickListener(R.id.btn_delete);

        bindContent(helper, item);
    }

    /**
     * 关闭当前记录的已打开Item的menu，position只用于日志
     */
    public void closeItemMenu(int position) {
        // Looks the row up by openPosition, not by the argument. A null result is logged together
        // with the argument.
        SwipeMenuLayout swipeLayout = (SwipeHorizontalMenuLayout) getViewByPosition(getRecyclerView(), openPosition, R.id.swipe_layout);
        if (swipeLayout != null)
            swipeLayout.m();
        else {
            Logger.e("item 已被回收" + position);
        }
    }

    /**
     * 大多数情况只有一个item 的menu 在打开状态
     * 为了避免遍历 只用一个变量记录已经打开的position
     * 然后关闭
     */
    public void closeOpenMenu() {
        // -1 means nothing has been recorded, so no lookup is made.
        if (openPosition < 0) {
            return;
        }
        SwipeMenuLayout swipeLayout = (SwipeHorizontalMenuLayout) this.getViewByPosition(getRecyclerView(), openPosition, R.id.swipe_layout);
        if (swipeLayout != null) {
            swipeLayout.m();
            Logger.e("closeSmoothMenu success:" + openPosition);
        } else {
            Logger.e("item 已被回收" + openPosition);
        }

    }

    /**
     * 根据不同的房源的位置，进行对应view的资源绑定
     */
    private void bindContent(BaseViewHolder helper, NewHouseDetailBean item) {
        NewHouseItemView smContentView = helper.getView(R.id.smContentView);
        smContentView.setData(item);
        // Only the last row hides its divider. With 4 items, position 3 hides it and positions 0
        // to 2 show it.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            smContentView.goneLastDivider();
        } else {
            smContentView.showDivider();
        }
    }

    /**
     * 关闭其他item的菜单
     */
    public void closeOtherMenus(int position) {
        for (int i = 0; i < getItemCount(); i++) {
            if (i != position) {
                closeItemMenu(i);
            }
        }
    }
}
