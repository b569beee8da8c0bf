/*
 * Shows the detail page for one office listing, for sale or for rent. init fires the detail
 * request, and showDetailView builds the page sections from the returned entity. Pulling down or
 * up replaces this screen with a new instance for the previous or next listing. bizType, paramsMap
 * and detailEntity are fields held in the base class and shared by these methods. Code that reads
 * detailEntity directly, such as initFloatTitle, needs a loaded result first.
 */
package com.valtavan.androidclient.activities.officeBuilding.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.androidclient.activities.base.BaseDetailActivity;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.PullToRefreshLayout;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailHouseOverView;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailOfficeNearHouseView;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailTopTitleView;
import com.valtavan.androidclient.widgets.layout.housedetail.HouseDetailCommentView;
import com.valtavan.androidclient.widgets.layout.housedetail.ImagePagerView;
import com.valtavan.androidclient.widgets.layout.housedetail.PeripheralServiceView;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.qfangmobile.entity.QFXZLDetailResult;

import java.io.Serializable;
import java.text.DecimalFormat;

public class OfficeBuildingDetailActivity extends BaseDetailActivity {


    /**
     * The base init runs first so that bizType, louPanId and the other request fields it supplies
     * are in place before they are read here. Only an exact "RENT" selects the rent contact type.
     * Any other value, including null or "rent", falls to OFFICESALE.
     */
    @Override
    protected void init() {
        super.init();
        if ("RENT".equals(bizType)) {
            contactAgentType = "OFFICERENT";
        } else {
            contactAgentType = "OFFICESALE";
        }
        mPresenter.requsetOfficeDetail(referer,
                louPanId,
                bizType,
                personId,
                currentPage,
                index,
                paramsMap);
    }

    @Override
    public <T> void showDetailView(T result) {

        // The unchecked cast assumes the presenter delivers a ReturnResult wrapping a
        // QFXZLDetailResult. Any other type fails here with a ClassCastException.
        ReturnResult<QFXZLDetailResult> returnResult = (ReturnResult<QFXZLDetailResult>) result;
        QFXZLDetailResult qfxzlDetailResult = returnResult.getResult();
        // detailEntity is stored before the base call so that later callbacks (refresh, float
        // title, share URL) read the same entity.
        detailEntity = qfxzlDetailResult.detail;
        super.showDetailView(detailEntity);

        mImagePagerView = new ImagePagerView(getApplicationContext(), qfScrollView);
        mImagePagerView.fillView(detailEntity.roomPictures, container);
        // 顶部轮播图下面的标题栏
        new DetailTopTitleView(this, OfficeBuildingDetailActivity.class.getSimpleName(), bizType).fillView(detailEntity, container);

        new DetailHouseOverView(this, OfficeBuildingDetailActivity.class.getSimpleName()).fillHouseBaciInfoView(detailEntity, container);

        HouseDetailCommentView houseCommentView = new HouseDetailCommentView(self);
        houseCommentView.fillView(detailEntity, container);

        PeripheralServiceView peripheralServiceView = new PeripheralServiceView(getApplicationContext());
        peripheralServiceView.fillView(detailEntity, container);

        // The nearby-listings section is built only when recommendations exist, so a null or empty
        // list adds nothing.
        if (qfxzlDetailResult.recommend != null && qfxzlDetailResult.recommend.size() > 0) {
            DetailOfficeNearHouseView detailOfficeNearHouseView = new DetailOfficeNearHouseView(this, bizType);
            detailOfficeNearHouseView.initData(qfxzlDetailResult.recommend, container);
        }

        addBottomImageVIew(container);
    }

