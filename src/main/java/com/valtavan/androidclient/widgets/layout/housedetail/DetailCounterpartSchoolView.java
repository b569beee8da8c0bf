/*
 * Lists nearby schools in a RecyclerView under a fixed subtitle and opens a school detail screen
 * when a row is tapped. The caller passes the list and a container to fillCounterpartSchoolView.
 * That method builds the adapter and then attaches this view. Any failure is reported instead of
 * thrown.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.user.school.activity.QFSchoolDetailActivity;
import com.valtavan.androidclient.activities.school.activity.adapter.QFSchoolRecyclerViewAdapter;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolListItem;
import com.valtavan.androidclient.utils.ExceptionReportUtil;

import java.util.List;

public class DetailCounterpartSchoolView extends BaseView {

    private RecyclerView rv_near_school;

    public DetailCounterpartSchoolView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_layout_counterpart_school;
    }

    @Override
    protected void initView() {
        rv_near_school = (RecyclerView) findViewById(R.id.rv_near_school);
        TextView tvSubTitle = (TextView) findViewById(R.id.tv_subTitle);
        // The subtitle is fixed here and not taken from the data.
        tvSubTitle.setText("附近学校");
    }

    private void setSchoolListAdapter(List<SchoolListItem> schoolList) {
        // A null or empty list sets no adapter or layout manager, so the RecyclerView stays empty,
        // yet the caller still attaches the view.
        if (schoolList != null && schoolList.size() > 0) {
            BaseQuickAdapter<SchoolListItem, BaseViewHolder> adapter = new QFSchoolRecyclerViewAdapter(schoolList, false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            rv_near_school.setLayoutManager(layoutManager);
            rv_near_school.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped item's id is passed under the "loupanId" extra. A null item opens
                    // nothing.
                    SchoolListItem item = (SchoolListItem) adapter.getItem(position);
                    if (item != null) {
                        Intent intent = new Intent(mContext, QFSchoolDetailActivity.class);
                        intent.putExtra("loupanId", item.getId());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    public void fillCounterpartSchoolView(List<SchoolListItem> schoolList, ViewGroup
            mLlSecondDetailCounterpartSchool) {
        try {
            setSchoolListAdapter(schoolList);
            // Attaching comes after the adapter setup, so an exception while building the adapter
            // leaves the view detached.
            mLlSecondDetailCounterpartSchool.addView(this);
        } catch (Exception e) {
            ExceptionReportUtil.report(DetailCounterpartSchoolView.class, e);
        }
    }
}
