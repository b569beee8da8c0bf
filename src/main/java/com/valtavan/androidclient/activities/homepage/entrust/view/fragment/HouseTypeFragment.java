/*
 * Lets the user choose between residential and office property. Each of the two form rows writes a
 * display label and a type code into static fields of OwnerEntrustFragment. It then clears every
 * field that depends on the property type and pops back. The entrust form reads the new values
 * from those fields when it shows again.
 */
package com.valtavan.androidclient.activities.homepage.entrust.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.qfangmobilecore.R;

/**
 * 选择住宅
 */

public class HouseTypeFragment extends BaseFragment implements View.OnClickListener{

    private CommonToolBar common_toolbar;

    private CommonFormLayout commonlayout_living;

    private CommonFormLayout commonlayout_building;


    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_house_type,null);
    }

    @Override
    public void initViewsInFragment(Activity baseActivity) {

        common_toolbar = (CommonToolBar) baseActivity.findViewById(R.id.common_toolbar);
        common_toolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener(){
            @Override
            public void onBackClick() {
                getActivity().onBackPressed();
            }
        });
        commonlayout_living = (CommonFormLayout) baseActivity.findViewById(R.id.commonlayout_living);
        commonlayout_living.setOnClickListener(this);

        commonlayout_building = (CommonFormLayout) baseActivity.findViewById(R.id.commonlayout_building);
        commonlayout_building.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(R.id.commonlayout_living ==id){
             // houseType takes the row's visible title for display, while roomType gets the code
             // "APARTMENT" that other screens compare against.
             OwnerEntrustFragment.houseType = commonlayout_living.getTitleText();
             OwnerEntrustFragment.roomType = "APARTMENT";
             // Clearing happens before popping back, so the previous screen never shows a garden,
             // building or floor chosen under the old type. It also runs when the same type is
             // picked again.
             setNull();
             getActivity().onBackPressed();
        }else if(R.id.commonlayout_building == id){
            // Office branch: same steps as above, with roomType set to "BUILDING".
            OwnerEntrustFragment.houseType = commonlayout_building.getTitleText();
            OwnerEntrustFragment.roomType = "BUILDING";
            setNull();
            getActivity().onBackPressed();
        }
    }

    /**
     *  房产类型改变时将相关选择条件值清空
     */
    private void setNull(){
        // Object selections are reset to null, while text fields are reset to "" rather than null.
        OwnerEntrustFragment.entrustGarden = null;
        OwnerEntrustFragment.area ="";
        OwnerEntrustFragment.price = "";
        OwnerEntrustFragment.entrustBuilding = null;
        OwnerEntrustFragment.entrustFloor = null;
        OwnerEntrustFragment.roomNum = "";
        OwnerEntrustFragment.name = "";
        OwnerEntrustFragment.phone = "";
    }

}
