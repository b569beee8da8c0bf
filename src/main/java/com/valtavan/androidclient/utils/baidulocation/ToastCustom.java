/*
 * Shows a short, centred toast whose custom layout reads "共找到" followed by the count and unit.
 */
package com.valtavan.androidclient.utils.baidulocation;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.qfangpalm.R;

public class ToastCustom {

    /**
     * 1.创建Toast  2.设置Toast显示的位置  3.设置显示的View  4.显示Toast
     */
    public static void showCountTip(String count, Context context,String unit) {
        // The toast's own text stays empty because setView below replaces its content with the
        // inflated layout.
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        // 设置Toast的位置
        toast.setGravity(Gravity.CENTER, 0, 0);

        // 导入布局
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.layout_house_count_tip, null);
        //设置布局的内容
        TextView tv_count = toastRoot.findViewById(R.id.tv_count);
        // For count "12" and unit "套" the text becomes "共找到12套"; a null count or unit is appended
        // as the word "null".
        String string = "共找到" + count + unit;
        tv_count.setText(string);
        toast.setView(toastRoot);
        // Toast的显示
        toast.show();
    }
}
