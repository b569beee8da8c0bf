/*
 * Renders the push notification list, in which each item carries a type number and a
 * PushNotificationModel. The constructor maps type numbers to row layouts, convert dispatches on
 * the same number to a bind method, and each bind method fills that layout's views. House rows
 * show a room summary, or placeholders when the room is missing. They label themselves through
 * getPushTypeLabel, which compares the notify type string with PushTypeEnum names. Cover rows
 * (types 5, 6 and 7) use the push title, picture and content, with a long timestamp instead of a
 * parsed string.
 */
package com.valtavan.androidclient.activities.information.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.android.qfangpalm.R;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.pojo.home.PushListMultipleItem;
import com.valtavan.baselibrary.model.home.PushNotificationModel;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.yongchun.library.utils.ScreenUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Function : 推送状态列表显示
 */

public class PushStateListAdapter extends BaseMultiItemQuickAdapter<PushListMultipleItem, BaseViewHolder> {
    /**
     * Only the constant names are used. Each is compared by name() with the notify type string,
     * both for labels and for the SALE_INFO check.
     */
    enum PushTypeEnum {
        SALE_INFO, GARDEN_ADDROOM, SALE_PRICE, NEWHOUSE_PREFERENTIAL, NEWHOUSE_INFO, NEWHOUSE_PRICE, TRANSACTION, ENTRUST, COMMENT, ENTRUSTHOUSELOOK, ADVICE, OFFLINEENTRUST, WITHLOOK,
        GARDEN_DEAL
    }

    /**
     * Types 3 and 4 share one layout, as do types 5 and 7. The view ids each bind method sets must
     * exist in the layout registered for its type.
     */
    public PushStateListAdapter(List<PushListMultipleItem> data) {
        super(data);
        addItemType(1, R.layout.item_secondhouse_state);
        addItemType(4, R.layout.item_qf_push_notification);
        addItemType(2, R.layout.item_newhouse_state);
        addItemType(3, R.layout.item_qf_push_notification);
        addItemType(6, R.layout.item_qf_message_a);
        addItemType(7, R.layout.item_qf_message_b);

        addItemType(5, R.layout.item_qf_message_b);

    }

    @Override
    protected void convert(BaseViewHolder helper, PushListMultipleItem item) {
        if (item == null) {
            return;
        }
        // Every branch casts the content to PushNotificationModel, and a type with no case binds
        // nothing. Types 3 and 4 fill the same views in the same way, and types 5 and 7 use the
        // same method.
        switch (item.getItemType()) {
            case 1:
                bindSaleHouseItem(helper, ((PushNotificationModel) item.getContent()));
                break;
            case 2:
                bindNewHouseItem(helper, ((PushNotificationModel) item.getContent()));
                break;
            case 4:
                bindNotificationItem(helper, ((PushNotificationModel) item.getContent()));
                break;
            case 3:
                bindPushNotificationItem(helper, ((PushNotificationModel) item.getContent()));
                break;
            case 5:
                bindCoverItem(helper, ((PushNotificationModel) item.getContent()));
                break;
            case 6:
                bindRoundedCoverItem(helper, ((PushNotificationModel) item.getContent()));
                break;
            case 7:
                bindCoverItem(helper, ((PushNotificationModel) item.getContent()));
                break;
        }
    }

    private void bindNewHouseItem(BaseViewHolder helper, PushNotificationModel item) {
        if (item != null) {
            // createTime arrives as a string; if it is null or not a number, parseLong throws and
            // the raw string is shown instead.
            try {
                helper.setText(R.id.tv_time, DateUtil.formatTime(Long.parseLong(item.getCreateTime())));
            } catch (Exception e) {
                helper.setText(R.id.tv_time, item.getCreateTime());
            }
            helper.setText(R.id.tv_tip, getPushTypeLabel(item.getMobileNotifyType()));
            helper.setText(R.id.tv_title, item.getTitle());

            // Without a room, every room-driven view is reset below, so a recycled row keeps
            // nothing from its previous item.
            PushNotificationModel.Room room = item.getRoom();
            if (room != null) {
                GlideImageManager.loadImageWithSize(mContext, room.getPicture(), (ImageView) helper.getView(R.id.iv_house), "480x360");
                helper.setText(R.id.tv_garden_name, item.getRoom().getGardenName());
                helper.setText(R.id.tv_sale_time, "开盘时间:" + room.getOpenDate());


                // Four room fields are joined by single spaces. For example, area "Nanshan",
                // business "Keyuan", type "Apartment" and decoration "Furnished" give "Nanshan
                // Keyuan Apartment Furnished".
                String address = room.getAreaName() + " " + room.getBusiness() + " " + room.getPropertyTypeSubUseForShow() + " " + room.getDecoration();
                helper.setText(R.id.tv_address, address);

                String price = room.getUnitPrice() + "元/㎡";
                helper.setText(R.id.tv_price, price);
                // The group-buy row appears only when there is a favorable title. It is hidden
                // otherwise, again because rows are reused.
                if (!TextUtils.isEmpty(room.getFavorableTitle())) {
                    helper.setText(R.id.tv_graoupbuy, room.getFavorableTitle());
                    helper.setGone(R.id.ll_gourp_buy, true);
                } else {
                    helper.setGone(R.id.ll_gourp_buy, false);

                }

            } else {
                // Passes an empty URL for the house image, blanks the garden name and fills the
                // other texts with "--" placeholders.
                GlideImageManager.loadImageNoSize(mContext, "", (ImageView) helper.getView(R.id.iv_house));
                helper.setText(R.id.tv_garden_name, "");
                helper.setText(R.id.tv_sale_time, "开盘时间:--");
                helper.setText(R.id.tv_address, "--");
                helper.setText(R.id.tv_price, "--");
                helper.setGone(R.id.ll_gourp_buy, false);
            }
        }
    }

