/*
 * Builds the new-home filter bar from three items: area, price and huxin. Each item is bound by
 * initItemNode to a list listener that loads its options asynchronously and writes the user's pick
 * into the shared getXPTAPP().newHouseSelChoice. Titles and check marks are read back from that
 * same object, so the listeners keep only their option lists. init must run before setTitles or
 * unSelectedAlls, because it looks up the item views. Subclasses supply onNewLocation, which the
 * "附近" (nearby) area entry depends on, and may replace the huxin item through initHuxinItem and
 * setHuxinTitle.
 */
package com.valtavan.androidclient.module.newHouse;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.utils.NToast;
import com.baidu.mapapi.map.MyLocationData;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.qfangmobile.entity.QFArea;
import com.valtavan.qfangmobile.viewex.DoubleListViewClickListener;
import com.valtavan.qfangmobile.viewex.EnumsNetHelper;
import com.valtavan.qfangmobile.viewex.MulPullDownMenu;
import com.valtavan.qfangmobile.viewex.PriceListViewClickListener;
import com.valtavan.qfangmobile.viewex.PullDownPanel;
import com.valtavan.qfangmobile.viewex.QFNewHouseSelChoice;
import com.valtavan.qfangmobile.viewex.QFSelChoise;
import com.valtavan.qfangmobile.viewex.SingleListViewClickListener;
import com.valtavan.qfangmobile.viewex.TouchLinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class NewHouseMulPullDownMenu extends MulPullDownMenu {
    /**
     * These three item views are found inside areaMenu during init and stay null until it runs.
     */
    protected View areaItem;
    protected View sellPriceItem;
    protected View huxinItem;

    @Override
    public QFSelChoise getQfSelChoice() {
        return getXPTAPP().newHouseSelChoice;
    }

    /**
     * Casts whatever getQfSelChoice returns, which here is newHouseSelChoice; a subclass returning
     * another type from getQfSelChoice would make this cast throw.
     */
    public QFNewHouseSelChoice getNewHouseSelChoice() {
        return (QFNewHouseSelChoice) getQfSelChoice();
    }

    public View getHuxinItem() {
        return huxinItem;
    }

    /**
     * Each label is taken from the current choice; the price label is whatever getPriceDes returns
     * when given "价格".
     */
    @Override
    public void setTitles() {
        ((TextView) areaItem.findViewById(R.id.txt)).setText(getXPTAPP().newHouseSelChoice.getRegionStrForMenu());
        ((TextView) sellPriceItem.findViewById(R.id.txt)).setText(getXPTAPP().newHouseSelChoice.getPriceDes("价格"));
        setHuxinTitle();
    }

    public void setHuxinTitle() {
        // When the huxin choice is "不限" (no limit), the item shows the placeholder "房型"; otherwise
        // it shows the chosen description.
        if(!getXPTAPP().newHouseSelChoice.getQfNewHouseHuxinEnum().getDesc().equals("不限")) {
            ((TextView) huxinItem.findViewById(R.id.txt)).setText(getXPTAPP().newHouseSelChoice.getQfNewHouseHuxinEnum().getDesc());
        }else{
            ((TextView) huxinItem.findViewById(R.id.txt)).setText("房型");
        }
    }

    @Override
    public void unSelectedAlls() {
        // Clears the selected look of all three items; NewHouseMulPullDownMenuForList calls this
        // and then clears its own extra item.
        areaItem.setSelected(false);
        sellPriceItem.setSelected(false);
        huxinItem.setSelected(false);
    }

    @Override
    public void init() {
        super.init();
        // areaMenu must be assigned before its touch listener and the item views below are set up.
        areaMenu = findViewById(R.id.qf_area_menu);
        ((TouchLinearLayout) areaMenu).onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the menu sets stopScrollForThisTouch on self before the event
                // goes to drawSuperMethod, whose result decides whether the touch is consumed.
                self.stopScrollForThisTouch = true;
                return ((TouchLinearLayout) areaMenu).drawSuperMethod(event);
            }
        };

        areaItem = areaMenu.findViewById(R.id.areaItem);

        sellPriceItem = areaMenu.findViewById(R.id.sellPriceItem);
        huxinItem = areaMenu.findViewById(R.id.huxinItem);

        // The left list holds the parent areas plus "附近". The right list holds the children of the
        // chosen parent, or is empty in nearby mode.
        initItemNode(areaItem, new DoubleListViewClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);

                // Parent areas are reloaded on every click of the item; a null result becomes an
                // empty list so that the insert below still works.
                getCityFilterNetHelper().loadParentArea(self.dataSource, new ASYNResultHandler() {

                    @Override
                    public void run() {
                        super.run();
                        if (getResult() != null) {
                            dataSource = (List<QFArea>) getResult();
                        } else {
                            dataSource = new ArrayList<QFArea>();
                        }
                        QFArea qfAreaTmp = new QFArea();
                        qfAreaTmp.setName("附近");
                        // Puts "nearby" at index 1, right after the first entry, or first when the
                        // list is empty.
                        dataSource.add(Math.min(1, dataSource.size()), qfAreaTmp);
                        refresh();
                    }
                });
            }

            @Override
            protected void onListViewItemClick(View v) {
                super.onListViewItemClick(v);
                // The row position was stored as the view tag by setValue, which is how a click
                // finds its QFArea.
                QFArea qfArea = (QFArea) dataSource.get((Integer) v.getTag());
                if("附近".equals(qfArea.getName())){
                    // Nearby only takes effect when onNewLocation returns a location; the popup
                    // then closes without loading any child areas.
                    if(onNewLocation() == null){
                        NToast.shortToast(self,"定位不到当前位置,请稍后再试！");
                    }else {
                        getQfSelChoice().setTolocationData(onNewLocation());
                        getPullDownPanel().dismissPopupWindow();
                    }
                }else{
                    // Picking a parent resets the child to a blank QFArea and reloads the right
                    // list. Only "不限" closes the popup; any other parent leaves it open so that a
                    // child can be picked.
                    getXPTAPP().newHouseSelChoice.setAreas(qfArea, new QFArea());
                    refresh();
                    if("不限".equals(qfArea.getName())) {
                        getPullDownPanel().dismissPopupWindow();
                    }
                }
            }

            @Override
            public void refresh() {
                super.refresh();
                // While a location is set, the right list is always empty. Otherwise, children are
                // loaded only when the chosen parent has an id.
                if(getXPTAPP().newHouseSelChoice.getTolocationData() != null){
                    dataSource2 = new ArrayList<QFArea>();
                    refresh2();
                }else {
                    if (getXPTAPP().newHouseSelChoice.getQfArea().getId() != null) {
                        // The reply arrives later in run(), where a null result again becomes an
                        // empty list before refresh2 redraws.
                        getCityFilterNetHelper().loadChildArea(getXPTAPP().newHouseSelChoice.getQfArea().getId(), new ASYNResultHandler() {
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
            }

            @Override
            protected void onRightListViewItemClick(View v) {

                // The child is stored before refresh2 redraws the rows, so the redraw already
                // shows the new choice.
                QFArea qfArea = (QFArea) dataSource2.get((Integer) v.getTag());
                getXPTAPP().newHouseSelChoice.setAreaOnlyChild(qfArea);
                refresh2();
                super.onRightListViewItemClick(v);
            }

            @Override
            public boolean setValue(int position, View convertView, TextView txt, ImageView checkBox) {
                // The position is stored as the tag that the click handlers read back. The boolean
                // returned says whether this row matches the current choice.
                convertView.setTag(position);
                QFArea area = (QFArea) dataSource.get(position);
                txt.setText(area.getName());
                // In nearby mode only the "附近" row matches. Otherwise rows match the chosen parent
                // by name, so two areas with the same name would both match.
                if(getXPTAPP().newHouseSelChoice.getTolocationData() != null){
                    return "附近".equals(area.getName());
                }
                return area.getName().equals(getXPTAPP().newHouseSelChoice.getQfArea().getName());
            }

            @Override
            public boolean setValue2(int position, View convertView, TextView txt, ImageView checkBox) {
                convertView.setTag(position);
                QFArea area = (QFArea) dataSource2.get(position);
                txt.setText(area.getName());
                // Child rows are also matched by name only.
                return area.getName().equals(getXPTAPP().newHouseSelChoice.getQfAreaChild().getName());
            }
        });

        initItemNode(sellPriceItem, new PriceListViewClickListener() {

            @Override
            public void onClick(View v) {
                super.onClick(v);
                // Price options are reloaded on every click; a null result becomes an empty list.
                getCityFilterNetHelper().loadPriceEnumsForNewHouse(new ASYNResultHandler() {

                    @Override
                    public void run() {
                        super.run();
                        if (getResult() != null) {
                            dataSource = (List<EnumsNetHelper.NewHouseEnumType>) getResult();
                        } else {
                            dataSource = new ArrayList<EnumsNetHelper.NewHouseEnumType>();
                        }
                        refresh();
                    }
                });
            }

            @Override
            protected void onListViewItemClick(View v) {
                EnumsNetHelper.NewHouseEnumType qfPriceEnum = (EnumsNetHelper.NewHouseEnumType) dataSource.get((Integer) v.getTag());
                // The pick is written straight into the shared choice, which the new-home map
                // search URL reads as its price filter, before the list redraws.
                getXPTAPP().newHouseSelChoice.qfPriceEnum = qfPriceEnum;
                refresh();
                super.onListViewItemClick(v);
            }



            ListView listView = new ListView(self);

            @Override
            public boolean setValue(int position, View convertView, TextView txt, ImageView checkBox) {
                convertView.setTag(position);
                EnumsNetHelper.NewHouseEnumType qfPriceEnum = (EnumsNetHelper.NewHouseEnumType) dataSource.get(position);
                txt.setText(qfPriceEnum.getDesc());
                // A row is marked when its description equals the no-argument getPriceDes() of the
                // current choice.
                return qfPriceEnum.getDesc().equals(getXPTAPP().newHouseSelChoice.getPriceDes());
            }
        });


        initHuxinItem();
    }

    /**
     * Default huxin item; the map subclasses override this to show property types or the more
     * panel instead.
     */
    protected void initHuxinItem(){
        initItemNode(huxinItem, new SingleListViewClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                    // Huxin options are reloaded for the current dataSource on every click; a null
                    // result becomes an empty list.
                    getCityFilterNetHelper().loadNewHouseHuxin(self.dataSource, new ASYNResultHandler() {

                        @Override
                        public void run() {
                            super.run();
                            if (getResult() != null) {
                                dataSource = (List<EnumsNetHelper.NewHouseEnumType>) getResult();
                            } else {
                                dataSource = new ArrayList<EnumsNetHelper.NewHouseEnumType>();
                            }
                            refresh();
                        }
                    });
            }

            @Override
            public boolean setValue(int position, View convertView, TextView txt, ImageView checkBox) {
                convertView.setTag(position);
                EnumsNetHelper.NewHouseEnumType qfPropertyType = (EnumsNetHelper.NewHouseEnumType) dataSource.get(position);
                txt.setText(qfPropertyType.getDesc());
                // Rows match by description, the same text that setHuxinTitle shows.
                return qfPropertyType.getDesc().equals(getXPTAPP().newHouseSelChoice.getQfNewHouseHuxinEnum().getDesc());
            }

            @Override
            protected void onListViewItemClick(View v) {
                EnumsNetHelper.NewHouseEnumType qfPropertyType = (EnumsNetHelper.NewHouseEnumType) dataSource.get((Integer) v.getTag());
                // Stores the pick before refresh redraws, so the new row is shown as checked.
                getXPTAPP().newHouseSelChoice.setQfNewHouseHuxinEnum(qfPropertyType);
                refresh();
                super.onListViewItemClick(v);
            }
        });
    }

    /**
     * Used by the "附近" area entry; returning null makes that entry show a toast instead of setting
     * a location.
     */
    public abstract MyLocationData onNewLocation();


    public static class NewHousePullDownPanel extends PullDownPanel {

    }
}
