/*
 * Converts selected filter items, grouped by FilterMoreEnum, into request parameter maps and
 * builds price-tab titles. Each parameter builder first presets its own keys to "" and then
 * overwrites them with the comma-joined values of the selected FilterBeans. appendValue does the
 * joining on one StringBuilder that is cleared for each enum entry. countValidRanges feeds
 * buildPriceTitle, which picks a DropDownMenu title from the range count.
 */
package com.valtavan.baselibrary.widget.filter;

import com.valtavan.androidclient.widgets.filter.DropDownMenu;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 把选中的筛选项转换成请求参数的工具类
 */
@Deprecated
public class ParamFactory {


    /**
     * 把选中的筛选项转换成参数map, key是参数名, value是选中项的值, 多个值用逗号分隔
     *
     * @param mapFilterValue
     * @return
     */
    public static Map<String, String> buildParamsFor(Map<FilterMoreEnum, List<FilterBean>> mapFilterValue, String propertyId) {
        // Presetting these keys to "" means callers always get them, even when nothing is
        // selected; "feature" and "h" appear only when their enums are present.
        Map<String, String> paramsMap = new HashMap<String, String>();
        //区位加片--筛选参数
        paramsMap.put("a", "");
        //卖点-筛选参数
        paramsMap.put("t", "");
        //楼龄-筛选参数
        paramsMap.put("g", "");
        //装修-筛选参数
        paramsMap.put("r", "");
        //价格-筛选参数
        paramsMap.put("p", "");
        //房型-筛选参数
        paramsMap.put("b", "");
        //出售状态-筛选参数
        paramsMap.put("saleStatus", "");
        // Each entry's list must be non-null, since its size is read without a check. An empty
        // list leaves that key at its preset value.
        if (mapFilterValue != null && mapFilterValue.size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : mapFilterValue.entrySet()) {
                // The builder is cleared per enum entry so values from one filter never leak into
                // the next.
                sb.setLength(0);
                for (int i = 0; i < entry.getValue().size(); i++) {
                    // The map is overwritten on every item, so the last write holds the full join.
                    // For values "1" then "3", the map holds "1" and then "1,3".
                    String value = appendValue(sb, i, entry.getValue().get(i));
                    if (FilterMoreEnum.FILTER_MORE_FEATURES == entry.getKey()) {
                        // For "NEWHOUSE", features go under "feature"; for any other id, including
                        // null, they go under "t".
                        if ("NEWHOUSE".equals(propertyId)) {
                            paramsMap.put("feature", value);
                        } else {
                            paramsMap.put("t", value);
                        }
                    } else if (FilterMoreEnum.FILTER_MORE_AREA == entry.getKey()) {
                        paramsMap.put("a", value);
                    } else if (FilterMoreEnum.FILTER_MORE_AGE == entry.getKey()) {
                        paramsMap.put("g", value);
                    } else if (FilterMoreEnum.FILTER_MORE_DECORATION == entry.getKey()) {
                        paramsMap.put("r", value);
                    }else if (FilterMoreEnum.FILTER_HOUSE_TOTAL_PRICE == entry.getKey()
                            || FilterMoreEnum.FILTER_HOUSE_UNIT_PRICE == entry.getKey()
                            || FilterMoreEnum.FILTER_HOUSE_RENT_PRICE == entry.getKey()) {
                        paramsMap.put("p", value);
                    } else if (FilterMoreEnum.FILTER_HOUSE_TYPE == entry.getKey()) {
                        paramsMap.put("b", value);
                    } else if (FilterMoreEnum.FILTER_HOUSE_SALE_STATUS == entry.getKey()) {
                        paramsMap.put("saleStatus", value);
                    } else if (FilterMoreEnum.FILTER_HOUSE_SALE_PROPERTY == entry.getKey()) {
                        // Sale property also writes "t", so when both it and non-new-house
                        // features are present, whichever entry the map yields last wins.
                        paramsMap.put("t", value);
                    }else if (FilterMoreEnum.FILTER_MORE_HEATING == entry.getKey()) {
                        // "h" is not preset here, so it is absent unless heating values were
                        // selected.
                        paramsMap.put("h", value);
                    }
                }
            }
        }
        return paramsMap;
    }

    /**
     * Passing a null property id routes features to "t".
     */
    public static Map<String, String> buildParams(Map<FilterMoreEnum, List<FilterBean>> mapFilterValue) {
        return buildParamsFor(mapFilterValue, null);
    }

    /**
     * 价格类筛选项转换成参数map
     *
     * @param mapFilterValue 每个选中的值的value
     * @return 参数名到选中值的map
     */
    public static Map<String, String> buildPriceParams(Map<FilterMoreEnum, List<FilterBean>> mapFilterValue) {
        // Only these four enums are read; entries under any other key are ignored.
        FilterMoreEnum singlePrice = FilterMoreEnum.FILTER_HOUSE_UNIT_PRICE;
        FilterMoreEnum totalPrice = FilterMoreEnum.FILTER_HOUSE_TOTAL_PRICE;
        FilterMoreEnum mouthRent = FilterMoreEnum.FILTER_OFFICE_MONTH_RENT_PRICE;
        FilterMoreEnum unitDayRent = FilterMoreEnum.FILTER_OFFICE_RENT_UNIT_PRICE;

        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("p", "");
        paramsMap.put("salePrice", "");
        // The office rent keys come from each enum's getParamkey, while the sale prices use the
        // fixed names "p" and "salePrice".
        paramsMap.put(mouthRent.getParamkey(), "");
        paramsMap.put(unitDayRent.getParamkey(), "");
        if (mapFilterValue == null || mapFilterValue.size() == 0) {
            return paramsMap;
        }

        StringBuilder sb = new StringBuilder();
        for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : mapFilterValue.entrySet()) {
            sb.setLength(0);
            // The same per-item overwrite as buildParamsFor applies, so each key ends up holding
            // its full comma-joined list.
            for (int i = 0; i < entry.getValue().size(); i++) {
                String value = appendValue(sb, i, entry.getValue().get(i));
                if (singlePrice == entry.getKey()) {
                    paramsMap.put("p", value);
                } else if (totalPrice == entry.getKey()) {
                    paramsMap.put("salePrice", value);
                } else if (mouthRent == entry.getKey()) {
                    paramsMap.put(mouthRent.getParamkey(), value);
                } else if (unitDayRent == entry.getKey()) {
                    paramsMap.put(unitDayRent.getParamkey(), value);
                }
            }
        }
        return paramsMap;
    }

    /**
     * 给"附加筛选"提供参数集合
     *
     * @param mapFilterValue
     */
    public static Map<String, String> buildMoreParams(Map<FilterMoreEnum, List<FilterBean>> mapFilterValue) {

        //出售状况-附加筛选
        String saleStatus = "saleStatus";
        // Local key names for the extra filters. The area key comes from the enum, and "onlyLook"
        // is preset but never filled from the map.
        String propertyType = "t";
        String saleType = "r";
        String featureType = "feature";
        String heating = "h";
        String area = FilterMoreEnum.FILTER_MORE_AREA.getParamkey();
        String onlyLook = "onlyLook";

        Map<String, String> paramsMap = new HashMap<String, String>();
        //出售状况-附加筛选
        paramsMap.put(saleStatus, "");
        //物业类型-附加筛选
        paramsMap.put(propertyType, "");
        //装修类型-附加筛选
        paramsMap.put(saleType, "");
        //特色总结-附加筛选
        paramsMap.put(featureType, "");

        paramsMap.put(heating, "");

        paramsMap.put(area, "");

        paramsMap.put(onlyLook, "");

        // A null or empty map returns the seven preset keys, all set to "".
        if (mapFilterValue == null || mapFilterValue.size() == 0) {
            return paramsMap;
        }


        StringBuilder sb = new StringBuilder();
        for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : mapFilterValue.entrySet()) {
            sb.setLength(0);
            for (int i = 0; i < entry.getValue().size(); i++) {
                String value = appendValue(sb, i, entry.getValue().get(i));
                if (FilterMoreEnum.FILTER_HOUSE_SALE_STATUS == entry.getKey()) {
                    paramsMap.put(saleStatus, value);
                } else if (FilterMoreEnum.FILTER_HOUSE_SALE_PROPERTY == entry.getKey()) {
                    paramsMap.put(propertyType, value);
                } else if (FilterMoreEnum.FILTER_NEWHOUSE_DECORATION == entry.getKey()) {
                    paramsMap.put(saleType, value);
                } else if (FilterMoreEnum.FILTER_HOUSE_POINT == entry.getKey()) {
                    paramsMap.put(featureType, value);
                } else if (FilterMoreEnum.FILTER_MORE_HEATING == entry.getKey()) {
                    paramsMap.put(heating, value);
                } else if (FilterMoreEnum.FILTER_HOUSE_TYPE == entry.getKey()) {
                    // "b" is not among the preset keys, so it appears only when a house type was
                    // selected.
                    paramsMap.put("b", value);
                }else if (FilterMoreEnum.FILTER_MORE_AREA == entry.getKey()) {
                    paramsMap.put(area, value);
                }
            }
        }
        return paramsMap;
    }

    /**
     * Starts from i and adds one for each range with both bounds above zero. For example, i=2 with
     * price 100–200 and area 0–50 gives 3.
     */
    public static int countValidRanges(double minPrice, double maxPrice, double minArea, double maxArea, int i) {
        int count = i;
        if (minPrice > 0 && maxPrice > 0) {
            count = count + 1;
        }
        if (minArea > 0 && maxArea > 0) {
            count = count + 1;
        }
        return count;
    }

    @NonNull
    protected static String appendValue(StringBuilder sb, int i, FilterBean filterBean) {
        // A comma goes before every item except the first, so the builder holds "v0,v1,…" after
        // each call.
        if (i > 0) {
            sb.append(",");
        }
        sb.append(filterBean.getValue());
        return sb.toString();
    }

    /**
     * Picks a tab title from the number of active filters: a count, a single item's desc, or a
     * formatted range. It falls back to the current tab title when nothing was produced.
     */
    public static String buildPriceTitle(double minPrice, double maxPrice, double minArea, double maxArea, int i, Map<FilterMoreEnum, List<FilterBean>> filterValue, DropDownMenu dropDownMenu, boolean isSale) {
        String title = null;
        int areaCount = countValidRanges(minPrice, maxPrice, minArea, maxArea, i);
        if (areaCount > 1) {
            // The count text is built by TextHelper.formatWithAffixes with "(" and ")", appended
            // to the current title and applied to the menu immediately.
            title = dropDownMenu.getCurrentTitle() + TextHelper.formatWithAffixes(String.valueOf(areaCount), ")", "(");
            dropDownMenu.setCurrentTitle(title, true);
        } else if (areaCount == 1) {
            // A count of 1 with i non-zero means the single active filter is a list pick rather
            // than a typed range.
            if (i != 0) {
                String desc = "";
                // Walks every non-empty list, and desc is overwritten each time, so the title is
                // the desc of the last item in the last non-empty list in map iteration order.
                for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : filterValue.entrySet()) {
                    List<FilterBean> beans = entry.getValue();
                    if (beans == null || beans.size() == 0) {
                        continue;
                    }
                    int size = beans.size();
                    for (int j = 0; j < size; j++) {
                        desc = beans.get(j).getDesc();
                    }
                }
                title = TextHelper.formatPlain(desc);
            } else {
                // With i at 0, a positive max price formats the price range: "万元" for a sale and
                // "元" otherwise.
                if (maxPrice > 0) {
                    title = isSale ? BigDecialUtils.formatDecimal(minPrice) + "-" + BigDecialUtils.formatDecimal(maxPrice) + "万元" : BigDecialUtils
                            .formatDecimal(minPrice) + "-" + BigDecialUtils.formatDecimal(maxPrice) + "元";
                }
                // Checked after the price branch, so a positive max area replaces any price text
                // already chosen.
                if (maxArea > 0) {
                    title = BigDecialUtils.formatDecimal(minArea) + "-" + BigDecialUtils.formatDecimal(maxArea) + "万元";
                }
            }
        }
        // Covers a count of 0 and a formatted text that came out empty; both keep the current tab
        // title.
        if (TextUtils.isEmpty(title)) {
            title = dropDownMenu.getCurrentTitle();
        }
        return title;
    }

}
