/*
 * Single-choice region and metro picker built on a three-column list. The left column holds up to
 * two synthetic entries, one for regions and one for metro, and each carries its own middle list.
 * Tapping a middle item shows its subregions or stations on the right. If that item has no right
 * list, the choice ends at once. Each final choice sets the dropdown menu title through
 * setDropdownMenuTitle and reports an area or metro result to the done listener. The click
 * handlers treat left position 0 as regions and 1 as metro.
 */
package com.valtavan.androidclient.widgets.filter.newtypeview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.newhouse.module.model.AreaFilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.SubregionsBean;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.adapter.SingleRegionAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.OnFilterDoneListenerImpl;
import com.valtavan.androidclient.widgets.filter.typeview.ThreeListView;

import java.util.ArrayList;
import java.util.List;

public class RegionMetroSingleFilter extends LinearLayout {

    @BindView(R.id.singele_select_threelistview)
    ThreeListView<AreaFilterBean, SubregionsBean> singleThreeListview;
    /**
     * Left-column entries, built once in initListView. The left positions passed to the handlers
     * index into this list.
     */
    List<AreaFilterBean> leftList = new ArrayList<>();
    private Context mContext;
    private DropDownMenu dropDownMenu;
    private OnFilterDoneListenerImpl onFilterDoneListener;

    public RegionMetroSingleFilter(Context context, DropDownMenu dropDownMenu
            , OnFilterDoneListenerImpl onFilterDoneListenerImpl, List<AreaFilterBean> areaFilterBean) {
        super(context, null);
        mContext = context;
        this.dropDownMenu = dropDownMenu;
        onFilterDoneListener = onFilterDoneListenerImpl;
        // Only region data is passed, so this constructor never adds the metro entry.
        initListView(areaFilterBean);
    }

    private void initListView(List<AreaFilterBean> areaFilterBean) {
        initListView(areaFilterBean, null);
    }


    /**
     * 设置DropdownMenu的title
     *
     * @param title
     * @param dropDownMenu
     */
    private void setDropdownMenuTitle(String title, DropDownMenu dropDownMenu) {
        // Same as the three-argument form with callFilter set to true.
        setDropdownMenuTitle(title, dropDownMenu, true);
    }

