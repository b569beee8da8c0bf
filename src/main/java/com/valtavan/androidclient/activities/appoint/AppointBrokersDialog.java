/*
 * Bottom-anchored dialog for choosing a broker for an appointment. On creation it binds views,
 * builds a header row that stands for automatic allocation, requests the brokers for the given id
 * and type, and pins the window to the bottom of the screen. The header and the list rows share
 * the autoAllocation flag and selectedBroker, which change together. The chosen broker, or null
 * for automatic allocation, goes to the listener set with setAppointBrokerListener, which must be
 * set before the user taps.
 */
package com.valtavan.androidclient.activities.appoint;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.valtavan.androidclient.activities.appoint.presenter.AppointPresenter;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.SelectBrokerForReservationAdapter;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.user.map.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AppointBrokersDialog extends Dialog {

    ImageView ivAutoAllocation;
    View headView;
    View splitView;
    SelectBrokerForReservationAdapter adapter;

    /**
     * True while no specific broker is chosen. It turns false when a broker is passed in or a list
     * row is tapped.
     */
    boolean autoAllocation = true;//自动分配
    BrokerBean selectedBroker;
    String id;
    String type;
    private OnAppointBrokerListener mListener;
    MyBaseActivity mActivity;

    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.layout_back)
    View layoutBack;

    /**
     * The broker passed in becomes the initial selection, and null starts the dialog in
     * automatic-allocation mode. The activity is kept for inflating the header and building the
     * adapter.
     */
    public AppointBrokersDialog(@NonNull MyBaseActivity activity, String id, String type, BrokerBean broker) {
        this(activity, 0);
        this.mActivity = activity;
        this.id = id;
        this.type = type;
        this.selectedBroker = broker;
    }

    public AppointBrokersDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, R.style.CustomerDialog);
        setCanceledOnTouchOutside(true);
    }

    private void initHeaderView() {
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppointBrokersDialog.this.dismiss();
            }
        });

        // The header is inflated without a parent and added to the list later, when the broker
        // request reports back.
        headView = LayoutInflater.from(mActivity).inflate(com.android.qfangpalm.R.layout.qf_layout_select_broker_for_reservation_head, null);
        ivAutoAllocation = headView.findViewById(com.android.qfangpalm.R.id.iv_auto_allocation);
        splitView = headView.findViewById(com.android.qfangpalm.R.id.ll_split);

        // A preselected broker switches the header icon to its unselected look, so the header and
        // a list row do not both appear selected.
        if (selectedBroker != null) {
            autoAllocation = false;
            ivAutoAllocation.setImageResource(com.android.qfangpalm.R.drawable.shape_select_broker_normal);
        }
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header clears the broker and tells the adapter. The listener then
                // gets null, even if automatic allocation was already on.
                if (!autoAllocation) {
                    autoAllocation = true;
                    ivAutoAllocation.setImageResource(R.mipmap.qf_icon_selected_broker);
                    selectedBroker = null;
                    if (adapter != null) {
                        adapter.setSelectedBroker(selectedBroker);
                    }
                }
                mListener.onBrokerSelected(selectedBroker);
            }
        });

    }

    private void configureWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = lp.MATCH_PARENT;
        lp.height = lp.WRAP_CONTENT;
        //设置窗口高度为包裹内容
        lp.gravity = Gravity.BOTTOM;
        //设置窗口显示在屏幕下方;
        window.setWindowAnimations(R.style.DialogWindowAnim);
        //设置窗口加载的动画效果;
        window.setAttributes(lp);
        //重新设置窗口的相关参数;
    }

    @OnItemClick(R.id.listview)
    public void onBrokerListItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Position counts the header as 0, so row 1 maps to adapter item 0. A click on the header
        // leaves the selection unchanged and just reports it again.
        if (position > 0) {
            if (autoAllocation) {
                autoAllocation = false;
                ivAutoAllocation.setImageResource(com.android.qfangpalm.R.drawable.shape_select_broker_normal);
            }
            // position 0 is the header view
            selectedBroker = adapter.getItem(position - 1);
            adapter.setSelectedBroker(selectedBroker);
        }

        try {
            // The listener runs after 300 ms, giving the list time to redraw the new selection. If
            // posting throws, the error is reported and the listener is called at once.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    mListener.onBrokerSelected(selectedBroker);
                }
            }, 300);
        } catch (Exception e) {
            ExceptionReportUtil.report(AppointBrokersDialog.class, e);
            mListener.onBrokerSelected(selectedBroker);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.android.qfangpalm.R.layout.activity_select_broker_for_reservation);
        // Binding must come before initHeaderView and loadBrokers, because both use the bound
        // layoutBack and listView.
        ButterKnife.bind(this);
        initHeaderView();
        loadBrokers();
        configureWindow();
    }


    public void setAppointBrokerListener(OnAppointBrokerListener listener) {
        this.mListener = listener;
    }

    private void loadBrokers() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        // Every callback attaches the header and the adapter. Before a successful response the
        // adapter field may still be null, so only the header row shows.
        AppointPresenter presenter = new AppointPresenter(new QFRequestCallBack() {
            @Override
            public <T> void onSuccess(int resultCode, T response) {
                // The response is expected to be a list of BrokerBean. The split line appears only
                // when brokers arrive.
                ArrayList<BrokerBean> brokerList = (ArrayList<BrokerBean>) response;
                splitView.setVisibility(View.VISIBLE);
                adapter = new SelectBrokerForReservationAdapter(mActivity, com.android.qfangpalm.R.layout.qf_item_select_broker_for_reservation_lv, brokerList, selectedBroker);
                listView.addHeaderView(headView);
                listView.setAdapter(adapter);
            }

            @Override
            public void onStart(int resultCode) {
                listView.addHeaderView(headView);
                listView.setAdapter(adapter);
            }

            @Override
            public void onFailure(int errorCode, String msg, String response) {
                listView.addHeaderView(headView);
                listView.setAdapter(adapter);
            }
        }, mActivity);
        presenter.loadBrokers(params, 2);
    }

    public interface OnAppointBrokerListener {
        void onBrokerSelected(BrokerBean selectedBroker);
    }


}
