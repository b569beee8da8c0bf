/*
 * Detail-page section that lists up to three office buildings and appends itself to a caller's
 * LinearLayout. addLoupanData fills the list adapter and title, and adds the view only when there
 * is data. Tapping a row opens OfficeLoupanDetailActivity for that building. Failures are sent to
 * ExceptionReportUtil rather than shown.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeLoupanDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.adapter.OfficeLoupanListAdapter;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.utils.ExceptionReportUtil;

import java.util.List;

/**
 *
 * @Description: 详情列表显示
 */
public class LoupanListOfDetailHouseView extends BaseView {
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.tv_nearhouse_count)
    TextView tvNearhouseCount;
    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    @BindView(R.id.rl_detail_sub_title)
    RelativeLayout rlDetailSubTitle;
    @BindView(R.id.lv_detaillistview)
    ListView mListView;
    @BindView(R.id.tv_allhouse)
    Button tvAllhouse;
    @BindView(R.id.view_divide_bottom)
    View viewDivideBottom;

    /**
     * Held as an Activity because the row click calls startActivity from it.
     */
    private Activity mContext;
    private String titleName;
    private int gardenCount;

    public LoupanListOfDetailHouseView(Activity context) {
        super(context);
        mContext = context;
    }

    private void setLoupanListAdapter(List<GardenDetailBean> beans) {
        OfficeLoupanListAdapter adapter = new OfficeLoupanListAdapter(mContext,beans);
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null item from the adapter is ignored, so no detail screen opens for that row.
                Object item = parent.getItemAtPosition(position);
                if(item == null) return;
                GardenDetailBean bean = (GardenDetailBean) item;
                Intent intent = new Intent(mContext,OfficeLoupanDetailActivity.class);
                intent.putExtra("loupanId",bean.getId());
                mContext.startActivity(intent);
            }
        });
    }

    public void addLoupanData(String titleName,List<GardenDetailBean> gardens, LinearLayout linearLayout) {
        try {
            this.titleName = titleName;
            if(gardens!=null&&gardens.size()!=0) {
                // At most three rows are shown: five buildings become subList(0, 3), the first
                // three; a list of two or three is used as is.
                this.setLoupanListAdapter(gardens.size() > 3 ? gardens.subList(0, 3) : gardens);
                setTitleBold();
                viewDivideBottom.setVisibility(View.GONE);
            } else {
                // A null or empty list returns before addView, so the section never appears in the
                // container.
                return;
            }
            linearLayout.addView(this);
        } catch (Exception e) {
            ExceptionReportUtil.report(LoupanListOfDetailHouseView.class,e);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_detail_near_area_price;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * Despite the name, no bold styling is applied here; it hides the arrow and shows titleName,
     * so titleName must be stored before this runs.
     */
    public void setTitleBold() {
        ivRightArrow.setVisibility(View.GONE);
        tvSubTitle.setText(titleName);
    }

}
