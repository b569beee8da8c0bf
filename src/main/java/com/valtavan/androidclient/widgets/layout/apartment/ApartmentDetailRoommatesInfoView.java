/*
 * Shows a side-scrolling row of roommate cards for one apartment, and adds itself to a caller's
 * layout only when there is at least one roommate. addRoommatesData sets up the RecyclerView with
 * a horizontal layout manager, a spacing decoration and a RoommateAdapter, then attaches this view
 * to the given parent. The adapter's convert picks one of two card styles from whether the
 * roommate's in-time is empty. A filled in-time gives an occupied card with a sex icon, the
 * move-in time and a grey status. An empty one gives an available card with a Glide-loaded image,
 * the rent and a yellow status; tapping it opens QFApartmentDetailActivity with the roommate id.
 * recyclerRoommates is used without a null check, so initView must have bound it before
 * addRoommatesData runs.
 */
package com.valtavan.androidclient.widgets.layout.apartment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.activities.apartment.QFApartmentDetailActivity;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.apartment.ApartmentRoommate;
import com.valtavan.androidclient.pojo.base.house.ApartmentDetailBean;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;
import com.valtavan.baselibrary.widget.recyclerview.SpaceItemDecoration;

import java.util.List;

/**
 * 室友信息
 */

public class ApartmentDetailRoommatesInfoView extends com.valtavan.androidclient.widgets.layout.housedetail.BaseView {

    /**
     * Set by ButterKnife.bind in initView and null until then.
     */
    @BindView(R.id.recycler_roommates)
    RecyclerView recyclerRoommates;


    public ApartmentDetailRoommatesInfoView(Context context ) {
        super(context);
    }

    /**
     * Nothing is added to parent when the bean is null or it has no roommates, so callers can pass
     * any bean. Any exception thrown during setup is caught and shown through NToast; if it is
     * thrown before parent.addView, the view stays detached.
     */
    public void addRoommatesData(LinearLayout parent, ApartmentDetailBean apartmentDetailBean){
        if (apartmentDetailBean == null){
            return;
        }
        try {
            List<ApartmentRoommate> roommates = apartmentDetailBean.getRoommates();
            if (roommates == null || roommates.isEmpty()){
                return;
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerRoommates.setLayoutManager(layoutManager);
            // Each call adds one more decoration to the RecyclerView, built from
            // ConvertUtils.a(12) and 0.
            recyclerRoommates.addItemDecoration(new SpaceItemDecoration(ConvertUtils.a(12), 0));
            RoommateAdapter roommateAdapter = new RoommateAdapter(roommates, mContext);
            // Only cards whose in-time is empty (available) react to a tap; occupied cards ignore
            // clicks. The roommate id is passed under the extra key "loupanId".
            roommateAdapter.setOnItemClickListener((adapter, view, position) -> {
                ApartmentRoommate roommate = (ApartmentRoommate) adapter.getItem(position);
                if (roommate != null) {
                    if (TextUtils.isEmpty(roommate.getInTime())) {
                        Intent intent = new Intent(mContext, QFApartmentDetailActivity.class);
                        intent.putExtra("loupanId", roommate.getId());
                        mContext.startActivity(intent);
                    }
                }
            });
            recyclerRoommates.setAdapter(roommateAdapter);
            // Attached last, so the parent only ever receives a fully configured list.
            parent.addView(this);
        }catch (Exception e ){
            NToast.showException(mContext,e);
        }

    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_apartment_roommates_info;
    }

    /**
     * Binds each ApartmentRoommate to item_apartment_detail_roommate_info; the first and last
     * cards get fresh layout params with outer margins.
     */
    class RoommateAdapter extends BaseQuickAdapter<ApartmentRoommate,BaseViewHolder>{

        private final int marginWidth = 15;

        /**
         * Both sizes are computed once in the constructor and reused for the replacement layout
         * params of the edge items.
         */
        private final int height;
        private final int width;

        public RoommateAdapter(@Nullable List data,Context context) {
            super(R.layout.item_apartment_detail_roommate_info, data);
            height = ConvertUtils.a(180);
            width = ConvertUtils.a(120);

        }


        /**
         * Swaps in new LayoutParams of width by height with a left margin, so the first card does
         * not sit flush against the start edge.
         */
        private void setFirstItemPadding(BaseViewHolder baseViewHolder,int position){
            if (position==0){
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,height);
                params.leftMargin = ConvertUtils.a(15);// 左边距
                baseViewHolder.itemView.setLayoutParams(params);
            }
        }

        private void setLastItemPading(BaseViewHolder baseViewHolder,int position){

            // The size != 1 test keeps a lone item from being treated as last too. With one item
            // at position 0, the first-item params with their left margin stay in place. With
            // three items, position 2 gets the right margin.
            if (position == getData().size()-1 && getData().size() != 1){
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,height);
                params.rightMargin = ConvertUtils.a(15);
                baseViewHolder.itemView.setLayoutParams(params);

            }
        }



