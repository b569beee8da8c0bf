/*
 * Shows a horizontal list of layout pictures in a detail page and opens an image-browser activity
 * when one is tapped. showHousePics stores the house id and sets up the RecyclerView with a
 * horizontal layout manager, a spacing decoration and HousePlanAdapter. It wires item and "more"
 * clicks to openImageBrowser, then appends itself to the given parent. With null or empty pictures
 * it is never added. openImageBrowser reads the stored houseId, so showHousePics must run before
 * any click. HousePlanAdapter fills each card with an image, layout name, area and price, and
 * gives the first and last cards outer margins.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.activities.secondHandHouse.activity.BrowseNewHouseDetailImageActivity;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.newhouse.LayoutPicsBean;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.valtavan.baselibrary.widget.recyclerview.SpaceItemDecoration;

import java.util.List;

/**
 * 户型图
 */

public class NewhouseDeailHousePicView extends BaseView {
    /**
     * Set by showHousePics and sent as the "id" extra by openImageBrowser.
     */
    private String houseId;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.btnMore)
    Button btnMore;
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;

    public NewhouseDeailHousePicView(Context context) {
        super(context);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.newhouse_detail_housepic_banner;
    }

    @Override
    protected void initView() {
        // Fills the @BindView fields. It must run before tvSubTitle is used just after.
        ButterKnife.bind(this);
        findViewById(R.id.iv_right_arrow).setVisibility(View.GONE);
        tvSubTitle.setText("户型图");
    }


    public void showHousePics(List<LayoutPicsBean> layoutPics, final String houseId, LinearLayout parent) {
        // Any exception during setup is shown through NToast. Because addView is the last step, a
        // failed setup leaves the view unattached.
        try {
            // The id is stored even when the picture list turns out to be empty.
            this.houseId = houseId;
            if (layoutPics == null || layoutPics.size() == 0)
                return;
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(ConvertUtils.a(13), 0));
            HousePlanAdapter adapter = new HousePlanAdapter(layoutPics, mContext);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A null item ends the click without opening the browser.
                    LayoutPicsBean housePlanBean = (LayoutPicsBean) adapter.getItem(position);
                    if (housePlanBean == null) {
                        return;
                    }

                    // The tapped position becomes the browser's starting index, so it opens at
                    // that picture.
                    openImageBrowser(mContext, position, "户型图");

                }
            });
            mRecyclerView.setAdapter(adapter);
            btnMore.setText("查看全部户型图");
            btnMore.setVisibility(VISIBLE);
            btnMore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "view all" button always opens the browser at the first picture.
                    openImageBrowser(mContext, 0, "户型图");
                }
            });
            // Added only after the adapter and buttons are ready.
            parent.addView(this);
        } catch (Exception e) {
            NToast.showException(mContext, e);
        }
    }

    /**
     * Puts three extras on the intent: selectedIndex, new_house_image_type (only when the label is
     * non-empty) and id from houseId. FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the
     * context is not an Activity.
     */
    private void openImageBrowser(Context context, int index, String layoutType) {
        Intent intent = new Intent(context, BrowseNewHouseDetailImageActivity.class);
        intent.putExtra("selectedIndex", index);
        if (!TextUtils.isEmpty(layoutType)) {
            intent.putExtra("new_house_image_type", layoutType);
        }
        intent.putExtra("id", houseId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 户型图列表适配器
     */
    class HousePlanAdapter extends BaseQuickAdapter<LayoutPicsBean, BaseViewHolder> {
        private final int padding = 15;
        private final int itemHeight;
        private final int itemWidth;

        public HousePlanAdapter(@Nullable List<LayoutPicsBean> data, Context context) {
            super(R.layout.qf_gv_item_newhouse_house_type_pic, data);
            // The card size is computed once and reused by the first and last item layout params.
            itemHeight = ConvertUtils.a(98);
            itemWidth = ConvertUtils.a(272);
        }

        @Override
        protected void convert(BaseViewHolder helper, LayoutPicsBean bean) {
            if (bean == null) {
                return;
            }
            NLog.a("NewhouseDeailHousePicView", "户型信息是" + bean.toString());
            int position = helper.getAdapterPosition();
            // Margins are applied on every bind, using the holder's current adapter position.
            setFirstItemMargin(helper, position);
            setLastItemMargin(helper, position);
            GlideImageManager.loadImage(mContext, bean.getUrl(), (ImageView) helper.getView(R.id.ivImage), "480x360");

            TextView tvType = helper.getView(R.id.tvType);
            // An empty layout name shows the "暂无数据" placeholder.
            tvType.setText(TextUtils.isEmpty(bean.getApartmentLayout()) ? "暂无数据" : bean.getApartmentLayout());
            // An area of 0 shows the placeholder. Otherwise the area is truncated to an int, so
            // 89.6 shows as "建面89㎡".
            helper.setText(R.id.tv_building_area, bean.getArea() == 0 ? "暂无数据" : "建面" + (int) bean.getArea() + "㎡");

            /**
             * 首付比例
             */
            String proportion = TextUtils.isEmpty(bean.getDownPaymentProportion()) ? "" : " 首付" + bean.getDownPaymentProportion() + "成";
            // A total price of 0 shows "售价待定" and drops the down-payment text. Otherwise the price
            // is truncated to an int, so 120.5 with proportion "3" shows "约120万/套 首付3成".
            if (bean.getTotalPrice() == 0) {
                helper.setText(R.id.tv_price, "售价待定");
            } else {
                helper.setText(R.id.tv_price, "约" + (int) bean.getTotalPrice() + "万/套" + proportion);
            }
        }

        /**
         * 头部间距和列表item相同
         */
        private void setFirstItemMargin(BaseViewHolder helper, int position) {
            // Only position 0 gets fixed card-sized params with a 15-unit left margin.
            if (position == 0) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, itemHeight);
                lp.leftMargin = ConvertUtils.a(15);
                helper.itemView.setLayoutParams(lp);
            }
        }

        /**
         * 尾部间距和列表item相同
         */
        private void setLastItemMargin(BaseViewHolder helper, int position) {
            // The last item gets a right margin only when there are at least two items. With 3
            // items, position 2 gets it. With 1 item, only the first-item left margin applies.
            if (position == getData().size() - 1 && getData().size() != 1) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, itemHeight);
                lp.rightMargin = ConvertUtils.a(15);
                helper.itemView.setLayoutParams(lp);
            }
        }
    }
}
