/*
 * Builds a sideways-scrolling strip of hot recommendations from a WikiRecommends block and adds
 * itself to a container the caller supplies. getLayoutId names the layout, and initView finds the
 * title and list views that addToLayout later fills. addToLayout sets the title, the horizontal
 * layout, the item spacing and HotRecommendAdapter. Tapping a card opens the shared web page route
 * with that card's link and a fixed detail title.
 */
package com.valtavan.user.wiki.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.pojo.wiki.WikiRecommends;
import com.valtavan.androidclient.pojo.wiki.WikiRecommendsItemBean;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.recyclerview.SpaceItemDecoration;
import com.valtavan.user.wiki.R;
import com.valtavan.user.wiki.adapter.HotRecommendAdapter;

import java.util.List;

public class WikiHomeHotRecommendView extends BaseView {

    TextView    titleView;
    RecyclerView recyclerView;

    public WikiHomeHotRecommendView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wiki_model_home_hot_recommend;
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
    }

    public void addToLayout(LinearLayout container, WikiRecommends layout) {
        List<WikiRecommendsItemBean> items = layout.getItems();
        // A null or empty item list returns before any setup, so the container gets no section for
        // this block.
        if (items == null || items.size() == 0) {
            return;
        }
        titleView.setText("热门百科");
        // A horizontal linear layout puts all the cards in one row that scrolls sideways, and
        // SpaceItemDecoration adds gaps between them.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(ConvertUtils.a(13.0F), 0));
        HotRecommendAdapter recommendAdapter = new HotRecommendAdapter(items);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is read back from the adapter by its position, not from the
                // captured list. A null result ends the tap without navigating.
                WikiRecommendsItemBean itemBean = (WikiRecommendsItemBean) adapter.getItem(position);
                if (itemBean != null) {
                    ARouter.getInstance().build("/qfweb_base/baseWeb")
                            .withString("title", mContext.getString(R.string.wiki_detail_text))
                            .withString("url", itemBean.getLink())
                            .navigation();
                }
            }
        });
        recyclerView.setAdapter(recommendAdapter);
        // The view is added last, so it joins the container only after its adapter and click
        // handler are set.
        container.addView(this);
    }
}
