/*
 * Binds each BaseHouseTypeBean row of the collect-type list, putting its description in the type
 * label and its record count in the count label of qf_item_collect_type.
 */
package com.valtavan.baselibrary.widget.collect;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.home.BaseHouseTypeBean;

import java.util.List;

public class CollectTypeAdapter extends BaseQuickAdapter<BaseHouseTypeBean,BaseViewHolder> {

    public CollectTypeAdapter(@Nullable List<BaseHouseTypeBean> data) {
        super(R.layout.qf_item_collect_type,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseHouseTypeBean item) {
        helper.setText(R.id.tv_collect_type,item.getDesc());
        // String.valueOf is needed because an int passed to setText would be read as a string
        // resource id, not shown as a number.
        helper.setText(R.id.tv_sigle_collect_count,String.valueOf(item.getRecordCount()));
    }
}
