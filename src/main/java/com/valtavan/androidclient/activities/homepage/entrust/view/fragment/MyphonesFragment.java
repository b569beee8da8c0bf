/*
 * Picks the contact phone for an entrust. The account phone from the cached UserInfo appears as
 * its own row, and the phones saved for this user are loaded into a list through EntrustAction.
 * Tapping either one writes the number to OwnerEntrustFragment.phone and pops back. The add row
 * pushes AddPhoneFragment instead. After the list loads, the account row is hidden if the same
 * number already appears in the list, so it is not offered twice.
 */
package com.valtavan.androidclient.activities.homepage.entrust.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.eldetec.framework.network.http.HttpException;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.homepage.entrust.module.action.EntrustAction;
import com.valtavan.androidclient.activities.homepage.entrust.module.model.Phone;
import com.valtavan.androidclient.activities.homepage.entrust.view.fragment.adapter.EntrustPhonesAdapter;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;
import java.util.Iterator;

public class MyphonesFragment extends BaseFragment implements View.OnClickListener{

    private CommonFormLayout commonlayout_phone;

    private ListView lv_phones;

    private CommonToolBar commontoolbar_myphone;

    private CommonFormLayout commonlayout_add_phone;

    /**
     * Read once from the cache in initViewsInFragment; doInBackground relies on it being non-null.
     */
    private UserInfo userInfo;

    private final static int REQ_GETPHONES = 1;


    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_phones,null);
    }
    @Override
    public void initViewsInFragment(Activity baseActivity) {

        commonlayout_phone = (CommonFormLayout) baseActivity.findViewById(R.id.commonlayout_phone);
        commonlayout_phone.setOnClickListener(this);

        commontoolbar_myphone = (CommonToolBar) baseActivity.findViewById(R.id.commontoolbar_myphone);
        commontoolbar_myphone.setOnBackClickListener(new CommonToolBar.OnBackClickListener(){
            @Override
            public void onBackClick() {
                getActivity().onBackPressed();
            }
        });
        lv_phones = (ListView) baseActivity.findViewById(R.id.lv_phones);
        commonlayout_add_phone = (CommonFormLayout) baseActivity.findViewById(R.id.commonlayout_add_phone);
        commonlayout_add_phone.setOnClickListener(this);

        userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);

        // The account row is hidden when no user is cached or the user has no phone.
        if(userInfo !=null && !TextUtils.isEmpty(userInfo.getPhone())){
          commonlayout_phone.setTitleText(userInfo.getPhone());
        }else{
          commonlayout_phone.setVisibility(View.GONE);
        }

        lv_phones.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a non-null Phone item updates the form; otherwise the tap does nothing.
                Phone phone = (Phone) parent.getItemAtPosition(position);
                if(phone != null){
                   OwnerEntrustFragment.phone = phone.getPhone();
                   getActivity().onBackPressed();
                }
            }
        });
        // The request dereferences userInfo.getId(), so it is only made when a user is cached.
        if(userInfo != null){
            request(REQ_GETPHONES);
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        EntrustAction action = new EntrustAction();
        ReturnResult<ArrayList<Phone>> userTrustPhones = null;
        switch (requestCode){
            case REQ_GETPHONES:
                // The city is taken from the static OwnerEntrustFragment.qfCity, so it holds
                // whatever the entrust form last stored there.
                userTrustPhones = action.getUserTrustPhones(OwnerEntrustFragment.qfCity,(MyBaseActivity)getActivity(),userInfo.getId());
                break;
        }
        return userTrustPhones;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
         super.onSuccess(requestCode, result);
        switch (requestCode){
            case REQ_GETPHONES:
                ReturnResult<ArrayList<Phone>> returnResult = (ReturnResult<ArrayList<Phone>>) result;
                // A failed or null result is dropped silently, without the toast used by the other
                // entrust screens.
                if(returnResult !=null && returnResult.isSucceed()){
                    EntrustPhonesAdapter adapter = new EntrustPhonesAdapter(mContext,returnResult.getResult());
                    lv_phones.setAdapter(adapter);
                    // The comparison uses the account row's title text. If that row was already
                    // hidden for lack of a user, it holds the layout's own text, and a match only
                    // hides it again.
                    if(!returnResult.getResult().isEmpty()){
                        // 列表中已有账号手机号时隐藏单独显示的账号手机号
                        Iterator<Phone> iterator = returnResult.getResult().iterator();
                        while (iterator.hasNext()){
                            Phone phone = iterator.next();
                            if(commonlayout_phone.getTitleText().toString().equals(phone.getPhone())){
                                commonlayout_phone.setVisibility(View.GONE);
                                // Returns at the first match; nothing else in onSuccess remains to
                                // run, so skipping the break changes nothing.
                                return;
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
       super.onFailure(requestCode, state, result);
    }

    @Override
    public void onClick(View v) {
        int id  = v.getId();
        // Pushes AddPhoneFragment with no arguments; the back stack returns here afterwards.
        if(R.id.commonlayout_add_phone == id){
            ((IndependentBaseActivity)getActivity()).replaceFragmentAddBackToStack(AddPhoneFragment.class.getName(),null);
        }else if(R.id.commonlayout_phone == id){
            // Uses the account number shown as this row's title.
            OwnerEntrustFragment.phone =commonlayout_phone.getTitleText();
            getActivity().onBackPressed();
        }
    }
}
