/*
 * Shows a tip dialog whose text is a string resource filled with the name and gender given to the
 * constructor. onCreate sets the layout, then initViews sizes the window to the display width,
 * adds the window animation, blocks dismissal by outside touches and fills in the tip.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.qfangpalm.R;

public class AgentDialog extends Dialog {

    private TextView tv_tip;
    private String name;
    private String gender;
    private Context context;

    public AgentDialog(Context context, String name ,String gender) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.name = name;
        this.gender = gender;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agent_success);
        initViews();
    }

    private void initViews() {
        setparams();
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        String tip = context.getResources().getString(R.string.tv_agent_tip);
        // The resource string needs two format placeholders: name fills the first and gender the
        // second.
        String finalName = String.format(tip, this.name,this.gender);
        tv_tip.setText(finalName);
    }

    /**
     * 动态设置对话框参数
     */
    private void setparams() {
        WindowManager windowManager = getWindow().getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Display.getWidth gives the full display width in pixels, so the dialog spans the screen
        // from edge to edge.
        int width = defaultDisplay.getWidth();
        attributes.width = width;
        Window window = getWindow();
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.DialogWindowAnim);//添加动画
        this.setCanceledOnTouchOutside(false);
    }


}
