/*
 * Shows a paged list of evaluations for one account, with a header holding an average score and a
 * total count taken from the launching intent. Both first-page and next-page loads go through
 * initTitleBar. It creates a LeadEvaluationsPresenter once and asks it for the current page in the
 * current sort order. The presenter answers through showEvaluations or onError. The sort button
 * opens an OrderDialog whose selection replaces sortValue and calls hbRefresh.
 */
package com.valtavan.user.broker.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.valtavan.androidclient.activities.base.BaseCommanListActivity;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.androidclient.pojo.mine.look.EvaluateionBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.baselibrary.widget.dialog.OrderDialog;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.user.broker.Adapter.LeadEvaluationsAdapter;
import com.valtavan.user.broker.R;
import com.valtavan.user.broker.R2;
import com.valtavan.user.broker.presenter.LeadEvaluationsPresenter;
import com.valtavan.user.broker.presenter.impl.OnShowLeadEvaluationsListener;

import java.util.ArrayList;
import java.util.List;

public class LeadEvaluationActivity extends BaseCommanListActivity implements OnShowLeadEvaluationsListener {

    private LeadEvaluationsPresenter presenter;

    private String  accountId;
    private float   averageScore;
    private int     evaluationsCount;
    /**
     * Sort key sent with every request. It is null until the user picks an option, and becomes an
     * empty string when the selected item equals the default-sort label.
     */
    private String  sortValue;

    /**
     * Header views are looked up by hand in createHeaderView because the header is inflated apart
     * from the bound layout.
     */
    private TextView tvAverage;
    private TextView tvTotalEvaluations;

    @BindView(R2.id.tv_orderby)
    TextView tvOrderby;

    private OrderDialog orderDialog;

    @BindView(R2.id.listview)
    ListView listview;
    @BindView(R2.id.qfangframelayout)
    ValtavanFrameLayout qfangframelayout;

    /**
     * Builds the two sort choices on every click of the sort button: the time-ordered default with
     * value o2 and the rating-ordered one with value o1.
     */
    private void initSortFilters() {
        List<FilterBean> sortFiltes = new ArrayList();

        FilterBean defaultSort = new FilterBean();
        defaultSort.setDesc("按时间从近到远排序(默认)");
        defaultSort.setValue("o2");
        FilterBean priceSort = new FilterBean();
        priceSort.setDesc("按评分从高到低排序");
        priceSort.setValue("o1");

        sortFiltes.add(defaultSort);
        sortFiltes.add(priceSort);

        showSortDialog(sortFiltes);
    }


    @Override
    protected void setupWindow() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.broker_activity_lead_evaluation;
    }

    @Override
    protected void loadNextPage() {
        initTitleBar();
    }

    @Override
    protected void loadFirstPage() {
        initTitleBar();
    }


    /**
     * Toggles a single OrderDialog. The first call creates and shows it with the given filters.
     * Later calls only dismiss or re-show it, so the list passed after the first call is not read.
     */
    protected void showSortDialog(List<FilterBean> mFiltes) {
        if (orderDialog == null) {
            orderDialog = new OrderDialog<FilterBean>(LeadEvaluationActivity.this,
                                                      mFiltes,
                                                      false);
            orderDialog.setOnclickListener(new OrderDialog.OnBtnClickListener() {
                @Override
                public void onItemSelected(String item) {
                    if ("默认排序".equals(item)) {
                        sortValue = "";
                    } else {
                        sortValue = item;
                    }
                    hbRefresh();
                }
            });
            orderDialog.show();
        } else if (orderDialog.isShowing()) {
            orderDialog.dismiss();
        } else {
            orderDialog.show();
        }
    }


    @Override
    protected BaseQuickAdapter createAdapter() {
        return new LeadEvaluationsAdapter(this);
    }

    @Override
    protected void onPreInit() {
        // Header values come only from the intent. With no extras the average shows 0.0 and the
        // count falls back to 1.
        averageScore = getIntent().getFloatExtra("averageScore", 0);
        evaluationsCount = getIntent().getIntExtra("evaluationsCount", 1);
        accountId = getIntent().getStringExtra("accountId");
    }

    @Override
    protected View createHeaderView() {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.broker_rv_header_list_lead_evaluations, null);
        tvAverage = (TextView) headerView.findViewById(R.id.tv_average);
        tvTotalEvaluations = (TextView) headerView.findViewById(R.id.tv_total_evaluations);
        return headerView;
    }

    @Override
    protected void initListView() {
        super.initListView();
        tvOrderby.setVisibility(View.VISIBLE);

        tvOrderby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSortFilters();
            }
        });
    }

    /**
     * The presenter gets this activity as its view before its first request. page comes from the
     * base list class, so one method serves first and next page loads. Without an accountId no
     * request is made and the base loading state is shown.
     */
    void initTitleBar() {
        if (presenter == null) {
            presenter = new LeadEvaluationsPresenter(getApplicationContext());
            presenter.setView(this);
        }
        if (!TextUtils.isEmpty(accountId)) {
            presenter.loadEvaluations(accountId, page, sortValue);
        } else {
            super.showLoading2();
        }
    }

    @Override
    public void onError() {
        super.showNetworkError();
    }

    @Override
    public void showEvaluations(CommonResponseModel<EvaluateionBean> beanCommonResponseModel) {
        super.stopLoading();
        // A null response or null list is handled like a failed request. On success the response's
        // page count is stored in maxPage for the base class paging.
        if (beanCommonResponseModel != null && beanCommonResponseModel.getList() != null) {

            // The header is rewritten on every page. For example, averageScore 4.5 and
            // evaluationsCount 12 show "4.5" and a total label containing 12.
            tvAverage.setText(averageScore + "");
            tvTotalEvaluations.setText("共" + evaluationsCount + "个评价");
            maxPage = beanCommonResponseModel.getPageCount();
            super.updateData(beanCommonResponseModel.getList());
        } else {
            onError();
        }
    }

    @Override
    protected String getAnalyticsPageName() {
        return "用户评价列表";
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

}
