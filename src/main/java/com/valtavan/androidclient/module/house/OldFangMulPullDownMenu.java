/*
 * Drives a filter bar of four header views (area, price, room type and a "more" panel), each
 * opening a pull-down panel whose picks are written into the shared selection from getQfSelChoice.
 * init finds the header views and wires them through initItemNode. oBDN then turns the area header
 * on and either builds an order panel or hides the order view. The area header uses a three-level
 * list: the level-one choice, held in curAreaType, decides whether levels two and three show
 * parent and child areas or subway lines and stations. Each level is filled by an asynchronous
 * load and redrawn in turn, and subclasses supply the current location through onNewLocation.
 */
package com.valtavan.androidclient.module.house;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.utils.NToast;
import com.baidu.mapapi.map.MyLocationData;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.entity.QFArea;
import com.valtavan.baselibrary.model.base.QFBaseEnum;
import com.valtavan.qfangmobile.viewex.EnumsNetHelper;
import com.valtavan.qfangmobile.viewex.EnumsNetHelper.QFSubWay;
import com.valtavan.qfangmobile.viewex.IOldHouseSelChoice;
import com.valtavan.qfangmobile.viewex.MulPullDownMenu;
import com.valtavan.qfangmobile.viewex.OldHouseMorePanel;
import com.valtavan.qfangmobile.viewex.OrderPanel;
import com.valtavan.qfangmobile.viewex.PullDownPanel;
import com.valtavan.qfangmobile.viewex.QFOldHouseSelChoice;
import com.valtavan.qfangmobile.viewex.SingleListViewClickListener;
import com.valtavan.qfangmobile.viewex.ThreeListViewClickListener;

import java.util.ArrayList;
import java.util.List;

abstract public class OldFangMulPullDownMenu extends MulPullDownMenu implements IOldHouseSelChoice {
    public QFOldHouseSelChoice getQFOldHouseSelChoice() {
        // The cast throws ClassCastException unless the shared selection object is a
        // QFOldHouseSelChoice.
        return (QFOldHouseSelChoice) this.getQfSelChoice();
    }

    /**
     * Empty here; subclasses can override it.
     */
    public void onPriceListItemClick() {

    }

    /**
     * Assigned in init; setTitles and unSelectedAlls read it, so they must run after init.
     */
    private View areaItem;

    public View getAreaItem() {
        return areaItem;
    }

    public View getSellPriceItem() {
        return sellPriceItem;
    }

    public View getHuxingItem() {
        return huxingItem;
    }

    public View getProportionItem() {
        return proportionItem;
    }

    /**
     * Header views for room type, the more panel and price, all looked up in init.
     */
    View huxingItem;
    View proportionItem;
    View sellPriceItem;


    /**
     * The price header text is built by passing the no-selection price string through getPriceDes.
     */
    public void setPriceTitle() {
        ((TextView) getSellPriceItem().findViewById(R.id.txt)).setText(
                getQfSelChoice().getPriceDes(getQfSelChoice().getNoSelectedPriceStr()));
    }

    /**
     * Read by setTitles to show or hide the area header; oBDN always sets it to true.
     */
    private boolean showAreaItem;

    public boolean isShowAreaItem() {
        return showAreaItem;
    }

    public void setShowAreaItem(boolean showAreaItem) {
        this.showAreaItem = showAreaItem;
    }

