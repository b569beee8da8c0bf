/*
 * Binds a mixed list of saved listings to their row layouts and manages a swipe menu on each row.
 * The constructor maps each CollectTypeEnum item type to a layout. convert then fills one of two
 * kinds of row: a listing row, which gets a swipe listener, remark and delete buttons and the
 * listing view, or the single delete-all row. All rows share openedPosition. When a row's c
 * callback runs, closeOtherMenus and closeMenuAtPosition use the recorded position to call m()
 * before the new position is stored. setSwipeDisabled only reaches rows bound after it is called.
 */
package com.valtavan.androidclient.activities.collection.adapter;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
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

/**
 * 用户页-收藏列表适配器
 */

public class CollectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Read in convert, so a change only reaches rows bound afterwards. It is false by default,
     * which leaves swipe on.
     */
    private boolean swipeDisabled;//禁用侧滑功能
    /**
     * Adapter position recorded by the last c callback. -1 means nothing has been recorded yet,
     * and closeSmoothMenu then does nothing.
     */
    int openedPosition = -1;
    /**
     * These three labels are filled from string resources by CollectAdapter_ViewBinding when
     * convert calls ButterKnife.bind. They are null before the first bind.
     */
    @BindString(R.string.text_edit_remark)
    String textEditRemark;
    @BindString(R.string.text_add_remark)
    String textAddRemark;
    @BindString(R.string.text_delete_collect)
    String textDeleteCollect;

    /**
     * Each entity's item type selects its layout. RENT shares the SALE layout and entity type, and
     * the three overseas types share one layout.
     */
    public CollectAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(CollectTypeEnum.SALE.getItemType(), R.layout.qf_item_lv_collection_second_house);// 二手房
        addItemType(CollectTypeEnum.NEWHOUSE.getItemType(), R.layout.qf_item_lv_collection_new_house);// 新房
        addItemType(CollectTypeEnum.GARDEN.getItemType(), R.layout.qf_item_lv_collection_garden_house);// 小区
        addItemType(CollectTypeEnum.SCHOOL.getItemType(), R.layout.qf_item_lv_collection_school_list); // 学校
        addItemType(CollectTypeEnum.RENT.getItemType(), R.layout.qf_item_lv_collection_second_house);//出租房和二手房都是用相同的实体和视图
        addItemType(CollectTypeEnum.OFFICE.getItemType(), R.layout.qf_item_lv_collection_office_house);//写字楼
        addItemType(CollectTypeEnum.OFFICEGARDEN.getItemType(), R.layout.qf_item_lv_collection_office_garden_house);//写字楼小区
        addItemType(CollectTypeEnum.HWNEWHOUSE.getItemType(), R.layout.qf_item_lv_collection_abroad_house);//全部收藏海外 海外新房
        addItemType(CollectTypeEnum.HWSALE.getItemType(), R.layout.qf_item_lv_collection_abroad_house);//全部收藏海外 海外二手房
        addItemType(CollectTypeEnum.HAIWAI.getItemType(), R.layout.qf_item_lv_collection_abroad_house);//海外收藏
        addItemType(CollectTypeEnum.DELETE_OPERATE.getItemType(), R.layout.qf_item_lv_collection_delete_operate);//删除操作
    }


    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity entity) {
        // Runs for every bound row, so the remark and delete labels are set before the code below
        // uses them. The values come from resources, so binding again gives the same text.
        ButterKnife.bind(this, holder.itemView);
        // The delete-all row is not a BaseCollectModel, so the cast below is only made for listing
        // rows.
        if (holder.getItemViewType() != CollectTypeEnum.DELETE_OPERATE.getItemType()) {
            final BaseCollectModel model = (BaseCollectModel) entity;
            // Every listing layout must have a SwipeHorizontalMenuLayout as its root view; any
            // other root throws ClassCastException here.
            SwipeHorizontalMenuLayout swipeMenuLayout = ((SwipeHorizontalMenuLayout) holder
                    .itemView);
            swipeMenuLayout.m();
            swipeMenuLayout.setSwipeEnable(!swipeDisabled);
            // The remark button is hidden while the model reports isDelete() and shown otherwise.
            // The same rule is applied again in d.
            holder.setVisible(R.id.btn_remark, model.isDelete() ? false : true);
            final Button remarkButton = holder.getView(R.id.btn_remark);
            final Button deleteButton = holder.getView(R.id.btn_delete);
            // Only the remark button is made unclickable at bind time. The delete button is made
            // unclickable in d, and both are made clickable in c.
            remarkButton.setClickable(false);
            swipeMenuLayout.setSwipeListener(new SwipeSwitchListener() {

                @Override
                public void a(SwipeMenuLayout smlMenuLayout) {

                }

                @Override
                public void b(SwipeMenuLayout smlMenuLayout) {

                }

                @Override
                public void c(SwipeMenuLayout smlMenuLayout) {
                    // If another row was recorded, other rows are closed first. For example, with
                    // openedPosition 2 and this row at 5, closeOtherMenus(5) runs before 5 is
                    // stored. On the first swipe openedPosition is -1, so nothing is closed.
                    if (openedPosition != holder.getAdapterPosition() && openedPosition >= 0) {
                        Logger.e("preSwipeMenuOpen:" + openedPosition + " getAdapterPosition:" + holder.getAdapterPosition());
                        closeOtherMenus(holder.getAdapterPosition());
                    }
                    // The position is read when the callback runs, not captured at bind time, so
                    // it follows the row after inserts or removals.
                    openedPosition = holder.getAdapterPosition();
                    remarkButton.setClickable(true);
                    deleteButton.setClickable(true);
                }

                @Override
                public void d(SwipeMenuLayout smlMenuLayout) {
                    // Resets the remark button to weight 1 with wrap-content width, and below
                    // restores the delete label and remark visibility for this row.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) remarkButton.getLayoutParams();
                    params.weight = 1;
                    params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    remarkButton.setLayoutParams(params);
                    holder.setVisible(R.id.btn_remark, model.isDelete() ? false : true);
                    holder.setText(R.id.btn_delete, textDeleteCollect);
                    //自关闭的时候,恢复编辑按钮状态
                    EventBus.getDefault().post(new CanceDeleteCollect(CanceDeleteCollect.CollectStatu.CanceDelete));
                    remarkButton.setClickable(false);
                    deleteButton.setClickable(false);
                }
            });
            // Taps on these three views reach the adapter's item-child click listener, where the
            // caller tells them apart by view id.
            holder.addOnClickListener(R.id.btn_delete).addOnClickListener(R.id.btn_remark)
                    .addOnClickListener(R.id.tv_remark_collect);
            //设置文本 编辑备注 还是 添加备注
            if (!TextUtils.isEmpty(model.getRemark())) {
                // A non-empty remark gets the edit label; a null or empty remark gets the add
                // label.
                holder.setText(R.id.btn_remark, textEditRemark);
            } else {
                holder.setText(R.id.btn_remark, textAddRemark);
            }
            // 设置房源条目显示
            BaseHouseListItemView smContentView = holder.getView(R.id.smContentView);
            // Layouts without smContentView skip filling the listing view.
            if (smContentView != null) {
                smContentView.setData(model);
            }
        } else {//删除操作的逻辑
            // The delete-all row only registers its tap and sets fixed text, background and grey
            // text color. It has no swipe menu.
            holder.addOnClickListener(R.id.tv_delete);
            holder.setText(R.id.tv_delete, R.string.text_delete_all_collect);
            holder.setBackgroundRes(R.id.tv_delete, R.drawable.shape_collection_delete_operate);
            holder.setTextColor(R.id.tv_delete, ContextCompat.getColor(mContext, R.color.grey_666666));
        }

    }

    public void closeMenuAtPosition(int position) {
        SwipeMenuLayout smlt = (SwipeHorizontalMenuLayout) getViewByPosition(getRecyclerView(), openedPosition, R.id.swipe_layout);
        // A null result means no bound view was found for that row, for example one scrolled off
        // and recycled. In that case only a log line is written.
        if (null != smlt) {
            smlt.m();
        } else {
            Logger.e("item 已被回收" + position);
        }
    }

    public void closeSmoothMenu() {
        // If nothing has been recorded yet, no lookup is made.
        if (openedPosition < 0) {
            return;
        }
        SwipeMenuLayout smlt = (SwipeHorizontalMenuLayout) getViewByPosition(getRecyclerView(), openedPosition, R.id.swipe_layout);
        if (null != smlt) {
            smlt.m();
            Logger.e("closeSmoothMenu success:" + openedPosition);
        } else {
            Logger.e("item 已被回收" + openedPosition);
        }
    }

    public void closeOtherMenus(int position) {
        // Calls closeMenuAtPosition once for each index except the given one, so with 10 items it
        // runs 9 times.
        for (int i = 0; i < getItemCount(); i++) {
            if (i != position) {
                closeMenuAtPosition(i);
            }
        }
    }


    /**
     * 设置listview右到左滑动时候的侧滑显示, 默认显示
     *
     * @param swipeDisabled
     */
    public void setSwipeDisabled(boolean swipeDisabled) {
        // Takes effect in convert, so rows already on screen keep their old setting until they are
        // bound again.
        this.swipeDisabled = swipeDisabled;
    }
}