        @Override
        protected void convert(BaseViewHolder helper, ApartmentRoommate item) {

            if (item == null) {
                return;
            }
            // The holder's adapter position decides which edge margin, if any, applies.
            int pos = helper.getAdapterPosition();

            setFirstItemPadding(helper,pos);
            setLastItemPading(helper,pos);

            CircleImageView ivImage = helper.getView(R.id.iv_sex_info);

            // A non-empty in-time means the room is occupied: show a sex icon chosen from "男", "女"
            // or unknown instead of a downloaded image.
            if (!TextUtils.isEmpty(item.getInTime())){
                // 已经入住
                if ("男".equals(item.getSex())) {
                    ivImage.setImageResource(R.mipmap.qf_icon_apartment_detail_male);
                } else if ("女".equals(item.getSex())) {
                    ivImage.setImageResource(R.mipmap.qf_icon_apartment_detail_female);
                } else {
                    // 未知性别
                    ivImage.setImageResource(R.mipmap.qf_icon_apartment_detail_no_sex);
                }
            }else {
                //可入住
                String imagePath = item.getUrl();
                // Requests the 50x50 sized variant of the roommate image URL.
                imagePath = GlideImageManager.buildSizedUrl(imagePath, "50x50");
                // A null bitmap is ignored, so whatever the view already shows stays in place.
                ImageViewTarget imageViewTarget = new ImageViewTarget<Bitmap>(ivImage) {

                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        if (resource != null ){
                            ivImage.setImageBitmap(resource);
                        }
                    }
                };

                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.img_default_placeholder)
                        .error(R.drawable.img_default_error)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // Using the application context keeps the request from following the Activity's
                // lifecycle.
                Glide.with(mContext.getApplicationContext())
                        .asBitmap()
                        .load(imagePath)
                        .apply(options)
                        .into(imageViewTarget);
            }
            TextView tvBedRoomArea = helper.getView(R.id.tv_bedroom_area);
            // Name and area are joined with a space, and each part is dropped when empty or zero.
            // For example, name "A" with area 0 gives "A ", and no name with no area gives an
            // empty label.
            String namePart = !TextUtils.isEmpty(item.getName()) ? item.getName() + " " : "";
            String areaPart = item.getArea() != 0 ? FormatUtil.formatWithUnit(item.getArea(), null, "㎡", null, null, null) : "";
            tvBedRoomArea.setText(namePart + areaPart);
            LinearLayout labels = (LinearLayout) helper.getView(R.id.labels);

            // 构造标签
            FeaturesUtils.addAttachLabels(mContext, labels, item.getAttach());

            TextView tvSaleTime = (TextView) helper.getView(R.id.tv_sale_time);
            StringBuilder sb  = new StringBuilder();
            // Rent is shown only when non-zero, so an available room with rent 0 gets an empty
            // line.
            if (item.getRent() != 0 ){
                sb.append(FormatUtil.formatWithUnit(item.getRent(), null, "元/月", null, null, null));
            }
            // For occupied rooms the rent text is thrown away and replaced by "<in-time>入住".
            if (!TextUtils.isEmpty(item.getInTime())){
                sb = new StringBuilder();
                sb.append(item.getInTime())
                        .append("入住");
            }

            tvSaleTime.setText(sb);
            TextView tvStatus = (TextView) helper.getView(R.id.tv_status);
            // Status text, colour and background all follow the same empty-in-time test: "可入住" on
            // yellow for available, "已入住" in grey for occupied.
            tvStatus.setText(TextUtils.isEmpty(item.getInTime())?"可入住":"已入住");
            if (!TextUtils.isEmpty(item.getInTime())){
                Drawable drawable= getResources().getDrawable(R.mipmap.qf_icon_apartment_detail_has_checked);
                // setCompoundDrawables draws nothing unless bounds are set, so the drawable's own
                // minimum size is used.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvStatus.setCompoundDrawables(null, null, drawable, null);
            }
            tvStatus.setTextColor(TextUtils.isEmpty(item.getInTime())?getResources().getColor(R.color.black_33333):getResources().getColor(R.color.grey_999999));
            tvStatus.setBackgroundResource(TextUtils.isEmpty(item.getInTime())?R.drawable.shape_yellow_bg_2dp:R.drawable.shape_white_bg_e3e3e3edge_4dp);

        }
    }
}
