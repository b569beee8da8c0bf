/*
 * Map variant whose third item filters by property type instead of huxin: it loads options with
 * loadNewHousePropertyTypes, stores the pick with setQfNewHousePropertyType and titles the item
 * from it. onNewLocation returns null, so choosing "附近" in the area list only shows the
 * no-location toast.
 */
package com.valtavan.androidclient.module.newHouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.baidu.mapapi.map.MyLocationData;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.qfangmobile.viewex.EnumsNetHelper;
import com.valtavan.qfangmobile.viewex.SingleListViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class NewHouseMulPullDownMenuForMap extends NewHouseMulPullDownMenu {
    @Override
    public MyLocationData onNewLocation() {
        return null;
    }

    @Override
    public void setHuxinTitle() {
        // Shows the chosen property type, or the placeholder "类型" when the choice is "不限".
        if(!getXPTAPP().newHouseSelChoice.getQfNewHousePropertyType().getDesc().equals("不限")) {
            ((TextView) huxinItem.findViewById(R.id.txt)).setText(getXPTAPP().newHouseSelChoice.getQfNewHousePropertyType().getDesc());
        }else{
            ((TextView) huxinItem.findViewById(R.id.txt)).setText("类型");
        }
    }

    @Override
    protected void initHuxinItem(){
        // Replaces the base huxin listener entirely, since the base initHuxinItem is not called.
        initItemNode(huxinItem, new SingleListViewClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                    // Options are reloaded for the current dataSource on every click; a null
                    // result becomes an empty list so that refresh still works.
                    getCityFilterNetHelper().loadNewHousePropertyTypes(self.dataSource, new ASYNResultHandler() {

                        @Override
                        public void run() {
                            super.run();
                            if (getResult() != null) {
                                dataSource = (List<EnumsNetHelper.NewHouseEnumType>) getResult();
                            } else {
                                dataSource = new ArrayList<EnumsNetHelper.NewHouseEnumType>();
                            }
                            refresh();
                        }
                    });
            }

            @Override
            public boolean setValue(int position, View convertView, TextView txt, ImageView checkBox) {
                convertView.setTag(position);
                EnumsNetHelper.NewHouseEnumType qfPropertyType = (EnumsNetHelper.NewHouseEnumType) dataSource.get(position);
                txt.setText(qfPropertyType.getDesc());
                // Rows match the current property type by description.
                return qfPropertyType.getDesc().equals(getXPTAPP().newHouseSelChoice.getQfNewHousePropertyType().getDesc());
            }

            @Override
            protected void onListViewItemClick(View v) {
                // The position comes from the view tag set in setValue, and the type is stored
                // before refresh redraws the list.
                EnumsNetHelper.NewHouseEnumType qfPropertyType = (EnumsNetHelper.NewHouseEnumType) dataSource.get((Integer) v.getTag());
                getXPTAPP().newHouseSelChoice.setQfNewHousePropertyType(qfPropertyType);
                refresh();
                super.onListViewItemClick(v);
            }
        });
    }

}
