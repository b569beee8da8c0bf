/*
 * Builds a filter form for map house search at runtime. It reads the house type and the earlier
 * selection from the intent, fetches the filter options for that type, and lays out a price range
 * plus groups of checkboxes, four to a row. Every checkbox edits selectedFilters, keyed by the
 * group's request parameter name, and reset clears both boxes and prices. Confirm turns the
 * selection into a map of request parameters, joining multiple values with commas, and returns
 * both maps with RESULT_OK.
 */
package com.valtavan.androidclient.activities.map.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.databinding.ActivityMapFilterBinding;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.newhouse.module.response.CommonFilterBean;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.base.IUrlresFilters;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 地图找房的筛选页：按房源类型（house_type）取筛选条件，多选后连同价格区间一起返回给地图。
 * 入参/返回：MAP_SELECTED_FERTERS（各组选中的条件）、MAP_FILTER（请求参数）。
 */
public class MapFilterActivity extends MyBaseActivity {

    private ActivityMapFilterBinding binding;
    private String houseType;
    private String bizType;
    /** 参数名 -> 选中的条件 */
    private Map<String, List<FilterBean>> selectedFilters = new HashMap<>();
    /**
     * The incoming request parameters. Here only fromPrice and toPrice are read from it, to
     * prefill the price boxes.
     */
    private Map<String, String> filterParams = new HashMap<>();
    /**
     * Every checkbox built by showFilters, kept so reset can uncheck them all.
     */
    private final List<CheckBox> checkBoxes = new ArrayList<>();
    /**
     * Null until the options have loaded, which is why reset checks them. Confirm needs no check,
     * since its button is created after them.
     */
    private EditText fromPriceEt;
    private EditText toPriceEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapFilterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        houseType = getIntent().getStringExtra("house_type");
        bizType = getIntent().getStringExtra("bizType");
        if (houseType == null) {
            // A missing house_type is treated as a sale listing.
            houseType = "SALE";
        }
        Map<String, List<FilterBean>> selected = (Map<String, List<FilterBean>>) getIntent().getSerializableExtra("MAP_SELECTED_FERTERS");
        if (selected != null) {
            // Entries are copied into this activity's own maps; with no extra, the maps start
            // empty.
            selectedFilters.putAll(selected);
        }
        Map<String, String> params = (Map<String, String>) getIntent().getSerializableExtra("MAP_FILTER");
        if (params != null) {
            filterParams.putAll(params);
        }

