/*
 * Binds booking records to list rows in a recycled list. Each record fills a shared booking block
 * with the viewing time, agent and creation time, then a house block chosen by the record's
 * business type (office, new house, or the default listing). Every row first clears the fields
 * that differ between types, because a recycled row can still hold another record's values.
 * Cancelling a booking asks for confirmation and sends a GET request. A successful reply is passed
 * back to the hosting activity through the listener, and the temporary city data source is cleared
 * when the request ends.
 */
package com.valtavan.androidclient.activities.mine.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.utils.NToast;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.mine.BespeakRecordActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.module.model.BespeakRecordBean;
import com.valtavan.androidclient.pojo.SecondHandFangDetailGarden;
import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.base.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Adapter for booking-record rows, using the qf_item_bespeak_record layout for every row.
 */
public class BespeakRecordAdapter extends QuickAdapter<BespeakRecordBean> {
    /**
     * The hosting activity, which receives the position of a successfully cancelled record so it
     * can remove that row.
     */
    private onItemOpreateListener listener;

    /**
     * Needs the concrete BespeakRecordActivity because that activity serves both as the adapter's
     * context and as its cancel listener.
     */
    public BespeakRecordAdapter(BespeakRecordActivity context) {
        super(context, R.layout.qf_item_bespeak_record);
        listener = context;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, BespeakRecordBean item) {
        // These fields are cleared because only some of the type-specific setters fill them.
        // Without this, a recycled row would show the previous record's text.
        helper.setText(R.id.tv_housetype, "");
        helper.setText(R.id.tv_address, "");
        helper.setText(R.id.tv_property_company, "");
        LinearLayout ll_labels = helper.getView(R.id.labels);
        ll_labels.removeAllViews();
        helper.setText(R.id.tv_price, "");

        View line = helper.getView(R.id.view_divideline);
        View llAgent = helper.getView(R.id.llAgent);
        line.setVisibility(View.GONE);
        TextView tvBespeakTime = helper.getView(R.id.tvBespeakTime);
        TextView tvAgent = helper.getView(R.id.tvAgent);
        TextView tvBespeakCreat = helper.getView(R.id.tvBespeakCreat);
        TextView tvCancelBespeak = helper.getView(R.id.tvCancelBespeak);
        tvBespeakTime.setText(item.getLookDateTime());
        String phoneNumber = item.getBrokerPhone();
        // Builds the agent label from the name followed by a space, then the phone number. For
        // example, name "Li" and phone "138" give "Li 138", and a name alone gives "Li " with a
        // trailing space.
        StringBuffer sbNamePhone = new StringBuffer();
        if (!TextUtils.isEmpty(item.getBrokerName())) {
            sbNamePhone.append(item.getBrokerName()).append(" ");
        }
        if (!TextUtils.isEmpty(phoneNumber)) {
            sbNamePhone.append(phoneNumber);
        }
        tvAgent.setText(sbNamePhone.toString());
        tvBespeakCreat.setText(item.getCreateTime());
        tvBespeakTime.setText(item.getLookDateTime());
        // Order matters here: the house block is bound first, then the click handlers. Each
        // handler captures this row's item and phone number, replacing the handlers left by a
        // previously bound record.
        setHouseDetail(item, helper);
        seOnAgentPhoneListener(llAgent, phoneNumber);
        cacelBespeakDialog(helper, item, tvCancelBespeak);
    }


