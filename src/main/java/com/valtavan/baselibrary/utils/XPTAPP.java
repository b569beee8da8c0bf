/*
 * Holds app-wide session state in one Serializable object: the current location, the located city
 * name, cookies, a loan interest rate and one filter-choice object for each house list. The
 * current city is not stored here but read and written through CacheManager, so it lives apart
 * from this object. The location falls back to fixed coordinates until a real one is set.
 */
package com.valtavan.baselibrary.utils;

import android.util.Log;

import com.baidu.mapapi.map.MyLocationData;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.qfangmobile.viewex.QFNewHouseSelChoice;
import com.valtavan.qfangmobile.viewex.QFRentHouseSelChoice;
import com.valtavan.qfangmobile.viewex.QFSecHouseSelChoice;
import com.valtavan.qfangmobile.viewex.QFXZLRentHouseSelChoice;
import com.valtavan.qfangmobile.viewex.QFXZLSaleHouseSelChoice;
import com.valtavan.qfangmobile.viewex.QFXueQuHouseSelChoice;

import java.io.Serializable;

public class XPTAPP implements Serializable {
    private static final long serialVersionUID = -3272865169442567742L;

    /**
     * 经纬度
     */
    private MyLocationData locData;

    public IUrlRes urlRes = new IUrlRes();

    /**
     * 各列表当前的筛选条件（二手房、租房、新房、写字楼售/租、学区房），整个应用共用一份
     */
    public QFSecHouseSelChoice secSelChoise = new QFSecHouseSelChoice();
    public QFRentHouseSelChoice rentSelChoice = new QFRentHouseSelChoice();
    public QFNewHouseSelChoice newHouseSelChoice = new QFNewHouseSelChoice();
    public QFXZLSaleHouseSelChoice xzlSelChoiceForSale = new QFXZLSaleHouseSelChoice();
    public QFXZLRentHouseSelChoice xzlSelChoiceForRent = new QFXZLRentHouseSelChoice();
    public QFXueQuHouseSelChoice xueQuHouseSelChoice = new QFXueQuHouseSelChoice();

    /**
     * 定位到的城市名
     */
    private String locCity;

    /**
     * 商业贷款年利率（%），取到最新利率前为基准利率 4.9
     */
    private double interestRate = 4.9;

    /**
     * 服务器回写的 cookie
     */
    private String cookies;

    public String getLocCity() {
        return locCity;
    }

    public void setLocCity(String locCity) {
        this.locCity = locCity;
    }

    public double getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    public String getCookies() {
        return cookies;
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    /**
     * 当前选择的城市: the one CacheManager keeps (key current_city), so every screen reads the same city
     */
    public QFCity getQfCity() {
        return CacheManager.getCurrentCity();
    }

    /**
     * Writes only through CacheManager, so getQfCity immediately returns the city saved here.
     */
    public void setQfCity(QFCity qfCity) {
        CacheManager.saveCurrentCity(qfCity);
    }

    public MyLocationData getLocData() {
        // Built on first read from fixed coordinates and cached in locData, so callers never get
        // null; a later setLocData replaces it.
        if (locData == null)
        {
            double la = 22.533839;
            double ln = 114.068819;

            locData = new MyLocationData.Builder().latitude(la)
                            .longitude(ln).build();
        }
        return locData;
    }

    public void setLocData(MyLocationData locData) {
        // Passing null clears the location, so the next getLocData builds the fallback again. Only
        // non-null values are logged.
        this.locData = locData;
        if(locData != null){
            Log.d("XPTAPP","设置当前坐标是"+locData.latitude+":"+locData.longitude);
        }
    }
}
