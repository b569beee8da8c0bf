/*
 * Shows a bottom selection dialog of country names with their calling codes and returns the list
 * it used. When given null, it falls back to four default regions, so the caller can always map a
 * selected position back to a CountryBean.
 */
package com.valtavan.baselibrary.utils.base;

import android.content.Context;

import com.valtavan.baselibrary.model.mine.login.CountryBean;
import com.valtavan.baselibrary.widget.dialog.BottomSelectDialog;

import java.util.ArrayList;

/**
 * 选择国家区号的
 */

public class CountryUtil {


    public static ArrayList<CountryBean> showCountryPicker(ArrayList<CountryBean> countryList, Context context, BottomSelectDialog.OnSelectItemListener onSelectItemListener) {
        if (countryList == null) {
            // 东八区
            countryList = new ArrayList<>();
            countryList.add(new CountryBean("86", "中国"));
            countryList.add(new CountryBean("852", "中国香港"));
            countryList.add(new CountryBean("853", "中国澳门"));
            countryList.add(new CountryBean("886", "中国台湾"));
        }
        int dataCount = countryList.size();
        String[] timeArray = new String[dataCount];
        for (int i = 0; i < dataCount; i++) {
            // Label i matches list item i, for example "中国香港 +852", so an index into the labels is
            // also an index into the returned list.
            timeArray[i] = countryList.get(i).getCountryName() + " +" + countryList.get(i).getIntelTelCode();
        }
        BottomSelectDialog mDialog = new BottomSelectDialog(context, timeArray);
        mDialog.setOnSelectItemListener(onSelectItemListener);
        mDialog.show();
        return countryList;
    }
}
