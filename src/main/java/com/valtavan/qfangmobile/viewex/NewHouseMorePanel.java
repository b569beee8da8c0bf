/*
 * Fills the new-house "more" filter panel. loadMoreType fetches the category titles through the
 * pull-down menu's city filter net helper and clears the existing buttons. It then loads each
 * title's options one at a time, each callback starting the next, and runs the caller's handler
 * after the last one. loadTypeByTitle picks a fetch for each of four known titles and passes the
 * list to loadItem; for three of them it first drops the leading "不限" entry. setSelectedChoice
 * writes a tapped option into the menu's NewHouseSelChoice, and refreshBtnState re-marks buttons
 * from the menu's selection.
 */
package com.valtavan.qfangmobile.viewex;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.module.newHouse.NewHouseMulPullDownMenu;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.baselibrary.model.base.QFBaseEnum;

import java.util.Iterator;
import java.util.List;

public class NewHouseMorePanel extends MorePanel {
    @Override
    public void loadMoreType(final ASYNResultHandler asynResultHandler) {
        node().findNode("pullDownMenu").castTo(MulPullDownMenu.class).getCityFilterNetHelper().loadMoreTypesForMap_NewHouse(((MyBaseActivity) getActivity()).dataSource, new ASYNResultHandler() {
            @Override
            public void run() {
                super.run();
                // A null or empty title list leaves the current buttons in place and never runs
                // asynResultHandler.
                if (getResult() != null && ((List) getResult()).size() > 0) {
                    //先移除所有的按钮，再重新加载
                    removeAllTypeItemViews();
                    // Replaces the inherited types field with the fetched titles before any
                    // options are loaded.
                    types = (List) getResult();
                    // One iterator drives the whole chain, and the inner handler passes itself
                    // back in as the next callback, so the loads run strictly in order. With
                    // titles [类型, 排序], 类型 loads first; its callback loads 排序 with the same
                    // handler; that callback finds no next title and runs asynResultHandler.
                    Iterator<String> iterator = types.iterator();
                    if (iterator.hasNext()) {
                        loadTypeByTitle(iterator.next(), new ASYNResultHandler() {
                            @Override
                            public void run() {
                                super.run();
                                if (iterator.hasNext()) {
                                    loadTypeByTitle(iterator.next(), this);
                                } else {
                                    asynResultHandler.run();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void loadTypeByTitle(final String curSelMoreEnum, final ASYNResultHandler onResult) {
        // A title matching none of the four branches never calls onResult, which stops the
        // loadMoreType chain before the caller's handler runs.
        if (curSelMoreEnum.equals("类型")) {
            node().findNode("pullDownMenu").castTo(MulPullDownMenu.class).getCityFilterNetHelper().loadNewHousePropertyTypes(((MyBaseActivity) getActivity()).dataSource, new ASYNResultHandler() {
                @Override
                public void run() {
                    super.run();
                    if (getResult() != null && ((List) getResult()).size() > 0) {
                        ((List) getResult()).remove(0);   //remove 不限
                    }
                    // The list is passed on even when the result was null, so loadItem receives
                    // whatever the helper returned.
                    loadItem(curSelMoreEnum, (List) getResult());
                    onResult.run();
                }
            });
        } else if (curSelMoreEnum.equals("排序")) {
            // Unlike the other three branches, the sort options keep their first entry.
            node().findNode("pullDownMenu").castTo(MulPullDownMenu.class).getCityFilterNetHelper().loadNewHouseOrderBy(((MyBaseActivity) getActivity()).dataSource, false, new ASYNResultHandler() {
                @Override
                public void run() {
                    if (curSelMoreEnum.equals("排序")) {
                        super.run();
                        loadItem(curSelMoreEnum, (List) getResult());
                        onResult.run();
                    }
                }
            });
        } else if (curSelMoreEnum.equals("销售状态")) {
            node().findNode("pullDownMenu").castTo(MulPullDownMenu.class).getCityFilterNetHelper().loadNewHouseSaleStates(((MyBaseActivity) getActivity()).dataSource, new ASYNResultHandler() {
                @Override
                public void run() {
                    if (curSelMoreEnum.equals("销售状态")) {
                        super.run();
                        if (getResult() != null && ((List) getResult()).size() > 0) {
                            ((List) getResult()).remove(0);   //remove 不限
                        }
                        loadItem(curSelMoreEnum, (List) getResult());
                        onResult.run();
                    }
                }
            });
        } else if (curSelMoreEnum.equals("标签")) {
            node().findNode("pullDownMenu").castTo(MulPullDownMenu.class).getCityFilterNetHelper().loadNewHouseLabels(((MyBaseActivity) getActivity()).dataSource, new ASYNResultHandler() {
                @Override
                public void run() {
                    if (curSelMoreEnum.equals("标签")) {
                        super.run();
                        if (getResult() != null && ((List) getResult()).size() > 0) {
                            ((List) getResult()).remove(0);   //remove 不限
                        }
                        loadItem(curSelMoreEnum, (List) getResult());
                        onResult.run();
                    }
                }
            });
        }
    }

    @Override
    public void setSelectedChoice(String curSelMoreEnum, QFBaseEnum qfBaseEnum) {
        // Labels accumulate through addQfRoomLabel, while sale state, property type and sort
        // replace the previous value. Each cast expects an EnumsNetHelper.NewHouseEnumType, and
        // any other title is ignored.
        if (curSelMoreEnum.equals("销售状态"))
            node().findNode("pullDownMenu").castTo(NewHouseMulPullDownMenu.class).getNewHouseSelChoice().setQfSaleState((EnumsNetHelper.NewHouseEnumType) qfBaseEnum);
        else if (curSelMoreEnum.equals("标签"))
            node().findNode("pullDownMenu").castTo(NewHouseMulPullDownMenu.class).getNewHouseSelChoice().addQfRoomLabel((EnumsNetHelper.NewHouseEnumType) qfBaseEnum);
        else if (curSelMoreEnum.equals("类型"))
            node().findNode("pullDownMenu").castTo(NewHouseMulPullDownMenu.class).getNewHouseSelChoice().setQfNewHousePropertyType((EnumsNetHelper.NewHouseEnumType) qfBaseEnum);
        else if (curSelMoreEnum.equals("排序"))
            node().findNode("pullDownMenu").castTo(NewHouseMulPullDownMenu.class).getNewHouseSelChoice().setQfOrderBy((EnumsNetHelper.NewHouseEnumType) qfBaseEnum);
    }

    @Override
    public void refreshBtnState() {
        // The parent refresh runs before these buttons are re-marked from the current choice.
        super.refreshBtnState();
        // Assumes the menu's selection object is a QFNewHouseSelChoice; any other type fails this
        // cast.
        QFNewHouseSelChoice qfNewHouseSelChoice = ((QFNewHouseSelChoice) node().findNode("pullDownMenu").castTo(MulPullDownMenu.class).getQfSelChoice());

        // Only property type, sale state and every stored label are re-marked here; the sort
        // choice is not.
        setBtnSelected(true, "类型", qfNewHouseSelChoice.getQfNewHousePropertyType().getDesc());
        setBtnSelected(true, "销售状态", qfNewHouseSelChoice.getQfSaleState().getDesc());
        for (QFBaseEnum qfbe : qfNewHouseSelChoice.getQfRoomLabels().values()) {
            setBtnSelected(true, "标签", qfbe.getDesc());
        }
    }

}
