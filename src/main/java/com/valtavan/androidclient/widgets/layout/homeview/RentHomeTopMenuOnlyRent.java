/*
 * Builds the rent section of the home screen's top menu from the QFHomeResponse given to the
 * constructor. addData counts which of the four entries (rent, entrust, transaction, office rent)
 * the response carries and uses that count to decide which tiles are visible. It then appends this
 * view to the caller's LinearLayout. All tile clicks arrive in commonClicks, which opens an
 * activity or an ARouter route for the tapped tile. addData writes to views that ButterKnife binds
 * in initView, so it only works after that binding has happened.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.entrust.view.activity.ReleaseHouseActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeListActivity;
import com.valtavan.androidclient.activities.renthouse.activity.QFRentFangActivity;
import com.valtavan.baselibrary.model.home.HomeDescriptionBean;
import com.valtavan.baselibrary.model.home.QFHomeResponse;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.widget.common.BaseView;

public class RentHomeTopMenuOnlyRent extends BaseView {


    @BindView(R.id.cl_deal_history)
    ConstraintLayout clDealhistory;
    @BindView(R.id.cl_rent_entrust)
    ConstraintLayout entrustAndOffice;
    @BindView(R.id.cl_big_rent_entrust)
    ConstraintLayout clBigRentEntrust;
    @BindView(R.id.tv_rent_count)
    TextView tvRentCount;
    @BindView(R.id.tv_rent)
    TextView tvRent;
    @BindView(R.id.tv_rent_entrust)
    TextView tvRentEntrust;
    @BindView(R.id.tv_transaction)
    TextView tvTransaction;
    @BindView(R.id.tv_samll_entrust)
    TextView tvSamllEntrust;
    @BindView(R.id.tv_samll_tranction)
    TextView tvSamllTranction;
    @BindView(R.id.small_entrust_transaction)
    LinearLayout smallEntrustTransaction;



    /**
     * Set only inside addData from the response's office-rent entry, so it is null before addData
     * runs.
     */
    private HomeDescriptionBean officeRent;

    /**
     * Must be non-null by the time addData runs, because addData calls its getters without a
     * check.
     */
    QFHomeResponse response;

    public RentHomeTopMenuOnlyRent(Context context, QFHomeResponse response) {
        super(context);
        this.response = response;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_rent_home_top_menu_only_rent;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    public void addData(LinearLayout linearLayout) {

        // 统计返回的入口数量
        HomeDescriptionBean rent = response.getRent();
        // Ends between 0 and 4, one for each non-null entry; only the value 4 is tested below.
        int i = 0;
        if (rent != null) {
            i++;
            // Only the rent entry has its text copied into views here; the other entries affect
            // visibility alone.
            tvRentCount.setText(rent.getDesc());
            tvRent.setText(rent.getName());
        }
        HomeDescriptionBean entrust = response.getEntrust();
        if (entrust != null) {
            i++;
        }
        HomeDescriptionBean transaction = response.getTransaction();
        if (transaction != null) {
            i++;
        }
        officeRent = response.getOfficeRent();//写字楼
        if (officeRent != null) {
            i++;
        }

        // With all four entries, the office tile and the small entrust/transaction row are shown
        // and the large deal-history tile is hidden; clBigRentEntrust is not touched and keeps its
        // layout default.
        if (i==4){
            entrustAndOffice.setVisibility(VISIBLE);
            tvRentEntrust.setText("租写字楼");
            smallEntrustTransaction.setVisibility(View.VISIBLE);
            clDealhistory.setVisibility(View.GONE);
        }else {
            smallEntrustTransaction.setVisibility(View.GONE);
            // Example with three entries: if rent is null but office, transaction and entrust are
            // present, i is 3, so the office tile and deal history show while the big entrust tile
            // stays as laid out, since the else-if only runs when transaction is null.
            if (officeRent!=null){
                entrustAndOffice.setVisibility(VISIBLE);
                tvRentEntrust.setText("租写字楼");
                if (transaction!=null){
                    clDealhistory.setVisibility(VISIBLE);
                }else if (entrust!=null){
                    clBigRentEntrust.setVisibility(VISIBLE);
                }
            }else {
                // Without office rent, deal history and the big entrust tile are chosen
                // independently, so both, one or neither may be shown.
                entrustAndOffice.setVisibility(GONE);
                if (transaction!=null){
                    clDealhistory.setVisibility(VISIBLE);
                }
                if (entrust!=null){
                    clBigRentEntrust.setVisibility(VISIBLE);
                }
            }
        }
        // Runs after every visibility choice; a second call would try to add a view that already
        // has a parent, which Android rejects.
        linearLayout.addView(this);
    }

    /**
     * The small and large variants of a tile lead to the same destination: both deal-history ids
     * call startHistoryActivity and both entrust ids call startRentEntrustActivity.
     */
    @OnClick({R.id.cl_rent,R.id.cl_rent_entrust,R.id.cl_deal_history,R.id.cl_big_rent_entrust,R.id.con_samll_tranction,R.id.con_samll_entrust})
    public void commonClicks(View v) {
        Intent intent = new Intent();
        int i = v.getId();
        if (i == R.id.cl_rent) {
            intent.setClass(mContext, QFRentFangActivity.class);
            // bizType RENT selects the rent listing; the cast below assumes mContext is an
            // Activity, and request code 18 returns the result to that activity's
            // onActivityResult.
            intent.putExtra("bizType", "RENT");
            ((Activity) mContext).startActivityForResult(intent,18);
        }else  if (i == R.id.cl_rent_entrust) {
            startOfficeActivity();
        }else  if (i == R.id.cl_deal_history) {
            startHistoryActivity();
        }else if (i == R.id.cl_big_rent_entrust) {
            startRentEntrustActivity();
        }else if (i == R.id.con_samll_tranction) {
            startHistoryActivity();
        }else if (i == R.id.con_samll_entrust) {
            startRentEntrustActivity();
        }
    }
    /**
     * 跳转到成交记录
     */
    private void startHistoryActivity() {
        // Opens the deal list through ARouter by path rather than by class, passing bizType RENT.
        ARouter.getInstance()
                .build("/deal/list")
                .withString("bizType","RENT")
                .navigation();
    }

    /**
     * 跳转到写字楼租赁
     */
    private void startOfficeActivity() {
        Intent officeIntent = new Intent(mContext, OfficeListActivity.class);
        officeIntent.setClass(mContext, OfficeListActivity.class);
        // Passes tag_tabhost as false to the office list screen.
        officeIntent.putExtra("tag_tabhost", false);
        mContext.startActivity(officeIntent);
    }

    private void startRentEntrustActivity() {
        Intent rent_entrust_Intent = new Intent(mContext, ReleaseHouseActivity.class);
        // The cached city goes to the release screen as qfCity, together with bizType RENT.
        String city = CacheManager.getCity();
        rent_entrust_Intent.putExtra("qfCity", city);
        rent_entrust_Intent.putExtra("bizType", "RENT");
        mContext.startActivity(rent_entrust_Intent);
    }
}
