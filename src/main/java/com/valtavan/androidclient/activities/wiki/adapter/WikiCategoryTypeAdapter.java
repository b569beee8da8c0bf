/*
 * Renders each top-level wiki category as a section with its title, a clickable arrow and a
 * four-column grid of its child categories. Each bind builds an inner adapter over
 * item.getChildCategorys(). Tapping a child opens WikiCategoryListActivity for it as a
 * second-level category, passing the child's id, url chars and name. Arrow taps go to the outer
 * adapter's item child click listener instead.
 */
package com.valtavan.androidclient.activities.wiki.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.user.wiki.WikiCategoryListActivity;
import com.valtavan.androidclient.pojo.wiki.CategoryLevelEnum;
import com.valtavan.androidclient.pojo.wiki.WikiCategoryBean;
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;
import com.yongchun.library.utils.ScreenUtils;

import java.util.List;

/**
 * 描述: 百科List
 */
public class WikiCategoryTypeAdapter extends BaseQuickAdapter<WikiCategoryBean, BaseViewHolder> {

    public WikiCategoryTypeAdapter() {
        super(R.layout.item_wiki_category_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, WikiCategoryBean item) {
        if (item == null) {
            return;
        }

        helper.setText(R.id.tv_title, item.getName());

        // Registers the arrow so its taps reach the outer adapter's item child click listener;
        // nothing is started here.
        helper.addOnClickListener(R.id.iv_wiki_arrow);

        RecyclerView recycleView = helper.getView(R.id.recycleveiw_child);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        // The spacing decoration is added only once per child list, so a rebound holder keeps a single one.
        if (recycleView.getItemDecorationCount() == 0) {
            recycleView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.a(mContext, 8.0F), false));
        }
        recycleView.setLayoutManager(gridLayoutManager);

        // A new inner adapter is built on every bind and replaces the previous one through
        // setAdapter, so the grid always shows the current category's children.
        BaseQuickAdapter<WikiCategoryBean, BaseViewHolder> mWikiCategoryAdapter =
                new BaseQuickAdapter<WikiCategoryBean, BaseViewHolder>(R.layout.item_wiki_simple_text, item.getChildCategorys()) {
                    @Override
                    protected void convert(BaseViewHolder helper, WikiCategoryBean item) {

                        helper.setText(R.id.tv_content, item.getName());

                    }
                };

        mWikiCategoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<WikiCategoryBean> data = adapter.getData();

                // Returns before indexing by the clicked position when the child list is null or
                // empty.
                if (data == null || data.isEmpty()) {
                    return;
                }

                WikiCategoryBean wikiCategoryBean = data.get(position);

                if (wikiCategoryBean != null) {
                    // The SECONDCATEGORY constant itself gets the tapped child's id as a string
                    // and its url chars. It is then passed whole as the "CategoryLevelEnum" extra,
                    // with the child's name as "title".
                    CategoryLevelEnum categoryLevelEnum = CategoryLevelEnum.SECONDCATEGORY;
                    categoryLevelEnum.setId(String.valueOf(wikiCategoryBean.getId()));
                    // 增加url path
                    categoryLevelEnum.setUrlChars(wikiCategoryBean.getUrlChars());

                    Intent intent = new Intent(mContext, WikiCategoryListActivity.class);
                    intent.putExtra("CategoryLevelEnum", categoryLevelEnum);
                    intent.putExtra("title", wikiCategoryBean.getName());
                    mContext.startActivity(intent);
                }
            }
        });

        recycleView.setAdapter(mWikiCategoryAdapter);
    }
}
