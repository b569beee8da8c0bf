/*
 * Shows recommended brokers for the district passed in the host activity's intent, fetched from
 * the random-brokers endpoint and appended to a QuickAdapter each time the view is created.
 * Tapping a row routes to the broker detail page by id. Each row's chat button opens the IM chat
 * screen, or the login screen when no user is cached. The inflated root is kept across view
 * recreation, and the host must be SmartSelectHouseEffectActivity because the load casts
 * getActivity() to it.
 */
package com.valtavan.androidclient.activities.smartselecthouse.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.androidclient.activities.smartselecthouse.SmartSelectHouseEffectActivity;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.UrlUtils;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 优质经纪人
 */
public class BestBrokersRecommendFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Inflated once and kept for the fragment's life, so the list and its loaded rows survive the
     * view being destroyed and recreated.
     */
    private View rootView;

    private BestBrokersAdapter adapter;

    private TextView emptyTip;

    String districtParent;

    String districtChild;

    List<BrokerBean> brokers;

    int pageIndex = 0;

    /**
     * Positional format for each row's second line: with 12 sale listings and 3 rentals, the first
     * slot takes 12 and the second takes 3.
     */
    String roomCountFormat = "二手房 %1$d 套      租房 %2$d套";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.findhouse_mytab_recommend_house, container, false);
            initViews(rootView);
        } else {
            // A cached view may still be attached to its previous container and must be detached
            // first, because Android throws when a view that already has a parent is added again.
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {
                p.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both districts are read from the host activity's intent, but only districtChild is sent,
        // as the region parameter.
        districtParent = getActivity().getIntent().getStringExtra("districtParent");
        districtChild = getActivity().getIntent().getStringExtra("districtChild");
        // Runs after every onCreateView, so a request is also sent when the cached view is
        // returned.
        loadBrokers();
    }

    private void initViews(View rootView) {
        ListView listView = rootView.findViewById(R.id.lv_recommend_house);
        listView.setOnItemClickListener(this);
        adapter = new BestBrokersAdapter(getActivity());
        listView.setAdapter(adapter);
        emptyTip = rootView.findViewById(R.id.tv_broker_tip);
    }

    /**
     * 加载优质经纪人
     */
    private void loadBrokers() {
        Map<String, String> params = new HashMap<>();
        params.put("region", districtChild);
        params.put("pageSize", "10");
        params.put("bizType", "SALE");
        // Captured before the request so the callback can show prompts; a host of any other type
        // fails here with ClassCastException.
        final SmartSelectHouseEffectActivity activity = (SmartSelectHouseEffectActivity) getActivity();
        String url = UrlUtils.appendParams(IUrlRes.getRandomBrokersUrl(), params);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new Callback<QFJSONResult<List<BrokerBean>>>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(QFJSONResult<List<BrokerBean>> response, int id) {
                        // A null parse result is dropped without any message to the user.
                        if (response == null) return;
                        if (response.isSucceed()) {
                            pageIndex++;
                            brokers = response.getResult();
                            // Rows are appended to the adapter rather than replacing it; an empty
                            // or null list reveals the empty-state text instead.
                            if (brokers != null && brokers.size() > 0) {
                                adapter.addAll(brokers);
                            } else {
                                emptyTip.setText("暂无经纪人数据");
                                emptyTip.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A non-success result is reported to the user through the host
                            // activity.
                            response.showPrompt(activity);
                        }
                    }

                    @Override
                    public QFJSONResult<List<BrokerBean>> parseNetworkResponse(Response response, int id) throws
                            Exception {
                        // Reads the body once and maps it with Gson; the anonymous TypeToken
                        // subclass keeps the nested generic type QFJSONResult<List<BrokerBean>>,
                        // which a plain Class cannot express.
                        return Utils.GsonUtl.fromJson(response.body().string(), new TypeToken<QFJSONResult<List<BrokerBean>>>() {
                        }.getType());
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The broker id is turned into a string by concatenation before routing.
        openBrokerDetail(adapter.getItem(position).getId() + "");
    }


    /**
     * 优质经纪人列表adapter
     */
    class BestBrokersAdapter extends QuickAdapter<BrokerBean> {

        public BestBrokersAdapter(Context context) {
            super(context, R.layout.item_bestbrokers);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, final BrokerBean broker) {
            CircleImageView brokerIcon = (CircleImageView) helper.getView(R.id.brokerIcon);
            TextView brokerName = (TextView) helper.getView(com.valtavan.user.map.R.id.name);
            TextView brokerValue = (TextView) helper.getView(R.id.brokerValue);
            Button qliao = (Button) helper.getView(R.id.qliao);
            // Visibility is set in both branches because a row view can come back holding the
            // previous broker's state; brokers without an IM user id get no chat button.
            if (TextUtils.isEmpty(broker.getRcUserId())) {
                qliao.setVisibility(View.GONE);
            } else {
                qliao.setVisibility(View.VISIBLE);
            }
            // A new listener is bound on every convert call, so a click always opens chat for the
            // broker now shown in that row.
            qliao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openChat(broker);
                }
            });
            brokerName.setText(broker.getName());
            brokerValue.setText(String.format(roomCountFormat, broker.getSaleRoomCount(), broker.getRentRoomCount()));
            GlideImageManager.loadImage(getActivity(), broker.getPictureUrl(), brokerIcon);
        }
    }

    /**
     * 打开经纪人详情
     */
    private void openBrokerDetail(String brokerId) {
        // An empty id opens nothing; otherwise the detail route receives the id as agentId.
        if (!TextUtils.isEmpty(brokerId))
            ARouter.getInstance().build("/broker2/detail").withString("agentId", brokerId).navigation();
    }

    /**
     * 添加单聊会话
     */
    private void openChat(BrokerBean broker) {
        // A cached login user is the only gate for chat; without one, only the login screen is
        // started and the chat is not opened afterwards.
        if (CacheManager.getLoginUser() != null) {
            Intent intent = new Intent(getActivity(), IMChatActivity.class);
            // Passes the host activity's class name to the chat screen, together with the broker's
            // IM id, name, id and picture URL.
            intent.putExtra("className", getActivity().getComponentName().getClassName());
            intent.putExtra("receiver_id", broker.getRcUserId());
            intent.putExtra("receiver_name", broker.getName());
            intent.putExtra("userid", broker.getId() + "");
            intent.putExtra("agent_head", broker.getPictureUrl());
            Logger.d("Qfangdong", "经纪人头像是" + broker.getPictureUrl());
            startActivity(intent);
        } else {
            // 用户未登录
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

}
