/*
 * Binds share targets to the cells of the screenshot share dialog: each ShareTypeEnum item gets a
 * screenshot-style icon and a label for QQ, WeChat Moments, WeChat friend or broker.
 */
package com.android.qfangpalm.umengshare;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.base.ShareTypeEnum;

import java.util.List;

public class ScreenshotShareDialogAdapter extends BaseQuickAdapter<ShareTypeEnum, BaseViewHolder> {

    /**
     * Every row inflates item_share_screenshot_dialog, whose iv_share_image and tv_share_text
     * views convert fills in.
     */
    public ScreenshotShareDialogAdapter(@Nullable List<ShareTypeEnum> data) {
        super(R.layout.item_share_screenshot_dialog, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShareTypeEnum item) {
        ImageView imageView = helper.getView(R.id.iv_share_image);
        TextView textView = helper.getView(R.id.tv_share_text);

        // Only four types have a case here; any other value, such as MESSAGE, falls to the empty
        // default, so its image and text views are not touched by this call.
        switch (item) {
            case QQ:
                imageView.setImageResource(R.mipmap.ic_share_screenshot_qq);
                textView.setText(R.string.umeng_socialize_text_qq_key);
                break;
            case WEIXIN_CIRCLE:
                imageView.setImageResource(R.mipmap.ic_share_screenshot_wechat_circle);
                textView.setText(R.string.umeng_socialize_text_weixin_circle_key);
                break;
            case WEIXIN_FRIEND:
                imageView.setImageResource(R.mipmap.ic_share_screenshot_wechat);
                textView.setText(R.string.umeng_socialize_text_weixin_key);
                break;
            case BROKER:
                imageView.setImageResource(R.mipmap.ic_share_screenshot_agent);
                textView.setText("经纪人");
                break;
                default:
        }
    }

}
