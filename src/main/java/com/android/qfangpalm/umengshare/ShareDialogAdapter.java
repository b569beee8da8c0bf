/*
 * Binds share targets to the cells of ShareDialog's grid and maps each target to its label string
 * resource. convert sets an icon and label for QQ, WeChat Moments, WeChat friend, SMS and broker;
 * getShareTextResId is a static lookup that ShareDialog.Builder calls when an item is tapped.
 */
package com.android.qfangpalm.umengshare;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.model.base.ShareTypeEnum;

import java.util.List;

public class ShareDialogAdapter extends QuickAdapter<ShareTypeEnum> {
    public ShareDialogAdapter(Context context, List<ShareTypeEnum> data) {
        // Each cell inflates item_share_dialog; the list passed in is the builder's shareTypes,
        // and its order is the grid order.
        super(context, R.layout.item_share_dialog, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ShareTypeEnum item) {
        ImageView imageView = helper.getView(R.id.iv_share_image);
        TextView textView = helper.getView(R.id.tv_share_text);

        switch (item) {
            case QQ:
                imageView.setImageResource(R.drawable.umeng_socialize_qq);
                textView.setText(R.string.umeng_socialize_text_qq_key);
                break;
            case WEIXIN_CIRCLE:
                imageView.setImageResource(R.drawable.umeng_socialize_wxcircle);
                textView.setText(R.string.umeng_socialize_text_weixin_circle_key);
                break;
            case WEIXIN_FRIEND:
                imageView.setImageResource(R.drawable.umeng_socialize_wechat);
                textView.setText(R.string.umeng_socialize_text_weixin_key);
                break;
            case MESSAGE:
                imageView.setImageResource(R.drawable.umeng_socialize_sms);
                textView.setText(R.string.umeng_socialize_sms);
                break;
            case BROKER:
                imageView.setImageResource(R.drawable.ic_umeng_share_agent);
                // The broker label is literal text here, while getShareTextResId returns
                // R.string.umeng_socialize_text_broker for the same type.
                textView.setText("经纪人");
                break;
            default:
        }
    }

    /**
     * Returns 0 for any type without a case, so callers must treat 0 as no label; BROKER, for
     * example, gives umeng_socialize_text_broker.
     */
    public static int getShareTextResId(ShareTypeEnum item)
    {
        int textId;
        switch (item) {
            case QQ:
                textId = R.string.umeng_socialize_text_qq_key;
                break;
            case WEIXIN_CIRCLE:
                textId = R.string.umeng_socialize_text_weixin_circle_key;
                break;
            case WEIXIN_FRIEND:
                textId = R.string.umeng_socialize_text_weixin_key;
                break;
            case MESSAGE:
                textId = R.string.umeng_socialize_sms;
                break;
            case BROKER:
                textId = R.string.umeng_socialize_text_broker;
                break;
            default:
                textId = 0;
        }
        return textId;
    }
}
