/*
 * Builds the "more" filter panel for old-house listings. loadMoreType fetches the list of filter
 * titles and stores it in types. It then walks that list with one shared iterator and calls
 * loadTypeByTitle for each title, starting the next only after the previous title's callback has
 * run. After the last title it runs the caller's handler. loadTypeByTitle picks a network loader
 * by title and hands the option list to loadItem. setSelectedChoice writes a picked option into
 * the selection object reached through n().fPN("pullDownMenu"), and refreshBtnState reads that
 * same object back to mark the chosen buttons.
 */
package com.valtavan.qfangmobile.viewex;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.baselibrary.model.base.QFBaseEnum;
import com.valtavan.qfangmobile.entity.QFMjEnum;

import java.util.Iterator;
import java.util.List;

public class OldHouseMorePanel extends MorePanel {
    /**
     * Only a non-null, non-empty title list starts loading. On a null or empty result no views are
     * cleared, types keeps its old value and asynResultHandler is never run.
     */
    @Override
    public void loadMoreType(final ASYNResultHandler asynResultHandler) {
            /*发送网络请求*/
        n().fPN("pullDownMenu").as(MulPullDownMenu.class).getCityFilterNetHelper().loadMoreTypesForMap(
                gAA(MyBaseActivity.class).dataSource,
                new ASYNResultHandler() {
                    @Override
                    public void run() {
                        super.run();
                        if(getResult()!=null&&((List<String>) getResult()).size()>0){
                            // The old option views are cleared before types is replaced, so views
                            // built for the previous title list do not remain next to the new
                            // ones.
                            removeAllTypeItemViews();
                            types = (List<String>) getResult();
                            // The iterator is final so the nested handler below can keep advancing
                            // it across asynchronous callbacks.
                            final Iterator<String> iterator = types.iterator();
                            if (iterator.hasNext()) {
                                final String curSelMoreEnum = iterator.next();
                                // The handler passes itself as the callback for the next title,
                                // which makes the loads strictly sequential. With titles [A, B,
                                // C]: A's callback loads B, B's callback loads C, and C's callback
                                // finds no next title and runs asynResultHandler.
                                loadTypeByTitle(curSelMoreEnum, new ASYNResultHandler() {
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

    /**
     * Each branch calls a loader with the activity's dataSource and the current business type,
     * then calls loadItem and onResult. A title matching none of the five branches does nothing
     * and never runs onResult, so the chain started in loadMoreType stops at that title.
     */
    @Override
    public void loadTypeByTitle(final String curSelMoreEnum, final ASYNResultHandler onResult) {
        if (curSelMoreEnum.equals("面积")) {
            n().fPN("pullDownMenu").as(MulPullDownMenu.class).getCityFilterNetHelper().loadProportionTypes(
                    gAA(MyBaseActivity.class).dataSource,
                    n().fPN("pullDownMenu").as(MulPullDownMenu.class).getQfSelChoice().getBizType(),
                    new ASYNResultHandler() {
                        @Override
                        public void run() {
                            super.run();
                            // For "面积", "装修", "标签" and "房龄" the first returned entry is dropped
                            // before display; "排序" keeps its whole list. For example, a result
                            // [e0, e1, e2] reaches loadItem as [e1, e2]. The List<String> cast is
                            // unchecked and only size() and remove(0) are used, so the real
                            // element type does not matter here.
                            if (getResult() != null && ((List<String>) getResult()).size() > 0) {
                                ((List<String>) getResult()).remove(0);
                            }
                            // When the result is null, loadItem receives null and onResult still
                            // runs, so the chain continues.
                            loadItem(curSelMoreEnum, (List<QFBaseEnum>) getResult());
                            onResult.run();
                        }
                    });
        } else if (curSelMoreEnum.equals("排序")) {
            // Unlike the other loaders, loadOrderBy takes an extra false argument.
            n().fPN("pullDownMenu").as(MulPullDownMenu.class).getCityFilterNetHelper().loadOrderBy(
                    gAA(MyBaseActivity.class).dataSource,n().fPN("pullDownMenu").as(MulPullDownMenu.class).getQfSelChoice().getBizType(), false,
                    new ASYNResultHandler() {
                        @Override
                        public void run() {
                            // super.run(), loadItem and onResult run only inside this title check;
                            // the other branches use the same pattern.
                            if (curSelMoreEnum.equals("排序")) {
                                super.run();
                                loadItem(curSelMoreEnum, (List<QFBaseEnum>) getResult());
                                onResult.run();
                            }
                        }
                    });
        } else if (curSelMoreEnum.equals("装修")) { /*装修*/
            n().fPN("pullDownMenu").as(MulPullDownMenu.class).getCityFilterNetHelper().loadDecorationEnums(
                    gAA(MyBaseActivity.class).dataSource,
                    n().fPN("pullDownMenu").as(MulPullDownMenu.class).getQfSelChoice().getBizType(),
                    new ASYNResultHandler() {
                        @Override
                        public void run() {
                            if (curSelMoreEnum.equals("装修")) {
                                super.run();
                                if (getResult() != null && ((List<String>) getResult()).size() > 0) {
                                    ((List<String>) getResult()).remove(0);
                                }
                                loadItem(curSelMoreEnum, (List<QFBaseEnum>) getResult());
                                onResult.run();
                            }
                        }
                    });
        } else if (curSelMoreEnum.equals("标签")) { /*标签*/
            n().fPN("pullDownMenu").as(MulPullDownMenu.class).getCityFilterNetHelper().loadRoomLabel(
                    gAA(MyBaseActivity.class).dataSource,n().fPN("pullDownMenu").as(MulPullDownMenu.class).getQfSelChoice().getBizType(),
                    new ASYNResultHandler() {
                        @Override
                        public void run() {
                            if (curSelMoreEnum.equals("标签")) {
                                super.run();
                                if (getResult() != null && ((List<String>) getResult()).size() > 0) {
                                    ((List<String>) getResult()).remove(0);
                                }
                                loadItem(curSelMoreEnum, (List<QFBaseEnum>) getResult());
                                onResult.run();
                            }
                        }
                    });
        } else if (curSelMoreEnum.equals("房龄")) {
            n().fPN("pullDownMenu").as(MulPullDownMenu.class).getCityFilterNetHelper().loadRoomAge(
                    gAA(MyBaseActivity.class).dataSource,
                    n().fPN("pullDownMenu").as(MulPullDownMenu.class).getQfSelChoice().getBizType(),
                    new ASYNResultHandler() {
                        @Override
                        public void run() {
                            if (curSelMoreEnum.equals("房龄")) {
                                super.run();
                                if (getResult() != null && ((List<String>) getResult()).size() > 0) {
                                    ((List<String>) getResult()).remove(0);
                                }
                                loadItem(curSelMoreEnum, (List<QFBaseEnum>) getResult());
                                onResult.run();
                            }
                        }
                    });

        }
    }

    /**
     * Casts the option to the concrete type expected for the title, so an option of another type
     * throws ClassCastException. "标签" adds to a collection of labels reached through
     * IOldHouseSelChoice. The other titles replace a single stored value, and an unknown title
     * changes nothing.
     */
    @Override
    public void setSelectedChoice(String curSelMoreEnum, QFBaseEnum qfBaseEnum) {
        if (curSelMoreEnum.equals("面积")) {
            QFMjEnum qfAreaEnum = (QFMjEnum) qfBaseEnum;
            n().fPN("pullDownMenu").as(MulPullDownMenu.class).getQfSelChoice().setQfAreaEnum(qfAreaEnum);
        } else if (curSelMoreEnum.equals("装修")) {
            QFBaseEnum item = qfBaseEnum;
            n().fPN("pullDownMenu").as(MulPullDownMenu.class).getQfSelChoice().setQfDecoration(item);
        } else if (curSelMoreEnum.equals("标签")) {
            EnumsNetHelper.QFRoomLabel item = (EnumsNetHelper.QFRoomLabel) qfBaseEnum;
            n().fPN("pullDownMenu").as(IOldHouseSelChoice.class).getQFOldHouseSelChoice().addQfRoomLabel(item);
        } else if (curSelMoreEnum.equals("房龄")) {
            EnumsNetHelper.QFRoomAge item = (EnumsNetHelper.QFRoomAge) qfBaseEnum;
            n().fPN("pullDownMenu").as(MulPullDownMenu.class).getQfSelChoice().setQfRoomAge(item);
        } else if (curSelMoreEnum.equals("排序")) {
            EnumsNetHelper.QFOrderBy item = (EnumsNetHelper.QFOrderBy) qfBaseEnum;
            n().fPN("pullDownMenu").as(MulPullDownMenu.class).getQfSelChoice().setQfOrderBy(item);
        }
    }

    /**
     * After the base refresh, this marks the stored area, decoration and room-age choices and
     * every stored label by description. The sort order is not marked here. The cast requires the
     * shared selection object to be a QFOldHouseSelChoice.
     */
    @Override
    public void refreshBtnState() {
        super.refreshBtnState();
        QFOldHouseSelChoice oldHouseSelChoice = (QFOldHouseSelChoice) n().fPN("pullDownMenu")
                .as(MulPullDownMenu.class).getQfSelChoice();
        setBtnSelected(true,"面积",oldHouseSelChoice.getQfAreaEnum().getDesc());
        setBtnSelected(true,"装修",oldHouseSelChoice.getQfDecoration().getDesc());
        // Labels are kept as map values, so each stored label marks its own button under "标签".
        for(QFBaseEnum qfbe:oldHouseSelChoice.getQfRoomLabels().values()){
            setBtnSelected(true,"标签",qfbe.getDesc());
        }
        setBtnSelected(true,"房龄",oldHouseSelChoice.getQfRoomAge().getDesc());
    }
}