    private void bindNotificationItem(BaseViewHolder helper, PushNotificationModel item) {
        if (item != null) {
            try {
                helper.setText(R.id.tv_notification_time, DateUtil.formatTime(Long.parseLong(item.getCreateTime())));
            } catch (Exception e) {
                helper.setText(R.id.tv_notification_time, item.getCreateTime());
            }
            helper.setText(R.id.tv_notification_tip, getPushTypeLabel(item.getMobileNotifyType()));
            helper.setText(R.id.tvTitle, item.getTitle());
            helper.setText(R.id.tvMsg, item.getMsg());
        }
    }

    private void bindSaleHouseItem(BaseViewHolder helper, PushNotificationModel item) {
        if (item != null) {
            try {
                helper.setText(R.id.tv_sale_time, DateUtil.formatTime(Long.parseLong(item.getCreateTime())));
            } catch (Exception e) {
                helper.setText(R.id.tv_sale_time, item.getCreateTime());
            }
            helper.setText(R.id.tv_tip, getPushTypeLabel(item.getMobileNotifyType()));
            helper.setText(R.id.tv_title, item.getTitle());
            PushNotificationModel.Room room = item.getRoom();
            // This view is hidden on every bind, because only SALE_INFO rows show it again below
            // and a reused row may still have it visible.
            helper.setGone(R.id.tv_transaction_info, false);
            // 判断房源字段
            if (room != null) {
                // The pattern is added only when it is non-empty, with its own trailing space. For
                // example, "Oak Court", "3R" and 89 give "Oak Court 3R 89㎡", and with no pattern
                // the result is "Oak Court 89㎡".
                helper.setText(R.id.tv_garden_name, item.getRoom().getGardenName() + " " + (TextUtils.isEmpty(room.getPattern()) ? "" : (room.getPattern() + " ")) + room.getAreaNumber() + "㎡");
                GlideImageManager.loadImageWithSize(mContext, room.getPicture(), (ImageView) helper.getView(R.id.iv_house), "480x360");
                String address = room.getAreaName() + " " + room.getBusiness() + " " + room.getFloor();
                helper.setText(R.id.tv_address, address);

                // SALE_INFO 中加成交信息
                if (PushTypeEnum.SALE_INFO.name().equals(item.getMobileNotifyType())) {
                    helper.setVisible(R.id.tv_transaction_info, true);
                    helper.setText(R.id.tv_transaction_info, room.getTransactionDate());
                    helper.setText(R.id.tv_price, room.getTransactionTotalPrice() + "万");
                    if (!TextUtils.isEmpty(room.getTransactionUnitPrice())) {
                        helper.setText(R.id.tv_average_price, room.getTransactionUnitPrice() + "元/㎡");
                    } else {
                        helper.setText(R.id.tv_average_price, "");
                    }
                } else {
                    // The total is divided by 10000, so the figure matches the 万 unit (ten
                    // thousand) appended after it.
                    helper.setText(R.id.tv_price, room.getTotalPrice() / 10000 + "万");
                    // A missing unit price shows "--" here but an empty string on the SALE_INFO
                    // path.
                    if (!TextUtils.isEmpty(room.getUnitPrice())) {
                        helper.setText(R.id.tv_average_price, room.getUnitPrice() + "元/㎡");
                    } else {
                        helper.setText(R.id.tv_average_price, "--");
                    }
                }
            } else {
                helper.setText(R.id.tv_garden_name, "");
                GlideImageManager.loadImageWithSize(mContext, "", (ImageView) helper.getView(R.id.iv_house), "480x360");
                helper.setText(R.id.tv_address, "");
                // With no room, all text views are blanked; SALE_INFO still makes the transaction
                // view visible, but empty.
                if (PushTypeEnum.SALE_INFO.name().equals(item.getMobileNotifyType())) {
                    helper.setVisible(R.id.tv_transaction_info, true);
                    helper.setText(R.id.tv_transaction_info, "");
                    helper.setText(R.id.tv_price, "");
                    helper.setText(R.id.tv_average_price, "");
                } else {
                    helper.setText(R.id.tv_price, "");
                    helper.setText(R.id.tv_average_price, "");
                }
            }

        }
    }

