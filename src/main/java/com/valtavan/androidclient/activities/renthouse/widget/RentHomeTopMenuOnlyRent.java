/*
 * A top menu variant with rent, entrust, office rent and transaction sections. addData counts how
 * many sections the response holds and chooses the tile arrangement from that count, then appends
 * itself to a parent layout. Six tile ids lead to four actions: the rent search screen started for
 * a result, the entrust release screen, the office list, and the deal list through ARouter. The
 * small combined entrust and transaction row is shown only when all four sections are present; in
 * every other case the big entrust tile and the deal tile take on those actions.
 */
package com.valtavan.androidclient.activities.renthouse.widget;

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


    @OnClick({
            R.id.cl_rent,
            R.id.cl_rent_entrust, R.id.cl_deal_history, R.id.cl_big_rent_entrust,
            R.id.con_samll_entrust, R.id.con_samll_tranction
    })
    public void commonClicks(View view) {

        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.cl_rent:
                intent.setClass(mContext, QFRentFangActivity.class);
                intent.putExtra("bizType", "RENT");
                ((Activity) mContext).startActivityForResult(intent, 18);
                break;
            case R.id.con_samll_entrust:
                startRentEntrustActivity();
                break;
            // The tile bound as cl_rent_entrust opens the office list, not the entrust screen, and
            // addData sets its label to the office text.
            case R.id.cl_rent_entrust:
                startOfficeActivity();
                break;
            // The big deal tile and the small transaction cell both lead to the same deal list
            // route.
            case R.id.cl_deal_history:
                startHistoryActivity();
                break;
            case R.id.con_samll_tranction:
                startHistoryActivity();
                break;
            case R.id.cl_big_rent_entrust:
                startRentEntrustActivity();
                break;
            default:
                break;

        }

    }

    /**
     * Navigates by route path through ARouter, passing the business type RENT.
     */
    private void startHistoryActivity() {
        ARouter.getInstance().build("/deal/list").withString("bizType", "RENT").navigation();
    }

    private void startOfficeActivity() {
        Intent intent = new Intent(mContext, OfficeListActivity.class);
        intent.setClass(mContext, OfficeListActivity.class);
        intent.putExtra("tag_tabhost", false);
        mContext.startActivity(intent);
    }

    /**
     * Used by both the big and the small entrust tiles; each passes the cached city and RENT.
     */
    private void startRentEntrustActivity() {
        Intent intent = new Intent(mContext,
                ReleaseHouseActivity.class);
        intent.putExtra("qfCity", CacheManager.getQfCity());
        intent.putExtra("bizType", "RENT");
        mContext.startActivity(intent);
    }

    @BindView(R.id.tv_rent_count)
    TextView tvRentCount;

    @BindView(R.id.tv_rent)
    TextView tvRent;

    @BindView(R.id.tv_rent_entrust)
    TextView tvRentEntrust;

    @BindView(R.id.tv_transaction)
    TextView tvTransaction;

    @BindView(R.id.cl_rent_entrust)
    ConstraintLayout entrustAndOffice;

    @BindView(R.id.cl_deal_history)
    ConstraintLayout clDealhistory;

    @BindView(R.id.cl_big_rent_entrust)
    ConstraintLayout clBigRentEntrust;

    @BindView(R.id.small_entrust_transaction)
    LinearLayout smallEntrustTransaction;

    @BindView(R.id.tv_samll_entrust)
    TextView tvSamllEntrust;

    @BindView(R.id.tv_samll_tranction)
    TextView tvSamllTranction;

    QFHomeResponse homeResponse;
    private HomeDescriptionBean officeRent;

    public RentHomeTopMenuOnlyRent(Context context, QFHomeResponse homeResponse) {
        super(context);
        this.homeResponse = homeResponse;
    }

    /**
     * Each section adds at most one to moduleCount, so a count of 4 means rent, entrust,
     * transaction and office rent are all present; the rent texts are filled only when the rent
     * section exists.
     */
    public void addData(LinearLayout linearLayout) {
        HomeDescriptionBean rent = homeResponse.getRent();
        // Count the modules present in the response to pick the layout variant
        int moduleCount = 0;
        if (rent != null) {
            tvRentCount.setText(rent.getDesc());
            tvRent.setText(rent.getName());
            moduleCount++;
        }
        HomeDescriptionBean rentEntrust = homeResponse.getEntrust();
        if (rentEntrust != null) {
            moduleCount++;
        }
        HomeDescriptionBean transaction = homeResponse.getTransaction();
        if (transaction != null) {
            moduleCount++;
        }
        officeRent = homeResponse.getOfficeRent();
        if (officeRent != null) {
            moduleCount++;

        }
        // All four present: the office tile and the small row are shown and the big deal tile is
        // hidden; the big entrust tile keeps its visibility from the layout.
        if (moduleCount == 4) {
            entrustAndOffice.setVisibility(View.VISIBLE);
            tvRentEntrust.setText("租写字楼");
            smallEntrustTransaction.setVisibility(View.VISIBLE);
            clDealhistory.setVisibility(View.GONE);

        } else {
            smallEntrustTransaction.setVisibility(View.GONE);
            // With office rent but fewer than four sections, at most one of the deal tile and the
            // big entrust tile is shown, and the deal tile wins; rent, office and transaction
            // (count 3) shows the deal tile, while rent, office and entrust shows the big entrust
            // tile.
            if (officeRent != null) {
                entrustAndOffice.setVisibility(View.VISIBLE);
                tvRentEntrust.setText("租写字楼");
                if (transaction != null) {
                    clDealhistory.setVisibility(View.VISIBLE);
                } else {
                    if (rentEntrust != null) {
                        clBigRentEntrust.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Without office rent, the deal tile and the big entrust tile are shown
                // independently, so both can appear; a tile that is not set VISIBLE keeps the
                // layout's initial visibility.
                entrustAndOffice.setVisibility(View.GONE);
                if (transaction != null) {
                    clDealhistory.setVisibility(View.VISIBLE);
                }
                if (rentEntrust != null) {
                    clBigRentEntrust.setVisibility(View.VISIBLE);
                }
            }
        }

        linearLayout.addView(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_rent_home_top_menu_only_rent;
    }
}
