/*
 * Drives a two-column pull-down filter for new houses. The left list (dataSource) holds category
 * names that loadMoreType fetches, and curSelMoreEnum holds the chosen one. refresh() fetches the
 * right list (dataSource2) for that category asynchronously, and setValue2 draws its rows with a
 * check mark read from the selection object of the "pullDownMenu" node. A click on a right row
 * writes that value into the same selection. Each callback first checks that its category is still
 * selected, so a late reply cannot fill the right list with items of the wrong type.
 */
package com.valtavan.androidclient.module.newHouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.qfangmobile.entity.QFMjEnum;
import com.valtavan.qfangmobile.viewex.DoubleListViewClickListener;
import com.valtavan.qfangmobile.viewex.EnumsNetHelper;
import com.valtavan.qfangmobile.viewex.MulPullDownMenu;

import java.util.ArrayList;
import java.util.List;

public class DoubleListViewClickListenerForNewHouse extends DoubleListViewClickListener {
    /**
     * Starts at "类型", so the first refresh loads property types. Any name other than the five
     * handled in refresh gets an empty right list.
     */
    String curSelMoreEnum = "类型";

    /**
     * A null result becomes an empty left list. The refresh() call then redraws the list and
     * reloads the right list for the category still held in curSelMoreEnum.
     */
    public void loadMoreType() {
        n().fPN("pullDownMenu").as(MulPullDownMenu.class).
                getCityFilterNetHelper().
                loadMoreTypesForList_NewHouse(gAA(MyBaseActivity.class).dataSource,
                        new ASYNResultHandler() {
                            @Override
                            public void run() {
                                super.run();
                                if (getResult() != null) {
                                    dataSource = (List<String>) getResult();
                                } else {
                                    dataSource = new ArrayList<String>();

                                }
                                refresh();
                            }

                        });
    }

    @Override
    public void onClick(View v) {
        // Every click reloads the category list after the base class has handled the click.
        super.onClick(v);
        // 加载下拉菜单更多
        loadMoreType();
    }

    @Override
    public boolean setValue(int position, View convertView, TextView txt, ImageView checkBox) {
        boolean checked = false;
        // The row position is stored as the view tag so onListViewItemClick can read back which
        // category was tapped.
        convertView.setTag(position);
        String name = (String) dataSource.get(position);
        txt.setText(name);
        // A row is checked when its name equals the current category; rows with the same name
        // would all show as checked.
        if (name.equals(curSelMoreEnum)) {
            checked = true;
        }
        return checked;
    }

    @Override
    public boolean setValue2(int position, View convertView, TextView txt, ImageView checkBox) {
        boolean checked = false;
        convertView.setTag(position);
        // The casts below rely on dataSource2 holding the element type loaded for the current
        // category: QFMjEnum for "面积" and NewHouseEnumType for the rest. The category guards in
        // refresh's callbacks keep these in step.
        if (curSelMoreEnum.equals("面积")) {
            QFMjEnum qfMjEnum = (QFMjEnum) dataSource2.get(position);
            txt.setText(qfMjEnum.getDesc());
            if (qfMjEnum.getDesc().equals(n().fPN("pullDownMenu").as(NewHouseMulPullDownMenu.class)
                    .getNewHouseSelChoice().getQfAreaEnum().getDesc())) {
                checked = true;
            }

        } else if (curSelMoreEnum.equals("销售状态")) {
            EnumsNetHelper.NewHouseEnumType enumType = (EnumsNetHelper.NewHouseEnumType) dataSource2.get(position);
            txt.setText(enumType.getDesc());
            if (enumType.getDesc().equals(n().fPN("pullDownMenu").as(NewHouseMulPullDownMenu.class)
                    .getNewHouseSelChoice().getQfSaleState().getDesc())) {
                checked = true;
            }

        } else if(curSelMoreEnum.equals("标签")){
            EnumsNetHelper.NewHouseEnumType enumType = (EnumsNetHelper.NewHouseEnumType) dataSource2.get(position);
            txt.setText(enumType.getDesc());
            // Labels allow several choices, so a row is checked if the selection contains its
            // description rather than equals one value.
            if(n().fPN("pullDownMenu").as(NewHouseMulPullDownMenu.class)
                    .getNewHouseSelChoice().containsLabel(enumType.getDesc())){
                checked = true;
            }
        }else if (curSelMoreEnum.equals("类型")) {
            EnumsNetHelper.NewHouseEnumType enumType = (EnumsNetHelper.NewHouseEnumType) dataSource2.get(position);
            txt.setText(enumType.getDesc());
            if (enumType.getDesc().equals(n().fPN("pullDownMenu").as(NewHouseMulPullDownMenu.class)
                    .getNewHouseSelChoice().getQfNewHousePropertyType().getDesc())) {
                checked = true;
            }

        } else if (curSelMoreEnum.equals("排序")) {
            EnumsNetHelper.NewHouseEnumType enumType = (EnumsNetHelper.NewHouseEnumType) dataSource2.get(position);
            txt.setText(enumType.getDesc());
            if (enumType.getDesc().equals(n().fPN("pullDownMenu").as(NewHouseMulPullDownMenu.class)
                    .getNewHouseSelChoice().getQfOrderBy().getDesc())) {
                checked = true;
            }

        }
        return checked;
    }