    @Override
    protected void setOnListener() {
        super.setOnListener();
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Moving to the previous listing needs a loaded entity, its neighbour info and a
                // non-empty beforeId. If any is missing, the refresh ends with the "reached the
                // top" message and the current screen stays.
                if (detailEntity != null) {
                    SecondHandHouseDetailEntity.ApiBefoAndNext apiBefoAndNext = detailEntity.getApiBefoAndNext();
                    if (apiBefoAndNext != null) {
                        NLog.e(MyBaseActivity.TAG, "上套信息是" + apiBefoAndNext.toString());
                        if (!TextUtils.isEmpty(apiBefoAndNext.getBeforeId())) {
                            pullToRefreshLayout.refreshFinish(0, "正在加载...");
                            // The current screen is finished and a fresh instance opened, so
                            // moving between listings does not stack detail screens. The new
                            // instance gets the neighbour's page and index, so its own neighbours
                            // resolve from the same list position.
                            finish();
                            Intent intent = new Intent(self, OfficeBuildingDetailActivity.class);
                            intent.putExtra("loupanId", apiBefoAndNext.getBeforeId());
                            intent.putExtra("bizType", bizType);
                            // The referer test ignores case, unlike the exact "SALE" checks
                            // elsewhere in this class. With bizType "sale", the referer is the
                            // sale list, while the float title and share price take the rent
                            // branch.
                            if ("SALE".equalsIgnoreCase(bizType)) {
                                intent.putExtra("referer", "office_building_sale_list");
                            } else {
                                intent.putExtra("referer", "office_building_rent_list");
                            }
                            intent.putExtra("canPull", true);
                            intent.putExtra("currentPage", apiBefoAndNext.getBeforePage());
                            intent.putExtra("index", apiBefoAndNext.getBeforeIndex());
                            if (paramsMap != null) {
                                // The filter map is passed on only when present, so the next
                                // screen can repeat the same list query.
                                intent.putExtra("paramsMap", (Serializable) paramsMap);
                            }
                            startActivity(intent);
                            // Android applies a pending transition only when it is called right
                            // after startActivity or finish. This one animates the new screen in
                            // from the top.
                            self.overridePendingTransition(R.anim.anim_detail_top_in, R.anim.anim_detail_bottom_out);
                        } else {
                            pullToRefreshLayout.refreshFinish(0, "到顶了");
                        }
                    } else {
                        pullToRefreshLayout.refreshFinish(0, "到顶了");
                    }
                } else {
                    pullToRefreshLayout.refreshFinish(0, "到顶了");
                }
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Mirrors onRefresh for the next listing, using nextId, nextPage and nextIndex. On
                // failure it calls loadmoreFinish rather than refreshFinish.
                if (detailEntity != null) {
                    SecondHandHouseDetailEntity.ApiBefoAndNext apiBefoAndNext = detailEntity.getApiBefoAndNext();
                    if (apiBefoAndNext != null) {
                        NLog.e(MyBaseActivity.TAG, "下套信息是" + apiBefoAndNext.toString());
                        if (!TextUtils.isEmpty(apiBefoAndNext.getNextId())) {
                            pullToRefreshLayout.refreshFinish(0, "正在加载");
                            finish();
                            Intent intent = new Intent(self, OfficeBuildingDetailActivity.class);
                            intent.putExtra("loupanId", apiBefoAndNext.getNextId());
                            intent.putExtra("bizType", bizType);
                            if ("SALE".equalsIgnoreCase(bizType)) {
                                intent.putExtra("referer", "office_building_sale_list");
                            } else {
                                intent.putExtra("referer", "office_building_rent_list");
                            }
                            intent.putExtra("canPull", true);
                            intent.putExtra("currentPage", apiBefoAndNext.getNextPage());
                            intent.putExtra("index", apiBefoAndNext.getNextIndex());
                            if (paramsMap != null) {
                                intent.putExtra("paramsMap", (Serializable) paramsMap);
                            }
                            startActivity(intent);
                            self.overridePendingTransition(R.anim.anim_detail_bottom_in, R.anim.anim_detail_top_out);
                        } else {
                            pullToRefreshLayout.loadmoreFinish(0, "到底了");
                        }
                    } else {
                        pullToRefreshLayout.loadmoreFinish(0, "到底了");
                    }
                } else {
                    pullToRefreshLayout.loadmoreFinish(0, "到底了");
                }
            }

