/*
 * Shows a home-screen block with three metro entry points: a list of all metro lines, a commute
 * dialog, and a metro theme list. btnOnclick dispatches clicks by view id to three private
 * launchers. addData attaches the block to the parent only when a non-empty city id is given; the
 * id itself is not stored. The commute dialog is kept in a field so that setDialogCompany can pass
 * a RentSearchBean to it while it is showing.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.metro.QFMetroHomeListActivity;
import com.valtavan.androidclient.activities.metro.QFMetroListActivity;
import com.valtavan.androidclient.activities.renthouse.CommuteDialog;
import com.valtavan.baselibrary.model.rent.RentSearchBean;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

public class SecHomeMetroView extends BaseView{

    /**
     * Null until the transfer entry is first tapped; after that it holds only the dialog created
     * most recently.
     */
    private CommuteDialog commuteDialog;

    public SecHomeMetroView(Context context) {
        super(context);
    }

    public SecHomeMetroView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_sechome_metro;
    }

    @Override
    protected void initView() {
        // This view declares no @BindView fields, so binding only wires btnOnclick to the three
        // ids.
        ButterKnife.bind(this);
    }

    public void addData(LinearLayout llMetro, String cityId){
        // A null or empty cityId leaves the parent layout unchanged.
        if (TextUtils.isEmpty(cityId)) return;
        llMetro.addView(this);
    }

    @OnClick({R.id.ll_sec_home_all_metro, R.id.ll_sec_home_all_transfer, R.id.ll_sec_home_metro_theme})
    void btnOnclick(View view){
        switch (view.getId()){
            case R.id.ll_sec_home_all_metro:
                startMetroAllList();
                break;
            case R.id.ll_sec_home_all_transfer:
                startRentfilter();
                break;
            case R.id.ll_sec_home_metro_theme:
                startMetroHome();
                break;
        }
    }

    private void startMetroAllList(){
                Intent intent = new Intent(mContext, QFMetroListActivity.class);
                mContext.startActivity(intent);
    }

    private void startMetroHome(){
        Intent intent = new Intent(mContext, QFMetroHomeListActivity.class);
        mContext.startActivity(intent);
    }

    private void startRentfilter(){
        // A new dialog is created on every tap and replaces the field, so setDialogCompany reaches
        // only the latest instance.
        commuteDialog = new CommuteDialog(mContext);
        commuteDialog.show();
    }

    public void setDialogCompany(RentSearchBean bean){
        // If no dialog was ever opened, or the current one has been dismissed, the bean is dropped
        // without any effect.
        if (commuteDialog != null && commuteDialog.isShowing()){
            commuteDialog.setCompany(bean);
        }
    }
}
