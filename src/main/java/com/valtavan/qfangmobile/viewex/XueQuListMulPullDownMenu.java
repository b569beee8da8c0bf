/*
 * Drives the three-column pull-down filter for the school-district house list and writes every
 * pick into the shared school-district selection object. Column one lists area kinds as strings,
 * column two lists parent areas or school types depending on the current kind, and column three
 * lists child areas. Clicking the area item loads the kinds, and loading then cascades: refresh
 * fills column two and refresh2 fills or clears column three. The field curAreaType is shared by
 * all callbacks, picks which branch each handler takes and lets late network replies be discarded.
 */
package com.valtavan.qfangmobile.viewex;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.utils.NToast;
import com.baidu.mapapi.map.MyLocationData;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.androidclient.utils.MapHelper;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.entity.QFArea;

import java.util.ArrayList;
import java.util.List;

public class XueQuListMulPullDownMenu extends MulPullDownMenu {

    /**
     * Found in init; getAreaItem, setTitles and unSelectedAlls dereference it, so init must run
     * before any of them.
     */
    private View areaItem;

    /**
     * Read by setTitles to show or hide the area item; oBDN switches it on after the base
     * handling.
     */
    private boolean showAreaItem;
    boolean showDt = true;
    /**
     * Checked in setParentAreaDataSource together with a comparison of the chosen city's name
     * against the located city.
     */
    boolean showFj = true;

    public View getAreaItem() {
        return areaItem;
    }

    public boolean isShowAreaItem() {
        return showAreaItem;
    }

    public void setShowAreaItem(boolean showAreaItem) {
        this.showAreaItem = showAreaItem;
    }

    @Override
    public void oBDN(YAON node) {
        super.oBDN(node);
        setShowAreaItem(true);
    }

    /**
     * Runs on each title update: applies the visibility flag, then labels the item with the
     * selection's region string.
     */
    @Override
    public void setTitles() {
        if (isShowAreaItem()) {
            getAreaItem().setVisibility(View.VISIBLE);
        } else {
            getAreaItem().setVisibility(View.GONE);
        }
        ((TextView) getAreaItem().findViewById(R.id.txt)).setText(getQfSelChoice().getRegionStrForMenu());

    }

    /**
     * After the base reset, also clears the area item's own selected highlight.
     */
    @Override
    public void unSelectedAlls() {
        super.unSelectedAlls();
        areaItem.setSelected(false);
    }

    public void setShowDt(boolean showDt) {
        this.showDt = showDt;
    }

    public boolean isShowDt() {
        return showDt;
    }

    /**
     * A null result becomes an empty list so the adapters never index into null; refresh then
     * starts loading column two for the current kind.
     */
    public void setAreaTypeDataSource(ThreeListViewClickListener threeListViewClickListener, Object result) {
        if (result != null) {
            threeListViewClickListener.dataSource = (List) result;
        } else {
            threeListViewClickListener.dataSource = new ArrayList<>();
        }
        threeListViewClickListener.refresh();
    }

    /**
     * The reply arrives in the handler's run and is handed to setAreaTypeDataSource, which stores
     * it and triggers the cascade.
     */
    public void onSetAreaTypeDataSource(ThreeListViewClickListener threeListViewClickListener) {
        getCityFilterNetHelper().loadXueQuAreaTypes(self.dataSource, new ASYNResultHandler() {
            @Override
            public void run() {
                super.run();
                setAreaTypeDataSource(threeListViewClickListener,getResult());
            }
        });
    }

    public boolean isShowFj() {
        return showFj;
    }

    public void setShowFj(boolean showFj) {
        this.showFj = showFj;
    }

    /**
     * Null becomes an empty list; refresh2 then decides whether column three is loaded or cleared.
     */
    public void setParentAreaDataSource(ThreeListViewClickListener threeListViewClickListener, Object result) {

        if (result != null)
            threeListViewClickListener.dataSource2 = (List) result;
        else
            threeListViewClickListener.dataSource2 = new ArrayList<>();
        if (isShowFj() && getXPTAPP().getQfCity().getName().equals(getXPTAPP().getLocCity())) {
        }
        threeListViewClickListener.refresh2();
    }

    /**
     * Column two is emptied before the request so earlier rows, possibly of another kind, are not
     * drawn while waiting.
     */
    public void onSetParentAreaDataSource(ThreeListViewClickListener threeListViewClickListener) {
        threeListViewClickListener.dataSource2 = new ArrayList<>();
        getCityFilterNetHelper().loadXueQuParentArea(self.dataSource, new ASYNResultHandler() {

            @Override
            public void run() {
                // drop the result if the user has switched away from the region tab meanwhile
                if ("区域".equals(curAreaType)) {

                    super.run();
                    setParentAreaDataSource(threeListViewClickListener,getResult());
                }
            }
        });
    }