            @Override
            public void onStateChanged(int newState) {
                // Only states 0, 2 and 3 change the label. Any other state, such as 1, leaves the
                // previous text showing.
                switch (newState) {
                    case 0:
                        tv_state.setText("上拉加载下套房源");
                        break;
                    case 2:
                        tv_state.setText("正在加载");
                        break;
                    case 3:
                        tv_state.setText("松开加载");
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    protected void initFloatTitle() {
        TextView tv_garden_name = (TextView) findViewById(R.id.tv_garden_name);
        TextView tv_price = (TextView) findViewById(R.id.tv_top_price);
        // The entity and its garden are dereferenced without checks, so this must run only after
        // showDetailView has stored a result with a garden.
        tv_garden_name.setText(TextHelper.valueOrDefault(detailEntity.getGarden().getName(), ""));
        tv_price.setVisibility(View.VISIBLE);
        String price = "";
        String area;
        // The branch uses an exact "SALE" match. Sale shows the price with the 万 suffix, and any
        // other bizType shows the rent price rounded to 0 decimals with the 元/月 suffix, both
        // followed by the area.
        if ("SALE".equals(bizType)) {
            price = TextHelper.formatPriceForIntWithWang(detailEntity.price, "", "万", "");
            area = TextHelper.getAreaInt(detailEntity.getArea(), "");
            tv_price.setText(price + "  " + area);
        } else {
            price = BigDecialUtils.parseToFixedString(0, detailEntity.price);
            price = TextHelper.formatWithSuffixOrDefault(price, "", "元/月");
            area = TextHelper.getAreaInt(detailEntity.getArea(), "");
            tv_price.setText(price + "  " + area);
        }
    }

    @Override
    protected void refreshDetail() {
        // Repeats the request made in init with the current field values.
        mPresenter.requsetOfficeDetail(referer, louPanId, bizType, personId, currentPage, index, paramsMap);
    }


    @Override
    protected String getScreenName() {
        // Only an exact "SALE" picks the sale screen name. Every other bizType reports the rent
        // one.
        return "SALE".equals(bizType) ? getString(R.string.google_statistics_office_sale_detail_activity) : getString(R.string.google_statistics_office_rent_detail_activity);
    }


    @Override
    protected String getSharePrice(SecondHandHouseDetailEntity data) {
        String price;
        if ("SALE".equals(bizType)) {
            price = "售价:" + TextHelper.formatPriceForFloatWithWangWithTwoFloat(data.getPrice());
        } else {
            // The rent price is parsed as a double, truncated to an int and grouped with ",###".
            // For example, "12345.6" becomes 12345 and then "12,345" before the suffix is added.
            // Double.parseDouble throws NullPointerException for null and NumberFormatException
            // for non-numeric text.
            DecimalFormat formater = new DecimalFormat(",###");
            int result = (int) Double.parseDouble(data.getPrice());
            price = "月租金:" + TextHelper.formatWithSuffix(formater.format(result), "元/月");
        }
        return price;
    }

    @Override
    protected String getShareUrl() {
        // The fixed URL is the fallback when no entity has loaded yet or its share URL is empty.
        return detailEntity != null && !TextUtils.isEmpty(detailEntity.getWapShareURL())?detailEntity.getWapShareURL() : "http://m.housing.example/shenzhen";
    }

    @Override
    protected String getCollectionType() {
        // The same collection type is used for both sale and rent listings.
        return "OFFICE";
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The bespeak query is sent only when userInfo is present, and it runs again each time the
        // screen resumes.
        if (userInfo != null)
            mPresenter.requsetQueryBespeak(getIsBeakpeakUrl());
    }
}
