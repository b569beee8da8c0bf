/*
 * Builds the nearby-houses section of the entrust detail screen. The constructor keeps a garden id
 * and business type, and showNearHouses fills a two-column grid with up to two rooms and adds the
 * view to a layout. Tapping a room opens its house detail using that room's own business type and
 * id. The more button opens the nearby-house list with the constructor's garden id and business
 * type, and is hidden only when the page size is exactly 2.
 */
package com.valtavan.androidclient.activities.entrust.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.activities.entrust.view.activity.EntrustNearHouseActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.baselibrary.model.entrust.EentrustRoom;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;

import java.util.List;

/**
 * Description:委托详情--周边房源视图
 */
public class EntrustDetailNearHouseView extends BaseView {

    @BindView(com.valtavan.user.map.R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(com.valtavan.user.map.R.id.divide_line)
    View divideLine;
    @BindView(R.id.btn_more)
    Button btnMore;

    /**
     * Both fields are fixed at construction and are sent only with the more-button intent.
     */
    private String gardenId;
    private String bizType;

    public EntrustDetailNearHouseView(Context context, String gardenId, String bizType) {
        super(context);
        this.gardenId = gardenId;
        this.bizType = bizType;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_entrust_detail_nearhouse;
    }


    @OnClick({R.id.btn_more})
    void submitClick(View v) {
        switch (v.getId()) {
            case R.id.btn_more: //查看更多
                Intent intent = new Intent(mContext, EntrustNearHouseActivity.class);
                intent.putExtra("gardenId", gardenId);
                intent.putExtra("bizType", bizType);
                intent.putExtra("className", "ENTRUST_NEAR_HOUSE");
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * Shows up to two nearby rooms; nothing is added when the list is null or empty or the page
     * size is below 2.
     */
    public void showNearHouses(LinearLayout layout, List<EentrustRoom> roomList, int pageSize) {
        if (roomList == null || roomList.isEmpty()) {
            return;
        }
        if (pageSize < 2) { //页面尺寸至少为2，否则返回，不予显示视图
            return;
        }
        if (pageSize == 2) { //如果page size == 2, 那没有更多，隐藏[查看更多]按钮
            // Example: pageSize 2 hides the button. pageSize 5 with three rooms keeps it visible
            // and shows only the first two rooms.
            btnMore.setVisibility(View.GONE);
        }
        // Keeps at most two rooms; a one-room list is shown as is.
        roomList = roomList.subList(0, Math.min(2, roomList.size()));

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Two columns place the rooms, at most two, side by side in one row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The 15dp spacing is converted to pixels for the two-span grid.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(15.0F), true));
        recyclerView.setLayoutManager(layoutManager);
        EntrusNearRoomsAdapter adapter = new EntrusNearRoomsAdapter(roomList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getItem(position);
                // The instanceof check skips any item that is not a room, since the adapter is
                // built from a raw list.
                if (item instanceof EentrustRoom) {
                    EentrustRoom room = (EentrustRoom) item;
                    Intent qIntent = new Intent(mContext, QFHouseDetailActivity.class);
                    qIntent.putExtra("bizType", room.getBizType());
                    qIntent.putExtra("loupanId", room.getId());
                    mContext.startActivity(qIntent);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Added last, after every early return.
        layout.addView(this);
    }

    /**
     * Binds one room per card; the price format follows each room's own bizType, not the view's
     * field.
     */
    public static class EntrusNearRoomsAdapter extends BaseQuickAdapter<EentrustRoom, BaseViewHolder> {

        public EntrusNearRoomsAdapter(@Nullable List data) {
            super(R.layout.item_entrust_detail_near_house, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EentrustRoom item) {
            // A null room leaves the card as inflated.
            if (item == null) {
                return;
            }
            ImageView imageView = helper.getView(R.id.iv_entrust_detail_house_image);
            GlideImageManager.loadImage(mContext, item.getIndexPictureUrl(), imageView, "480x360");
            helper.setText(R.id.iv_entrust_detail_house_name, TextHelper.nullToEmpty(item.getGardenName()));
            // Joins house type, area with ㎡, floor and direction; the first three parts go through
            // formatWithSuffix, each with a trailing space as separator.
            helper.setText(R.id.iv_entrust_detail_house_address, TextHelper.formatWithSuffix(item.getHouseTypeStr(), " ") + TextHelper.formatWithSuffix(item.getBuildArea(), "㎡ ") + TextHelper.formatWithSuffix(item.getFloorStr(), " ") + TextHelper.nullToEmpty(item.getDirection()));
            //按业务类型显示价格
            if ("SALE".equals(item.getBizType())) {
                helper.setText(R.id.iv_entrust_detail_house_price, TextHelper.formatWithSuffix(item.getPriceStr(), "万"));
                helper.setText(R.id.iv_entrust_detail_house_price2, TextHelper.formatWithSuffix(item.getUnitePriceStr(), "元/㎡"));
            } else {
                helper.setText(R.id.iv_entrust_detail_house_price, TextHelper.formatWithSuffix(item.getPriceStr(), "元/月"));
                // Rent cards hide the unit-price line.
                helper.setVisible(R.id.iv_entrust_detail_house_price2, false);
            }
        }
    }
}
