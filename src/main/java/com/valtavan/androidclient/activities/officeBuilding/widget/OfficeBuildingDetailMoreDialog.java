/*
 * Dialog listing an office listing's extra properties in four groups: base, tenement, parking and
 * other. initView finds the four list views and registers the dialog as the view of a
 * HouseMorePropertyPresenter. It then asks the presenter to load the properties for houseId from
 * the office more-property URL, and the presenter answers through onPropertyLoaded or onError.
 * Each group that has entries shows its section with a new MorePropertyAdapter, while an empty or
 * missing group hides only its list view.
 */
package com.valtavan.androidclient.activities.officeBuilding.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.MorePropertyAdapter;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.HouseMorePropertyPresenter;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.impl.OnShowHouseMorePropertyListener;
import com.valtavan.baselibrary.model.secondHandHouse.HouseDetailProperty;
import com.valtavan.androidclient.pojo.secondHandHouse.HouseDetailPropertyResponse;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.baselibrary.widget.dialog.TextDialog;
import com.valtavan.baselibrary.widget.listview.MyListView;

import java.util.List;

public class OfficeBuildingDetailMoreDialog extends TextDialog implements OnShowHouseMorePropertyListener {
    private static final String TAG = "OfficeLoupanDetailMoreDialog";

    /**
     * The context given to the constructor; the adapters and the error toast use it, while the
     * presenter receives its application context.
     */
    private Context context2;
    private MyListView baseListView;
    private MyListView wuyeListView;
    private MyListView parkListView;
    private MyListView otherListView;
    /**
     * The id whose properties the presenter loads.
     */
    private String houseId;

    public OfficeBuildingDetailMoreDialog(@NonNull Context context, String houseId) {
        super(context);
        this.context2 = context;
        this.houseId = houseId;
    }

    @Override
    public void onPropertyLoaded(HouseDetailPropertyResponse response) {
        // A null response leaves the dialog as it is.
        if (response != null) {
            List<HouseDetailProperty> base = response.getBase();
            // The tenement group feeds the wuye list and the layout_wuye section.
            List<HouseDetailProperty> wuye = response.getTenement();
            List<HouseDetailProperty> park = response.getPark();
            List<HouseDetailProperty> other = response.getOther();

            // An empty group hides its list view but leaves its section's visibility as the layout
            // set it; only groups with entries switch their section to VISIBLE. The three blocks
            // below follow the same rule.
            if (base == null || base.isEmpty()) {
                baseListView.setVisibility(View.GONE);
            } else {
                findViewById(R.id.layout_base).setVisibility(View.VISIBLE);
                // A fresh adapter is built each time, so a repeated load replaces the rows rather
                // than appending to them.
                BaseQuickAdapter<HouseDetailProperty, BaseAdapterHelper> baseAdapter = new MorePropertyAdapter(context2);
                baseAdapter.addAll(base);
                baseListView.setAdapter(baseAdapter);
            }

            if (wuye == null || wuye.isEmpty()) {
                wuyeListView.setVisibility(View.GONE);
            } else {
                findViewById(R.id.layout_wuye).setVisibility(View.VISIBLE);
                BaseQuickAdapter<HouseDetailProperty, BaseAdapterHelper> wuyeAdapter = new MorePropertyAdapter(context2);
                wuyeAdapter.addAll(wuye);
                wuyeListView.setAdapter(wuyeAdapter);
            }

            if (park == null || park.isEmpty()) {
                parkListView.setVisibility(View.GONE);
            } else {
                findViewById(R.id.layout_park).setVisibility(View.VISIBLE);
                BaseQuickAdapter<HouseDetailProperty, BaseAdapterHelper> parkAdapter = new MorePropertyAdapter(context2);
                parkAdapter.addAll(park);
                parkListView.setAdapter(parkAdapter);
            }

            if (other == null || other.isEmpty()) {
                otherListView.setVisibility(View.GONE);
            } else {
                findViewById(R.id.layout_other).setVisibility(View.VISIBLE);
                BaseQuickAdapter<HouseDetailProperty, BaseAdapterHelper> otherAdapter = new MorePropertyAdapter(context2);
                otherAdapter.addAll(other);
                otherListView.setAdapter(otherAdapter);
            }
        }
    }

    @Override
    public void initView() {

        // Looked up in contentView, so this needs contentView to be set before initView runs.
        baseListView = contentView.findViewById(R.id.lv_base_property);
        wuyeListView = contentView.findViewById(R.id.lv_wuye_property);
        parkListView = contentView.findViewById(R.id.lv_park_property);
        otherListView = contentView.findViewById(R.id.lv_other_property);

        // The presenter gets the application context; results still come back through this dialog,
        // which is registered as its view.
        HouseMorePropertyPresenter morePropertyPresenter = new HouseMorePropertyPresenter(context2.getApplicationContext());
        morePropertyPresenter.setView(this);
        // The request starts only after the four list fields are assigned, which onPropertyLoaded
        // relies on.
        morePropertyPresenter.loadPropertyById(houseId, IUrlRes.getOfficeMorePropertyUrl());
    }

    @Override
    public void onError() {
        NToast.showToast(context2, "加载失败");
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_officebuilding_detail_more_property;
    }

    @Override
    protected int getBackgroundRes() {
        // Takes the colour from com.valtavan.user.map.R rather than from the R class imported for
        // the layout and section ids.
        return com.valtavan.user.map.R.color.white;
    }

    @Override
    public String getTitle() {
        return "房源信息";
    }
}
