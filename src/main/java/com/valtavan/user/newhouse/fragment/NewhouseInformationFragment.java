/*
 * Shows one category of new-house information articles, chosen by the "type" argument, in a
 * RecyclerView. The list has a skeleton placeholder, pull-to-refresh and automatic load-more.
 * initView wires the listeners, presenter, adapter and skeleton, and then sends the first request.
 * InformationPresenter answers through empty, onFailure or onSuccess, and each of these first
 * calls finishLoading to end all loading indicators. On success, the PatternBean rows become
 * InfoMultipleItem entries that replace the list on page 1 and are appended otherwise. Tapping a
 * row opens the article's web page.
 */
package com.valtavan.user.newhouse.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.androidclient.pojo.newhouse.NewhouseInfoEnum;
import com.valtavan.androidclient.pojo.newhouse.info.InfoMultipleItem;
import com.valtavan.androidclient.pojo.newhouse.info.PatternBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;
import com.valtavan.user.newhouse.R;
import com.valtavan.user.newhouse.R2;
import com.valtavan.androidclient.activities.newHouse.adapter.NewhouseInfoMutipleAdapter;
import com.valtavan.androidclient.activities.newHouse.impl.InformationPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewhouseInformationFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        QFRequestCallBack,
        BaseQuickAdapter.RequestLoadMoreListener {
    public static final String TAG = NewhouseInformationFragment.class.getSimpleName() + " ::::  ";
    private NewhouseInfoMutipleAdapter adapter;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.swipeRefreshView)
    SwipeRefreshView swipeRefreshView;
    private InformationPresenter presenter;
    private String type;

    @BindView(R2.id.qfangfrmelayout)
    ValtavanFrameLayout qfangfrmelayout;
    Unbinder unbinder;
    /**
     * currentPage starts at 1, and later the server's page number overwrites it. pageCount stays 0
     * until the first successful response, and pageSize is sent unchanged with every request.
     */
    private int currentPage = 1;
    private int pageCount;
    private int pageSize = 20;
    protected RecyclerViewSkeletonScreen skeletonScreen;
    /**
     * Records whether the skeleton is up, so hideSkeleton acts only once across repeated
     * callbacks.
     */
    private boolean skeletonShowing = true;


    /**
     * Reads currentPage at call time, so callers must set the page before requestData. type is the
     * enum constant's name.
     */
    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    /**
     * Every presenter callback runs this, so the skeleton, the refresh spinner and the load-more
     * footer all end whatever the outcome.
     */
    private void finishLoading() {
        hideSkeleton();
        swipeRefreshView.setRefreshing(false);
        adapter.loadMoreComplete();
    }

    private void requestData() {
        // Request id 1 is passed on, but none of the callbacks branch on requestId.
        presenter.loadNewHouseInfo(buildParams(), 1);
    }

    private void showEmptyState() {
        qfangfrmelayout.showEmptyLayout();
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_newhouse_info, null);
        // The Unbinder is kept so that the ButterKnife-bound fields can be released later.
        unbinder = ButterKnife.bind(this, rootView);
        Logger.d(TAG + "onCreateFragmentView:   ");
        return rootView;
    }


    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    @Override
    public void initView(Activity activity) {
        Logger.d(TAG + "initViewsInFragment:   " + isAdded());
        // Retry from the frame layout's error or empty screen goes through onRefresh, so it always
        // restarts at page 1.
        qfangfrmelayout.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onRetryClick() {
                onRefresh();
            }
        });
        swipeRefreshView.setOnRefreshListener(this);
        presenter = new InformationPresenter(this);
        // The adapter starts with an empty list; load-more is tied to this RecyclerView so that
        // scrolling near the end calls onLoadMoreRequested.
        adapter = new NewhouseInfoMutipleAdapter(new ArrayList<>());
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        // The skeleton screen is built on the same RecyclerView and adapter. The flag set just
        // after marks it as showing, so the first callback's finishLoading removes it.
        skeletonScreen = Skeleton.a(recyclerView)
                .a(adapter)
                .b(false)
                .a(20)
                .a(false)
                .d(1000)
                .c(10)
                .e(R.layout.item_skeleton_house_list)
                .b(R.color.gray_efefef)
                .a();
        skeletonShowing = true;
        // The argument must be a NewhouseInfoEnum under "type". When the bundle or the value is
        // missing, the empty layout is shown and no request is sent.
        Bundle arguments = getArguments();
        if (arguments != null) {
            NewhouseInfoEnum type = (NewhouseInfoEnum) arguments.getSerializable("type");
            if (type != null) {
                this.type = type.name();
                requestData();
            } else {
                showEmptyState();
            }
        } else {
            showEmptyState();
        }

    }

    @Override
    public void empty(int requestId) {
        // Callbacks that arrive after the fragment is detached do nothing, so no views are touched
        // once the fragment is gone.
        if (isAdded()) {
            Logger.d(TAG + "empty :   " + isAdded());
            finishLoading();
            // The presenter reports an answer with no result here; a later onSuccess replaces the
            // empty layout with content.
            qfangfrmelayout.showEmptyLayout();

        }
    }

    @Override
    public void onFailure(int requestId, String errorType, String message) {
        Logger.d(TAG + "empty :   " + isAdded());

        if (isAdded()) {
            finishLoading();
            qfangfrmelayout.showErrorLayout();
        }
    }


    @Override
    public void onSuccess(int requestId, Object model) {
        Logger.d(TAG + "sucess :   " + isAdded());

        if (isAdded()) {
            finishLoading();
            qfangfrmelayout.showContentLayout();
            Logger.d("success:    type = [" + type + "]");
            CommonResponseModel<PatternBean> result = (CommonResponseModel<PatternBean>) model;
            List<PatternBean> data = result.getList();
            if (data != null && !data.isEmpty()) {
                // The page numbers are taken from the server's answer, so the local counter
                // follows what was actually returned.
                currentPage = result.getCurrentPage();
                pageCount = result.getPageCount();
                List<InfoMultipleItem> items = buildItems(data);
                // Page 1, or 0 from the server, replaces the rows, which is what a refresh needs.
                // Any other page, such as 3 during load-more, appends its rows.
                if (currentPage == 1 || currentPage == 0) {
                    adapter.setNewData(items);
                } else {
                    adapter.addData(items);
                }
            }
        }

    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 before the request makes onSuccess replace the list instead of
        // appending to it.
        currentPage = 1;
        requestData();
    }

    protected void hideSkeleton() {
        if (skeletonScreen != null && skeletonShowing) {
            skeletonScreen.b();
            skeletonShowing = false;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        Object object = null;
        if (item instanceof InfoMultipleItem) {
            object = ((InfoMultipleItem) item).getContent();
        }
        if (object == null) {
            return;
        }
        if (object instanceof PatternBean) {
            PatternBean bean = (PatternBean) object;
            openWebPage(context, bean.getUrl(), bean.getTitle(), bean.getDigest(), bean.getPictrueList());

        }
    }

    @Override
    public void onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested:   自动加载更多........");

        // The page is advanced before the check. With pageCount 3 and currentPage 2, page 3 is
        // requested. With currentPage 3, the counter reaches 4, is set back to 3, and the adapter
        // is told there is no more data.
        if (++currentPage <= pageCount) {
            requestData();
        } else {
            currentPage = pageCount;
            adapter.loadMoreEnd();
        }
    }

    // Item view type follows the bean's style: 0 -> 1, 1 -> 2, anything else -> 3
    private List<InfoMultipleItem> buildItems(List<PatternBean> data) {
        // Null beans are skipped, and the rest keep their server order.
        List<InfoMultipleItem> items = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            PatternBean bean = data.get(i);
            if (bean != null) {
                int style = bean.getStyle();
                InfoMultipleItem item;
                if (style == 0) {
                    item = new InfoMultipleItem(1, bean);
                } else if (1 == style) {
                    item = new InfoMultipleItem(2, bean);
                } else {
                    item = new InfoMultipleItem(3, bean);
                }
                items.add(item);

            }
        }
        return items;
    }

    private void openWebPage(Context context, String url, String title, String shareDesc, List<String> pictures) {
        // The first picture, if there is one, becomes the share image; otherwise null is passed
        // under image_url.
        String imgUrl = null;
        if (pictures != null && !pictures.isEmpty()) {
            imgUrl = pictures.get(0);
        }
        ARouter.getInstance()
                .build("/newhouse_module/web/info")
                .withString("title", title)
                .withString("url", url)
                .withString("share_desc", shareDesc)
                .withString("image_url", imgUrl)
                .navigation();
    }
}
