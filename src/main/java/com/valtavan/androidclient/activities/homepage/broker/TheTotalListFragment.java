/*
 * Fragment that loads and shows one broker ranking list for the query type given at construction.
 * When its views are ready it turns off pull-to-refresh and calls request(). request() builds the
 * URL from the cached user info, the current city's data source and the query type's name, shows a
 * load dialog, and runs an AsyncTask. The task fetches and parses a QFBroker off the main thread,
 * then hands the result to refreshView on the main thread. refreshView always dismisses the
 * dialog, then either fills the adapter or shows an error text for a failed fetch or parse, a
 * non-success status, or an empty list. Tapping a row opens that broker's detail screen with the
 * broker's id.
 */
package com.valtavan.androidclient.activities.homepage.broker;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.SwipeRefreshBaseFragment;
import com.valtavan.androidclient.activities.broker.activity.QFPersonDetailActivity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.activities.mine.myagent.entity.ExclusiveAgent;
import com.valtavan.androidclient.application.DemoApplication;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.qfangmobile.entity.QFBroker;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.qfangmobile.im.util.ToastUtil;
import com.valtavan.qfangmobile.util.HttpHelper;
import com.valtavan.qfangmobilecore.R;

public class TheTotalListFragment extends SwipeRefreshBaseFragment {

    /**
     * Its name is put into the request URL, so it must be set before request() runs; both
     * constructors set it.
     */
    protected BrokerTableListActivity.EnumQueryType quereyType;

    /**
     * The constructor the system calls when it recreates this fragment: the total list, the only
     * one the activity adds.
     */
    public TheTotalListFragment() {
        this(null, BrokerTableListActivity.EnumQueryType.TOTAL_LIST);
    }

    /**
     * The activity argument is not kept.
     */
    public TheTotalListFragment(BrokerTableListActivity activity, BrokerTableListActivity.EnumQueryType totalList) {
        quereyType = totalList;
    }

    @Override
    public void initViewsInFragment(Activity baseActivity) {
        // Pull-to-refresh is turned off, so the only load happens here when the views are set up.
        swipRefresh.setEnabled(false);
        swipRefresh.setRefreshing(false);
        request();
    }

    @Override
    public void request() {
        // Cached login info, possibly absent, passed as is to build the URL.
        UserInfo userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
        // The data source comes from the city currently held by the application object.
        String dataSource = ((DemoApplication) mBaseActivity.getApplication()).getXptapp().getQfCity().getDataSource();
        String brokerListUrl = IUrlRes.getBorkerList(dataSource, quereyType.toString(), userInfo);
        // Shown here and dismissed in refreshView, which onPostExecute calls on every path,
        // including failures.
        LoadDialog.show(mContext);
        new AsyncTask<String, Void, QFBroker>() {

            @Override
            protected QFBroker doInBackground(String... params) {
                QFBroker bean = null;
                String result = HttpHelper.httpGet(context, params[0], false);
                // An empty reply yields a null bean, which refreshView reports as "数据解析错误" after
                // the toast.
                if (TextUtils.isEmpty(result)) {
                    ToastUtil.showMessage(R.string.network_connect_error);
                    bean = null;
                } else {
                    Gson gson = new Gson();
                    // 转换JSON格式
                    try {
                        bean = gson.fromJson(result, new TypeToken<QFBroker>() {
                        }.getType());
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
                return bean;
            }

            @Override
            protected void onPostExecute(QFBroker result) {
                refreshView(result);
            }

        }.execute(brokerListUrl);
    }

    private void refreshView(QFBroker fromJson) {
        swipRefresh.setRefreshing(false);
        LoadDialog.dismiss(mContext);
        if (fromJson != null) {
            // "C0000" is the only status that counts as success; any other shows the server's
            // message.
            if (fromJson.getStatus().equals("C0000")) {
                QFBroker.BrokerResult result = fromJson.getResult();
                // A null result, a null list and an empty list all show the same no-data text.
                if (result == null || result.getBrokerList() == null || result.getBrokerList().size() == 0) {

                    showErrorText(R.string.qliao_havenodata);

                } else {
                    // The broker count from the server becomes pageCount.
                    pageCount = result.getBrokerCount();
                    // Clearing first means a repeated request replaces the rows instead of
                    // appending duplicates.
                    mAdapter.clear();
                    mAdapter.appendToList(result.getBrokerList());
                }
            } else {
                showErrorText(fromJson.getMessage());
            }
        } else {
            showErrorText("数据解析错误");
        }
    }

    @Override
    protected void getAdapter() {
        // Created here, and rows are bound by BrokerTotalListAdapter's position-based ranking.
        mAdapter = new BrokerTotalListAdapter(context);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reading the item from the parent's adapter rather than mAdapter keeps the
                // position right if the list wraps its adapter for header views.
                ExclusiveAgent bean = (ExclusiveAgent) parent.getAdapter().getItem(position);
                if (bean != null) {
                    Intent intent = new Intent(context, QFPersonDetailActivity.class);
                    // Tells the detail screen that it was opened from the ranking list.
                    intent.putExtra("from", BrokerTableListActivity.class.getSimpleName());
                    intent.putExtra("personId", bean.getId());
                    startActivity(intent);
                }
            }
        });
    }
}
