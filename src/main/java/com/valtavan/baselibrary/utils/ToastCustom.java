/*
 * Shows a short, centered toast whose view is the inflated layout_house_count_tip layout. tv_count
 * reads 共找到 followed by count and then tip, so count "12" with tip "套" shows 共找到12套.
 */
package com.valtavan.baselibrary.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valtavan.baselibrary.R;

public class ToastCustom {
    public static void showCountToast(String count, Context context, String tip) {
        Toast toast;
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        LayoutInflater inflate = LayoutInflater.from(context);
        View v = inflate.inflate(R.layout.layout_house_count_tip, null);
        TextView countTV = v.findViewById(R.id.tv_count);
        countTV.setText("共找到"+count+tip);
        toast.setView(v);
        toast.show();
    }
}
