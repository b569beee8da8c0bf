/*
 * Builds the floor-plan section of a new-house detail page from a GardenDetailBean and adds it to
 * a caller-supplied container. bindHousePics makes one tab per GroupLayout and shows the first
 * group's pictures in a horizontal list. Selecting a tab swaps the adapter data to that group's
 * list. Tapping a picture either starts VR through OnStartVRListener or opens the image gallery
 * through ARouter. The "all" link starts NewhouseLayoutListActivity. The houseDetail and
 * vrListener passed to the constructor are shared by the click handlers, the adapter and
 * openLayoutImages.
 */
package com.valtavan.user.newhouse.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.valtavan.baselibrary.model.base.GroupLayout;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.androidclient.pojo.newhouse.LayoutPicsBean;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.ShieldUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.newhouse.R;
import com.valtavan.user.newhouse.R2;
import com.valtavan.androidclient.activities.newHouse.activity.NewhouseLayoutListActivity;

import java.util.List;

public class NewhouseDetailHousePicView extends BaseView {

    private static final String TAG = "NewhouseDetailHousePicView";

    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R2.id.tv_all)
    TextView tv_all;
    @BindView(R2.id.tabLayout_livingRoom)
    TabLayout tabLayout_livingRoom;
    /**
     * Held only to be forwarded to the layout list activity and the image gallery; it may be null,
     * in which case the gallery receives no detail bean.
     */
    private NewHouseDetailBean houseDetail;
    @BindView(R2.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Passed as the gallery's image type on every item click, so the gallery is always opened on
     * this one picture category.
     */
    public static final String picTypeName = "户型图";

    private OnStartVRListener vrListener;

    public NewhouseDetailHousePicView(Context mContext, NewHouseDetailBean houseDetail, OnStartVRListener vrListener) {
        super(mContext);
        this.houseDetail = houseDetail;
        this.vrListener = vrListener;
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
     * Must run after initView has bound the views. A second call appends another full set of tabs
     * to the same TabLayout. Any exception, including an empty group list, is caught and shown
     * through NToast; the view is then not added to frameLayout, because addView is the last step.
     */
    public void bindHousePics(final GardenDetailBean bean, LinearLayout frameLayout) {
        try {
            final List<GroupLayout> groupLayoutListMap = bean.getGroupLayoutListMap();
            for (GroupLayout groupLayout : groupLayoutListMap) {
                // Each tab label is the group title followed by its picture count in brackets, for
                // example a group with 4 pictures gets "(4)". A null list counts as 0.
                tabLayout_livingRoom.addTab(tabLayout_livingRoom.newTab().setText(new StringBuilder(groupLayout.getTitle()).append("(").append(groupLayout.getList() == null ? 0 : groupLayout.getList().size()).append(")")));
            }//for
            // The tab listener is attached only after all tabs exist, so the first group's data is
            // set here directly rather than through onTabSelected. An empty groupLayoutListMap
            // throws IndexOutOfBoundsException at this line.
            List<LayoutPicsBean> firstData = groupLayoutListMap.get(0).getList();
            // The subtitle count comes from getLayoutPicturesCount, not from summing the tab
            // counts, so the two can differ.
            tvSubTitle.setText(new StringBuilder("主力户型").append("(").append(bean.getLayoutPicturesCount()).append(")"));
            final String houseId = bean.getId();
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(manager);
            // Turned off so the horizontal list does not take part in nested scrolling with the
            // page that contains it.
            mRecyclerView.setNestedScrollingEnabled(false);
            final HousePlanAdapter adapter = new HousePlanAdapter(mContext);
            adapter.setNewData(firstData);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position refers to the list of the currently selected tab, because each
                    // tab switch replaces the adapter data.
                    LayoutPicsBean layoutPic = (LayoutPicsBean) adapter.getItem(position);
                    if (layoutPic == null) {
                        return;
                    } else if (!TextUtils.isEmpty(layoutPic.getVrModelUrl()) && null != vrListener) {
                        vrListener.onStartVR(layoutPic, false);
                    } else {
                        openLayoutImages(mContext, position, picTypeName, houseId);
                    }

                }
            });
            mRecyclerView.setAdapter(adapter);
            tabLayout_livingRoom.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    // The tab index is used directly as an index into groupLayoutListMap, which
                    // holds because tabs were added in the same order as this list.
                    List<LayoutPicsBean> tabList = groupLayoutListMap.get(position).getList();
                    adapter.setNewData(tabList);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }
            });

            tv_all.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, NewhouseLayoutListActivity.class);
                    intent.putExtra("loupanId", houseId);
                    intent.putExtra("name", bean.getName());
                    intent.putExtra("newHouseDetailBean", houseDetail);
                    mContext.startActivity(intent);

                }
            });

            frameLayout.addView(this);
        } catch (Exception e) {
            NToast.handleError(mContext, e);
        }
    }

    /**
     * Inner class, so it reads the outer vrListener and mContext. The Context argument is not
     * kept; BaseQuickAdapter supplies mContext.
     */
    class HousePlanAdapter extends BaseQuickAdapter<LayoutPicsBean, BaseViewHolder> {

        /**
         * In dp, converted per bind through DisplayUtil.dp2px.
         */
        private final int edgeMargin = 16;

        public HousePlanAdapter(@Nullable Context context) {
            super(R.layout.qf_gv_item_newhouse_house_type_pic);
        }

        /**
         * Binds one layout picture and returns early for a null item, leaving the recycled view
         * unchanged.
         */
        @Override
        protected void convert(BaseViewHolder helper, final LayoutPicsBean layoutPic) {
            if (layoutPic == null) {
                return;
            }
            View itemView = helper.getView(R.id.itemlayout);
            RecyclerView.LayoutParams itemParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();

            // The first item gets a 16dp left margin and every later item gets 12dp. The last item
            // also gets a 16dp right margin. With three items: position 0 is left 16, position 1
            // is left 12, position 2 is left 12 and right 16. A single item gets only the 16dp
            // left margin.
            if (helper.getAdapterPosition() == 0) {
                itemParams.leftMargin = DisplayUtil.dp2px(mContext, edgeMargin);
            } else {
                itemParams.leftMargin = DisplayUtil.dp2px(mContext, 12);
                if (helper.getAdapterPosition() > 0 && helper.getAdapterPosition() == mData.size() - 1) {
                    itemParams.rightMargin = DisplayUtil.dp2px(mContext, edgeMargin);
                }
            }
            itemView.setLayoutParams(itemParams);


            // Loads through the application context with a fixed size argument.
            GlideImageManager.loadImage(mContext.getApplicationContext(), layoutPic.getUrl(), (ImageView) helper.getView(R.id.ivImage),
                    "480x360");

            // The VR badge's visibility follows whether this picture has a VR model URL, the same
            // test that the item click uses to choose VR.
            helper.setGone(R.id.iv_vr, !TextUtils.isEmpty(layoutPic.getVrModelUrl()));

            TextView tvType = helper.getView(R.id.tvType);
            //三房
            tvType.setText(TextHelper.valueOrDefault(layoutPic.getApartmentLayout(), "暂无数据"));
            helper.setText(R.id.tv_sale_status, layoutPic.getSaleStatus());
            // The sale status label is hidden or shown by whether the status text is empty, after
            // its text has been set.
            helper.setGone(R.id.tv_sale_status, !TextUtils.isEmpty(layoutPic.getSaleStatus()));
            //面积
            String buildingArea = BigDecialUtils.formatDecimal(layoutPic.getArea());
            // The area is formatted by BigDecialUtils and then given the square-metre suffix by
            // TextHelper.
            buildingArea = TextHelper.formatWithSuffix(buildingArea, "㎡");

            helper.setText(R.id.tv_building_area, buildingArea);
            helper.setText(R.id.tv_house_use, layoutPic.getPropertyTypeStr());

            //总价 万
            if (layoutPic.getTotalPrice() == 0) {
                //为0的时候说明没有总价
                helper.setText(R.id.tv_price, "售价待定");
            } else {
                // A total price of 0 is treated as "no price" and shows the fixed placeholder
                // above. Any other value is converted to an int by BigDecialUtils, then wrapped
                // with a prefix and a per-unit suffix.
                String price = String.valueOf(BigDecialUtils.toRoundedInt(layoutPic.getTotalPrice()));
                price = TextHelper.formatWithAffixes(price, "万/套", "约");
                helper.setText(R.id.tv_price, price);
            }


            // This VR call button is visible only when the ShieldUtil switch is on and the picture
            // has a VR model id. Both conditions must hold.
            TextView acceptPriceTv = helper.getView(R.id.tv_vr_call);
            acceptPriceTv.setVisibility(
                    ShieldUtil.hasNewHouseVRCall(mContext.getApplicationContext())
                                    && !TextUtils.isEmpty(layoutPic.getVrModelId()) ?
                            View.VISIBLE : View.GONE);

            // The listener is set even when the button is hidden. A click passes true as
            // executeNet, while the item click passes false.
            acceptPriceTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vrListener != null) {
                        vrListener.onStartVR(layoutPic, true);
                    }
                }
            });
        }
    }

    /**
     * 跳转到相册查看图片列表，提供当前点击图片的下标和相册类型
     */
    public void openLayoutImages(Context context, int selectedPosition, String typeName, String houseId) {
        // The detail bean and image type are added only when present. The selected index, the
        // house id and FLAG_ACTIVITY_NEW_TASK are always added. The context argument is not used
        // by the navigation.
        Postcard postcard = ARouter.getInstance().build("/image/newhouse");
        if (houseDetail != null) {
            postcard.withSerializable("newHouseDetailBean", houseDetail);
        }
        if (!TextUtils.isEmpty(typeName)) {
            postcard.withString("new_house_image_type", typeName);
        }
        postcard.withInt("selectedIndex", selectedPosition)
                .withString("id", houseId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * The executeNet argument tells the receiver which entry point fired: false from a picture
     * tap, true from the VR call button.
     */
    public interface OnStartVRListener {
        void onStartVR(LayoutPicsBean layoutPicsBean, boolean executeNet);
    }
}
