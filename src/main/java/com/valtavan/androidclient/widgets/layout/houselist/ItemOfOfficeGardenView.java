/*
 * Fills one list row for an office building (garden): cover image, title, rent/sale unit counts,
 * region, metro label, and the lowest rent and sale prices. initView binds the fields through
 * ButterKnife, and initData must come after it. initData reads everything from item.getGarden().
 * Any exception is shown as a toast and printed, which leaves the views partly filled.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.androidclient.utils.glide.GlideImageManager;

public class ItemOfOfficeGardenView extends BaseItemView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rent_danwei)
    TextView tvRentUnit;
    @BindView(R.id.tv_house_number)
    TextView tvHouseNumber;
    @BindView(R.id.tv_office_address)
    TextView tvAddress;
    @BindView(R.id.tv_metro_information)
    TextView tvMetroInformation;
    @BindView(R.id.tv_price_rent)
    TextView tvPriceRent;
    @BindView(R.id.tv_price_sale)
    TextView tvPriceSale;
    @BindView(R.id.iv_newhouse_image)
    ImageView iv_newhouse_image;

    public ItemOfOfficeGardenView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_office_loupan_list;
    }

    @Override
    public void initData(BaseCollectModel item) {
        try {


            // A null item or garden returns before any view is touched, so the row keeps whatever
            // it showed before.
            if (item == null || item.getGarden() == null) return;

            // The application context is passed to the image loader instead of the view's own
            // context.
            GlideImageManager.loadImageWithSize(mContext.getApplicationContext(), item.getIndexPicture(), iv_newhouse_image, "480x360");
            tvTitle.setText(item.getTitle());
            // The four branches cover every zero/non-zero combination of the two counts, so
            // exactly one text is set; e.g. rent 3 and sale 0 give "在租3套".
            if (item.getGarden().getRentOfficeCount() == 0 && item.getGarden().getSaleOfficeCount() == 0) {
                tvHouseNumber.setText("暂无数据");
            } else if (item.getGarden().getRentOfficeCount() != 0 && item.getGarden().getSaleOfficeCount() != 0) {
                tvHouseNumber.setText("在租" + item.getGarden().getRentOfficeCount() + "套,在售" + item.getGarden().getSaleOfficeCount() + "套");
            } else if (item.getGarden().getRentOfficeCount() == 0) {
                tvHouseNumber.setText("在售" + item.getGarden().getSaleOfficeCount() + "套");
            } else if (item.getGarden().getSaleOfficeCount() == 0) {
                tvHouseNumber.setText("在租" + item.getGarden().getRentOfficeCount() + "套");
            }
            tvAddress.setText(item.getGarden().getRegionStr());
            // An empty or null metro label hides the view; otherwise it is shown with the label
            // text.
            if (TextUtils.isEmpty(item.getGarden().getMetroLabel())) {
                tvMetroInformation.setVisibility(View.GONE);
            } else {
                tvMetroInformation.setVisibility(View.VISIBLE);
                tvMetroInformation.setText(item.getGarden().getMetroLabel());
            }
            // The minimum unit rent is truncated to an int, e.g. "85.6" shows 85; zero shows a
            // dash. A null or non-numeric string is treated as zero.
            double rentPrice = parsePrice(item.getGarden().getOfficeRentMinUnitPrice());
            tvPriceRent.setText(rentPrice != 0 ? (int) rentPrice + "" : "- -");
            double salePrice = parsePrice(item.getGarden().getOfficeSaleMinPrice());
            // The minimum sale price is truncated the same way, e.g. "120.5" shows "120万起"; zero
            // shows empty text instead of a dash.
            tvPriceSale.setText(salePrice != 0 ? (int) salePrice + "万起" : "");

            // The rent unit view follows the rent price, so the "- -" placeholder is never shown
            // with a unit next to it.
            tvRentUnit.setVisibility(rentPrice != 0 ? View.VISIBLE : View.GONE);

        } catch (Exception e) {
            // The exception's toString text is shown to the user as a toast before the stack trace
            // is printed.
            NToast.shortToast(mContext, e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Turns a price string into a double without throwing: null or empty returns 0, and so does
     * text that Double.parseDouble rejects. Because 0 also means "no price", callers cannot tell a
     * real zero from a missing value.
     */
    private static double parsePrice(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