    private void initListView(List<AreaFilterBean> areaFilterBean, List<AreaFilterBean> areaFilterBeanMetro) {
        // A null region list adds no entry, but an empty one still adds the region entry. The
        // metro entry below needs a non-empty list.
        if (areaFilterBean != null) {
            AreaFilterBean areaAll = new AreaFilterBean();
            areaAll.setName("区域");

            areaAll.setMidList(areaFilterBean);
            leftList.add(areaAll);
        }


        if (areaFilterBeanMetro != null && !areaFilterBeanMetro.isEmpty()) {
            // 保存地铁
            AreaFilterBean areaFilterBeanLineMetro = new AreaFilterBean();

            areaFilterBeanLineMetro.setName("地铁");
            areaFilterBeanLineMetro.setMidList(areaFilterBeanMetro);
            leftList.add(areaFilterBeanLineMetro);
        }
        // Inflation must come before ButterKnife.bind, which fills singleThreeListview, the view
        // every following call uses.
        LayoutInflater.from(mContext).inflate(R.layout.filter_singel_three_listview, this, true);
        ButterKnife.bind(this);
        // All three adapters start with null data and show each item's name.
        singleThreeListview.leftAdapter(new SingleRegionAdapter<AreaFilterBean>(null, mContext) {
            @Override
            public String provideText(AreaFilterBean item) {
                return item.getName();
            }
        });
        singleThreeListview.midAdapter(new SingleRegionAdapter<AreaFilterBean>(null, mContext) {
            @Override
            public String provideText(AreaFilterBean item) {
                return item.getName();
            }
        });
        singleThreeListview.rightAdapter(new SingleRegionAdapter<SubregionsBean>(null, mContext) {
            @Override
            public String provideText(SubregionsBean item) {
                return item.getName();
            }
        });
        singleThreeListview.onLeftItemClickListener(new ThreeListView.OnLeftItemClickListener<AreaFilterBean, SubregionsBean>() {
            @Override
            public List<AreaFilterBean> provideMidList(AreaFilterBean item, int position) {
                //处理中间的数据
                return item.getMidList();
            }
        });
        singleThreeListview.onMidItemClickListener(new ThreeListView.OnMidItemClickListener<AreaFilterBean, SubregionsBean>() {
            @Override
            public List<SubregionsBean> provideRightList(AreaFilterBean item, int position, int leftPosition) {

                if (item == null) {
                    return null;
                }
                // Left position 0 reads subregions; any other position reads stations.
                List<SubregionsBean> rightData;
                if (leftPosition == 0) {
                    //处理右边的数据
                    rightData = item.getSubregions();
                } else {
                    rightData = item.getStations();
                }
                // Any non-null right list, even an empty one, is handed back. Only null makes the
                // middle item itself the final choice handled below.
                if (rightData != null) {
                    return rightData;
                }
                setDropdownMenuTitle(item.getName(), dropDownMenu);
                if (onFilterDoneListener != null) {
                    if (leftPosition == 0) {
                        // Region-level choice: reports -1 and the item name, with empty pinyin and
                        // both ids empty.
                        onFilterDoneListener.onFilterAreaDone(-1, leftPosition, item.getName(), "", "", "");
                    } else if (leftPosition == 1) {
                        // A metro line with no stations is reported by the line's own id under
                        // metro_station_line.
                        onFilterDoneListener.onFilterMetroDone(-1, "metro_station_line", item.getName(), item.getId());
                    }
                }
                return null;
            }
        });
        singleThreeListview.onRightItemClickListener(new ThreeListView.OnRightItemClickListener<AreaFilterBean, SubregionsBean>() {
            @Override
            public void onRightItemClick(int leftPosition, AreaFilterBean leftItem, SubregionsBean rightItem) {

                if (leftPosition == 0) {
                    // Under regions, 不限 or 附近 means the whole parent area. The title and the
                    // report then use the middle item's name, pinyin and id, with an empty sub id.
                    if ("不限".equals(rightItem.getName()) || "附近".equals(rightItem.getName())) {
                        // 上层 区域
                        setDropdownMenuTitle(leftItem.getName(), dropDownMenu);
                        if (onFilterDoneListener != null) {
                            onFilterDoneListener.onFilterAreaDone(-1, leftPosition, leftItem.getName()
                                    , leftItem.getFullPinyin(), leftItem.getId(), "");
                        }
                    } else {
                        setDropdownMenuTitle(rightItem.getName(), dropDownMenu);
                        //右侧选择按钮响应
                        if (onFilterDoneListener != null) {
                            // A specific subregion is reported with its own name and pinyin, the
                            // parent's id and its own id.
                            onFilterDoneListener.onFilterAreaDone(-1, leftPosition, rightItem.getName(), rightItem.getFullPinyin(), leftItem.getId(), rightItem.getId());
                        }
                    }
                } else if (leftPosition == 1) {
                    // 地铁
                    if ("不限".equals(rightItem.getName())) {
                        // 不限站点
                        setDropdownMenuTitle(leftItem.getName(), dropDownMenu);
                        if (onFilterDoneListener != null) {
                            // Choosing any station on the line reports the line id under
                            // metro_station_line, with 不限 as the name, matching the
                            // stationless-line case.
                            onFilterDoneListener.onFilterMetroDone(-1, "metro_station_line", "不限", leftItem.getId());
                        }
                    } else {
                        // 站点
                        setDropdownMenuTitle(rightItem.getName(), dropDownMenu);
                        if (onFilterDoneListener != null) {
                            // A specific station is reported by its own name and id under
                            // metro_station.
                            onFilterDoneListener.onFilterMetroDone(-1, "metro_station", rightItem.getName(), rightItem.getId());
                        }
                    }
                }
            }
        });
        // The first left entry's middle list is loaded right away, so its items are visible
        // without a left tap. With region data, that is the region list.
        singleThreeListview.setLeftList(leftList, -1);
        if (leftList.size() != 0) {
            AreaFilterBean shouldClickItem = leftList.get(0);
            if (shouldClickItem != null) {
                singleThreeListview.setMidList(shouldClickItem.getMidList(), -1);
            }
        }
    }

    private void setDropdownMenuTitle(String title, DropDownMenu dropDownMenu, boolean callFilter) {
        // For 不限 or 默认, the indicator keeps the menu's current title and passes false, whatever
        // callFilter is. For example, title "默认" leads to
        // setCurrentIndicatorText(getCurrentTitle(), false). Any other title is shown with
        // callFilter passed through.
        if ("不限".equals(title) || "默认".equals(title)) {
            // 设置标题
            dropDownMenu.setCurrentIndicatorText(dropDownMenu.getCurrentTitle(), false);
        } else {
            dropDownMenu.setCurrentIndicatorText(title, callFilter);
        }
    }

    public View getView() {
        return this;
    }
}
