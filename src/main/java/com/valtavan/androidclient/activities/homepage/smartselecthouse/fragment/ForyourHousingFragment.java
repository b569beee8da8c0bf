/*
 * Shows the house tab of the smart house-selection results: recommended second-hand listings. Each
 * time the view is created, HouseAsyncTask requests the recommendation endpoint with the query
 * built by the host SmartSelectHouseEffectActivity. It parses the nested ReturnResult and Result
 * wrappers with Gson, and on the main thread fills a new RecommendAdapter. An empty first answer
 * triggers one more request before the no-listing tip is shown. Tapping a row opens the listing's
 * detail page, passing on the coordinates from the activity intent.
 */
package com.valtavan.androidclient.activities.homepage.smartselecthouse.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kubeiwu.baseclass.util.ViewUtility;
import com.valtavan.androidclient.activities.homepage.smartselecthouse.SmartSelectHouseEffectActivity;
import com.valtavan.androidclient.activities.homepage.smartselecthouse.adapter.RecommendAdapter;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFSecondhandFangDetailActivity;
import com.valtavan.androidclient.application.DemoApplication;
import com.valtavan.qfangmobile.cb.bean.Result;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.qfangmobile.cb.util.NetHelper;
import com.valtavan.qfangmobile.entity.OldHouseListEntity;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;
import java.util.List;

public class ForyourHousingFragment extends Fragment {
    private TextView tv_tip;
    View viewroot;
    private ListView lv_recommend_house;
    /**
     * The page from the last successful reply. Its items are added into the RecommendAdapter
     * through addList.
     */
    ArrayList<OldHouseListEntity> list;
    RecommendAdapter adapter;
    /**
     * Counts successful replies and decides whether an empty answer is retried; only the first one
     * is.
     */
    int count = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Same root caching as the broker tab: the view is inflated once, and on later calls it is
        // detached from its old parent before being returned again.
        if (viewroot == null) {
            viewroot = inflater.inflate(R.layout.findhouse_mytab_recommend_house, container, false);
            initTabView(viewroot);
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
        // Every view creation starts a new request.
        initData();
    }

    private void initData() {
        new ForyourHousingFragment.HouseAsyncTask(getActivity()).execute();

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    private void initTabView(View view) {

        tv_tip = (TextView) ViewUtility.findViewById(view, R.id.tv_tip);
        lv_recommend_house = (ListView) view.findViewById(R.id.lv_recommend_house);

        lv_recommend_house.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter returns the entity for the row, so this cast holds. The entity's id,
                // the lat and lng from the activity intent, and the current city's data source go
                // to the detail page.
                OldHouseListEntity bean = (OldHouseListEntity) parent.getItemAtPosition(position);
                Intent intent = new Intent(getActivity(), QFSecondhandFangDetailActivity.class);
                intent.putExtra("loupanId", bean.getId());
                intent.putExtra("lat", getActivity().getIntent().getStringExtra("lat"));
                intent.putExtra("lng", getActivity().getIntent().getStringExtra("lng"));
                intent.putExtra("dataSource", ((DemoApplication) getActivity().getApplication()).getXptapp().getQfCity().getDataSource());
                startActivity(intent);


            }
        });
    }

    //请求
    class HouseAsyncTask extends AsyncTask<Void, Void, ReturnResult<Result<List<OldHouseListEntity>>>> {
        private Activity mContext = null;

        public HouseAsyncTask(Activity context) {
            mContext = context;

        }

        @Override
        protected ReturnResult<Result<List<OldHouseListEntity>>> doInBackground(Void... params) {
            // Kept for the exception path: if the request throws before parsing, this empty result
            // carries the error message.
            ReturnResult<Result<List<OldHouseListEntity>>> resultBean = new ReturnResult<>();
            try {
                NetHelper nethelper = new NetHelper();
                // Query parameters come from the host activity's buildParams, unlike the broker
                // tab, which builds its own.
                String josnResult = nethelper.getStringByGets(((SmartSelectHouseEffectActivity) getActivity()).dataSource, ((DemoApplication) getActivity().getApplication()).getXptapp().urlRes.get_recommend_house_uri(), mContext, ((SmartSelectHouseEffectActivity) getActivity()).buildParams());
                resultBean = new Gson().fromJson(josnResult, new TypeToken<ReturnResult<Result<List<OldHouseListEntity>>>>() {
                }.getType());
                // Gson returns null for a null or empty body, so a fresh result is made to carry
                // the error message.
                if (resultBean == null) {
                    resultBean = new ReturnResult<>();
                    resultBean.setMessage("网络连接出错");
                }

            } catch (Exception e) {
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
        protected void onPostExecute(ReturnResult<Result<List<OldHouseListEntity>>> result) {
            super.onPostExecute(result);
            // Stops when the fragment is no longer attached, since the views and the host activity
            // cast below need it.
            if (getActivity() == null) {
                return;
            }
            if (result.isSucceed()) {
                count++;
                // Gson builds List fields as ArrayList by default, and this cast depends on that.
                list = (ArrayList<OldHouseListEntity>) result.getResult().list;
                // A new adapter is made on each success, so a repeated load replaces the rows
                // rather than adding to the earlier items.
                adapter = new RecommendAdapter(mContext);
                if (list != null && list.size() > 0) {
                    adapter.addList(list);
                    lv_recommend_house.setAdapter(adapter);
                } else {
                    // For example, the first success with an empty list leaves count at 1 and
                    // starts a second request. If that reply is also empty, count is 2 and the tip
                    // is shown, as it is for any later empty reply.
                    if (count == 1) {
                        initData();
                    } else {
                        tv_tip.setText("没找到相关房源");
                        tv_tip.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Failure path, which includes the connection-error message set in doInBackground.
                result.showPrompt(mContext);
            }
            ((SmartSelectHouseEffectActivity) getActivity()).canceRequestDialog();
        }
    }

}
