/*
 * Fills a rent home top menu from a QFHomeResponse and appends it to a parent layout, then routes
 * taps on its four tiles. Labels are set only for the sections the response contains, and the deal
 * history tile is made invisible when there is no transaction section. Taps open the rent list or
 * the entrust release screen through an explicit intent, send the deal history tile through
 * ARouter and ignore the apartment tile. initView must bind the fields before addData uses them.
 */
package com.valtavan.androidclient.activities.renthouse.widget;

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
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.baselibrary.model.home.HomeDescriptionBean;
import com.valtavan.baselibrary.model.home.QFHomeResponse;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.widget.common.BaseView;

public class RentHomeTopMenu extends BaseView {


    @OnClick({
            R.id.cl_rent,
            R.id.cl_rent_entrust,
            R.id.cl_deal_history,
            R.id.cl_apartment,
    })
    public void commonClicks(View view) {

        // The intent starts out without a target and each case sets one; only the cases that break
        // reach startActivity.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.cl_rent:
                intent.setClass(mContext, QFHouseRecyclerViewListActivity.class);
                // The list screen receives only the fixed business type RENT, while the entrust
                // screen also receives the cached city.
                intent.putExtra("bizType", "RENT");

                break;
            case R.id.cl_rent_entrust:
                intent.setClass(mContext,
                        ReleaseHouseActivity.class);
                intent.putExtra("qfCity", CacheManager.getQfCity());
                intent.putExtra("bizType", "RENT");
                break;
            // The apartment case has no target class and returns without starting anything; all other unmatched ids,
            // including deal history, route to the deal list and return early.
            case R.id.cl_apartment:
                return;
            default:
                ARouter.getInstance().build("/deal/list").withString("bizType", "RENT").navigation();
                return;
        }
        mContext.startActivity(intent);

    }

    @BindView(R.id.tv_rent_count)
    TextView tvRentCount;

    @BindView(R.id.tv_rent)
    TextView tvRent;

    @BindView(R.id.tv_apartment)
    TextView tvApartment;


    @BindView(R.id.tv_rent_entrust)
    TextView tvRentEntrust;

    @BindView(R.id.tv_transaction)
    TextView tvTransaction;

    @BindView(R.id.cl_rent_entrust)
    ConstraintLayout clRentEntrust;

    @BindView(R.id.cl_deal_history)
    ConstraintLayout clDealhistory;

    @BindView(R.id.tv_apartment_count)
    TextView tvApartmentCount;

    /**
     * Set in the constructor and read by addData without a null check, so it must be non-null
     * before addData is called.
     */
    QFHomeResponse homeResponse;

    public RentHomeTopMenu(Context context, QFHomeResponse homeResponse) {
        super(context);
        this.homeResponse = homeResponse;
    }

    public void addData(LinearLayout linearLayout) {
        // Each section is optional, and a missing one leaves the layout's default text in its
        // views.
        HomeDescriptionBean apartment = homeResponse.getApartment();
        HomeDescriptionBean rentEntrust = homeResponse.getEntrust();
        HomeDescriptionBean rent = homeResponse.getRent();
        HomeDescriptionBean transaction = homeResponse.getTransaction();
        if (apartment != null) {
            tvApartment.setText(apartment.getName());
            tvApartmentCount.setText(apartment.getDesc());
        }
        if (rentEntrust != null) {
            tvRentEntrust.setText(rentEntrust.getName());
        }

        // Only the transaction name is shown; the tile has no description view to fill.
        if (transaction != null)
            tvTransaction.setText(transaction.getName());
        if (rent != null) {
            tvRentCount.setText(rent.getDesc());
            tvRent.setText(rent.getName());
        }
        // INVISIBLE, unlike GONE, keeps the tile's space in the layout; the apartment and entrust
        // tiles are never hidden here.
        if(homeResponse.getTransaction() == null) clDealhistory.setVisibility(View.INVISIBLE);
        linearLayout.addView(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_rent_home_top_menu;
    }
}
