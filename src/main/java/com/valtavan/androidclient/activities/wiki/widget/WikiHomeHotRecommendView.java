/*
 * Builds the popular-wiki strip, a horizontally scrolling list of recommended entries where
 * tapping an entry opens its link in the web view screen. initView binds the title and list
 * fields, and getLayoutId supplies the layout to BaseView. addHotRecommendData fills the list and
 * attaches the view to the caller's container only when the item list has entries. An empty
 * recommendation therefore never adds an empty section.
 */
package com.valtavan.androidclient.activities.wiki.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.androidclient.activities.wiki.adapter.HotRecommendAdapter;
import com.valtavan.androidclient.pojo.wiki.WikiRecommends;
import com.valtavan.androidclient.pojo.wiki.WikiRecommendsItemBean;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.valtavan.baselibrary.widget.recyclerview.SpaceItemDecoration;

import java.util.List;

/**
 * 百科首页热门推荐
 */

public class WikiHomeHotRecommendView extends BaseView {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView textView;

    public WikiHomeHotRecommendView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * Returns early and leaves the container untouched when the item list is null or empty.
     * recommends itself must not be null, because getItems is called on it unchecked. Call this
     * once per view. A second call would add another spacing decoration and try to add this view
     * to a container again, which Android refuses for a view that already has a parent.
     */
    public  void addHotRecommendData(LinearLayout mContainer ,WikiRecommends recommends){

        List<WikiRecommendsItemBean> data = recommends.getItems();
        if (data == null || data.size() == 0){
            return;
        }

        // The title is set here rather than from the data, so it reads the same for every
        // recommendation set.
        textView.setText("热门百科");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(ConvertUtils.a(13), 0));
        BaseQuickAdapter adapter = new HotRecommendAdapter(data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is fetched again by the tapped position. A null result is skipped, so
                // no screen opens for it.
                WikiRecommendsItemBean itemBean = (WikiRecommendsItemBean) adapter.getItem(position);
                if (itemBean != null) {
                    Intent intent = new Intent(mContext, QFWebViewActivity.class);
                    intent.putExtra("title", mContext.getString(R.string.wiki_detail_text));
                    intent.putExtra("url", itemBean.getLink());
                    mContext.startActivity(intent);
                }

            }
        });
        mRecyclerView.setAdapter(adapter);


        // The view is added last, so it appears only after the list, decoration and click handling
        // are all in place.
        mContainer.addView(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_wiki_main_home_hot_recommend;
    }
}
