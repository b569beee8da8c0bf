/*
 * Lists the user's exclusive agents page by page, with swipe-to-delete and a tap that opens an
 * agent's details. initViewsInFragment wires the list, its swipe menu and the title-bar buttons,
 * registers for the package's ".addIntegral" broadcast and requests page 1. Each page's agents are
 * appended to allExclusiveAgents, which backs the adapter. Scrolling idle at the last row requests
 * the next page, and the broadcast restarts from page 1. If the accumulated list is still empty
 * after a successful response, this screen is replaced by the add-agent form opened with
 * "myagent".
 */
package com.valtavan.androidclient.activities.mine.myagent.activity.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.utils.NToast;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.BaseFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.broker.activity.AgentDetailActivity;
import com.valtavan.androidclient.activities.mine.myagent.activity.MyAgentBaseActivity;
import com.valtavan.androidclient.activities.mine.myagent.adapter.ExclusiveAgentAdapter;
import com.valtavan.androidclient.activities.mine.myagent.entity.ExclusiveAgent;
import com.valtavan.androidclient.activities.mine.myagent.response.DeleteBrokerResponse;
import com.valtavan.androidclient.activities.mine.myagent.response.ExclusiveResponse;
import com.valtavan.androidclient.widgets.listview.swipemenulistview.SwipeMenu;
import com.valtavan.androidclient.widgets.listview.swipemenulistview.SwipeMenuCreator;
import com.valtavan.androidclient.widgets.listview.swipemenulistview.SwipeMenuItem;
import com.valtavan.androidclient.widgets.listview.swipemenulistview.SwipeMenuListView;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.androidclient.utils.base.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import com.valtavan.androidclient.utils.GsonUtils;

public class ExclusiveAgentFragment extends BaseFragment implements View.OnClickListener, AbsListView.OnScrollListener {

