/*
 * Confirmation screen shown after an appointment is booked. It reads the booking details from its
 * launching Intent and picks a description line from the room type and the special_car flag. It
 * lists the house name, the caller's name and the time in a RecyclerView, and each row's title
 * depends on its position. Closing with the button or the back key both return RESULT_OK to the
 * caller.
 */
package com.valtavan.androidclient.activities.appoint;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.recyclerview.CusDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AppointSuccessActivity extends MyBaseActivity {

    @ BindView(R.id.btn_close)
    Button btnClose;
    @ BindString(com.valtavan.user.map.R.string.appoint_sucess_newhouse)
    String newhouseNoCar;
    @ BindString(com.valtavan.user.map.R.string.appoint_sucess_newhouse_freecar)
    String newHouseFreeCar;
    @ BindString(com.valtavan.user.map.R.string.appoint_sucess)
    String secHouseDesc;
    @ BindView(com.valtavan.user.map.R.id.recycleview)
    RecyclerView recycleview;
    @ BindView(com.valtavan.user.map.R.id.tv_appoint_desc)
    TextView tvAppointDesc;
    private String className;


    @ Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_success);
        ButterKnife.bind(this);
        // Missing extras fall back to false or null. A null room_type takes the else branch,
        // because equals is called on the literal and not on the extra.
        boolean isSpecialCar = getIntent().getBooleanExtra("special_car", false);
        String roomType = getIntent().getStringExtra("room_type");
        className = getIntent().getStringExtra("className");
        // Example: room_type NEW with special_car true shows newHouseFreeCar; NEW without the flag
        // shows newhouseNoCar; any other value shows secHouseDesc.
        if ("NEW".equals(roomType)) {
            tvAppointDesc.setText(isSpecialCar ? newHouseFreeCar : newhouseNoCar);
        } else {
            tvAppointDesc.setText(secHouseDesc);
        }
        String appointName = getIntent().getStringExtra("appoint_name");
        String appointHouseName = getIntent().getStringExtra("appoint_house_name");
        String appointTime = getIntent().getStringExtra("appoint_time");
        // The order of these adds matters. The adapter titles row 0 as the property, row 1 as the
        // caller's name and row 2 as the time. Null extras are still added as rows.
        List<String> list = new ArrayList<>();
        list.add(appointHouseName);
        list.add(appointName);
        list.add(appointTime);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        CusDividerItemDecoration cusDividerItemDecoration = new CusDividerItemDecoration(this,
                LinearLayoutManager.VERTICAL);
        cusDividerItemDecoration.setDrawable(new ColorDrawable(getResources().getColor(com.valtavan.user.map.R.color.grey_eaeaea)));
        // A 1 dp divider, converted to pixels for the screen density.
        cusDividerItemDecoration.setDividerHeight(ConvertUtils.dp2px(1.0F));
        recycleview.addItemDecoration(cusDividerItemDecoration);
        recycleview.setLayoutManager(linearLayoutManager);
        AppointSuccessAdapter appointSuccessAdapter = new AppointSuccessAdapter(list);
        recycleview.setAdapter(appointSuccessAdapter);
    }

    @ OnClick(R.id.btn_close)
    void submitClick(View view) {
        // Only btn_close is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.btn_close:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }


    @ Override
    public void onBackPressed() {
        // Back is handled like the close button, so the caller gets the same result either way.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @ Override
    protected String getAnalyticsPageName() {
        return "预约成功";
    }

    /**
     * Rows are plain strings; the title of each row comes from its adapter position and not from
     * the item.
     */
    private class AppointSuccessAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private AppointSuccessAdapter(@ Nullable List data) {
            super(R.layout.item_recycleview_appoint_sucess, data);
        }

        @ Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tvTitle = (TextView) helper.getView(com.valtavan.user.map.R.id.tv_title);
            TextView tvContent = (TextView) helper.getView(com.valtavan.user.map.R.id.tv_content);
            // Positions 0 to 2 match the order of the adds in onCreate.
            switch (helper.getAdapterPosition()) {
                case 0:
                    tvTitle.setText("预约楼盘");
                    break;
                case 1:
                    tvTitle.setText("您的称呼");
                    break;
                case 2:
                    tvTitle.setText("预约时间");
                    break;
            }
            // Content goes through TextHelper.valueOrDefault with a placeholder, so an absent
            // extra still shows text.
            tvContent.setText(TextHelper.valueOrDefault(item, "暂无数据"));
        }
    }
}
