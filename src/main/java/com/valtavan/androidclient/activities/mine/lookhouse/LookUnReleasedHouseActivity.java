/*
 * Shows details of a house that has not been published, built from values the caller passes as
 * extras rather than from a house id alone. initData stores those extras and asks the presenter
 * for the detail, and showData expects its result. showData clears the page and rebuilds it as a
 * stack of sections in the container: pictures, the top summary, past transactions, the garden
 * with its same-garden deals and listings, and a bottom bar with one contact button.
 * onDetailDataLoaded fills the title bar's garden name and price line. The contact button opens
 * the broker list, or is greyed out when there are no brokers.
 */
package com.valtavan.androidclient.activities.mine.lookhouse;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.BaseDetailActivity;
import com.valtavan.androidclient.activities.garden.activity.QFGardenDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.detailwidget.DetailBottomOperateView;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.androidclient.utils.base.CallPhoneManager;
import com.valtavan.user.broker.activity.BrokerDialogActivity;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.valtavan.androidclient.widgets.layout.housedetail.DealHistoryofSameGardenView;
import com.valtavan.androidclient.widgets.layout.housedetail.DealTopDetailView;
import com.valtavan.androidclient.widgets.layout.housedetail.GardenOfHouseView;
import com.valtavan.androidclient.widgets.layout.housedetail.ImagePagerView;
import com.valtavan.androidclient.widgets.layout.housedetail.PriceChangeOfDealView;
import com.valtavan.androidclient.widgets.layout.housedetail.SaleOrRentHouseofSameGardenView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class LookUnReleasedHouseActivity extends BaseDetailActivity implements BaseDetailActivity.OnSecondItemAndAllClickListener {

    /**
     * These eight values plus the inherited bizType all come from extras; area starts as "0" but
     * initData overwrites it with the extra, null when missing.
     */
    private String bedRoom, livingRoom, area = "0", price, direction, internalId,brokerId, floorStr;
    /**
     * Replaced on each showData; onDetailDataLoaded and the contact button read it.
     */
    DealHistoryDetailBean dealHistory ;
    /**
     * Garden of the last result, null when it has none; the same-garden "all" click reads its name
     * and id.
     */
    GardenDetailBean garden;
    /** The contact button of the bottom bar that addBottomViews adds. */
    private TextView tvContacts;

    @Override
    protected void initData() {
        super.initData();
        // Sharing is hidden on this page.
        ivShare.setVisibility(View.GONE);
        Intent intent = getIntent();
        bedRoom = intent.getStringExtra("bedRoom");
        livingRoom = intent.getStringExtra("livingRoom");
        area = intent.getStringExtra("area");
        price = intent.getStringExtra("price");
        bizType = intent.getStringExtra("bizType");
        direction = intent.getStringExtra("direction");
        internalId = intent.getStringExtra("internalID");
        brokerId = intent.getStringExtra("brokerId");
        floorStr = intent.getStringExtra("floorStr");
        // The request starts right away; its result is expected in showData.
        presenter.loadDealDetail(referer, buildDetailUrl());

    }

    private String buildDetailUrl() {
        String url = IUrlRes.unreleasedHouseDetail();
        Map<String, String> params = new HashMap<>();
        params.put("bedRoom", bedRoom);
        params.put("livingRoom", livingRoom);
        params.put("area", area);
        params.put("price", price);
        params.put("bizType", bizType);
        params.put("direction", direction);
        params.put("internalID", internalId);
        params.put("brokerId", brokerId);
        params.put("floorStr", floorStr);
        return UrlUtils.appendParams(url, params);
    }

    @Override
    protected void reloadData() {
        // The URL is rebuilt from the same stored extras, so a reload repeats the first request
        // exactly.
        presenter.loadDealDetail(referer, buildDetailUrl());
    }

    /** The page is about the house's garden: it is what the page records and follows. */
    @Override
    protected String getRoomType() {
        return "GARDEN";
    }

    @Override
    public <T> void showData(T result) {
        hideSkeleton();
        // Assumes the presenter delivers a QFJSONResult of DealHistoryDetailBean; any other type
        // throws ClassCastException.
        dealHistory = ((QFJSONResult<DealHistoryDetailBean>) result).getResult();
        // houseInfo is the base class's copy of the loaded detail.
        houseInfo = dealHistory;

        if(dealHistory!=null){
            // A reload rebuilds every section, so the old ones go first.
            llBottomView.removeAllViews();
            container.removeAllViews();
            garden = dealHistory.getGarden();
            // A result without a garden leaves the ids null and skips the garden sections.
            sourceType = garden != null ? garden.getId() : null;
            houseId = garden != null ? garden.getId() : null;
            // garden must be assigned before this, since onDetailDataLoaded shows its name.
            super.showData(result);

            // Sections are appended to container in the order built here, so this order is the
            // page's top-to-bottom layout.
            imagePagerView = new ImagePagerView(this, qfScrollView);
            imagePagerView.fillView(dealHistory.getRoomPictures(), container);
            DealTopDetailView dealtFloorDetailView = new DealTopDetailView(this);
            dealtFloorDetailView.setData(dealHistory, container, bizType);

            // The transaction section is added only for a non-empty list.
            if (dealHistory.getTransactionList() != null && !dealHistory.getTransactionList().isEmpty()) {
                // 设置价格下的成交记录
                PriceChangeOfDealView priceChangeOfDealView = new PriceChangeOfDealView(this);
                priceChangeOfDealView.setData("历史成交记录", dealHistory.getTransactionList(), container);
            }

            if (garden != null) {
            // 设置小区信息
            GardenOfHouseView gardenOfHouseView = new GardenOfHouseView(this);
            gardenOfHouseView.setGardenDetail("房源所在小区", garden, container);

            // Same-garden deals need a non-empty list, while the sale or rent section below is
            // added whatever its list holds.
            if (garden.getGardenTransactionRoomList() != null  && !garden.getGardenTransactionRoomList().isEmpty())
                // 设置同小区成交房源
                new DealHistoryofSameGardenView(this).addDealListViewBySameGarden(bizType, "同小区成交", garden.getId(),
                        garden.getGardenTransactionRoomList(), garden.getGardenTransactionCount(), container, garden.getName());

            // SALE shows the garden's listings for sale with its sale count; any other bizType,
            // including null, shows rentals with the rent count.
            if ("SALE".equals(bizType)) {
                new SaleOrRentHouseofSameGardenView(this, this).addHouseList("同小区在售房源", garden.getQuickSeeSaleList(), container, "SALE", getComponentName().getClassName(), garden.getSaleRoomCount());
            } else {
                new SaleOrRentHouseofSameGardenView(this, this).addHouseList("同小区在租房源", garden.getQuickSeeRentList(), container, "RENT", getComponentName().getClassName(), garden.getRentRoomCount());
            }
            }

            Logger.d("getComponentName  "+getComponentName().getClassName());
            // The bottom bar must exist before setupContactButton, which uses the tvContacts found
            // in it.
            addBottomViews(container);
            setupContactButton();
        }

    }

    /** The bottom bar holds the contact button only. */
    private void addBottomViews(LinearLayout container) {
        DetailBottomOperateView bottomView = new DetailBottomOperateView(this);
        // Booking and collecting are hidden, leaving only the contact action.
        bottomView.setBtnAppointmentVisbile(false);
        bottomView.setCollectVisible(false);
        bottomView.bindOperate(container, llBottomView);
        tvContacts = bottomView.findViewById(R.id.tv_contact);
        tvContacts.setText("联系经纪人");
    }

    @Override
    public void onSecondhandItemClick(SecondhandDetailBean bean, String where) {
        // Opens the tapped house's detail, passing this class name as the source page.
        StartActivityUtils.startSecondHandHouseDetail(this, bean.getId(), where, getComponentName().getClassName(), false);
    }

    @Override
    public void onSecondhandAllClick(String bizType) {
        Intent intent = new Intent(this, QFHouseRecyclerViewListActivity.class);
        intent.putExtra("bizType", bizType);
        // Opens the list of the garden's houses with the garden name as keyword, marked as coming
        // from the garden detail page.
        intent.putExtra("keyWord", garden.getName());
        intent.putExtra("gardenName", garden.getName());
        intent.putExtra("gardenId", garden.getId());
        intent.putExtra("className", QFGardenDetailActivity.class.getName());
        startActivity(intent);
    }

    @Override
    protected void callBroker(String phone) {
        // Dials the given number through CallPhoneManager.
        CallPhoneManager.callPhone(this, phone);
    }

    @Override
    protected void onDetailDataLoaded() {
        if (dealHistory!= null) {
            if (garden != null)
                tvGardenName.setText(TextHelper.valueOrDefault(garden.getName(), ""));
            tvTopPrice.setVisibility(View.VISIBLE);

            // Builds the formatted display string; the price field from the intent is kept for reload.
            String priceText;
            // Example: bizType "RENT", price "3500", 2 bedrooms and 1 living room give "3500元/月
            // 2室1厅  " followed by the formatted area.
            if ("SALE".equals(bizType))
                priceText = dealHistory.getPrice()
                        + "万";
            else
                priceText = dealHistory.getPrice()
                        + "元/月";
            // Formats the area with at most one decimal digit.
            DecimalFormat df = new DecimalFormat("#.#");
            // The area part is dropped when the area is blank or parses to 0; a non-numeric area
            // makes Double.parseDouble throw NumberFormatException.
            tvTopPrice.setText(priceText + "  " + dealHistory.getBedRoom() + "室"
                    + dealHistory.getLivingRoom() + "厅  "
                    + ((!TextUtils.isEmpty(dealHistory.getArea()) && 0 != Double.parseDouble(dealHistory.getArea()))  ? FormatUtil.formatValue(dealHistory.getArea(), null, "㎡",
                    null, null, df) : ""));
        }
    }

    private void setupContactButton() {
        // A null or empty broker list greys out and disables the button; otherwise a tap opens
        // BrokerDialogActivity with the whole list.
        if (dealHistory.getBrokerList() != null
                && !dealHistory.getBrokerList().isEmpty()) {
            tvContacts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转到列表页
                    Intent intent = new Intent(LookUnReleasedHouseActivity.this,
                            BrokerDialogActivity.class);
                    intent.putExtra("brokers",
                            dealHistory.getBrokerList());
                    startActivity(intent);
                }
            });
        } else {
            tvContacts.setBackgroundColor(getResources().getColor(
                    R.color.grey_888888));
            tvContacts.setEnabled(false);
        }
    }

    @Override
    protected String getPageTitle() {
        return "未发布到外网房源详情页";
    }

    @Override
    protected String getAnalyticsPage() {
        // Analytics reuse the page title.
        return getPageTitle();
    }

    /**
     * This page has no subtitle and no header text, so both return null.
     */
    protected String getSubTitle() {
        return null;
    }

    protected String getHeaderText() {
        return null;
    }

    protected String getPageKey() {
        return "unrelease";
    }
}