    /**
     * The parent id is captured at request time: if the user picks parent A, then parent B before
     * A's reply arrives, the ids differ and A's children are ignored.
     */
    public void onSetChildAreaDataSource(ThreeListViewClickListener threeListViewClickListener) {
        final String parentAreaId = getQfSelChoice().getQfArea().getId();

        getCityFilterNetHelper().loadXueQuChildArea(parentAreaId, new ASYNResultHandler() {
            @Override
            public void run() {
                // only apply the result if the parent area is still the selected one
                if (TextUtils.equals(parentAreaId, getQfSelChoice().getQfArea().getId())) {
                    super.run();
                    setChildAreaDataSource(threeListViewClickListener,getResult());
                }
            }
        });
    }

    /**
     * Null becomes an empty list before refresh3 redraws column three.
     */
    public void setChildAreaDataSource(ThreeListViewClickListener threeListViewClickListener, Object result) {
        if (result != null)
            threeListViewClickListener.dataSource3 = (List) result;
        else
            threeListViewClickListener.dataSource3 = new ArrayList<>();
        threeListViewClickListener.refresh3();
    }

    /**
     * Empty here; called only after setAreaOnlyParent has stored a parent whose name differs from
     * the previous one.
     */
    public void onParentAreaSelected(QFArea qfArea) {

    }

    /**
     * Empty here; called after setAreaOnlyChild has stored the child.
     */
    public void onChildAreaSelected(QFArea qfArea) {

    }

    /**
     * The base init runs first, then the views are looked up, the area menu is hidden and the area
     * item gets its click listener.
     */
    @Override
    public void init() {
        super.init();
        areaMenu = findViewById(R.id.qf_area_menu);
        areaItem = findViewById(R.id.areaItem);
        areaMenu.setVisibility(View.GONE);
        initAreaItem();
    }

    /**
     * Points every read and write in this menu at the app's school-district selection instead of
     * the base one.
     */
    @Override
    public QFSelChoise getQfSelChoice() {
        return getXPTAPP().xueQuHouseSelChoice;
    }

    /**
     * Starts as "区域", so the first refresh loads parent areas; all handlers compare it by value.
     */
    protected String curAreaType = "区域";

    /**
     * Reached only after the "附近" click has confirmed that onNewLocation is not null.
     */
    public void onFJClick(){
        getQfSelChoice().setTolocationData(onNewLocation());
    }

    /**
     * A null return means no location fix yet, which the "附近" click turns into a toast instead of
     * a selection.
     */
    public MyLocationData onNewLocation() {
        return  n().fPN("list").c("mapHelper").as(MapHelper.class).getLocData();
    }

