/*
 * Adds a search bar and an information icon as a header row of a list, each opening another screen
 * through ARouter when tapped.
 */
package com.valtavan.user.broker.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.user.broker.R;

public class BrokerListBannerView {

    private Activity activity;

    public BrokerListBannerView(Activity activity) {
        this.activity = activity;
    }

    /**
     * The header is inflated against the list with attachToRoot false, so it gets the list's
     * layout params but is attached only by addHeaderView.
     */
    public void addListHeader(ListView lvListview) {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.broker_rv_header_list_broker, lvListview, false);
        lvListview.addHeaderView(headerView);
        headerView.findViewById(R.id.ll_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the activity and request code 1 opens search through
                // startActivityForResult, so the result returns to that activity's
                // onActivityResult.
                ARouter.getInstance().build("/search/broker1")
                        .withString("search_from", SearchFromWhereEnum.FIND_AGENTS.name())
                        .withString("className", "/broker2/list")
                        .navigation(activity, 1);
            }
        });
        headerView.findViewById(R.id.iv_imformation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/qchatmodule/informations").navigation();
            }
        });
    }
}