    @Override
    protected void onListViewItemClick(View parent) {
        super.onListViewItemClick(parent);
        // The tag set in setValue gives the position. Choosing a left row only switches category
        // and reloads the right list; it writes nothing to the filter selection.
        int position = (int) parent.getTag();
        String key = (String) dataSource.get(position);
        curSelMoreEnum = key;
        refresh();
    }

    @Override
    public void refresh() {
        // Example: the user taps "排序" and then "标签" before the sort options arrive. The sort
        // callback then finds curSelMoreEnum equal to "标签" and discards its result, so dataSource2
        // ends up holding only the labels.
        super.refresh();
        if (curSelMoreEnum.equals("面积")) {
            n().fPN("pullDownMenu").as(MulPullDownMenu.class).getCityFilterNetHelper().
                    loadProportionTypes(gAA(MyBaseActivity.class).dataSource,
                            n().fPN("pullDownMenu").as(MulPullDownMenu.class).getQfSelChoice().getBizType(),
                            new ASYNResultHandler() {

                                @Override
                                public void run() {
                                    // super.run() and the list update both sit inside the guard,
                                    // so a stale reply is ignored entirely.
                                    if (curSelMoreEnum.equals("面积")) {
                                        super.run();
                                        if (getResult() != null) {
                                            dataSource2 = (List<QFMjEnum>) getResult();
                                        } else {
                                            dataSource2 = new ArrayList<QFMjEnum>();

                                        }
                                        refresh2();
                                    }
                                }

                            });
        } else if (curSelMoreEnum.equals("排序")) {
            n().fPN("pullDownMenu").as(MulPullDownMenu.class).getCityFilterNetHelper().
                    loadNewHouseOrderBy(gAA(MyBaseActivity.class).dataSource, true,
                            new ASYNResultHandler() {

                                @Override
                                public void run() {
                                    if (curSelMoreEnum.equals("排序")) {
                                        super.run();
                                        if (getResult() != null) {
                                            dataSource2 = (List<EnumsNetHelper.NewHouseEnumType>) getResult();
                                        } else {
                                            dataSource2 = new ArrayList<EnumsNetHelper.NewHouseEnumType>();

                                        }
                                        refresh2();
                                    }
                                }

                            });
        } else if (curSelMoreEnum.equals("销售状态")) {
            n().fPN("pullDownMenu").as(MulPullDownMenu.class).getCityFilterNetHelper().
                    loadNewHouseSaleStates(gAA(MyBaseActivity.class).dataSource,
                            new ASYNResultHandler() {

                                @Override
                                public void run() {
                                    if (curSelMoreEnum.equals("销售状态")) {
                                        super.run();
                                        if (getResult() != null) {
                                            dataSource2 = (List<EnumsNetHelper.NewHouseEnumType>) getResult();
                                        } else {
                                            dataSource2 = new ArrayList<EnumsNetHelper.NewHouseEnumType>();

                                        }
                                        refresh2();
                                    }
                                }

                            });
        } else if (curSelMoreEnum.equals("标签")) {
            n().fPN("pullDownMenu").as(MulPullDownMenu.class).getCityFilterNetHelper().
                    loadNewHouseLabels(gAA(MyBaseActivity.class).dataSource,
                            new ASYNResultHandler() {

                                @Override
                                public void run() {
                                    if (curSelMoreEnum.equals("标签")) {
                                        super.run();
                                        if (getResult() != null) {
                                            dataSource2 = (List<EnumsNetHelper.NewHouseEnumType>) getResult();
                                        } else {
                                            dataSource2 = new ArrayList<EnumsNetHelper.NewHouseEnumType>();

                                        }
                                        refresh2();
                                    }
                                }

                            });
        } else if (curSelMoreEnum.equals("类型")) {
            n().fPN("pullDownMenu").as(MulPullDownMenu.class).getCityFilterNetHelper().
                    loadNewHousePropertyTypes(gAA(MyBaseActivity.class).dataSource,
                            new ASYNResultHandler() {

                                @Override
                                public void run() {

                                    if (curSelMoreEnum.equals("类型")) {
                                        super.run();
                                        if (getResult() != null) {
                                            dataSource2 = (List<EnumsNetHelper.NewHouseEnumType>) getResult();
                                        } else {
                                            dataSource2 = new ArrayList<EnumsNetHelper.NewHouseEnumType>();

                                        }
                                        refresh2();
                                    }
                                }

                            });
        } else {
            // No sub list for other types: clear it
            dataSource2 = new ArrayList<>();
            refresh2();
        }


    }

