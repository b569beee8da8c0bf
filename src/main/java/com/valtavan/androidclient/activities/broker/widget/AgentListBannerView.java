/*
 * Adds a header to the broker list screen with two click targets. The search bar opens
 * FindAgentsSearchActivity for a result with request code 1, so the host activity's result
 * handling receives its reply. The information icon opens InformationActivity without waiting for
 * a result.
 */
package com.valtavan.androidclient.activities.broker.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.information.InformationActivity;
import com.valtavan.androidclient.activities.houseSearch.FindAgentsSearchActivity;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;

/**
 * 找经纪人头部显示
 */

public class AgentListBannerView {

    private Activity activity;

    public AgentListBannerView(Activity activity) {
        this.activity = activity;
    }

    public void addHeader(ListView lvAgentList) {

        // Passing the list as parent while not attaching gives the header the list's layout
        // params; addHeaderView then attaches it.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_agent_list_layout, lvAgentList, false);
        //添加到头部
        lvAgentList.addHeaderView(headerView);

        //找经纪人搜索栏
        headerView.findViewById(R.id.ll_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, FindAgentsSearchActivity.class);
                // Both extras carry the same enum name, marking the search as coming from the
                // find-agents screen.
                intent.putExtra("search_from", SearchFromWhereEnum.FIND_AGENTS.name());
                intent.putExtra("className", SearchFromWhereEnum.FIND_AGENTS.name());
                activity.startActivityForResult(intent, 1);
            }
        });

        //资讯图标
        headerView.findViewById(R.id.iv_imformation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, InformationActivity.class);
                activity.startActivity(intent);
            }
        });
    }
}
