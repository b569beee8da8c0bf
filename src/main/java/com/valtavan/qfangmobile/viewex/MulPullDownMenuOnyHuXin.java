/*
 * Single-item pull-down menu for the qfOldHouseHuxinEnum choice. init wires huxinItem in the
 * xiaoqu area menu to a single-list listener. When opened, it loads huxin enums for the current
 * business type and refreshes. Rows are checked by matching descriptions, and clicking a row
 * stores that enum. setTitles shows the stored description, or "户型筛选" when it is "不限".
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

public abstract class MulPullDownMenuOnyHuXin extends MulPullDownMenu implements IOldHouseSelChoice {

    protected View huxinItem;

    /**
     * The selection choice must be a QFOldHouseSelChoice; otherwise this cast throws
     * ClassCastException.
     */
    public QFOldHouseSelChoice getQFOldHouseSelChoice() {
        return (QFOldHouseSelChoice) getQfSelChoice();
    }

    /*
     * 更新标题
     */
    @Override
    public void setTitles() {
        // Only the exact description "不限" gets the fixed label; any other value is shown as is.
        if (!getQFOldHouseSelChoice().qfOldHouseHuxinEnum.getDesc().equals("不限")) {
            ((TextView) huxinItem.findViewById(R.id.txt)).setText(getQFOldHouseSelChoice().qfOldHouseHuxinEnum.getDesc());
        } else {
            ((TextView) huxinItem.findViewById(R.id.txt)).setText("户型筛选");
        }
    }


    @Override
    public void unSelectedAlls() {
        // Clears only the item's selected state; the stored enum is kept.
        huxinItem.setSelected(false);
    }


    public void init() {
        // super.init comes first; huxinItem is null if the layout lacks qf_area_menu_xiaoqu or its
        // huxinItem child.
        super.init();
        areaMenu = findViewById(R.id.qf_area_menu_xiaoqu);
        huxinItem = areaMenu.findViewById(R.id.huxinItem);

        initItemNode(huxinItem, new SingleListViewClickListener() {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                // The load is asynchronous; the list shows the new rows only after the handler's
                // refresh.
                MulPullDownMenuOnyHuXin.this.getCityFilterNetHelper().loadHuXinTypes(MulPullDownMenuOnyHuXin.this.self.dataSource, MulPullDownMenuOnyHuXin.this.getQfSelChoice().getBizType(),
                        new ASYNResultHandler() {
                            @Override
                            public void run() {
                                super.run();
                                // A null result becomes an empty list, so later dataSource.get
                                // calls never run on null.
                                if (getResult() != null) {
                                    List<QFBaseEnum> qfEnums = (List<QFBaseEnum>) getResult();
                                    dataSource = qfEnums;
                                } else {
                                    dataSource = new ArrayList<QFBaseEnum>();
                                }
                                refresh();
                            }
                        });
            }

            @Override
            public boolean setValue(int index, View view, TextView txt, ImageView chk) {
                // The row index is stored as the tag, which onListViewItemClick reads back.
                view.setTag(index);
                QFBaseEnum qfHuxinEnum = (QFBaseEnum) dataSource.get(index);
                txt.setText(qfHuxinEnum.getDesc());
                // A description comparison lets a reloaded enum instance still show as checked.
                return qfHuxinEnum.getDesc().equals(
                        MulPullDownMenuOnyHuXin.this.getQFOldHouseSelChoice().qfOldHouseHuxinEnum.getDesc());
            }

            @Override
            protected void onListViewItemClick(View item) {

                // Looks up the clicked enum from the tag set in setValue.
                QFBaseEnum qfHuxinEnum = (QFBaseEnum) dataSource.get((Integer) item
                        .getTag());
                // The choice is stored before refresh, so the redraw marks the new row; the super
                // call then completes the click.
                MulPullDownMenuOnyHuXin.this.getQFOldHouseSelChoice().qfOldHouseHuxinEnum = qfHuxinEnum;
                refresh();
                super.onListViewItemClick(item);
            }
        });


    }
}
