/*
 * Shows a full-image advertisement popup built from one BannerBean. The picture loads through
 * Glide with rounded-corner options. Tapping it records an ad click and opens the screen chosen by
 * the bean's jump type, while the close icon only dismisses. The dialog cannot be cancelled by the
 * back key or an outside touch, so these two taps are the only exits. The Context passed to the
 * constructor is used both to load the image and to start the target activities.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.android.qfangpalm.R;
import com.bumptech.glide.request.RequestOptions;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeListActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.androidclient.activities.queryprice.view.activity.EvaluateMyHouseActivity;
import com.valtavan.androidclient.activities.queryprice.view.activity.QueryPriceActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.AnalyticsClickPresenter;
import com.valtavan.baselibrary.model.home.BannerBean;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.qenums.JumpEnum;

public class AdDialog extends Dialog {
    private Context mContext;
    private BannerBean popAd;

    /**
     * The adBean must be non-null, because initViews reads its picture URL as soon as the dialog
     * is created.
     */
    public AdDialog(@NonNull Context context, int themeResId, BannerBean adBean) {
        super(context, themeResId);
        mContext = context;
        this.popAd = adBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because requesting a window feature after content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ad);
        Window window = getWindow();
        // A color of 0 is fully transparent, so the default dialog frame does not show around the
        // rounded image.
        window.setBackgroundDrawable(new ColorDrawable(0));
        initViews();
    }

    private void initViews() {
        // With both flags off, the back key and touches outside the dialog are ignored.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ImageView imageView = (ImageView) findViewById(R.id.iv_ad);
        RequestOptions requestOptions = GlideImageManager.roundOptionsFull(com.yongchun.library.R.color.white, Color.WHITE, 8);
        GlideImageManager.loadImageWithOptions(mContext, popAd.getPictureUrl(), imageView, requestOptions);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The data source is read at tap time, so detail-page intents carry the value
                // current when the user taps.
                openHouseListOrWebView(mContext, popAd, CacheManager.getDataSource());
            }
        });

        ImageView closeView = (ImageView) findViewById(R.id.iv_close);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void openHouseListOrWebView(Context context, BannerBean bean, String dataSource) {
        final Intent intent = new Intent();
        // Nothing happens when the bean is null or has no jump type: no click is reported, and the
        // dialog stays open.
        if (bean != null && !TextUtils.isEmpty(bean.getAdJumpEnum())) {
            // The click is reported before the jump type is resolved, so even types without a case
            // below count as clicks.
            new AnalyticsClickPresenter().sendAdClick(bean.getId());
            JumpEnum anEnum = JumpEnum.getJumpEnum(bean.getAdJumpEnum());
            // Each handled case dismisses the dialog before launching, so it is gone even when the
            // launch itself fails.
            switch (anEnum) {
                case URL:
                    dismiss();
                    // A failing web-view launch is reported together with the URL instead of
                    // propagating.
                    try {
                        QFWebViewActivity.launchWebView(context, bean.getTitle(), bean.getUrl(), bean.getRemark(), bean.getPictureUrl(), true);
                    } catch (Exception e) {
                        String url = bean.getUrl();
                        ExceptionReportUtil.report(AdDialog.class, e, "首页活动打开失败：" + url);
                    }
                    break;
                case NEWHOUSE_LIST_PAGE:
                    dismiss();
                    intent.setClass(context, QFNewhouseListActivity.class);
                    // The banner's parameter list is forwarded only when present.
                    if (bean.getParamContentList() != null) {
                        intent.putExtra("top_adv_banner", bean.getParamContentList());
                    }
                    context.startActivity(intent);
                    break;
                case NEWHOUSE_DETAIL_PAGE:
                    dismiss();
                    intent.setClass(context, QFNewHouseDetailActivity.class);
                    // Every detail page receives the entity id under the key loupanId, whatever
                    // the property type.
                    intent.putExtra("loupanId", bean.getEntityId());
                    intent.putExtra("dataSource", dataSource);//来源数据打点
                    context.startActivity(intent);
                    break;
                case NEWHOUSE_EXPRESS_DETAIL_PAGE:
                    dismiss();
                    // Here the guide URL is built from getEntityId(), not from the bean's id.
                    QFWebViewActivity.launchUrl(context, "导购详情", Utils.getNewHouseGuideUrl(bean.getEntityId()));
                    break;
                case SALE_LIST_PAGE://二手房
                    dismiss();
                    intent.setClass(context, QFHouseRecyclerViewListActivity.class);
                    // Sale and rent lists share one activity and are told apart only by the
                    // bizType extra. The detail pages use the same scheme.
                    intent.putExtra("bizType", "SALE");
                    context.startActivity(intent);
                    break;
                case SALE_DETAIL_PAGE:
                    dismiss();
                    intent.setClass(context, QFHouseDetailActivity.class);
                    intent.putExtra("bizType", "SALE");
                    intent.putExtra("loupanId", bean.getEntityId());
                    intent.putExtra("dataSource", dataSource);
                    context.startActivity(intent);
                    break;
                case RENT_LIST_PAGE:
                    dismiss();
                    intent.setClass(context, QFHouseRecyclerViewListActivity.class);
                    intent.putExtra("bizType", "RENT");
                    context.startActivity(intent);
                    break;
                case RENT_DETAIL_PAGE:
                    dismiss();
                    intent.setClass(context, QFHouseDetailActivity.class);
                    intent.putExtra("bizType", "RENT");
                    intent.putExtra("loupanId", bean.getEntityId());
                    intent.putExtra("dataSource", dataSource);
                    context.startActivity(intent);
                    break;
                case OFFICE_RENT_LIST_PAGE://办公
                    dismiss();
                    intent.setClass(context, OfficeListActivity.class);
                    // Office lists share OfficeListActivity, and the OfficeEnum extra selects rent
                    // or sale.
                    intent.putExtra("OFFICE", OfficeEnum.RENT);
                    context.startActivity(intent);
                    break;
                case OFFICE_RENT_DETAIL_PAGE:
                    dismiss();
                    intent.setClass(context, QFOfficeBuildingDetailActivity.class);
                    intent.putExtra("loupanId", bean.getEntityId());
                    intent.putExtra("bizType", "RENT");
                    intent.putExtra("dataSource", dataSource);
                    context.startActivity(intent);
                    break;
                case OFFICE_SALE_LIST_PAGE://办公
                    dismiss();
                    intent.setClass(context, OfficeListActivity.class);
                    intent.putExtra("OFFICE", OfficeEnum.SALE);
                    context.startActivity(intent);
                    break;
                case OFFICE_SALE_DETAIL_PAGE:
                    dismiss();
                    intent.setClass(context, QFOfficeBuildingDetailActivity.class);
                    intent.putExtra("loupanId", bean.getEntityId());
                    intent.putExtra("bizType", "SALE");
                    intent.putExtra("dataSource", dataSource);
                    context.startActivity(intent);
                    break;
                case HOUSE_PRICE:
                    dismiss();
                    intent.setClass(context, QueryPriceActivity.class);
                    context.startActivity(intent);
                    break;
                case EVALUATE_HOUSE:
                    dismiss();
                    intent.setClass(context, EvaluateMyHouseActivity.class);
                    context.startActivity(intent);
                    break;

                // Jump types without a case here start nothing and leave the dialog showing.
                default:
                    break;
            }
        }
    }

}
