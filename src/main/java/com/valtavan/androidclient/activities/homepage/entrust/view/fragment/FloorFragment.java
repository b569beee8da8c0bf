/*
 * Loads the floor list for one building and lets the user pick a floor. initViewsInFragment reads
 * the building id from the arguments, wires the back button and list taps, then starts
 * request(REQ_GETFLOOR). doInBackground fetches the floors through EntrustAction using the city
 * held in OwnerEntrustFragment.qfCity. onSuccess fills the list. A tap writes the chosen floor
 * into static fields of OwnerEntrustFragment and PerfectHouseInfoFragment and pops back, so the
 * earlier screen reads the choice from those fields rather than from a returned result.
 */
package com.valtavan.androidclient.activities.homepage.entrust.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.eldetec.framework.network.http.HttpException;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.homepage.entrust.module.action.EntrustAction;
import com.valtavan.androidclient.pojo.entrust.model.EntrustFloor;
import com.valtavan.androidclient.activities.homepage.entrust.view.fragment.adapter.FloorAdapter;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;

/**
 *  选择楼层
 */
public class FloorFragment extends BaseFragment{

    private CommonToolBar common_toolbar;

    private ListView lv_floor;

    /**
     * Request code passed to request(); doInBackground and onSuccess both switch on this same
     * value.
     */
    private final static int REQ_GETFLOOR = 1;

    private String buildingId;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_floorselect,null);
    }

    @Override
    public void initViewsInFragment(Activity baseActivity) {
        Bundle bundle = getArguments();
        if(bundle != null){
            // Without arguments buildingId stays null and is still sent to getFloor as is.
            buildingId = bundle.getString("buildingId");
        }
        common_toolbar = (CommonToolBar) baseActivity.findViewById(R.id.common_toolbar);
        common_toolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener(){
            @Override
            public void onBackClick() {
                getActivity().onBackPressed();
            }
        });

        lv_floor = (ListView) baseActivity.findViewById(R.id.lv_floor);
        lv_floor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter supplies the EntrustFloor for the tapped row; a null item is ignored
                // and the screen stays open.
                EntrustFloor entrustFloor  = (EntrustFloor) parent.getItemAtPosition(position);
                if(entrustFloor != null){
                    // Both forms keep their own static copy, so each is set here and whichever
                    // screen is returned to sees the same floor.
                    OwnerEntrustFragment.entrustFloor = entrustFloor;
                    PerfectHouseInfoFragment.entrustFloor = entrustFloor;
                    getActivity().onBackPressed();
                }
            }
        });

        // Runs after the list listener is set, so rows that arrive later are already tappable.
        request(REQ_GETFLOOR);
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        EntrustAction  action = new EntrustAction();
        ReturnResult<ArrayList<EntrustFloor>> responseReturnResult = null;
        switch (requestCode){
            case REQ_GETFLOOR:
                // Any other request code leaves the result null, which onSuccess then skips.
                responseReturnResult = action.getFloor(OwnerEntrustFragment.qfCity,(MyBaseActivity)getActivity(),buildingId);
                break;
        }

        return responseReturnResult;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);

        switch (requestCode){
            case REQ_GETFLOOR:
                // The cast matches the type doInBackground returned for this code.
                ReturnResult<ArrayList<EntrustFloor>> responseReturnResult = (ReturnResult<ArrayList<EntrustFloor>>) result;
                if(responseReturnResult != null){
                   if(responseReturnResult.isSucceed()){
                       // A new adapter is built from the returned list on every successful load. A
                       // server-side failure only shows the server's message in a toast, and the
                       // list stays empty.
                       FloorAdapter adapter = new FloorAdapter(mContext,responseReturnResult.getResult());
                       lv_floor.setAdapter(adapter);
                   }else{
                       NToast.shortToast(mContext,responseReturnResult.getMessage());
                   }
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // Failures get no handling of their own here; they are left to the base fragment.
        super.onFailure(requestCode, state, result);
    }
}
