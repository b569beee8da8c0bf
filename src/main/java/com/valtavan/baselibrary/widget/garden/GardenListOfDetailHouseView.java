/*
 * A detail-page section that shows up to three gardens in a ListView, with a sub-title and an
 * "all" button, and adds itself to a parent layout only when there is data. bindGardens trims the
 * list, builds a GardenListAdapter, passes the button to the listener, and reports any exception
 * instead of throwing. Row clicks also go to the listener.
 */
package com.valtavan.baselibrary.widget.garden;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavan.baselibrary.BaseDetailActivity;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.R2;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.widget.common.BaseView;

import java.util.List;

public class GardenListOfDetailHouseView extends BaseView {
    @BindView(R2.id.tv_subTitle)
    TextView                 tvSubTitle;
    @BindView(R2.id.rl_detail_sub_title)
    RelativeLayout           rlDetailSubTitle;
    @BindView(R2.id.lv_detaillistview)
    ListView                 mListView;
    @BindView(R2.id.tv_allhouse)
    Button                   tvAllhouse;
    @BindView(R2.id.view_divide_bottom)
    View viewDivideBottom;
    /**
     * Used without a null check, both in bindGardens and in row clicks.
     */
    BaseDetailActivity.OnGardenItemAndAllClickListener listener;
    private Activity activity;
    private String   subTitle;

    public GardenListOfDetailHouseView(Activity activity, BaseDetailActivity.OnGardenItemAndAllClickListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    private void setGardenListAdapter(List<GardenDetailBean> list) {

        GardenListAdapter adapter = new GardenListAdapter(activity, list);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the bean from the adapter at the clicked position. A null entry is ignored
                // rather than passed on.
                GardenDetailBean bean = (GardenDetailBean) parent.getAdapter().getItem(position);
                if(bean == null){
                    return;
                }
                listener.onGardenItemClick(bean);
            }
        });

    }

    /**
     * 绑定小区列表（最多3条）和更多按钮
     */
    public void bindGardens(String subTitle,List<GardenDetailBean> gardenList,LinearLayout parent){

        try {
            this.subTitle = subTitle;
            int maxLength = 3;
            if (gardenList != null && gardenList.size() != 0) {
                // subList gives a view of the first three items, so five gardens show as three. A
                // null or empty list adds nothing to the parent.
                List demoList = gardenList;
                if(gardenList.size() > maxLength){
                    demoList = gardenList.subList(0,maxLength);
                }
                setGardenListAdapter(demoList);
                // Passes the button to the listener; nothing in this class sets the button's click
                // behaviour.
                listener.onAllClick(tvAllhouse);
                updateSubTitle();
                viewDivideBottom.setVisibility(View.VISIBLE);
                // The view is added last, so a failure earlier in the block leaves it out of the
                // parent.
                parent.addView(GardenListOfDetailHouseView.this);
            }
        }catch (Exception e){
            ExceptionReportUtil.report(GardenListOfDetailHouseView.class,e);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_detail_near_area_price;
    }

    @Override
    protected void initView() {
        // Binds the @BindView fields to this view. They are null until then, so this must run
        // before bindGardens uses them.
        ButterKnife.bind(this);
    }

    public void updateSubTitle(){
        tvSubTitle.setText(this.subTitle);

    }


}
