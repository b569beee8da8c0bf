/*
 * Renders the estate-detail section listing branded rental apartments. showApartments fills a
 * ListView from the given beans, trims it to three when apartmentCount exceeds three, and attaches
 * the view to the caller's container. Tapping a row opens that apartment's detail screen. The
 * "查看更多" button, wired through ButterKnife's @OnClick, opens the full apartment list for the
 * estate stored by the last showApartments call.
 */
package com.valtavan.androidclient.activities.garden.view;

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
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.apartment.ApartmentListActivity;
import com.valtavan.androidclient.activities.apartment.QFApartmentDetailActivity;
import com.valtavan.androidclient.activities.apartment.adapter.ApartmentListAdapter;
import com.valtavan.androidclient.activities.garden.activity.QFGardenDetailActivity;
import com.valtavan.androidclient.pojo.apartment.ApartmentListBean;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

import java.util.List;

/**
 * 小区详情页面的 在租品牌公寓
 */

public class QFGardenDetailApartmentListView extends BaseView implements AdapterView.OnItemClickListener {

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
     * The Activity passed to the constructor; every intent here is started from it.
     */
    private Activity activity;
    private String gardenName;
    private String gardenId;

    public QFGardenDetailApartmentListView(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * apartmentCount is a total given by the caller, separate from data.size(); it decides only
     * trimming and whether the more button shows.
     */
    public void showApartments(LinearLayout container, List<ApartmentListBean> data, int apartmentCount, String gardenName, String gardenId) {
        this.gardenName = gardenName;
        this.gardenId = gardenId;
        // Name and id are stored before this check, but for null or empty data the view is never
        // added to the container, so the section does not appear at all.
        if (data == null || data.isEmpty()) {
            return;
        }
        tvSubTitle.setText("在租品牌公寓");

        // Shows at most three apartments; the cut is driven by apartmentCount and bounded by
        // data.size(), so a count above 3 with fewer than 3 items keeps all of them.
        if (apartmentCount > 3) {
            data = data.subList(0, Math.min(3, data.size()));
        }
        // The button depends only on the count: count 5 with 2 beans lists both rows and still
        // shows the button, while count 3 with 3 beans hides it.
        if (apartmentCount > 3){
            tvAllhouse.setVisibility(View.VISIBLE);
            tvAllhouse.setText("查看更多");
        }else {
            tvAllhouse.setVisibility(View.GONE);
        }
        // After trimming, data is a subList view, so the adapter reads through to the caller's
        // list.
        mListView.setAdapter(new ApartmentListAdapter(activity, data));
        mListView.setOnItemClickListener(this);
        // Added last, so the section joins the page only after its list and button are set up.
        container.addView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_detail_near_area_price;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bean comes from the ListView's own adapter, so a tap maps to the row shown,
        // including in a trimmed list.
        ApartmentListBean item = (ApartmentListBean) parent.getItemAtPosition(position);
        if (item != null) {
            Intent intent = new Intent(activity, QFApartmentDetailActivity.class);
            // The apartment id goes under "loupanId" and its room city under "temp_data_source".
            intent.putExtra("loupanId", item.getId());
            intent.putExtra("temp_data_source", item.getRoomCity());
            activity.startActivity(intent);
        }
    }

    @OnClick(R.id.tv_allhouse)
    void submitClick(View view) {
        // One case suffices because only tv_allhouse is bound to this method.
        switch (view.getId()) {
            case R.id.tv_allhouse:
                Intent intent = new Intent(activity, ApartmentListActivity.class);
                // Sends the estate name and id that an earlier showApartments call stored.
                intent.putExtra("className", QFGardenDetailActivity.class.getName());
                intent.putExtra("title_length", true);
                intent.putExtra("name", gardenName);
                intent.putExtra("loupanId", gardenId);
                activity.startActivity(intent);
                break;
        }
    }

}
