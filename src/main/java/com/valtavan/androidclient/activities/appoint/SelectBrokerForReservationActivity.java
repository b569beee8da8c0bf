/*
 * Lets the user pick a broker for a viewing or keep automatic allocation, then returns the choice.
 * The intent supplies an id, a room type and an optional preselected broker. A header row stands
 * for automatic allocation, and brokers fetched from the network fill the rows below it.
 * autoAllocation, the header icon and selectedBroker are changed together, so exactly one of
 * "auto" or a broker appears chosen. Confirm returns selectedBroker under "look_broker", where
 * null means automatic allocation.
 */
package com.valtavan.androidclient.activities.appoint;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.SelectBrokerForReservationAdapter;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class SelectBrokerForReservationActivity extends MyBaseActivity {

    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.layout_back)
    View layoutBack;

    /**
     * Starts true and becomes false when a broker row is tapped or a broker arrives preselected.
     */
    boolean autoAllocation = true;
    View headerView;
    ImageView autoAllocationIcon;
    /**
     * Shown only when at least one broker was loaded.
     */
    View splitView;

    /**
     * Stays null when the request fails or returns no brokers.
     */
    SelectBrokerForReservationAdapter adapter;

    BrokerBean selectedBroker;
    String id;
    String roomType;

    @Override
    protected String getPageName() {
        return "预约看房选择带看经纪人";
    }

    @Override
    protected void applyStatusBar() {
        StatusBarUtil.apply(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_broker_for_reservation);
        ButterKnife.bind(this);
        // Extras must be read before setupListeners, which uses selectedBroker to set the header's
        // first state. The request goes last because its callbacks add the header created there.
        readIntentExtras();
        setupListeners();
        loadBrokers();
    }

    private void readIntentExtras() {
        id = getIntent().getStringExtra("id");
        roomType = getIntent().getStringExtra("room_type");
        selectedBroker = (BrokerBean) getIntent().getSerializableExtra("object");
    }

    private void setupListeners() {
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the header, so broker rows are offset by one: tapping position 3
                // selects adapter item 2.
                if (position > 0) {
                    if (autoAllocation) {
                        autoAllocation = false;
                        autoAllocationIcon.setImageResource(R.drawable.shape_select_broker_normal);
                    }
                    selectedBroker = adapter.getItem(position - 1);
                    adapter.setSelectedBroker(selectedBroker);
                }
            }
        });

        // Inflated here but added to the list only in the request callbacks.
        headerView = LayoutInflater.from(this).inflate(R.layout.qf_layout_select_broker_for_reservation_head, null);
        autoAllocationIcon = (ImageView) headerView.findViewById(R.id.iv_auto_allocation);
        splitView = headerView.findViewById(R.id.ll_split);

        // A preselected broker means the header starts unmarked.
        if (selectedBroker != null) {
            autoAllocation = false;
            autoAllocationIcon.setImageResource(R.drawable.shape_select_broker_normal);
        }

        headerView.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              // Tapping the header while automatic allocation is
                                              // already on changes nothing.
                                              if (!autoAllocation) {
                                                  autoAllocation = true;
                                                  autoAllocationIcon.setImageResource(R.mipmap.qf_icon_selected_broker);
                                                  selectedBroker = null;
                                                  // 没有经纪人列表时适配器为空
                                                  if (adapter != null) {
                                                      adapter.setSelectedBroker(selectedBroker);
                                                  }

                                              }
                                          }
                                      }

        );
    }

    /**
     * Only the confirm button is wired to this method, by the binding class. A null selectedBroker
     * is returned as is.
     */
    @OnClick
    void btnOnclick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                Intent results = new Intent();
                results.putExtra("look_broker", selectedBroker);
                setResult(RESULT_OK, results);
                finish();
                break;
        }
    }

    /**
     * The id and room type from the intent are sent as the query parameters.
     */
    private void loadBrokers() {
        OkHttpUtils
                .get()
                .url(IUrlRes.getBrokerListUrl())
                .addParams("id", id)
                .addParams("type", roomType)
                .build()//
                .execute(new Callback() {
                    @Override
                    public QFJSONResult<ArrayList<BrokerBean>> parseNetworkResponse(Response response, int id1) throws Exception {
                        String json = response.body().string();
                        QFJSONResult<ArrayList<BrokerBean>> result = new Gson().fromJson(json, new TypeToken<QFJSONResult<ArrayList<BrokerBean>>>() {
                        }.getType());
                        return result;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id1) {
                        // Even on failure the header is added, so automatic allocation stays
                        // visible. The adapter may still be null here.
                        listView.addHeaderView(headerView);
                        listView.setAdapter(adapter);
                    }

                    @Override
                    public void onResponse(Object result, int id1) {
                        QFJSONResult<ArrayList<BrokerBean>> tempResult = (QFJSONResult<ArrayList<BrokerBean>>) result;
                        // An adapter is built only for a non-empty list, and is given
                        // selectedBroker so that a preselected broker shows as chosen.
                        if (tempResult != null && tempResult.getResult() != null && tempResult.getResult().size() > 0) {
                            splitView.setVisibility(View.VISIBLE);
                            adapter = new SelectBrokerForReservationAdapter(SelectBrokerForReservationActivity.this,
                                    R.layout.qf_item_select_broker_for_reservation_lv,
                                    tempResult.getResult(),
                                    selectedBroker
                            );
                        }
                        // The header is added before setAdapter in both callbacks.
                        listView.addHeaderView(headerView);
                        listView.setAdapter(adapter);
                    }
                });
    }

}
