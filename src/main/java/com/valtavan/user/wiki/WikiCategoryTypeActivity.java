/*
 * Shows the top-level wiki categories as a vertical list and opens a category's list screen when
 * its arrow is tapped. onCreate binds the toolbar and list, asks WikiCategoryPresenter for the
 * category types with this activity as the callback, and installs the adapter. The presenter's
 * result reaches onSuccess, which fills the adapter. Tapping an item's arrow packs that category's
 * id and urlChars into the FIRSTCATEGORY constant and passes it, with the category name as title,
 * to WikiCategoryListActivity.
 */
package com.valtavan.user.wiki;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.androidclient.pojo.wiki.CategoryLevelEnum;
import com.valtavan.androidclient.pojo.wiki.WikiCategoryBean;
import com.valtavan.androidclient.pojo.wiki.WikiCategoryTypeBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user.wiki.adapter.WikiCategoryTypeAdapter;
import com.valtavan.user.wiki.presenter.WikiCategoryPresenter;

import java.util.List;

public class WikiCategoryTypeActivity extends BaseActivity implements QFRequestCallBack {
    CommonToolBar toolBar;
    RecyclerView categoryRecyclerView;

    /**
     * Created in onCreate; onSuccess replaces its whole data set with each non-empty result.
     */
    private WikiCategoryTypeAdapter categoryTypeAdapter;

    @Override
    protected String getAnalyticsPageName() {
        return "百科分类";
    }

    @Override
    protected void setupWindow() {
        StatusBarUtil.setDefaultStatusBar(this);
    }

    @Override
    public void onStart(int operateId) {

    }

    @Override
    public <T> void onSuccess(int operateId, T data) {
        // operateId is not checked, so every successful response is treated as a
        // WikiCategoryTypeBean, and any other type fails this cast with a ClassCastException.
        WikiCategoryTypeBean typeList = (WikiCategoryTypeBean) data;
        if (typeList != null) {
            List<WikiCategoryBean> categoryBeans = typeList.getWikiCategories();
            // A null or empty category list leaves the adapter's current rows in place rather than
            // clearing them.
            if (categoryBeans != null && !categoryBeans.isEmpty()) {
                Logger.d(" list size = " + categoryBeans.size());
                categoryTypeAdapter.setNewData(categoryBeans);
            }
        }
        Logger.d("success:   operateId = [" + operateId + "]");
    }

    /**
     * Failures are ignored, so the list keeps whatever it last showed.
     */
    @Override
    public void onFailure(int operateId, String errorCode, String message) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wiki_activity_wiki_category);
        toolBar = (CommonToolBar) findViewById(R.id.common_toolbar);
        categoryRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        toolBar.setOnBackClickListener(() -> finish());
        WikiCategoryPresenter presenter = new WikiCategoryPresenter(this, this);
        presenter.loadCategoryTypes(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        categoryRecyclerView.setLayoutManager(layoutManager);
        categoryTypeAdapter = new WikiCategoryTypeAdapter();
        categoryTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the arrow child view navigate; any other child click is ignored.
                if (view.getId() == R.id.iv_wiki_arrow) {
                    List data = adapter.getData();
                    if (data != null && !data.isEmpty()) {
                        WikiCategoryBean category = (WikiCategoryBean) data.get(position);
                        if (category != null) {
                            // An enum constant is a single shared instance, so these setters
                            // overwrite the id and urlChars that every other user of FIRSTCATEGORY
                            // sees until they are set again.
                            CategoryLevelEnum categoryLevel = CategoryLevelEnum.FIRSTCATEGORY;
                            categoryLevel.setId(String.valueOf(category.getId()));
                            categoryLevel.setUrlChars(category.getUrlChars());
                            Intent intent = new Intent(WikiCategoryTypeActivity.this, WikiCategoryListActivity.class);
                            intent.putExtra("CategoryLevelEnum", categoryLevel);
                            intent.putExtra("title", category.getName());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        categoryRecyclerView.setAdapter(categoryTypeAdapter);
    }
}
