/*
 * Builds a fixed run of monthly chart points from raw PriceTrends, plus matching x-axis month
 * labels. reCalculateData gets month strings from getLastMonths and hands them to
 * parsePriceTrendList. That method keeps entries from the past 365 days, picks one entry per month
 * and fills empty or zero-price months from neighbouring entries. Every result depends on the
 * current system clock.
 */
package com.valtavan.androidclient.widgets.chartview;

import com.valtavan.baselibrary.model.PriceTrends;
import com.valtavan.androidclient.utils.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 修复拿回来的曲线数据
 */

public class CharDataFixedTool {

    /**
     * Keeps entries strictly between now minus 365 days and now, with both ends excluded, in a new
     * list.
     */
    private static List<PriceTrends> filterLastYear(List<PriceTrends> lists) {
        List<PriceTrends> temp = new ArrayList<>();
        long nowDate = Calendar.getInstance().getTimeInMillis(); // 当前Calendar时间
        // The 1000L makes the product a long; as int arithmetic, 31,536,000,000 ms would overflow.
        long yearAgoDate = nowDate - 365 * 24 * 60 * 60 * 1000L;
        for (int i = 0; i < lists.size(); i++) { // 过滤掉小于1年前的数据和大于当前的数据
            if (lists.get(i).getDate() > yearAgoDate && lists.get(i).getDate() < nowDate) {
                temp.add(lists.get(i));
            }
        }
        for (int i = 0; i < temp.size(); i++) {
            Date date = new Date(temp.get(i).getDate());
        }
        return temp;
    }


    /**
     * 从某个月计算前12个月
     *
     * @return
     */
    public static List<String> getLastMonths(int countMonth) {
        List<String> last12Month = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // The +1 cancels the first -1 in the loop, so the first label is the current calendar
        // month and each later one is a month earlier.
        calendar.add(Calendar.MONTH, 1);
        for (int i = 0; i < countMonth; i++) {
            calendar.add(Calendar.MONTH, -1);
            int year = calendar.get(Calendar.YEAR);
            int iMonth = calendar.get(Calendar.MONTH);
            if (iMonth == 0) {
                year -= 1;
                iMonth = 12;
            }
            last12Month.add(DateUtil.formatDate(year + "-" + iMonth, DateUtil.DateStyle.YYYY_MM));
        }
        Collections.reverse(last12Month); // 过去12个月顺序排列（如果不需要反序，注释此行代码即可）
        return last12Month;
    }


    /**
     * 得到几个月前list或者几个月后List
     */

    public static List<Integer> getMonthList(int countMonth) {
        List<Integer> last12Month = new ArrayList<Integer>();
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        if (month > countMonth) {
            for (int i = 0; i < countMonth; i++) {
                last12Month.add(month - i);
            }
        } else {
            // Counts back and wraps below 1 by adding 12 once: month 3 with countMonth 5 gives 3,
            // 2, 1, 12, 11, which the reverse below turns into 11, 12, 1, 2, 3; one wrap stays in
            // 1..12 for countMonth up to 12.
            for (int i = 0; i < countMonth; i++) {
                int m = month - i;
                if (m < 1) {
                    m = m + 12;
                }
                last12Month.add(m);
            }
        }
        Collections.reverse(last12Month); // 顺序排列（如果不需要反序，注释此行代码即可）
        return last12Month;
    }

    /**
     * 带前缀的年列表
     *
     * @param countMonth
     * @return
     */
    public static List<String> getMonthYearList(int countMonth) {
        List<String> last12Month = new ArrayList<String>();
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        // Same counting as getMonthList but labelled year.month, with the year lowered on a wrap:
        // in February with countMonth 3 the labels are Y.2, Y.1, (Y-1).12. No reverse follows, so
        // the list runs newest first.
        if (month > countMonth) {
            for (int i = 0; i < countMonth; i++) {
                last12Month.add(calendar.get(Calendar.YEAR) + "." + (month - i));
            }
        } else {
            for (int i = 0; i < countMonth; i++) {
                int m = month - i;
                int year = calendar.get(Calendar.YEAR);
                if (m < 1) {
                    m = m + 12;
                    year = year - 1;
                }
                last12Month.add(year + "." + m);
            }
        }
        return last12Month;
    }

    /**
     * 返回相应月份的的数组，如下
     * String[] t = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
     *
     * @param countMonth
     * @return
     */
    public static String[] getXaxisData(int countMonth) {

        // Labels run oldest first, because getMonthList reverses its list.
        List<Integer> last12Month = getMonthList(countMonth);
        String[] labels = new String[last12Month.size()];
        for (int i = 0; i < last12Month.size(); i++) {
            labels[i] = String.valueOf(last12Month.get(i));
        }
        return labels;
    }

