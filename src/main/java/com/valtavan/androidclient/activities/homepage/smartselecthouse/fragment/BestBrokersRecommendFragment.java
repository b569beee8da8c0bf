/*
 * Shows the broker tab of the smart house-selection results: recommended brokers for the district
 * chosen earlier. onViewCreated reads the district names from the host activity's intent and
 * starts HouseAsyncTask. That task requests the best-broker endpoint with buildParams, parses the
 * JSON with Gson and, back on the main thread, fills BestBrokersAdapter or shows a tip. The host
 * must be a SmartSelectHouseEffectActivity, because the task casts to it for the data source and
 * the loading dialog. Tapping a row opens the broker's detail page, and the button in a row opens
 * an IM chat with that broker.
 */
package com.valtavan.androidclient.activities.homepage.smartselecthouse.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kubeiwu.baseclass.adapter.ArrayAdapter;
import com.kubeiwu.baseclass.util.ViewUtility;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.valtavan.androidclient.activities.broker.activity.QFPersonDetailActivity;
import com.valtavan.androidclient.activities.homepage.smartselecthouse.SmartSelectHouseEffectActivity;
import com.valtavan.androidclient.application.DemoApplication;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.qfangmobile.cb.util.NetHelper;
import com.valtavan.qfangmobile.entity.Broker;
import com.valtavan.qfangmobile.im.activity.imchat.IMChatActivity;
import com.valtavan.qfangmobilecore.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BestBrokersRecommendFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Inflated once and reused each time the fragment's view is recreated; see onCreateView.
     */
    private View viewroot; // 当前View
    private ListView listView; // 列表
    private BestBrokersAdapter bestBrokersAdapter; // 适配器
    int count = 0;

    private TextView tv_tip;
    /**
     * Read from the activity intent in onViewCreated. Only the child district is sent, as the
     * region parameter.
     */
    String districtChild;
    String districtParent;
    /**
     * Holds the list from the last successful reply, the same instance handed to the adapter.
     */
    List<Broker> list;

    /**
     * Positional format: argument 1 is the sale count and argument 2 the rent count. For example,
     * 3 and 5 give 二手房 3 套      租房 5套.
     */
    String roomCountFormat = "二手房 %1$d 套      租房 %2$d套";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is cached. When the view is recreated, the old root is first detached from
        // its former parent, because adding a view that still has a parent throws
        // IllegalStateException.
        if (viewroot == null) {
            viewroot = inflater.inflate(R.layout.findhouse_mytab_recommend_house, container, false);
            initView(viewroot);
        } else {
            ViewGroup parent = (ViewGroup) viewroot.getParent();
            if (parent != null) {
                parent.removeView(viewroot);
            }
        }
        return viewroot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs every time the view is created, so each recreation requests the broker list
        // again.
        districtParent = getActivity().getIntent().getStringExtra("districtParent");
        districtChild = getActivity().getIntent().getStringExtra("districtChild");
        lodata();
    }

    /**
     * 初始化View
     *
     * @param view
     */
    private void initView(View view) {
        listView = (ListView) ViewUtility.findViewById(view, R.id.lv_recommend_house);
        listView.setOnItemClickListener(this);
        bestBrokersAdapter = new BestBrokersAdapter();

        listView.setAdapter(bestBrokersAdapter);
        tv_tip = (TextView) view.findViewById(R.id.tv_tip);
    }

    /**
     * Query for the broker request: region from districtChild, a fixed page size of 10, the
     * current city's data source from the application, and SALE as business type. A null
     * districtChild is stored as a null value in the map.
     */
    public Map<String, String> buildParams() {
        Map<String, String> map = new HashMap<>();
        map.put("region", districtChild);
        map.put("pageSize", "10");
        map.put("dataSource", ((DemoApplication) getActivity().getApplication()).getXptapp().getQfCity().getDataSource());
        map.put("bizType", "SALE");
        return map;
    }

    private void lodata() {
        new HouseAsyncTask(getActivity()).execute();
    }


    /**
     * Loads the broker list off the main thread. The loading dialog is shown in onPreExecute and
     * dismissed in onPostExecute.
     */
    class HouseAsyncTask extends AsyncTask<Void, Void, ReturnResult<List<Broker>>> {
        private Activity mContext = null;

        public HouseAsyncTask(Activity context) {
            mContext = context;

        }

        @Override
        protected ReturnResult<List<Broker>> doInBackground(Void... params) {
            // Starts as an empty result, so a failure in the request or in parsing still returns
            // an object whose message carries the error.
            ReturnResult<List<Broker>> resultBean = new ReturnResult<>();
            try {
                NetHelper nethelper = new NetHelper();
                // The data source argument is read from the host activity's field, while
                // buildParams takes the city's data source from the application.
                String josnResult = nethelper.getStringByGets(((SmartSelectHouseEffectActivity) getActivity()).dataSource, ((DemoApplication) getActivity().getApplication()).getXptapp().urlRes.get_bestbroker_uri(), mContext, buildParams());
                // Gson returns null for a null or empty response, in which case the empty result
                // is kept with the error message.
                ReturnResult<List<Broker>> parsed = new Gson().fromJson(josnResult, new TypeToken<ReturnResult<List<Broker>>>() {
                }.getType());
                if (parsed != null) {
                    resultBean = parsed;
                } else {
                    resultBean.setMessage("网络连接出错");
                }

            } catch (Exception e) {
                // Any exception, from the network or from parsing, is reduced to the generic
                // connection-error message.
                e.printStackTrace();
                resultBean.setMessage("网络连接出错");
            }
            return resultBean;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ((SmartSelectHouseEffectActivity) getActivity()).showRequestDialog("正在加载...");
        }

        @Override
        protected void onPostExecute(ReturnResult<List<Broker>> result) {
            super.onPostExecute(result);
            // A non-empty list replaces the adapter's items. A successful but empty reply shows
            // the no-brokers tip instead.
            if (result.isSucceed()) {
                count++;
                list = result.getResult();
                if (list != null && list.size() > 0) {
                    bestBrokersAdapter.setmItems(list);
                } else {
                    tv_tip.setText("暂无经纪人数据");
                    tv_tip.setVisibility(View.VISIBLE);
                }
            } else {
                // Failure path, which includes the error message set in doInBackground.
                result.showPrompt(mContext);
            }
            // The dialog is dismissed only while the fragment is still attached, since
            // getActivity() returns null after detach. Any exception here is only logged.
            try {
                if (getActivity() != null) {
                    ((SmartSelectHouseEffectActivity) getActivity()).canceRequestDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Row view cache stored as the tag of each broker item view.
     */
    class ViewHolder {
        ImageView icon;
        TextView tv_name;
        TextView rentRoomCount;
        Button qliao;
    }

    /**
     * Shared image options. chat_head stands in while loading and for an empty URL, and images are
     * cached in memory and on disk. The view is reset before loading so a recycled row does not
     * keep the previous broker's picture, and RGB_565 uses two bytes per pixel instead of four.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.chat_head)
            .showImageForEmptyUri(R.drawable.chat_head).cacheInMemory(true)
            .cacheOnDisk(true).resetViewBeforeLoading(true)
            .considerExifParams(true)
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    /**
     * Row binder for brokers. Its items are replaced through setmItems from onPostExecute.
     */
    class BestBrokersAdapter extends ArrayAdapter<Broker> {


        @Override
        public View getView(int arg0, View convertView, ViewGroup arg2) {
            final Broker broker = (Broker) getItem(arg0);
            ViewHolder holder = null;
            // A recycled view without a tag is treated like no view, so the holder read in the
            // else branch always finds a ViewHolder.
            if (convertView == null || convertView.getTag() == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_bestbrokers, arg2, false);
                holder.icon = ViewUtility.findViewById(convertView, R.id.brokerIcon);
                holder.tv_name = ViewUtility.findViewById(convertView, R.id.name);
                holder.rentRoomCount = ViewUtility.findViewById(convertView, R.id.brokerValue);
                holder.qliao = ViewUtility.findViewById(convertView, R.id.qliao);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The chat button appears only for brokers with an IM user id. Visibility is set on
            // every bind because rows are recycled.
            if (TextUtils.isEmpty(broker.getRcUserId())) {
                holder.qliao.setVisibility(View.GONE);
            } else {
                holder.qliao.setVisibility(View.VISIBLE);
            }
            // The listener is replaced on each bind, so the broker it captures always matches the
            // row's current position.
            holder.qliao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openQLiapo(broker);
                }
            });
            holder.tv_name.setText(broker.getName());
            holder.rentRoomCount.setText(String.format(roomCountFormat, broker.getSaleRoomCount(), broker.getRentRoomCount()));
            ImageLoader.getInstance().displayImage(broker.getPictureUrl(), holder.icon, options);

            return convertView;
        }

    }

    /**
     * 打开Q聊聊天
     */
    private void openQLiapo(Broker broker) {
        // 统计
        UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_smart_result_agent);
        {

            // Opens the chat screen with the broker's IM user id as VoipId, the broker's name, the
            // id as a string and the picture URL as the header image.
            Intent intent = new Intent(getActivity(), IMChatActivity.class);
            intent.putExtra("VoipId", broker.getRcUserId());
            intent.putExtra("voipName", broker.getName());
            intent.putExtra("userid", "" + broker.getId());
            intent.putExtra("agent_head", broker.getPictureUrl());
            Log.e("Qfangdong", "经纪人头像是" + broker.getPictureUrl());
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // The list has no header views, so the click position indexes the adapter directly.
        Broker broker = (Broker) bestBrokersAdapter.getItem(arg2);
        openAgentDetailActivity("" + broker.getId());
    }

    /**
     * 打开经纪人详情
     */
    private void openAgentDetailActivity(String userid) {
        // An empty id opens nothing; any other string is passed to the detail page as personId.
        if (!TextUtils.isEmpty(userid)) {
            Intent intent = new Intent(getActivity(), QFPersonDetailActivity.class);
            intent.putExtra("personId", userid);
            startActivity(intent);
        }
    }

}
