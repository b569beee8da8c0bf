/*
 * Holds six text views from the layout_base_info layout, which initView looks up by id, and
 * initData sets all six to empty text.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.content.Context;
import android.widget.TextView;

import com.valtavan.qfangmobilecore.R;

public class BasicInfoView extends BaseView {
    public BasicInfoView(Context context) {
        super(context);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.layout_base_info;
    }

    private TextView tvFormat,tvArea,tvFloor,tvDirection,tvDecoration,tvType;
    @Override
    protected void initView() {
        tvFormat = (TextView) findViewById(R.id.tvFormat);
        tvArea = (TextView) findViewById(R.id.tvArea);
        tvFloor = (TextView) findViewById(R.id.tvFloor);
        tvDirection = (TextView) findViewById(R.id.tvDirection);
        tvDecoration = (TextView) findViewById(R.id.tvDecoration);
        tvType = (TextView) findViewById(R.id.tvType);
    }

    /**
     * initView must already have run, or these calls fail on null fields.
     */
    public void initData() {
        tvFormat.setText("");
        tvArea.setText("");
        tvFloor.setText("");
        tvDirection.setText("");
        tvDecoration.setText("");
        tvType.setText("");
    }
}
