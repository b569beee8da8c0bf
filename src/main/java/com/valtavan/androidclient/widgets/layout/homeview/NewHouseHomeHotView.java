/*
 * Builds a home-page section that lists new housing items in a two-column grid and attaches itself
 * to a given parent. addData is the entry point. It skips empty data, sets the title and button
 * text, lays out the grid, installs a tap handler that opens a detail screen for the item's garden
 * id, and installs an adapter that fills each cell. The button opens a new-house list. addData
 * reads the fields bound in initView, so binding must already have happened.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.baselibrary.model.appoint.NewHouseBean;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.FixedGridView;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

import java.util.List;

public class NewHouseHomeHotView extends BaseView {
    @BindView(R.id.gv_sec_home_choice)
    FixedGridView fixedGridView;
    @BindView(R.id.tv_sec_home_choice_title)
    TextView tvSecHomeChoiceTitle;
    @BindView(R.id.ll_sec_home_choice)
    LinearLayout llSecHomeChoice;
    @BindView(R.id.btn_groupbuy_go)
    Button btnGroupbuyGo;

    public NewHouseHomeHotView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    public void addData(LinearLayout parent, List<NewHouseBean> data) {
        // With null or empty data the section is never added to parent, so nothing of it shows.
        if (data == null || data.size() == 0) return;
        btnGroupbuyGo.setVisibility(VISIBLE);
        btnGroupbuyGo.setText("查看全部楼盘");
        tvSecHomeChoiceTitle.setText("热门新盘");
        // The one value from ConvertUtils.a(15.0F) serves as side padding and as both grid
        // spacings, so the edge margins equal the gaps between cells.
        int dp15 = ConvertUtils.a(15.0F);
        fixedGridView.setPadding(dp15, 0, dp15, 0);//主要是用于让元素居中的
        fixedGridView.setNumColumns(2);
        fixedGridView.setVerticalSpacing(dp15);//竖向的间隔
        fixedGridView.setHorizontalSpacing(dp15);//横向的间隔
        // A transparent selector removes the visible press highlight on grid cells.
        fixedGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        fixedGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read back from the adapter at the tapped position, which indexes the
                // same list passed to addData.
                NewHouseBean newHouseBean = (NewHouseBean) parent.getAdapter().getItem(position);
                if (newHouseBean == null) return;
                Intent intent = new Intent(mContext, QFNewHouseDetailActivity.class);
                // getGarden() is checked here, as in convert, so a bean with no garden is ignored
                // on tap.
                if (newHouseBean.getGarden() == null) return;
                // The detail screen receives the garden's id under the "loupanId" extra key.
                intent.putExtra("loupanId", newHouseBean.getGarden().getId());
                mContext.startActivity(intent);
            }
        });
        fixedGridView.setAdapter(new QuickAdapter<NewHouseBean>(mContext, R.layout.item_newhouse_home_new_open_house, data) {
            @Override
            protected void convert(BaseAdapterHelper helper, NewHouseBean item) {
                // Every cell image is requested at the fixed size spec "600x450" through
                // GlideImageManager.
                String spec = "600x450";
                GlideImageManager.loadImageWithSize(mContext, item.getHomePictureUrl(), (ImageView) helper.getView(R.id.iv_newhouse_groupbuy_image), spec);
                NewHouseBean.Garden garden = item.getGarden();
                if (garden != null) {
                    helper.setText(R.id.tv_garden_name, garden.getName());
                }
                // The price and region text come from static helpers on NewHouseHomeNewOpenView,
                // so the two sections format these the same way.
                NewHouseHomeNewOpenView.setPriceText(item, ((TextView) helper.getView(R.id.tv_newhouse_home_newopen_price)));
                helper.setText(R.id.tv_newhouse_home_newopen_region, NewHouseHomeNewOpenView.getRegionName(item));
            }
        });
        // The view adds itself to parent only after the grid, listener and adapter are set.
        parent.addView(this);
    }

    @OnClick(R.id.btn_groupbuy_go)
    void onBtnclick(View view) {
        // The bound button opens the full new-house list, whatever data was shown.
        StartActivityUtils.openNewHouseList(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_sechome_choice;
    }
}
