/*
 * Binds a list of EntrustEntity rows to RecyclerView item views, filling the image, bracketed type
 * label, garden name, a location line, layout, area and price with its unit. The date row and
 * description appear only when entrustType is "正在委托中" or "最近委托". onCreateViewHolder inflates the
 * item layout, ViewHolder looks up the child views once per item, and onBindViewHolder fills them
 * for each position. The list and entrust type are fixed by the constructor. A listener given to
 * setOnItemClickListener is attached while binding and gets the holder's layout position at the
 * moment of the click.
 */
package com.valtavan.androidclient.activities.mine.entrust.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.mine.entrust.EntrustEntity;
import com.valtavan.androidclient.utils.glide.GlideImageManager;

import java.util.List;

public class MyEntrustRecyclerViewAdapter extends RecyclerView.Adapter <MyEntrustRecyclerViewAdapter.ViewHolder> {

    private Context context;
    private List<EntrustEntity> entrustList;
    private OnItemClickListener itemClickListener;
    /**
     * Compared against two literal type strings in onBindViewHolder; any other value, null
     * included, hides the date row and description for every item.
     */
    private String entrustType;

    /**
     * Stores the list reference as given, so later changes to that list show up in getItemCount
     * and in binding; a null list counts as zero items.
     */
    public MyEntrustRecyclerViewAdapter (Context context, List<EntrustEntity> entrustList, String entrustType) {
        this.context = context;
        this.entrustList = entrustList;
        this.entrustType = entrustType;
    }

    /**
     * The listener is only attached inside onBindViewHolder, so rows bound before this call get no
     * click handler until they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the item layout's params resolve against
        // the RecyclerView while leaving attachment to the RecyclerView itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.entrust_item_entrustlist_new,
                parent, false);
        return new ViewHolder(itemView);
    }

    public void onBindViewHolder(final ViewHolder holder, int position) {
        EntrustEntity dataEntity = entrustList.get(position);
        // A null entry is skipped without touching any of the holder's views.
        if (dataEntity == null)
            return;
        GlideImageManager.loadImage(context, dataEntity.getIndexPicture(), holder.headerImage, "480x360");
        if (!TextUtils.isEmpty(dataEntity.getBizTypeStr())) {
            // Wraps the label in square brackets, so a value X is shown as "[X]".
            holder.statusText.setText("["+dataEntity.getBizTypeStr()+"]");
        }
        holder.gardenNameText.setText(dataEntity.getGardenName());
        String region = !TextUtils.isEmpty(dataEntity.getParentArea()) ? dataEntity.getParentArea()
                : "";
        // 商圈
        String tradingArea = !TextUtils.isEmpty(dataEntity.getBusinessArea()) ? dataEntity
                .getBusinessArea() : "";
        // Each part is followed by one space, and a missing region or area becomes "", so city
        // "A", no region and area "B" produce "A  B ".
        StringBuilder houseInfoBuilder = new StringBuilder();
        houseInfoBuilder.append(dataEntity.getCityName() + " ");
        houseInfoBuilder.append(region + " ");
        houseInfoBuilder.append(tradingArea + " ");
        holder.houseInfoText.setText(houseInfoBuilder != null ? houseInfoBuilder.toString() : "");
        // 户型
        holder.houseTypeText.setText(dataEntity.getHouseTypeStr());
        // 面积
        holder.areaText.setText(dataEntity.getBuildArea() + "㎡");

        // 是否显示 正在委托中 / 最近委托
        if ("正在委托中".equals(entrustType) || "最近委托".equals(entrustType)) {
            // The date row needs both the time title and the create date; if either is empty the
            // whole row is hidden rather than half filled.
            if(!TextUtils.isEmpty(dataEntity.getTimeTitle()) && !TextUtils.isEmpty(dataEntity.getCreateDate())){
                holder.statusDateLayout.setVisibility(View.VISIBLE);

                holder.timeTitleText.setText(dataEntity.getTimeTitle());
                holder.dateText.setText(dataEntity.getCreateDate());
            }else{
                holder.statusDateLayout.setVisibility(View.GONE);
            }
        } else {
            holder.statusDateLayout.setVisibility(View.GONE);
        }

        // The same two-type check gates the description, which needs only a non-empty time
        // description.
        if ("正在委托中".equals(entrustType) || "最近委托".equals(entrustType)) {
            if (!TextUtils.isEmpty(dataEntity.getTimeDesc())){
                holder.descriptionText.setVisibility(View.VISIBLE);
                holder.descriptionText.setText(dataEntity.getTimeDesc());
            }else {
                holder.descriptionText.setVisibility(View.GONE);
            }
        } else {
            holder.descriptionText.setVisibility(View.GONE);
        }

        // The unit depends on the biz type, "SALE" or "RENT"; any other value clears the unit.
        if (!TextUtils.isEmpty(dataEntity.getPriceStr())) {
            holder.priceText.setText(dataEntity.getPriceStr());

            //单位
            if ("SALE".equals(dataEntity.getBizType())) {
                holder.unitText.setText("万");
            } else if ("RENT".equals(dataEntity.getBizType())) {
                holder.unitText.setText("元/月");
            } else {
                holder.unitText.setText("");
            }
        }else {
            // With no price string the price shows "--" and the unit is cleared, so no unit is
            // left over from an earlier bind of this view.
            holder.priceText.setText("--");
            holder.unitText.setText("");
        }

        // 如果设置了回调，则设置点击事件
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than kept from bind time,
                    // so after items move the reported index is the row's current place.
                    int pos = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return entrustList == null ? 0 : entrustList.size();
    }

    /**
     * Holds the item's child views, found once when the view is inflated, so each bind reuses them
     * without further lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView headerImage;
        private TextView statusText;
        private TextView gardenNameText;
        private TextView houseInfoText;
        private TextView houseTypeText;
        private TextView areaText;
        private TextView priceText;
        private TextView unitText;
        private TextView timeTitleText;
        private TextView dateText;
        private TextView descriptionText;
        private RelativeLayout statusDateLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            headerImage = (ImageView) itemView.findViewById(R.id.iv_header);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
            gardenNameText = (TextView) itemView.findViewById(R.id.tv_entrust_gardernname);
            houseInfoText = (TextView) itemView.findViewById(R.id.tv_house_info);
            houseTypeText = (TextView) itemView.findViewById(R.id.tv_house_type);
            areaText = (TextView) itemView.findViewById(R.id.tv_house_area);
            priceText = (TextView) itemView.findViewById(R.id.tv_entrust_price);
            unitText = (TextView) itemView.findViewById(R.id.tv_danwei);
            timeTitleText = (TextView) itemView.findViewById(R.id.tv_entrust_status);
            dateText = (TextView) itemView.findViewById(R.id.tv_entrust_date);
            descriptionText = (TextView) itemView.findViewById(R.id.tv_description);
            statusDateLayout = (RelativeLayout) itemView.findViewById(R.id.rlayout_status_date);
        }
    }

    /**
     * Receives the clicked item view and its layout position, which indexes the adapter's entrust
     * list.
     */
    public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

}
