/*
 * Single-choice region and metro picker built on a three-column list. The constructor wraps the
 * given area list in a left entry named 区域 (region). buildMenu can also add a 地铁 (metro) entry,
 * but setupMenu passes no lines. Clicks move data rightwards: a left row yields its mid list, and
 * a mid row yields its subregions or stations. A final pick updates the drop-down menu title and
 * reports area or metro values to the listener.
 */
package com.valtavan.baselibrary.widget.filter.newtypeview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.filter.adapter.SingleRegionAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.OnFilterDoneListenerImpl;
import com.valtavan.androidclient.widgets.filter.typeview.ThreeListView;

import java.util.ArrayList;
import java.util.List;

public class RegionMetroSingleFilter extends LinearLayout {
    @BindView(R.id.singele_select_threelistview)
    ThreeListView<AreaFilterBean, AreaFilterBean> singleThreeListview;


    private Context context;


    /**
     * Left-column entries. When dataList is non-null, index 0 is the region entry, and the mid
     * click handler treats LeftSelectPos 0 as region.
     */
    List<AreaFilterBean> menuItems = new ArrayList<AreaFilterBean>();
    private DropDownMenu dropDownMenu;
    private OnFilterDoneListenerImpl listener;


    // 适用地铁和区域
    public RegionMetroSingleFilter(Context context, DropDownMenu dropDownMenu, OnFilterDoneListenerImpl listener, List<AreaFilterBean> dataList) {
        super(context, null);
        this.context = context;
        this.dropDownMenu = dropDownMenu;
        this.listener = listener;
        // This runs after dropDownMenu and listener are set, because the click handlers it
        // installs use both.
        setupMenu(dataList);

    }

    private void setupMenu(List<AreaFilterBean> dataList) {
        buildMenu(dataList, null);
    }

