/*
 * Lists the evaluations saved on this device, newest first, and opens the result page again with
 * the conditions of the tapped one. Records are read from the database on every resume and parsed
 * from their stored JSON into histories. Both the adapter and the click handler index that list by
 * position. loadHistories is the only place that changes the list, and it then toggles the empty
 * notice and calls notifyDataSetChanged.
 */
package com.valtavan.androidclient.activities.queryprice.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.pojo.house.EvaluateResultDBBean;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.model.house.EvaluateResultBean;
import com.valtavan.baselibrary.model.house.EvaluateResultHistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 估价记录：本机保存的历次估价（新的在前），点选一条按当时的条件重新估价
 */
public class EvaluateResultHistoryActivity extends MyBaseActivity {

    /**
     * A list position is a direct index into this list, since no header is added to the ListView.
     */
    private final List<EvaluateResultHistoryBean> histories = new ArrayList<>();
    private HistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_result_history);
        ListView listView = findViewById(R.id.lv_evaluate_history);
        adapter = new HistoryAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> evaluateAgain(histories.get(position)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate lets the list reflect records written while this
        // page was hidden.
        loadHistories();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected String getTitleString() {
        return "估价记录";
    }

    private void loadHistories() {
        // The list is rebuilt from scratch on each load, so repeated resumes never duplicate rows.
        histories.clear();
        try {
            List<EvaluateResultDBBean> rows = getHelper().getEvaluateResultDBBeanStringDao()
                    .queryBuilder().orderBy("evaluateTime", false).query();
            Gson gson = new Gson();
            for (EvaluateResultDBBean row : rows) {
                // Each row holds one history as JSON; rows that parse to null are skipped.
                EvaluateResultHistoryBean bean = gson.fromJson(row.getEvaluateResultString(), EvaluateResultHistoryBean.class);
                if (bean != null) {
                    histories.add(bean);
                }
            }
        } catch (Exception e) {
            // Any failure, in the query or in parsing one row, ends the loop. Rows parsed before
            // it stay and the rest are dropped, so with three rows whose second is malformed only
            // the first is shown.
            ExceptionReportUtil.report(EvaluateResultHistoryActivity.class, e);
        }
        // This runs even after a failure, so the empty notice shows whenever nothing was parsed.
        findViewById(R.id.tv_evaluate_history_empty).setVisibility(histories.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /** 与查房价页发起估价时带给结果页的条件相同 */
    private void evaluateAgain(EvaluateResultHistoryBean history) {
        // The extras are looked up by these exact string keys, so each key here must match the one
        // the result page reads.
        Intent intent = new Intent(this, EvaluateResultActivity.class);
        intent.putExtra("evaluate_type", history.getEvaluateTypeEnum());
        intent.putExtra("evaluate_garden", history.getGardenDetailBean());
        intent.putExtra("evaluate_building", history.getEntrustBuilding());
        intent.putExtra("evaluate_room", history.getEntrustRoom());
        intent.putExtra("evaluate_area", history.getArea());
        intent.putExtra("evaluate_url", history.getUrl());
        intent.putExtra("evaluate_id", history.getEvaluateKey());
        startActivity(intent);
    }

    private class HistoryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return histories.size();
        }

        @Override
        public EvaluateResultHistoryBean getItem(int position) {
            return histories.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is only the position, so it does not follow a record across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, and a row is inflated only when the list offers none to reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.qf_item_of_evaluate_result_history_content, parent, false);
            }
            EvaluateResultHistoryBean history = getItem(position);
            EvaluateResultBean result = history.getEvaluateResultBean();
            ((TextView) convertView.findViewById(R.id.tv_evaluate_time)).setText(
                    DateUtil.formatDate(history.getEvaluateTime(), "yyyy-MM-dd HH:mm"));
            ((TextView) convertView.findViewById(R.id.tv_evaluate_again)).setText("重新估价");
            // When a history has no stored result, only the time and the re-evaluate label are
            // set.
            if (result != null) {
                ((TextView) convertView.findViewById(R.id.tv_format_and_area_and_direction)).setText(result.getHouseInfo());
                ((TextView) convertView.findViewById(R.id.tv_garden_name)).setText(result.getName());
                ((TextView) convertView.findViewById(R.id.tv_price)).setText(
                        TextUtils.isEmpty(result.getTotalPrice()) ? "暂无估价" : result.getTotalPrice() + "万");
                // A rate of 0 reads as flat with an empty ratio. Otherwise the sign picks rise or
                // fall and the magnitude is shown, so -1.5 gives 比上月下降 and 1.5%. The average is
                // rounded to whole yuan, so 35210.6 becomes 35211元/㎡, and zero or below leaves the
                // field empty.
                double rate = result.getLastMonthRate();
                ((TextView) convertView.findViewById(R.id.tv_price_status)).setText(rate == 0 ? "与上月持平" : rate > 0 ? "比上月上涨" : "比上月下降");
                ((TextView) convertView.findViewById(R.id.tv_price_status_ratio)).setText(rate == 0 ? "" : Math.abs(rate) + "%");
                ((TextView) convertView.findViewById(R.id.tv_unit_price)).setText(
                        result.getAveragePrice() > 0 ? Math.round(result.getAveragePrice()) + "元/㎡" : "");
            }
            return convertView;
        }
    }
}
