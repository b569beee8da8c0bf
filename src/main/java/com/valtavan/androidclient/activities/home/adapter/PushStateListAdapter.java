/*
 * Binds push-notification rows of four item types, each carrying a PushNotificationModel, into
 * their registered layouts. Types 3 and 4 share a layout, and their binders run the same steps.
 * Each binder formats createTime through DateUtil, falls back to the raw string on failure and
 * turns mobileNotifyType into a label through describePushType. The room binders fill price,
 * address and image fields from the model's Room and clear them when the room is null, so a
 * recycled view never keeps another row's values.
 */
package com.valtavan.androidclient.activities.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.pojo.home.PushListMultipleItem;
import com.valtavan.baselibrary.model.home.PushNotificationModel;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.androidclient.utils.glide.GlideImageManager;

import java.util.List;

public class PushStateListAdapter extends BaseMultiItemQuickAdapter<PushListMultipleItem, BaseViewHolder> {


    /**
     * Constant names are compared with mobileNotifyType strings through name(). OFFLINEENTRUST,
     * WITHLOOK and GARDEN_DEAL have no label in describePushType, so they get the unknown label.
     */
    enum PushTypeEnum {
        SALE_INFO, // 房源动态
        GARDEN_ADDROOM, // 小区新上房源
        SALE_PRICE, // 二手房价格变动
        NEWHOUSE_PREFERENTIAL, // 新房优惠信息
        NEWHOUSE_INFO, // 楼盘动态
        NEWHOUSE_PRICE, // 新房价格变动
        TRANSACTION, // 交易进度
        ENTRUST, // 业主委托进度
        COMMENT, // 线下看房
        ENTRUSTHOUSELOOK, // 委托房源动态
        ADVICE, // 意见反馈
        OFFLINEENTRUST,
        WITHLOOK,
        GARDEN_DEAL,
    }

    public PushStateListAdapter(List<PushListMultipleItem> data) {
        super(data);
        addItemType(1, R.layout.item_secondhouse_state);
        // Type 4 reuses the type 3 layout, and bindNotificationItem sets the same view ids as
        // bindSimpleNotificationItem.
        addItemType(4, R.layout.item_qf_push_notification);
        addItemType(2, R.layout.item_newhouse_state);
        addItemType(3, R.layout.item_qf_push_notification);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushListMultipleItem item) {

        if (item == null) {
            return;
        }

        // Item types other than 1 to 4 are left unbound. Each cast assumes the content is a
        // PushNotificationModel.
        switch (item.getItemType()) {
            case 3:
                bindSimpleNotificationItem(helper, (PushNotificationModel) item.getContent());
                break;
            case 2:
                bindRoomItem(helper, (PushNotificationModel) item.getContent());
                break;
            case 1:
                bindSaleItem(helper, (PushNotificationModel) item.getContent());
                break;
            case 4:
                bindNotificationItem(helper, (PushNotificationModel) item.getContent());
                break;


        }
    }


    /**
     * 绑定简单消息提醒
     */
    private void bindNotificationItem(BaseViewHolder holder, PushNotificationModel item) {
        if (item == null) {
            return;
        }

        try {
            // Any parse or format failure, including a null createTime, falls through to the catch
            // and shows the raw value.
            holder.setText(R.id.tv_notification_time, DateUtil.formatNotificationTime(
                    Long.parseLong(item.getCreateTime())));
        } catch (Exception e) {
            holder.setText(R.id.tv_notification_time, item.getCreateTime());
        }


        String tip = describePushType(item.getMobileNotifyType());

        holder.setText(R.id.tv_notification_tip, tip);
        holder.setText(R.id.tvTitle, item.getTitle());
        holder.setText(R.id.tvMsg, item.getMsg());
    }

