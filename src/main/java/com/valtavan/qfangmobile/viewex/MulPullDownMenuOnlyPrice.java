/*
 * Single-item pull-down menu for price. init wires huxinItem in the xiaoqu area menu to the
 * PriceListViewClickListener that subclasses return. setTitles shows the selection choice's
 * getPriceDes result, passing "租金筛选".
 */
package com.valtavan.qfangmobile.viewex;

import android.view.View;
import android.widget.TextView;

import com.android.qfangpalm.R;

public abstract class MulPullDownMenuOnlyPrice extends MulPullDownMenu implements IXZLSelChoice {

    protected View huxinItem;

    /**
     * The selection choice must be a QFXZLHouseSelChoice; any other type makes this cast throw.
     */
    public QFXZLHouseSelChoice getQfXzlHouseSelChoice() {
        return (QFXZLHouseSelChoice) getQfSelChoice();
    }

    /*
     * 更新标题
     */
    @Override
    public void setTitles() {
        ((TextView) huxinItem.findViewById(R.id.txt)).setText(getQfXzlHouseSelChoice().getPriceDes("租金筛选"));
    }

    @Override
    public void unSelectedAlls() {
        huxinItem.setSelected(false);
    }

    public void init() {
        // Base setup runs before the item is wired, and the layout must hold qf_area_menu_xiaoqu
        // with a huxinItem child.
        super.init();
        areaMenu = findViewById(R.id.qf_area_menu_xiaoqu);
        huxinItem = areaMenu.findViewById(R.id.huxinItem);
        // getPriceListViewClickListener is called once per init, and its result is the item node's
        // object.
        initItemNode(huxinItem, getPriceListViewClickListener());
    }

    public abstract PriceListViewClickListener getPriceListViewClickListener();

}
