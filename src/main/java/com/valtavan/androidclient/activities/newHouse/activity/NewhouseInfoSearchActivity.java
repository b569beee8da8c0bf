/*
 * Searches new-house articles by keyword with paging. Pressing Enter resets the page to 1 and
 * calls search. search builds keyword, currentPage and pageSize=20 and asks InformationPresenter
 * with request code 2, and the presenter answers through the empty, fail and success callbacks.
 * success takes the current page and page count from the response, then replaces the list for page
 * 0 or 1 and appends otherwise. The adapter's load-more calls onLoadMoreRequested, which raises
 * currentPage before requesting, so fail undoes that step. currentPage and pageCount are the state
 * these methods share.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.newHouse.adapter.NewhouseInfoMutipleAdapter;
import com.valtavan.androidclient.activities.newHouse.impl.InformationPresenter;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.androidclient.pojo.newhouse.info.InfoMultipleItem;
import com.valtavan.androidclient.pojo.newhouse.info.PatternBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.baselibrary.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewhouseInfoSearchActivity extends MyBaseActivity implements BaseQuickAdapter.OnItemClickListener,
        QFRequestCallBack, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.group_search_empty)
    Group groupEmpty;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.et_search_word)
    EditText editText;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    /**
     * Starts with an empty list; search results replace or extend its data.
     */
    private NewhouseInfoMutipleAdapter adapter;
    private InformationPresenter presenter;
    //当前页
    private int currentPage = 1;
    //总页
    private int pageCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_info_search);
        ButterKnife.bind(this);
        // The presenter is given this activity as its QFRequestCallBack, so its results arrive in
        // empty, fail and success.
        presenter = new InformationPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        List<InfoMultipleItem> data = new ArrayList<>();
        adapter = new NewhouseInfoMutipleAdapter(data);
        // Scrolling near the end of recyclerView calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        editText.setOnKeyListener((v, keyCode, event) -> {
            // Matching only ACTION_UP of Enter runs the search once per key press. Returning false
            // lets the EditText still handle the key.
            if (keyCode == KeyEvent.KEYCODE_ENTER && KeyEvent.ACTION_UP == event.getAction()) {
                // a new search starts again from the first page
                currentPage = 1;
                search();
                KeyboardUtils.a(this);
            }
            return false;
        });
        KeyboardUtils.a(editText);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColor(this, R.color.white_f5f5f5);
    }

    @Override
    public void empty(int requestCode) {
        // This also runs when a later page comes back empty, and then the list already shown is
        // hidden too.
        updateEmptyState(true);
    }

    @Override
    public void fail(int requestCode, String msg, String info) {
        // A failed later page undoes the increment from onLoadMoreRequested, so the next load-more
        // asks for the same page again: a failure on page 3 sets currentPage back to 2, and the
        // retry requests 3.
        if (currentPage > 1) {
            currentPage -= 1;
            progressBar.setVisibility(View.INVISIBLE);
            adapter.loadMoreFail();
            return;
        }
        // A failure on the first page shows the empty group instead of the list.
        updateEmptyState(true);
    }

    @Override
    public <T> void onSuccess(int requestCode, T data) {
        success(requestCode, data);
    }

    @Override
    public <T> void success(int requestCode, T data) {
        // The list is made visible first, and the state is switched back below when no articles
        // came back.
        updateEmptyState(false);
        // This is an unchecked cast; data is expected to be a CommonResponseModel of PatternBean.
        CommonResponseModel<PatternBean> responseModel = (CommonResponseModel) data;
        List<PatternBean> articles = responseModel.getList();
        if (articles == null || articles.isEmpty()) {
            updateEmptyState(true);
            return;
        }
        // The server's page values replace the local counter, so later paging follows what the
        // server reports.
        currentPage = responseModel.getCurrentPage();
        pageCount = responseModel.getPageCount();
        List<InfoMultipleItem> multipleItems = toMultipleItems(articles);
        // Page 0 is treated like page 1, so either one replaces the data instead of appending.
        if (currentPage == 1 || currentPage == 0) {
            adapter.setNewData(multipleItems);
        } else {
            adapter.addData(multipleItems);
        }
    }

    /**
     * Hides the progress bar and shows either the list or the empty group. loadMoreComplete ends
     * the adapter's loading state in both cases.
     */
    private void updateEmptyState(boolean isEmpty) {
        progressBar.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        groupEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        adapter.loadMoreComplete();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is opened only when it is an InfoMultipleItem whose content is a PatternBean;
        // anything else is ignored.
        Object object = adapter.getItem(position);
        if (object == null) {
            return;
        }
        Object object1 = null;
        if (object instanceof InfoMultipleItem) {
            object1 = ((InfoMultipleItem) object).getContent();
        }
        if (object1 == null) {
            return;
        }
        if (object1 instanceof PatternBean) {
            PatternBean patternBean = (PatternBean) object1;
            // Passes the article's url, title, digest and picture list to the web info page.
            StartActivityUtils.openNewHouseWebInfo(this, patternBean.getUrl(), patternBean.getTitle(), patternBean.getDigest(), patternBean.getPictrueList());
        }
    }

    @OnClick({R.id.tv_cancel})
    void submitOncllick(View view) {

        switch (view.getId()) {
            // tv_cancel is the only id bound to this handler, and it closes the page.
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * Maps style 0 to item type 1, style 1 to type 2 and any other style to type 3, and skips null
     * beans. For example, styles [0, null, 5] give types [1, 3].
     */
    private List<InfoMultipleItem> toMultipleItems(List<PatternBean> patternBeans) {
        List<InfoMultipleItem> multipleItems = new ArrayList<>();
        for (int i = 0; i < patternBeans.size(); i++) {
            PatternBean bean = patternBeans.get(i);
            if (bean == null) continue;
            InfoMultipleItem multipleItem;
            int style = bean.getStyle();
            if (0 == style) {
                multipleItem = new InfoMultipleItem(1, bean);
            } else if (1 == style) {
                multipleItem = new InfoMultipleItem(2, bean);
            } else {
                multipleItem = new InfoMultipleItem(3, bean);
            }
            multipleItems.add(multipleItem);
        }
        return multipleItems;
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is raised before the check. With currentPage 2 and pageCount 2, it becomes
        // 3, which is above 2, so the adapter is told there is no more data. The counter stays at
        // 3 until the next Enter resets it.
        currentPage += 1;
        if (currentPage <= pageCount) {
            search();
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * The page number comes from the currentPage field, which Enter resets and load-more raises
     * before calling here.
     */
    private void search() {
        String word = editText.getText().toString().trim();
        // A blank keyword stops here with no request, and the progress bar stays hidden.
        if (TextUtils.isEmpty(word)) {
            ToastUtils.c("请输入搜索关键字词");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> params = buildSearchParams(word);
        // Request code 2 is passed, but the callbacks here do not check requestCode.
        presenter.loadNewHouseInfo(params, 2);
    }

    private Map<String, String> buildSearchParams(String key) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", key);
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(20));
        return params;
    }

    @Override
    protected String getPageTitle() {
        return "新房资讯搜索";
    }
}
