/*
 * Shows a bottom picker of country calling codes and returns the list it was built from, whose
 * positions line up with the labels the dialog shows.
 */
package com.valtavan.androidclient.utils.base;

import android.content.Context;

import com.valtavan.androidclient.pojo.mine.login.CountryBean;
import com.valtavan.androidclient.widgets.dialog.BottomSelectDialog;

import java.util.ArrayList;

public class CountryUtil {


    public static ArrayList<CountryBean> showCountryPicker(ArrayList<CountryBean> countryDatas, Context context,
                                                           BottomSelectDialog.OnSelectItemListener onSelectItemListener) {
        // A null list is replaced by four built-in entries, and that new list is the one returned.
        if (countryDatas == null) {
            countryDatas = new ArrayList<>();
            countryDatas.add(new CountryBean("86", "中国"));
            countryDatas.add(new CountryBean("852", "中国香港"));
            countryDatas.add(new CountryBean("853", "中国澳门"));
            countryDatas.add(new CountryBean("886", "中国台湾"));

        }
        String[] strings = new String[countryDatas.size()];
        for (int i = 0; i < strings.length; i++) {
            // Each label is the country name, a space, "+" and the code, in list order.
            strings[i] = countryDatas.get(i).getCountryName() + " +" + countryDatas.get(i).getIntelTelCode();
        }
        BottomSelectDialog bottomSelectDialog = new BottomSelectDialog(context, strings);
        bottomSelectDialog.setOnSelectItemListener(onSelectItemListener);
        bottomSelectDialog.show();
        return countryDatas;
    }
}
