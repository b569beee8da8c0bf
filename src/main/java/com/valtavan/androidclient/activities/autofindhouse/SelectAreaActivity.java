/*
 * Shows a one-choice list of condition values fetched from a URL chosen by the caller's
 * requestCode extra, and returns the tapped value to the caller. onCreate builds an ArrayAdapter
 * that draws each ResultType's desc, sets the title from the same code and starts loader 0.
 * onCreateLoader builds a ResultTypeLoader for getRequestUrl, onLoadFinished fills the adapter,
 * and onItemClick finishes with RESULT_OK.
 */
package com.valtavan.androidclient.activities.autofindhouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.autofindhouse.loader.ResultTypeLoader;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.model.autofindhouse.ResultType;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;

import java.util.List;

/**
 * 找房条件单选：按调用方带来的 "requestCode" 列出户型（17/20）、价格（18/21，带 bizType）
 * 或面积（22），选中后以 "select_desc"（显示文字）和 "select_value"（请求值）返回。
 */
public class SelectAreaActivity extends MyBaseActivity implements AdapterView.OnItemClickListener,
        LoaderManager.LoaderCallbacks<ReturnResult<List<ResultType>>> {

    private ArrayAdapter<ResultType> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_price);
        // super.getView first writes toString() into the row; the override then replaces it with
        // getDesc().
        adapter = new ArrayAdapter<ResultType>(this, R.layout.item_select_arae_and_housetype, R.id.textview_select_arae_item) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(R.id.textview_select_arae_item)).setText(getItem(position).getDesc());
                return view;
            }
        };
        ListView listView = findViewById(R.id.listview_select_price);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Back finishes without setResult, so the caller gets RESULT_CANCELED and no data.
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
        setTitle(conditionTitle());
        // initLoader reuses an existing loader 0, for example after a configuration change,
        // instead of starting a new fetch.
        LoaderManager.getInstance(this).initLoader(0, null, this);
    }

    private int requestCode() {
        // The code is read from the intent on every call; a missing extra gives -1, which means an
        // empty title and the house-type URL.
        return getIntent().getIntExtra("requestCode", -1);
    }

    private String conditionTitle() {
        // Example: 17 and 20 give the house-type title, 18 and 21 the price title, 22 the area
        // title, and anything else an empty title.
        switch (requestCode()) {
            case 17:
            case 20:
                return "选择户型";
            case 18:
            case 21:
                return "选择价格";
            case 22:
                return "选择面积";
            default:
                return "";
        }
    }

    private String getRequestUrl() {
        switch (requestCode()) {
            case 18:
            case 21:
                // Example: requestCode 21 with a bizType uses IUrlRes.getPricesUrl(bizType), while
                // a missing or empty bizType falls back to the general price URL.
                String bizType = getIntent().getStringExtra("bizType");
                return TextUtils.isEmpty(bizType) ? getXPTAPP().urlRes.get_select_price()
                        : com.valtavan.baselibrary.utils.base.IUrlRes.getPricesUrl(bizType);
            case 22:
                return getXPTAPP().urlRes.get_recommend_areas_uri();
            // This default covers 17, 20 and every unknown code, including -1.
            default:
                return getXPTAPP().urlRes.get_recommend_house_type_uri();
        }
    }

    @NonNull
    @Override
    public Loader<ReturnResult<List<ResultType>>> onCreateLoader(int id, Bundle args) {
        return new ResultTypeLoader(this, dataSource, getRequestUrl());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<ReturnResult<List<ResultType>>> loader, ReturnResult<List<ResultType>> result) {
        // A null result, a null list or an empty list leave the rows as they were and only show a
        // toast: the server's message if it has one, otherwise a fixed fallback text.
        if (result != null && result.getResult() != null && !result.getResult().isEmpty()) {
            adapter.clear();
            adapter.addAll(result.getResult());
        } else {
            NToast.shortToast(this, result != null && !TextUtils.isEmpty(result.getMessage()) ? result.getMessage() : "暂无数据");
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<ReturnResult<List<ResultType>>> loader) {
        adapter.clear();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has no header views, so position indexes the adapter directly.
        ResultType item = adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("select_desc", item.getDesc());
        intent.putExtra("select_value", item.getValue());
        setResult(RESULT_OK, intent);
        finish();
    }
}
