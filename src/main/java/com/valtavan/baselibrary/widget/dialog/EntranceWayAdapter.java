/*
 * Binds EntranceWayModel items into qf_item_entrance_way rows for the entrance-way list, setting
 * tvTitle from the title and tvContent from the description.
 */
package com.valtavan.baselibrary.widget.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.school.EntranceWayModel;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

/**
 * Title/description rows; an empty description clears tvContent.
 */
public class EntranceWayAdapter extends QuickAdapter<EntranceWayModel> {

    public EntranceWayAdapter(Context context) {
        super(context, R.layout.qf_item_entrance_way);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, EntranceWayModel item) {
	
        // A null item leaves the row's views unchanged.
        if(item!=null){
            // The title is set even when it is empty or null; only the description gets the
            // emptiness test.
            helper.setText(R.id.tvTitle,item.getTitle());
            if(!TextUtils.isEmpty(item.getDesc())){
                helper.setText(R.id.tvContent,item.getDesc());
            }else{
                // Views are recycled, so the text of an earlier item is cleared.
                helper.setText(R.id.tvContent,"");
            }
        }

    }
}
