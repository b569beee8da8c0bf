/*
 * Pulls preset filter values out of the hosting activity's Intent and hands each non-empty one,
 * tagged REGION or FEATURE, to a FilterDataListener. The three read methods are independent: each
 * fetches the Intent afresh and returns silently when the activity, the Intent or the listener is
 * null. A caller that wants every source calls all three, and the same value may then arrive more
 * than once.
 */
package com.valtavan.baselibrary.widget.filter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valtavan.baselibrary.model.newhouse.module.model.ParamContentBean;

import java.io.Serializable;
import java.util.List;

/**
 * 读取列表页 Intent 带入的筛选条件：首页广告/菜单带入的参数列表（"top_adv_banner"）、
 * "feature" 字段和深链接 Uri 中的 feature 参数，逐个交给 FilterDataListener。
 */
public class FilterIntentData {

    /**
     * Tells the listener which filter a value belongs to; only the parameter list can yield
     * REGION.
     */
    public enum ParamType {
        REGION, FEATURE
    }

    public interface FilterDataListener {
        void onParam(String value, ParamType type);
    }

    private final Activity activity;

    public FilterIntentData(Activity activity) {
        this.activity = activity;
    }

    /**
     * Null when the helper was built without an activity, which every reader treats as nothing to
     * read.
     */
    private Intent intent() {
        return activity == null ? null : activity.getIntent();
    }

    /**
     * 参数列表 "top_adv_banner" 中 paramKey 为 region / feature 的项
     */
    public void readRegionParams(FilterDataListener listener) {
        Intent intent = intent();
        if (intent == null || listener == null) {
            return;
        }
        List<?> params = null;
        // The list may have been put as a Serializable (such as an ArrayList of beans) or as a
        // Parcelable array list, so the Serializable form is tried first and the Parcelable one is
        // the fallback.
        Serializable serializable = intent.getSerializableExtra("top_adv_banner");
        if (serializable instanceof List) {
            params = (List<?>) serializable;
        } else {
            params = intent.getParcelableArrayListExtra("top_adv_banner");
        }
        if (params == null) {
            return;
        }
        for (Object item : params) {
            // Items of other types and beans with an empty value are skipped, keys other than
            // region and feature are ignored, and callbacks follow list order.
            if (!(item instanceof ParamContentBean)) {
                continue;
            }
            ParamContentBean bean = (ParamContentBean) item;
            if (TextUtils.isEmpty(bean.getParamValue())) {
                continue;
            }
            if ("region".equals(bean.getParamKey())) {
                listener.onParam(bean.getParamValue(), ParamType.REGION);
            } else if ("feature".equals(bean.getParamKey())) {
                listener.onParam(bean.getParamValue(), ParamType.FEATURE);
            }
        }
    }

    /**
     * Intent 的 "feature" 字段
     */
    public void readFeatureParams(FilterDataListener listener) {
        Intent intent = intent();
        if (intent == null || listener == null) {
            return;
        }
        String feature = intent.getStringExtra("feature");
        if (!TextUtils.isEmpty(feature)) {
            listener.onParam(feature, ParamType.FEATURE);
        }
    }

    /**
     * 深链接 Uri 中的 feature 参数
     */
    public void readExtraFeatureParams(FilterDataListener listener) {
        Intent intent = intent();
        if (intent == null || listener == null) {
            return;
        }
        Uri data = intent.getData();
        // Uri.getQueryParameter throws UnsupportedOperationException on an opaque Uri, so only
        // hierarchical Uris are queried.
        if (data == null || data.isOpaque()) {
            return;
        }
        String feature = data.getQueryParameter("feature");
        if (!TextUtils.isEmpty(feature)) {
            listener.onParam(feature, ParamType.FEATURE);
        }
    }
}
