/*
 * Shows a titled text dialog whose body is the given content, placed into tv_content of
 * dialog_layout_gardendetail_hotsale.
 */
package com.valtavan.baselibrary.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.valtavan.baselibrary.R;

public class GardenDetailDialog extends TextDialog {
    private String content;
    private String title;

    public GardenDetailDialog(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_layout_gardendetail_hotsale;
    }

    @Override
    public String getTitle() {
        // A null or empty title falls back to the fixed default title.
        return TextUtils.isEmpty(title) ? "核心卖点" : title;
    }


    @Override
    public void initView() {
        ((TextView) contentView.findViewById(R.id.tv_content)).setText(content);
    }
}
