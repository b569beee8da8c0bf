/*
 * Shows a list of house orientations for a price estimate and hands the user's pick back to the
 * caller. On start it reads the business type from the launching intent, then fills the list from
 * the cached "directions" object; only when nothing is cached does it fetch the list on a
 * background task, caching it after a successful fetch. A tapped item is returned two ways before
 * the screen closes: as the activity result under "house_direction", and in a static field of
 * PerfectHouseInfoFragment.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.view.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldetec.framework.network.utils.NLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.homepage.entrust.view.fragment.PerfectHouseInfoFragment;
import com.valtavan.androidclient.activities.mine.entrust.activity.SelectFilterActivity;
import com.valtavan.androidclient.activities.mine.entrust.adapter.SelectorFilterAdapter;
import com.valtavan.androidclient.pojo.mine.entrust.DirectionEntity;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.qfangmobile.cb.util.NetHelper;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.qfangmobile.util.DialogHelper;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectionActivity extends MyBaseActivity {
    private static final String TAG = SelectFilterActivity.class.getSimpleName();
    private ImageView iv_back;
    private TextView tv_toptitle;
    private ListView lv_filter;
    private ArrayList<DirectionEntity> directions = new ArrayList<DirectionEntity>();
    private SelectorFilterAdapter filterAdapter;
    private Intent intent;
    /**
     * Read once in initView and sent unchanged by buildParams; it stays null when the launching
     * intent lacks the extra.
     */
    private String bizType;//业务类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectfilter);
        initView();
    }

    @Override
    protected String getScreenName() {
        return "评估房价朝向选择";
    }

    /**
     * The business type must be read before any fetch starts, because the background task's
     * request parameters include it.
     */
    private void initView() {
        intent = getIntent();
        if (intent != null) {
            bizType = intent.getStringExtra("bizType");
        }
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_toptitle = (TextView) findViewById(R.id.tv_toptitle);
        lv_filter = (ListView) findViewById(R.id.lv_filter);
        lv_filter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from whichever adapter is set, cached or fetched; a null item
                // makes the tap do nothing and keeps the screen open.
                DirectionEntity directionEntity = (DirectionEntity) parent.getItemAtPosition(position);
                if (null != directionEntity) {
                    Intent intent = new Intent();
                    intent.putExtra("house_direction", directionEntity);
                    setResult(RESULT_OK, intent);
                    PerfectHouseInfoFragment.directionEntity = directionEntity;
                    finish();
                }
            }
        });

        ArrayList<DirectionEntity> directions = (ArrayList<DirectionEntity>) CacheManager.readObject
                ("directions");
        // A cache hit skips the network entirely, so the list shown is whatever this class last
        // cached under the same key.
        if (directions != null) {
            //适配器
            filterAdapter = new SelectorFilterAdapter(self, directions);
            lv_filter.setAdapter(filterAdapter);
        } else {
            new GetFilterTask().execute();
        }
    }

    /**
     * Started with no arguments: doInBackground makes the request off the UI thread, and
     * onPostExecute updates the list on the UI thread.
     */
    class GetFilterTask extends AsyncTask<String, String, ReturnResult<ArrayList<DirectionEntity>>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ReturnResult<ArrayList<DirectionEntity>> doInBackground(String... urls) {
            ReturnResult<ArrayList<DirectionEntity>> resultBean = new ReturnResult<ArrayList<DirectionEntity>>();
            NetHelper netHelper = new NetHelper();
            // The raw JSON string from the GET request is parsed by Gson into a ReturnResult that
            // wraps the list of orientations.
            String josnResult = netHelper.getStringByGets(dataSource, getXPTAPP().urlRes.get_direction(dataSource), self, buildParams());
            resultBean = new Gson().fromJson(josnResult, new TypeToken<ReturnResult<List<DirectionEntity>>>() {
            }.getType());

            NLog.e(TAG, "获取朝向结果是" + resultBean);
            return resultBean;
        }

        //onPostExecute方法用于在执行完后台任务后更新UI,显示结果
        @Override
        protected void onPostExecute(ReturnResult<ArrayList<DirectionEntity>> result) {
            super.onPostExecute(result);
            // Only a null result shows the error tip; a non-null result that did not succeed
            // leaves the list empty with no message.
            if (null != result) {
                if (result.isSucceed()) {
                    directions = result.getResult();
                    filterAdapter = new SelectorFilterAdapter(self, directions);
                    lv_filter.setAdapter(filterAdapter);
                    // Writing after the adapter is set means the next open of this screen takes
                    // the cached branch in initView.
                    CacheManager.writeObject(directions, "directions");
                }
            } else {
                DialogHelper.showTip(self, getString(R.string.entrust_getdirection_error));
            }
        }
    }

    /**
     * Two keys are always sent; HashMap accepts a null value, so a missing bizType is put as null.
     */
    private Map<String, String> buildParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("dataSource", dataSource);
        map.put("bizType", bizType);
        return map;
    }
}
