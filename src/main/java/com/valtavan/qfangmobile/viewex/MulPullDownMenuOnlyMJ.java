/*
 * Single-item pull-down menu for the qfProportionForXZL choice. init finds huxinItem in the xiaoqu
 * area menu and wires it to a single-list listener. When opened, the listener loads proportion
 * enums for the current business type and refreshes. A row is checked when its description matches
 * the stored choice, and clicking a row stores that enum. setTitles shows the stored description,
 * or "面积筛选" when it is "不限".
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

public abstract class MulPullDownMenuOnlyMJ extends MulPullDownMenu implements IXZLSelChoice {

    protected View huxinItem;

    /**
     * The selection choice must be a QFXZLHouseSelChoice; otherwise the cast throws
     * ClassCastException.
     */
    public QFXZLHouseSelChoice getQfXzlHouseSelChoice() {
        return (QFXZLHouseSelChoice) getQfSelChoice();
    }

    /*
     * 更新标题
     */
    @Override
    public void setTitles() {
        // The match is on the exact description text "不限".
        if (!getQfXzlHouseSelChoice().qfProportionForXZL.getDesc().equals("不限")) {
            ((TextView) huxinItem.findViewById(R.id.txt)).setText(getQfXzlHouseSelChoice().qfProportionForXZL.getDesc());
        } else {
            ((TextView) huxinItem.findViewById(R.id.txt)).setText("面积筛选");
        }
    }

    @Override
    public void unSelectedAlls() {
        huxinItem.setSelected(false);
    }


    /**
     * super.init runs first. The layout must contain qf_area_menu_xiaoqu with a huxinItem child,
     * or the lookups below return null.
     */
    public void init() {
        super.init();
        areaMenu = findViewById(R.id.qf_area_menu_xiaoqu);
        huxinItem = areaMenu.findViewById(R.id.huxinItem);

        initItemNode(huxinItem, new SingleListViewClickListener() {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                // Loading is asynchronous; the rows are rebuilt only when the handler runs.
                MulPullDownMenuOnlyMJ.this.getCityFilterNetHelper().loadXZLProportion(MulPullDownMenuOnlyMJ.this.self.dataSource, MulPullDownMenuOnlyMJ.this.getQfSelChoice().getBizType(),
                        new ASYNResultHandler() {
                            @Override
                            public void run() {
                                super.run();
                                // A null result becomes an empty list, so setValue and the list
                                // never get a null dataSource.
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
                // The index is kept as the row tag so onListViewItemClick can look up the same
                // enum.
                view.setTag(index);
                QFBaseEnum qfHuxinEnum = (QFBaseEnum) dataSource.get(index);
                txt.setText(qfHuxinEnum.getDesc());
                // The check compares descriptions rather than identity, so a freshly loaded enum
                // still matches the stored one.
                return qfHuxinEnum.getDesc().equals(
                        MulPullDownMenuOnlyMJ.this.getQfXzlHouseSelChoice().qfProportionForXZL.getDesc());
            }

            @Override
            protected void onListViewItemClick(View item) {
                // The tag set in setValue is read back as an Integer index.
                QFBaseEnum qfHuxinEnum = (QFBaseEnum) dataSource.get((Integer) item
                        .getTag());
                // The choice is stored before refresh, so the redrawn rows show the new check;
                // super then finishes the click.
                MulPullDownMenuOnlyMJ.this.getQfXzlHouseSelChoice().qfProportionForXZL = qfHuxinEnum;
                refresh();
                super.onListViewItemClick(item);
            }
        });


    }
}
