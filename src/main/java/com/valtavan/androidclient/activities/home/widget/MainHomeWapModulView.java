/*
 * Shows the home's web modules in a two-column grid and adds them as a home-list header. A tap
 * opens the module's share URL in QFWebViewActivity with its title, and a module without that URL
 * does nothing. A null or empty list leaves this view empty and out of the list.
 */
package com.valtavan.androidclient.activities.home.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.qfangpalm.databinding.LayoutMainHomeWapmoduleBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.androidclient.activities.home.adapter.HomeWapModuleAdapter;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.baselibrary.model.home.WapModuleBean;

import java.util.List;

/**
 * 首页H5模块: the home's web modules, two a row (picture and title); a tap opens the module's page.
 */
public class MainHomeWapModulView extends MainHomeModuleView {

    public MainHomeWapModulView(Context context) {
        super(context);
    }

    public void bindWapModule(BaseQuickAdapter adapter, List<WapModuleBean> modules) {
        if (modules == null || modules.isEmpty()) {
            return;
        }
        LayoutMainHomeWapmoduleBinding binding = LayoutMainHomeWapmoduleBinding.inflate(LayoutInflater.from(getContext()), this, true);
        HomeWapModuleAdapter moduleAdapter = new HomeWapModuleAdapter(modules);
        moduleAdapter.setOnItemClickListener((a, view, position) -> {
            WapModuleBean module = (WapModuleBean) a.getItem(position);
            // The URL check keeps a blank page from opening for a module with no web link.
            if (module != null && !TextUtils.isEmpty(module.getWapShareURL())) {
                Intent intent = new Intent(getContext(), QFWebViewActivity.class);
                intent.putExtra("title", module.getTitle());
                intent.putExtra("url", module.getWapShareURL());
                getContext().startActivity(intent);
            }
        });
        // With two spans, item i lands in row i / 2, so five modules fill three rows with one cell
        // left empty.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(moduleAdapter);
        addTo(adapter);
    }
}
