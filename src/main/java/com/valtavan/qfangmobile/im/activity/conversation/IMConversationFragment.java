/*
 * Shows the signed-in user's IM conversation list and an entry row for nearby agents, with a count
 * of how many are online. Each onResume registers a broadcast receiver and, when a cached user
 * with a phone number exists, loads conversations from the local store on a background thread. It
 * then either fetches the online count for the cached city or starts location to find the city
 * first. Incoming IM broadcasts re-run the load, and onPause unregisters the receiver. When the
 * host intent carries isFromDetailShare, tapping a conversation asks for confirmation and sends
 * the shared listing into the chat screen instead of simply opening it.
 */
package com.valtavan.qfangmobile.im.activity.conversation;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.eldetec.framework.network.utils.NLog;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.BaseFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.broker.activity.NearAgentsActivity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import com.valtavan.androidclient.utils.baidulocation.BDLocationHelper;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.valtavan.androidclient.widgets.dialog.ContactsDialog;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.qfangmobile.im.adapter.IMConversationAdapter;
import com.valtavan.qfangmobile.im.entity.IMConversation;
import com.valtavan.qfangmobile.im.manager.ConversationSqlManager;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.qchat.util.EmoticonUtil;
import com.sina.weibo.sdk.register.mobile.PinyinUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 会话列表界面
 */
public class IMConversationFragment extends BaseFragment implements BDLocationHelper.LocationedOperateListener {
    /**
     * A new instance is created on every registerReceiver call, so onPause unregisters only the
     * instance from the latest onResume.
     */
    private IMMessageReceiver imMessageReceiver;// IM消息广播接受器
    private ListView lv_conversation;// 会话列表
    private IMConversationAdapter imConversationAdapter;
    private RelativeLayout rlayout_near_agent; // 附近经纪人
    private LinearLayout llayout_Empty;// 空页面
    private TextView tvCountOnLine;// 在线人数
    /**
     * Set by the cast in onAttach, so the host activity must be a MyBaseActivity or attaching
     * throws ClassCastException.
     */
    private MyBaseActivity mActivity;
    private View llDivider;
    /**
     * Unread total across all sessions, re-queried after each load; it sets the UNREAD_MESSAGE
     * preference to true when above zero and to false otherwise.
     */
    private int mUnreadNum;
    private String messageType;
    static final String tag = "IMConversationFragment";
    /**
     * This field, isFromDetailShare and bizType hold the listing being shared; they are filled
     * only when the host intent says so, and onDestroy clears them.
     */
    private SecondHandHouseDetailEntity detailEntity;
    private boolean isFromDetailShare;
    private String bizType;
    /**
     * City name without the "市" suffix, either read from the cache or set by onLocationResult; its
     * pinyin picks the region for the online-count request.
     */
    private String currentCity;


