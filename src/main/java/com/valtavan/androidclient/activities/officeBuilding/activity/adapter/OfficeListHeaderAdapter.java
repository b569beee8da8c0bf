/*
 * Supplies the three header buttons of the office list: rent, sale and building search, in that
 * order. The constructor loads them into the adapter. convert marks one button selected by
 * comparing its adapter position with selectedPosition, and it shows a fixed label for the
 * building entry.
 */
package com.valtavan.androidclient.activities.officeBuilding.activity.adapter;

import android.widget.Button;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;

import java.util.ArrayList;
import java.util.List;

public class OfficeListHeaderAdapter extends BaseQuickAdapter<OfficeEnum, BaseViewHolder> {


    public OfficeListHeaderAdapter() {
        super(R.layout.item_office_list_header_button);
        List<OfficeEnum> officeEnumTypes = new ArrayList<>();
        officeEnumTypes.add(OfficeEnum.RENT);
        officeEnumTypes.add(OfficeEnum.SALE);
        officeEnumTypes.add(OfficeEnum.LOUPAN);
        // The list order fixes the positions: 0 is RENT, 1 is SALE and 2 is LOUPAN, so
        // selectedPosition values refer to these indexes.
        setNewData(officeEnumTypes);
    }

    /**
     * Starts at 0, so the rent button shows as selected on first display.
     */
    private int selectedPosition = 0;

    @Override
    protected void convert(BaseViewHolder helper, OfficeEnum item) {
        final Button button = helper.getView(R.id.button);
        // Exactly one row is selected when selectedPosition is 0 to 2; a value outside that range
        // leaves every button unselected.
        button.setSelected(selectedPosition == helper.getAdapterPosition());
        if (OfficeEnum.LOUPAN == item) {
            button.setText("找楼盘");
        } else {
            button.setText(item.getDesc());
        }
    }


    /**
     * Only stores the index; the buttons change appearance when their rows are bound again, so the
     * caller must refresh the adapter.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