    /**
     * 绑定房源动态
     */
    private void bindSaleItem(BaseViewHolder holder, PushNotificationModel item) {
        if (item == null) {
            return;
        }

        try {
            holder.setText(R.id.tv_sale_time, DateUtil.formatNotificationTime(
                    Long.parseLong(item.getCreateTime())));
        } catch (Exception e) {
            holder.setText(R.id.tv_sale_time, item.getCreateTime());
        }


        String tip = describePushType(item.getMobileNotifyType());

        holder.setText(R.id.tv_tip, tip);

        holder.setText(R.id.tv_title, item.getTitle());
        PushNotificationModel.Room room = item.getRoom();

        // The transaction line is hidden first. Only SALE_INFO rows show it again, whether or not
        // a room is present.
        holder.setGone(R.id.tv_transaction_info, false);
        if (room != null) {
            // Garden name, then the pattern with a trailing space only when present, then the area
            // with ㎡. For example, "Garden", "3室2厅" and 89 give "Garden 3室2厅 89㎡", and an empty
            // pattern gives "Garden 89㎡".
            holder.setText(R.id.tv_garden_name, item.getRoom().getGardenName() + " " +
                    (TextUtils.isEmpty(room.getPattern()) ? "" : (room.getPattern() + " ")) + room.getAreaNumber() + "㎡");

            GlideImageManager.loadImageWithSize(mContext, room.getPicture(), (ImageView) holder.getView(R.id.iv_house), "480x360");


            holder.setText(R.id.tv_address, room.getAreaName() + " " + room.getBusiness() + " " + room.getFloor());

            // SALE_INFO rows show the transaction date and the transaction total and unit prices.
            // Other types show the listing prices.
            if (PushTypeEnum.SALE_INFO.name().equals(item.getMobileNotifyType())) {
                // 房源动态
                holder.setVisible(R.id.tv_transaction_info, true);
                holder.setText(R.id.tv_transaction_info, room.getTransactionDate());
                holder.setText(R.id.tv_price, room.getTransactionTotalPrice() + "万");  //成交价格
                if (!TextUtils.isEmpty(room.getTransactionUnitPrice())) {
                    holder.setText(R.id.tv_average_price, room.getTransactionUnitPrice() + "元/㎡"); //成交均价
                } else {
                    holder.setText(R.id.tv_average_price, "");
                }

            } else {
                // The total price is divided by 10000 before 万 is added, unlike the transaction
                // total, which is shown as given.
                holder.setText(R.id.tv_price, room.getTotalPrice() / 10000 + "万");
                if (!TextUtils.isEmpty(room.getUnitPrice())) {
                    holder.setText(R.id.tv_average_price, room.getUnitPrice() + "元/㎡");
                } else {
                    // A missing unit price shows "--" here but an empty string in the SALE_INFO
                    // branch.
                    holder.setText(R.id.tv_average_price, "--"); //均价
                }

            }


        } else {
            // Without a room, every room field is blanked and the image is loaded from an empty
            // URL.
            holder.setText(R.id.tv_garden_name, "");
            GlideImageManager.loadImageWithSize(mContext, "", (ImageView) holder.getView(R.id.iv_house), "480x360");

            holder.setText(R.id.tv_address, "");

            if (PushTypeEnum.SALE_INFO.name().equals(item.getMobileNotifyType())) {
                // 房源动态
                holder.setVisible(R.id.tv_transaction_info, true);
                holder.setText(R.id.tv_transaction_info, "");

                holder.setText(R.id.tv_price, "");
                holder.setText(R.id.tv_average_price, "");

            } else {
                holder.setText(R.id.tv_price, "");
                holder.setText(R.id.tv_average_price, ""); //均价

            }

        }


    }

    /**
     * 绑定简单消息提醒
     */
    private void bindSimpleNotificationItem(BaseViewHolder holder, PushNotificationModel item) {
        if (item == null) {
            return;
        }

        try {
            holder.setText(R.id.tv_notification_time, DateUtil.formatNotificationTime(Long.parseLong(item.getCreateTime())));
        } catch (Exception e) {
            holder.setText(R.id.tv_notification_time, item.getCreateTime());
        }

        String tip = describePushType(item.getMobileNotifyType());

        holder.setText(R.id.tv_notification_tip, tip);
        holder.setText(R.id.tvTitle, item.getTitle());
        holder.setText(R.id.tvMsg, item.getMsg());
    }


