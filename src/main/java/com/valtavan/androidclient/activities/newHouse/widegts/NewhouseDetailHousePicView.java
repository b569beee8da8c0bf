/*
 * Shows a new-house project's floor plans as a horizontal strip of cards, with one tab per layout
 * group, and adds itself to a caller's LinearLayout. bindLayouts builds the tabs from the garden's
 * group list and fills the strip with group 0. It swaps the adapter data whenever another tab is
 * selected, so tab index and group index must stay aligned. Tapping a card either starts VR
 * through the listener given at construction or opens the image browser, and a "see all" link
 * opens the full layout list. The NewHouseDetailBean passed to the constructor travels with every
 * intent this view starts.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.newHouse.activity.NewhouseLayoutListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.BrowseNewHouseDetailImageActivity;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.pojo.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.base.GroupLayout;
import com.valtavan.androidclient.pojo.newhouse.LayoutPicsBean;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.baselibrary.utils.ShieldUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

import java.util.List;

public class NewhouseDetailHousePicView extends BaseView {
    private static final String TAG = "NewhouseDetailHousePicView";
    /**
     * Sent as the image-type extra when a card without a VR model opens the image browser.
     */
    public static final String HOUSE_PIC_TYPE = "户型图";
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tabLayout_livingRoom)
    TabLayout tabLayout_livingRoom;
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.tv_all)
    TextView tv_all;
    private OnStartVRListener vrListener;
    private NewHouseDetailBean houseDetail;

    /**
     * Implemented by the host to start VR; isVrButton is true for taps on the dedicated VR-call
     * button and false for taps on a whole card whose plan has a VR model URL.
     */
    public interface OnStartVRListener {
        void onStartVR(LayoutPicsBean itemData, boolean isVrButton);
    }

    /**
     * The listener may be null: card taps then fall back to the image browser, and the VR-call
     * button does nothing.
     */
    public NewhouseDetailHousePicView(Context context, NewHouseDetailBean detailBean, OnStartVRListener listener) {
        super(context);
        houseDetail = detailBean;
        vrListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.newhouse_detail_housepic_banner;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * 按分组展示户型图
     */
    public void bindLayouts(final GardenDetailBean house, LinearLayout vLayout) {
        // Any exception, such as a null group list or an empty one making get(0) fail, is caught
        // and shown as a toast, and the view is then never added to vLayout.
        try {
            List<GroupLayout> groupLayoutListMap = house.getGroupLayoutListMap();
            for (GroupLayout item : groupLayoutListMap) {
                // Each tab label is the group title plus its plan count; a group titled "A" with
                // four plans reads "A(4)", and a group with a null list reads "A(0)".
                tabLayout_livingRoom.addTab(tabLayout_livingRoom.newTab().setText(item.getTitle() + "(" + (item.getList() != null ? item.getList().size() : 0) + ")"));
            }

            //主力户型默认页面的图片
            List<LayoutPicsBean> layoutPicsBeanList = groupLayoutListMap.get(0).getList();
            // This count comes from the garden's overall layout picture total, not from the size
            // of group 0.
            tvSubTitle.setText("主力户型" + "(" + house.getLayoutPicturesCount() + ")");

            // Final so the item-click and "see all" listeners can capture it.
            final String id = house.getId();
            //设置RecyclerView水平显示
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            // Turns off nested scrolling so the horizontal strip does not take part in its
            // parent's nested scrolling.
            mRecyclerView.setNestedScrollingEnabled(false);
            //设置adapter
            HousePlanAdapter houseAdapter = new HousePlanAdapter(mContext);
            houseAdapter.setNewData(layoutPicsBeanList);
            houseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LayoutPicsBean loupanLayout = (LayoutPicsBean) adapter.getItem(position);
                    if (loupanLayout == null)
                        return;
                    // A plan with a VR model URL goes to VR only when a listener exists; otherwise
                    // the browser opens at the tapped index within the currently shown tab's list.
                    if (!TextUtils.isEmpty(loupanLayout.getVrModelUrl()) && vrListener != null) {
                        vrListener.onStartVR(loupanLayout, false);
                    } else {
                        openImageBrowser(mContext, position, HOUSE_PIC_TYPE, id);
                    }
                }
            });
            mRecyclerView.setAdapter(houseAdapter);
            tabLayout_livingRoom.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    // The tab position indexes groupLayoutListMap directly because the tabs were
                    // added in list order; the list captured at bind time is the one read here.
                    List<LayoutPicsBean> layoutPicsBeanList = groupLayoutListMap.get(position).getList();
                    houseAdapter.setNewData(layoutPicsBeanList);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            tv_all.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, NewhouseLayoutListActivity.class);
                    // The list screen gets the garden id and name together with the detail bean
                    // from the constructor.
                    intent.putExtra("loupanId", id);
                    intent.putExtra("name", house.getName());
                    intent.putExtra("newHouseDetailBean", houseDetail);
                    mContext.startActivity(intent);
                }
            });
            vLayout.addView(this);
        } catch (Exception e) {
            NToast.showException(mContext, e);
        }
    }

    public void openImageBrowser(Context context, int position, String type, String dataId) {
        Intent intent = new Intent(context, BrowseNewHouseDetailImageActivity.class);
        intent.putExtra("selectedIndex", position);
        // The type extra is left out entirely when the type is empty.
        if (!TextUtils.isEmpty(type)) {
            intent.putExtra("new_house_image_type", type);
        }
        intent.putExtra("id", dataId);
        intent.putExtra("newHouseDetailBean", houseDetail);
        // NEW_TASK allows the browser to start even when the given context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Rv Adapter
     */
    class HousePlanAdapter extends BaseQuickAdapter<LayoutPicsBean, BaseViewHolder> {

        public HousePlanAdapter(@Nullable Context context) {
            super(R.layout.qf_gv_item_newhouse_house_type_pic);
            edgeMargin = 16;

        }

        private final int edgeMargin;

        @Override
        protected void convert(BaseViewHolder holder, LayoutPicsBean item) {
            final LayoutPicsBean pic = item;
            if (pic == null)
                return;
            RelativeLayout iView = holder.getView(R.id.itemlayout);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) iView.getLayoutParams();
            // The first card gets a 16dp left margin and later cards 12dp, and the last card of
            // two or more also gets a 16dp right margin; with three cards the left margins are 16,
            // 12 and 12, and only the third has a right margin.
            if (holder.getAdapterPosition() == 0) {
                layoutParams.leftMargin = DisplayUtil.dip2px(mContext, 16);
            } else {
                layoutParams.leftMargin = DisplayUtil.dip2px(mContext, 12);
                if (holder.getAdapterPosition() > 0 &&
                        holder.getAdapterPosition() == mData.size() - 1) {
                    layoutParams.rightMargin = DisplayUtil.dip2px(mContext, 16);
                }
            }
            iView.setLayoutParams(layoutParams);

            String url = item.getUrl();
            ImageView imageView = holder.getView(R.id.ivImage);
            // The image is requested through GlideImageManager at the "480x360" size.
            GlideImageManager.loadImage(mContext, url, imageView, "480x360");

            boolean isVr = !TextUtils.isEmpty(item.getVrModelUrl());
            // setGone shows the view when its flag is true, so the VR badge appears only for plans
            // that have a VR model URL.
            holder.setGone(R.id.iv_vr, isVr);
            TextView tvType = (TextView) holder.getView(R.id.tvType);
            // An empty layout description is shown as the placeholder "暂无数据".
            String type = TextHelper.valueOrDefault(item.getApartmentLayout(), "暂无数据");
            tvType.setText(type);
            holder.setText(R.id.tv_sale_status, pic.getSaleStatus());
            // The sale-status label stays visible only when there is status text to show.
            holder.setGone(R.id.tv_sale_status, !TextUtils.isEmpty(pic.getSaleStatus()));
            holder.setText(R.id.tv_building_area, TextHelper.formatWithSuffix(BigDecialUtils.formatDecimal(pic.getArea()), "㎡"));
            holder.setText(R.id.tv_house_use, pic.getPropertyTypeStr());
            // A total price of exactly 0 shows "售价待定"; any other price is rounded to a whole
            // number and wrapped with the "约" prefix and the "万/套" suffix.
            if (pic.getTotalPrice() == 0) {
                holder.setText(R.id.tv_price, "售价待定");
            } else {
                holder.setText(R.id.tv_price, TextHelper.formatWithAffixes(String.valueOf(BigDecialUtils.toRoundedInt(pic.getTotalPrice())), "万/套", "约"));
            }

            TextView tv_vr_call = holder.getView(R.id.tv_vr_call);
            // The VR-call button shows only when ShieldUtil enables it for this app and the plan
            // has a VR model id.
            if (!ShieldUtil.hasNewHouseVRCall(mContext.getApplicationContext()) || TextUtils.isEmpty(pic.getVrModelId())) {
                tv_vr_call.setVisibility(View.GONE);
            } else {
                tv_vr_call.setVisibility(View.VISIBLE);
            }
            // The listener is attached even when the button is hidden, and a hidden button
            // receives no taps, so it only fires when the button is visible, passing true to mark
            // a button tap.
            tv_vr_call.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (vrListener != null)
                        vrListener.onStartVR(pic, true);
                }
            });
        }
    }

}
