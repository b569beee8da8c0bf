/*
 * Text dialog that shows one description under a title, falling back to the 核心卖点 title when the
 * given title is null or empty, with initView filling tv_content in the layout that getLayoutId
 * names.
 */
package com.valtavan.androidclient.widgets.dialog;

import com.valtavan.baselibrary.widget.dialog.TextDialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.qfangpalm.R;

/**
 * 小区的核心卖点
 */
public class GardenDetailDialog extends TextDialog {
    private String title;
    private String mDescription;

    public GardenDetailDialog(Context context, String title, String description) {
        super(context);
        this.title = title;
        this.mDescription = description;
    }

    @Override
    public String getTitle() {
        return TextUtils.isEmpty(title) ? "核心卖点" : title;
    }

    @Override
    public void initView() {
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        // A null description shows empty text.
        tvContent.setText(mDescription);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_layout_gardendetail_hotsale;
    }

}
