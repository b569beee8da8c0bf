/*
 * Bottom-docked dialog for picking a viewing date and then a time slot. onCreate binds the views,
 * docks the window and starts a load through AppointPresenter. On success the date list is filled
 * and an optional default date is pre-selected. Choosing the first date reports that date alone.
 * Any other date fills the time list from the same response, and a later time click reports the
 * date and time pair through OnAppointTimeListener. The listener must be set before any row is
 * clicked, since both click handlers call it directly.
 */
package com.valtavan.androidclient.widgets.dialog;

import com.valtavan.baselibrary.widget.dialog.CustomerDialog;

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

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.appoint.presenter.AppointPresenter;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.mine.adapter.BespeakTimeAdapter;
import com.valtavan.androidclient.pojo.secondHandHouse.BespeakTimeBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

/**
 * 约看日历
 * 左边日历
 * 右边时间
 */
public class AppointTimesDialog extends Dialog {

    @BindView(R.id.lv_data)
    ListView dataListView;
    @BindView(R.id.lv_time)
    ListView timeListView;
    @BindView(R.id.qfangframelayout)
    ValtavanFrameLayout valtavanFramelayout;

    MyBaseActivity activity;
    private OnAppointTimeListener onSelectItemListener;
    BespeakTimeAdapter dataAdapter, timeAdapter;
    BespeakTimeBean bespeakTimeBean;

    /**
     * Current selection: each date click sets lookDate and each time click sets lookTime. The time
     * list only gets rows from a date click, so lookDate is set whenever a time row can be
     * clicked.
     */
    BespeakTimeBean.BespeakTimeSectionBean lookDate;
    BespeakTimeBean.BespeakTimeSectionBean lookTime;
    /**
     * Pre-selection passed in by the caller. defaultLookDate is cleared once it has been applied,
     * so later clicks on that date do not re-check the default time.
     */
    BespeakTimeBean.BespeakTimeSectionBean defaultLookDate;
    BespeakTimeBean.BespeakTimeSectionBean defaultLookTime;

    public interface OnAppointTimeListener {
        /**
         * 选则时间回调
         */
        public abstract void onTimeSelectItem(BespeakTimeBean.BespeakTimeSectionBean date, BespeakTimeBean.BespeakTimeSectionBean time);

    }

    public AppointTimesDialog(@NonNull MyBaseActivity activity, BespeakTimeBean.BespeakTimeSectionBean defaultLookDate, BespeakTimeBean.BespeakTimeSectionBean defaultLookTime) {
        // Delegates the style and outside-touch setup, then stores the activity that the adapters
        // and the presenter are built with.
        this(activity, 0);
        this.activity = activity;
        this.defaultLookDate = defaultLookDate;
        this.defaultLookTime = defaultLookTime;
    }

    public AppointTimesDialog(@NonNull Context context, @StyleRes int themeResId) {
        // Always applies the CustomerDialog style; themeResId is not passed on.
        super(context, R.style.CustomerDialog);
        setCanceledOnTouchOutside(true);
    }

    private void request() {
        dataAdapter = new BespeakTimeAdapter(activity);
        timeAdapter = new BespeakTimeAdapter(activity);
        dataListView.setAdapter(dataAdapter);
        timeListView.setAdapter(timeAdapter);

        valtavanFramelayout.showLoadingView();
        // Marks the first date row checked before any data arrives.
        dataListView.setItemChecked(0,true);
        AppointPresenter presenter = new AppointPresenter(new QFRequestCallBack() {
            @Override
            public void empty(int request_code) {
                valtavanFramelayout.showEmptyView();
            }

            @Override
            public void fail(int request_code, String err, String errDetail) {
                valtavanFramelayout.showErrorView();
            }

            @Override
            public <T> void onSuccess(int request_code, T result) {
                valtavanFramelayout.cancelAll();
                bespeakTimeBean = (BespeakTimeBean) result;
                // A response without a date list shows the error view instead of an empty list.
                if (bespeakTimeBean.getDate() != null) {
                    dataAdapter.addAll(bespeakTimeBean.getDate());
                    // If the default date is not in the list, indexOf gives -1, and
                    // nothing is clicked.
                    if(defaultLookDate!=null){
                        int index = bespeakTimeBean.getDate().indexOf(defaultLookDate);
                        //  设置默认选项, 或者点击选项
                        if(index==0){
                            dataListView.setItemChecked(0, true);
                        }else if(index>0){
                            dataListView.performItemClick(null, index, 0);
                        }
                    }
                } else {
                    valtavanFramelayout.showErrorView();
                }
            }
        }, activity);
        presenter.loadBespeakTime(null, 1);
    }

    /**
     * Full width, content height and bottom gravity, with the DialogWindowAnim animations.
     * Clearing the decor padding lets the content reach the screen edges.
     */
    private void setParams() {
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.DialogWindowAnim);
        window.setAttributes(windowParams);
    }

    @OnItemClick(R.id.lv_time)
    public void onChildItemClick(AdapterView<?> parent, View view, int position, long id) {
        lookTime = (BespeakTimeBean.BespeakTimeSectionBean) parent.getItemAtPosition(position);
        // A time is refused only when the chosen date's status is true and the time's status is
        // false. For a date whose status is false, every time passes. The same date flag goes to
        // setGreyOutDisabled when the time list is filled.
        if(lookDate.isStatus()&&!lookTime.isStatus()){  //不能约看
            return;
        }
        onSelectItemListener.onTimeSelectItem(lookDate, lookTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind looks up the views, and bind must run
        // before request, which uses the bound lists and the frame layout.
        setContentView(R.layout.activity_appoint_times);
        ButterKnife.bind(this);
        setParams();
        request();
    }

    @OnItemClick(R.id.lv_data)
    public void onParentItemClick1(AdapterView<?> parent, View view, int position, long id) {
        Logger.d(" onParentItemClick1  ");
        lookDate = (BespeakTimeBean.BespeakTimeSectionBean) parent.getItemAtPosition(position);
        // The first date is reported at once with a null time, and the time list is left
        // unchanged. Any other date waits for a time pick.
        if (position == 0) {
            onSelectItemListener.onTimeSelectItem(lookDate, null);
        } else {
            if (bespeakTimeBean.getTime() != null) {
                // Refills the time list from the loaded response on every date click, so each date
                // shows the same slots; only the grey-out flag changes with the date's status.
                timeAdapter.setGreyOutDisabled(lookDate.isStatus());
                timeAdapter.replaceAll(bespeakTimeBean.getTime());
                timeAdapter.setLabelFirst(true);
                timeListView.setVisibility(View.VISIBLE);
                // Passing -1 leaves no real row checked from the previously chosen date.
                timeListView.setItemChecked(-1, true);
                if (defaultLookDate != null && lookDate.equals(defaultLookDate)) {
                    // If defaultLookTime is not among the slots, indexOf returns -1 and no time
                    // row is checked. For example, a default at index 3 checks row 3 without
                    // reporting it.
                    int index = bespeakTimeBean.getTime().indexOf(defaultLookTime);
                    timeListView.setItemChecked(index, true);
                    defaultLookDate = null;
                }
            }
        }
    }

    public void setAppointTimeListener(OnAppointTimeListener onSelectItemListener) {
        this.onSelectItemListener = onSelectItemListener;
    }
}
