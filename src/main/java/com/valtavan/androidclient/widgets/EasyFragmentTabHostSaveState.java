/*
 * Switches fragments under a TabHost by hiding the old tab's fragment and showing or adding the
 * new one. Fragments are never removed, so they keep their views and state. The TabHost itself
 * shows only empty views, and the real content lives in the container given to setup. setup must
 * run before addTab, since addTab needs the context and the fragment manager.
 */
package com.valtavan.androidclient.widgets;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * 底部tab切换fragment的TabHost：切换时只隐藏/显示fragment，不销毁，各tab的页面状态得以保留
 */
public class EasyFragmentTabHostSaveState extends TabHost implements TabHost.OnTabChangeListener {

    private final ArrayList<TabInfo> tabs = new ArrayList<>();
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    private TabHost.OnTabChangeListener onTabChangeListener;
    /**
     * The tab whose fragment is shown now; switchTab compares against it so that reselecting the
     * same tab does nothing.
     */
    private TabInfo lastTab;

    static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    /**
     * tab的内容用一个空view占位，真正的内容是容器里的fragment
     */
    static class DummyTabFactory implements TabHost.TabContentFactory {
        private final Context context;

        DummyTabFactory(Context context) {
            this.context = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(context);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    public EasyFragmentTabHostSaveState(Context context) {
        super(context, null);
    }

    public EasyFragmentTabHostSaveState(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param containerId 放fragment的容器id
     */
    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup();
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
        // The host listens to itself through super, because the override below only stores an
        // outside listener; onTabChanged calls that listener after switching.
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        onTabChangeListener = l;
    }

    public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabSpec.setContent(new DummyTabFactory(context));
        String tag = tabSpec.getTag();
        TabInfo info = new TabInfo(tag, clss, args);
        // 重建时找回已有的fragment
        info.fragment = fragmentManager.findFragmentByTag(tag);
        tabs.add(info);
        addTab(tabSpec);
        if (tabs.size() == 1) {
            // 第一个tab在addTab时已被选中
            onTabChanged(tag);
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        if (fragmentManager != null) {
            FragmentTransaction ft = switchTab(tabId);
            if (ft != null) {
                // commitAllowingStateLoss lets a switch happen after the activity has saved its
                // state. The cost is that such a switch is not kept if the activity is then
                // restored.
                ft.commitAllowingStateLoss();
            }
        }
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChanged(tabId);
        }
    }

    private FragmentTransaction switchTab(String tabId) {
        TabInfo newTab = null;
        for (TabInfo tab : tabs) {
            // There is no break, so when tags repeat, the last matching tab wins.
            if (tab.tag.equals(tabId)) {
                newTab = tab;
            }
        }
        // An unknown tag, or the tab already shown, makes no transaction, so onTabChanged commits
        // nothing.
        if (newTab == null || lastTab == newTab) {
            return null;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (lastTab != null && lastTab.fragment != null) {
            ft.hide(lastTab.fragment);
        }
        if (newTab.fragment == null) {
            // The fragment is made only the first time its tab is shown. The fragment factory
            // builds it by class name, it gets the tab's arguments, and it is added under the
            // tab's tag so that findFragmentByTag finds it after recreation.
            newTab.fragment = fragmentManager.getFragmentFactory()
                    .instantiate(context.getClassLoader(), newTab.clss.getName());
            newTab.fragment.setArguments(newTab.args);
            ft.add(containerId, newTab.fragment, newTab.tag);
        } else {
            ft.show(newTab.fragment);
        }
        lastTab = newTab;
        return ft;
    }
}