    @Override
    public void oBDN(YAON node) {
        super.oBDN(node);
        // The area header is forced on here, so a subclass that wants it hidden must call
        // setShowAreaItem(false) after this method returns.
        setShowAreaItem(true);

        // When enabled, an anonymous OrderPanel loads its sort list through loadOrderBy for this
        // data source and business type; otherwise the order view is hidden if the layout has one.
        if (isShowOrderPanel()) {
            OrderPanel orderPanel = new OrderPanel() {
                @Override
                public void loadOrderList() {
                    this.getEnumsNetHelper().loadOrderBy(OldFangMulPullDownMenu.this.self.dataSource,
                            OldFangMulPullDownMenu.this.getQfSelChoice().getBizType(), false, new ASYNResultHandler() {
                                @Override
                                public void run() {
                                    super.run();
                                    // The reply is cast to a raw List and handed to
                                    // setOrderListResult as is.
                                    List orderList = (List) getResult();
                                    setOrderListResult(orderList);
                                }
                            });
                }

            };
            // The helper, activity and selection are set before init and loadOrderList, because
            // loadOrderList reads the helper through getEnumsNetHelper.
            orderPanel.setActivity(self);
            orderPanel.setEnumsNetHelper(n().c("enumsNetHelper").as(EnumsNetHelper.class));
            orderPanel.setQfSelChoise(getQfSelChoice());
            // When the order data has loaded, the pull-down panel is dismissed.
            orderPanel.setOnLoadedData(new ASYNResultHandler() {
                public void run() {
                    super.run();
                    n().c("pullDownPanel").as(PullDownPanel.class).dismissPopupWindow();
                }
            });
            orderPanel.init();
            orderPanel.loadOrderList();
        } else {
            View orderPanel = findViewById(R.id.orderPanel);
            if (orderPanel != null) {
                orderPanel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Defaults to true; the map variant sets it to false before oBDN runs.
     */
    private boolean showOrderPanel = true;


    public boolean isShowOrderPanel() {
        return showOrderPanel;
    }

    public void setShowOrderPanel(boolean showOrderPanel) {
        this.showOrderPanel = showOrderPanel;
    }

    @Override
    public void setTitles() {
        if (isShowAreaItem()) {
            getAreaItem().setVisibility(View.VISIBLE);
        } else {
            getAreaItem().setVisibility(View.GONE);
        }
        ((TextView) getAreaItem().findViewById(R.id.txt)).setText(getQfSelChoice().getRegionStrForMenu());
        setPriceTitle();
        // Shows the chosen room-type description, or the fixed label "房型" when the choice is "不限".
        if (!(getQFOldHouseSelChoice().qfOldHouseHuxinEnum.getDesc().equals("不限"))) {
            ((TextView) getHuxingItem().findViewById(R.id.txt)).setText(getQFOldHouseSelChoice().qfOldHouseHuxinEnum.getDesc());
        } else {
            ((TextView) getHuxingItem().findViewById(R.id.txt)).setText("房型");
        }
        ((TextView) getProportionItem().findViewById(R.id.txt)).setText(Html.fromHtml(getQfSelChoice().getMoreTitle()));

    }

    @Override
    public void unSelectedAlls() {
        // The base items are cleared first, then the selected state of all four headers.
        super.unSelectedAlls();
        areaItem.setSelected(false);
        sellPriceItem.setSelected(false);
        huxingItem.setSelected(false);
        proportionItem.setSelected(false);
    }


    public void onFJClick() {

    }

    /**
     * Passed to loadAreaTypes; recomputed in onSetAreaTypeDataSource each time the area header is
     * clicked.
     */
    boolean showDt = true;

    public void setShowDt(boolean showDt) {
        this.showDt = showDt;
    }

    public boolean isShowDt() {
        return showDt;
    }

    /**
     * Installs the level-one list of area-type strings; a null result becomes an empty list, so
     * refresh draws no rows.
     */
    public void setAreaTypeDataSource(
            ThreeListViewClickListener threeListViewClickListener, Object result) {
        @SuppressWarnings("unchecked")
        List<String> dataSource = (List<String>) result;
        if (result != null) {
            threeListViewClickListener.dataSource = dataSource;
        } else {
            threeListViewClickListener.dataSource = new ArrayList<String>();
        }
        threeListViewClickListener.refresh();
    }

    /**
     * The current level-one choice: "区域" routes levels two and three to areas, "地铁房" routes them
     * to subway lines and stations, and any other value loads nothing further. Asynchronous
     * replies check it to drop stale data.
     */
    protected String curAreaType = "区域";

    public void onSetAreaTypeDataSource(final ThreeListViewClickListener threeListViewClickListener) {
        // Subway data is asked for only when haveDt is true and the data source is "SHENZHEN"; for
        // example, haveDt true with any other source gives showDt false.
        if (isHaveDt() && self.dataSource.equals("SHENZHEN")) {
            setShowDt(true);
        } else {
            setShowDt(false);
        }
        getCityFilterNetHelper().loadAreaTypes(self.dataSource, new ASYNResultHandler() {
            @Override
            public void run() {
                super.run();
                setAreaTypeDataSource(threeListViewClickListener, getResult());
            }
        }, isShowDt());

    }

    /**
     * When false, showDt stays false for every data source.
     */
    public boolean haveDt = true;

    public boolean isHaveDt() {
        return haveDt;
    }

    public void setHaveDt(boolean haveDt) {
        this.haveDt = haveDt;
    }

    /**
     * 区域
     *
     * @param threeListViewClickListener
     * @param result
     */
    public void setParentAreaDataSource(
            ThreeListViewClickListener threeListViewClickListener, Object result) {
        @SuppressWarnings("unchecked")
        List<QFArea> dataSource2 = (List<QFArea>) result;

        // A null reply becomes an empty list, so the "附近" entry below is still added.
        if (result != null) {
            threeListViewClickListener.dataSource2 = dataSource2;
        } else {
            threeListViewClickListener.dataSource2 = new ArrayList<QFArea>();
        }

        // Adds a synthetic "附近" row; for example, a reply [P, A, B] becomes [P, 附近, A, B], and an
        // empty reply becomes [附近].
        QFArea qfAreaTmp = new QFArea();
        qfAreaTmp.setName("附近");
        // insert after the first entry, or at the end of a shorter list
        threeListViewClickListener.dataSource2.add(
                Math.min(1, threeListViewClickListener.dataSource2.size()), qfAreaTmp);
        threeListViewClickListener.refresh2();
    }

    /**
     * 区域
     *
     * @param threeListViewClickListener
     */
    public void onSetParentAreaDataSource(final ThreeListViewClickListener threeListViewClickListener) {
        // Level two is emptied before the request starts.
        threeListViewClickListener.dataSource2 = new ArrayList<QFArea>();
        getCityFilterNetHelper().loadParentArea(self.dataSource, new ASYNResultHandler() {
            @Override
            public void run() {
                // A reply that arrives after the user has switched away from "区域" is dropped
                // before super.run, so it cannot overwrite subway rows.
                if ("区域".equals(curAreaType)) {
                    super.run();
                    setParentAreaDataSource(threeListViewClickListener, getResult());
                }
            }
        });
    }


    public void onSetChildAreaDataSource(final ThreeListViewClickListener threeListViewClickListener) {
        // Captured before the request so the reply can be matched against the selection at the
        // time it arrives.
        final String parentAreaId = getQfSelChoice().getQfArea().getId();
        getCityFilterNetHelper().loadChildArea(parentAreaId, new ASYNResultHandler() {
            @Override
            public void run() {
                // A reply is used only if the selection still holds the same parent id.
                if (TextUtils.equals(parentAreaId, getQfSelChoice().getQfArea().getId())) {
                    super.run();
                    setChildAreaDataSource(threeListViewClickListener, getResult());
                }
            }
        });
    }

    /**
     * Installs the child areas as level three; a null result becomes an empty list before
     * refresh3.
     */
    public void setChildAreaDataSource(
            ThreeListViewClickListener threeListViewClickListener, Object result) {
        @SuppressWarnings("unchecked")
        List<QFArea> dataSource3 = (List<QFArea>) result;

        if (result != null) {
            threeListViewClickListener.dataSource3 = dataSource3;
        } else {
            threeListViewClickListener.dataSource3 = new ArrayList<QFArea>();
        }
        threeListViewClickListener.refresh3();
    }

    /**
     * Hooks run after a parent area, a child area or the "不限" parent is chosen; they are empty
     * here.
     */
    public void onParentAreaSelected(QFArea qfArea) {

    }

    public void onChildAreaSelected(QFArea qfArea) {

    }

    public void onAreaBX() {

    }

    /**
     * Wires the area header to a three-level listener: a click loads the area types, refresh loads
     * level two for the current type, and refresh2 fills level three from the level-two selection.
     */
    public void initAreaItem() {
        {
            initItemNode(areaItem, new ThreeListViewClickListener() {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    onSetAreaTypeDataSource(this);
                }

                @Override
                protected void onListViewItemClick(View v) {
                    // Rows carry their index as the tag set in setValue, and the click handlers
                    // read it back to find the item.
                    String item = (String) dataSource.get((Integer) v.getTag());
                    // Switching to a different type empties levels two and three, so rows of one
                    // class (QFArea or QFSubWay) are never cast as the other in the later
                    // handlers.
                    if (!item.equals(curAreaType)) {

                        this.dataSource2 = new ArrayList<QFArea>();
                        this.dataSource3 = new ArrayList<QFArea>();

                    }
                    curAreaType = item;
                    super.onListViewItemClick(v);
                }

                @Override
                protected void onRightListViewItemClick(View v) {
                    if ("区域".equals(curAreaType)) {
                        QFArea qfArea = (QFArea) dataSource2.get((Integer) v.getTag());
                        // Choosing "附近" needs a location: when onNewLocation returns null a toast
                        // is shown and the panel stays open; otherwise the location goes into the
                        // selection, onFJClick runs and the panel closes.
                        if ("附近".equals(qfArea.getName())) {

                            if (  onNewLocation()== null) {
                                NToast.shortToast(OldFangMulPullDownMenu.this.self, "定位不到当前位置,请稍后再试！");
                            } else {
                                getQfSelChoice().setTolocationData(
                                        onNewLocation());
                                onFJClick();
                                getPullDownPanel().dismissPopupWindow();
                            }

                        } else {
                            // Any other parent area becomes the selection; choosing "不限" also runs
                            // onAreaBX and closes the panel.
                            getQfSelChoice().setAreaOnlyParent(qfArea);
                            onParentAreaSelected(qfArea);
                            if ("不限".equals(qfArea.getName())) {
                                onAreaBX();
                                getPullDownPanel().dismissPopupWindow();
                            }
                        }
                    } else if ("地铁房".equals(curAreaType)) {
                        // In subway mode the row is a line; choosing "不限" closes the panel at
                        // once.
                        QFSubWay item = (QFSubWay) dataSource2.get((Integer) v.getTag());
                        getQfSelChoice().setQfSubWay(item);
                        if ("不限".equals(item.getName())) {
                            getPullDownPanel().dismissPopupWindow();
                        }
                    }
                    super.onRightListViewItemClick(v);
                }

                @Override
                protected void onThreeListViewItemClick(View v) {
                    if ("区域".equals(curAreaType)) {
                        // Level three sets either the child area or the station, depending on the
                        // type.
                        QFArea qfArea = (QFArea) dataSource3.get((Integer) v.getTag());
                        getQfSelChoice().setAreaOnlyChild(qfArea);
                        onChildAreaSelected(qfArea);
                    } else if ("地铁房".equals(curAreaType)) {
                        QFSubWay item = (QFSubWay) dataSource3.get((Integer) v.getTag());
                        getQfSelChoice().setQfStation(item);
                    }
                    super.onThreeListViewItemClick(v);
                }

                @Override
                public void refresh() {
                    super.refresh();
                    // After level one redraws, level two is loaded for the current type, either as
                    // parent areas through onSetParentAreaDataSource or as subway lines through
                    // loadSubwayEnums.
                    if ("区域".equals(curAreaType)) {
                        onSetParentAreaDataSource(this);
                    } else if ("地铁房".equals(curAreaType)) {
                        this.dataSource2 = new ArrayList<QFSubWay>();
                        getCityFilterNetHelper().loadSubwayEnums(OldFangMulPullDownMenu.this.self.dataSource, getQfSelChoice().getBizType(),
                                new ASYNResultHandler() {
                                    @SuppressWarnings("unchecked")
                                    @Override
                                    public void run() {
                                        // A stale reply is ignored once the type is no longer
                                        // "地铁房", just as for the area load.
                                        if ("地铁房".equals(curAreaType)) {
                                            super.run();
                                            if (getResult() != null) {
                                                dataSource2 = (List<QFSubWay>) getResult();
                                            } else {
                                                dataSource2 = new ArrayList<QFSubWay>();
                                            }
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
                        // Level three depends on the level-two state: it is empty while a nearby
                        // location is set, loaded when a parent area id is selected, and empty
                        // otherwise.
                        if (getQfSelChoice().getTolocationData() != null) {
                            this.dataSource3 = new ArrayList<QFArea>();
                            this.refresh3();
                        } else if (getQfSelChoice().getQfArea().getId() != null) {
                            onSetChildAreaDataSource(this);
                        } else {
                            this.dataSource3 = new ArrayList<QFArea>();
                            this.refresh3();
                        }
                    } else if ("地铁房".equals(curAreaType)) {
                        // Stations come from the selected line without a request, with a new
                        // QFSubWay placed first; for example, a line with 5 stations gives 6 rows.
                        // A blank line id or a null station list leaves level three empty.
                        if (TextUtils.isEmpty(getQfSelChoice().getQfSubWay().id) || getQfSelChoice().getQfSubWay().stations == null) {
                            this.dataSource3 = new ArrayList<QFSubWay>();
                        } else {
                            List<QFSubWay> stations = new ArrayList<QFSubWay>();
                            stations.add(new QFSubWay());
                            stations.addAll(getQfSelChoice().getQfSubWay().stations);
                            this.dataSource3 = stations;
                        }
                        refresh3();
                    }
                }

                @Override
                public boolean setValue(int position, View convertView, TextView txt,
                                        ImageView checkBox) {
                    convertView.setTag(position);
                    String item = (String) dataSource.get(position);
                    txt.setText(item);

                    // Returning true marks the row as checked, here when it equals the current
                    // area type.
                    return item.equals(curAreaType);
                }

                @Override
                public boolean setValue2(int position, View convertView, TextView txt,
                                         ImageView checkBox) {
                    if ("区域".equals(curAreaType)) {
                        convertView.setTag(position);
                        QFArea area = (QFArea) dataSource2.get(position);
                        txt.setText(area.getName());
                        // While a nearby location is set, only the "附近" row is checked, whatever
                        // parent area is stored.
                        if (getQfSelChoice().getTolocationData() != null) {
                            return "附近".equals(area.getName());
                        }
                        // Parent areas are matched to the selection by name, not by id.
                        return area.getName().equals(getQfSelChoice().getQfArea().getName());
                    } else if ("地铁房".equals(curAreaType)) {
                        convertView.setTag(position);
                        QFSubWay item = (QFSubWay) dataSource2.get(position);
                        txt.setText(item.getName());
                        return item.getName().equals(getQfSelChoice().getQfSubWay().getName());
                    }
                    return false;
                }

                @Override
                public boolean setValue3(int position, View convertView, TextView txt,
                                         ImageView checkBox) {
                    // The tag is set before the type check, so a row gets its index even when
                    // neither known type applies.
                    convertView.setTag(position);
                    if ("区域".equals(curAreaType)) {
                        QFArea area = (QFArea) dataSource3.get(position);
                        txt.setText(area.getName());
                        return area.getName().equals(getQfSelChoice().getQfAreaChild().getName());
                    } else if ("地铁房".equals(curAreaType)) {
                        QFSubWay item = (QFSubWay) dataSource3.get(position);
                        txt.setText(item.getName());
                        return item.getName().equals(getQfSelChoice().getQfStation().getName());
                    }
                    return false;
                }

            });
        }
    }


    @Override
    public void init() {
        // super.init runs first, then the header views are looked up and each one is wired.
        super.init();
        areaMenu = findViewById(R.id.qf_area_menu);
        areaItem = findViewById(R.id.areaItem);
        sellPriceItem = findViewById(R.id.sellPriceItem);
        huxingItem = findViewById(R.id.huxinItem);
        proportionItem = findViewById(R.id.proportionItem);
        initAreaItem();
        initPriceItem();
        initHuxinItem();
        initMoreItem();
    }

    public void initMoreItem() {
        // The more header is wired with the OldHouseMorePanel class instead of a listener.
        initItemNode(proportionItem, OldHouseMorePanel.class);
    }

    public void initHuxinItem() {
        // Each click reloads the room types for this data source and business type, and a null
        // reply becomes an empty list.
        initItemNode(huxingItem, new SingleListViewClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                getCityFilterNetHelper().loadHuXinTypes(OldFangMulPullDownMenu.this.self.dataSource, getQfSelChoice().getBizType(),
                        new ASYNResultHandler() {
                            @SuppressWarnings("unchecked")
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
                        }
                );
            }


            @Override
            public boolean setValue(int position, View convertView, TextView txt,
                                    ImageView checkBox) {
                convertView.setTag(position);
                QFBaseEnum qfHuxinEnum = (QFBaseEnum) dataSource.get(position);

                txt.setText(qfHuxinEnum.getDesc());
                // Rows are matched to the selected room type by description text.
                return qfHuxinEnum.getDesc().equals(getQFOldHouseSelChoice().qfOldHouseHuxinEnum.getDesc());
            }

            @Override
            protected void onListViewItemClick(View v) {
                QFBaseEnum qfHuxinEnum = (QFBaseEnum) dataSource.get((Integer) v.getTag());
                // Stores the chosen room type, redraws so the check mark moves to the new row,
                // then lets the base handler finish.
                getQFOldHouseSelChoice().qfOldHouseHuxinEnum = qfHuxinEnum;
                this.refresh();
                super.onListViewItemClick(v);
            }
        });

    }

    /**
     * Empty by default, so the price header is given no panel unless a subclass overrides this.
     */
    protected void initPriceItem() {

    }


    /**
     * A null return makes the "附近" choice show a toast instead of applying a location.
     */
    abstract public MyLocationData onNewLocation();

}