    private ImageView iv_add;
    private SwipeMenuListView lv_exclusive_agaent;
    private TextView tv_add;
    private ExclusiveAgentAdapter adapter;
    /**
     * Holds only the broker list from the latest response, not every page loaded so far.
     */
    private ArrayList<ExclusiveAgent> exclusiveAgents;
    private int currentPage = 1;
    /**
     * Set to false after a page with no brokers, which stops onScrollStateChanged from asking for
     * more.
     */
    private boolean hasData = true;
    private static final int PAGESIZE = 10;//每页加载个数
    /**
     * Every agent loaded so far, in page order. It is the list given to the adapter, so list
     * positions index into it.
     */
    private ArrayList<ExclusiveAgent> allExclusiveAgents = new ArrayList<ExclusiveAgent>();
    /**
     * Index of the last visible row, kept by onScroll for onScrollStateChanged.
     */
    private int lastVisibileItem;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exclusive, null);
    }

    @Override
    public void initViewsInFragment(Activity baseActivity) {
        // Builds a single red, 90 dp wide delete item for each swiped row; its index in
        // onMenuItemClick is therefore 0.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
                deleteItem.setWidth(dp2px(90));
                deleteItem.setTitle("删除");
                deleteItem.setTitleColor(getActivity().getResources().getColor(com.yongchun.library.R.color.white));
                deleteItem.setTitleSize(dp2px(6));
                menu.addMenuItem(deleteItem);
            }
        };

        // The list and the right-hand title views are looked up in the host activity, not in this
        // fragment's inflated view.
        lv_exclusive_agaent = (SwipeMenuListView) baseActivity.findViewById(R.id.lv_exclusive_agent);
        lv_exclusive_agaent.setMenuCreator(creator);
        lv_exclusive_agaent.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

                switch (index) {
                    case 0:
                        new AlertDialog.Builder(mContext).setMessage("你好，请问你是要删除当前专属经纪人?")
                                                         .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                             @Override
                                                             public void onClick(DialogInterface dialog, int which) {
                                                                 // position is the swiped row, which indexes
                                                                 // allExclusiveAgents. isAdded() skips the delete
                                                                 // when the fragment is no longer attached by the
                                                                 // time the user confirms.
                                                                 if (null != allExclusiveAgents && allExclusiveAgents.size() > 0 && isAdded()) {
                                                                     DeleteBrokerTask(position, allExclusiveAgents.get(position).getId());
                                                                 }
                                                             }
                                                         })
                                                         .setNegativeButton("取消", null)
                                                         .create()
                                                         .show();
                        break;
                    case 1:

                        break;
                }
                return false;
            }
        });

        lv_exclusive_agaent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row from the adapter; a row with no id opens nothing.
                ExclusiveAgent exclusiveAgent = (ExclusiveAgent) parent.getItemAtPosition(position);
                if (exclusiveAgent != null && !TextUtils.isEmpty(exclusiveAgent.getId())) {
                    Intent intent = new Intent(mContext, AgentDetailActivity.class);
                    intent.putExtra("agentId", exclusiveAgent.getId());
                    startActivity(intent);
                }
            }
        });
        lv_exclusive_agaent.setOnScrollListener(this);
        tv_add = (TextView) baseActivity.findViewById(R.id.tv_right);
        // Only iv_right is handled in onClick, so taps on this text view do not match any case.
        tv_add.setOnClickListener(this);
        iv_add = (ImageView) baseActivity.findViewById(R.id.iv_right);
        iv_add.setOnClickListener(this);

        // The action must match the one MyAgentFragment broadcasts after it binds an agent, so the
        // list reloads when that happens.
        registerReceiver(new String[]{mBaseActivity.getPackageName() + ".addIntegral"});
        GetExclusiveAgentTask(currentPage);
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        //刷新Fragment
        if ((mBaseActivity.getPackageName() + ".addIntegral").equals(intent.getAction())) {
            // Reloads only when something is already shown. Clearing the list and notifying the
            // adapter first empties the rows before page 1 is requested again.
            if (allExclusiveAgents != null && allExclusiveAgents.size() > 0) {
                allExclusiveAgents.clear();
                // exclusiveAgents is the list returned by the last response and may be null when
                // that page had no broker list.
                if (exclusiveAgents != null) exclusiveAgents.clear();
                currentPage = 1;
                hasData = true;
                adapter.notifyDataSetChanged();
                GetExclusiveAgentTask(currentPage);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                Intent intent = new Intent(mContext, MyAgentBaseActivity.class);
                intent.putExtra("from", "addagent");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // More pages are requested only when the loaded list holds at least a full page and the
        // last row is visible after scrolling stops. For example, with 10 rows loaded,
        // firstVisibleItem 4 and visibleItemCount 6 give lastVisibileItem 9; 9 + 1 equals the
        // count of 10, so page 2 is requested. With only 7 rows loaded, paging never starts.
        if (hasData && allExclusiveAgents != null && allExclusiveAgents.size() >= PAGESIZE && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisibileItem + 1 == lv_exclusive_agaent.getCount()) {
            GetExclusiveAgentTask(++currentPage);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, firstVisibleItem 4 with 6 rows visible gives index 9.
        lastVisibileItem = firstVisibleItem + visibleItemCount - 1;
    }

    /**
     * 删除经纪人接口
     */

    private void DeleteBrokerTask(final int position, String param) {
        // Sends dataSource, userId and brokerId. The row is removed only when the reply succeeds
        // and carries a result; errors are only logged.
        String url = ((MyBaseActivity) mBaseActivity).getXPTAPP().urlRes.deleteBroker();
        Map<String, String> params = new HashMap<>();
        params.put("dataSource", ((MyBaseActivity) mBaseActivity).dataSource);
        params.put("userId", ((MyBaseActivity) mBaseActivity).userInfo.getId());
        params.put("brokerId", param);

        OkHttpUtils.get()
                   .url(url)
                   .params(params)
                   .build()
                   .execute(new Callback<ReturnResult<DeleteBrokerResponse>>() {

                       @Override
                       public ReturnResult<DeleteBrokerResponse> parseNetworkResponse(Response response, int id) throws Exception {
                           String json = response.body().string();
                           ReturnResult<DeleteBrokerResponse> result = GsonUtils.transform(json, new TypeToken<ReturnResult<DeleteBrokerResponse>>() {
                           }.getType());
                           return result;
                       }

                       @Override
                       public void onError(Call call, Exception e, int id) {
                           e.printStackTrace();
                       }

                       @Override
                       public void onResponse(ReturnResult<DeleteBrokerResponse> response, int id) {
                           if (response != null) {
                               if (response != null && null != response.getResult() && response.isSucceed()) {
                                   // Removes by the position captured when the row was swiped,
                                   // then redraws the list from the shared collection.
                                   allExclusiveAgents.remove(position);
                                   adapter.notifyDataSetChanged();

                               }
                           }
                       }
                   });
    }

    /**
     * 获取专属经纪人接口
     */
    private void GetExclusiveAgentTask(final int currentPage) {
        // The parameter shadows the field of the same name. Callers pass the page they want, and
        // the callback below compares against this captured value.
        String url = ((MyBaseActivity) mBaseActivity).getXPTAPP().urlRes.getExclusiveAgent();
        Map<String, String> params = new HashMap<>();
        params.put("dataSource", ((MyBaseActivity) mBaseActivity).dataSource);
        params.put("userId", ((MyBaseActivity) mBaseActivity).userInfo.getId());
        params.put("pageSize", PAGESIZE + "");
        params.put("currentPage", currentPage + "");
        ((MyBaseActivity) mBaseActivity).showRequestDialog("正在加载...");

        OkHttpUtils.get()
                   .url(url)
                   .params(params)
                   .build()
                   .execute(new Callback<ReturnResult<ExclusiveResponse>>() {

                       @Override
                       public ReturnResult<ExclusiveResponse> parseNetworkResponse(Response response, int id) throws Exception {
                           String json = response.body().string();
                           ReturnResult<ExclusiveResponse> result = GsonUtils.transform(json, new TypeToken<ReturnResult<ExclusiveResponse>>() {
                           }.getType());
                           return result;
                       }

                       @Override
                       public void onError(Call call, Exception e, int id) {
                           ((MyBaseActivity) mBaseActivity).canceRequestDialog();
                           e.printStackTrace();
                       }

                       @Override
                       public void onResponse(ReturnResult<ExclusiveResponse> response, int id) {
                           ((MyBaseActivity) mBaseActivity).canceRequestDialog();
                           if (response != null) {
                               if (response.isSucceed()) {
                                   // On success the result is read without a null check, and only
                                   // its broker list is kept.
                                   exclusiveAgents = response.getResult().getBrokerList();
                                   if (exclusiveAgents != null && exclusiveAgents.size() > 0) {
                                       hasData = true;
                                       for (int i = 0; i < exclusiveAgents.size(); i++) {
                                           allExclusiveAgents.add(exclusiveAgents.get(i));
                                       }
                                   } else {
                                       hasData = false;
                                   }
                                   // An empty list after appending means the user has no exclusive
                                   // agents, so the host is finished and the add form opens with
                                   // "myagent".
                                   if (allExclusiveAgents == null || allExclusiveAgents.size() <= 0) {
                                       mBaseActivity.finish();
                                       Intent intent = new Intent(mContext, MyAgentBaseActivity.class);
                                       intent.putExtra("from", "myagent");
                                       startActivity(intent);
                                   } else {
                                       // Page 1 creates a fresh adapter over the accumulated list;
                                       // later pages only notify the existing adapter, which page
                                       // 1 must already have created.
                                       if (currentPage == 1) {
                                           adapter = new ExclusiveAgentAdapter(mContext, allExclusiveAgents);
                                           lv_exclusive_agaent.setAdapter(adapter);
                                       } else {
                                           adapter.notifyDataSetChanged();
                                       }
                                   }
                               } else {
                                   // Shows the server's message when the request is marked as
                                   // failed, and "加载失败" when no result could be parsed.
                                   NToast.shortToast(mContext, response.getMessage());
                               }
                           } else {
                               NToast.shortToast(mContext, "加载失败");
                           }
                       }
                   });
    }

    /**
     * Converts density-independent pixels to pixels for the current screen; for example, 90 dp at
     * a density of 2.0 gives 180, and the cast drops any fraction.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }
}
