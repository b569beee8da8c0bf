/*
 * Loads a broker ranking list once, when the fragment's views are set up, and shows it in a list.
 * request builds the URL from the query type and the cached user info, shows a loading dialog, and
 * fetches and parses the JSON on an AsyncTask. onPostExecute then hands the result to refreshView
 * on the UI thread, which dismisses the dialog and either fills the adapter or shows an error
 * text. Tapping a row opens the agent detail screen for that broker.
 */
package com.valtavan.androidclient.activities.broker;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;

import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.SwipeRefreshBaseFragment;
import com.valtavan.androidclient.activities.broker.activity.AgentDetailActivity;
import com.valtavan.androidclient.activities.homepage.broker.BrokerTableListActivity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.activities.mine.myagent.entity.ExclusiveAgent;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.qfangmobile.entity.QFBroker;
import com.valtavan.baselibrary.utils.CacheManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Response;

public class TheTotalListFragment extends SwipeRefreshBaseFragment {
    /**
     * Its toString value goes into the list URL, so it selects which ranking the server returns.
     */
    protected BrokerTableListActivity.EnumQueryType quereyType;

    /**
     * The no-argument constructor defaults to the total list.
     */
    public TheTotalListFragment() {
        this(BrokerTableListActivity.EnumQueryType.TOTAL_LIST);
    }

    public TheTotalListFragment(BrokerTableListActivity.EnumQueryType quereyType) {
        this.quereyType = quereyType;
    }

    @Override
    public void initViewsInFragment(Activity baseActivity) {
        // Pull-to-refresh is turned off, so this single request is the only load unless request is
        // called again.
        swipRefresh.setEnabled(false);
        swipRefresh.setRefreshing(false);

        request();
    }

    @Override
    public void request() {
        UserInfo userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
        String brokersUrl = IUrlRes.getBorkerList(quereyType.toString(), userInfo);
        // The dialog shown here is dismissed in refreshView, which runs on every outcome,
        // including a failed fetch that yields null.
        LoadDialog.show(mContext);

        new AsyncTask<String, Void, QFBroker>() {
            @Override
            protected QFBroker doInBackground(String... params) {
                // It stays null when the request, read or parse fails, and refreshView reports that
                // as a parse error.
                QFBroker fromJson = null;
                try {
                    Response reponse = OkHttpUtils
                            .get()
                            .url(params[0])
                            .build()
                            .execute();

                    String json = reponse.body()
                            .string();

                    Gson gson = new Gson();
                    fromJson = gson.fromJson(json, new TypeToken<QFBroker>() {
                    }.getType());
                } catch (IOException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
                return fromJson;
            }

            @Override
            protected void onPostExecute(QFBroker result) {
                refreshView(result);
            }
        }.execute(brokersUrl);
    }


    private void refreshView(QFBroker fromJson) {
        swipRefresh.setRefreshing(false);
        LoadDialog.dismiss(mContext);
        //判断QFBroker是否解析成功
        if (fromJson != null) {
            //判断状态码
            if (fromJson.getStatus().equals("C0000")) {
                //获取QFBroker成功
                QFBroker.BrokerResult result = fromJson.getResult();
                //判断brokers是否为空
                if (result == null || result.getBrokerList() == null || result.getBrokerList().size() == 0) {
                    // A null result, a null list and an empty list all end here with the no-data
                    // text.
                    showErrorText(R.string.qliao_havenodata);
                } else {
                    // Replaces the adapter contents: clearing first keeps a repeated request from
                    // appending duplicates, and pageCount takes the server's broker count.
                    pageCount = result.getBrokerCount();
                    mAdapter.clear();
                    mAdapter.addAll(result.getBrokerList());
                }
            } else {
                //将服务器返回的消息提示出来
               showErrorText(fromJson.getMessage());
            }
        } else {
            showErrorText("数据解析错误");
        }

    }

    @Override
    protected void getAdapter() {
        mAdapter = new BrokerTotalListAdapter(context);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the parent's adapter, so the position is read as that
                // adapter counts it; a null item opens nothing.
                ExclusiveAgent agent = (ExclusiveAgent) parent.getAdapter().getItem(position);
                if (agent != null) {
                    Intent intent = new Intent(context, AgentDetailActivity.class);
                    // The detail screen gets the source screen's simple class name under from and
                    // the broker id under agentId.
                    intent.putExtra("from", BrokerTableListActivity.class.getSimpleName());
                    intent.putExtra("agentId", agent.getId());
                    startActivity(intent);
                }
            }
        });
    }
}
