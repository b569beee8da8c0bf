/*
 * Shows up to three nearby office buildings in a list under a subtitle, and opens a building's
 * detail screen when a row is tapped. show stores the subtitle, trims the list, installs an
 * adapter and click handler, hides the bottom divider and adds this view to the caller's
 * container. The bound view fields stay null until initView has run ButterKnife.
 */
package com.valtavan.androidclient.activities.officeBuilding.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeLoupanDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.adapter.OfficeLoupanListAdapter;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.map.R;

import java.util.List;

/**
 * 周边楼盘均价
 */
public class LoupanListOfDetailHouseView extends BaseView {

    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.rl_detail_sub_title)
    RelativeLayout rlDetailSubTitle;
    @BindView(R.id.lv_detaillistview)
    ListView mListView;
    @BindView(R.id.tv_allhouse)
    Button tvAllhouse;
    @BindView(R.id.view_divide_bottom)
    View viewDivideBottom;
    /**
     * Kept so updateSubTitle can apply it again; show stores it even when the list turns out
     * empty.
     */
    private String subTitle;


    /**
     * Used both to build the adapter and to start the detail activity.
     */
    private Activity activity;

    private int position;

    public LoupanListOfDetailHouseView(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_detail_near_area_price;
    }

    @Override
    protected void initView() {
        // Fills the @BindView fields by looking up their ids inside this view.
        ButterKnife.bind(this);
    }

    private void setLoupanListAdapter(List<GardenDetailBean> bean) {
        OfficeLoupanListAdapter mAdapter = new OfficeLoupanListAdapter(activity, bean);
        mListView.setAdapter(mAdapter);

        //点击条目跳转到 写字楼 楼盘 详情页
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The item comes from the adapter and is cast to GardenDetailBean; its id is sent
                // under the extra key loupanId.
                BaseHouseInfoBean bean = (GardenDetailBean) parent.getItemAtPosition(position);
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(activity, OfficeLoupanDetailActivity.class);
                intent.putExtra("loupanId", bean.getId());
                activity.startActivity(intent);

            }
        });
    }

    public void show(String subTitle, List<GardenDetailBean> gardens, LinearLayout container) {
        // Any exception in this block is passed to ExceptionReportUtil instead of being thrown,
        // including the one addView raises when this view already has a parent.
        try {
            this.subTitle = subTitle;
            // A null or empty list returns before anything is added, so the view never reaches the
            // container.
            if (gardens == null || gardens.size() == 0) {
                return;
            }
            List<GardenDetailBean> subList = null;
            // 截取长度为3
            if (gardens.size() > 3) {
                // subList is a view backed by gardens, so gardens must not be structurally changed
                // while the adapter shows it; e.g. 5 items show indices 0 to 2.
                subList = gardens.subList(0, 3);
            } else {
                // With three or fewer items, for example two, the whole list is shown.
                subList = gardens;
            }
            setLoupanListAdapter(subList);
            updateSubTitle();
            viewDivideBottom.setVisibility(View.GONE);
            container.addView(this);
        } catch (Exception e) {
            ExceptionReportUtil.report(LoupanListOfDetailHouseView.class, e);
        }

    }

    public void updateSubTitle() {
        tvSubTitle.setText(subTitle);
    }
}
