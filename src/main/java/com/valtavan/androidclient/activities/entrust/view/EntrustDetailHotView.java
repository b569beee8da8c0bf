/*
 * Builds the heat-and-house section of the entrust detail screen. showHotInfo stores the entrust,
 * business type, pushed room and exposure tips in fields. It fills a three-column grid with view,
 * follow and viewing counts. It then shows either the pushed house card or an explanation block,
 * and adds itself to the given layout. The click handlers read those same fields later, so they
 * act on the current data only after showHotInfo has run.
 */
package com.valtavan.androidclient.activities.entrust.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.activities.appoint.AppointRecordOfHouseActivity;
import com.valtavan.androidclient.activities.entrust.EntrustDetailActivity;
import com.valtavan.androidclient.activities.entrust.RecommendOneSelfListActivity;
import com.valtavan.androidclient.activities.entrust.EntrustExposureActivity;
import com.valtavan.androidclient.activities.entrust.dialog.EntrustExposureDialog;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.entrust.EentrustRoom;
import com.valtavan.baselibrary.model.entrust.EntrustBean;
import com.valtavan.baselibrary.model.entrust.EntrustDetailResponse;
import com.valtavan.baselibrary.model.entrust.ExposureTipsBean;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.filter.util.DoubleClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 委托详情--热度与房源信息视图
 */

public class EntrustDetailHotView extends BaseView {

