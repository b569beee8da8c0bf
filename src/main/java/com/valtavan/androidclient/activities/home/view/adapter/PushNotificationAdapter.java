/*
 * Binds one push-notification model to a list row. The row shows the creation time, the title with
 * any prefix up to the first colon removed, the message, and a tag whose label and background come
 * from the notification type. The type string is first mapped to a numeric code 0–9, and a second
 * switch turns that code into the label and one of three background shapes. The title colour then
 * shows whether the item has been clicked.
 */
package com.valtavan.androidclient.activities.home.view.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.home.PushNotificationModel;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

public class PushNotificationAdapter extends QuickAdapter<PushNotificationModel> {

    public PushNotificationAdapter(Activity context) {
        super(context, R.layout.item_qf_push_notification);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, PushNotificationModel item) {
        // A null item leaves every view in the row unchanged.
        if (null != item) {
            TextView mTvTip = helper.getView(R.id.tv_notification_tip);

            helper.setText(R.id.tv_notification_time, item.getCreateTime());
            TextView title = helper.getView(com.valtavan.user.map.R.id.tvTitle);
            // The title is shown whole when it is empty or has no colon. Otherwise everything up
            // to and including the first colon is cut. For example, "Notice:Price cut" shows
            // "Price cut", "A:B:C" shows "B:C", and a trailing colon gives an empty title.
            if (TextUtils.isEmpty(item.getTitle()) || item.getTitle().indexOf(":") < 0) {
                title.setText(item.getTitle());
            } else {
                title.setText(item.getTitle().substring(item.getTitle().indexOf(":") + 1, item.getTitle().length()));
            }

            helper.setTextSequence(R.id.tvMsg, item.getMsg());
            //type = 0新房调价,1新房优惠,2二手房调价,3小区新上房源,4交易流程,5委托详情,6线下委托,7带看评价,8意见反馈,9房源带看提醒
            String mobileNotifyType = item.getMobileNotifyType();
            // When the type is null or empty, both switches are skipped and the tip view keeps
            // whatever text and background it already had.
            if (!TextUtils.isEmpty(mobileNotifyType)) {
                // Starts at -1 so any unlisted type string reaches the default branch and shows
                // the unknown-type label.
                int type = -1;
                switch (mobileNotifyType) {
                    case "NEWHOUSE_PRICE":
                        type = 0;
                        break;
                    case "NEWHOUSE_PREFERENTIAL":
                        type = 1;
                        break;
                    case "SALE_PRICE":
                        type = 2;
                        break;
                    case "GARDEN_ADDROOM":
                        type = 3;
                        break;
                    case "TRANSACTION":
                        type = 4;
                        break;
                    case "ENTRUST":
                        type = 5;
                        break;
                    case "OFFLINEENTRUST":
                        type = 6;
                        break;
                    case "COMMENT":
                        type = 7;
                        break;
                    case "ADVICE":
                        type = 8;
                        break;
                    case "ENTRUSTHOUSELOOK":
                        type = 9;
                        break;
                }
                // The codes share three backgrounds: codes 0–1 use the new-house shape, 2–3 use
                // the second-hand shape, and 4–9 plus unknown types use the "other" shape.
                switch (type) {
                    case 0:
                        mTvTip.setText("新房调价提醒");
                        mTvTip.setBackgroundResource(R.drawable.shape_notification_newhouse_tip_bg);
                        break;
                    case 1:
                        mTvTip.setText("新房优惠信息");
                        mTvTip.setBackgroundResource(R.drawable.shape_notification_newhouse_tip_bg);
                        break;
                    case 2:
                        mTvTip.setText("二手房调价提醒");
                        mTvTip.setBackgroundResource(com.valtavan.user.map.R.drawable.shape_notification_secondhouse_tip_bg);
                        break;
                    case 3:
                        mTvTip.setText("小区新上房源");
                        mTvTip.setBackgroundResource(com.valtavan.user.map.R.drawable.shape_notification_secondhouse_tip_bg);
                        break;
                    case 4:
                        mTvTip.setText("交易流程");
                        mTvTip.setBackgroundResource(R.drawable.shape_notification_other_tip_bg);
                        break;
                    case 5:
                        mTvTip.setText("委托详情");
                        mTvTip.setBackgroundResource(R.drawable.shape_notification_other_tip_bg);
                        break;
                    case 6:
                        mTvTip.setText("线下委托详情");
                        mTvTip.setBackgroundResource(R.drawable.shape_notification_other_tip_bg);
                        break;
                    case 7:
                        mTvTip.setText("带看评价提醒");
                        mTvTip.setBackgroundResource(R.drawable.shape_notification_other_tip_bg);
                        break;
                    case 8:
                        mTvTip.setText("意见反馈");
                        mTvTip.setBackgroundResource(R.drawable.shape_notification_other_tip_bg);
                        break;
                    case 9:
                        mTvTip.setText("房源带看提醒");
                        mTvTip.setBackgroundResource(R.drawable.shape_notification_other_tip_bg);
                        break;
                    default:
                        mTvTip.setText("未知类型");
                        mTvTip.setBackgroundResource(R.drawable.shape_notification_other_tip_bg);
                        break;
                }

            }

            // Rows already clicked get a grey title, and the rest get black. The colour is set on
            // every bind, even when the title text is empty.
            title.setTextColor(item.isClickFlag() ? context.getResources().getColor(com.valtavan.user.map.R.color.grey_999999) :
                    context.getResources().getColor(com.valtavan.user.map.R.color.black_33333));
        }
    }
}