    /**
     * Chooses how to bind the house block from the record's detail, room status and business type.
     * It also owns which click listener the block ends up with.
     */
    private void setHouseDetail(final BespeakRecordBean item, BaseAdapterHelper helper) {
        LinearLayout llHouseDetail = helper.getView(R.id.llGardenDetail);
        final SecondHandHouseDetailEntity itemDetail = item.getDetail();
        // Either a missing detail or a DELETED status ends here with placeholder text and the
        // default image, and any click listener from a recycled row is cleared.
        if (itemDetail == null || "DELETED".equals(item.getRoomStatus())) {//房源详情缺失或已被删除
            helper.setText(R.id.tv_title, "房源已删除");
            helper.setText(R.id.tv_housetype, "该房源已删除,无法查看");
            helper.setImageResource(R.id.iv_newhouse_image, R.drawable.img_qf_default);
            llHouseDetail.setOnClickListener(null);
            // The price views are looked up with a null check because some row layouts may not
            // contain them.
            View oldPrice2 = helper.getView(R.id.tv_price2);
            if (oldPrice2 != null) {
                oldPrice2.setVisibility(View.GONE);
            }
            View oldPrice = helper.getView(R.id.tv_price);
            if (oldPrice != null) {
                oldPrice.setVisibility(View.GONE);
            }
            View oldRentFree = helper.getView(R.id.tv_rent_free);
            if (oldRentFree != null) {
                oldRentFree.setVisibility(View.GONE);
            }
            return;
        }

        // Any exception while binding the type-specific fields is caught and shown as a toast, so
        // one malformed record does not end the whole list bind.
        try {
            GlideImageManager.loadImage(context, itemDetail.getIndexPictureUrl(),
                    (ImageView) llHouseDetail.findViewById(R.id.iv_newhouse_image), "480x360");
            // Resets the title's strikethrough and colour, and hides the status tag, before the
            // branch below rewrites the title.
            setRoomStatus(item, helper);
            // All three price views start hidden and empty. Each branch then shows only the views
            // it fills, so a sale row cannot keep a rent row's free-rent tag.
            View tv_rent_free= helper.getView(R.id.tv_rent_free);
            TextView tv_price2= helper.getView( R.id.tv_price2);
            TextView tv_price = helper.getView( R.id.tv_price);
            if (tv_rent_free != null) {
                tv_rent_free.setVisibility(View.GONE);
            }
            if (tv_price != null) {
                tv_price.setVisibility(View.GONE);
                tv_price.setText(null);
            }
            if (tv_price2 != null) {
                tv_price2.setVisibility(View.GONE);
                tv_price2.setText(null);
            }
            final String roomBizType = item.getRoomBizType();
            // Office types are compared ignoring case, as is "NEW". Any other value, including a
            // null type, falls through to the general listing layout.
            if ("OFFICESALE".equalsIgnoreCase(roomBizType) || "OFFICERENT".equalsIgnoreCase(roomBizType)) {
                setOfficeData(item.getCity(), itemDetail, llHouseDetail, roomBizType);
            } else if ("NEW".equalsIgnoreCase(roomBizType)) {
                setNewHouseItem(item.getCity(), itemDetail, llHouseDetail);
            } else {
                setListItem(item.getCity(), itemDetail, llHouseDetail, roomBizType);
            }
        } catch (Exception e) {
            e.printStackTrace();
            NToast.showCatchToast(context, e.toString());
        }
    }

