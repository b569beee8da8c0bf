/*
 * Dialog anchored to the bottom of the screen, holding a metro line list with cancel and confirm
 * buttons. onCreate inflates the layout and wires the listeners in initViews. setparmas then makes
 * the window full width at the bottom and gives it the DialogWindowAnim animation. A touch outside
 * the window also dismisses it.
 */
package com.valtavan.androidclient.widgets.dialog;

import com.valtavan.baselibrary.widget.dialog.CustomerDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;

public class NewHouseMapMetroFilterDialog extends Dialog implements View.OnClickListener {

    private ListView lv_metro_line;
    private TextView tv_cancel;
    private TextView tv_confirm;
    private Context context;

    public NewHouseMapMetroFilterDialog(@NonNull Context context) {
        // Delegates to the two-argument constructor, which sets the CustomerDialog style.
        this(context, 0);
    }
    public NewHouseMapMetroFilterDialog(@NonNull Context context, int theme) {
        super(context, R.style.CustomerDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent means the layout root's own layout params are not applied;
        // the window size comes from setparmas instead.
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_newhousemap_metro_filter,null);
        setContentView(layout);
        initViews();
        setparmas();
    }

    private void initViews() {
        this.setCanceledOnTouchOutside(true);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
        lv_metro_line = (ListView) findViewById(R.id.lv_metro_line);
        lv_metro_line.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * 动态设置对话框参数
     */
    private void setparmas() {
        //获得窗体对象
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Zero decor padding lets the MATCH_PARENT width reach the screen edges.
        dialogWindow.getDecorView().setPadding(0,0,0,0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setWindowAnimations(R.style.DialogWindowAnim);//添加动画
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // The buttons are told apart by view id; cancel and confirm both only dismiss the dialog.
        int id = v.getId();
        if (R.id.tv_cancel == id) {
            dismiss();
        } else if (R.id.tv_confirm == id) {
            dismiss();
        }
    }
}
