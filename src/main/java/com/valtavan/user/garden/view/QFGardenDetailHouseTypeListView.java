/*
 * Shows a garden's floor plans as a horizontal scrolling list with a see-all button, then appends
 * itself to the layout passed in. Tapping a plan opens the "/floor/list_house" route with that
 * plan's layout id. The button opens "/floor/list_all" with the garden id, the name and the GARDEN
 * business type. initView must have bound the fields before showHouseTypes is called.
 */
package com.valtavan.user.garden.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.baselibrary.model.floorplan.FloorPlanListItemBean;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.recyclerview.SpaceItemDecoration;
import com.valtavan.user.garden.R;
import com.valtavan.user.garden.R2;
import com.valtavan.user.garden.adapter.HouseTypeListAdapter;

import java.util.List;

public class QFGardenDetailHouseTypeListView extends BaseView {
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.tv_all)
    View btnMore;

    public QFGardenDetailHouseTypeListView(Context context) {
        super(context);
    }

    public void showHouseTypes(List<FloorPlanListItemBean> datas, final String gardenId, final String gardenName, int totalFloorPlan, LinearLayout garden_detail_main_layout) {
        // Null data returns before anything is set, so the section is never attached. An empty
        // list is still attached, with an empty row.
        if (null == datas) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Horizontal here; the LinearLayoutManager default is vertical.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(layoutManager);
        // RecyclerView keeps every decoration it is given, so each call to showHouseTypes on the
        // same instance adds another spacing decoration.
        recyclerview.addItemDecoration(new SpaceItemDecoration(ConvertUtils.a(12), 0));
        HouseTypeListAdapter houseTypeListAdapter = new HouseTypeListAdapter(datas, mContext);
        houseTypeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read back from the adapter and checked for null before its layout id
                // is used.
                FloorPlanListItemBean data = (FloorPlanListItemBean) adapter.getItem(position);
                if (data != null) {
                    ARouter.getInstance().build("/floor/list_house").withString("layout_id", data.getLayoutId()).navigation();
                }
            }
        });
        recyclerview.setAdapter(houseTypeListAdapter);

        btnMore.setVisibility(View.VISIBLE);
        tvSubTitle.setText("小区户型");
        btnMore.setOnClickListener(v -> ARouter.getInstance().build("/floor/list_all")
                .withString("gardenId", gardenId)
                .withString("gardenName", gardenName)
                .withString("bizType", "GARDEN")
                .navigation());
        // Attached last, after the list, the subtitle and the button are configured.
        garden_detail_main_layout.addView(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.garden_model_detail_housetype;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

    }

}