    private void buildMenu(List<AreaFilterBean> dataList, List<AreaFilterBean> stationlines) {
        // A null dataList adds no region entry; with no metro lines as well, the left column is
        // empty.
        if (dataList != null) {
            AreaFilterBean regionfilter = new AreaFilterBean();
            regionfilter.setName("区域");
            regionfilter.setMidList(dataList);
            menuItems.add(regionfilter);
        }


        if (stationlines != null && !stationlines.isEmpty()) {
            AreaFilterBean areafilter = new AreaFilterBean();
            areafilter.setName("地铁");
            areafilter.setMidList(stationlines);
            menuItems.add(areafilter);
        }

        // Inflating and binding come after the menu entries are built, and singleThreeListview is
        // usable only from this point on.
        LayoutInflater.from(context).inflate(R.layout.filter_singel_three_listview, this, true);
        ButterKnife.bind(this);

        SingleRegionAdapter adapter = new SingleRegionAdapter<AreaFilterBean>(null, context) {
            @Override
            public String getItemText(AreaFilterBean data) {
                return data.getName();
            }
        };
        singleThreeListview.setLeftAdapter(adapter);

        SingleRegionAdapter adapter1 = new SingleRegionAdapter<AreaFilterBean>(null, context) {
            @Override
            public String getItemText(AreaFilterBean data) {
                return data.getName();
            }
        };
        singleThreeListview.setMidAdapter(adapter1);
        SingleRegionAdapter adapter2 = new SingleRegionAdapter<AreaFilterBean>(null, context) {
            @Override
            public String getItemText(AreaFilterBean data) {
                return data.getName();
            }
        };
        singleThreeListview.setRightAdapter(adapter2);

        singleThreeListview.setOnLeftItemClickListener(new ThreeListView.OnLeftItemClickListener<AreaFilterBean, AreaFilterBean>() {

            @Override
            public List<AreaFilterBean> onLeftItemClick(AreaFilterBean data, int pos) {
                // The clicked left entry's mid list becomes the content offered for the middle
                // column.
                return data.getMidList();
            }
        });


        singleThreeListview.setOnMidItemClickListener(new ThreeListView.OnMidItemClickListener<AreaFilterBean, AreaFilterBean>() {
            @Override
            public List<AreaFilterBean> onMidItemClick(AreaFilterBean data, int pos, int LeftSelectPos) {
                // A mid row that has subregions or stations returns them. A row without them is
                // applied as the final choice: the title and the listener are updated, and null is
                // returned. For example, a district with no subregions is applied at once.
                List<AreaFilterBean> area3s = null;
                if (data == null) return null;
                // Left position 0 is the region entry, so its children are subregions; any other
                // left position is read as a metro line with stations.
                if (LeftSelectPos == 0) {
                    List<AreaFilterBean> area2s = data.getSubregions();
                    if (area2s != null) {
                        return area2s;
                    } else {
                        selectTitle(data.getName(), dropDownMenu);
                        if (listener != null) {
                            if (LeftSelectPos == 0) {
                                // A district picked at this level reports only its name, with
                                // empty pinyin and ids.
                                listener.onFilterAreaDone(-1, LeftSelectPos, data.getName(), "", "", "");
                            } else if (LeftSelectPos == 1) {
                                listener.onFilterMetroDone(-1, "metro_station_line", data.getName(), data.getId());
                            }
                        }
                    }

                } else {
                    List<AreaFilterBean> metrostations3s = data.getStations();
                    if (metrostations3s != null) {
                        return metrostations3s;
                    } else {
                        selectTitle(data.getName(), dropDownMenu);
                        if (listener != null) {
                            if (LeftSelectPos == 0) {
                                listener.onFilterAreaDone(-1, LeftSelectPos, data.getName(), "", "", "");
                            } else if (LeftSelectPos == 1) {
                                // A line without stations is reported as a whole line, with its
                                // own id.
                                listener.onFilterMetroDone(-1, "metro_station_line", data.getName(), data.getId());
                            }
                        }
                    }

                }

                return area3s;
            }
        });
        singleThreeListview.setOnRightItemClickListener(new ThreeListView.OnRightItemClickListener<AreaFilterBean, AreaFilterBean>() {
            @Override
            public void onRightItemClick(int itemType, AreaFilterBean lastBean, AreaFilterBean data) {
                //地区类别
                if (itemType == 0) {
                    // 不限 (any) and 附近 (nearby) stand for the whole parent area, so the parent's
                    // name, pinyin and id are reported with an empty child id.
                    if ("不限".equals(data.getName()) || "附近".equals(data.getName())) {
                        selectTitle(lastBean.getName(), dropDownMenu);
                        if (listener != null) {

                            listener.onFilterAreaDone(-1, itemType, lastBean.getName(), lastBean.getFullPinyin(), lastBean.getId(), "");
                        }
                    } else {
                        selectTitle(data.getName(), dropDownMenu);
                        if (listener != null) {
                            // A concrete subregion reports its own name and pinyin together with
                            // the parent id and its own id.
                            listener.onFilterAreaDone(-1, itemType, data.getName(), data.getFullPinyin(), lastBean.getId(), data.getId());
                        }
                    }
                } else if (itemType == 1) {
                    // 不限 under a line selects the whole line: the title becomes the line name and
                    // the listener gets type metro_station_line with the line id.
                    if ("不限".equals(data.getName())) {
                        selectTitle(lastBean.getName(), dropDownMenu);
                        if (listener != null) {
                            listener.onFilterMetroDone(-1, "metro_station_line", "不限", lastBean.getId());
                        }
                    } else {
                        selectTitle(data.getName(), dropDownMenu);
                        if (listener != null) {
                            listener.onFilterMetroDone(-1, "metro_station", data.getName(), data.getId());
                        }
                    }
                }
            }
        });
        singleThreeListview.setLeftList(menuItems, -1);

        // The middle column is pre-filled from the first left entry, so its districts show before
        // any left row is tapped.
        if (menuItems.size() != 0) {
            AreaFilterBean data = menuItems.get(0);
            if (data != null) {
                singleThreeListview.setMidList(data.getMidList(), -1);
            }
        }

    }

    /**
     * Every final choice in the click handlers goes through here, with reset allowed.
     */
    private void selectTitle(String text, DropDownMenu dropDownMenu) {
        applySelection(text, dropDownMenu, true);

    }

    /**
     * @param text         应用选中的条件
     * @param dropDownMenu
     * @param resetable    是否允许重置选中的条件
     */
    private void applySelection(String text, DropDownMenu dropDownMenu, boolean resetable) {
        // 不限 (any) and 默认 (default) keep the current title and pass false. Any other text becomes
        // the title with the given resetable flag.
        if ("不限" .equals(text) || "默认".equals(text)) {
            dropDownMenu.setCurrentTitle(dropDownMenu.getCurrentTitle(), false);
        } else {
            dropDownMenu.setCurrentTitle(text, resetable);
        }
    }

    public View getView() {
        return this;
    }


}