    public void initAreaItem() {

        initItemNode(getAreaItem(), new ThreeListViewClickListener() {

            @Override
            public void onClick(View v) {
                super.onClick(v);
                onSetAreaTypeDataSource(this);
            }

            @Override
            protected void onListViewItemClick(View v) {
                // The row position was stored as the tag in setValue.
                String item = (String) dataSource.get((Integer) v.getTag());
                // Switching kind empties columns two and three, because setValue2 casts
                // dataSource2 rows to QFArea or SchoolType by kind and old rows would be cast to
                // the wrong type.
                if (!item.equals(curAreaType)) {
                    dataSource2 = new ArrayList<>();
                    dataSource3 = new ArrayList<>();
                }
                // Set before calling super so whatever the base click starts already sees the new
                // kind.
                curAreaType = item;
                super.onListViewItemClick(v);

            }

            @Override
            protected void onRightListViewItemStyle(View convertView, boolean isSelected) {
                super.onRightListViewItemStyle(convertView, isSelected);

                // School type rows hide the icon that region rows keep.
                if ("类型".equals(curAreaType)) {
                    ((ImageView) convertView.findViewById(R.id.icon)).setVisibility(View.GONE);
                }
            }

            @Override
            protected void onRightListViewItemClick(View v) {
                PullDownPanel pullDownPanel = getPullDownPanel();

                // "附近" needs a location fix, "不限" clears the region and closes the panel, and any
                // other name sets a new parent.
                if ("区域".equals(curAreaType)) {
                    QFArea qfArea = (QFArea) dataSource2.get((Integer) v.getTag());

                    if ("附近".equals(qfArea.getName())) {
                        if(onNewLocation()==null){
                            NToast.shortToast(self, "定位不到当前位置,请稍后再试！");
                        }else{
                            onFJClick();
                        }
                    } else
                    if ("不限".equals(qfArea.getName())) {
                        getQfSelChoice().clearRegion();
                        pullDownPanel.dismissPopupWindow();
                    } else {
                        // Names are compared, so tapping the parent that is already chosen neither
                        // resets it nor fires onParentAreaSelected.
                        if (!getQfSelChoice().getQfArea().getName().equals(qfArea.getName())) {
                            getQfSelChoice().setAreaOnlyParent(qfArea);
                            onParentAreaSelected(qfArea);
                        }
                    }
                } else if ("类型".equals(curAreaType)) {
                    // Picking a school type stores it on the selection and closes the panel at
                    // once.
                    EnumsNetHelper.SchoolType item= (EnumsNetHelper.SchoolType) dataSource2.get((Integer) v.getTag());
                    ((QFXueQuHouseSelChoice) getQfSelChoice()).setSchoolType(item);
                    getPullDownPanel().dismissPopupWindow();
                }

                // The base handling runs for every branch, after the selection has been updated.
                super.onRightListViewItemClick(v);

            }

            @Override
            protected void onThreeListViewItemClick(View v) {
                // Only the region kind uses column three; for other kinds only the base click
                // runs.
                if ("区域".equals(curAreaType)) {
                    QFArea qfArea = (QFArea) dataSource3.get((Integer) v.getTag());
                    getQfSelChoice().setAreaOnlyChild(qfArea);
                    onChildAreaSelected(qfArea);

                }
                super.onThreeListViewItemClick(v);

            }

            @Override
            public void refresh() {
                super.refresh();

                // Region loads parent areas through the guarded request; type loads school types
                // inline.
                if ("区域".equals(curAreaType)) {
                    onSetParentAreaDataSource(this);

                } else if ("类型".equals(curAreaType)) {
                    // Cleared before the request so region rows are not cast to SchoolType while
                    // the reply is pending.
                    dataSource2 = new ArrayList<>();
                    getCityFilterNetHelper().loadXueQuTypeEnums(self.dataSource,
                        new ASYNResultHandler() {
                            @Override
                            public void run() {
                                // A reply that arrives after the user has left the type tab is
                                // dropped.
                                if ("类型".equals(curAreaType)) {

                                    super.run();
                                    if (getResult() != null) {
                                        dataSource2 = (List) getResult();
                                    } else
                                        dataSource2 = new ArrayList<>();

                                    refresh2();
                                }
                            }
                        });

                }

            }

            @Override
            public void refresh2() {
                super.refresh2();
                if ("区域".equals(curAreaType)) {

                    // With a stored location ("附近" mode) column three stays empty; otherwise
                    // children load only when a parent id is set, and with no parent the column is
                    // cleared.
                    if (getQfSelChoice().getTolocationData() != null) {
                        dataSource3 = new ArrayList<>();
                        refresh3();
                    } else
                    if (getQfSelChoice().getQfArea().getId() != null) {
                        onSetChildAreaDataSource(this);
                    } else {
                        dataSource3 = new ArrayList<>();
                        refresh3();
                    }
                }
            }

            @Override
            public boolean setValue(int position, View convertView, TextView txt, ImageView checkBox) {
                // Marks the row as selected when its kind string equals curAreaType; the tag keeps
                // the position for the click handler.
                boolean result = false;

                convertView.setTag(position);
                String item = (String) dataSource.get(position);
                txt.setText(item);
                if (item.equals(curAreaType)) {
                    result = true;
                }

                return result;
            }

            @Override
            public boolean setValue2(int position, View convertView, TextView txt, ImageView checkBox) {
                boolean result = false;
                if ("区域".equals(curAreaType)) {
                    convertView.setTag(position);
                    QFArea qfArea = (QFArea) dataSource2.get(position);
                    txt.setText(qfArea.getName());
                    // While a location is stored, only the "附近" row is highlighted, whatever
                    // parent area the selection still holds.
                    if (getQfSelChoice().getTolocationData() != null) {
                        if ("附近".equals(qfArea.getName())) {
                            result = true;
                        }
                    } else if (qfArea.getName().equals(getQfSelChoice().getQfArea().getName())) {
                        result = true;
                    }

                } else if ("类型".equals(curAreaType)) {
                    convertView.setTag(position);
                   EnumsNetHelper.SchoolType item = (EnumsNetHelper.SchoolType) dataSource2.get(position);
                    txt.setText(item.getName());
                    // School types are matched by name against the one stored on the selection.
                    if (item.getName().equals(((QFXueQuHouseSelChoice) getQfSelChoice()).getSchoolType().getName())) {
                        result = true;
                    }
                }
                return result;
            }

            @Override
            public boolean setValue3(int position, View convertView, TextView txt, ImageView checkBox) {
                boolean result = false;

                convertView.setTag(position);

                if ("区域".equals(curAreaType)) {
                    QFArea qfArea = (QFArea) dataSource3.get(position);
                    txt.setText(qfArea.getName());
                    // A child row is highlighted when its name equals the stored child area's
                    // name.
                    if (qfArea.getName().equals(getQfSelChoice().getQfAreaChild().getName())) {
                        result = true;
                    }
                }
                return result;
            }
        });

    }


}