    /**
     * Binds new-house rows (type 2): opening date, address parts, unit price and an optional offer
     * row.
     */
    private void bindRoomItem(BaseViewHolder holder, PushNotificationModel item) {
        if (item == null) {
            return;
        }

        try {
            holder.setText(R.id.tv_time, DateUtil.formatNotificationTime(
                    Long.parseLong(item.getCreateTime())));
        } catch (Exception e) {
            holder.setText(R.id.tv_time, item.getCreateTime());
        }

        String tip = describePushType(item.getMobileNotifyType());

        holder.setText(R.id.tv_tip, tip);

        holder.setText(R.id.tv_title, item.getTitle());
        PushNotificationModel.Room room = item.getRoom();

        if (room != null) {

            GlideImageManager.loadImageWithSize(mContext, room.getPicture(), (ImageView) holder.getView(R.id.iv_house), "480x360");

            holder.setText(R.id.tv_garden_name, item.getRoom().getGardenName());
            holder.setText(R.id.tv_sale_time, "开盘时间:" + room.getOpenDate());

            holder.setText(R.id.tv_address, room.getAreaName() + " " + room.getBusiness() + " " + room.getPropertyTypeSubUseForShow() + " " + room.getDecoration());

            holder.setText(R.id.tv_price, room.getUnitPrice() + "元/㎡");

            // The offer row is shown only when a favorable title exists, and hidden otherwise so
            // recycled views do not keep it.
            if (!TextUtils.isEmpty(room.getFavorableTitle())) {
                holder.setText(R.id.tv_graoupbuy, room.getFavorableTitle());
                holder.setGone(R.id.ll_gourp_buy, true);
            } else {
                holder.setGone(R.id.ll_gourp_buy, false);
            }


        } else {
            // The no-room path uses loadImage without a size, unlike the sized load used when a
            // room exists.
            GlideImageManager.loadImage(mContext, "", (ImageView) holder.getView(R.id.iv_house));

            holder.setText(R.id.tv_garden_name, "");
            holder.setText(R.id.tv_sale_time, "开盘时间:--");

            holder.setText(R.id.tv_address, "--");

            holder.setText(R.id.tv_price, "--");

            holder.setGone(R.id.ll_gourp_buy, false);

        }


    }


    /**
     * 解析消息类型
     *
     * @param pushType 推送类型
     */
    private String describePushType(String pushType) {
        // Checks run in order against each constant's name. A null or unmatched pushType reaches
        // the unknown label, since equals(null) is false.
        if (PushTypeEnum.SALE_INFO.name().equals(pushType)) {
            return "房源动态";
        }
        if (PushTypeEnum.GARDEN_ADDROOM.name().equals(pushType)) {
            return "小区新上房源";
        }
        if (PushTypeEnum.SALE_PRICE.name().equals(pushType)) {
            return "二手房价格变动";
        }
        if (PushTypeEnum.NEWHOUSE_PREFERENTIAL.name().equals(pushType)) {
            return "新房优惠信息";
        }
        if (PushTypeEnum.NEWHOUSE_INFO.name().equals(pushType)) {
            return "楼盘动态";
        }
        if (PushTypeEnum.NEWHOUSE_PRICE.name().equals(pushType)) {
            return "新房价格变动";
        }

        if (PushTypeEnum.TRANSACTION.name().equals(pushType)) {
            return "交易进度";
        }
        if (PushTypeEnum.ENTRUST.name().equals(pushType)) {
            return "业主委托进度";
        }
        if (PushTypeEnum.COMMENT.name().equals(pushType)) {
            return "线下看房";
        }
        if (PushTypeEnum.ENTRUSTHOUSELOOK.name().equals(pushType)) {
            return "委托房源动态";
        }
        if (PushTypeEnum.ADVICE.name().equals(pushType)) {
            return "意见反馈";
        }


        return "未知类型";
    }
}
