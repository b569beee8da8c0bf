/*
 * Base adapter for filter menu rows: each row is the FilterCheckedTextView root of
 * lv_item_filter2. It shows the label from getItemText with a right arrow, except for the exact
 * labels "不限" and "附近". Recycled rows are found through a holder stored as the tag.
 */
package com.valtavan.baselibrary.widget.filter.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;

import java.util.List;

/**
 * 封装了配置控件菜单的Adapter
 */
public abstract class SimpleTextAdapter<T> extends BaseBaseAdapter<T> {
    private final LayoutInflater inflater;
    private final Context context4;

    public SimpleTextAdapter(List<T> items, Context context) {
        super(items, context);
        this.context4 = context;
        this.inflater = LayoutInflater.from(context4);
    }

    public abstract String getItemText(T item);

    protected void onItemBound(FilterCheckedTextView checkedTextView) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lv_item_filter2, parent, false);
            holder = new FilterItemHolder();
            // The layout's root view must be a FilterCheckedTextView, or this cast throws.
            holder.textView = (FilterCheckedTextView) convertView;
            convertView.setTag(holder);
        } else {
            holder = (FilterItemHolder) convertView.getTag();
        }
        String itemText = getItemText(items.get(position));
        // Exact match only, so "不限 " with a trailing space still gets the arrow, and so does a
        // null label.
        if ("不限".equals(itemText) || "附近".equals(itemText)) {
            //"不限"和"附近"不显示箭头
            holder.textView.setCompoundDrawables(null, null, null, null);
        } else {
            //其它菜单项在右侧显示箭头
            Drawable drawable = ContextCompat.getDrawable(context4,R.drawable.qf_arrow_right);
            // setCompoundDrawables draws with the bounds as given, so they are set to the
            // drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.textView.setCompoundDrawables(null, null, drawable, null);
        }
        holder.textView.setText(itemText);
        return convertView;
    }

    public static class FilterItemHolder {
        FilterCheckedTextView textView;
    }
}
