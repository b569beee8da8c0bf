/*
 * Supplies rows for a contract list by inflating item_my_contract for each MyContractBean. convert
 * binds no fields, so every row shows the layout as inflated.
 */
package com.valtavan.androidclient.activities.entrust.adapter;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.entrust.MyContractBean;

/**
 * 我的合同
 */
public class MyContractsAdapter extends BaseQuickAdapter<MyContractBean,BaseViewHolder>{
    public MyContractsAdapter() {
        // The superclass inflates this layout for each row.
        super(R.layout.item_my_contract);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyContractBean item) {

    }
}
