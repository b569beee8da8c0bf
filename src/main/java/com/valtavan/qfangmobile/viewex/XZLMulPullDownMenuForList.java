/*
 * Extends the filter bar with a fourth item for biz types. Its label comes from the selection's
 * getFangTypeName. A picked option is reported through onBizTypeChanged before the list is
 * redrawn.
 */
package com.valtavan.qfangmobile.viewex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.baselibrary.model.base.QFBaseEnum;

import java.util.ArrayList;
import java.util.List;

public abstract class XZLMulPullDownMenuForList extends XZLMulPullDownMenu implements IBizTypeEvent {


    /**
     * Found in init under areaMenu; null before that.
     */
    View moreItem;


    @Override
    public void setTitles() {
        super.setTitles();
        ((TextView) moreItem.findViewById(R.id.txt)).setText(getQfXzlHouseSelChoice().getFangTypeName());
    }

    @Override
    public void unSelectedAlls() {
        super.unSelectedAlls();
        moreItem.setSelected(false);
    }

    @Override
    public void init() {

        // super.init must run first because it assigns areaMenu, which the lookup below reads.
        super.init();

        moreItem = areaMenu.findViewById(R.id.saleOrRentItem);

        initItemNode(moreItem, new SingleListViewClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                // Biz-type options need no arguments and are reloaded on each opening; a null
                // result becomes an empty list.
                getCityFilterNetHelper().loadXZLBizType(new ASYNResultHandler() {
                    @Override
                    public void run() {
                        super.run();
                        if (getResult() != null) {
                            dataSource = (List<QFBaseEnum>) getResult();
                        } else {
                            dataSource = new ArrayList<QFBaseEnum>();
                        }
                        refresh();

                    }
                });


            }

            @Override
            public boolean setValue(int position, View convertView, TextView txt, ImageView checkBox) {
                convertView.setTag(position);
                QFBaseEnum enumType = (QFBaseEnum) dataSource.get(position);
                txt.setText(enumType.getDesc());
                // Rows match by enum value against the selection's biz type, not by description as
                // the other items do.
                return enumType.getValue().equals(getQfXzlHouseSelChoice().getBizType());
            }

            @Override
            protected void onListViewItemClick(View v) {
                QFBaseEnum enumType = (QFBaseEnum) dataSource.get((Integer) v.getTag());
                // The new biz type goes to onBizTypeChanged before the list is redrawn.
                onBizTypeChanged(enumType);
                refresh();
                super.onListViewItemClick(v);
            }


        });

    }


}
