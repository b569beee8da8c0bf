/*
 * Lists the gardens given by the caller, one row per entry, showing each garden's name as the row
 * title. The list may be null or empty; getCount then reports zero and the list view asks for no
 * rows, so getItem and getView are not reached.
 */
package com.valtavan.androidclient.activities.homepage.entrust.view.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valtavan.androidclient.pojo.entrust.model.EntrustGarden;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;

public class NearGardensAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<EntrustGarden> entrustGardens;
    private LayoutInflater inflater;

    public NearGardensAdapter(Context context, ArrayList<EntrustGarden> entrustGardens) {
        mContext = context;
        this.entrustGardens = entrustGardens;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows. getItem and getView rely on this, since they index the
        // list without a check.
        return entrustGardens != null && entrustGardens.size() > 0 ? entrustGardens.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return entrustGardens.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_entrust_neargarden, null);
        CommonFormLayout common_near_garden = (CommonFormLayout) view
                .findViewById(R.id.common_near_garden);
        // The entry at this position must be non-null, because getName is called on it with no
        // check.
        common_near_garden.setTitleText(entrustGardens.get(position).getName());
        return view;
    }
}
