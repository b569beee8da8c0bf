/*
 * Builds the latest-wiki-entries section, a one-column list of NewWikiInfoBean items with a more
 * link, and adds it to a container. addToLayout shows the more link, which opens
 * WikiCategoryListActivity with no extras, and binds WikiNewinfoAdapter. Tapping an entry opens
 * the shared web page route with that entry's link and a fixed detail title.
 */
package com.valtavan.user.wiki.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.androidclient.pojo.wiki.NewWikiInfoBean;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.wiki.R;
import com.valtavan.user.wiki.WikiCategoryListActivity;
import com.valtavan.user.wiki.adapter.WikiNewinfoAdapter;

import java.util.List;

public class WikiHomeNewWikiInfoView extends BaseView {

    TextView    titleView;
    RecyclerView recyclerView;
    TextView     moreView;

    public WikiHomeNewWikiInfoView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wiki_model_home_new_wiki_info;
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        moreView = (TextView) findViewById(R.id.tv_more);
    }

    public void addToLayout(LinearLayout container, List<NewWikiInfoBean> layout) {

        // With null or empty input the view is never added, and the more link is made visible and
        // clickable only when there is data.
        if (layout == null || layout.size() == 0) {
            return;
        }
        moreView.setVisibility(View.VISIBLE);
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WikiCategoryListActivity.class);
                mContext.startActivity(intent);
            }
        });
        // A grid with a single span lays the entries out as one vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        // This tells RecyclerView that its own size does not depend on the adapter's contents.
        recyclerView.setHasFixedSize(true);
        WikiNewinfoAdapter wikiInfoAdapter = new WikiNewinfoAdapter(layout);
        wikiInfoAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<NewWikiInfoBean> data = adapter.getData();
            // The lookup uses the adapter's data, which is the list passed in. A null entry at the
            // tapped position ends the tap without navigating.
            if (data == null || data.isEmpty()) {
                return;
            }
            NewWikiInfoBean newWikiInfoBean = data.get(position);
            if (newWikiInfoBean != null) {
                ARouter.getInstance().build("/qfweb_base/baseWeb")
                        .withString("title", mContext.getString(R.string.wiki_detail_text))
                        .withString("url", newWikiInfoBean.getLink())
                        .navigation();
            }
        });
        recyclerView.setAdapter(wikiInfoAdapter);
        container.addView(this);
    }
}
