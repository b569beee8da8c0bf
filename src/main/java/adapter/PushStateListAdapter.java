/*
 * Binds a list of push-notification rows. The constructor maps each PushListMultipleItem type to a
 * layout. convert picks a binder by that type, casts the item's content to PushNotificationModel
 * and fills the layout's views. The binders share getPushTypeLabel, which turns the model's
 * mobileNotifyType string into a display label by matching it against PushTypeEnum constant names.
 * The binders that branch on the presence of a room fill the same views in both branches, so a
 * recycled row gets empty or placeholder text instead of keeping an earlier item's values.
 */
package adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.home.PushListMultipleItem;
import com.valtavan.baselibrary.model.home.PushNotificationModel;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.user_qchat.R;
import com.yongchun.library.utils.ScreenUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PushStateListAdapter extends BaseMultiItemQuickAdapter<PushListMultipleItem, BaseViewHolder> {

    /**
     * BaseMultiItemQuickAdapter inflates the layout registered for item.getItemType(), so a new
     * type needs an entry here as well as a case in convert. The address-room and service-push
     * types share item_qf_push_notification. TYPE_VALTAVAN_MESSAGE and TYPE_VALTAVAN_MESSAGE_B
     * share item_qf_message_b and also the same binder.
     */
    public PushStateListAdapter(List<PushListMultipleItem> data) {
        super(data);
        addItemType(PushListMultipleItem.TYPE_SECOND_HOUSE_PRICE_CHANGE, R.layout.item_secondhouse_state);
        addItemType(PushListMultipleItem.TYPE_SECOND_HOUSE_ADDROOM, R.layout.item_qf_push_notification);
        addItemType(PushListMultipleItem.TYPE_NEW_HOUSE, R.layout.item_newhouse_state);
        addItemType(PushListMultipleItem.TYPE_SERVICE_PUSH, R.layout.item_qf_push_notification);
        addItemType(PushListMultipleItem.TYPE_VALTAVAN_MESSAGE_A, R.layout.item_qf_message_a);
        addItemType(PushListMultipleItem.TYPE_VALTAVAN_MESSAGE_B, R.layout.item_qf_message_b);
        addItemType(PushListMultipleItem.TYPE_VALTAVAN_MESSAGE, R.layout.item_qf_message_b);
    }

    /**
     * Every case casts getContent() to PushNotificationModel, so content of any other class throws
     * ClassCastException. An item type with no case leaves the inflated row unbound.
     */
    @Override
    protected void convert(BaseViewHolder helper, PushListMultipleItem item) {
        if (item == null) {
            return;
        }

        switch (item.getItemType()) {
            case PushListMultipleItem.TYPE_SECOND_HOUSE_PRICE_CHANGE:
                bindSaleRoomItem(helper, (PushNotificationModel) item.getContent());

                break;
            case PushListMultipleItem.TYPE_NEW_HOUSE:

                bindGardenRoomItem(helper, (PushNotificationModel) item.getContent());
                break;
            case PushListMultipleItem.TYPE_SERVICE_PUSH:

                bindTextNotificationItem(helper, (PushNotificationModel) item.getContent());
                break;
            case PushListMultipleItem.TYPE_SECOND_HOUSE_ADDROOM:
                bindNotificationItem(helper, (PushNotificationModel) item.getContent());

                break;
            case PushListMultipleItem.TYPE_VALTAVAN_MESSAGE:

                bindSmallCoverItem(helper, (PushNotificationModel) item.getContent());
                break;
            case PushListMultipleItem.TYPE_VALTAVAN_MESSAGE_A:
                bindLargeCoverItem(helper, (PushNotificationModel) item.getContent());

                break;
            case PushListMultipleItem.TYPE_VALTAVAN_MESSAGE_B:

                bindSmallCoverItem(helper, (PushNotificationModel) item.getContent());
                break;
        }
    }

    private void bindLargeCoverItem(BaseViewHolder helper, PushNotificationModel content) {
        if (content == null) {
            return;
        }

        // Takes the time from getLongCreateTime and formats it directly. Unlike the binders that
        // parse the string createTime, it needs no fallback.
        helper.setText(R.id.tv_time, DateUtil.formatTime(content.getLongCreateTime()));

        // Each transformation rounds one top corner with radius ScreenUtils.a(mContext, 4) and
        // margin 0. The bottom corners of the cover stay square.
        RoundedCornersTransformation leftTransformation = new RoundedCornersTransformation(ScreenUtils.a(mContext, 4), 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
        RoundedCornersTransformation rightTransformation = new RoundedCornersTransformation(ScreenUtils.a(mContext, 4), 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);

        // MultiTransformation applies its transformations in order, so the image is center-cropped
        // to the view first and then has its top corners rounded.
        MultiTransformation multi = new MultiTransformation(new CenterCrop(),
                leftTransformation, rightTransformation);
        // The large cover requests the "1200x900" size string, while the small-cover binder
        // requests "480x360".
        GlideImageManager.loadTransformedImage(mContext,
                content.getPushPicture(),
                (ImageView) helper.getView(R.id.iv_cover),
                "1200x900",
                R.drawable.img_default_placeholder,
                multi);
        helper.setText(R.id.tv_title, content.getPushTitle());
        helper.setText(R.id.tv_content, content.getContent());
    }

    private void bindSmallCoverItem(BaseViewHolder helper, PushNotificationModel content) {
        if (content == null) {
            return;
        }

        helper.setText(R.id.tv_time, DateUtil.formatTime(content.getLongCreateTime()));

        GlideImageManager.loadSizedImageWithError(mContext,
                content.getPushPicture(),
                (ImageView) helper.getView(R.id.iv_cover),
                "480x360",
                R.drawable.img_default_placeholder);

        helper.setText(R.id.tv_title, content.getPushTitle());
        helper.setText(R.id.tv_content, content.getContent());

    }

    /**
     * The body matches bindTextNotificationItem; the two differ only in which item type reaches
     * them.
     */
    private void bindNotificationItem(BaseViewHolder helper, PushNotificationModel content) {
        if (content == null) {
            return;
        }

        // Long.parseLong throws NumberFormatException for null or non-numeric text. In that case
        // the catch shows the raw createTime, so "abc" is displayed as "abc".
        try {
            helper.setText(R.id.tv_notification_time, DateUtil.formatTime(Long.parseLong(content.getCreateTime())));
        } catch (Exception e) {
            helper.setText(R.id.tv_notification_time, content.getCreateTime());
        }

        // The tip label comes from mobileNotifyType, not from the row's item type.
        helper.setText(R.id.tv_notification_tip, getPushTypeLabel(content.getMobileNotifyType()));
        helper.setText(R.id.tvTitle, content.getTitle());
        helper.setText(R.id.tvMsg, content.getMsg());

    }

    /**
     * Binds second-hand sale rows. SALE_INFO notifications show transaction date, transaction
     * total and transaction unit price. Every other notify type shows the listing total and unit
     * price.
     */
    private void bindSaleRoomItem(BaseViewHolder helper, PushNotificationModel content) {
        if (content == null) {
            return;
        }

        try {
            helper.setText(R.id.tv_sale_time, DateUtil.formatTime(Long.parseLong(content.getCreateTime())));
        } catch (Exception e) {
            helper.setText(R.id.tv_sale_time, content.getCreateTime());
        }

        helper.setText(R.id.tv_tip, getPushTypeLabel(content.getMobileNotifyType()));
        helper.setText(R.id.tv_title, content.getTitle());

        PushNotificationModel.Room room = content.getRoom();

        // Hides the transaction line first, because a recycled row may still have it visible from
        // an earlier SALE_INFO item. Only the SALE_INFO branches turn it back on.
        helper.setGone(R.id.tv_transaction_info, false);

        if (room != null) {
            // The pattern and its trailing space are inserted only when the pattern is non-empty.
            // For example, gardenName "Park", pattern "" and area 89 give "Park 89㎡", while
            // pattern "2B" gives "Park 2B 89㎡".
            helper.setText(R.id.tv_garden_name, content.getRoom().getGardenName() + " "
                    + (!TextUtils.isEmpty(room.getPattern()) ? room.getPattern() + " " : "") + room.getAreaNumber() + "㎡");
            GlideImageManager.loadSizedImage(mContext,
                    room.getPicture(),
                    (ImageView) helper.getView(R.id.iv_house),
                    "480x360");
            helper.setText(R.id.tv_address, room.getAreaName() + " " + room.getBusiness() + " " + room.getFloor());

            // The constant's name sits on the left of equals, so a null notify type takes the else
            // branch instead of throwing.
            if (PushTypeEnum.SALE_INFO.name().equals(content.getMobileNotifyType())) {
                helper.setVisible(R.id.tv_transaction_info, true);
                helper.setText(R.id.tv_transaction_info, room.getTransactionDate());
                // The transaction total is appended to the unit suffix as stored. The listing
                // total below is divided by 10000 first.
                helper.setText(R.id.tv_price, room.getTransactionTotalPrice() + "万");
                if (!TextUtils.isEmpty(room.getTransactionUnitPrice())) {
                    helper.setText(R.id.tv_average_price, room.getTransactionUnitPrice() + "元/㎡");
                } else {
                    helper.setText(R.id.tv_average_price, "");
                }
            } else {
                // The raw total is scaled by 10000 before the suffix. For example, 3500000 becomes
                // 350 and displays as "350万".
                helper.setText(R.id.tv_price, room.getTotalPrice() / 10000 + "万");
                // A missing listing unit price shows "--", whereas a missing transaction unit
                // price above shows empty text.
                if (!TextUtils.isEmpty(room.getUnitPrice())) {
                    helper.setText(R.id.tv_average_price, room.getUnitPrice() + "元/㎡");
                } else {
                    helper.setText(R.id.tv_average_price, "--");
                }

            }

        } else {
            // Without a room, the garden name, address, price and average price are all
            // overwritten with empty text. The house image is loaded from an empty URL.
            helper.setText(R.id.tv_garden_name, "");
            GlideImageManager.loadSizedImage(mContext,
                    "",
                    (ImageView) helper.getView(R.id.iv_house),
                    "480x360");
            helper.setText(R.id.tv_address, "");

            // For SALE_INFO the transaction line is still made visible, but with empty text.
            if (PushTypeEnum.SALE_INFO.name().equals(content.getMobileNotifyType())) {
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

    /**
     * Fills the same view ids with the same fields and the same createTime fallback as
     * bindNotificationItem.
     */
    private void bindTextNotificationItem(BaseViewHolder helper, PushNotificationModel content) {
        if (content == null) {
            return;
        }

        try {
            helper.setText(R.id.tv_notification_time, DateUtil.formatTime(Long.parseLong(content.getCreateTime())));
        } catch (Exception e) {
            helper.setText(R.id.tv_notification_time, content.getCreateTime());
        }

        helper.setText(R.id.tv_notification_tip, getPushTypeLabel(content.getMobileNotifyType()));
        helper.setText(R.id.tvTitle, content.getTitle());
        helper.setText(R.id.tvMsg, content.getMsg());

    }

    /**
     * Binds new-house rows: time, label, title, and room details when a room is present.
     */
    private void bindGardenRoomItem(BaseViewHolder helper, PushNotificationModel content) {
        if (content == null) {
            return;
        }

        // As in the other binders, a non-numeric or null createTime shows the raw value.
        try {
            helper.setText(R.id.tv_time, DateUtil.formatTime(Long.parseLong(content.getCreateTime())));
        } catch (Exception e) {
            helper.setText(R.id.tv_time, content.getCreateTime());
        }
        helper.setText(R.id.tv_tip, getPushTypeLabel(content.getMobileNotifyType()));
        helper.setText(R.id.tv_title, content.getTitle());

        PushNotificationModel.Room room = content.getRoom();
        if (room != null) {
            GlideImageManager.loadSizedImage(mContext, room.getPicture(), (ImageView) helper.getView(R.id.iv_house), "480x360");
            helper.setText(R.id.tv_garden_name, content.getRoom().getGardenName());
            // The open date is appended after the fixed label without a null check.
            helper.setText(R.id.tv_sale_time, "开盘时间:" + room.getOpenDate());
            // A null decoration adds nothing, but the space before it is still appended. For
            // example, "North", "CBD" and "Flat" with no decoration give "North CBD Flat ".
            helper.setText(R.id.tv_address, room.getAreaName() + " " + room.getBusiness() + " "
                    + room.getPropertyTypeSubUseForShow() + " "
                    + (room.getDecoration() != null ? room.getDecoration() : "")
            );
            // Unlike the sale binder, this has no empty check, so the unit price is always shown
            // with the per-square-metre suffix.
            helper.setText(R.id.tv_price, room.getUnitPrice() + "元/㎡");
            // The group-buy block is visible only when a favorable title exists. Otherwise it is
            // hidden, which also clears a block shown for a recycled row.
            if (!TextUtils.isEmpty(room.getFavorableTitle())) {
                helper.setText(R.id.tv_graoupbuy, room.getFavorableTitle());
                helper.setGone(R.id.ll_gourp_buy, true);
            } else {
                helper.setGone(R.id.ll_gourp_buy, false);
            }

        } else {
            // With no room, the fields show "--" placeholders and the group-buy block is hidden.
            GlideImageManager.loadImageDefault(mContext, "", (ImageView) helper.getView(R.id.iv_house));
            helper.setText(R.id.tv_garden_name, "");
            helper.setText(R.id.tv_sale_time, "开盘时间:--");
            helper.setText(R.id.tv_address, "--");
            helper.setText(R.id.tv_price, "--");
            helper.setGone(R.id.ll_gourp_buy, false);

        }
    }

    /**
     * Each check calls equals on the constant name, so a null type reaches the final unknown
     * label. ENTRUST and OFFLINEENTRUST share one label. WITHLOOK and GARDEN_DEAL have no branch
     * and also get the unknown label.
     */
    private String getPushTypeLabel(String type) {
        if (PushTypeEnum.SALE_INFO.name().equals(type)) {
            return "房源动态";
        } else if (PushTypeEnum.GARDEN_ADDROOM.name().equals(type)) {
            return "小区新上房源";
        } else if (PushTypeEnum.SALE_PRICE.name().equals(type)) {
            return "二手房价格变动";

        } else if (PushTypeEnum.NEWHOUSE_PREFERENTIAL.name().equals(type)) {
            return "新房优惠信息";

        } else if (PushTypeEnum.NEWHOUSE_INFO.name().equals(type)) {
            return "楼盘动态";

        } else if (PushTypeEnum.NEWHOUSE_PRICE.name().equals(type)) {
            return "新房价格变动";

        } else if (PushTypeEnum.TRANSACTION.name().equals(type)) {
            return "交易进度";

        } else if (PushTypeEnum.ENTRUST.name().equals(type) || PushTypeEnum.OFFLINEENTRUST.name().equals(type)) {
            return "业主委托进度";

        } else if (PushTypeEnum.COMMENT.name().equals(type)) {
            return "线下看房";

        } else if (PushTypeEnum.ENTRUSTHOUSELOOK.name().equals(type)) {
            return "委托房源动态";

        } else if (PushTypeEnum.ADVICE.name().equals(type)) {
            return "意见反馈";
        } else {
            return "未知类型";
        }

    }

    /**
     * Only name() is used, to match the model's mobileNotifyType string, so renaming a constant
     * changes which strings match.
     */
    enum PushTypeEnum {
        SALE_INFO, //房源动态
        GARDEN_ADDROOM, //小区新上房源
        SALE_PRICE, //二手房价格变动
        NEWHOUSE_PREFERENTIAL, //新房优惠信息
        NEWHOUSE_INFO,//新房楼盘动态
        NEWHOUSE_PRICE,//新房价格变动
        TRANSACTION,//交易进度
        ENTRUST,//业主委托
        COMMENT,//线下看房
        ENTRUSTHOUSELOOK,//委托房源动态
        ADVICE,//意见反馈
        OFFLINEENTRUST,
        WITHLOOK, GARDEN_DEAL,

        ;

    }
}