    @Override
    protected void onRightListViewItemClick(View view) {
        // A right-row click stores the chosen value and then redraws the right list so its checks
        // match the new selection before the base class handles the click. Labels are added with
        // addQfRoomLabel, while the other categories replace their single value. Area goes through
        // MulPullDownMenu.getQfSelChoice() instead of getNewHouseSelChoice().
        if (curSelMoreEnum.equals("面积")) {
            QFMjEnum qfMjEnum = (QFMjEnum) dataSource2.get((Integer) view.getTag());
            n().fPN("pullDownMenu").as(MulPullDownMenu.class).getQfSelChoice().setQfAreaEnum(qfMjEnum);
        } else if (curSelMoreEnum.equals("销售状态")) {
            EnumsNetHelper.NewHouseEnumType enumType = (EnumsNetHelper.NewHouseEnumType) dataSource2.get((Integer) view.getTag());
            n().fPN("pullDownMenu").as(NewHouseMulPullDownMenu.class).getNewHouseSelChoice().setQfSaleState(enumType);


        }  else if(curSelMoreEnum.equals("标签")){
            EnumsNetHelper.NewHouseEnumType enumType = (EnumsNetHelper.NewHouseEnumType) dataSource2.get((Integer) view.getTag());
            n().fPN("pullDownMenu").as(NewHouseMulPullDownMenu.class).getNewHouseSelChoice().addQfRoomLabel(enumType);

        }else if (curSelMoreEnum.equals("类型")) {
            EnumsNetHelper.NewHouseEnumType enumType = (EnumsNetHelper.NewHouseEnumType) dataSource2.get((Integer) view.getTag());
            n().fPN("pullDownMenu").as(NewHouseMulPullDownMenu.class).getNewHouseSelChoice().setQfNewHousePropertyType(enumType);

        } else if (curSelMoreEnum.equals("排序")) {
            EnumsNetHelper.NewHouseEnumType enumType = (EnumsNetHelper.NewHouseEnumType) dataSource2.get((Integer) view.getTag());
            n().fPN("pullDownMenu").as(NewHouseMulPullDownMenu.class).getNewHouseSelChoice().setQfOrderBy(enumType);

        }
        refresh2();
        super.onRightListViewItemClick(view);

    }
}
