/*
 * Shows the latest-wiki section as a one-column list. Tapping an entry opens its link in the web
 * view screen under the wiki detail title. The more label opens the category list screen with no
 * extras. addData does nothing for a null or empty list. Otherwise it reveals the more label,
 * fills the list and adds the view to the caller's container.
 */
package com.valtavan.androidclient.activities.wiki.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.user.wiki.WikiCategoryListActivity;
import com.valtavan.androidclient.activities.wiki.adapter.WikiNewinfoAdapter;
import com.valtavan.androidclient.pojo.wiki.NewWikiInfoBean;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

import java.util.List;

/**
 * 百科首页的最新百科
 *
 */

public class WikiHomeNewWikiInfoView extends BaseView {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView textView;
    @BindView(R.id.tv_more)
    TextView tvmore;

    public WikiHomeNewWikiInfoView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * Call this once per view. A second call would try to add the same view to a container again.
     */
    public void addData(LinearLayout mContainer, List<NewWikiInfoBean> data) {
        if (data == null || data.size() == 0){
            return;
        }
        // The more label is made visible here, once there is at least one entry.
        tvmore.setVisibility(View.VISIBLE);
        // A grid with one span lays the items out as a single vertical column.
        GridLayoutManager manager = new GridLayoutManager(mContext, 1);
        mRecyclerView.setLayoutManager(manager);
        // This tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // remeasuring on updates.
        mRecyclerView.setHasFixedSize(true);
        BaseQuickAdapter adapter = new WikiNewinfoAdapter(data);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            List list = baseQuickAdapter.getData();
            if (list == null || list.isEmpty()) {
                return;
            }
            // i is the tapped position. A null entry opens nothing.
            NewWikiInfoBean newWikiInfoBean = (NewWikiInfoBean) list.get(i);
            if (newWikiInfoBean != null) {
                Intent intent = new Intent(mContext, QFWebViewActivity.class);
                intent.putExtra("title", mContext.getString(R.string.wiki_detail_text));
                intent.putExtra("url", newWikiInfoBean.getLink());
                mContext.startActivity(intent);

            }
        });
        mRecyclerView.setAdapter(adapter);

        mContainer.addView(this);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_wiki_main_home_new_wiki_info;
    }

    /**
     * Reached through the binding's debouncing listener. The switch has a single case, so only
     * tv_more leads anywhere.
     */
    @OnClick(R.id.tv_more)
    void submitClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more:  //点击查看更多
                Intent intent = new Intent(mContext, WikiCategoryListActivity.class);
                mContext.startActivity(intent);
                break;
        }
    }


}
