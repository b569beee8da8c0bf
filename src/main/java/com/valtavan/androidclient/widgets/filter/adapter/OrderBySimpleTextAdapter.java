/*
 * Renders sort options as list rows, each with a label from the subclass's provideText and an up
 * arrow, a down arrow or no image, chosen from phrases in that label. getView reuses recycled rows
 * through a FilterItemHolder stored as the view tag, then sets the text and calls
 * setImageResource. Two further private helpers set a compound arrow drawable, or a selected state
 * from a SparseBooleanArray, on a TextView.
 */
package com.valtavan.androidclient.widgets.filter.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;

import java.util.List;

public abstract class OrderBySimpleTextAdapter<T> extends BaseBaseAdapter<T> {

    private final LayoutInflater inflater;
    private final Context context;

    public OrderBySimpleTextAdapter(List<T> list, Context context) {
        super(list, context);
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Caches the two child views found once per inflated row, so recycled rows skip findViewById.
     */
    public static class FilterItemHolder {
        FilterCheckedTextView checkedTextView;
        ImageView imageView;
    }

    /**
     * The returned label also decides the arrow, so its wording affects the row image as well as
     * its text.
     */
    abstract public String provideText(T data);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterItemHolder itemHolder = null;
        View view = null;
        if (convertView == null) {
            itemHolder = new FilterItemHolder();
            // Passing parent with false gives the row proper layout params without attaching it,
            // since the list adds the row itself.
            view = inflater.inflate(R.layout.lv_item_filter_orderby, parent, false);
            itemHolder.checkedTextView = (FilterCheckedTextView) view.findViewById(R.id.tv_item_filter);
            itemHolder.imageView = (ImageView) view.findViewById(R.id.iv_image);
            view.setTag(itemHolder);
        } else {
            view = convertView;
            // The tag is set only by the inflate branch above, so a recycled row always carries a
            // FilterItemHolder.
            itemHolder = (FilterItemHolder) convertView.getTag();
        }
        String text = provideText(list.get(position));
        itemHolder.checkedTextView.setText(text);
        setImageResource(itemHolder.imageView, text);
        return view;
    }

    private void setDrawable(TextView checkedTextView, String text) {
        if (TextUtils.isEmpty(text))
            return;
        // Descending phrases are tested first, so a label that holds both "高到低" and "低到高" gets the
        // down arrow.
        if (text.contains("高到低") || text.contains("大到小") || text.contains("远到近")) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.selector_tv_filter_arrow_down);
            // setCompoundDrawables draws using the drawable's existing bounds, so without
            // setBounds the arrow would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            checkedTextView.setCompoundDrawables(null, null, drawable, null);
            checkedTextView.setCompoundDrawablePadding(ConvertUtils.a(5f));
        } else if (text.contains("低到高") || text.contains("小到大") || text.contains("近到远")) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.selector_tv_filter_arrow_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            checkedTextView.setCompoundDrawables(null, null, drawable, null);
            checkedTextView.setCompoundDrawablePadding(ConvertUtils.a(5f));
        } else {
            checkedTextView.setCompoundDrawables(null, null, null, null);
        }
    }

    private void setImageResource(ImageView imageView, String text) {
        // Empty text returns without touching the view, so a recycled row keeps whatever image it
        // showed before.
        if (TextUtils.isEmpty(text))
            return;
        if (text.contains("高到低") || text.contains("大到小") || text.contains("远到近")) {
            imageView.setImageResource(R.drawable.selector_tv_filter_arrow_down);
        } else if (text.contains("低到高") || text.contains("小到大") || text.contains("近到远")) {

            imageView.setImageResource(R.drawable.selector_tv_filter_arrow_up);
        } else {
            // Clearing the image stops a recycled row from keeping an arrow left over from an
            // earlier label.
            imageView.setImageDrawable(null);
        }
    }

    private void setCheckText(TextView textView, SparseBooleanArray checkMap, int position) {
        if (checkMap != null) {
            // SparseBooleanArray.get returns false for a position that was never put, so missing
            // positions and a null map both leave the text unselected.
            boolean ischecked = checkMap.get(position);
            if (ischecked) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
        } else {
            textView.setSelected(false);
        }
    }


}
