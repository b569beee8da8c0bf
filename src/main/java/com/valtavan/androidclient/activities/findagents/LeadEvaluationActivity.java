/*
 * Screen that lists the user evaluations for one account, with a header showing an average score
 * and a count passed in by the caller. The base list activity drives paging: the first load and
 * each next page both call requestEvaluations, which asks LeadEvaluationsPresenter for the page in
 * the inherited currentPage with the current sortOrder. The presenter answers through
 * onEvaluationsLoaded or onError. A sort control opens an OrderDialog, and picking an option
 * stores sortOrder and triggers a refresh, so later requests carry the new order.
 */
package com.valtavan.androidclient.activities.findagents;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.BaseCommanListActivity;
import com.valtavan.androidclient.activities.findagents.presenter.LeadEvaluationsPresenter;
import com.valtavan.androidclient.activities.findagents.presenter.OnShowLeadEvaluationsListener;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.androidclient.pojo.mine.look.EvaluateionBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.androidclient.widgets.dialog.OrderDialog;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class LeadEvaluationActivity extends BaseCommanListActivity implements OnShowLeadEvaluationsListener {
    private String accountId;
    private float averageScore;
    private int evaluationsCount;
    private LeadEvaluationsPresenter presenter;
    private TextView averageText;
    private TextView totalEvaluationsText;
    @BindView(R.id.listview)
    ListView listview;

    @BindView(R.id.tv_orderby)
    TextView tvOrderby;

    @BindView(R.id.qfangframelayout)
    ValtavanFrameLayout qfangframelayout;

    private String sortOrder;

    private OrderDialog orderDialog;

    @Override
    protected String getPageTitle() {
        return "用户评价列表";
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected void setStatusBarStyle() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    @Override
    protected void loadNextPage() {
        requestEvaluations();
    }

    @Override
    protected void loadData() {
        requestEvaluations();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new LeadEvaluationsAdapter(this);
    }

    @Override
    protected void onPreInit() {
        // The score and count are only displayed in the header and are not sent with the request;
        // missing extras give 0.0 and 1.
        averageScore = getIntent().getFloatExtra("averageScore", 0f);
        evaluationsCount = getIntent().getIntExtra("evaluationsCount", 1);
        // Without accountId, requestEvaluations shows the empty view instead of loading.
        accountId = getIntent().getStringExtra("accountId");
    }

    @Override
    protected View createHeaderView() {
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_lead_evaluations, null);
        // The two header text views are kept so onEvaluationsLoaded can fill them once a response
        // arrives.
        averageText = headerView.findViewById(R.id.tv_average);
        totalEvaluationsText = headerView.findViewById(R.id.tv_total_evaluations);
        return headerView;
    }

    @Override
    protected void initListView() {
        super.initListView();
        tvOrderby.setVisibility(View.VISIBLE);
        tvOrderby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showSortOptions();

            }
        });
    }

    private void showSortOptions() {
        // Two fixed options: value o2 for newest first, marked as the default, and o1 for highest
        // score first.
        List<FilterBean> orderList = new ArrayList<>();
        FilterBean defaultBean = new FilterBean();
        defaultBean.setDesc("按时间从近到远排序(默认)");
        defaultBean.setValue("o2");
        FilterBean scoreBean = new FilterBean();
        scoreBean.setDesc("按评分从高到低排序");
        scoreBean.setValue("o1");
        orderList.add(defaultBean);
        orderList.add(scoreBean);
        showOrderDialog(orderList);
    }

    protected void showOrderDialog(List<FilterBean> datalist) {
        // The option list is only used when the dialog is first created; later taps on the sort
        // control just toggle that same dialog between shown and hidden.
        if (orderDialog == null) {
            orderDialog = new OrderDialog<FilterBean>(this, datalist, false);
            orderDialog.setOnclickListener(new OrderDialog.OnBtnClickListener() {
                @Override
                public void onBtnClick(String parmas) {
                    // 默认排序时不传排序参数
                    if ("默认排序".equals(parmas)) {
                        sortOrder = "";
                    } else {
                        sortOrder = parmas;
                    }
                    // The qualified super is needed inside the anonymous listener to reach the
                    // activity's inherited onRefresh, which reloads the list using the sortOrder
                    // set just above.
                    LeadEvaluationActivity.super.onRefresh();
                }
            });
            orderDialog.show();
        } else {
            if (orderDialog.isShowing()) {
                orderDialog.dismiss();
            } else {
                orderDialog.show();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lead_evaluation;
    }

    /**
     * Shared by the first load and paging; the presenter is created once and given this activity
     * as its listener before the first request.
     */
    void requestEvaluations() {
        if (presenter == null) {
            presenter = new LeadEvaluationsPresenter();
            presenter.updateView(this);
        }
        if (!TextUtils.isEmpty(accountId)) {
            presenter.loadEvaluations(accountId, currentPage, sortOrder);
        } else {
            super.showEmptyView();
        }
    }

    @Override
    public void onError() {
        super.showNetworkError();
    }

    @Override
    public void onEvaluationsLoaded(CommonResponseModel<EvaluateionBean> data) {
        // The loading state ends before the data is checked, so it also ends on the error path.
        finishLoading();
        if (data != null && null != data.getList()) {
            // Header values come from the intent, not the response; an averageScore of 4.5 shows
            // as 4.5, and a count of 12 as 共12个评价.
            averageText.setText(averageScore + "");
            totalEvaluationsText.setText("共" + evaluationsCount + "个评价");
            // The page count from the response is stored in the inherited pageCount field before
            // the rows are handed to setListData.
            pageCount = data.getPageCount();
            setListData(data.getList());
        } else {
            onError();
        }
    }
}
