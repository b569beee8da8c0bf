/*
 * Builds the featured-projects section of the new-house home screen as a three-column grid of
 * bricks. addData leaves the view detached for a null or empty list. Otherwise it hides the
 * group-buy button, sets the title, styles the grid, wires item clicks and an adapter over the
 * same list, then adds itself to the given parent. A brick whose name equals SEARCH, ignoring
 * case, is drawn from a local image and opens new-house search. Every other brick loads its remote
 * picture and opens the new-house list with itself as an extra.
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

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.baselibrary.model.home.BrickListBean;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.FixedGridView;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

import java.util.List;

public class NewHouseHomeQuickFindView extends BaseView {
    @BindView(R.id.gv_sec_home_choice)
    FixedGridView fixedGridView;
    @BindView(R.id.tv_sec_home_choice_title)
    TextView tvSecHomeChoiceTitle;
    @BindView(R.id.ll_sec_home_choice)
    LinearLayout llSecHomeChoice;
    @BindView(R.id.divide_line)
    View divideLine;
	@BindView(R.id.btn_groupbuy_go)
	Button btnGroupbuyGo;

	@Override
    protected int getLayoutId() {
        return R.layout.layout_sechome_choice;
    }

    public NewHouseHomeQuickFindView(Context context) {
        super(context);
    }


    public void addData(LinearLayout rootback, List<BrickListBean> brickListData) {
        if (brickListData == null || brickListData.size() == 0) {
            return;
        }
		// The shared layout carries a group-buy button that this section keeps hidden.
		btnGroupbuyGo.setVisibility(GONE);
        tvSecHomeChoiceTitle.setText("特色楼盘");
        int padding = ConvertUtils.a(15);
        // The padding also serves as column and row spacing, so outer and inner gaps match.
        fixedGridView.setPadding(padding, 0, padding, 0);
        fixedGridView.setNumColumns(3);
        fixedGridView.setVerticalSpacing(padding);
        fixedGridView.setHorizontalSpacing(padding);
        // A transparent selector removes the grid's default press highlight.
        fixedGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        fixedGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter returns the brick at that position from the list passed to addData.
                BrickListBean item = (BrickListBean) parent.getAdapter().getItem(position);
                if (item != null) {

                    if ("SEARCH".equalsIgnoreCase(item.getName())) {
                        StartActivityUtils.openNewHouseSearch(mContext);
                    } else {
                        Intent intent = new Intent(mContext, QFNewhouseListActivity.class);
                        // The whole brick is passed as the horizontal_banner extra, which requires
                        // BrickListBean to be a type an Intent can carry.
                        intent.putExtra("horizontal_banner", item);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        QuickAdapter<BrickListBean> adapter = new QuickAdapter<BrickListBean>(mContext, R.layout.item_newhouse_home_brick_list, brickListData) {
            @Override
            protected void convert(BaseAdapterHelper helper, BrickListBean item) {
                ImageView iv = helper.getView(R.id.iv_newhouse_image);
                // This is the same case-insensitive SEARCH test as in the click handler, so the
                // search tile looks and acts alike; for example, a name of "search" matches both.
                if ("SEARCH".equalsIgnoreCase(item.getName())) {
                    iv.setImageResource(R.mipmap.bg_newhouse_home_search);
                } else {
                    GlideImageManager.loadImage(mContext, item.getAppPicture(), iv);
                }
                // The caption comes from getNameTemp, not from getName, which drives the SEARCH
                // test.
                helper.setText(R.id.tv_content, item.getNameTemp());
            }
        };
        fixedGridView.setAdapter(adapter);
    // Added to the parent only after the grid is fully set up.
    rootback.addView(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

    }
}
