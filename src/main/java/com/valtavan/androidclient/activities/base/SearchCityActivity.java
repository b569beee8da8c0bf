/*
 * Lets the user type a city name, queries a keyword-search endpoint for matching cities on every
 * text change, and returns the tapped city to the calling activity as a "city" extra with
 * RESULT_OK. onCreate binds the views and calls initViews, which wires the list, the cancel button
 * and the text watcher. The watcher feeds searchCities, whose callbacks drop any reply whose
 * keyword no longer matches the latest text. Tapping a city whose name contains the Hong Kong
 * characters goes through fetchHongKongTip instead, which either shows a download dialog or
 * finishes the page without a result.
 */
package com.valtavan.androidclient.activities.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.adapter.SearchCityAdapter;
import com.valtavan.baselibrary.AnalyticsClickPresenter;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.model.home.HongKongTipModel;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.UrlUtils;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SearchCityActivity extends MyBaseActivity {

    /**
     * Bound in onCreate through SearchCityActivity_ViewBinding; it switches the result area
     * between content, error and empty states.
     */
    @BindView(R.id.qf_frame)
    ValtavanFrameLayout valtavanFrameLayout;
    /**
     * This id comes from a different module's R class than the other bindings.
     */
    @BindView(com.valtavan.user.map.R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_search_word)
    EditText etSearchWord;
    @BindView(R.id.rv_city_search)
    RecyclerView rvCitySearch;

    private SearchCityAdapter cityAdapter;

    /**
     * Read from the "bizType" intent extra in initViews and null when that extra is absent;
     * searchCities sends it only when it is non-empty.
     */
    private String bizType = null;
    /**
     * The latest text of the search box, stored before each request; the search callbacks compare
     * it with the keyword they were started for.
     */
    private String searchKeyword;
    /**
     * Set only after a successful tip fetch with a non-empty URL; the dialog's download button
     * reads its URL and id.
     */
    private HongKongTipModel hongKongTip;

    /**
     * Appends the common request parameters to the tip URL. A succeeded result with a non-empty
     * URL is stored, and the dialog is shown unless the activity is already finishing. Any other
     * reply finishes the page without calling setResult, so the caller gets RESULT_CANCELED.
     * Exceptions thrown while building the request are only logged.
     */
    private void fetchHongKongTip() {
        try {
            String url = UrlUtils.appendParams(IUrlRes.getHkappIndexUrl(), RequestParamsHelper.getCommonParams(this));
            OkHttpUtils
                    .get()
                    .url(url)
                    .build()
                    .execute(new Callback<QFJSONResult<HongKongTipModel>>() {
                        @Override
                        public void onResponse(QFJSONResult<HongKongTipModel> response, int id) {
                            if (response.isSucceed() && response.getResult() != null && !TextUtils.isEmpty(response.getResult().getUrl())) {
                                hongKongTip = response.getResult();
                                if (!isFinishing()) {
                                    showHongKongDownloadDialog();
                                }
                            } else {
                                finish();
                            }
                        }

                        // Parses the raw body into the typed result that onResponse then receives.
                        @Override
                        public QFJSONResult<HongKongTipModel> parseNetworkResponse(Response response, int id) throws Exception {
                            QFJSONResult<HongKongTipModel> result = Utils.GsonUtl.fromJson(response.body().string(), new TypeToken<QFJSONResult<HongKongTipModel>>() {
                            }.getType());
                            return result;
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }
                    });
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    /**
     * The dialog is not cancelable, so it closes only through one of its two buttons; the cancel
     * button just dismisses it and leaves the search page open.
     */
    private void showHongKongDownloadDialog() {
        new CustomerDialog.Builder(this)
                .setTitle("下載栖居通香港APP")
                .setMessage("網羅全港睇盤，買樓租樓揈栖居通。")
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton("下载", (dialog, which) -> {
                    dialog.dismiss();
                    // The URL is opened with ACTION_VIEW in a new task, and the tip's id is
                    // reported as a download click.
                    if (hongKongTip != null) {
                        Uri uri = Uri.parse(hongKongTip.getUrl());
                        Intent i = new Intent(Intent.ACTION_VIEW, uri);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                        new AnalyticsClickPresenter().reportSpreadDownloadClick(hongKongTip.getId());
                    }
                })
                .setPositiveTextColor(getResources().getColor(com.valtavan.user.map.R.color.orange_ff9933))
                .setCancelable(false)
                .create().show();
    }

    /**
     * Sets up the list with an empty adapter and registers the three listeners; nothing is
     * requested until the user types.
     */
    private void initViews() {
        etSearchWord.requestFocus();
        bizType = getIntent().getStringExtra("bizType");

        // The list starts empty; searchCities replaces its data on each reply it accepts.
        cityAdapter = new SearchCityAdapter(new ArrayList<QFCity>());

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCitySearch.setLayoutManager(layoutManager);
        rvCitySearch.setAdapter(cityAdapter);

        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QFCity item = (QFCity) adapter.getItem(position);
                // A null item is ignored and the tap has no effect.
                if (item == null) {
                    return;
                }
                // Hong Kong entries are not returned to the caller; they start the tip fetch, and
                // its outcome decides whether the page closes.
                if (!TextUtils.isEmpty(item.getName()) && item.getName().contains("香港")) {
                    fetchHongKongTip();
                } else {
                    // Hands the chosen QFCity back as the "city" extra; putExtra accepts it only
                    // because QFCity is Serializable or Parcelable.
                    Intent intent = new Intent();
                    intent.putExtra("city", item);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        etSearchWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored before any early return so that in-flight callbacks see the newest text,
                // including an empty one.
                searchKeyword = s.toString();

                // Clears any earlier error or empty view before deciding what to show.
                valtavanFrameLayout.showContentView();
                // Empty text clears the list and sends no request; for example, deleting the last
                // character leaves an empty list in the content view.
                if (s == null || TextUtils.isEmpty(searchKeyword)) {
                    cityAdapter.setNewData(null);
                    return;
                }

                searchCities(searchKeyword);
            }
        });

    }

    /**
     * Sends a GET with type CITY and the keyword as query parameters. Each keystroke starts its
     * own request, and replies may arrive out of order, so both callbacks act only when the
     * keyword they were started with equals the current searchKeyword. For example, typing "a" and
     * then "ab" starts two requests; if the "a" reply arrives after "ab" was typed, it is only
     * logged.
     */
    private void searchCities(final String keyword) {
        String url = IUrlRes.getSearchKeywordAltUrl();
        Map<String, String> params = new HashMap<>();
        params.put("type", "CITY");
        params.put("keyword", keyword);
        if (!TextUtils.isEmpty(bizType)) {
            params.put("bizType", bizType);
        }

        OkHttpUtils
                .get()
                .url(url)
                .params(params)
                .build()
                .execute(new Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure for the current keyword clears the list and shows the error
                        // view.
                        if (searchKeyword.equals(keyword)) {
                            cityAdapter.setNewData(null);
                            valtavanFrameLayout.showErrorView(false);
                        } else {
                            Logger.i("当前关键字搜索结果与最终的搜索关键词不一致");
                        }
                    }

                    @Override
                    public void onResponse(Object body, int id) {
                        if (searchKeyword.equals(keyword)) {
                            // The object is the one built by parseNetworkResponse below, so this
                            // unchecked cast holds.
                            QFJSONResult<List<QFCity>> result = (QFJSONResult<List<QFCity>>) body;
                            // A failed result, a null list or an empty list each show the empty
                            // view with a no-match message and clear the list.
                            if (result != null && result.isSucceed() && result.getResult() != null && !result.getResult().isEmpty()) {
                                cityAdapter.setNewData(result.getResult());
                            } else {
                                valtavanFrameLayout.showEmptyView("无匹配城市");
                                cityAdapter.setNewData(null);
                            }
                        } else {
                            Logger.i("当前关键字搜索结果与最终的搜索关键词不一致");
                        }
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        String responseStr = response.body().string();
                        QFJSONResult<List<QFCity>> result = new Gson().fromJson(responseStr, new TypeToken<QFJSONResult<List<QFCity>>>() {
                        }.getType());
                        return result;
                    }
                });

    }

    /**
     * Hook overridden from the base activity; this page uses a white status bar.
     */
    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColor(this, com.valtavan.user.map.R.color.white);
    }

    @Override
    protected String getPageTitle() {
        return "城市搜索页面";
    }

    /**
     * Order matters here: the layout must be set before ButterKnife.bind looks up the views, and
     * bind must run before initViews touches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_city);
        ButterKnife.bind(this);
        initViews();
    }


}
