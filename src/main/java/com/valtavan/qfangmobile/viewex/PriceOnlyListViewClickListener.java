/*
 * Price list whose options are fetched from the network on every click through loadXZLPrice for
 * the current XZL business type. The result replaces dataSource and the list is refreshed.
 * setValue binds one row and reports whether it matches the stored price description.
 * onListViewItemClick stores the picked option in the XZL selection, refreshes the list, then lets
 * the parent clear any typed range.
 */
package com.valtavan.qfangmobile.viewex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.baselibrary.model.base.QFBaseEnum;

import java.util.ArrayList;
import java.util.List;

public abstract class PriceOnlyListViewClickListener extends PriceListViewClickListener {
    @Override
    public void onClick(View v) {
        super.onClick(v);
        n().fPN("pullDownMenu").as(MulPullDownMenu.class).getCityFilterNetHelper().loadXZLPrice(
                n().gAA(MyBaseActivity.class).dataSource,
                n().fPN("pullDownMenu").as(IXZLSelChoice.class).getQfXzlHouseSelChoice().getBizType(),
                new ASYNResultHandler() {
                    @Override
                    public void run() {
                        super.run();
                        // A null result becomes an empty list, so refresh shows no rows.
                        if(getResult()!=null){
                            dataSource = (List) getResult();
                        }else{
                            dataSource = new ArrayList();
                        }
                        refresh();
                    }
                }
        );
    }

    @Override
    public boolean setValue(int i, View viewTagHolder, TextView txt, ImageView icon) {
        viewTagHolder.setTag(i);
        QFBaseEnum qfHuxinEnum = (QFBaseEnum) dataSource.get(i);
        txt.setText(qfHuxinEnum.getDesc());
        return qfHuxinEnum.getDesc().equals(
                n().fPN("pullDownMenu").as(IXZLSelChoice.class).getQfXzlHouseSelChoice().getPriceDes());
    }

    @Override
    protected void onListViewItemClick(View v) {
        QFBaseEnum qfHuxinEnum = (QFBaseEnum) dataSource.get((Integer) v.getTag());
        // The picked option is stored before the parent handler runs, so the parent's clearing of
        // the typed range happens after this choice is recorded.
        n().fPN("pullDownMenu").as(IXZLSelChoice.class).getQfXzlHouseSelChoice().qfPriceEnum = qfHuxinEnum;
        /*刷新Data*/
        PriceOnlyListViewClickListener.this.refresh();
        super.onListViewItemClick(v);
    }
}
