/*
 * Feeds a RecyclerView of entrust cards built from item_of_personal_recyclerview. Each card shows
 * a photo, garden name, location, layout and area, and a price with a unit. Widths and margins are
 * set per position from the screen width. With several items, each card is narrower than the
 * screen so part of the next one shows; a single item fills the width between equal side margins.
 * The list is kept by reference from the constructor, and any click listener set through
 * setOnItemClickListener is attached during binding.
 */
package com.valtavan.androidclient.activities.entrust.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.ScreenUtils;
import com.valtavan.baselibrary.model.mine.entrust.EntrustEntity;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;

import java.util.List;

public class MyEntrustofPersonalCenterAdapter extends RecyclerView.Adapter<MyEntrustofPersonalCenterAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference from the constructor; a null list counts as zero items.
     */
    private List<EntrustEntity> entrusts; //集合数据
    private MyEntrustofPersonalCenterAdapter.OnItemClickListener itemClickListener;

    public MyEntrustofPersonalCenterAdapter(Context context, List<EntrustEntity> houseEntities ){
        this.context = context;
        this.entrusts = houseEntities;
    }

    @Override
    public int getItemCount() {
        // applyItemMargins also reads this count to choose between the single-card and multi-card
        // layouts.
        return entrusts == null ? 0 : entrusts.size(); //总条目个数
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the XML layout params apply and
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_of_personal_recyclerview, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 给ViewHolder绑定数据
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entity returns before any view is updated.
        EntrustEntity entity = entrusts.get(position);
        if (entity == null ) {
            return;
        }
        // The position counter appears only with two or more items, e.g. the third of five shows
        // "3/5".
        if (entrusts == null || entrusts.isEmpty() || entrusts.size() <= 1 || position >= entrusts.size()) {
            holder.countView.setVisibility(View.GONE);
        } else {
            //房源序号
            holder.countView.setText((position+1) + "/" + entrusts.size());
            holder.countView.setVisibility(View.VISIBLE);
        }
        //房源图片
        GlideImageManager.loadSizedImageDefault(context, entity.getIndexPicture(), holder.houseImage, "480x360");
        //房源标题:小区名
        holder.titleView.setText(entity.getGardenName());
        //房源小区地址
        StringBuilder houseLocationBuilder = buildLocation(entity);
        holder.infoView.setText(houseLocationBuilder.toString());
        //户型面积
        StringBuilder houseStyleBuilder = buildHouseStyle(entity);
        holder.styleView.setText(houseStyleBuilder.toString());
        //房源价格
        if (!TextUtils.isEmpty(entity.getPriceStr())){
            // The unit follows getBizTypeStr: "SALE" gives 万, "RENT" gives 元/月, and any other
            // value gives no unit.
            holder.priceView.setText(entity.getPriceStr());
            //售价单位为万元;租价单位为元/月;
            if ("SALE".equals(entity.getBizTypeStr())) {
                holder.unitView.setText("万");
            } else if("RENT".equals(entity.getBizTypeStr())){
                holder.unitView.setText("元/月");
            } else{
                holder.unitView.setText("");
            }
        }else {
            // Without a price the card shows "--" and clears the unit, so a recycled card does not
            // keep the old unit.
            holder.priceView.setText("--");
            holder.unitView.setText("");
        }


        // item点击事件与左右间距
        final View itemView = holder.itemView;
        // The listener is attached only if it was set before this bind. When tapped, the position
        // is read through getLayoutPosition, so it reflects moves made after binding.
        if (itemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    itemClickListener.onItemClick(itemView, pos);
                }
            });
        }
        // Margins are reapplied on every bind because a recycled view may last have been placed at
        // the first or last position.
        applyItemMargins(position ,itemView);
    }

    /**
     * ViewHolder inner class
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Child views are looked up once when the holder is created and reused on every bind.
         */
        private ImageView houseImage; //房源照片
        private TextView titleView; //小区名标题
        private TextView infoView;  //房源地址
        private TextView styleView; //户型面积
        private TextView priceView; //房源价格
        private TextView unitView;  //单位
        private TextView countView;//房源序号

        public ViewHolder(View view) {
            super(view);
            //find view by id
            houseImage = (ImageView) view.findViewById(R.id.iv_house_image);

            titleView = (TextView) view.findViewById(R.id.tv_title);
            infoView = (TextView) view.findViewById(R.id.tv_house_info);
            styleView = (TextView) view.findViewById(R.id.tv_house_style);
            priceView = (TextView) view.findViewById(R.id.tv_price);
            unitView = (TextView) view.findViewById(R.id.tv_unit);
            countView = (TextView) view.findViewById(R.id.tv_count);
        }
    }


    /**
     * item 点击事件
     */
    public interface OnItemClickListener{
        void onItemClick(View v ,int position);
    }


    /**
     * 对外提供可设置监听接口
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        // Call before items are bound; rows bound earlier get no click handler until they are
        // bound again.
        this.itemClickListener = listener;
    }

    /**
     * 获取房源小区地址
     */
    @NonNull
    private StringBuilder buildLocation(EntrustEntity entity) {
        StringBuilder houseLocationBuilder = new StringBuilder();
        houseLocationBuilder.append(TextHelper.formatPlain(entity.getCityName()));
        // The test looks at the whole builder, not just the part just appended. Once the city is
        // present, a space follows each later part even if that part added nothing.
        if (!TextUtils.isEmpty(houseLocationBuilder.toString())) {
            houseLocationBuilder.append(" ");
        }

        houseLocationBuilder.append(TextHelper.formatPlain(entity.getParentArea()));
        if (!TextUtils.isEmpty(houseLocationBuilder.toString())) {
            houseLocationBuilder.append(" ");
        }
        houseLocationBuilder.append(TextHelper.formatPlain(entity.getBusinessArea()));
        return houseLocationBuilder;
    }

    /**
     * 获取户型面积
     */
    @NonNull
    private StringBuilder buildHouseStyle(EntrustEntity entity) {
        StringBuilder houseStyleBuilder = new StringBuilder();
        houseStyleBuilder.append(entity.getHouseTypeStr());
        // A separator is added only when there is layout text, and the area gets "㎡" only when
        // present, e.g. type "2R" and area "89" give "2R 89㎡".
        if (!TextUtils.isEmpty(houseStyleBuilder.toString())) {
            houseStyleBuilder.append(" ");
        }
        if (!TextUtils.isEmpty(entity.getBuildArea())) {
            houseStyleBuilder.append(entity.getBuildArea());//面积
            houseStyleBuilder.append("㎡");
        }
        return houseStyleBuilder;
    }

    /**
     * 使用区别positon设置item之间的margin间距
     */
    private void applyItemMargins(int position, View itemView) {
        final int screenWidth = ScreenUtils.getScreenWidth();
        final int itemPadding = (int) context.getResources().getDimension(R.dimen.entrust_margin);//item间距 --> (左)Margin
        final int containerPadding = ConvertUtils.dp2px(8f); //容器边距

        // Example at 1080px wide with 8dp = 24px and entrust_margin = 30px. With several items
        // each card is 1080 - 24 - 30 = 1026px wide. The first card gets a 24px left margin, the
        // last a 30px left and 24px right margin, and the others a 30px left margin.
        if (getItemCount() > 1) {
            int itemWidth = screenWidth - containerPadding - itemPadding;

            if (position == 0) {
                DisplayUtil.setMargins(itemView, containerPadding, 0, 0, 0);
            } else if (position == getItemCount() - 1) {
                DisplayUtil.setMargins(itemView, itemPadding, 0, containerPadding, 0);
            } else {
                DisplayUtil.setMargins(itemView, itemPadding, 0, 0, 0);
            }

            DisplayUtil.setLayoutSize(itemView, itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT); // width
        } else {
            // A single card at 1080px wide with 24px margins on each side is 1080 - 48 = 1032px
            // wide.
            int itemWidth = screenWidth - containerPadding - containerPadding;//左,右都设置8的间距

            DisplayUtil.setMargins(itemView, containerPadding, 0, containerPadding, 0);

            DisplayUtil.setLayoutSize(itemView, itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT); // width
        }
    }
}