    private void bindPushNotificationItem(BaseViewHolder helper, PushNotificationModel item) {
        if (item != null) {
            try {
                helper.setText(R.id.tv_notification_time, DateUtil.formatTime(Long.parseLong(item.getCreateTime())));
            } catch (Exception e) {
                helper.setText(R.id.tv_notification_time, item.getCreateTime());
            }
            helper.setText(R.id.tv_notification_tip, getPushTypeLabel(item.getMobileNotifyType()));
            helper.setText(R.id.tvTitle, item.getTitle());
            helper.setText(R.id.tvMsg, item.getMsg());
        }
    }

    private void bindCoverItem(BaseViewHolder helper, PushNotificationModel item) {
        if (item == null) {
            return;
        }
        // Uses the model's long creation time directly, with no string parsing or fallback. It
        // also uses the push-specific title and picture fields rather than title and room.
        helper.setText(R.id.tv_time, DateUtil.formatTime(item.getLongCreateTime()));
        GlideImageManager.loadSizedImage(mContext, item.getPushPicture(), (ImageView) helper.getView(R.id.iv_cover), "480x360",
                R.drawable.img_default_placeholder);
        helper.setText(R.id.tv_title, item.getPushTitle());
        helper.setText(R.id.tv_content, item.getContent());
    }

    private void bindRoundedCoverItem(BaseViewHolder helper, PushNotificationModel item) {
        if (item == null) {
            return;
        }

        helper.setText(R.id.tv_time, DateUtil.formatTime(item.getLongCreateTime()));
        // Rounds only the top two corners, with margin 0 and the radius taken from
        // ScreenUtils.a(mContext, 4.0F); the bottom corners stay square.
        RoundedCornersTransformation topLeftTransformation = new RoundedCornersTransformation(ScreenUtils.a
                (mContext, 4.0F), 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
        RoundedCornersTransformation topRightTransformation = new RoundedCornersTransformation(ScreenUtils.a
                (mContext, 4.0F), 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
        // Glide applies these transformations in order, so the image is center-cropped first and
        // its top corners are rounded afterwards.
        MultiTransformation multiTransformation = new MultiTransformation<>(new CenterCrop(), topLeftTransformation, topRightTransformation);
        // Requests the larger 1200x900 size, unlike the 480x360 used by bindCoverItem, with the
        // same placeholder drawable.
        GlideImageManager.loadTransformedImage(mContext, item.getPushPicture(), (ImageView) helper.getView(R.id.iv_cover), "1200x900",
                R.drawable.img_default_placeholder, multiTransformation);
        helper.setText(R.id.tv_title, item.getPushTitle());
        helper.setText(R.id.tv_content, item.getContent());
    }

    /**
     * Compares type with the enum names one by one. Null and any unmatched value, including
     * OFFLINEENTRUST, WITHLOOK and GARDEN_DEAL, give 未知类型.
     */
    private String getPushTypeLabel(String type) {
        String typeLabel;
        if (PushTypeEnum.SALE_INFO.name().equals(type)) {
            typeLabel = "房源动态";
        } else if (PushTypeEnum.GARDEN_ADDROOM.name().equals(type)) {
            typeLabel = "小区新上房源";
        } else if (PushTypeEnum.SALE_PRICE.name().equals(type)) {
            typeLabel = "二手房价格变动";
        } else if (PushTypeEnum.NEWHOUSE_PREFERENTIAL.name().equals(type)) {
            typeLabel = "新房优惠信息";
        } else if (PushTypeEnum.NEWHOUSE_INFO.name().equals(type)) {
            typeLabel = "楼盘动态";
        } else if (PushTypeEnum.NEWHOUSE_PRICE.name().equals(type)) {
            typeLabel = "新房价格变动";
        } else if (PushTypeEnum.TRANSACTION.name().equals(type)) {
            typeLabel = "交易进度";
        } else if (PushTypeEnum.ENTRUST.name().equals(type)) {
            typeLabel = "业主委托进度";
        } else if (PushTypeEnum.COMMENT.name().equals(type)) {
            typeLabel = "线下看房";
        } else if (PushTypeEnum.ENTRUSTHOUSELOOK.name().equals(type)) {
            typeLabel = "委托房源动态";
        } else if (PushTypeEnum.ADVICE.name().equals(type)) {
            typeLabel = "意见反馈";
        } else {
            typeLabel = "未知类型";
        }
        return typeLabel;
    }
}
