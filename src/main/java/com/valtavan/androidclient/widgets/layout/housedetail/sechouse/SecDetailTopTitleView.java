/*
 * Header view for a house detail page, holding bound views for the title, price, area, layout,
 * labels, an info list and a "more property" button. The constructor stores the host activity's
 * simple class name and a business type. A click on the "more property" button branches on that
 * name: for QFHouseDetailActivity it opens a property dialog for the house id; for
 * QFOfficeBuildingDetailActivity it starts QFGardenDetailActivity with the garden id. Both paths
 * do nothing unless secondHandHouseDetailEntity holds the ids they need. getBean is a standalone
 * static helper that builds desc/value pairs.
 */
package com.valtavan.androidclient.widgets.layout.housedetail.sechouse;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.garden.activity.QFGardenDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.baselibrary.model.DetailInfoBean;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.androidclient.widgets.dialog.SecondHandHouseMorePropertyDialog;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

public class SecDetailTopTitleView extends BaseView {
    private static final String TAG = "SecDetailTopTitleView";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_totalprice)
    TextView housePrice;
    @BindView(R.id.tv_sec_detail_housearea)
    TextView houseArea;
    @BindView(R.id.tv_sec_detailhouse_style)
    TextView houseStyle;
    @BindView(R.id.ll_labelDesc)
    LinearLayout labelContainer;
    @BindView(R.id.ll_main_info)
    LinearLayout llMainInfo;
    @BindView(R.id.gv_sec_detail_toptitle_info)
    ListView listView;
    @BindView(R.id.btn_more_property)
    Button btnMoreProperty;
    @BindView(R.id.tv_main_text1)
    TextView tvMainText1;
    @BindView(R.id.tv_main_text2)
    TextView tvMainText2;
    @BindView(R.id.tv_main_text3)
    TextView tvMainText3;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    private String simpleName;

    /**
     * The constructor always replaces this default with its argument, null included.
     */
    private String bizType = "SALE";//默认类型 出售

    @Override
    protected int getLayoutId() {
        return R.layout.cell_sec_detail_toptitle_view;
    }

    public SecDetailTopTitleView(Context context, String name, String bizType) {
        super(context);
        this.simpleName = name;
        this.bizType = bizType;
    }

    /**
     * Read by both click paths; while it is null, the button does nothing.
     */
    private BaseHouseInfoBean secondHandHouseDetailEntity;

    /**
     * Returns null when desc or value is null or empty, so callers must check for null.
     * getBean("Area", "") gives null, while getBean("Area", "89") gives a bean with those two
     * strings.
     */
    @NonNull
    public static DetailInfoBean getBean(String desc, String value) {
        if (TextUtils.isEmpty(desc) || TextUtils.isEmpty(value) || "".equals(value)) {
            return null;
        }
        DetailInfoBean bean = new DetailInfoBean();
        bean.setDesc(desc);
        bean.setValue(value);
        return bean;
    }

    /**
     * Called through the binding's debouncing click listener. A simpleName that matches neither
     * activity makes the click do nothing.
     */
    @OnClick({R.id.btn_more_property})
    void btnOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_more_property:
                if (QFHouseDetailActivity.class.getSimpleName().equals(simpleName)) {
                    if (secondHandHouseDetailEntity != null && !TextUtils.isEmpty(secondHandHouseDetailEntity.getId())) {
                        // The dialog gets the house id and the fixed type "SALE".
                        SecondHandHouseMorePropertyDialog dialog = new SecondHandHouseMorePropertyDialog(mContext, secondHandHouseDetailEntity.getId(), "SALE");
                        dialog.show();
                    }
                } else if (QFOfficeBuildingDetailActivity.class.getSimpleName().equals(simpleName)) {
                    startGardenActivity();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Runs only if the entity, its garden and a non-empty garden id are all present. The garden id
     * goes in the "loupanId" extra, and "isOffice" is set to "1" only when the host is the office
     * building activity.
     */
    private void startGardenActivity() {
        if (null != secondHandHouseDetailEntity && null != secondHandHouseDetailEntity.getGarden() && !TextUtils.isEmpty(secondHandHouseDetailEntity.getGarden().getId())) {
            Intent intent = new Intent(mContext, QFGardenDetailActivity.class);
            if (QFOfficeBuildingDetailActivity.class.getSimpleName().equals(simpleName)) {
                intent.putExtra("isOffice", "1");
            }
            intent.putExtra("loupanId", secondHandHouseDetailEntity.getGarden().getId());
            mContext.startActivity(intent);
        }
    }
}
