/*
 * Shows browse-history items of several house types in swipeable rows. Each row has a delete
 * button, plus an add-to-collection button for items that are neither collected nor deleted. One
 * layout is registered per CollectTypeEnum item type, and convert binds each row's buttons, swipe
 * listener and content view. openMenuPosition records the adapter position of the row whose
 * listener last ran c. closeOtherMenus and closeOpenMenu use it to find that row's
 * SwipeHorizontalMenuLayout. The buttons are registered as child clicks, so the host handles them
 * through the adapter's child-click listener.
 */
package com.valtavan.androidclient.activities.mine.browsehistory;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.event.CanceDeleteCollect;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.androidclient.activities.collection.CollectTypeEnum;
import com.valtavan.androidclient.widgets.layout.houselist.BaseHouseListItemView;
import com.valtavan.user.map.R;
import com.tubb.smrv.SwipeHorizontalMenuLayout;
import com.tubb.smrv.SwipeMenuLayout;
import com.tubb.smrv.listener.SwipeSwitchListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistoryAdapter extends BaseMultiItemQuickAdapter<BaseCollectModel, BaseViewHolder> {
    /**
     * Filled from string resources by ButterKnife.bind in convert, before the button labels are
     * set.
     */
    @BindString(R.string.text_history_delete)
    String textDelete;
    @BindString(R.string.text_history_add_collect)
    String textAddCollect;
    /**
     * Starts at -1, meaning no row is recorded; closeOpenMenu does nothing while the value is
     * negative.
     */
    int openMenuPosition = -1; //记住实际adater的position


    public HistoryAdapter(List data) {
        super(data);
        // SALE and RENT share one layout, and HWNEWHOUSE, HWSALE and HAIWAI share the abroad
        // layout.
        addItemType(CollectTypeEnum.SALE.getItemType(), R.layout.qf_item_lv_collection_second_house);
        addItemType(CollectTypeEnum.NEWHOUSE.getItemType(), R.layout.qf_item_lv_collection_new_house);
        addItemType(CollectTypeEnum.GARDEN.getItemType(), R.layout.qf_item_lv_collection_garden_house);
        addItemType(CollectTypeEnum.SCHOOL.getItemType(), R.layout.qf_item_lv_collection_school_list);
        addItemType(CollectTypeEnum.RENT.getItemType(), R.layout.qf_item_lv_collection_second_house);
        addItemType(CollectTypeEnum.OFFICE.getItemType(), R.layout.qf_item_lv_collection_office_house);
        addItemType(CollectTypeEnum.OFFICEGARDEN.getItemType(), R.layout.qf_item_lv_collection_office_garden_house);
        addItemType(CollectTypeEnum.HWNEWHOUSE.getItemType(), R.layout.qf_item_lv_collection_abroad_house);
        addItemType(CollectTypeEnum.HWSALE.getItemType(), R.layout.qf_item_lv_collection_abroad_house);
        addItemType(CollectTypeEnum.HAIWAI.getItemType(), R.layout.qf_item_lv_collection_abroad_house);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final BaseCollectModel item) {
        // Binding on every row sets the two string fields again; they are read below for the
        // button labels.
        ButterKnife.bind(this, holder.itemView);
        final int typeItem = holder.getItemViewType();
        // The row's root view must be a SwipeHorizontalMenuLayout, or this cast throws.
        final SwipeHorizontalMenuLayout smMenuRoot = (SwipeHorizontalMenuLayout) holder.itemView;
        smMenuRoot.m();

        holder.setVisible(R.id.btn_remark, !item.isDelete());

        final Button btnRemark = holder.getView(R.id.btn_remark);
        final Button btnDel = holder.getView(R.id.btn_delete);
        // The buttons start unclickable; callback c makes them clickable and callback d makes them
        // unclickable again.
        btnRemark.setClickable(false);
        // A new listener replaces the old one on each bind, so the captured holder, item and
        // buttons always belong to the row being bound.
        smMenuRoot.setSwipeListener(new SwipeSwitchListener() {
            @Override
            public void b(SwipeMenuLayout layout) {

            }

            @Override
            public void c(SwipeMenuLayout layout) {
                // Other rows are closed only when a different row was recorded earlier. For
                // example, with row 2 recorded and row 5 firing, closeOtherMenus(5) runs and then
                // 5 is recorded.
                if (openMenuPosition != holder.getAdapterPosition() && openMenuPosition >= 0) {
                    Logger.e("preSwipeMenuOpen:" + openMenuPosition + " getAdapterPosition:" + holder.getAdapterPosition());
                    closeOtherMenus(holder.getAdapterPosition());
                }
                openMenuPosition = holder.getAdapterPosition();
                btnRemark.setClickable(true);
                btnDel.setClickable(true);
            }
            // 取消收藏状态 菜单 显示删除 和 添加收藏两个按钮
            @Override
            public void d(SwipeMenuLayout layout) {
                // Both buttons get weight 1 and wrap-content width, so they share the spare menu
                // width equally.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btnDel.getLayoutParams();
                layoutParams.weight = 1;
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                btnDel.setLayoutParams(layoutParams);
                layoutParams = (LinearLayout.LayoutParams) btnRemark.getLayoutParams();
                layoutParams.weight = 1;
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                btnRemark.setLayoutParams(layoutParams);
                holder.setVisible(R.id.btn_remark, !item.isCollect() && !item.isDelete());
                holder.setVisible(R.id.btn_delete, true);
                holder.setText(R.id.btn_delete, textDelete);
                holder.setText(R.id.btn_remark, textAddCollect);

                // Posts a CanceDelete event on the default EventBus every time d runs, so
                // subscribers can react.
                EventBus.getDefault().post(new CanceDeleteCollect(CanceDeleteCollect.CollectStatu.CanceDelete));
                btnRemark.setClickable(false);
                btnDel.setClickable(false);
            }

            @Override
            public void a(SwipeMenuLayout layout) {

            }
        });

        holder.addOnClickListener(R.id.btn_delete)
                .addOnClickListener(R.id.btn_remark)
                .addOnClickListener(R.id.tv_remark_collect);

        // Labels and visibility are set again on each bind, because d may have changed them on a
        // recycled row.
        holder.setText(R.id.btn_delete, textDelete);
        if (!item.isCollect() && !item.isDelete()) {
            holder.setText(R.id.btn_remark, textAddCollect);
            holder.setVisible(R.id.btn_remark, true);
        } else {
            holder.setVisible(R.id.btn_remark, false);
        }

        // smContentView may be missing from a layout; when it is present, it is a
        // BaseHouseListItemView that draws the item.
        BaseHouseListItemView itemRootView = holder.getView(R.id.smContentView);
        if (itemRootView != null) {
            itemRootView.setData(item);
        }

    }

    /**
     * 关闭记录位置(openMenuPosition)的菜单，i 仅用于日志
     */
    public void closeSwipeMenuAt(int i) {
        // Looks up the row at openMenuPosition, not at i. The lookup finds the view only while the
        // row is attached; null means the row was recycled, and only a log line is written.
        SwipeHorizontalMenuLayout viewByPosition = (SwipeHorizontalMenuLayout) getViewByPosition(getRecyclerView(), openMenuPosition, R.id.swipe_layout);
        if (viewByPosition != null) {
            viewByPosition.m();
        } else {
            Logger.e("item 已被回收" + i);
        }
    }

    public void closeOpenMenu() {
        if (openMenuPosition < 0) {
            return;
        }
        SwipeHorizontalMenuLayout viewByPosition = (SwipeHorizontalMenuLayout) getViewByPosition(getRecyclerView(), openMenuPosition, R.id.swipe_layout);
        if (viewByPosition != null) {
            viewByPosition.m();
            Logger.e("closeSmoothMenu success:" + openMenuPosition);
        } else {
            Logger.e("item 已被回收" + openMenuPosition);
        }
    }

    /**
     * 对除 i 以外的每个位置调用 closeSwipeMenuAt
     */
    public void closeOtherMenus(int i) {
        // With four items and i = 1, closeSwipeMenuAt runs for 0, 2 and 3.
        for (int loopIndex = 0; loopIndex < getItemCount(); loopIndex++) {
            if (loopIndex == i)
                continue;
            closeSwipeMenuAt(loopIndex);
        }
    }

}
