/*
 * Shows up to three gardens in a titled list inside a detail screen and forwards clicks to a
 * listener from the host activity. addGardenListView stores the title, fills the ListView, hands
 * the listener the all-houses button, sets the title and then adds itself to the parent. Item taps
 * go through the click handler set in setGardenListAdapter to onGardenDetailClick.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.app.Activity;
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
import com.valtavan.androidclient.activities.base.BaseDetailActivity;
import com.valtavan.androidclient.activities.garden.adapter.GardenListAdapter;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.utils.ExceptionReportUtil;

import java.util.List;

public class GardenListOfDetailHouseView extends BaseView {
    @BindView(R.id.lv_detaillistview)
    ListView mListView;
    @BindView(R.id.tv_nearhouse_count)
    TextView tvNearhouseCount;
    @BindView(R.id.tv_allhouse)
    Button tvAllhouse;
    @BindView(R.id.rl_detail_sub_title)
    RelativeLayout rlDetailSubTitle;
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    @BindView(R.id.view_divide_bottom)
    View viewDivideBottom;
    private Activity mContext;
    /**
     * Receives both item clicks and the all-houses button. It must be non-null, because
     * addGardenListView and item clicks call it without a check.
     */
    BaseDetailActivity.OnGardenItemAndAllClickListener litener;
    private String titleName;

    public GardenListOfDetailHouseView(Activity context, BaseDetailActivity.OnGardenItemAndAllClickListener litener) {
        super(context);
        this.mContext = context;
        this.litener = litener;
    }

    private void setGardenListAdapter(List<GardenDetailBean> list) {
        // The adapter is built with the Activity kept in mContext.
        mListView.setAdapter(new GardenListAdapter(mContext, list));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                // The item is read from the adapter at the tapped position; a null item is
                // ignored.
                GardenDetailBean bean = (GardenDetailBean) adapter.getAdapter().getItem(position);
                if (null == bean) {
                    return;
                }
                litener.onGardenDetailClick(bean);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_detail_near_area_price;
    }

    public void addGardenListView(String title, List<GardenDetailBean> list, LinearLayout parent) {

        try {
            // The title is stored before the empty check, so setTitleBold can still show it even
            // though nothing is added for an empty list.
            titleName = title;
            if (null == list || list.size() == 0) {
                return;
            }

            // Only the first three gardens are shown: a list of 5 shows items 0, 1 and 2. subList
            // is a view backed by the caller's list, not a copy.
            if (list.size() > 3) {
                setGardenListAdapter(list.subList(0, 3));
            } else {
                setGardenListAdapter(list);
            }

            // The listener receives the button itself and decides what tapping it does.
            litener.onGardenViewClick(tvAllhouse);
            setTitleBold();
            viewDivideBottom.setVisibility(VISIBLE);
            // Added last, so an exception in the steps above is reported through
            // ExceptionReportUtil and leaves the parent unchanged.
            parent.addView(this);
        } catch (Exception e) {
            ExceptionReportUtil.report(GardenListOfDetailHouseView.class, e);
        }
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * 隐藏右箭头并显示标题
     */
    public void setTitleBold() {
        // Hides the arrow and shows the stored title. titleName must be set first, as
        // addGardenListView does.
        ivRightArrow.setVisibility(GONE);
        tvSubTitle.setText(titleName);
    }
}