    @BindView(com.valtavan.user.map.R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_entrust_house_title)
    TextView tvEntrustHouseTitle;
    @BindView(R.id.iv_newhouse_image)
    ImageView ivNewhouseImage;
    @BindView(R.id.tv_roomstatus)
    TextView tvRoomstatus;
    @BindView(R.id.frame_imageview)
    RelativeLayout frameImageview;
    @BindView(com.valtavan.user.map.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.valtavan.user.map.R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.labels)
    LinearLayout labels;
    @BindView(com.valtavan.user.map.R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.llayout_house_item)
    LinearLayout llayoutHouseItem;
    @BindView(com.valtavan.user.map.R.id.view_divideline)
    View viewDivideline;
    @BindView(R.id.layout_item_root)
    LinearLayout layoutItemRoot;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_exposure)
    TextView tvExposure;
    @BindView(R.id.tv_explantation)
    TextView tvExplain;
    @BindView(R.id.ll_entrust_tips)
    View llayoutEntrustExplanation;
    @BindView(R.id.iv_warn_tips)
    View ivWarnTips;
    @BindView(R.id.layout_recommend_oneself)
    LinearLayout layoutRecommendOneself;

    /**
     * Entrust from the last showHotInfo call; its ids, counts and bizType feed the grid and the
     * click handlers.
     */
    private EntrustBean entrustBean;
    /**
     * Assigned only on the pushed-room path; while it is null the house-card tap and the
     * viewing-count tap do nothing.
     */
    private EentrustRoom room;
    /**
     * Business type of the entrust; SALE selects the sale price format in bindRoom, and the value
     * is forwarded to the recommend and appointment screens.
     */
    private String bizType;
    /**
     * Tips cached by updateWarnTips; the warning icon is shown, and its dialog opened, only when
     * this list has at least one entry.
     */
    private List<ExposureTipsBean> exposureTips;

    public EntrustDetailHotView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_entrust_detail_hot_house;
    }

    @Override
    protected void initView() {
        // Every view field stays null until this binds it, along with the submitClick handler,
        // through EntrustDetailHotView_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves four ids; the exposure text opens the exposure screen for this entrust,
     * and the house card and warning icon skip repeat taps through the double-click check.
     */
    @OnClick({R.id.iv_warn_tips, R.id.tv_recommend, R.id.layout_item_root, R.id.tv_exposure})
    void submitClick(View v) {
        switch (v.getId()) {
            case R.id.tv_recommend: //推荐真房源
                Intent intent = new Intent(mContext, RecommendOneSelfListActivity.class);
                // A non-empty entrust id is enough for the recommend list. Without one, the house
                // id, city and publish id are sent instead, each falling back to an empty string
                // when its source object is null.
                if (entrustBean != null && !TextUtils.isEmpty(entrustBean.getPkEntrustId())) {
                    intent.putExtra("entrustId", entrustBean.getPkEntrustId());
                } else {
                    intent.putExtra("houseId", entrustBean != null ? entrustBean.getHouseId() : "");
                    intent.putExtra("city", room != null ? room.getCity() : "");
                    intent.putExtra("publishId", room != null ? room.getPublishId() : "");
                }
                // bizType is added on both paths.
                intent.putExtra("bizType", bizType);
                mContext.startActivity(intent);
                break;
            case R.id.layout_item_root: //房源信息
                // Also ignored while no room is bound, since the detail screen is given the room's
                // business type and id.
                if (DoubleClickUtils.isFastDoubleClick() || room == null) {
                    return;
                }
                Intent houseIntent = new Intent(mContext, QFHouseDetailActivity.class);
                houseIntent.putExtra("bizType", room.getBizType());
                houseIntent.putExtra("loupanId", room.getId());
                mContext.startActivity(houseIntent);
                break;
            case R.id.tv_exposure: //曝光
                Intent exposureIntent = new Intent(mContext, EntrustExposureActivity.class);
                // Passes the whole entrust object as one extra under entrust_bean.
                exposureIntent.putExtra("entrust_bean", entrustBean);
                mContext.startActivity(exposureIntent);
                break;
            case R.id.iv_warn_tips://提醒
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Reads the list cached by updateWarnTips rather than asking the entrust again.
                if (exposureTips == null || exposureTips.isEmpty()) return;
                new EntrustExposureDialog(mContext, exposureTips).show();
                break;
        }
    }

    /**
     * Returns without attaching anything when layout or response is null, or when the entrust is
     * missing or not open. Example: an open entrust with isPushRoom true and a non-empty roomId
     * shows the house card and the recommend block. With isPushRoom false, both are hidden and the
     * explanation block shows instead.
     */
    public void showHotInfo(LinearLayout layout, EntrustDetailResponse response) {
        if (layout == null) {
            return;
        }
        if (response == null) {
            return;
        }
        // Stored before the open-room check, so a closed entrust still replaces the previous
        // value.
        entrustBean = response.getApiDetail();
        if (entrustBean == null || !entrustBean.isOpenRoom()) {
            return;
        }
        bizType = entrustBean.getBizType();
        //数据统计列表
        setupHotList(response);
        // The pushed-room flag chooses between the house card and the explanation block; the two
        // are never visible together.
        if (entrustBean.isPushRoom()) {
            llayoutEntrustExplanation.setVisibility(View.GONE);
            // The room field is assigned inside the call so the click handlers can use it;
            // bindRoom hides the card itself when the room is null.
            bindRoom(room = response.getRoom());
            // The recommend block shows only when the entrust carries a room id.
            layoutRecommendOneself.setVisibility(TextUtils.isEmpty(entrustBean.getRoomId()) ? View.GONE : View.VISIBLE);
        } else {
            layoutRecommendOneself.setVisibility(View.GONE);
            layoutItemRoot.setVisibility(View.GONE);
            llayoutEntrustExplanation.setVisibility(View.VISIBLE);
            String notRoomtips = entrustBean.getNotRoomtips();
            // An empty tip leaves whatever text the layout already holds.
            if (!TextUtils.isEmpty(notRoomtips)) {
                tvExplain.setText(notRoomtips);
            }
        }
        // Runs on both paths, so the warning icon always follows the current entrust.
        updateWarnTips();
        // Added last, so every early return above leaves this view detached.
        layout.addView(this);
    }

    /**
     * Caches the exposure tips and shows the warning icon only when there is at least one;
     * entrustBean must already be set.
     */
    private void updateWarnTips() {
        exposureTips = entrustBean.getExposureTips();
        if (exposureTips != null && !exposureTips.isEmpty()) {
            ivWarnTips.setVisibility(View.VISIBLE);
        } else {
            ivWarnTips.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the house card, or hides it and stops when room is null. The price depends on the
     * bizType field: SALE shows the total with the 万 suffix plus a second line with the unit price
     * in 元/㎡. Any other type shows a monthly rent in 元/月 and hides the second line.
     */
    private void bindRoom(EentrustRoom room) {
        if (room != null) {
            layoutItemRoot.setVisibility(View.VISIBLE);
        } else {
            layoutItemRoot.setVisibility(View.GONE);
            return;
        }
        GlideImageManager.loadImage(mContext, room.getIndexPictureUrl(), ivNewhouseImage, "480x360");
        tvTitle.setText(TextHelper.nullToEmpty(room.getTitle()));
        String parentArea = room.getParentArea();
        String businessArea = room.getBusinessArea();
        String houseTypeStr = room.getHouseTypeStr();
        // The area gets its ㎡ unit first; the four parts are then joined with single spaces into
        // the address line.
        String buildArea = TextHelper.formatWithSuffix(room.getBuildArea(), "㎡");
        tvAddress.setText(parentArea + " " + businessArea + " " + houseTypeStr + " " + buildArea);
        FeaturesUtils.addFeatureLabels(mContext, labels, room.getLabelList());
        // Keeps the current typeface family and changes only its style.
        tvPrice.setTypeface(tvPrice.getTypeface(), Typeface.BOLD); // 加粗
        if ("SALE".equals(bizType)) {
            tvPrice.setText(TextHelper.formatWithSuffix(room.getPriceStr(), "万"));
            tvPrice2.setVisibility(View.VISIBLE);
            tvPrice2.setText(TextHelper.formatWithSuffix(room.getUnitePriceStr(), "元/㎡"));
        } else {
            tvPrice.setText(TextHelper.formatWithSuffix(room.getPriceStr(), "元/月"));
            tvPrice2.setVisibility(View.GONE);
        }
        // The divider is hidden every time a room is bound.
        viewDivideline.setVisibility(View.GONE);
    }

    /**
     * Labels a three-item count list purely by adapter position: 0 is views, 1 is follows, 2 is
     * viewings. The order built in buildCounts must match.
     */
    public static class HotViewInfoAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public HotViewInfoAdapter(@Nullable List data) {
            super(R.layout.item_entrust_detail_hot_view, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            // A null count leaves the cell as inflated.
            if (item == null) {
                return;
            }
            TextView titleView = helper.getView(R.id.tv_entrust_detail_hot_title);
            int position = helper.getAdapterPosition();
            switch (position) {
                case 0: //浏览量
                    titleView.setText("浏览量");
                    helper.setText(R.id.tv_entrust_detail_hot_title_value,
                            TextHelper.formatValueWithZeroCheck(String.valueOf(item), "", "次", "", true));
                    break;

                case 1: //关注量
                    titleView.setText("关注量");
                    helper.setText(R.id.tv_entrust_detail_hot_title_value,
                            TextHelper.formatValueWithZeroCheck(String.valueOf(item), "", "人", "", true));
                    break;

                case 2: //带看量
                    // The right arrow appears only when there is at least one viewing. This
                    // matches the grid click handler, which opens the records only for a positive
                    // count.
                    if (item > 0) {
                        Drawable drawable = ContextCompat.getDrawable(mContext, com.valtavan.user.map.R.mipmap.ic_entrust_detail_raight_arrow);
                        // setCompoundDrawables draws using the drawable's own bounds, so they are
                        // set to its minimum size first; with empty bounds the arrow would not be
                        // drawn.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        titleView.setCompoundDrawables(null, null, drawable, null);
                        titleView.setCompoundDrawablePadding(ConvertUtils.dp2px(5.0F));
                    }
                    titleView.setText("带看量");
                    helper.setText(R.id.tv_entrust_detail_hot_title_value,
                            TextHelper.formatValueWithZeroCheck(String.valueOf(item), "", "次", "", true));
                    break;

                // Any position past 2 is left blank.
                default:
                    break;
            }
        }
    }

    /**
     * Three columns put the three counts in one row. Disabling nested scrolling leaves scrolling
     * to the enclosing detail page.
     */
    private void setupHotList(EntrustDetailResponse response) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(layoutManager);
        // The counts come from the same entrust that showHotInfo stored.
        HotViewInfoAdapter adapter = new HotViewInfoAdapter(buildCounts(response.getApiDetail()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position != 2) { //0,1位置的对象,不用处理
                    return;
                }
                Object item = adapter.getItem(position);
                // Opens the viewing records only when the count is positive and a room is bound.
                // For example, a count of 3 with a bound room sends a new house-info object
                // holding the room id and the weekly and total viewing counts as strings.
                if ((Integer) item > 0 && room != null) {
                    Intent intent = new Intent(mContext, AppointRecordOfHouseActivity.class);
                    BaseHouseInfoBean baseHouseInfoBean = new BaseHouseInfoBean();
                    baseHouseInfoBean.setId(room.getId());
                    baseHouseInfoBean.setWeekLeadCount(String.valueOf(entrustBean.getWeekLookCount()));
                    baseHouseInfoBean.setTotalLeadCount(String.valueOf(entrustBean.getLookCount()));
                    intent.putExtra("bizType", bizType);
                    intent.putExtra("object", baseHouseInfoBean);
                    intent.putExtra("className", EntrustDetailActivity.class.getName());
                    // NEW_TASK lets startActivity work even when mContext is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the list in grid order: click count, watch count, look count. Example: 120, 8, 3 fill
     * cells 0, 1 and 2. Returns null for a null entrust.
     */
    private List buildCounts(EntrustBean bean) {
        if (bean == null) {
            return null;
        }
        List gridList = new ArrayList();
        gridList.add(bean.getClickCount());
        gridList.add(bean.getWatchCount());
        gridList.add(bean.getLookCount());
        return gridList;
    }
}
