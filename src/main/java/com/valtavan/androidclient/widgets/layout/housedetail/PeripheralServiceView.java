/*
 * Renders a detail-screen section with a static map image centred on a garden's or school's
 * coordinates, a region and name row, and a grid of POI category labels. Tapping the map or a
 * label opens QFHouseLocationAndMatching. Callers use addMapData for a garden or fillSchoolView
 * for a school. Each sets formatRegion and possibly activityFrom, then initData stores the point
 * and name, and initMap fills the views and builds the grid before the view adds itself to the
 * given container. activityFrom chooses between the office and default POI lists for both the grid
 * and the launched screen, so it must be set before initData runs. Both entry points add nothing
 * when latitude or longitude is empty.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.activities.map.activity.QFHouseLocationAndMatching;
import com.valtavan.baselibrary.model.QFLouPanRouteBean;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeLoupanDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.SchoolDetailBean;
import com.valtavan.baselibrary.model.school.EntranceWayModel;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.dialog.IntroduceIOfSchoolDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements View.OnClickListener so the view itself is the click handler that the binding wires
 * to the map image.
 */
public class PeripheralServiceView extends BaseView implements View.OnClickListener {

    @BindView(R.id.view_bottom_view)
    View viewBottomView;
    @BindView(R.id.recyclerView)
    RecyclerView poiRecyclerView;
    @BindView(R.id.btnMore)
    Button btnMore;
    @BindView(R.id.imgMap)
    ImageView imgMap;
    @BindView(R.id.tvRegion)
    TextView tvRegion;
    @BindView(R.id.tvGardenName)
    TextView tvGardenName;
    @BindView(R.id.tvSchooolAddress)
    TextView tvSchooolAddress;
    @BindView(R.id.tvIntroduceWithTitle)
    TextView tvIntroduceWithTitle;
    @BindView(R.id.tvIntroduceWithValue)
    TextView tvIntroduceWithValue;
    @BindView(R.id.tv_subTitle)
    TextView tv_location_title;
    @BindView(R.id.llIntroduceWithTitle)
    LinearLayout llIntroduceWithTitle;
    @BindView(R.id.llSchoolAddress)
    LinearLayout llSchoolAddress;

    /**
     * Coordinates stay as strings because they are only placed into the map URL and the route
     * bean.
     */
    private String mLat;
    private String mLng;
    private String mCenterName;
    /**
     * Region text shown in tvRegion. The field persists across calls, so fillSchoolView builds on
     * any value it already holds when the parent area name is empty.
     */
    private String formatRegion;
    /**
     * Simple class name of the calling screen; matching either office detail activity switches to
     * the office POI list.
     */
    private String activityFrom;

    public PeripheralServiceView(Context context) {
        super(context);
    }

    /**
     * Must run after formatRegion and activityFrom are set, because initMap reads both while
     * rendering.
     */
    private void initData(String lat, String lng, String name) {
        mLat = lat;
        mLng = lng;
        mCenterName = name;
        initMap();
    }

    private void initMoreDate() {
        btnMore.setText("查看周边配套");
        btnMore.setVisibility(View.VISIBLE);
        btnMore.setOnClickListener(this);
    }

