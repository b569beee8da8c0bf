/*
 * Builds a reduced copy of a second-hand listing bean that keeps only a chosen subset of fields:
 * id, details, title, prices, area, room counts, labels, garden region, one picture and one broker
 * entry. A null input yields null. Any other input yields a new SecondhandDetailBean whose garden,
 * picture list and broker list are freshly created objects. Scalar and reference fields are passed
 * through their setters as returned by the source getters.
 */
package com.valtavan.androidclient.activities.secondHandHouse;

import android.text.TextUtils;

import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;

import java.util.ArrayList;
import java.util.List;

public class SecondMakeDetailBeanCacheUtils {


    /**
     * desc  : 复制部分字段，生成二手房详情需要的数据
     */
    public static SecondhandDetailBean copyBean(SecondhandDetailBean bean) {

        if (bean != null) {
            SecondhandDetailBean secondhandDetailBean = new SecondhandDetailBean();
            secondhandDetailBean.setId(bean.getId());
            secondhandDetailBean.setMoreDetails(bean.getMoreDetails());
            secondhandDetailBean.setTitle(bean.getTitle());
            secondhandDetailBean.setPrice(bean.getPrice());
            secondhandDetailBean.setUnitPrice(bean.getUnitPrice());
            secondhandDetailBean.setArea(bean.getArea());
            // Only the region carries over from the garden; a null garden leaves the copy's garden
            // unset.
            BaseHouseInfoBean baseHouseInfoBean = bean.getGarden();
            if (baseHouseInfoBean != null) {
                GardenDetailBean gardenDetailBean = new GardenDetailBean();
                gardenDetailBean.setRegion(baseHouseInfoBean.getRegion());
                secondhandDetailBean.setGarden(gardenDetailBean);
            }
            secondhandDetailBean.setBedRoom(bean.getBedRoom());
            secondhandDetailBean.setLivingRoom(bean.getLivingRoom());
            // The single cover URL becomes a one-element picture list; an empty or null URL leaves
            // roomPictures unset rather than an empty list.
            if (!TextUtils.isEmpty(bean.getIndexPictureUrl())) {
                List<PicturesBean> picturesBeanList = new ArrayList<>();
                PicturesBean picturesBean = new PicturesBean();
                picturesBean.setUrl(bean.getIndexPictureUrl());
                picturesBeanList.add(picturesBean);
                secondhandDetailBean.setRoomPictures(picturesBeanList);
            }
            secondhandDetailBean.setLabelDesc(bean.getLabelDesc());
            // Adds one broker whose only set field is rcUserId, given the literal "fakeId", so a
            // non-null input always yields a one-entry broker list.
            ArrayList<BrokerBean> brokerBeanArrayList = new ArrayList<>();
            BrokerBean brokerBean = new BrokerBean();
            brokerBean.setRcUserId("fakeId");
            brokerBeanArrayList.add(brokerBean);
            secondhandDetailBean.setBrokerList(brokerBeanArrayList);
            return secondhandDetailBean;
        } else {
            return null;
        }
    }
}
