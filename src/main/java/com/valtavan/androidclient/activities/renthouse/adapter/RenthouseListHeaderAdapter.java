/*
 * Renders a horizontal row of fixed-size, checkable filter chips. Each chip's checked flag is read
 * from the superclass's checkedStates by adapter position. The first chip carries a down arrow
 * that follows its checked state. The first and last chips get an extra outer margin, so the row
 * is inset from both edges.
 */
package com.valtavan.androidclient.activities.renthouse.adapter;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;
import com.valtavan.androidclient.widgets.recyclerview.MutipleChoiceBaseQuickAdapter;

import java.util.List;

public class RenthouseListHeaderAdapter extends MutipleChoiceBaseQuickAdapter<FilterBean, BaseViewHolder> {
    /**
     * Edge inset, passed through ConvertUtils.a each time the first or last chip binds.
     */
    private final int edgeMargin = 16;
    private int itemWidth ;
    private int itemHeight;
    public RenthouseListHeaderAdapter(List data) {
        super(R.layout.item_rent_list_header_check, data);
        // These width and height values are used only when the first or last chip's layout params
        // are replaced. Other chips keep the params they already have.
        itemWidth = ConvertUtils.a(75.0F);
        itemHeight = ConvertUtils.a(28.0F);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBean item) {
        FilterCheckedTextView textView = helper.getView(com.valtavan.user.map.R.id.tv_text);
        textView.setText(item.getDesc());
        int adapterPosition = helper.getAdapterPosition();
        updateFirstItemLayout(helper, adapterPosition);
        updateLastItemLayout(helper, adapterPosition);
        Drawable drawable ;
        boolean isChecked = checkedStates.get(helper.getAdapterPosition());
        // Only position 0 shows the arrow; its icon switches between the selected and unselected
        // versions with the checked state.
        if (helper.getAdapterPosition() == 0) {
            if (isChecked){
                textView.setChecked(true);
                drawable = ContextCompat.getDrawable(mContext, com.valtavan.user.map.R.mipmap.arrow_down_select);
            }else {
                textView.setChecked(false);
                drawable = ContextCompat.getDrawable(mContext, com.valtavan.user.map.R.mipmap.arrow_down_unselect);
            }
            if (drawable != null) {
                // setCompoundDrawables draws a drawable at its existing bounds, so the bounds are
                // set to its minimum size first; otherwise the arrow would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            textView.setCompoundDrawables(null,null,drawable,null);

        }else {
            // Other positions clear the drawables, because a recycled view that last held the
            // first chip would otherwise keep the arrow.
            textView.setCompoundDrawables(null, null, null, null);
            if (isChecked){
                textView.setChecked(true);
            }else {
                textView.setChecked(false);

            }
        }

    }

    /**
     * Gives the last chip a right margin, except when it is the only chip. With 3 chips, position
     * 2 gets the margin. With 1 chip, only the first-item left margin applies.
     */
    private void updateLastItemLayout(BaseViewHolder helper, int position) {
        if (position == getData().size() - 1 && getData().size() != 1) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            layoutParams.rightMargin = ConvertUtils.a(edgeMargin);
            helper.itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Replaces the first chip's layout params with the fixed size plus a left margin. This runs
     * before the last-item check, and for a one-chip list it is the only change applied.
     */
    private void updateFirstItemLayout(BaseViewHolder helper, int adapterPosition) {
        if (adapterPosition == 0){
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            layoutParams.leftMargin = ConvertUtils.a(edgeMargin);
            helper.itemView.setLayoutParams(layoutParams);
        }
    }
}
