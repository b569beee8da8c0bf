/*
 * Lets the user type a keyword, sends it to WikiSearchPresenter, and shows the matching wiki
 * entries either in a list or as an empty-state group. onCreate binds the views, focuses the input
 * with the soft keyboard requested visible, and wires the cancel, all-categories and item-click
 * handlers. Pressing Enter runs performSearch, which checks the trimmed text, shows the progress
 * bar and calls the presenter. The presenter then reports through onStart, onSuccess or onFailure,
 * and each of these ends in showEmptyState.
 */
package com.valtavan.user.wiki;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.utils.KeyboardUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.androidclient.pojo.wiki.NewWikiInfoBean;
import com.valtavan.androidclient.pojo.wiki.WikiInfoPage;
import com.valtavan.androidclient.pojo.wiki.WikiSearchResultBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.user.wiki.adapter.WikiSearchResultAdapter;
import com.valtavan.user.wiki.presenter.WikiSearchPresenter;

import java.util.List;

/**
 * desc:  搜索activity
 */
public class WikiSearchActivity extends BaseActivity implements QFRequestCallBack {

    /**
     * A constraint-layout group applies its visibility to every view it references, so the whole
     * empty-state block shows or hides together.
     */
    Group emptyGroup;

    RecyclerView resultRecyclerView;

    EditText searchInput;

    ProgressBar progressBar;

    private WikiSearchPresenter presenter;
    private WikiSearchResultAdapter searchResultAdapter;

    @Override
    protected String getAnalyticsPageName() {
        return "房产百科搜索";
    }

    /**
     * 执行搜索
     */
    private void performSearch() {
        // Trimming means input made only of spaces counts as empty and is never sent, while "
        // rate " is searched as "rate".
        String searchWord = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(searchWord)) {
            ToastUtils.c("请输入搜索关键字词");
        } else {
            progressBar.setVisibility(View.VISIBLE);
            presenter.search(searchWord);
        }
    }

    @Override
    protected void setupWindow() {
        StatusBarUtil.setStatusBarColor(this, R.color.white_f5f5f5);
    }

    @Override
    public void onStart(int operateId) {
        showEmptyState(true);
    }

    @Override
    public <T> void onSuccess(int operateId, T data) {
        // Starting from the empty state means any path that does not reach a non-empty list leaves
        // the list hidden. The cast assumes every success carries a WikiSearchResultBean, whatever
        // the operateId.
        showEmptyState(true);

        WikiSearchResultBean wikiInfoPage = (WikiSearchResultBean) data;
        if (wikiInfoPage != null) {
            WikiInfoPage wikiPageLayout = wikiInfoPage.getWikiInfoPage();
            if (wikiPageLayout != null) {
                List<NewWikiInfoBean> list = wikiPageLayout.getItems();
                if (list != null && !list.isEmpty()) {
                    // This is the only place the list is revealed. For example, three items
                    // replace the adapter data and the early return skips the final empty-state
                    // call. A null page or zero items ends with the empty group visible and the
                    // previous rows kept but hidden.
                    searchResultAdapter.setNewData(list);
                    showEmptyState(false);
                    return;
                }
            }
        }
        showEmptyState(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wiki_activity_wiki_search);
        ButterKnife.bind(this);
        // Requests the keyboard on entry; together with requestFocus below, the user can type at
        // once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        emptyGroup = (Group) findViewById(R.id.group_search_empty);
        resultRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        searchInput = (EditText) findViewById(R.id.et_search_word);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        searchInput.requestFocus();
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tv_wiki_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WikiSearchActivity.this, WikiCategoryListActivity.class);
                startActivity(intent);
            }
        });
        presenter = new WikiSearchPresenter(this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        resultRecyclerView.setLayoutManager(linearLayoutManager);
        searchResultAdapter = new WikiSearchResultAdapter();
        searchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewWikiInfoBean infoBean = (NewWikiInfoBean) adapter.getItem(position);
                if (infoBean != null) {
                    // Each result opens the shared web page route, passing the entry's link as
                    // url.
                    ARouter.getInstance().build("/qfweb_base/baseWeb")
                            .withString("title", getString(R.string.wiki_detail_text))
                            .withString("url", infoBean.getLink())
                            .navigation();
                }
            }
        });
        resultRecyclerView.setAdapter(searchResultAdapter);
        searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // The listener receives both the down and the up event of one key press, so acting
                // only on ACTION_UP runs one search per press.
                if (keyCode == KeyEvent.KEYCODE_ENTER && KeyEvent.ACTION_UP == keyEvent.getAction()) {
                    performSearch();
                    KeyboardUtils.a(WikiSearchActivity.this);
                    Logger.d("onKey:     keyCode = [" + keyCode + "], event = [" + keyEvent + "]");
                }
                // Returning false leaves the event unconsumed, so the EditText still handles the
                // key itself.
                return false;
            }
        });
    }

    @Override
    public void onFailure(int operateId, String errorCode, String message) {
        // Error details are not shown; a failure only hides the progress bar and the list and
        // shows the empty state.
        showEmptyState(true);
    }

    /**
     * 是否展示空视图
     *
     * @param showEmptyView true:展示空视图；false:不展示
     */
    private void showEmptyState(boolean showEmptyView) {
        // Every outcome passes through here, so the progress bar is always hidden and exactly one
        // of the list and the empty group is visible.
        progressBar.setVisibility(View.INVISIBLE);
        resultRecyclerView.setVisibility(showEmptyView ? View.GONE : View.VISIBLE);
        emptyGroup.setVisibility(showEmptyView ? View.VISIBLE : View.GONE);
    }
}
