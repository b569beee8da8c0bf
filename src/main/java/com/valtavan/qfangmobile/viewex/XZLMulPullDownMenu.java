/*
 * Drives a pull-down filter bar with area, price and proportion items, each loading its options
 * asynchronously when opened and writing the picked option into the shared selection from
 * getQfXzlHouseSelChoice. init binds one listener per item: onClick fetches a list through
 * getCityFilterNetHelper into dataSource and calls refresh, setValue tags each row view with its
 * position, and the item-click handlers read that tag back as the list index. The area item is
 * two-level, loading child areas into dataSource2, and its synthetic "附近" row switches to the
 * location from onNewLocation. setTitles and unSelectedAlls use the item fields, so init must run
 * first.
 */
package com.valtavan.qfangmobile.viewex;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.baidu.mapapi.map.MyLocationData;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.entity.QFArea;
import com.valtavan.baselibrary.model.base.QFBaseEnum;

import java.util.ArrayList;
import java.util.List;

public abstract class XZLMulPullDownMenu extends MulPullDownMenu implements IXZLSelChoice {

    /**
     * Null until init assigns them from areaMenu; setTitles and unSelectedAlls throw a
     * NullPointerException if called before that.
     */
    public View areaItem;
    public View sellPriceItem;
    public View proportionItem;


    @Override
    public QFXZLHouseSelChoice getQfXzlHouseSelChoice() {
        // getQfSelChoice must hold a QFXZLHouseSelChoice, or this cast throws ClassCastException;
        // the price, proportion and biz-type code in this hierarchy all go through it.
        return (QFXZLHouseSelChoice) getQfSelChoice();
    }

    public boolean isShowOrderPanel() {
        return showOrderPanel;
    }


    public void setShowOrderPanel(boolean showOrderPanel) {
        this.showOrderPanel = showOrderPanel;
    }

    /**
     * Defaults to false; oBDN turns it on, and setTitles reads it to show or hide areaItem.
     */
    private boolean showAreaItem;
    /**
     * Defaults to true; oBDN reads it to choose between building an OrderPanel and hiding the
     * layout's orderPanel view.
     */
    private boolean showOrderPanel = true;

    public boolean isShowAreaItem() {
        return showAreaItem;
    }

    public void setShowAreaItem(boolean showAreaItem) {
        this.showAreaItem = showAreaItem;
    }


