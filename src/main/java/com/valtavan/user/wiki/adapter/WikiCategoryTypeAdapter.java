/*
 * Binds top-level wiki categories into cards, each with a title, a tappable arrow and a
 * four-column grid of its child categories. Every bind builds a fresh child adapter over the
 * item's child list. Tapping a child writes that child's id and URL chars into the shared
 * SECONDCATEGORY enum constant, then opens WikiCategoryListActivity with it.
 */
package com.valtavan.user.wiki.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.pojo.wiki.CategoryLevelEnum;
import com.valtavan.androidclient.pojo.wiki.WikiCategoryBean;
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;
import com.valtavan.user.wiki.R;
import com.valtavan.user.wiki.WikiCategoryListActivity;
import com.yongchun.library.utils.ScreenUtils;

import java.util.List;

/**
 * 百科分类适配器，每项包含子分类网格
 */
public class WikiCategoryTypeAdapter extends BaseQuickAdapter<WikiCategoryBean, BaseViewHolder> {
    public WikiCategoryTypeAdapter() {
        super(R.layout.wiki_rv_item_category_type_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WikiCategoryBean item) {
        if (item == null) {
            return;
        }

        helper.setText(R.id.tv_title, item.getName());
        // Taps on the arrow are reported through this adapter's item-child click listener rather
        // than handled here.
        helper.addOnClickListener(R.id.iv_wiki_arrow);

        RecyclerView mRvChild = helper.getView(R.id.recycleveiw_child);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        // 复用的视图已带有间距，避免重复叠加
        if (mRvChild.getItemDecorationCount() == 0) {
            mRvChild.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.a(mContext, 8.0F), false));
        }
        mRvChild.setLayoutManager(gridLayoutManager);

        // Built anew on each bind so a recycled card shows the children of the category now bound
        // to it; the inner convert's parameters shadow the outer ones.
        BaseQuickAdapter<WikiCategoryBean, BaseViewHolder> childAdapter = new BaseQuickAdapter<WikiCategoryBean, BaseViewHolder>(R.layout.wiki_rv_item_category_type_list_sub, item.getChildCategorys()) {
            @Override
            protected void convert(BaseViewHolder helper, WikiCategoryBean item) {
                helper.setText(R.id.tv_content, item.getName());
            }
        };
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<WikiCategoryBean> data = adapter.getData();
                // Checks that the list is not empty before indexing it by the tapped position.
                if (data != null && !data.isEmpty()) {
                    WikiCategoryBean wikiCategoryBean = data.get(position);
                    if (wikiCategoryBean != null) {
                        // An enum constant is one shared instance, so these setters overwrite the
                        // id and URL chars that every other holder of SECONDCATEGORY sees.
                        CategoryLevelEnum secondCategory = CategoryLevelEnum.SECONDCATEGORY;
                        secondCategory.setId(String.valueOf(wikiCategoryBean.getId()));
                        secondCategory.setUrlChars(wikiCategoryBean.getUrlChars());

                        Intent intent = new Intent(mContext, WikiCategoryListActivity.class);
                        // Java serialization writes an enum only by name, so the receiver gets the
                        // same constant back and reads the id and URL chars set just above from
                        // it.
                        intent.putExtra("CategoryLevelEnum", secondCategory);
                        intent.putExtra("title", wikiCategoryBean.getName());
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        mRvChild.setAdapter(childAdapter);

    }
}
