/*
 * Binds entrance-way models to rows of a list adapter, writing each model's title and description
 * into two text views of a fixed item layout.
 */
package com.valtavan.androidclient.activities.school.activity.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.school.EntranceWayModel;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

public class EntranceWayAdapter extends QuickAdapter<EntranceWayModel> {
    /**
     * The row layout is fixed here, so callers supply only the context.
     */
    public EntranceWayAdapter(Context context) {
        super(context, R.layout.qf_item_entrance_way);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, EntranceWayModel data) {
        // A null model sets no text at all, so the row's views keep whatever they last showed.
        if(data!=null){
            helper.setText(R.id.tvTitle,data.getTitle());
            // With an empty description tvContent is cleared, so a recycled row does not
            // show the previous item's text.
            if(!TextUtils.isEmpty(data.getDesc())){
                helper.setText(R.id.tvContent,data.getDesc());
            }else{
                helper.setText(R.id.tvContent,"");
            }
        }
    }
}
