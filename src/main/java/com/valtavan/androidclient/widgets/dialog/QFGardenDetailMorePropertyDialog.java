/*
 * Dialog that fetches an estate's extra properties for one house id and fills up to five list
 * sections from the response. initView binds the lists and starts a HouseMorePropertyPresenter
 * load against the garden more-property URL, with this dialog as the listener. The result comes
 * back through onPropertyLoaded, or a failure through onError. Each section gets a
 * MorePropertyAdapter or GardenDetailSchoolInfoAdapter when its list has entries, and is hidden
 * otherwise. The fromLoupanDetail flag, fixed at construction, skips the whole school part.
 */
package com.valtavan.androidclient.widgets.dialog;

import com.valtavan.baselibrary.widget.dialog.TextDialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.GardenDetailSchoolInfoAdapter;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.MorePropertyAdapter;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.HouseMorePropertyPresenter;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.impl.OnShowHouseMorePropertyListener;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.secondHandHouse.HouseDetailProperty;
import com.valtavan.androidclient.pojo.secondHandHouse.HouseDetailPropertyResponse;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.baselibrary.widget.listview.MyListView;

import java.util.List;

public class QFGardenDetailMorePropertyDialog extends TextDialog implements OnShowHouseMorePropertyListener {

    private static final String TAG = "SecondHandHouseMorePropertyDialog";
    /**
     * Id sent to the presenter in initView; it is set once by the constructor and not changed
     * afterwards.
     */
    private String                                                     houseId;
    private Context                                                    mContext;
    private MyListView                                                 lvBaseProperty;
    private MyListView                                                 lv_primary_school_property;
    private MyListView                                                 lv_middle_school_property;
    private MyListView                                                 lv_wuye_property;
    private MyListView                                                 lv_park_property;
    /**
     * When true, onPropertyLoaded fills no school list and leaves every school view exactly as the
     * layout defines it.
     */
    private boolean fromLoupanDetail;

    /**
     * The two-argument form passes false, so the school section is handled.
     */
    public QFGardenDetailMorePropertyDialog(@NonNull Context context, String houseId) {
        this(context, houseId, false);
    }

    public QFGardenDetailMorePropertyDialog(@NonNull Context context, String houseId, boolean fromLoupanDetail) {
        super(context);
        mContext = context;
        this.houseId = houseId;
        this.fromLoupanDetail = fromLoupanDetail;
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_garden_more_property;
    }

    @Override
    protected int getBackgroundRes() {
        return com.yongchun.library.R.color.white;
    }

    @Override
    public void initView() {
        // Lists are looked up in the base dialog's contentView, so layout_garden_more_property
        // must contain every one of these ids; onPropertyLoaded calls methods on all five without
        // null checks.
        lvBaseProperty = contentView.findViewById(R.id.lv_base_property);
        lv_primary_school_property = contentView.findViewById(R.id.lv_primary_school_property);
        lv_middle_school_property = contentView.findViewById(R.id.lv_middle_school_property);
        lv_wuye_property = contentView.findViewById(R.id.lv_wuye_property);
        lv_park_property = contentView.findViewById(R.id.lv_park_property);

        // A new presenter is created on each initView call and gets this dialog as its view before
        // the load starts, so the response reaches onPropertyLoaded or onError here.
        HouseMorePropertyPresenter presenter = new HouseMorePropertyPresenter(mContext);
        presenter.setView(this);
        presenter.loadPropertyById(houseId, IUrlRes.getGardenMorePropertyUrl());
    }

    @Override
    public void onError() {
        // Only a toast is shown; no section is hidden or changed on failure.
        NToast.showToast(mContext, "加载失败");
    }

