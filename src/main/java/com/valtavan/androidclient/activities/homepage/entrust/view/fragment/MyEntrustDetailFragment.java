/*
 * Shows the details of one submitted entrust in two stages. First it fills the header from the
 * static MyEntrustDetailActivity.entrust, the "phone" intent extra and the cached user: garden,
 * date, price and a city/type/sale-or-rent line. Then request(REQ_ENTRUST_DETAIL) fetches the full
 * record using entrustId, phone and userId. onSuccess passes the record to setContent, which fills
 * the form rows. The views must be bound before the request, since setContent writes to them.
 */
package com.valtavan.androidclient.activities.homepage.entrust.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldetec.framework.network.http.HttpException;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.homepage.entrust.DirectionUtil;
import com.valtavan.androidclient.activities.homepage.entrust.module.action.EntrustAction;
import com.valtavan.androidclient.activities.homepage.entrust.module.model.EntrustDetail;
import com.valtavan.baselibrary.model.entrust.EntrustDetailResponse;
import com.valtavan.androidclient.activities.entrust.view.activity.MyEntrustDetailActivity;
import com.valtavan.androidclient.activities.mine.entrust.entity.EntrustEntity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.qfangmobilecore.R;

/**
 * 我要委托详情
 */
public class MyEntrustDetailFragment extends BaseFragment{

    /**
     * Request code shared by request(), doInBackground and onSuccess.
     */
    private final static int REQ_ENTRUST_DETAIL = 1;  // 获取委托详情信息

    private CommonFormLayout commonlayout_entrust_name;  //房源地址

    private CommonFormLayout commonlayout_entrust_phone;  //联系电话

    private CommonFormLayout commonlayout_entrust_buildingnum;  //楼栋

    private CommonFormLayout commonlayout_roomnum;  //室号

    private CommonFormLayout commonlayout_entrust_area;  //房源面积

    private CommonFormLayout commonlayout_house_type; //户型

    private CommonFormLayout commonlayout_entrust_direction; // 朝向

    private CommonFormLayout commonlayout_entrust_floor; //楼层

    private TextView tv_remark; // 备注

    private TextView tv_entrust_gardenname; // 委托小区

    private TextView tv_entrust_date; // 委托日期

    private TextView tv_entrust_price; // 委托价格

    private TextView tv_house_info; // 房源信息

    private LinearLayout llayout_apartment; //公寓时显示楼层、户

