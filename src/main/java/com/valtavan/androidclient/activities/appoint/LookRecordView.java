/*
 * Custom view that shows a house's viewing records. It has a header with the weekly and total lead
 * counts, a list of up to three lead persons, and a button that opens AppointRecordOfHouseActivity
 * with the full history. A caller passes the house to bindHouseInfo, which stores it, builds the
 * list and header, and adds this view to the given layout. Call-phone taps from the list adapter
 * return through callPhone and go on to the registered CallPhoneListener.
 */
package com.valtavan.androidclient.activities.appoint;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavan.androidclient.activities.appoint.adapter.LookRecordOfHouseAdapter;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.listview.MyListView;
import com.valtavan.user.map.R;

import java.util.List;

public class LookRecordView extends BaseView implements LookRecordOfHouseAdapter.LookRecordHouseCallPhone {
    @ BindView(R.id.lv_listview)
    MyListView lvListview;
    @ BindView(R.id.btnMore)
    Button btnMore;
    BaseHouseInfoBean houseInfo;
    private CallPhoneListener callPhoneListener;

    public LookRecordView(Context context) {
        super(context);
    }

    @ Override
    public void callPhone(String phone) {
        // Until bindHouseInfo has completed, no listener is set and taps are dropped.
        if (callPhoneListener != null)
            callPhoneListener.onCallPhone(phone);
    }

    @ Override
    protected void initView() {
        ButterKnife.bind(this);

    }

    private void setupLeadList() {
        List<BrokerBean> leadPersons = houseInfo.getLeadPersons();
        List<BrokerBean> showList;
        // Example: with 5 lead persons only the first 3 are shown; with 2, both are shown. subList
        // returns a view backed by the original list, not a copy.
        if (leadPersons.size() > 3) {
            showList = leadPersons.subList(0, 3);
        } else {
            showList = leadPersons;
        }
        // The adapter gets this view as its callback, which is how phone taps reach callPhone.
        BaseQuickAdapter<BrokerBean, BaseAdapterHelper> adapter = new LookRecordOfHouseAdapter(mContext,this);
        adapter.addAll(showList);
        View headView = createHeaderView();
        // Adding the header before setAdapter keeps this working on older Android versions, which
        // reject a header added after the adapter.
        lvListview.addHeaderView(headView);
        lvListview.setAdapter(adapter);
    }

    public void bindHouseInfo(final BaseHouseInfoBean houseInfo, final String bizType, LinearLayout llNewhouseLayout, CallPhoneListener callPhoneInterface) {
        // A null house leaves the view unfilled and not added to any layout.
        if(houseInfo==null){
            return;
        }
        try {
            // houseInfo must be set before setupLeadList, which reads it and builds the header
            // from it.
            this.houseInfo = houseInfo;
            btnMore.setText("查看全部看房记录");
            btnMore.setOnClickListener(new OnClickListener() {
                @ Override
                public void onClick(View v) {
                    Intent intent = new Intent(LookRecordView.this.mContext, AppointRecordOfHouseActivity.class);
                    intent.putExtra("bizType", bizType);
                    intent.putExtra("object", houseInfo);
                    // NEW_TASK is added because the activity is started through the view's
                    // context, which need not be an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    LookRecordView.this.mContext.startActivity(intent);
                }
            });
            setupLeadList();
            llNewhouseLayout.addView(this);
            // Set last, so if anything above throws, no listener is registered and phone taps are
            // ignored.
            this.callPhoneListener = callPhoneInterface;
        } catch (Exception e) {
            NToast.showError(mContext, e);
        }
    }

    @ NonNull
    private View createHeaderView() {
        View headView = LayoutInflater.from(mContext).inflate(com.android.qfangpalm.R.layout.header_lv_look_record_sec_detail, null);
        TextView tvChange = (TextView) headView.findViewById(com.android.qfangpalm.R.id.tvChange);
        TextView tvSevenCount = (TextView) headView.findViewById(com.android.qfangpalm.R.id.tvSevenCount);
        TextView tvCount = (TextView) headView.findViewById(com.android.qfangpalm.R.id.tvCount);
        // A null or empty count is shown as 0.
        tvSevenCount.setText(TextUtils.isEmpty(houseInfo.getWeekLeadCount()) ? "0" : houseInfo.getWeekLeadCount());
        tvCount.setText(!TextUtils.isEmpty(houseInfo.getTotalLeadCount()) ? houseInfo.getTotalLeadCount() : "0");
        return headView;
    }

    @ Override
    protected int getLayoutId() {
        return com.android.qfangpalm.R.layout.layout_look_record;
    }


    public interface CallPhoneListener {
        void onCallPhone(String phone);
    }
}
