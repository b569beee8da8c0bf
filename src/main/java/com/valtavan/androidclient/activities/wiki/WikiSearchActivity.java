/*
 * Runs a keyword search for wiki entries. Pressing Enter in the EditText trims the text, shows the
 * progress bar and calls WikiSearchPresenter.search. Results come back through QFRequestCallBack:
 * success fills WikiSearchResultAdapter when the result page has items. Every outcome goes through
 * showEmptyState, which hides the progress bar and shows either the list or the empty group.
 * Tapping a result opens its link in QFWebViewActivity, and the generated binder wires the cancel
 * and all-categories texts to submitOncllick.
 */
package com.valtavan.androidclient.activities.wiki;

import com.valtavan.user.wiki.WikiCategoryListActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.KeyboardUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.androidclient.activities.wiki.adapter.WikiSearchResultAdapter;
import com.valtavan.user.wiki.presenter.WikiSearchPresenter;
import com.valtavan.androidclient.pojo.wiki.NewWikiInfoBean;
import com.valtavan.androidclient.pojo.wiki.WikiInfoPage;
import com.valtavan.androidclient.pojo.wiki.WikiSearchResultBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;

import java.util.List;

/**
 * 百科搜索页面
 */
public class WikiSearchActivity extends MyBaseActivity implements QFRequestCallBack{
    @BindView(R.id.group_search_empty)
    Group groupEmpty;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.et_search_word)
    EditText editText;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    private WikiSearchPresenter presenter;
    private WikiSearchResultAdapter resultAdapter;

    @Override
    protected String getToolbarTitle() {
        return "房产百科搜索";
    }



    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColorRes(this, R.color.white_f5f5f5);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wiki_search);
        ButterKnife.bind(this);
        presenter = new WikiSearchPresenter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        resultAdapter = new WikiSearchResultAdapter();
        // A null item opens nothing. Otherwise the page title comes from a string resource and the
        // link from the item itself.
        resultAdapter.setOnItemClickListener((adapter, view, position) -> {
            NewWikiInfoBean item = (NewWikiInfoBean) adapter.getItem(position);
            if (item != null) {
                String title = getString(R.string.wiki_detail_text);
                String link = item.getLink();
                QFWebViewActivity.startWebView(this, title, link);
            }
        });

        recyclerView.setAdapter(resultAdapter);
        // Enter produces both an ACTION_DOWN and an ACTION_UP event; acting only on ACTION_UP
        // submits once per key press. Returning false lets the EditText handle the key as well.
        editText.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (KeyEvent.ACTION_UP == event.getAction()) {
                    submitSearch();
                    KeyboardUtils.hideSoftInput(this);
                    Logger.d("onKey:     keyCode = [" + keyCode + "], event = [" + String.valueOf(event) + "]");
                }
            }
            return false;
        });
    }


    private void submitSearch() {
        // Input made only of spaces trims to nothing and is refused with a toast, before the
        // progress bar is shown or the presenter is called.
        String keyword = editText.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.c("请输入搜索关键字词");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        presenter.search(keyword);
    }

    /**
     * The generated binder wires both ids to this one method with debounced listeners; the switch
     * tells them apart by view id.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_wiki_all})
    void submitOncllick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            // Opens WikiCategoryListActivity without the CategoryLevelEnum or title extras that
            // the category screen passes.
            case R.id.tv_wiki_all:
                //跳转到百科全部分类
                startActivity(new Intent(this, WikiCategoryListActivity.class));
                break;
        }
    }

    @Override
    public void empty(int operateId) {
        showEmptyState(true);
    }

    @Override
    public <T> void success(int operateId, T data) {
        // Starts from the empty state, so a null bean, a null page or a null or empty item list
        // all end there. Only a non-empty list replaces the adapter data, shows the list and
        // returns early.
        showEmptyState(true);
        WikiSearchResultBean wikiSearchResultBean = (WikiSearchResultBean) data;
        if (wikiSearchResultBean != null) {
            WikiInfoPage wikiInfoPage = wikiSearchResultBean.getWikiInfoPage();
            if (wikiInfoPage != null) {
                List<NewWikiInfoBean> infoBeanList = wikiInfoPage.getItems();
                if (infoBeanList != null && !infoBeanList.isEmpty()) {
                    resultAdapter.setNewData(infoBeanList);
                    showEmptyState(false);
                    return;
                }
            }
        }
        showEmptyState(true);
    }

    /**
     * The progress bar is hidden on every call, so each callback path ends the loading indicator.
     * When isEmpty is true the list becomes GONE and the empty group VISIBLE; when false it is the
     * other way round.
     */
    private void showEmptyState(boolean isEmpty) {
        progressBar.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        groupEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void fail(int operateId, String errorType, String errorMsg) {
        showEmptyState(true);
    }
}
