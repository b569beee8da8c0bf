/*
 * Builds the community-facilities block. addDeviceGroups sets the subtitle, splits the facility
 * names into rows with groupDevices, turns each name into a weighted TextView through
 * styleDeviceView, and appends the finished view to the caller's layout. A name longer than five
 * characters counts as long and gets layout weight 2; any other name gets weight 1, so long names
 * take twice the leftover width in their row. The bound fields are filled in initView and must be
 * set before addDeviceGroups runs.
 */
package com.valtavan.user.garden.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.garden.R;
import com.valtavan.user.garden.R2;
import com.valtavan.user.garden.bean.DeviceIrregularBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class GardenDeviceView extends BaseView {
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R2.id.ll_device)
    LinearLayout llDevie;

    public GardenDeviceView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.garden_model_detail_device;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }


    /**
     * Each row is a new LinearLayout left at its default horizontal orientation, and the rows
     * stack inside llDevie. An empty list adds no rows, but the subtitle is still set and this
     * view is still attached to rl.
     */
    public void addDeviceGroups(LinearLayout rl, ArrayList<String> deviceList) {
        tvSubTitle.setText("小区设施");
        //2长（字多）|| 1长+2短（字少）|| 4短 则一行
        List<DeviceIrregularBean> devices = groupDevices(deviceList);

        for (DeviceIrregularBean data : devices) {
            LinearLayout deviceLl = new LinearLayout(mContext);
            Set<String> stringSet = data.deviceMap.keySet();
            // One view is made per map key, so a name repeated inside one row yields a single view
            // even though groupDevices counted it twice.
            for (String str : stringSet) {
                TextView tvDevice = new TextView(mContext);
                styleDeviceView(tvDevice, str, data.deviceMap.get(str));
                deviceLl.addView(tvDevice);
            }
            llDevie.addView(deviceLl);
        }

        rl.addView(this);
    }

    /**
     * A null view is ignored. Because the width is wrap_content, the weight splits only the spare
     * width of the row. The padding values are raw pixels.
     */
    private void styleDeviceView(TextView mTevi, String data, boolean isOverLong) {

        if (null == mTevi) return;
        mTevi.setTextColor(ContextCompat.getColor(mContext, R.color.black_33333));
        mTevi.setBackgroundResource(R.drawable.garden_bg_model_device_item);
        mTevi.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTevi.setText(data);
        mTevi.setMinHeight(ConvertUtils.a(30));
        mTevi.setPadding(3, 5, 3, 5);
        mTevi.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isOverLong) {
            lp.weight = 2;
        } else {
            lp.weight = 1;
        }
        lp.setMargins(ConvertUtils.a(8), ConvertUtils.a(16), 0, 0);
        mTevi.setLayoutParams(lp);
    }


    /**
     * Rows are closed greedily in list order. A null name throws at length().
     */
    private ArrayList<DeviceIrregularBean> groupDevices(ArrayList<String> deviceList) {
        DeviceIrregularBean deviceIrregularBean = null;
        ArrayList<DeviceIrregularBean> devices = new ArrayList<>();
        int index = 0;
        for (String data : deviceList) {
            index++;
            if (deviceIrregularBean == null) deviceIrregularBean = new DeviceIrregularBean();
            if (data.length() > 5) {
                //字多
                deviceIrregularBean.longCount += 1;
                deviceIrregularBean.deviceMap.put(data, true);
            } else {
                //字少
                deviceIrregularBean.shortCount += 1;
                deviceIrregularBean.deviceMap.put(data, false);
            }

            // Worked case: ["Pool", "Gym", "Children's playground"] gives short 1, then short 2,
            // then long 1, and long 1 with short 2 closes the row. The index check flushes the
            // last, partly filled row when the list ends.
            if (deviceIrregularBean.longCount >= 2 || (deviceIrregularBean.longCount >= 1 && deviceIrregularBean.shortCount >= 2) || deviceIrregularBean.shortCount >= 4 || index == deviceList.size()) {
                //可将2个长||1个长 + 2个短||4个短之定义 为一行
                devices.add(deviceIrregularBean);
                // Reset so that the next name starts a fresh row.
                deviceIrregularBean = null;
            }

        }

        return devices;
    }
}
