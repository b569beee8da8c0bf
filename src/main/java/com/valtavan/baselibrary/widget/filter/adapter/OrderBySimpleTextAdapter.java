/*
 * Renders sort options: each row shows the label from the subclass's getItemText and an arrow
 * picked from phrases in that label, pointing down for descending wording and up for ascending
 * wording. Rows are reused through a FilterItemHolder kept as the view's tag, so each bind must
 * reset everything it sets.
 */
package com.valtavan.baselibrary.widget.filter.adapter;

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

import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;

import java.util.List;

/**
 * 封装了配置控件的排序的Adapter，其中如果 标签中包含有"大到小"关键字则想后的箭头向下
 * 如果包含"小到大"关键字则箭头向上
 */
public abstract class OrderBySimpleTextAdapter<T> extends BaseBaseAdapter<T> {
    private final Context context3;
    private final LayoutInflater inflater;

    public OrderBySimpleTextAdapter(List<T> items, Context context) {
        super(items, context);
        this.context3 = context;
        this.inflater = LayoutInflater.from(context3);
    }

    /**
     * The returned label also decides the arrow direction.
     */
    public abstract String getItemText(T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterItemHolder holder;
        View rowView;
        // On first use a row is inflated and its two views are cached in the holder; recycled rows
        // read the holder back from the tag.
        if (convertView == null) {
            holder = new FilterItemHolder();
            rowView = inflater.inflate(R.layout.lv_item_filter_orderby, parent, false);
            holder.checkedTextView = (FilterCheckedTextView) rowView.findViewById(R.id.tv_item_filter);
            holder.arrowIcon = (ImageView) rowView.findViewById(R.id.iv_image);
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (FilterItemHolder) rowView.getTag();
        }
        String itemText = getItemText(items.get(position));
        holder.checkedTextView.setText(itemText);
        //设置箭头图标的方向
        setArrowIcon(holder.arrowIcon, itemText);
        return rowView;
    }

    /**
     * 设置箭头图标的朝向，如果包含"大到小"、"高到低"或者"远到近"关键字则朝下，如果包含"低到高"、"小到大"或者"近到远"则朝上，
     * 否则清除图标
     *
     * @param imageView
     * @param itemText
     */
    private void setArrowIcon(ImageView imageView, String itemText) {
        // Down phrases are tested first, so a label with both kinds gets the down arrow. Example:
        // "价格从高到低" shows down, "面积从小到大" shows up. An empty or null label leaves a recycled row's
        // earlier arrow in place.
        if (!TextUtils.isEmpty(itemText)) {
            if (itemText.contains("高到低") || itemText.contains("大到小") || itemText.contains("远到近")) {
                imageView.setImageResource(R.drawable.selector_tv_filter_arrow_down);
            } else if (itemText.contains("低到高") || itemText.contains("小到大") || itemText.contains("近到远")) {
                imageView.setImageResource(R.drawable.selector_tv_filter_arrow_up);
            } else {
                // Clears the image so a recycled row does not keep a previous arrow.
                imageView.setImageDrawable(null);
            }
        }
    }

    /**
     * Same rule as setArrowIcon, but draws the arrow to the right of the text; setBounds is needed
     * because setCompoundDrawables uses the bounds as given.
     */
    private void setArrowDrawable(TextView tv, String itemText) {
        if (!TextUtils.isEmpty(itemText)) {
            if (itemText.contains("高到低") || itemText.contains("大到小") || itemText.contains("远到近")) {
                Drawable drawable = ContextCompat.getDrawable(context3, R.drawable.selector_tv_filter_arrow_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv.setCompoundDrawables(null, null, drawable, null);
                //设置箭头和文字的图标间隔一下
                tv.setCompoundDrawablePadding(ConvertUtils.a(5.0F));
            } else if (itemText.contains("低到高") || itemText.contains("小到大") || itemText.contains("近到远")) {
                Drawable drawable = ContextCompat.getDrawable(context3, R.drawable.selector_tv_filter_arrow_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv.setCompoundDrawables(null, null, drawable, null);
                tv.setCompoundDrawablePadding(ConvertUtils.a(5.0F));
            } else {
                tv.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    public static class FilterItemHolder {
        FilterCheckedTextView checkedTextView;
        ImageView arrowIcon;
    }

    /**
     * Selected only when the array holds true for this position; a missing key reads as false, and
     * a null array clears the state.
     */
    private void setSelectedState(TextView tv, SparseBooleanArray checkStatesArray,
                                  int position) {
        if (null != checkStatesArray) {
            if (checkStatesArray.get(position)) {
                tv.setSelected(true);
            } else {
                tv.setSelected(false);
            }
        } else {
            tv.setSelected(false);
        }
    }

}
