/*
 * Bottom-anchored dialog for choosing an appointment slot from two lists: dates in dataListView
 * and time sections in timeListView. onCreate binds the views, sets up the window, then initData
 * fetches the available slots through AppointPresenter and switches the frame layout between its
 * loading, error and content states. Choosing the first date reports it at once with no time. Any
 * other date fills the time list, and choosing a time then reports the pair to the listener from
 * setAppointTimeListener. An initial date and time, if given, are restored once when the data
 * arrives.
 */
package com.valtavan.androidclient.activities.appoint;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.appoint.presenter.AppointPresenter;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.mine.adapter.BespeakTimeAdapter;
import com.valtavan.androidclient.pojo.secondHandHouse.BespeakTimeBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.user.map.R;

public class AppointTimesDialog extends Dialog {
    @ BindView(R.id.lv_data)
    ListView dataListView;
    @ BindView(com.android.qfangpalm.R.id.lv_time)
    ListView timeListView;
    @ BindView(R.id.qfangframelayout)
    ValtavanFrameLayout valtavanFramelayout;
    /**
     * Earlier selection to restore. initialParent is cleared after its time row has been checked
     * once, so the restore happens only once.
     */
    BespeakTimeBean.BespeakTimeSectionBean initialChild;
    BespeakTimeBean.BespeakTimeSectionBean initialParent;
    BespeakTimeAdapter parentAdapter;
    BespeakTimeAdapter timeAdapter;
    BespeakTimeBean bespeakTime;
    /**
     * Set by the last date click and read by onChildItemClick, so a date must be clicked before a
     * time.
     */
    BespeakTimeBean.BespeakTimeSectionBean selectedParent;
    BespeakTimeBean.BespeakTimeSectionBean selectedChild;
    MyBaseActivity activity;
    private OnAppointTimeListener listener;

    public AppointTimesDialog(@ NonNull Context context, @ StyleRes int themeResId) {
        super(context, R.style.CustomerDialog);
        setCanceledOnTouchOutside(true);
    }

    /**
     * The activity is kept because the adapters and the presenter need it as their context.
     */
    public AppointTimesDialog(@ NonNull MyBaseActivity context, BespeakTimeBean.BespeakTimeSectionBean initialParent, BespeakTimeBean.BespeakTimeSectionBean initialChild) {
        this(context, 0);
        this.activity = context;
        this.initialParent = initialParent;
        this.initialChild = initialChild;
    }

    private void initData() {
        parentAdapter = new BespeakTimeAdapter(activity);
        timeAdapter = new BespeakTimeAdapter(activity);
        dataListView.setAdapter(parentAdapter);
        timeListView.setAdapter(timeAdapter);
        valtavanFramelayout.showInitialView();
        // Checks the first date row before any data exists, so the list starts with that position
        // highlighted.
        dataListView.setItemChecked(0, true);

        AppointPresenter appointPresenter = new AppointPresenter(new QFRequestCallBack() {
            @ Override
            public void onFailure(int statusCode, String data, String msg) {
                valtavanFramelayout.showErrorView();
            }

            @ Override
            public <T> void onSuccess(int statusCode, T model) {
                valtavanFramelayout.showContentView();
                bespeakTime = (BespeakTimeBean) model;
                if (bespeakTime.getDate() != null) {
                    parentAdapter.addAll(bespeakTime.getDate());
                    if (initialParent != null) {
                        // indexOf relies on the beans' equals; if the date is not found, index is
                        // -1 and no item is clicked.
                        int index = bespeakTime.getDate().indexOf(initialParent);
                        // Index 0 is only checked and not clicked. Clicking position 0 would call
                        // the listener at once and report a choice the user never made. A later
                        // index is clicked so that onParentItemClick1 fills the time list and
                        // restores initialChild.
                        if (index == 0) {
                            dataListView.setItemChecked(0, true);
                        } else if (index > 0) {
                            dataListView.performItemClick(null, index, 0);
                        }

                    }

                } else {
                    // A response with no date list is shown as an error, like a failed request.
                    valtavanFramelayout.showErrorView();
                }
            }

            @ Override
            public void onStart(int statusCode) {
                valtavanFramelayout.showLoadingView();
            }
        }, activity);
        appointPresenter.loadBespeakTime(null, 1);
    }

    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Zero decor padding together with MATCH_PARENT width lets the dialog span the full screen
        // width at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.DialogWindowAnim); //设置窗口弹出动画
        window.setAttributes(attributes);
    }

    @ OnItemClick(com.android.qfangpalm.R.id.lv_time)
    public void onChildItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedChild = (BespeakTimeBean.BespeakTimeSectionBean) parent.getItemAtPosition(position);
        // When the chosen date's status is true, times whose status is false are ignored. Example:
        // date true and time false returns without notifying. When the date's status is false, any
        // time is accepted.
        if (selectedParent.isStatus()) {
            if (!selectedChild.isStatus())
                return;
        }
        listener.onTimeSelected(selectedParent, selectedChild);
    }

    @ Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.android.qfangpalm.R.layout.activity_appoint_times);
        ButterKnife.bind(this);
        // The window is set up after setContentView and before data loads, so the loading state
        // already shows in the final bottom layout.
        setupWindow();
        initData();

    }

    @ OnItemClick(com.android.qfangpalm.R.id.lv_data)
    public void onParentItemClick1(AdapterView<?> parent, View view, int position, long id) {
        Logger.d(" onParentItemClick1  ");
        selectedParent = (BespeakTimeBean.BespeakTimeSectionBean) parent.getItemAtPosition(position);
        // Position 0 completes the choice by itself, with a null time, and leaves the time list
        // unchanged.
        if (position == 0) {
            listener.onTimeSelected(selectedParent, null);
        } else {
            if (bespeakTime.getTime() != null) {
                // Grey-out follows the date's status, matching the check in onChildItemClick.
                timeAdapter.setGreyOutDisabled(selectedParent.isStatus());
                timeAdapter.replaceAll(bespeakTime.getTime());
                timeAdapter.setLabelFirst(true);
                timeListView.setVisibility(View.VISIBLE);
                timeListView.setItemChecked(-1, true);
                if (initialParent != null) {
                    // Only the first matching date click restores the initial time; clearing
                    // initialParent stops later clicks from checking it again. If initialChild is
                    // not in the time list, indexOf gives -1.
                    if (selectedParent.equals(initialParent)) {
                        int index = bespeakTime.getTime().indexOf(initialChild);
                        timeListView.setItemChecked(index, true);

                        initialParent = null;
                    }
                }

            }
        }
    }

    /**
     * Must be called before the dialog gets clicks, because both click handlers call the listener
     * without checking it for null.
     */
    public void setAppointTimeListener(OnAppointTimeListener listener) {
        this.listener = listener;
    }

    public interface OnAppointTimeListener {
        void onTimeSelected(BespeakTimeBean.BespeakTimeSectionBean selectedParent, BespeakTimeBean.BespeakTimeSectionBean selectedChild);
    }
}
