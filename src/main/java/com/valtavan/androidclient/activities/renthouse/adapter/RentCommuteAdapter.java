/*
 * Renders one row per transport mode, showing the mode's description, a matching icon, and a
 * highlighted or dimmed state that depends on which position the caller marked as selected.
 * selectedPosition starts at -1, meaning nothing is selected, so every row is dimmed until
 * setSelectedPosition is called. That setter does not refresh the list itself.
 * getSelectedTransportation maps the stored position back to an enum constant by index, so it
 * matches the shown row only when the data list holds the constants in declaration order.
 */
package com.valtavan.androidclient.activities.renthouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.pojo.rent.TransportationEnum;

import java.util.List;

public class RentCommuteAdapter extends BaseQuickAdapter<TransportationEnum, BaseViewHolder> {

    /**
     * -1 marks no selection; any other value is compared against each holder's adapter position.
     */
    private int selectedPosition = -1;

    public RentCommuteAdapter(@Nullable List<TransportationEnum> data) {
        super(R.layout.item_rent_diaglog_commute, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransportationEnum item) {
        ImageView imageView = helper.getView(R.id.iv_commute_transportation);
        View constraintLayout = helper.getView(R.id.constraintLayout_commute);
        TextView textView = helper.getView(R.id.tv_main_text1);
        textView.setText(item.getDesc());
        // Only these five constants are handled; for any other constant the row gets its text but
        // keeps whatever icon and selection state it had before.
        switch (item) {
            case RIDING:
                applyItemIcon(helper, imageView, R.mipmap.ic_rent_commute_bike, textView, constraintLayout);
                break;
            case WALKING:
                applyItemIcon(helper, imageView, R.mipmap.ic_rent_commute_foot, textView, constraintLayout);
                break;
            case DRIVING:
                applyItemIcon(helper, imageView, R.mipmap.ic_rent_commute_car, textView, constraintLayout);
                break;
            case BUS:
                applyItemIcon(helper, imageView, R.mipmap.ic_rent_commute_bus, textView, constraintLayout);
                break;
            case METRO:
                applyItemIcon(helper, imageView, R.mipmap.ic_rent_commute_metro, textView, constraintLayout);
                break;

        }


    }

    private void applyItemIcon(BaseViewHolder helper, ImageView imageView, int res, TextView textView, View constraintLayout) {
        imageView.setImageResource(res);
        int adapterPosition = helper.getAdapterPosition();
        Logger.d("selectPosition:   " + selectedPosition + "], adapterPosition = [" + adapterPosition + "]");
        // Example: with selectedPosition 2, row 2 gets alpha 255 and selected backgrounds, while
        // rows 0, 1, 3 and 4 get alpha 50 and unselected state.
        if (selectedPosition != -1) {
            if (selectedPosition == adapterPosition) {
                setItemState(imageView, textView, constraintLayout, 255, true);
            } else {
                setItemState(imageView, textView, constraintLayout, 50, false);
            }
        } else {
            setItemState(imageView, textView, constraintLayout, 50, false);
        }
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    private void setItemState(ImageView imageView, TextView textView, View constraintLayout, int alpha, boolean state) {
        imageView.setImageAlpha(alpha);
        constraintLayout.setSelected(state);
        textView.setSelected(state);
    }

    public TransportationEnum getSelectedTransportation() {
        // Returns values()[selectedPosition] when the position lies in 0..values().length-1; -1 or
        // any out-of-range position yields null.
        for (int i = 0; i < TransportationEnum.values().length; i++) {
            if (i == selectedPosition) {
                return TransportationEnum.values()[i];
            }
        }
        return null;
    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
