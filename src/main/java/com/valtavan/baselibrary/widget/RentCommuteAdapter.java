/*
 * Shows the transportation modes as tiles with icon and description, and marks one tile as chosen
 * by comparing its adapter position to selectedPosition. A value of -1 means nothing is chosen,
 * and every tile is then dimmed. getSelectedTransportation maps the position back to an enum value
 * by indexing TransportationEnum.values(). It therefore matches the shown item only when the data
 * list is in enum order.
 */
package com.valtavan.baselibrary.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.rent.TransportationEnum;

import java.util.List;

public class RentCommuteAdapter extends BaseQuickAdapter<TransportationEnum, BaseViewHolder> {
    /**
     * -1 means no selection. Changing this value does not refresh the views, so callers must
     * notify the adapter themselves.
     */
    private int selectedPosition = -1;

    public RentCommuteAdapter(@Nullable List<TransportationEnum> data) {
        super(R.layout.item_rent_diaglog_commute, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransportationEnum item) {
        ImageView imageView = helper.getView(R.id.iv_commute_transportation);
        View container = helper.getView(R.id.constraintLayout_commute);
        TextView tv = helper.getView(R.id.tv_main_text1);
        tv.setText(item.getDesc());
        switch (item) {
            case WALKING:
                bindItemState(helper, imageView, R.mipmap.ic_rent_commute_foot, tv, container);
                break;
            case RIDING:
                bindItemState(helper, imageView, R.mipmap.ic_rent_commute_bike, tv, container);
                break;
            case METRO:
                bindItemState(helper, imageView, R.mipmap.ic_rent_commute_metro, tv, container);
                break;
            case BUS:
                bindItemState(helper, imageView, R.mipmap.ic_rent_commute_bus, tv, container);
                break;
            case DRIVING:
                bindItemState(helper, imageView, R.mipmap.ic_rent_commute_car, tv, container);
                break;
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public TransportationEnum getSelectedTransportation() {
        TransportationEnum[] values = TransportationEnum.values();
        // Returns values()[selectedPosition] when that index exists, so 2 gives the third
        // constant. It returns null for -1 or any out-of-range index.
        for (int i = 0; i < values.length; i++) {
            if (i == selectedPosition) {
                return values[i];
            }
        }
        return null;
    }

    /**
     * 绑定选择状态
     */
    private void bindItemState(BaseViewHolder helper, ImageView imageView, int resId, TextView tv, View container) {
        imageView.setImageResource(resId);
        int position = helper.getAdapterPosition();
        Logger.d("selectPosition:   " + selectedPosition + "], adapterPosition = [" + position + "]");
        // The chosen tile gets full image alpha 255 and selected state. Every other tile, and all
        // tiles when nothing is chosen, get alpha 50 and unselected state.
        if (selectedPosition != -1) {//当前有选择
            if (selectedPosition == position) {//当前选中项
                applyItemAlpha(imageView, tv, container, 255, true);
            } else {
                applyItemAlpha(imageView, tv, container, 50, false);
            }
        } else {
            applyItemAlpha(imageView, tv, container, 50, false);
        }
    }

    /**
     * Selected state is set on both the container and the text, together with the icon alpha.
     */
    private void applyItemAlpha(ImageView imageView, TextView tv, View container, int alphaValue, boolean isSelected) {
        imageView.setImageAlpha(alphaValue);
        container.setSelected(isSelected);
        tv.setSelected(isSelected);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
