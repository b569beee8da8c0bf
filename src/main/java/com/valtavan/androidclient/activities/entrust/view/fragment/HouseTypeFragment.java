/*
 * Lets the user choose between an apartment and an office-building listing. Each option row routes
 * its click to onClick, which records the choice in OwnerEntrustFragment.propertyType, clears the
 * other shared form values through setNull and returns to the previous screen.
 */
package com.valtavan.androidclient.activities.entrust.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.CommonToolBar;

/**
 * 委托-选择房源类型
 */
public class HouseTypeFragment extends BaseFragment implements View.OnClickListener {


    private CommonToolBar common_toolbar;
    private CommonFormLayout commonlayout_living;
    private CommonFormLayout commonlayout_building;

    @Override
    public View createView(LayoutInflater inflater,
                                     ViewGroup container,
                                     Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_house_type, null);
    }


    @Override
    public void initView(Activity baseActivity) {
        common_toolbar = (CommonToolBar) baseActivity.findViewById(R.id.common_toolbar);
        common_toolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                getActivity().onBackPressed();
            }
        });

        commonlayout_living = (CommonFormLayout) baseActivity.findViewById(R.id.commonlayout_living);
        // Both rows share this fragment as listener; onClick tells them apart by view id, and
        // clicks on any other view do nothing.
        commonlayout_living.setOnClickListener(HouseTypeFragment.this);
        commonlayout_building = (CommonFormLayout) baseActivity.findViewById(R.id.commonlayout_building);
        commonlayout_building.setOnClickListener(HouseTypeFragment.this);
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.commonlayout_living == viewId) {
            // propertyType holds the code that other fragments compare.
            OwnerEntrustFragment.propertyType = "APARTMENT";//公寓
            // Runs on every choice, even when the same type is picked again, so earlier entries
            // are discarded each time.
            setNull();
            getActivity().onBackPressed();
        } else if (R.id.commonlayout_building == viewId) {
            OwnerEntrustFragment.propertyType = "BUILDING";//写字楼
            setNull();
            getActivity().onBackPressed();
        }
    }

    /**
     * Object values are reset to null and text values to ""; propertyType is not touched, so the
     * choice just made survives.
     */
    private void setNull() {
        OwnerEntrustFragment.garden = null;
        OwnerEntrustFragment.area = "";
        OwnerEntrustFragment.price = "";
        OwnerEntrustFragment.building = null;
        OwnerEntrustFragment.floor = null;
        OwnerEntrustFragment.room = null;
        OwnerEntrustFragment.userName = "";
        OwnerEntrustFragment.phone = "";
    }


}
