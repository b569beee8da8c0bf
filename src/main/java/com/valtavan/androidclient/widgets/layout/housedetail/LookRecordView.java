/*
 * Builds a viewing-record section for a house detail page: a header with weekly and total viewing
 * counts, at most three broker rows, and a button that opens the full record list. Fields are
 * bound in initView, and fillView must then be called with a listing. fillView wires the button,
 * fills the list and appends the section to the given container. Any exception is shown as an
 * error toast instead of being thrown, and the section is then left out of the container if the
 * failure comes before addView.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.mine.lookhouse.LookRecordOfHouseActivity;
import com.valtavan.androidclient.activities.mine.lookhouse.adapter.LookRecordOfHouseAdapter;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.widget.listview.MyListView;

import java.util.List;

public class LookRecordView extends BaseView {
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.lv_listview)
    MyListView lvListview;
    @BindView(R.id.btnMore)
    Button btnMore;
    /**
     * Set by fillView and read by setLookRecordData; stays null if fillView returns early.
     */
    SecondHandHouseDetailEntity detailEntity;

    public LookRecordView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    public void fillView(final SecondHandHouseDetailEntity houseDetail, final String bizType, LinearLayout llVerifyVrContainer) {
        try {
            // A null listing leaves the section unfilled and not added to the container.
            if (houseDetail == null) {
                return;
            }

            this.detailEntity = houseDetail;

            tvSubTitle.setText("看房记录");
            btnMore.setText("查看全部看房记录");
            btnMore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, LookRecordOfHouseActivity.class);
                    intent.putExtra("bizType",bizType);
                    // Hands the listing and bizType to the full record screen.
                    intent.putExtra("object", houseDetail);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
            setLookRecordData();
            llVerifyVrContainer.addView(this);

        } catch (Exception e) {
            NToast.showError(mContext, e);
        }


    }
    private void setLookRecordData() {
        List<BrokerBean> leadPersons=detailEntity.getLeadPersons();
        // Keeps only the first three brokers; subList returns a view of the listing's own list. A
        // null list throws here, and fillView catches it.
        if (leadPersons.size() > 3) {
            leadPersons = leadPersons.subList(0, 3);
        }

        LookRecordOfHouseAdapter adapter = new LookRecordOfHouseAdapter(mContext);
        adapter.addAll(leadPersons);
        View headView = LayoutInflater.from(mContext).inflate(R.layout.header_lv_look_record, null);
        TextView change = (TextView) headView.findViewById(R.id.tvChange);
        change.setText("总带看次数");
        TextView seven = (TextView) headView.findViewById(R.id.tvSevenCount);
        // Missing or empty counts show as "0".
        seven.setText(TextUtils.isEmpty(detailEntity.getWeekLeadCount()) ? "0" : detailEntity.getWeekLeadCount());
        TextView count = (TextView) headView.findViewById(R.id.tvCount);
        count.setText(TextUtils.isEmpty(detailEntity.getTotalLeadCount()) ? "0" : detailEntity.getTotalLeadCount());
        // The header sits above the rows; the adapter holds the capped list.
        lvListview.addHeaderView(headView);
        lvListview.setAdapter(adapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_look_record;
    }
}