    @Override
    public void onPropertyLoaded(HouseDetailPropertyResponse t) {
        // A null response leaves the whole layout untouched.
        if (t != null) {
            List<HouseDetailProperty> base = t.getBase();
            List<String> primarySchools = t.getPrimarySchools();
            List<String> middleSchools = t.getMiddleSchools();
            List<HouseDetailProperty> wuye = t.getTenement();
            List<HouseDetailProperty> park = t.getPark();

            // 基本属性
            if (base != null && !base.isEmpty()) {
                // With entries, the outer layout_base is forced visible. On a null or empty list
                // only the list itself is hidden and layout_base keeps whatever visibility the
                // layout gives it. The wuye and park sections below follow the same pattern.
                findViewById(R.id.layout_base).setVisibility(View.VISIBLE);
                BaseQuickAdapter<HouseDetailProperty, BaseAdapterHelper> adapter = new MorePropertyAdapter(mContext);
                adapter.addAll(base);
                lvBaseProperty.setAdapter(adapter);
            }
            else {
                lvBaseProperty.setVisibility(View.GONE);
            }

            // The school block runs only for the two-argument constructor or when false is passed
            // explicitly.
            if (!fromLoupanDetail) {

                // 学校
                // 同时存在小学和初中
                if (primarySchools != null && !primarySchools.isEmpty() && middleSchools != null && !middleSchools.isEmpty()) {
                    // Each list gets its own adapter instance, so the two school lists never share
                    // data.
                    BaseQuickAdapter<String, BaseAdapterHelper> adapterSchool = new GardenDetailSchoolInfoAdapter(mContext);
                    adapterSchool.addAll(primarySchools);
                    lv_primary_school_property.setAdapter(adapterSchool);

                    BaseQuickAdapter<String, BaseAdapterHelper> adapterMiddleSchool = new GardenDetailSchoolInfoAdapter(mContext);
                    adapterMiddleSchool.addAll(middleSchools);
                    lv_middle_school_property.setAdapter(adapterMiddleSchool);
                }
                // 只有小学 就加载小学
                else if (primarySchools != null && !primarySchools.isEmpty()) {
                    // 隐藏初中
                    findViewById(R.id.layout_middle_school_container).setVisibility(View.GONE);
                    findViewById(R.id.tv_middle_school).setVisibility(View.GONE);
                    lv_middle_school_property.setVisibility(View.GONE);

                    BaseQuickAdapter<String, BaseAdapterHelper> adapterSchool = new GardenDetailSchoolInfoAdapter(mContext);
                    adapterSchool.addAll(primarySchools);
                    lv_primary_school_property.setAdapter(adapterSchool);
                }
                // 只有初中 加载初中
                else if (middleSchools != null && !middleSchools.isEmpty()) {
                    // 隐藏小学
                    findViewById(R.id.layout_primary_school_container).setVisibility(View.GONE);
                    findViewById(R.id.tv_primary_school).setVisibility(View.GONE);
                    lv_primary_school_property.setVisibility(View.GONE);

                    BaseQuickAdapter<String, BaseAdapterHelper> adapterSchool = new GardenDetailSchoolInfoAdapter(mContext);
                    adapterSchool.addAll(middleSchools);
                    lv_middle_school_property.setAdapter(adapterSchool);
                }
                // 小学初中都没有， 隐藏学校
                else {
                    // With neither list present, the outer layout_school and each child container,
                    // label and list are all hidden.
                    findViewById(R.id.layout_school).setVisibility(View.GONE);
                    findViewById(R.id.layout_primary_school_container).setVisibility(View.GONE);
                    findViewById(R.id.layout_middle_school_container).setVisibility(View.GONE);
                    findViewById(R.id.tv_primary_school).setVisibility(View.GONE);
                    findViewById(R.id.tv_middle_school).setVisibility(View.GONE);
                    lv_primary_school_property.setVisibility(View.GONE);
                    lv_middle_school_property.setVisibility(View.GONE);
                }
            }

            // 物业
            if (wuye != null && !wuye.isEmpty()) {
                // The wuye list comes from getTenement() on the response.
                findViewById(R.id.layout_wuye).setVisibility(View.VISIBLE);
                BaseQuickAdapter<HouseDetailProperty, BaseAdapterHelper> adapter = new MorePropertyAdapter(mContext);
                adapter.addAll(wuye);
                lv_wuye_property.setAdapter(adapter);
            }
            else {
                lv_wuye_property.setVisibility(View.GONE);
            }

            // 停车
            if (park != null && !park.isEmpty()) {
                findViewById(R.id.layout_park).setVisibility(View.VISIBLE);
                BaseQuickAdapter<HouseDetailProperty, BaseAdapterHelper> adapter = new MorePropertyAdapter(mContext);
                adapter.addAll(park);
                lv_park_property.setAdapter(adapter);
            }
            else {
                lv_park_property.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public String getTitle() {
        return "楼盘信息";
    }
}
