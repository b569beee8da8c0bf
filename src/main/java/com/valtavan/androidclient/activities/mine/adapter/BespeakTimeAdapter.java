/*
 * Binds each BespeakTimeSectionBean into a two-text row, in one of two layouts chosen by
 * labelFirst. One layout shows the label and then the date-time; the other shows the date-time and
 * then the weekday. When labelFirst and greyOutDisabled are both set, rows whose status is false
 * are drawn in grey. Both flags are plain fields read on every convert, so they only affect rows
 * bound after they are set.
 */
package com.valtavan.androidclient.activities.mine.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.secondHandHouse.BespeakTimeBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

public class BespeakTimeAdapter extends QuickAdapter<BespeakTimeBean.BespeakTimeSectionBean> {
    /**
     * Selects the branch in convert. It is false by default, which gives the date-time-first
     * layout.
     */
    private boolean labelFirst = false;
    /**
     * Read only inside the labelFirst branch, so it has no effect while labelFirst is false.
     */
    private boolean greyOutDisabled = false;

    public BespeakTimeAdapter(Context context) {
        super(context, R.layout.qf_item_bespeak_time);
    }

    /**
     *  label放前面
     */
    public void setLabelFirst(boolean labelFirst) {
        this.labelFirst = labelFirst;
    }

    public void setGreyOutDisabled(boolean greyOutDisabled) {
        this.greyOutDisabled = greyOutDisabled;
    }

    public boolean getLabelFirst() {
        return labelFirst;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, BespeakTimeBean.BespeakTimeSectionBean item) {
        if (labelFirst) {
            helper.getView().setBackgroundResource(com.valtavan.user.map.R.color.white);
            helper.setText(R.id.tvFirst, item.getLabel());
            helper.setText(R.id.tvSecond, item.getDateTime());
            // tvSecond is hidden when the date-time is null or empty, leaving only the label
            // visible.
            helper.setVisible(R.id.tvSecond, !TextUtils.isEmpty(item.getDateTime()));
            // The text colour is reset to the layout default before grey is applied, so a
            // recycled row that was greyed does not keep the grey colour.
            if (greyOutDisabled) {
                resetTextColor((TextView) helper.getView().findViewById(R.id.tvFirst));
                resetTextColor((TextView) helper.getView().findViewById(R.id.tvSecond));
                // A false status marks the slot as disabled; enabled rows keep the colour that was
                // just restored.
                if (!item.isStatus()){
                    helper.setTextColor(R.id.tvFirst, context.getResources().getColor(com.valtavan.user.map.R.color.grey_999999));
                    helper.setTextColor(R.id.tvSecond, context.getResources().getColor(com.valtavan.user.map.R.color.grey_999999));
                }
            }
        } else {
            helper.setText(R.id.tvFirst, item.getDateTime());
            // Visibility depends on the week value alone, so an item labelled 今天 with an empty
            // week still hides tvSecond, even though its text is set below.
            helper.setVisible(R.id.tvSecond, !TextUtils.isEmpty(item.getWeek()));
            if ("今天".equals(item.getLabel())) {
                helper.setText(R.id.tvSecond, "今天");
            } else {
                helper.setText(R.id.tvSecond, item.getWeek());
            }
        }
    }

    private static void resetTextColor(TextView textView) {
        // The first call stores the view's original ColorStateList in a tag keyed by R.id.tvFirst,
        // and later calls reuse it. The colour captured before any grey was applied is therefore
        // the one restored each time.
        if (textView.getTag(R.id.tvFirst) == null) {
            textView.setTag(R.id.tvFirst, textView.getTextColors());
        }
        textView.setTextColor((ColorStateList) textView.getTag(R.id.tvFirst));
    }
}
