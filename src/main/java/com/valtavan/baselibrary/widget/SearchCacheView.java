/*
 * Shows saved search records as a horizontal strip of chips. Each record is a map from a filter
 * label to a FilterBean, and its chip text joins the descriptions of the filters it holds. The
 * list given to the constructor is reversed in place before the nested adapter gets it, so the
 * last record in the caller's list shows first. Tapping a chip goes through the adapter's item
 * listener to OnItemClickListener.onCacheItemClick, with the chip's position in the reversed list.
 * The delete icon reaches onClearClick through the ButterKnife click binding, and this view never
 * removes records itself.
 */
package com.valtavan.baselibrary.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.R2;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 显示搜索缓存记录条目的自定义控件
 */
public class SearchCacheView extends LinearLayout {

    @BindView(R2.id.tv_search_latest)
    TextView tvSearchLatest;
    @BindView(R2.id.iv_del_search_cache)
    ImageView ivDelSearchCache;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.ll_secarh_cache)
    RelativeLayout llSecarhCache;
    /**
     * Collections.reverse in initView works on this very list object, so the caller's list ends up
     * reversed as well.
     */
    private ArrayList<HashMap<String, FilterBean>> searchCaches;
    private OnItemClickListener onItemClickListener;
    private CustomerDialog dialog;

    /**
     * The list must be stored before initView runs, because initView reverses it and binds it to
     * the adapter.
     */
    public SearchCacheView(Context context, ArrayList<HashMap<String, FilterBean>> searchCaches) {
        super(context);
        this.searchCaches = searchCaches;
        initView();
    }

    protected int getLayouId() {
        return R.layout.view_dropmenu_list_search_cache;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // A dialog still on screen when the view leaves the window is closed here, so it does not
        // stay up after its host view is gone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * This only forwards the delete-icon tap to onClearClick. Clearing the stored records and
     * refreshing this view is left to the listener, and with no listener set the tap does nothing.
     */
    @OnClick(R2.id.iv_del_search_cache)
    void submitOnCLick(View v) {
        if (v.getId() == R.id.iv_del_search_cache) {
            //              点击清除按钮
            if (onItemClickListener != null) {
                onItemClickListener.onClearClick();
            }
        }
    }


    public interface OnItemClickListener {
        //        点击缓存条目
        void onCacheItemClick(int pos, HashMap<String, FilterBean> cacheMap);

        //        点击 清除
        void onClearClick();
    }

    protected void initView() {
        setGravity(Gravity.CENTER_VERTICAL);
        // The layout has to be inflated into this view before ButterKnife.bind, or the bound
        // fields would have no views to resolve.
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_dropmenu_list_search_cache, this, true);
        ButterKnife.bind(this);
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(manager);
        // The null check matters for the AttributeSet constructor, which leaves searchCaches null.
        // Reversal is in place: [A, B, C] becomes [C, B, A], so position 0 holds the caller's last
        // record.
        if (searchCaches != null) {
            Collections.reverse(searchCaches);
        }
        BaseQuickAdapter<HashMap<String, FilterBean>, BaseViewHolder> queryAdapter =
                new SearchCacheAdapter(searchCaches);
        queryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position counts in the reversed order, so it indexes searchCaches as it is
                // now, not the caller's original order. A null item skips the callback.
                HashMap<String, FilterBean> searchMap = (HashMap<String, FilterBean>) adapter.getItem(position);
                if (searchMap != null) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onCacheItemClick(position, searchMap);
                    }
                }
            }
        });
        recyclerview.setAdapter(queryAdapter);
    }

    public SearchCacheView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is the layout-inflation path: no records are passed, so the adapter is built with
        // null data.
        initView();
    }


    public static class SearchCacheAdapter extends BaseQuickAdapter<HashMap<String, FilterBean>, BaseViewHolder> {
        public SearchCacheAdapter(@Nullable List data) {
            super(R.layout.item_house_list_search_cache, data);
        }

        /**
         * One builder is reused for every bind and emptied at the start of each label.
         */
        StringBuilder textBuilder = new StringBuilder();

        @Override
        protected void convert(BaseViewHolder helper, HashMap<String, FilterBean> cacheMap) {
            // A null or empty map returns before any text or layout params are set.
            if (cacheMap == null || cacheMap.isEmpty()) {
                return;
            }
            // Each call returns the description plus a trailing space, or an empty string when the
            // key is missing or its description is empty.
            String searchCache = getDescText(cacheMap, "searche_cache_keyword");
            String area = getDescText(cacheMap, "区域");
            String metroItem = getDescText(cacheMap, "地铁线");
            String metroStation = getDescText(cacheMap, "地铁站");
            String proceType = getDescText(cacheMap, "房屋价格");
            String engine = getDescText(cacheMap, "户型");
            String buildArea = getDescText(cacheMap, "面积");
            String buildFeature = getDescText(cacheMap, "特色");
            String buildAge = getDescText(cacheMap, "楼龄");
            String decorate = getDescText(cacheMap, "装修");
            String heating = getDescText(cacheMap, "供暖");
            String floor = getDescText(cacheMap, "楼层");
            String houseDirection = getDescText(cacheMap, "朝向");
            String minPrice = getDescText(cacheMap, "房屋最低价");
            String maxPrice = getDescText(cacheMap, "房屋最高价");
            String houseProceType = getDescText(cacheMap, "房屋用途");
            String hasLift = getDescText(cacheMap, "电梯");
            textBuilder.delete(0, textBuilder.length());
            // The order of the appends fixes the order of words on the chip. The two price bounds
            // are left out here and added as one range at the end.
            textBuilder
                    .append(searchCache)
                    .append(area)
                    .append(metroItem)
                    .append(metroStation)
                    .append(proceType)
                    .append(engine)
                    .append(buildArea)
                    .append(buildFeature)
                    .append(buildAge)
                    .append(decorate)
                    .append(heating)
                    .append(floor)
                    .append(houseDirection)
                    .append(houseProceType)
                    .append(hasLift);
            // The range is added only when both ends exist. trim drops the space that getDescText
            // appended, so "100 " and "300 " give "100-300万元".
            if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)) {
                String priceText = minPrice.trim() + "-" + maxPrice.trim() + "万元";
                textBuilder
                        .append(priceText);
            }
            String text = textBuilder.toString();
            if (!TextUtils.isEmpty(text)) {
                // Commas inside descriptions become two spaces, so "a,b " shows as "a  b ".
                helper.setText(R.id.tv_text, text.replace(",", "  "));
            }

            // Only the item at the last data position gets new layout params, with equal left and
            // right margins and matching horizontal padding.
            if (helper.getAdapterPosition() == getData().size() - 1) {
                //        最后一个 条目，设置右边也有 加大的边距
                ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ConvertUtils.a(28));
                int margin = ConvertUtils.a(10);
                layoutParams.rightMargin = margin;
                layoutParams.leftMargin = margin;
                View cardView = helper.itemView;
                cardView.setPadding(margin, 0, margin, 0);
                cardView.setLayoutParams(layoutParams);
            }

        }

        /**
         * 获取文本描述 用空格 拼接
         */
        private String getDescText(HashMap<String, FilterBean> cacheMap, String key) {
            FilterBean cacheBean;
            cacheBean = cacheMap.get(key);
            // For example, a bean whose desc is "abc" yields "abc ", so values can be concatenated
            // without separators.
            return cacheBean == null || TextUtils.isEmpty(cacheBean.getDesc()) ? "" : cacheBean.getDesc() + " ";
        }
    }
}
