/*
 * Sets a sale-status badge on a TextView from the status text sent by the server. The text is
 * first mapped to a code from 0 to 4, and each code then sets the label text and one of three
 * background shapes. An empty or unrecognized status hides the badge.
 */
package com.valtavan.androidclient.activities.newHouse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.qfangpalm.R;

public class HouseStatusUtils {
    public static void bindStatus(Context context, TextView tv, String saleStatus) {
        // A null or empty status hides the badge and returns before the view is made visible.
        if (TextUtils.isEmpty(saleStatus)) {
            tv.setVisibility(View.GONE);
            return;
        }
        tv.setVisibility(View.VISIBLE);
        // Stays -1 for any status not listed below, which sends it to the default case and hides
        // the badge again after it was made visible.
        int status = -1;
        switch (saleStatus) {
            case "最新开盘":
                status = 0;
                break;
            case "即将开盘":
                status = 1;
                break;
            case "在售":
                status = 2;
                break;
            case "待售":
                status = 3;
                break;
            case "售罄":
                status = 4;
                break;
        }
        // Codes 0 and 2 use the red shape, codes 1 and 3 the green shape and code 4 the 999999
        // shape.
        switch (status) {
            case 0:
                tv.setText("最新开盘");
                tv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_newhouse_list_status_red));
                break;
            case 1:
                tv.setText("即将开盘");
                tv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_newhouse_list_status_green));
                break;
            case 2:
                tv.setText("在售");
                tv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_newhouse_list_status_red));
                break;
            case 3:
                tv.setText("待售");
                tv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_newhouse_list_status_green));
                break;
            case 4:
                tv.setText("售罄");
                tv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_999999_2dp));
                break;
            default:
                tv.setVisibility(View.GONE);
        }
    }
}