    public IMConversationFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (MyBaseActivity) activity;

    }

    /**
     * Inflate the layout for this fragment
     */
    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_conversation, null);


        // Share mode is read from the hosting activity's intent, not from fragment arguments, so
        // every fragment in that activity sees the same flag.
        Intent intent=getActivity().getIntent();
        isFromDetailShare = intent
                .getBooleanExtra("isFromDetailShare",
                        false);
        if (null != intent && isFromDetailShare) {
            detailEntity = (SecondHandHouseDetailEntity) intent
                    .getSerializableExtra("loupan");
            bizType=   intent
                    .getStringExtra("bizType");
        }

        rlayout_near_agent = (RelativeLayout) convertView.findViewById(R.id.rlayout_near_agent);
        tvCountOnLine = (TextView) convertView.findViewById(R.id.tvCountOnLine);
        rlayout_near_agent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 附近经纪人界面
                Intent intent = new Intent();
                intent.setClass(mActivity, NearAgentsActivity.class);
                // Coordinates come from the application's last location data at click time and are
                // passed as strings.
                intent.putExtra("lat", String.valueOf(mActivity.getXPTAPP().getLocData().latitude));
                intent.putExtra("lng", String.valueOf(mActivity.getXPTAPP().getLocData().longitude));

                // In share mode the listing and bizType are passed along so the nearby-agents
                // screen can carry the share forward.
                if (isFromDetailShare) {
                    intent.putExtra("loupan", detailEntity);
                    intent.putExtra("bizType", bizType);
                }

                startActivity(intent);

            }
        });

        llayout_Empty = (LinearLayout) convertView.findViewById(R.id.list_empty);// 空页面
        llDivider = convertView.findViewById(R.id.llDivider);
        lv_conversation = (ListView) convertView.findViewById(R.id.lv_conversation);
        // 会话条目-点击事件
        lv_conversation.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter item for the tapped row; a null item makes the tap do nothing.
                final IMConversation imConversation = (IMConversation) parent.getItemAtPosition(position);
                Intent intent = new Intent();
                if (imConversation != null) {
                    // 判断是否在分享详情的时候进入
                    if (isFromDetailShare) {
                        CustomerDialog.Builder builder = new CustomerDialog.Builder(getActivity());

                        // Only the positive button opens the chat; the negative button just closes
                        // the dialog and leaves the user on the list.
                        CustomerDialog customerDialog = builder.setMessage("确定发送给" + imConversation.getContact() + "吗?")
                                .setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();

                                        Intent intent = new Intent(getActivity(), IMChatActivity.class);

                                        intent.putExtra("receiver_id", imConversation.getId());
                                        intent.putExtra("receiver_name", imConversation.getContact());
                                        intent.putExtra("userid", imConversation.getUserid());
                                        intent.putExtra("agent_head", imConversation.getPicurl());
                                        intent.putExtra("dataSource", imConversation.getDataSource());

                                        // ContactsDialog.putIntentExtra adds the listing and
                                        // bizType to the chat intent, and the host is then
                                        // finished, so the picker is not left on the back stack.
                                        getActivity().startActivity(ContactsDialog.putIntentExtra
                                                (intent, detailEntity, bizType));
                                        getActivity().finish();
                                    }
                                }).setPositiveTextColor(getResources().getColor(R.color.yellow))
                                .setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();
                                    }
                                }).create();
                        customerDialog.show();

                    } else {

                        intent.setClass(getActivity(), IMChatActivity.class);
                        // Unlike the share path, this path also records the calling activity's
                        // class name and a from value of 0.
                        intent.putExtra("className", getActivity().getComponentName().getClassName());
                        intent.putExtra("from", 0);
                        intent.putExtra("receiver_id", imConversation.getId());
                        intent.putExtra("receiver_name", imConversation.getContact());
                        intent.putExtra("userid", imConversation.getUserid());
                        intent.putExtra("agent_head", imConversation.getPicurl());
                        intent.putExtra("dataSource", imConversation.getDataSource());

                        getActivity().startActivity(intent);
                    }
                }
            }
        });

        // 初始化表情
        EmoticonUtil.initEmoji();

        return convertView;
    }

    @Override
    public void initViewsInFragment(Activity baseActivity) {
    }

    @Override
    public void onResume() {
        super.onResume();
        NLog.e(tag, "会话页面调用onResume()");

        // 注册全局广播接收器接收新消息
        registerReceiver();

        // A cached user with a non-empty phone counts as signed in; otherwise the list is hidden
        // and nothing is loaded, though the empty view may still show from an earlier load.
        UserInfo userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);

        if (userInfo == null || TextUtils.isEmpty(userInfo.getPhone())) {
            // 会话列表
            lv_conversation.setVisibility(View.GONE);
        } else {
            lv_conversation.setVisibility(View.VISIBLE);
            getConversations();

        }

        // The cached city decides the order: when none is cached, location runs first and
        // onLocationResult fetches the count.
        currentCity = (String) CacheManager.readObject(CacheManager.Keys.CURRENTCITY);

        if (TextUtils.isEmpty(currentCity)) {
            // 重新开始定位
            new BDLocationHelper().startLocation(mActivity.getApplicationContext(), this);
        } else {
            //  如果已经定位过了,获取在线经纪人人数
            getOnLineCount();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is caught here so pausing cannot crash.
        if (imMessageReceiver != null) {
            try {
                mActivity.unregisterReceiver(imMessageReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the share state so a later fragment in a reused host does not resend the old
        // listing.
        isFromDetailShare = false;
        detailEntity = null;
        bizType=null;
        // 释放表情资源
        EmoticonUtil.getInstace().release();

    }

    /**
     * 获取会话列表
     */
    private synchronized void getConversations() {
        NLog.e(tag, "获取会话列表...");
        // The thread pool executor lets several loads run at once, so bursts of broadcasts can
        // overlap. The synchronized keyword only covers starting a task, and whichever task
        // finishes last sets the adapter.
        new IMMsgAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 注册广播接收器接收IM消息
     */
    protected final void registerReceiver() {
        IntentFilter intentfilter = new IntentFilter();
        // This must match the action tested in IMMessageReceiver, or broadcasts would be filtered
        // out before reaching it.
        intentfilter.addAction("com.voice.demo.INTENT_IM_RECEIVE");
        imMessageReceiver = new IMMessageReceiver();
        mActivity.registerReceiver(imMessageReceiver, intentfilter);
    }

    /**
     * 加载会话数据
     */
    class IMMsgAsyncTask extends AsyncTask<Void, Void, ArrayList<IMConversation>> {

        @Override
        protected ArrayList<IMConversation> doInBackground(Void... params) {
            ArrayList<IMConversation> conversations = null;
            try {
                // A failed query is only logged and yields null, which onPostExecute treats as an
                // empty list.
                conversations = ConversationSqlManager.getConversations();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return conversations;
        }

        @Override
        protected void onPostExecute(ArrayList<IMConversation> list) {
            super.onPostExecute(list);
            // The unread count is queried on the main thread, after the background load has
            // finished.
            mUnreadNum = ConversationSqlManager.getInstance().qureyAllSessionUnreadCount();
            if (mUnreadNum > 0) {
                MySharedPreferences.saveBoolean(mActivity, "UNREAD_MESSAGE", true);
            } else {
                MySharedPreferences.saveBoolean(mActivity, "UNREAD_MESSAGE", false);
            }
            // isAdded skips adapter work once the fragment is detached; a null list keeps whatever
            // adapter was set before.
            if (isAdded() && list != null) {
                imConversationAdapter = new IMConversationAdapter(mActivity);
                imConversationAdapter.addList(list);
                lv_conversation.setAdapter(imConversationAdapter);
            }
            // The divider is hidden for both a null and an empty result.
            if (list == null || list.size() == 0) {
                llDivider.setVisibility(View.GONE);
            } else {
                llDivider.setVisibility(View.VISIBLE);
            }
            // ListView shows this empty view whenever its adapter is absent or has no items.
            lv_conversation.setEmptyView(llayout_Empty);
        }

    }

    /**
     * IM信息驱动刷新会话列表
     */
    class IMMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            NLog.e(tag, "IM消息广播接收");
            // The null check is also repeated in the condition below; a wrong action is ignored.
            if (intent == null)
                return;
            if (intent != null && "com.voice.demo.INTENT_IM_RECEIVE".equals(intent.getAction())) {
                getConversations();
            }
        }

    }

    /**
     * 获取在线经纪人人数
     */
    private void getOnLineCount() {
        // 点击附近经纪人获取在线人数逻辑
        try {
            String pushsUrl = IUrlRes.getNearOnLineAgents();
            // The query carries longitude, latitude and the pinyin of the current city, built by
            // RequestParamsHelper.
            String spliceUrl = UrlUtils.appendParams(pushsUrl, RequestParamsHelper.getOnLineAgentsParam(mActivity,
                    String.valueOf(mActivity.getXPTAPP().getLocData().longitude),
                    String.valueOf(mActivity.getXPTAPP().getLocData().latitude),
                    PinyinUtils.getInstance(mActivity).getPinyin(currentCity)));
            /**
             * 判断是否需要隐藏掉在线经纪人数，因为sp中保存了在哪个城市才有im客服的标识，标记当前定位城市和标识中的城市
             * 如果不是同一个城市，得隐藏掉在线经纪人数, 如果是同一个城市才需要请求
             *
             */

            if (!PinyinUtils.getInstance(mActivity).getPinyin(currentCity)
                    .toUpperCase()
                    .equals((CacheManager.getDataSource().toUpperCase()))) {
                tvCountOnLine.setVisibility(View.GONE);
                // 避免view视图文字复用导致看到没有在同一个城市的时候也显示之前城市的在线人数，需要置空
                tvCountOnLine.setText(null);

            } else {

                // This GET runs asynchronously; the callbacks below update the view when it
                // completes.
                OkHttpUtils.get().url(spliceUrl).build().execute(new com.zhy.http.okhttp.callback.Callback<QFJSONResult<Integer>>() {

                    @Override
                    public QFJSONResult<Integer> parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read once as a string, and a TypeToken keeps the generic
                        // Integer type when Gson parses it.
                        String str = response.body().string();
                        QFJSONResult<Integer> result = null;

                        result = new Gson().fromJson(str, new TypeToken<QFJSONResult<Integer>>() {
                        }.getType());
                        return result;
                    }

                    @Override
                    public void onResponse(QFJSONResult<Integer> response, int id) {
                        // A missing, null or zero result hides the count; a result of 3, for
                        // example, shows the text "(3位在线)".
                        if (response != null && response.getResult() != null && response.getResult() > 0) {
                            tvCountOnLine.setVisibility(View.VISIBLE);
                            tvCountOnLine.setText(new StringBuilder("(").append(response.getResult()).append("位在线)"));
                        } else {
                            tvCountOnLine.setVisibility(View.GONE);
                            tvCountOnLine.setText(null);
                        }


                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network and parse errors are only logged, so the count view keeps
                        // whatever it showed before.
                        e.printStackTrace();
                    }
                });
            }

        } catch (Exception ex) {
            // Exceptions from building the URL or comparing cities are logged, and the count view
            // is left unchanged.
            Logger.e(ex.toString());
            Logger.e("获取附近在线人数报错");
        }
    }

    @Override
    public void onLocationResult(BDLocation location) {
        // A null location or an empty city name caches nothing and fetches no count, so the next
        // resume will try locating again.
        if (location != null) {
            String city = location.getCity();
            if (!TextUtils.isEmpty(city)) {
                // Every "市" is removed, so "深圳市" becomes "深圳", the form used for the pinyin
                // lookup.
                if (city.contains("市")) {
                    city = city.replace("市", "");
                }
                this.currentCity = city;
                // Caching the city lets the next onResume skip location and fetch the count
                // directly.
                CacheManager.writeObject(currentCity, CacheManager.Keys.CURRENTCITY);
                getOnLineCount();
            }
        }
    }

}
