package com.valtavan.baselibrary.widget.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.school.EntranceWayModel;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

/**
 * Title/description rows; empty descriptions leave tvContent untouched.
 */
public class EntranceWayAdapter extends QuickAdapter<EntranceWayModel> {

    public EntranceWayAdapter(Context context) {
        super(context, R.layout.qf_item_entrance_way);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, EntranceWayModel item) {
	
        // Null items render with the row's layout defaults.
        if(item!=null){
            helper.setText(R.id.tvTitle,item.getTitle());
            if(!TextUtils.isEmpty(item.getDesc())){
                // Because views are recycled, a row with an empty description may show text left
                // over from an earlier item.
                helper.setText(R.id.tvContent,item.getDesc());
            }
        }

    }
}
