/*
 * Fills the top block of an overseas listing detail page from the room. It shows a bold title, the
 * getPriceRenMinBi price with 万 and enlarged bold digits, and the getPrice value with 万 and the
 * waiBiName text. It adds a return-rate badge when the rate is non-zero, level labels from the
 * room's tags, and a recommendation text cut to three lines with a button that opens the full text
 * in a dialog. isDetailValid runs these steps in order on the rootView kept by createDetailView,
 * and any exception returns false.
 */
package com.valtavan.user.abroad.widget;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.baselibrary.model.abroad.AbroadDetailResult;
import com.valtavan.baselibrary.model.abroad.RoomBean;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.dialog.GardenDetailDialog;
import com.valtavan.user.abroad.R;

public class AbroadDetailTopTitleView extends DetailViewInterface<AbroadDetailResult> {
    /**
     * This field is package-private. It is assigned in createDetailView and read by every bind
     * step.
     */
    View rootView;

    public AbroadDetailTopTitleView(Activity activity) {
        super(activity);
    }

    private void bindTitle(RoomBean room) {
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setText(room.getTitle());
    }

    @Override
    protected View createDetailView(LinearLayout ll) {
        rootView = inflater.inflate(R.layout.abroad_model_detail_toptitle_view, ll, false);
        return rootView;
    }

    @Override
    protected boolean isDetailValid(AbroadDetailResult detail) {
        if (detail == null) {
            return false;
        }

        try {
            // room is not null-checked. If it is absent, bindTitle throws and the catch returns
            // false.
            RoomBean room = detail.getRoom();
            bindTitle(room);
            bindPrice(room, detail.getWaiBiName());
            bindReturnRate(room);
            LinearLayout ll = (LinearLayout) rootView.findViewById(R.id.ll_labelDesc);
            FeaturesUtils.showLevelLabels(activity, ll, room.getTags());
            bindRecommendReason(room.getRecommandReason());
            return true;
        }
        catch (Exception ex) {
            // The exception is swallowed without logging.
            return false;
        }

    }

    private void bindPrice(RoomBean room, String waiBiName) {
        TextView tvTotalPrice = (TextView) rootView.findViewById(R.id.tv_totalprice);
        TextView tvSubPrice = (TextView) rootView.findViewById(R.id.tv_sub_price);
        tvTotalPrice.setText(buildPriceSpan(String.valueOf(room.getPriceRenMinBi()), "万"));
        tvSubPrice.setText(TextHelper.formatWithSuffix(BigDecialUtils.toFixedString(0, room.getPrice()), "万" + waiBiName));
    }

    private void bindReturnRate(RoomBean room) {
        TextView tvType = (TextView) rootView.findViewById(R.id.tv_rentype);
        double returnRate = room.getReturnRate();
        // Only a non-zero rate makes the badge visible and sets its text. At exactly 0.0 the badge
        // keeps its layout visibility.
        if (returnRate != 0.0) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(TextHelper.formatWithSuffix(BigDecialUtils.toFixedString(2, returnRate), "%回报率"));
        }
    }

    private Spannable buildPriceSpan(String totalPrice, String sub) {
        Spannable deStr = null;
        // Only null or empty text, or text exactly equal to "0", falls back to 暂无数据. Any other
        // text, such as "0.0", is shown as a price.
        if (!TextUtils.isEmpty(totalPrice) && !"0".equals(totalPrice) && !TextUtils.isEmpty(totalPrice)) {
            deStr = new SpannableString(totalPrice + sub);
            // The digits span [0, totalPrice.length()) gets bold and the size from
            // ConvertUtils.a(16). For "350" + "万" that covers indices 0 to 2.
            deStr.setSpan(new StyleSpan(Typeface.BOLD), 0, totalPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            deStr.setSpan(new AbsoluteSizeSpan(ConvertUtils.a(16)), 0, totalPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置字体大小
            // The suffix, from totalPrice.length() to the end, gets the size from
            // ConvertUtils.a(12). For "350万" that is index 3 only.
            deStr.setSpan(new AbsoluteSizeSpan(ConvertUtils.a(12)), totalPrice.length(), deStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置字体大小
        }
        else {
            deStr = new SpannableString("暂无数据");
        }
        return deStr;
    }

    /**
     * 推荐理由TextView的展示细节
     */
    private void bindRecommendReason(final String reason) {

        final Button button = (Button) rootView.findViewById(R.id.btnMore);
        final TextView textView = (TextView) rootView.findViewById(R.id.tvContent);

        // Only the text view is hidden here. The button and the bottom divider keep their layout
        // defaults.
        if (TextUtils.isEmpty(reason)) {      //如果没有数据，隐藏
            textView.setVisibility(View.GONE);
            return;
        }

        textView.setText(reason);
        //text方法不会立刻完成更新UI的动作，post一下。
        textView.post(new Runnable() {
            @Override
            public void run() {
                // More than three lines means the text is cut to three, the divider, text and
                // button are shown, and the button opens the full reason. For example, a five-line
                // reason shows three lines plus 查看全部. Three lines or fewer only hides the button.
                if (textView.getLineCount() > 3) {
                    textView.setMaxLines(3);
                    rootView.findViewById(R.id.divie_line_bottom).setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog receives the full reason string, not the text cut to
                            // three lines.
                            GardenDetailDialog dialog = new GardenDetailDialog(activity, "推荐理由", reason);
                            dialog.show();
                        }
                    });
                    button.setVisibility(View.VISIBLE);
                    button.setText("查看全部");
                }
                else {
                    button.setVisibility(View.GONE);
                }
            }
        });
    }




}
