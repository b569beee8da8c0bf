/*
 * Holds the tax options as mutable statics, so every screen sees the last choice until the process
 * ends; each option is 0 or 1, as given by the constants.
 */
package com.valtavan.androidclient.activities.calculator.taxcaculator;

import androidx.fragment.app.Fragment;

/**
 * 税费计算器主页；保存用户所选的房屋类型与购房套数，房源详情的税费估算沿用这两项选择
 * （默认普通住宅、首套）。
 */
public class TaxMainFragment extends Fragment {

    public static final int HOUSE_ORDINARY = 0;
    public static final int HOUSE_NON_ORDINARY = 1;
    public static final int BUY_FIRST = 0;
    public static final int BUY_SECOND = 1;

    /** 增值税计算用的房屋类型 */
    public static int valueAddedTaxOption = HOUSE_ORDINARY;
    /** 契税计算用的购房套数 */
    public static int deedTaxOption = BUY_FIRST;
}