    @Override
    public void oBDN(YAON node) {
        // The parent's node setup runs first, then the two flags for this menu type are set.
        super.oBDN(node);
        setShowAreaItem(true);
        setShowOrderPanel(false);
        if (isShowOrderPanel()) {
            OrderPanel orderPanel = new OrderPanel() {
                @Override
                public void loadOrderList() {
                    getEnumsNetHelper().loadXZLOrderBy(XZLMulPullDownMenu.this.self.dataSource, getQfSelChoice().getBizType(), false, new ASYNResultHandler() {
                        @Override
                        public void run() {
                            super.run();
                            List<QFBaseEnum> result;
                            result = (List<QFBaseEnum>) getResult();
                            setOrderListResult(result);
                        }
                    });
                }
            };
            orderPanel.setActivity(self);
            orderPanel.setEnumsNetHelper(n().c("enumsNetHelper").as(EnumsNetHelper.class));
            orderPanel.setQfSelChoise(getQfSelChoice());
            orderPanel.setOnLoadedData(new ASYNResultHandler() {
                @Override
                public void run() {
                    super.run();
                    n().c("pullDownPanel").as(PullDownPanel.class).dismissPopupWindow();
                }
            });
            orderPanel.init();
            orderPanel.loadOrderList();
        } else {
            // Hides the orderPanel view only when the layout contains one; a layout without it is
            // left alone.
            View orderPanel = this.findViewById(R.id.orderPanel);
            if (orderPanel != null) {
                orderPanel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setTitles() {
        // areaItem visibility follows showAreaItem, which oBDN sets.
        if (isShowAreaItem()) {
            areaItem.setVisibility(View.VISIBLE);
        } else {
            areaItem.setVisibility(View.GONE);
        }
        ((TextView) areaItem.findViewById(R.id.txt)).setText(getQfXzlHouseSelChoice().getRegionStrForMenu());
        ((TextView) sellPriceItem.findViewById(R.id.txt)).setText(getQfSelChoice().getPriceDes(getQfSelChoice().getNoSelectedPriceStr()));
          // Shows the chosen proportion's description, or the "面积" label when the choice is the
          // "不限" entry; qfProportionForXZL and its description must be non-null here.
          if(!getQfXzlHouseSelChoice().qfProportionForXZL.getDesc().equals("不限")){
              ((TextView) proportionItem.findViewById(R.id.txt)).setText(getQfXzlHouseSelChoice().qfProportionForXZL.getDesc());
          }else{
              ((TextView) proportionItem.findViewById(R.id.txt)).setText("面积");
          }
    }

    @Override
    public void unSelectedAlls() {
        areaItem.setSelected(false);
        sellPriceItem.setSelected(false);
        proportionItem.setSelected(false);
    }

    @Override
    public void init() {

        super.init();
        areaMenu = findViewById(R.id.qf_area_menu);
        ((TouchLinearLayout) areaMenu).onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the bar sets stopScrollForThisTouch on self, then lets the
                // layout's drawSuperMethod handle the event and supply the return value.
                self.stopScrollForThisTouch = true;
                return ((TouchLinearLayout) areaMenu).drawSuperMethod(event);
            }
        };

        areaItem = areaMenu.findViewById(R.id.areaItem);
        sellPriceItem = areaMenu.findViewById(R.id.sellPriceItem);
        proportionItem = areaMenu.findViewById(R.id.proportionItem);

        // Area item: the left list holds parent areas in dataSource, and the right list holds
        // children of the selected parent in dataSource2.
        initItemNode(areaItem, new DoubleListViewClickListener() {

            @Override
            public void onClick(View v) {
                super.onClick(v);
                // Parent areas are reloaded on every opening; a null result becomes an empty list
                // so the "附近" row is still added.
                getCityFilterNetHelper().loadParentArea(XZLMulPullDownMenu.this.self.dataSource, new ASYNResultHandler() {
                    @Override
                    public void run() {
                        super.run();
                        if (getResult() != null) {
                            dataSource = (List<QFArea>) getResult();
                        } else {
                            dataSource = new ArrayList<QFArea>();
                        }
                        // The synthetic row has only a name and no id; the click and selection
                        // code recognise it by that name alone.
                        QFArea qfAreaTmp = new QFArea();
                        qfAreaTmp.setName("附近");
                        // second entry, or the only one when the list is empty
                        dataSource.add(Math.min(1, dataSource.size()), qfAreaTmp);
                        refresh();

                    }
                });
            }

            @Override
            protected void onListViewItemClick(View v) {
                super.onListViewItemClick(v);
                // The tag is the position stored by setValue, so it indexes the same dataSource
                // the row was drawn from.
                QFArea qfArea = (QFArea) dataSource.get((Integer) v.getTag());
                // Choosing "附近" stores the location from onNewLocation in the selection, refreshes
                // so the right list becomes empty, and closes the popup.
                if ("附近".equals(qfArea.getName())) {
                    getQfSelChoice().setTolocationData(onNewLocation());
                    refresh();
                    getPullDownPanel().dismissPopupWindow();
                } else if ("不限".equals(qfArea.getName())) {
                    getQfSelChoice().clearRegion();
                    refresh();
                    getPullDownPanel().dismissPopupWindow();
                } else {
                    // Another parent area updates the selection only when its name differs from
                    // the current one, and refresh then loads its children; this branch does not
                    // call dismissPopupWindow itself.
                    if (!getQfSelChoice().getQfArea().getName().equals(qfArea.getName())) {
                        getQfSelChoice().setAreaOnlyParent(qfArea);
                        refresh();
                    }
                }
            }

            @Override
            public void refresh() {
                super.refresh();
                // Chooses the right list's source: an active location filter gives an empty list,
                // a parent area with an id loads its children, and anything else gives an empty
                // list. refresh2 runs after dataSource2 is set on every path; on the loading path
                // that happens only once the result returns.
                if (getQfSelChoice().getTolocationData() != null) {
                    dataSource2 = new ArrayList<QFArea>();
                    refresh2();
                } else if (getQfSelChoice().getQfArea().getId() != null) {
                    getCityFilterNetHelper().loadChildArea(getQfSelChoice().getQfArea().getId(), new ASYNResultHandler() {
                        @Override
                        public void run() {
                            super.run();
                            if (getResult() != null) {
                                dataSource2 = (List<QFArea>) getResult();
                            } else {
                                dataSource2 = new ArrayList<QFArea>();
                            }
                            refresh2();
                        }
                    });
                } else {
                    dataSource2 = new ArrayList<QFArea>();
                    refresh2();
                }
            }

            @Override
            protected void onRightListViewItemClick(View v) {
                // The child is stored before refresh2 so the redrawn right list marks it; the
                // superclass handler runs last.
                QFArea qfArea = (QFArea) dataSource2.get((Integer) v.getTag());
                getQfSelChoice().setAreaOnlyChild(qfArea);
                refresh2();
                super.onRightListViewItemClick(v);
            }

            @Override
            public boolean setValue(int position, View convertView, TextView txt, ImageView checkBox) {
                convertView.setTag(position);
                QFArea area = (QFArea) dataSource.get(position);
                txt.setText(area.getName());
                // While a location filter is set, only the "附近" row matches, whatever area is
                // stored; otherwise rows match by area name.
                if (getQfSelChoice().getTolocationData() != null) {
                    return "附近".equals(area.getName());
                } else {
                    return area.getName().equals(getQfSelChoice().getQfArea().getName());
                }

            }

            @Override
            public boolean setValue2(int position, View convertView, TextView txt, ImageView checkBox) {
                convertView.setTag(position);
                QFArea area = (QFArea) dataSource2.get(position);
                txt.setText(area.getName());
                // Child rows match by name against getQfAreaChild, which must be non-null.
                return area.getName().equals(getQfSelChoice().getQfAreaChild().getName());
            }

        });
        //sell price
        initItemNode(sellPriceItem, new PriceListViewClickListener() {
            ListView listView = new ListView(self);

            @Override
            public void onClick(View v) {
                super.onClick(v);
                // Price options depend on the current biz type and are reloaded on each opening; a
                // null result becomes an empty list.
                getCityFilterNetHelper().loadXZLPrice(XZLMulPullDownMenu.this.self.dataSource, getQfXzlHouseSelChoice().getBizType(), new ASYNResultHandler() {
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
            protected void onListViewItemClick(View v) {
                QFBaseEnum qfPriceEnum = (QFBaseEnum) dataSource.get((Integer) v.getTag());
                // The chosen enum replaces the selection's price before refresh, so the redrawn
                // list marks the new row.
                getQfXzlHouseSelChoice().qfPriceEnum = qfPriceEnum;
                refresh();


                super.onListViewItemClick(v);
            }


            @Override
            public boolean setValue(int position, View convertView, TextView txt, ImageView checkBox) {
                convertView.setTag(position);
                QFBaseEnum enumType = (QFBaseEnum) dataSource.get(position);
                txt.setText(enumType.getDesc());
                // A row matches when its description equals getPriceDes(), so two options with the
                // same description would both be marked.
                return enumType.getDesc().equals(getQfXzlHouseSelChoice().getPriceDes());
            }

        });

        // Proportion item: a single list whose choice is kept in qfProportionForXZL, the same
        // field setTitles builds its label from.
        initItemNode(proportionItem, new SingleListViewClickListener() {
            @Override
            public void onClick(View v) {

                super.onClick(v);
                // Options are reloaded per biz type on each opening; a null result becomes an
                // empty list.
                getCityFilterNetHelper().loadXZLProportion(self.dataSource, getQfSelChoice().getBizType(), new ASYNResultHandler() {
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
                QFBaseEnum proportionEnum = (QFBaseEnum) dataSource.get(position);
                txt.setText(proportionEnum.getDesc());

                // Matching is by description, so it compares against the same text setTitles
                // shows.
                return proportionEnum.getDesc().equals(getQfXzlHouseSelChoice().qfProportionForXZL.getDesc());
            }

            @Override
            protected void onListViewItemClick(View v) {
                QFBaseEnum proportionEnum = (QFBaseEnum) dataSource.get((Integer) v.getTag());
                // Stored before refresh so the redrawn list marks the new choice.
                getQfXzlHouseSelChoice().qfProportionForXZL = proportionEnum;
                refresh();
                super.onListViewItemClick(v);
            }

        });
    }

    /**
     * Supplies the location that is saved into the selection when the "附近" area row is clicked.
     */
    public abstract MyLocationData onNewLocation();
}
