/*
 * Base for list screens that sets the subclass's layout and then calls the afterSetContentView
 * hook; hideTipQuick hides the top tip view at once.
 */
package com.valtavan.androidclient.activities.house.activity;

import android.os.Bundle;
import android.view.View;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;

/**
 * 旧版房源列表页基类：以子类 getLayoutResId() 的布局为内容（设置时回调 onSetContentView），
 * 布局就绪后回调 afterSetContentView()；hideTipQuick() 立即收起列表顶部的消息提示条。
 */
public abstract class QFFangListActivity extends MyBaseActivity {

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the hook so subclasses can already find their views there.
        setContentView(getLayoutResId());
        afterSetContentView();
    }

    /**
     * 布局设置完成后调用，子类在此绑定标题栏按钮等
     */
    public void afterSetContentView() {
    }

    /**
     * 立即隐藏顶部提示条（离开页面时调用）
     */
    public void hideTipQuick() {
        View tip = findViewById(R.id.newsTip);
        // A layout without a newsTip view simply leaves nothing to hide.
        if (tip != null) {
            tip.setVisibility(View.GONE);
        }
    }
}
