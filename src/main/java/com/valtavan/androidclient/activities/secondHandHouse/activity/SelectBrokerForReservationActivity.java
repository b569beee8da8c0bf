/*
 * Lets the user choose a broker to accompany a viewing reservation, or leave the choice to
 * automatic allocation, and hands that choice back to the calling screen. onCreate reads the house
 * id, room type and any earlier choice from the intent, builds the header row for automatic
 * allocation, then fetches the broker list for that house. The fields autoAllocation and
 * selectedBroker are kept in step: automatic allocation means no broker is held. Header clicks and
 * list clicks switch between the two states, and the confirm button returns the current
 * selectedBroker.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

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
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SelectBrokerForReservationActivity extends MyBaseActivity {

    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.layout_back)
    View layoutBack;
    View headerView;
    ImageView autoAllocationIcon;
    View splitLayout;
    /**
     * Starts true, meaning no specific broker. Both the header icon and the adapter's highlight
     * are updated whenever this flips.
     */
    boolean autoAllocation = true;
    SelectBrokerForReservationAdapter brokerAdapter;
    String houseId;
    String roomType;
    /**
     * Stays null while automatic allocation is on, so null is what the caller gets back for that
     * choice.
     */
    BrokerBean selectedBroker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_broker_for_reservation);
        ButterKnife.bind(this);
        // Must run before initViews, which checks selectedBroker to show the header as unselected,
        // and before loadBrokers, which sends houseId and roomType.
        readIntentExtras();
        initViews();
        loadBrokers();
    }

    private void readIntentExtras() {
        houseId = getIntent().getStringExtra("id");
        roomType = getIntent().getStringExtra("room_type");
        selectedBroker = (BrokerBean) getIntent().getSerializableExtra("object");
    }

    private void initViews() {
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position > 0) {
                    if (autoAllocation) {
                        autoAllocation = false;
                        autoAllocationIcon.setImageResource(R.drawable.shape_select_broker_normal);
                    }
                    selectedBroker = brokerAdapter.getItem(position - 1);
                    brokerAdapter.setSelectedBroker(selectedBroker);
                }
            }
        });
        headerView = LayoutInflater.from(this).inflate(R.layout.qf_layout_select_broker_for_reservation_head, null);
        autoAllocationIcon = (ImageView) headerView.findViewById(R.id.iv_auto_allocation);
        splitLayout = headerView.findViewById(R.id.ll_split);
        // A broker passed in from the caller means automatic allocation starts off, so the header
        // icon is drawn unselected from the start.
        if (selectedBroker != null) {
            autoAllocation = false;
            autoAllocationIcon.setImageResource(R.drawable.shape_select_broker_normal);
        }
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the header when it is already selected does nothing. Otherwise it drops
                // the broker and clears the adapter's highlight, provided the list has been
                // loaded.
                if (!autoAllocation) {
                    autoAllocation = true;
                    autoAllocationIcon.setImageResource(R.mipmap.qf_icon_selected_broker);
                    selectedBroker = null;
                    // The adapter exists only after a non-empty broker list has arrived, so the
                    // header can be clicked before any adapter is set.
                    if (brokerAdapter != null) {
                        brokerAdapter.setSelectedBroker(selectedBroker);
                    }
                }
            }
        });
    }

    @Override
    protected String getTitleText() {
        return "预约看房选择带看经纪人";
    }

    @OnClick(R.id.btn_confirm)
    void btnOnclick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            Intent intent = new Intent();
            // Under "look_broker" this holds either the chosen BrokerBean or null, which stands
            // for automatic allocation.
            intent.putExtra("look_broker", selectedBroker);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void loadBrokers() {
        String url = IUrlRes.getReservationBrokersUrl();
        OkHttpUtils.get().url(url).addParams("id", houseId).addParams("type", roomType).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                String json = response.body().string();
                // The TypeToken keeps the generic ArrayList<BrokerBean> type, so Gson builds
                // BrokerBean elements inside the result wrapper.
                QFJSONResult<ArrayList<BrokerBean>> result = new Gson().fromJson(json, new TypeToken<QFJSONResult<ArrayList<BrokerBean>>>() {
                }.getType());
                return result;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the header is still attached, so automatic allocation can be
                // confirmed without a broker list.
                listView.addHeaderView(headerView);
                listView.setAdapter(brokerAdapter);
            }

            @Override
            public void onResponse(Object response, int id) {
                QFJSONResult<ArrayList<BrokerBean>> result = (QFJSONResult<ArrayList<BrokerBean>>) response;
                // The divider is shown and the adapter is built only when the result holds at
                // least one broker. The adapter receives the preset selectedBroker so it can
                // highlight it.
                if (result != null && result.getResult() != null && result.getResult().size() > 0) {
                    splitLayout.setVisibility(View.VISIBLE);
                    brokerAdapter = new SelectBrokerForReservationAdapter(SelectBrokerForReservationActivity.this, R.layout.qf_item_select_broker_for_reservation_lv, result.getResult(), selectedBroker);
                }
                // The header is added before setAdapter so that it sits at position 0, which the
                // item-click offset relies on.
                listView.addHeaderView(headerView);
                listView.setAdapter(brokerAdapter);
            }
        });
    }
}