    /**
     * The grid gets one column per label, so all labels sit in a single row; a list of n labels
     * gives n columns.
     */
    private void initRecyclerView() {
        List<String> list;
        if (QFOfficeBuildingDetailActivity.class.getSimpleName().equals(activityFrom)
                || OfficeLoupanDetailActivity.class.getSimpleName().equals(activityFrom)) {
            list = Arrays.asList(QFHouseLocationAndMatching.DETAILED_TYPES);
        } else {
            list = Arrays.asList(QFHouseLocationAndMatching.DEFAULT_TYPES);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, list.size());
        poiRecyclerView.setLayoutManager(layoutManager);
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.qf_item_peripheral_of_detail, list) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(R.id.tvPoiText, item);
            }
        };
        // The tapped position becomes selectedIndex. The launched screen receives the same list as
        // "object", so the index points at the same label there.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                skipLoacationAndMatchingActivity(position);
            }
        });
        poiRecyclerView.setAdapter(adapter);
    }

    /**
     * Builds a route bean from the stored point and name and starts the map screen with the chosen
     * category index and the matching category list.
     */
    private void skipLoacationAndMatchingActivity(int selectedIndex) {
        // 没有经纬度数据不能打开地图
        if (TextUtils.isEmpty(mLat) || TextUtils.isEmpty(mLng)) {
            NToast.showToast(mContext, "经纬度为空，不能打开地图！");
            return;
        }
        Intent intent = new Intent(mContext, QFHouseLocationAndMatching.class);
        // Needed so startActivity also works when mContext is not an Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        QFLouPanRouteBean data = new QFLouPanRouteBean();
        data.setLatitude(mLat);
        data.setLongitude(mLng);
        data.setLoupanName(mCenterName);
        intent.putExtra("route", data);
        intent.putExtra("selectedIndex", selectedIndex);
        // The "from" extra is added only when a calling screen was recorded.
        if (!TextUtils.isEmpty(activityFrom)) {
            intent.putExtra("from", activityFrom);
        }
        // Both office detail screens get the office POI list, matching the grid labels built in
        // initRecyclerView.
        intent.putStringArrayListExtra("object", QFOfficeBuildingDetailActivity.class.getSimpleName().equals(activityFrom)
                || OfficeLoupanDetailActivity.class.getSimpleName().equals(activityFrom) ?
                new ArrayList<>(Arrays.asList(QFHouseLocationAndMatching
                        .DETAILED_TYPES)) : new ArrayList<>(Arrays.asList(QFHouseLocationAndMatching
                .DEFAULT_TYPES)));
        mContext.startActivity(intent);
    }

    /**
     * 底部分割线的显示/隐藏
     */
    public void setDividerVisible(int visibility) {
        viewBottomView.setVisibility(visibility);
    }

    /**
     * A null item, or one missing latitude or longitude, leaves the container untouched. Any
     * exception is shown as an error toast, and the view is added only if every earlier step
     * succeeded.
     */
    public void addMapData(GardenDetailBean item, ViewGroup viewGroup) {
        if (item == null) {
            return;
        }
        try {
            String lat = item.getLatitude();
            String lng = item.getLongitude();
            if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
                return;
            }
            // Region parts are joined with a full-width comma here, unlike the ASCII comma
            // fillSchoolView uses.
            formatRegion = TextHelper.formatRegionWithSeparator(item.getRegion(), "，");
            initData(lat, lng, item.getName());
            viewGroup.addView(this);
        } catch (Exception e) {
            NToast.showError(mContext, e);
        }

    }

    /**
     * Records the calling screen before delegating, so office screens get the office category
     * list.
     */
    public void addMapData(GardenDetailBean item, ViewGroup viewGroup, String from) {
        activityFrom = from;
        addMapData(item, viewGroup);
    }

    public void fillSchoolView(SchoolDetailBean item, ViewGroup viewGroup) {
        if (item == null) {
            return;
        }
        try {
            // The divider is shown even when the view is never added for lack of coordinates.
            findViewById(R.id.divide_line).setVisibility(View.VISIBLE);
            // Combines parent area and area: parent "A" with area "B" gives "A,B"; an empty parent
            // with area "B" gives "B"; an empty area leaves the parent alone.
            if (!TextUtils.isEmpty(item.getParentAreaName())) {
                formatRegion = item.getParentAreaName();
            }
            if (TextUtils.isEmpty(formatRegion)) {
                if (!TextUtils.isEmpty(item.getAreaName()))
                    formatRegion = item.getAreaName();
            } else {
                if (!TextUtils.isEmpty(item.getAreaName()))
                    formatRegion = formatRegion + ",".concat(item.getAreaName());
            }
            String lat = item.getLatitude();
            String lng = item.getLongitude();

            // The school rows are filled and the view is added only when both coordinates exist.
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                // Replaces the default title set in initView.
                tv_location_title.setText("学校简介");

                EntranceWayModel introduceWithTitle = item.getIntroduceWithTitle();
                llSchoolAddress.setVisibility(View.VISIBLE);
                tvSchooolAddress.setText(item.getAddress());
                // The introduction is optional, and the "more" button appears only with it; the
                // button opens a dialog keyed by the school id.
                if (introduceWithTitle != null) {
                    llIntroduceWithTitle.setVisibility(View.VISIBLE);
                    btnMore.setText("查看全部介绍");
                    btnMore.setVisibility(View.VISIBLE);
                    btnMore.setOnClickListener((v) -> {
                        IntroduceIOfSchoolDialog introduceIOfSchoolDialog = new IntroduceIOfSchoolDialog(mContext, item.getId());
                        introduceIOfSchoolDialog.show();
                    });
                    tvIntroduceWithTitle.setText(introduceWithTitle.getTitle() + "：");
                    tvIntroduceWithValue.setText(introduceWithTitle.getDesc());
                }

                initData(lat, lng, item.getAlias());
                viewGroup.addView(this);
            }
        } catch (Exception e) {
            NToast.showError(mContext, e);
        }

    }

    /**
     * 初始化区域、地图图片及POI相关内容
     */
    protected void initMap() {
        // The region row is hidden only when both the region and the name are empty.
        if (TextUtils.isEmpty(formatRegion) && TextUtils.isEmpty(mCenterName)) {
            findViewById(R.id.llRegion).setVisibility(View.GONE);
        } else {
            findViewById(R.id.llRegion).setVisibility(View.VISIBLE);
            tvRegion.setText(formatRegion);
            tvGardenName.setText(mCenterName);
        }
        // The static image URL takes its centre as longitude then latitude, and fixes the size at
        // 800x600 and the zoom at 16.
        String url = "http://api.map.baidu.com/staticimage?width=800&height=600" +
                "&center=" + mLng + "," + mLat +
                "&zoom=16&dpiType=ph&copyright=1";
        // Loading with the application context ties the image request to the application lifecycle
        // rather than to a screen.
        Glide.with(mContext.getApplicationContext()).load(url).into(imgMap);
        // The grid is built last, after activityFrom has been read into place.
        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_layout_peripheral_service1;
    }

    @Override
    protected void initView() {
        // Views must be bound before the title line below touches tv_location_title.
        ButterKnife.bind(this);
        tv_location_title.setText("位置及周边配套");
    }

    @OnClick({
            R.id.imgMap
    })
    @Override
    public void onClick(View v) {
        // Only the map image is handled; it opens the map screen with the first category (index 0)
        // selected.
        switch (v.getId()) {
            case R.id.imgMap:
                skipLoacationAndMatchingActivity(0);
                break;
        }
    }
}
