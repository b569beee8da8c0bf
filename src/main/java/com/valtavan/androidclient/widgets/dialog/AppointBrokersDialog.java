/*
 * Bottom-sheet dialog for picking a broker for an appointment. A header row stands for automatic
 * allocation, and the list rows below it come from a broker request keyed by id and type. The
 * current choice lives in isAutoAllocation and brokerBean, where a null broker means automatic.
 * Either kind of tap updates that state and the adapter highlight, then hands brokerBean to the
 * OnAppointBrokerListener. That listener must be set before the user taps, because both paths call
 * it without a null check.
 */
package com.valtavan.androidclient.widgets.dialog;

import com.valtavan.baselibrary.widget.dialog.CustomerDialog;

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

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.appoint.presenter.AppointPresenter;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.SelectBrokerForReservationAdapter;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.QFRequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择预约经纪人 对话框
 */
public class AppointBrokersDialog extends Dialog {
    
    @BindView(R.id.layout_back)
    View layoutBack;
    @BindView(R.id.listview)
    ListView listView;
    
    SelectBrokerForReservationAdapter adapter;
    
    View headView, llSplit;
    ImageView ivAutoAllocation;
    
    /**
     * True while automatic allocation is chosen. initView switches it off when a default broker
     * was passed in.
     */
    boolean isAutoAllocation = true;
    
    MyBaseActivity activity;
    BrokerBean brokerBean;
    String id;
    String type;
    
    private OnAppointBrokerListener onSelectItemListener;
    
    public AppointBrokersDialog (@NonNull Context context, @StyleRes int themeResId) {
        // The themeResId argument is ignored, and the dialog always uses R.style.CustomerDialog.
        super(context, R.style.CustomerDialog);
        setCanceledOnTouchOutside(true);
    }
    
    public AppointBrokersDialog (@NonNull MyBaseActivity context, String id, String type, BrokerBean defaultBroker) {
        this(context, 0);
        activity = context;
        this.id = id;
        this.type = type;
        brokerBean = defaultBroker;
    }
    
    private void initBrokers () {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        // Loads brokers with request code 2. Empty and failed responses still attach the header,
        // so automatic allocation stays available, but they leave the adapter null and the split
        // hidden.
        new AppointPresenter(new QFRequestCallBack() {
            @Override
            public void empty (int requestCode) {
                listView.addHeaderView(headView);
                listView.setAdapter(adapter);
            }
            
            @Override
            public void fail (int requestCode, String errorCode, String errorMsg) {
                listView.addHeaderView(headView);
                listView.setAdapter(adapter);
            }
            
            @Override
            public <T> void onSuccess (int requestCode, T object) {
                // The result is cast unchecked to a broker list. The incoming default broker is
                // passed to the adapter so that it starts highlighted.
                ArrayList<BrokerBean> listBean = (ArrayList<BrokerBean>) object;
                llSplit.setVisibility(View.VISIBLE);
                adapter = new SelectBrokerForReservationAdapter(activity, R.layout.qf_item_select_broker_for_reservation_lv, listBean, brokerBean);
                listView.addHeaderView(headView);
                listView.setAdapter(adapter);
            }
        }, activity).loadBrokers(map, 2);
    }
    
    private void initView () {
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                dismiss();
            }
        });
        // headView and its children must exist before initBrokers runs, because its callbacks add
        // the header to the list.
        headView = LayoutInflater.from(activity).inflate(R.layout.qf_layout_select_broker_for_reservation_head, null);
        ivAutoAllocation = headView.findViewById(R.id.iv_auto_allocation);
        llSplit = headView.findViewById(R.id.ll_split);
        
        // 开始时是否处于 智能选择
        if (brokerBean != null) {
            isAutoAllocation = false;
            ivAutoAllocation.setImageResource(R.drawable.shape_select_broker_normal);
        }
        
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                if (!isAutoAllocation) {
                    isAutoAllocation = true;
                    ivAutoAllocation.setImageResource(R.mipmap.qf_icon_selected_broker);
                    brokerBean = null;
                    // no adapter exists when the broker request returned empty or failed
                    if (adapter != null) {
                        adapter.setSelectedBroker(brokerBean);
                    }
                }
                // Tapping the header while automatic allocation is already chosen changes nothing,
                // but still reports null to the listener.
                onSelectItemListener.onBrokerSelectItem(brokerBean);
            }
        });
    }
    
    @OnItemClick(R.id.listview)
    public void onBrokerListItemClick (AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header, so list rows are offset by one: position 3 maps to adapter
        // item 2. A tap at position 0 changes nothing here.
        if (position > 0) {
            if (isAutoAllocation) {
                isAutoAllocation = false;
                ivAutoAllocation.setImageResource(R.drawable.shape_select_broker_normal);
            }
            brokerBean = adapter.getItem(position - 1);
            adapter.setSelectedBroker(brokerBean);
        }
        
        try {
            // The listener runs 300 ms later, through a Handler on the clicking thread's looper.
            // If posting throws, the error is reported and the listener is called at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run () {
                    onSelectItemListener.onBrokerSelectItem(brokerBean);
                }
            }, 300);
        } catch (Exception e) {
            ExceptionReportUtil.report(AppointBrokersDialog.class, e);
            onSelectItemListener.onBrokerSelectItem(brokerBean);
        }
    }
    
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_broker_for_reservation);
        // Binding must precede initView, which uses layoutBack, and initView must precede
        // initBrokers, which adds headView to the list.
        ButterKnife.bind(this);
        initView();
        initBrokers();
        setParams();
    }
    
    private void setParams () {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        
        // Zeroed decor padding, full width and bottom gravity let the sheet run edge to edge along
        // the bottom of the screen.
        window.getDecorView().setPadding(0,0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.DialogWindowAnim);
        window.setAttributes(lp);

    }
    
    public void setAppointBrokerListener (OnAppointBrokerListener listener) {
        this.onSelectItemListener = listener;
    }
    
    public interface OnAppointBrokerListener {
        void onBrokerSelectItem (BrokerBean pojo);
    }
    
}
