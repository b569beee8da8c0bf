/*
 * Screen at route /personal/bill/list that lists the user's invoices and opens one when tapped.
 * loadFirstPage reads the cached UserInfo, builds the invoice-list URL from the user's phone and
 * asks BillListPresenter to load it. The presenter replies through onSuccess or onError. A null or
 * empty list shows an error message; otherwise the rows go to BillListAdapter. A tap routes to
 * /personal/bill/detail with the item's PDF URL.
 */
package com.valtavan.androidclient.activities.mine.bill;

import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ToastUtils;
import com.valtavan.androidclient.activities.mine.adapter.BillListAdapter;
import com.valtavan.androidclient.activities.mine.presenter.BillListListener;
import com.valtavan.androidclient.activities.mine.presenter.BillListPresenter;
import com.valtavan.androidclient.activities.base.BaseCommanListActivity;
import com.valtavan.baselibrary.model.BillListItemBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;

import java.util.List;

@Route(path = "/personal/bill/list", extras = 8001)
public class BillActivity extends BaseCommanListActivity implements BillListListener {
    private String title = "我的发票";
    private UserInfo userInfo;
    /**
     * Created on the first load that finds a cached user, then reused for later reloads.
     */
    private BillListPresenter presenter;

    @Override
    protected String getAnalyticsPageName() {
        return title;
    }

    @Override
    protected void setupWindow() {
        StatusBarUtil.setupStatusBar(this);
    }

    @Override
    protected void loadFirstPage() {
        userInfo = CacheManager.getUserInfo();
        if (userInfo != null) {
            if (presenter == null) {
                presenter = new BillListPresenter(this);
            }
            // initTitleBar returns the request URL, not a title. It reads userInfo, so it is only
            // safe after the null check above.
            presenter.loadBillList(initTitleBar());
        } else {
            // Without a cached user there is no phone number to build the URL from, so the network
            // error view is shown and no request is made.
            super.showNetworkError();
        }


    }

    @Override
    protected void loadNextPage() {


    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new BillListAdapter(this, R.layout.item_bill_list);
    }

    @Override
    protected String getTitleText() {
        return title;
    }

    @Override
    public <T> void onSuccess(T response) {
        stopLoading();
        // Unchecked cast: a response that is not a List fails here with a ClassCastException.
        List<BillListItemBean> list = (List<BillListItemBean>) response;
        if (list == null || list.size() == 0) {
            super.showError("暂时没有发票信息");
        } else {
            updateData(list);
        }


    }

    public String initTitleBar() {
        return IUrlRes.getInvoiceListUrl(userInfo.getPhone());
    }

    @Override
    public void onError(String msg) {
        // page is inherited from the base class. On the first page the error view replaces the
        // list; on later pages the message is passed to ToastUtils.c and the existing rows stay.
        if (page == 1) {
            super.showErrorView(msg);
        } else {
            ToastUtils.c(msg);
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The pdf_name extra carries the screen title, not a name taken from the invoice.
        BillListItemBean data = (BillListItemBean) adapter.getItem(position);
        if (data != null) {
            ARouter.getInstance()
                    .build("/personal/bill/detail")
                    .withString("pdf_url", data.getPdfUrl())
                    .withString("pdf_name", title)
                    .navigation();

        }
    }
}
