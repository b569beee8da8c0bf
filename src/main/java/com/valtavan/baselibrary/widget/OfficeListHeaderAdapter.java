/*
 * Shows a fixed header strip of three buttons, in the order RENT, SALE, LOUPAN. The button whose
 * adapter position equals selectedPosition is highlighted. The selection is read only while
 * binding, so a caller that changes it must refresh the adapter for the highlight to move.
 */
package com.valtavan.baselibrary.widget;

import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;

import java.util.ArrayList;
import java.util.List;

public class OfficeListHeaderAdapter extends BaseQuickAdapter<OfficeEnum, BaseViewHolder> {
    /**
     * Index of the highlighted button. The starting value 0 highlights RENT before any change.
     */
    private int selectedPosition = 0;

    public OfficeListHeaderAdapter() {
        super(R.layout.item_office_list_header_button);
        List<OfficeEnum> nodes = new ArrayList<>();
        nodes.add(OfficeEnum.RENT);
        nodes.add(OfficeEnum.SALE);
        nodes.add(OfficeEnum.LOUPAN);
        setNewData(nodes);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeEnum item) {
        Button button = helper.getView(R.id.button);
        button.setSelected(selectedPosition == helper.getAdapterPosition());
        // LOUPAN shows a fixed label instead of its enum description.
        if (OfficeEnum.LOUPAN == item) {
            button.setText("找楼盘");
        } else {
            button.setText(item.getDesc());
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
