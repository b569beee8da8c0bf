/*
 * Shows the wiki category list. onCreate binds the views and asks WikiCategoryPresenter to load,
 * with this activity as its QFRequestCallBack. It also sets up a vertical RecyclerView with
 * WikiCategoryTypeAdapter. The presenter reports back through success, which puts the returned
 * category list into the adapter; empty and fail leave the screen as it is. Tapping an item's
 * arrow builds CategoryLevelEnum.FIRSTCATEGORY from that item and opens WikiCategoryListActivity.
 */
package com.valtavan.androidclient.activities.wiki;

import com.valtavan.user.wiki.WikiCategoryListActivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.wiki.adapter.WikiCategoryTypeAdapter;
import com.valtavan.user.wiki.presenter.WikiCategoryPresenter;
import com.valtavan.androidclient.pojo.wiki.CategoryLevelEnum;
import com.valtavan.androidclient.pojo.wiki.WikiCategoryBean;
import com.valtavan.androidclient.pojo.wiki.WikiCategoryTypeBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.widget.CommonToolBar;

import java.util.List;

/**
 * 百科分类列表信息
 */
public class WikiCategoryTypeActivity extends MyBaseActivity implements QFRequestCallBack {
    @BindView(R.id.common_toolbar)
    CommonToolBar commonToolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Assigned in onCreate; success replaces its data when the presenter returns a non-empty list.
     */
    private WikiCategoryTypeAdapter categoryAdapter;


    @Override
    protected String getToolbarTitle() {
        return "百科分类";
    }


    @Override
    protected void initStatusBar() {
        StatusBarUtil.setDefaultStatusBar(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wiki_category);

        // Must run after setContentView so the generated binding can find common_toolbar and
        // recyclerView in the inflated layout; both fields are null until then.
        ButterKnife.bind(this);
        commonToolBar.setOnBackClickListener(() -> finish());
        WikiCategoryPresenter presenter = new WikiCategoryPresenter(this, this);
        presenter.loadData(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        categoryAdapter = new WikiCategoryTypeAdapter();
        // Only clicks on the arrow child view (iv_wiki_arrow) navigate, and other child clicks are
        // ignored. The empty-data guard returns before indexing, and the cast treats every adapter
        // item as a WikiCategoryBean.
        categoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_wiki_arrow) {
                List<Object> data = adapter.getData();
                if (data == null || data.isEmpty()) return;
                WikiCategoryBean wikiCategoryBean = (WikiCategoryBean) data.get(position);
                if (wikiCategoryBean != null) {
                    jumpCategoryList(wikiCategoryBean);
                }
            }
        });
        recyclerView.setAdapter(categoryAdapter);
    }

    /**
     * 跳转到分类列表
     */
    private void jumpCategoryList(WikiCategoryBean item) {
        // Sends the item's numeric id as a string (id + "") and its urlChars inside the enum
        // extra, with the item name as the title, under the extra keys "CategoryLevelEnum" and
        // "title".
        CategoryLevelEnum levelCategory;
        String title;
        levelCategory = CategoryLevelEnum.FIRSTCATEGORY;
        levelCategory.setId(item.getId() + "");
        levelCategory.setUrlChars(item.getUrlChars());
        title = item.getName();
        Intent intent = new Intent(this, WikiCategoryListActivity.class);
        intent.putExtra("CategoryLevelEnum", levelCategory);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void empty(int operateId) {

    }

    @Override
    public <T> void success(int operateId, T data) {
        // A null bean, or a null or empty category list, keeps the adapter's current data; only a
        // non-empty list replaces it through setNewData.
        WikiCategoryTypeBean bean = (WikiCategoryTypeBean) data;
        if (bean != null) {
            List<WikiCategoryBean> list = bean.getWikiCategories();
            if (list != null && !list.isEmpty()) {
                Logger.d(" list size = " + list.size());
                categoryAdapter.setNewData(list);
            }

        }
        Logger.d("success:   operateId = [" + operateId + "]");
    }

    @Override
    public void fail(int operateId, String errorType, String errorMsg) {

    }
}