    // 委托id
    private String entrustId;
    // 电话
    private String phone;
    // 用户id
    private String userId;
    // 出售或出租价格
    private String price;
    // 户型信息
    private String houseInfo;
    // 出售或出租
    private String type ="出售" ;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_entrust_detail,null);
    }

    @Override
    public void initViewsInFragment(Activity baseActivity) {

        CommonToolBar commonToolBar = (CommonToolBar) baseActivity.findViewById(R.id.common_toolbar_title);
        commonToolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                  getActivity().onBackPressed();
            }
        });

        Intent intent = getActivity().getIntent();

        // The entrust is read from a static field on the activity rather than from the intent;
        // only the phone comes from the intent extras.
        EntrustEntity entrustEntity = MyEntrustDetailActivity.entrust;
        if(entrustEntity != null){
            entrustId = entrustEntity.getId();
            phone = intent.getStringExtra("phone");
            if("SALE".equals(entrustEntity.getType())){
                // The sale price is divided by 10000 and labelled 万, so 1500000 shows as 150
                // followed by 万 (any decimals depend on the getter's numeric type).
                price = entrustEntity.getSalePrice()/10000+"万";
                type ="出售";
            }else if("RENT".equals(entrustEntity.getType())){
                // Office rents are shown per square metre per month; every other room type is
                // shown per month.
                if("BUILDING".equals(entrustEntity.getRoomType())){
                    price = entrustEntity.getRentPrice()+"元/㎡.月";
                }else{
                    price = entrustEntity.getRentPrice()+"元/月";
                }
                type ="出租";
            }
            // Joins three parts with double spaces, for example the city, then 写字楼 for BUILDING or
            // 住宅 otherwise, then 出租.
            houseInfo =entrustEntity.getCity()
                   +"  "+("BUILDING".equals(entrustEntity.getRoomType())?"写字楼":"住宅")
                   +"  "+type;
        }

        // With no cached user, userId stays null and is still sent with the detail request.
        UserInfo userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
        if(userInfo!= null){
            userId = userInfo.getId();
        }

        llayout_apartment = (LinearLayout) baseActivity.findViewById(R.id.llayout_apartment);
        // This line and the ones below skip the entrust fields when the activity has no entrust.
        if(entrustEntity != null && "APARTMENT".equals(entrustEntity.getRoomType())){
            llayout_apartment.setVisibility(View.VISIBLE);
        }else{
            llayout_apartment.setVisibility(View.GONE);
        }

        tv_entrust_gardenname = (TextView) baseActivity.findViewById(R.id.tv_entrust_gardenname);
        tv_entrust_price = (TextView) baseActivity.findViewById(R.id.tv_entrust_price);
        tv_house_info = (TextView) baseActivity.findViewById(R.id.tv_house_info);
        tv_entrust_date = (TextView) baseActivity.findViewById(R.id.tv_entrust_date);

        commonlayout_entrust_name =(CommonFormLayout) baseActivity.findViewById(R.id.commonlayout_entrust_name);
        commonlayout_entrust_phone = (CommonFormLayout) baseActivity.findViewById(R.id.commonlayout_entrust_phone);
        commonlayout_entrust_buildingnum = (CommonFormLayout) baseActivity.findViewById(R.id.commonlayout_entrust_buildingnum);
        commonlayout_roomnum = (CommonFormLayout) baseActivity.findViewById(R.id.commonlayout_roomnum);
        commonlayout_entrust_area = (CommonFormLayout) baseActivity.findViewById(R.id.commonlayout_entrust_area);
        commonlayout_house_type = (CommonFormLayout) baseActivity.findViewById(R.id.commonlayout_house_type);
        commonlayout_entrust_direction = (CommonFormLayout) baseActivity.findViewById(R.id.commonlayout_entrust_direction);
        commonlayout_entrust_floor = (CommonFormLayout) baseActivity.findViewById(R.id.commonlayout_entrust_floor);
        tv_remark = (TextView) baseActivity.findViewById(R.id.tv_remark);

        if(entrustEntity != null){
            tv_entrust_gardenname.setText(entrustEntity.getGardenName());

            // getEntrustDate must hold a millisecond count as text; Long.parseLong throws on null
            // or non-numeric text.
            tv_entrust_date.setText(DateUtil.getDateByMillion(Long.parseLong(entrustEntity.getEntrustDate())));
        }

        // These are set outside the null check, so with no entrust they receive the unset price
        // and houseInfo values.
        tv_entrust_price.setText(price);
        tv_house_info.setText(houseInfo);

        request(REQ_ENTRUST_DETAIL); // 获取委托详情
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        EntrustAction action = new EntrustAction();
        ReturnResult<EntrustDetailResponse> result = null;
        switch (requestCode){
            case REQ_ENTRUST_DETAIL:
                // The city comes from the application object here, not from
                // OwnerEntrustFragment.qfCity as in the other entrust screens.
                result = action.entrustDetail(((MyBaseActivity)getActivity()).getXPTAPP().getQfCity(),
                        (MyBaseActivity) getActivity(),entrustId,phone,userId);
                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        switch (requestCode){
            case REQ_ENTRUST_DETAIL:
               ReturnResult<EntrustDetailResponse> returnResult = (ReturnResult<EntrustDetailResponse>) result;
               if(returnResult != null){
                  if(returnResult.isSucceed()){
                     EntrustDetailResponse entrustResponse = returnResult.getResult();
                     // A successful reply without a body or without an entrust leaves the header
                     // values from initViewsInFragment in place.
                     if(entrustResponse != null && entrustResponse.getEntrust() != null){
                         setContent(entrustResponse.getEntrust());
                     }
                  }else{
                      NToast.shortToast(mContext,returnResult.getMessage());
                  }
               }
                break;
        }
    }

    /**
     *  更新显示内容
     * @param entrustDetail
     */
    private void setContent(EntrustDetail entrustDetail){
         commonlayout_entrust_name.setContentText(entrustDetail.getName());
         commonlayout_entrust_phone.setContentText(entrustDetail.getPhone());
         commonlayout_entrust_buildingnum.setContentText(entrustDetail.getBuildingName());
         commonlayout_entrust_floor.setContentText(entrustDetail.getFloorName());
         commonlayout_roomnum.setContentText(entrustDetail.getRoomNumber());
         // An area of exactly "0.0" shows as empty; otherwise the unit is appended, so "89.5"
         // becomes "89.5㎡".
         commonlayout_entrust_area.setContentText("0.0".equals(entrustDetail.getArea()) ? "" : entrustDetail.getArea()+"㎡");
         // Only when all three counts are "0" is the layout row left empty. Otherwise, for
         // example, 3, 2 and 1 show as "3房2厅1卫".
         if("0".equals(entrustDetail.getBedRoom())  && "0".equals(entrustDetail.getLivingRoom()) && "0".equals(entrustDetail.getBathRoom())){
             commonlayout_house_type.setContentText("");
         }else{
             commonlayout_house_type.setContentText(entrustDetail.getBedRoom()+"房"+entrustDetail.getLivingRoom()+"厅"+ entrustDetail.getBathRoom()+"卫");
         }
         commonlayout_entrust_direction.setContentText(DirectionUtil.getDirectionDesc(entrustDetail.getDirection()));
         // For office entrusts the garden header is replaced with the garden name plus the area.
         // Unlike the area row, this does not treat "0.0" as empty.
         if("BUILDING".equals(entrustDetail.getRoomType())){
            tv_entrust_gardenname.setText(entrustDetail.getGardenName()+"   "+entrustDetail.getArea()+"㎡");
         }
         tv_remark.setText(entrustDetail.getReMark());
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // No handling beyond the base fragment's.
        super.onFailure(requestCode, state, result);
    }
}