        CommonToolBar toolBar = binding.commonToolbarFilter;
        toolBar.setTitleText("筛选");
        toolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        toolBar.setRightText("重置");
        toolBar.setOnRightTextClickListener(new CommonToolBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                // Unchecking each box fires its listener, which removes the item. Clearing
                // afterwards also drops selections for groups whose boxes were never shown.
                for (CheckBox checkBox : checkBoxes) {
                    checkBox.setChecked(false);
                }
                selectedFilters.clear();
                // Empty price boxes mean confirm leaves fromPrice and toPrice out.
                if (fromPriceEt != null) fromPriceEt.setText("");
                if (toPriceEt != null) toPriceEt.setText("");
            }
        });
        loadFilters();
    }

    private String getFilterUrl() {
        // SALE and RENT use the room filter URL and OFFICE the office URL with bizType. Every
        // other type, such as NEWHOUSE, uses the new house URL.
        if ("SALE".equals(houseType) || "RENT".equals(houseType)) {
            return IUrlresFilters.getRoomFiltersUrl(houseType, null);
        } else if ("OFFICE".equals(houseType)) {
            return IUrlresFilters.getOfficeFiltersUrl(bizType);
        }
        return IUrlresFilters.getNewhouseFiltersUrl();
    }

    private void loadFilters() {
        OkHttpUtils.get().url(getFilterUrl()).build().execute(new Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                NToast.showToast(activity, "请求错误");
            }

            @Override
            public void onResponse(Object response, int id) {
                QFJSONResult qfResult = (QFJSONResult) response;
                // Only status C0000 with a non-null result builds the form; anything else shows
                // the same error toast as a network failure.
                if (qfResult != null && "C0000".equals(qfResult.getStatus()) && qfResult.getResult() != null) {
                    showFilters((CommonFilterBean) qfResult.getResult());
                } else {
                    NToast.showToast(activity, "请求错误");
                }
            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // The body is read as JSON into a QFJSONResult carrying a CommonFilterBean, which
                // onResponse then casts back.
                return GsonUtils.fromJson(response.body().string(),
                        new TypeToken<QFJSONResult<CommonFilterBean>>() {
                        }.getType());
            }
        });
    }

    /** 各房源类型要显示的筛选组 */
    private Map<FilterMoreEnum, List<FilterBean>> getGroups(CommonFilterBean bean) {
        // A LinkedHashMap keeps insertion order, so groups appear on screen in the order they are
        // put here.
        Map<FilterMoreEnum, List<FilterBean>> groups = new LinkedHashMap<>();
        if ("NEWHOUSE".equals(houseType)) {
            groups.put(FilterMoreEnum.FILTER_HOUSE_TYPE, bean.getLayout());
            groups.put(FilterMoreEnum.FILTER_HOUSE_SALE_STATUS, bean.getSaleStatus());
            groups.put(FilterMoreEnum.FILTER_HOUSE_SALE_PROPERTY, bean.getProperty());
            groups.put(FilterMoreEnum.FILTER_NEWHOUSE_DECORATION, bean.getDecoration());
            groups.put(FilterMoreEnum.FILTER_MORE_FEATURES, bean.getFeature());
        } else if ("OFFICE".equals(houseType)) {
            groups.put(FilterMoreEnum.FILTER_OFFICE_TYPE, bean.getOfficeType());
            groups.put(FilterMoreEnum.FILTER_MORE_AREA, bean.getArea());
        } else {
            // SALE, RENT and any other type get layout, area, decoration and features, plus rent
            // type for RENT or age otherwise.
            groups.put(FilterMoreEnum.FILTER_HOUSE_TYPE, bean.getLayout());
            groups.put(FilterMoreEnum.FILTER_MORE_AREA, bean.getArea());
            if ("RENT".equals(houseType)) {
                groups.put(FilterMoreEnum.FILTER_MORE_RENT_TYPE, bean.getRentType());
            } else {
                groups.put(FilterMoreEnum.FILTER_MORE_AGE, bean.getAge());
            }
            groups.put(FilterMoreEnum.FILTER_MORE_DECORATION, bean.getDecoration());
            groups.put(FilterMoreEnum.FILTER_MORE_FEATURES, bean.getFeature());
        }
        return groups;
    }

    private String getPriceTitle() {
        // Rent and office prices are monthly rent and new houses an average per square metre.
        // Everything else is a total in units of ten thousand.
        if ("RENT".equals(houseType) || "OFFICE".equals(houseType)) {
            return "租金（元/月）";
        } else if ("NEWHOUSE".equals(houseType)) {
            return "均价（元/㎡）";
        }
        return "总价（万）";
    }

    private void showFilters(CommonFilterBean bean) {
        LinearLayout container = binding.layoutRootContainer;
        // Clearing both the views and the checkbox list keeps a second load from leaving stale
        // boxes for reset.
        container.removeAllViews();
        checkBoxes.clear();
        int pad = dp(12);

        // 价格区间
        container.addView(newTitle(getPriceTitle(), pad));
        LinearLayout priceRow = new LinearLayout(this);
        priceRow.setOrientation(LinearLayout.HORIZONTAL);
        priceRow.setGravity(Gravity.CENTER_VERTICAL);
        priceRow.setPadding(pad, 0, pad, 0);
        // The boxes are prefilled from the incoming fromPrice and toPrice parameters.
        fromPriceEt = newPriceInput("最低", filterParams.get("fromPrice"));
        toPriceEt = newPriceInput("最高", filterParams.get("toPrice"));
        priceRow.addView(fromPriceEt, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView line = new TextView(this);
        line.setText(" - ");
        priceRow.addView(line);
        priceRow.addView(toPriceEt, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        container.addView(priceRow);

        for (Map.Entry<FilterMoreEnum, List<FilterBean>> group : getGroups(bean).entrySet()) {
            // Groups with no options are skipped, so no title appears without choices under it.
            if (group.getValue() == null || group.getValue().isEmpty()) {
                continue;
            }
            // The parameter name is both the key in selectedFilters and the request parameter that
            // confirm sends.
            final String key = group.getKey().getParamkey();
            container.addView(newTitle(group.getKey().getDesc(), pad));
            LinearLayout row = null;
            List<FilterBean> items = group.getValue();
            for (int i = 0; i < items.size(); i++) {
                // 每行四个条件
                if (i % 4 == 0) {
                    // With 6 options, items 0 and 4 start new rows, giving rows of 4 and 2.
                    row = new LinearLayout(this);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setPadding(pad, 0, pad, 0);
                    container.addView(row);
                }
                final FilterBean item = items.get(i);
                CheckBox checkBox = new CheckBox(this);
                checkBox.setText(item.getDesc());
                List<FilterBean> selected = selectedFilters.get(key);
                // A box starts checked when the incoming list for its group contains an equal
                // FilterBean, so this depends on FilterBean's equals.
                checkBox.setChecked(selected != null && selected.contains(item));
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        List<FilterBean> list = selectedFilters.get(key);
                        // The group's list is created on the first check.
                        if (list == null) {
                            list = new ArrayList<>();
                            selectedFilters.put(key, list);
                        }
                        if (isChecked) {
                            // The contains test keeps one item from being added twice.
                            if (!list.contains(item)) list.add(item);
                        } else {
                            list.remove(item);
                        }
                        if (list.isEmpty()) {
                            // An emptied group is removed, so confirm never sends a parameter with
                            // an empty value.
                            selectedFilters.remove(key);
                        }
                    }
                });
                checkBoxes.add(checkBox);
                // Width 0 with weight 1 for every child splits the row into four equal columns.
                row.addView(checkBox, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            // 最后一行不满四个时补位，保持列宽一致
            for (int i = items.size() % 4; i > 0 && i < 4; i++) {
                // With 6 options the loop starts at 2 and adds two spacers. With 8 it starts at 0,
                // and the i > 0 test ends it at once.
                row.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1));
            }
        }

        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fixRepeatSubmit(v);
                confirm();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(pad, pad * 2, pad, pad);
        container.addView(confirm, lp);
    }

    /** 把选中的条件和价格区间转成请求参数，返回给地图 */
    private void confirm() {
        // Each group's values are joined with commas in check order; two options with values 1 and
        // 3 give "1,3".
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, List<FilterBean>> entry : selectedFilters.entrySet()) {
            StringBuilder sb = new StringBuilder();
            for (FilterBean bean : entry.getValue()) {
                if (sb.length() > 0) sb.append(",");
                sb.append(bean.getValue());
            }
            params.put(entry.getKey(), sb.toString());
        }
        String from = fromPriceEt.getText().toString().trim();
        String to = toPriceEt.getText().toString().trim();
        // Prices are sent only when typed; blank boxes leave the keys out.
        if (!TextUtils.isEmpty(from)) params.put("fromPrice", from);
        if (!TextUtils.isEmpty(to)) params.put("toPrice", to);

        Intent data = new Intent();
        // HashMap is Serializable, which is what these casts rely on.
        data.putExtra("MAP_FILTER", (Serializable) params);
        data.putExtra("MAP_SELECTED_FERTERS", (Serializable) selectedFilters);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private TextView newTitle(String text, int pad) {
        TextView title = new TextView(this);
        title.setText(text);
        title.setTextSize(16);
        title.setPadding(pad, pad, pad, pad / 2);
        return title;
    }

    private EditText newPriceInput(String hint, String value) {
        EditText editText = new EditText(this);
        editText.setHint(hint);
        // Opens a number keypad that allows a decimal point.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setGravity(Gravity.CENTER);
        if (value != null) editText.setText(value);
        return editText;
    }

    private int dp(int value) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 12 dp at density 2.75 gives
        // 33.5, which becomes 33.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