    /**
     * Binds an office listing. The click handler maps OFFICESALE to the "SALE" extra and every
     * other type to "RENT". It also switches the temporary city before opening the office detail
     * screen.
     */
    private void setOfficeData(String city, final SecondHandHouseDetailEntity item, LinearLayout llHouseDetail, final String roomBizType) {

        llHouseDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city is set when the row is tapped, not when it is bound, so it reflects the
                // record that was tapped. It is not cleared on this path.
                changeCity(city);
                Intent intent = new Intent(context, QFOfficeBuildingDetailActivity.class);
                if ("OFFICESALE".equalsIgnoreCase(roomBizType)) {
                    intent.putExtra("bizType", "SALE");
                } else {
                    intent.putExtra("bizType", "RENT");
                }
                intent.putExtra("loupanId", item.getId());
                context.startActivity(intent);
            }
        });


        TextView tv_housetype = (TextView) llHouseDetail.findViewById(R.id.tv_housetype);
        TextView tv_price = (TextView) llHouseDetail.findViewById(R.id.tv_price);
        TextView tv_price2 = (TextView) llHouseDetail.findViewById(R.id.tv_price2);
        TextView tv_rent_free = (TextView) llHouseDetail.findViewById(R.id.tv_rent_free);
        TextView tv_address = (TextView) llHouseDetail.findViewById(R.id.tv_address);
        LinearLayout labels = (LinearLayout) llHouseDetail.findViewById(R.id.labels);
        TextView tv_title = (TextView) llHouseDetail.findViewById(R.id.tv_title);
        tv_title.setText(item.getTitle());

        //地址中添加 写字楼等级
        setOfficeAddress(tv_address, item);
        //设置关于价格的一系列控件
        setPriceAndTips(tv_price, tv_price2, tv_rent_free, item, roomBizType);
        FeaturesUtils.setFeatures(context, labels, item.getLabelDesc());
    }

    /**
     * Binds a general listing. The type line joins the region path, the room layout and the area
     * rounded to whole square metres, with double spaces between parts.
     */
    private void setListItem(String city, final SecondHandHouseDetailEntity detail, LinearLayout llHouseDetail, final String bizType) {
        llHouseDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCity(city);
                Intent intent = new Intent(context, QFHouseDetailActivity.class);
                intent.putExtra("loupanId", detail.getId());
                intent.putExtra("bizType", bizType);
                context.startActivity(intent);
            }
        });

        TextView tv_housetype = (TextView) llHouseDetail.findViewById(R.id.tv_housetype);
        TextView tv_price = (TextView) llHouseDetail.findViewById(R.id.tv_price);
        LinearLayout ll_labels = (LinearLayout) llHouseDetail.findViewById(R.id.labels);
        TextView tv_title = (TextView) llHouseDetail.findViewById(R.id.tv_title);
        TextView tvPrice2 = (TextView) llHouseDetail.findViewById(R.id.tv_price2);
        tv_price.setVisibility(View.VISIBLE);
        tv_title.setText(TextHelper.nullToEmpty(detail.getTitle()));
        SecondHandFangDetailGarden garden = detail.getGarden();
        // When there is no garden, the type line keeps the empty text set in convert.
        if (garden != null) {
            String regionAndBusiness = TextHelper.formatRegionPath(garden.region);
            String houseStyle = TextHelper.formatWithSuffix(detail.getFangTing(), "  ");
            String area = TextHelper.formatWithSuffix(BigDecialUtils.parseToFixedString(0, detail.getArea()), "㎡");
            tv_housetype.setText(regionAndBusiness + "  " + houseStyle + area);
        }

        // 设置价格
        tv_price.setText(TextHelper.buildPropsPriceSpan(context, bizType, detail.getPrice()));

        // 设置单价
        if ("SALE".equals(bizType)) {
            tvPrice2.setText(TextHelper.formatWithSuffix(detail.getUnitPrice(), "元/㎡"));
            tvPrice2.setVisibility(View.VISIBLE);
        } else {
            tvPrice2.setVisibility(View.GONE);
        }
        FeaturesUtils.setFeatures(context, ll_labels, detail.getLabelDesc());
    }

    /**
     * Binds a new-house row, which is identified by its garden rather than by the detail itself.
     */
    private void setNewHouseItem(String city, final SecondHandHouseDetailEntity detail, LinearLayout llHouseDetail) {
        llHouseDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCity(city);
                Intent intent = new Intent(context, QFNewHouseDetailActivity.class);
                // If there is no garden, the detail screen opens without a "loupanId" extra.
                if (detail.getGarden() != null) {
                    intent.putExtra("loupanId", detail.getGarden().getId());
                }
                context.startActivity(intent);
            }
        });

        TextView tv_housetype = (TextView) llHouseDetail.findViewById(R.id.tv_housetype);
        TextView tv_price = (TextView) llHouseDetail.findViewById(R.id.tv_price);
        TextView tv_address = (TextView) llHouseDetail.findViewById(R.id.tv_address);
        LinearLayout labels = (LinearLayout) llHouseDetail.findViewById(R.id.labels);
        TextView tv_title = (TextView) llHouseDetail.findViewById(R.id.tv_title);

        tv_price.setVisibility(View.VISIBLE);
        // An empty or null average price shows a fixed "price to be decided" text instead of a
        // price span.
        if (!TextUtils.isEmpty(detail.getAvgPrice())) {
            tv_price.setText(TextHelper.buildNewHousePriceSpan(context, detail.getAvgPrice()));
        } else {
            tv_price.setText("售价待定");
        }

        //户型
        tv_housetype.setText(detail.getFormatNewHouseType());

        // Address, title and title styling are set only when a garden exists. Otherwise the title
        // keeps whatever setRoomStatus left.
        if (detail.getGarden() != null) {
            //显示地址
            tv_address.setText(TextHelper.nullToEmpty(detail.getGarden().address));
            //显示标题
            tv_title.setText(TextHelper.nullToEmpty(detail.getGarden().getName()));
            tv_title.setTextColor(context.getResources().getColor(R.color.black_33333));
            // setFlags replaces every paint flag, so 0 removes the strikethrough, and
            // anti-aliasing with it.
            tv_title.getPaint().setFlags(0);
            tv_title.setVisibility(View.VISIBLE);
        }
        // New houses take their labels from getFeatures, while the other row types use
        // getLabelDesc.
        FeaturesUtils.setFeatures(context, labels, detail.getFeatures());
    }

    /**
     * Sends the cancel request for one record. The position is the adapter position read when the
     * dialog was confirmed, and it is passed unchanged to the listener on success.
     */
    private void canceBespeak(final int position, String recordId) {
        // The URL is built after the confirm button has already stored the record's city through
        // changeCity.
        String url = IUrlRes.getCanceBespeak();
        Map<String, String> params = new HashMap();
        params.put("recordId", recordId);
        OkHttpUtils.get().url(url).params(params).build().execute(new Callback<ReturnResult<Object>>() {
            @Override
            public ReturnResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                // Runs on the OkHttp worker thread. It reads the whole body as a string and maps
                // it with Gson into a result whose data payload is left untyped.
                ReturnResult<Object> result = GsonUtils.transform(response.body().string(), new TypeToken<ReturnResult<Object>>() {
                }.getType());
                return result;
            }

            @Override
            public void onResponse(ReturnResult<Object> response, int id) {
                // A reply the server marks as failed shows the server's message in a long toast,
                // and the row stays in the list.
                if (response.isSucceed()) {
                    // 刷新移除已取消预约的条目
                    listener.onDeleteRecordUpdate(position);
                } else {
                    NToast.longToast(context, response.getMessage());
                }
                // Clearing here and in onError resets the temporary data source after every
                // request outcome, so the record's city does not carry over to later requests.
                CacheManager.clearTempDataSource();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Shows the exception message, or the fixed retry text as the second argument to
                // showCatchToast.
                NToast.showCatchToast(context, e.getMessage(), "预约取消失败，请重试");
                CacheManager.clearTempDataSource();
            }
        });
    }

    /**
     * Writes the office line as "写字楼" with the grade, then the region path and the area rounded to
     * whole square metres. It writes nothing when the garden or its region is missing, leaving the
     * text cleared in convert.
     */
    private void setOfficeAddress(TextView tv_address, SecondHandHouseDetailEntity item) {
        try {
            if (item.getGarden() != null) {
                if (item.getGarden().region != null) {
                    String officeGrade = TextHelper.nullToEmpty(item.getGarden().getOfficeGrade());
                    String grade = TextHelper.formatWithAffixes("写字楼", "  ", officeGrade);
                    String address = TextHelper.formatRegionPath(item.getGarden().region);
                    String area = TextHelper.formatWithSuffix(BigDecialUtils.parseToFixedString(0, item.getArea()), "㎡");
                    tv_address.setText(grade + address + "  " + area);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            tv_address.setText("");
        }
    }

    /**
     * For office rent, the large text shows the unit price from formatUnitPrice, and the small
     * text shows the rounded price with the rent unit string. For office sale, the large text
     * shows the rounded total price, and the small text shows the unit price per square metre.
     */
    private void setPriceAndTips(TextView tv_total_price, TextView tv_price2, TextView tv_rent_free, SecondHandHouseDetailEntity officeBuilding, String roomBizType) {
        tv_price2.setVisibility(View.VISIBLE);
        tv_total_price.setVisibility(View.VISIBLE);
        String avgPrice = TextHelper.formatUnitPrice(officeBuilding.getPrice(), officeBuilding.getArea());
        if ("OFFICERENT".equalsIgnoreCase(roomBizType)) {
            tv_total_price.setText(TextHelper.buildPriceSpan16(context, "office", "RENT", avgPrice));
            tv_price2.setText(TextHelper.formatWithSuffix(BigDecialUtils.parseToFixedString(0, officeBuilding.getPrice()), context.getString(R.string.unit_price_rent)));
        } else {
            tv_total_price.setText(TextHelper.buildPriceSpan16(context, "office", "SALE", BigDecialUtils.parseToFixedString(0, officeBuilding.getPrice())));
            tv_price2.setText(TextHelper.formatWithSuffix(avgPrice, context
                    .getString(R.string.unit_price_per_square_meter)));
        }

        // The image label is reused as the free-rent tag, which is visible only when the label is
        // non-empty.
        if (TextUtils.isEmpty(officeBuilding.getImgLabel())) {
            tv_rent_free.setVisibility(View.GONE);
        } else {
            tv_rent_free.setText(officeBuilding.getImgLabel());
            tv_rent_free.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Attaches a confirm dialog to the cancel button. No request is sent until the positive button
     * is pressed.
     */
    private void cacelBespeakDialog(final BaseAdapterHelper helper, final BespeakRecordBean item, TextView tvCancelBespeak) {
        tvCancelBespeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerDialog customerDialog = new CustomerDialog.Builder(context)
                        .setMessage("确定取消预约?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The record's city is stored before canceBespeak builds its URL.
                                // The callbacks of that request clear it again.
                                changeCity(item.getCity());
                                // The position is read when the button is pressed, not when the
                                // row was bound, so it matches the row's current adapter position.
                                canceBespeak(helper.getPosition(), item.getRecordId());
                            }
                        })
                        .setPositiveTextColor(context.getResources().getColor(R.color.orange_ff9933))
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                customerDialog.show();
            }
        });
    }

    /**
     * Dials the agent's number. An empty or null number shows a toast and no dial is attempted.
     */
    private void seOnAgentPhoneListener(final View llAgent, final String phoneNumber) {
        llAgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(phoneNumber)) {
                    NToast.shortToast(context, "电话为空,不能拔出电话!");
                } else {
                    // Each hyphen becomes "转" in the shown label and a comma in the dialled
                    // string. For example, "400-123" is dialled as "400,123", where the comma acts
                    // as a dial pause.
                    Utils.PhoneUtil.dial("拨打" + phoneNumber.replace("-", "转"), phoneNumber.replace("-", ","), context);
                }
            }
        });
    }

    /**
     * Styles the title by room status: DELETED greys it out, strikes it through and shows the
     * status tag. Any other status restores the dark colour, removes the strikethrough and hides
     * the tag.
     */
    private void setRoomStatus(final BespeakRecordBean item, BaseAdapterHelper helper) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        if ("DELETED".equals(item.getRoomStatus())) {
            helper.getView(R.id.tv_roomstatus).setVisibility(View.VISIBLE);//设置房源为已删除
            tvTitle.setTextColor(context.getResources().getColor(R.color.grey_888888));
            // setFlags replaces all flags, so anti-aliasing is set again here together with the
            // strikethrough.
            tvTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            helper.getView(R.id.tv_roomstatus).setVisibility(View.GONE);//隐藏已删除状态
            tvTitle.setTextColor(context.getResources().getColor(R.color.black_33333));
            tvTitle.getPaint().setFlags(0);//清除删除线
        }
    }

    /**
     * Stores the given city as the temporary data source in CacheManager. Being protected, a
     * subclass can change what a row tap or a cancel does with the city.
     */
    protected void changeCity(String city) {
        CacheManager.setTempDataSource(city);
    }

    /**
     * Callback the hosting activity implements, so it can update its data after a booking is
     * cancelled.
     */
    public interface onItemOpreateListener {
        //取消预约成功后移除对应条目
        void onDeleteRecordUpdate(int position);
    }
}