    /**
     * 返回相应年月份的的数组
     *
     * @param countMonth
     * @return
     */
    public static String[] getXaxisYearData(int countMonth) {
        // Labels keep getMonthYearList's newest-first order.
        List<String> last12Month = getMonthYearList(countMonth);
        String[] labels = new String[last12Month.size()];
        for (int i = 0; i < last12Month.size(); i++) {
            labels[i] = String.valueOf(last12Month.get(i));
        }
        return labels;
    }

    /**
     * Returns null when the input is empty or nothing falls in the past year; otherwise it returns
     * one slot for each entry of lastMonths.
     */
    private static List<PriceTrends> parsePriceTrendList(List<PriceTrends> priceTrends, List<String> lastMonths) {
        if (priceTrends == null || priceTrends.size() == 0) {
            return null;
        }
        List<PriceTrends> realTrendList = filterLastYear(priceTrends);
        if (realTrendList == null || realTrendList.size() == 0) {
            return null;
        }
        // Sorts by PriceTrends' own compareTo, which decides which entry wins when two share a
        // month number.
        Collections.sort(realTrendList);

        PriceTrends[] monthlyTrends = new PriceTrends[lastMonths.size()];
        for (int i = 0; i < monthlyTrends.length; i++) {
            // Characters 5 and 6 are parsed as the month, so each label must be yyyy-MM; any other
            // form makes parseInt throw NumberFormatException.
            Integer targetMonth = Integer.parseInt(lastMonths.get(i).substring(5, 7));
            for (int j = 0; j < realTrendList.size(); j++) {
                PriceTrends pt = realTrendList.get(j);
                long date = pt.getDate();
                int month = new Date(date).getMonth() + 1;
                // Only the month number is compared, not the year, so the first sorted entry with
                // that month fills the slot; setMonth writes to that shared entry itself.
                if (targetMonth.intValue() == month) {
                    pt.setMonth(month);
                    monthlyTrends[i] = pt;
                    break;
                }
            }
        }
        // 为显示效果而对单一数据进行的测试化处理
        // 3 3 5 0 0 empty 0 3 3 3
        // 开始的空或者0 用第一个真实数据向前复制
        for (int i = 0; i < monthlyTrends.length; i++) {
            PriceTrends pts = monthlyTrends[i];
            if (pts == null || pts.getPrice() == 0) {
                continue;
            } else {
                // Copies the first usable entry backwards, so [null, 0, A, B] becomes [A, A, A,
                // B]; the slots share the same object rather than copies.
                for (int j = i; j > 0; j--) {
                    monthlyTrends[j - 1] = pts;
                }
                break;
            }
        }
        //结束前的空或者0 用最后一个真实数据向后复制
        for (int i = monthlyTrends.length - 1; i >= 0; i--) {
            PriceTrends pts = monthlyTrends[i];
            if (pts == null || pts.getPrice() == 0) {
                continue;
            } else {
                // Copies the last usable entry forwards, so [A, B, null, 0] becomes [A, B, B, B].
                for (int j = i; j < monthlyTrends.length - 1; j++) {
                    monthlyTrends[j + 1] = pts;
                }
                break;
            }
        }


        //中间断裂地方赋值
        for (int i = 0; i < monthlyTrends.length; i++) {
            PriceTrends pts = monthlyTrends[i];
            if (pts == null || pts.getPrice() == 0) {
                // Takes the nearest earlier non-null slot; earlier slots are already filled in
                // this pass, so [A, null, 0, B] becomes [A, A, A, B].
                for (int j = i; j > 0; j--) {
                    PriceTrends earlier = monthlyTrends[j - 1];
                    if (earlier != null) {
                        monthlyTrends[i] = earlier;
                        break;
                    }
                }
            }
        }
        // Arrays.asList gives a fixed-size list backed by the array, so add or remove throws
        // UnsupportedOperationException.
        return Arrays.asList(monthlyTrends);
    }


    //数据重新计算
    public static List<PriceTrends> reCalculateData(List<PriceTrends> priceTrends, int countMonth) {
        // Returns null for null or empty input or when parsePriceTrendList finds nothing;
        // otherwise the list has countMonth slots.
        if (priceTrends == null || priceTrends.size() == 0) {
            return null;
        }
        //得到结果 ，12个月的数据 每月有数据 则保存数据，没有就以前个月的数据返回
        //获取前12个月
        List<String> lastMonths = getLastMonths(countMonth);
        //筛选
        List<PriceTrends> datas = parsePriceTrendList(priceTrends, lastMonths);
        if (datas != null) {
            for (PriceTrends trend : datas) {
                if (trend != null) {
                    DateUtil.format(trend.getDate(), "yyyy-MM-dd");
                }
            }
        }
        return datas;
    }
}
