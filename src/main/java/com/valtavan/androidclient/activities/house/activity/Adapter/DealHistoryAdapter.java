/*
 * Binds each DealHistory record to one row of the qf_item_deal_history layout: month, year, garden
 * name, room format, area, total price, unit price and floor. The showDivider flag given to the
 * constructor shows or hides the divider on every row alike. The total price is formatted through
 * TextHelper and, when it is a real value, drawn with large digits and a smaller final character;
 * missing values fall back to "--". Any exception thrown while binding a row is caught and shown
 * as a toast instead of leaving convert.
 */
package com.valtavan.androidclient.activities.house.activity.Adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.utils.NToast;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.qfangmobile.entity.DealHistory;

public class DealHistoryAdapter extends QuickAdapter<DealHistory> {
    /**
     * Fixed for the adapter's lifetime and applied to each row in convert.
     */
    boolean showDivider;

    public DealHistoryAdapter(Context context, boolean showDivider) {
        super(context, R.layout.qf_item_deal_history);
        this.showDivider = showDivider;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, DealHistory item) {

        try {
            TextView tvMonth = helper.getView(R.id.tvMonth);
            TextView tvYear = helper.getView(R.id.tvYear);
            TextView tvGardenName = helper.getView(R.id.tvGardenName);
            TextView tvFoolr = helper.getView(R.id.tvFoolr);
            TextView tvHouseFormat = helper.getView(R.id.tvHouseFormat);
            TextView tvArea = helper.getView(R.id.tvArea);
            TextView tvAvgPrice = helper.getView(R.id.tvAvgPrice);
            TextView tvPrice = helper.getView(R.id.tvPrice);
            LinearLayout llDivider = helper.getView(R.id.llDivider);

            // Set on every bind through both branches, so a recycled row always matches the flag.
            llDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
            tvMonth.setText(item.getMonth());
            tvYear.setText(item.getYear());
            tvGardenName.setText(item.getGardenName());

            // The counts are joined as they are, so a bedroom count of 2 and a living room count
            // of 1 give "2室1厅".
            String bedRoom = item.getBedRoom()+"室";
            String livingRoom = item.getLivingRoom() + "厅";


            tvHouseFormat.setText(bedRoom + livingRoom);

            // When the area is empty a placeholder is shown, so a recycled row does not keep the
            // previous item's area.
            if (!TextUtils.isEmpty(item.getBuildArea())) {
                tvArea.setText(new StringBuffer(item.getBuildArea() + "㎡"));
            } else {
                tvArea.setText("--");
            }

            // The check below treats a "--" result as having no price.
            String houseTotlalPrice = TextHelper.formatPriceForIntWithWang(item.getTotalPrice(), "--", "万", "");

            // Both branches set text and colour, so a recycled row never keeps the previous item's
            // yellow price or grey placeholder.
            if (!TextUtils.isEmpty(houseTotlalPrice) && houseTotlalPrice.length() > 0 && !"--".equalsIgnoreCase(houseTotlalPrice)) {
                Spannable word = new SpannableString(houseTotlalPrice);
                // Span ends are exclusive: for "350万" (length 4) the digits at indices 0 to 2 get
                // 19dp and the last character at index 3 gets 12dp.
                word.setSpan(new AbsoluteSizeSpan(ConvertUtils.dp2px(19)), 0, houseTotlalPrice.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                word.setSpan(new AbsoluteSizeSpan(ConvertUtils.dp2px(12)), houseTotlalPrice.length() - 1, houseTotlalPrice.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvPrice.setText(word);
                tvPrice.setTextColor(context.getResources().getColor(R.color.qf_yellow));
            } else {
                tvPrice.setText("--");
                tvPrice.setTextColor(context.getResources().getColor(R.color.grey_888888));
            }
            String unitPrice;
            // Zero and negative unit prices show as "--". Any positive value gets the unit
            // appended, so 45000 becomes "45000元/㎡".
            if (item.getUnitPrice() <= 0) {
                unitPrice = "--";
            } else {
                unitPrice = TextHelper.valueOrDefault(item.getUnitPrice() + "元/㎡", "");
            }
            tvAvgPrice.setText(unitPrice);

            tvFoolr.setText(item.getFormatFloor());
        } catch (Exception e) {
            // The toast shows the exception's message, and the rest of the row keeps whatever was
            // set before the failure.
            NToast.showCatchToast(context, e.getMessage().toString());
        }
    }
}
