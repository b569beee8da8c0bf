/*
 * Shows the user's booked viewing records in a pull-to-refresh list, paged through the base
 * activity's currentPage and pageSize. Every load, whether from onResume, a refresh or loading
 * more, goes through getRecord. getRecord parses the reply into pages for the adapter. When there
 * are no records it shows an empty view whose button opens a bottom dialog of property types. The
 * array operate is shared between that dialog and onSelectItem, which maps the chosen label to a
 * list activity and a bizType extra.
 */
package com.valtavan.androidclient.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.BasePtrPullToResfrshActivity;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.androidclient.activities.mine.adapter.BespeakRecordAdapter;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeBuildingListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.module.model.BespeakRecordBean;
import com.valtavan.androidclient.pojo.city.CityMenus;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.androidclient.widgets.dialog.BottomSelectDialog;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.qframelayout.KProgressLayout;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.baselibrary.utils.CacheManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 预约看房记录
 */
public class BespeakRecordActivity extends BasePtrPullToResfrshActivity implements BespeakRecordAdapter.onItemOpreateListener, BottomSelectDialog.OnSelectItemListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_bespeak_record;
    }

    @Override
    protected View getListView() {
        return ptrListView;
    }

    @Override
    protected void refreshListview() {
        getRecord();
    }

    @Override
    protected void onLoadMoreListView() {
        getRecord();
    }

    @Override
    protected String getScreenName() {
        return "看房日程";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads from page one and marks the load as a refresh, so the
        // list reflects records changed elsewhere.
        currentPage = 1;
        isRefresh = true;
        getRecord();
        //清除临时缓存数据
        CacheManager.clearTempDataSource();
    }

    private void initView() {
        CommonToolBar commonToolBar = (CommonToolBar) findViewById(R.id.common_toolbar);
        commonToolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        ptrListView = (ListView) findViewById(R.id.listview);
        listAdapter = new BespeakRecordAdapter(this);
        ptrListView.setAdapter(listAdapter);
    }

    /**
     * Asks for the page given by currentPage at size pageSize. A refresh and a load-more both call
     * this, so the base class must set currentPage before calling.
     */
    private void getRecord() {
        String reqUrl = getXPTAPP().urlRes.getBespeakRecord();
        HashMap<String, String> params = new HashMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        GetBuilder getBuilder = OkHttpUtils.get().url(reqUrl);
        getBuilder.params(params)
                .build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                Type type = new TypeToken<ReturnResult<CommonResponseModel<BespeakRecordBean>>>() {
                }.getType();
                // Parsing is done here with an explicit TypeToken, so onResponse receives the
                // typed ReturnResult as a plain Object and has to cast it back.
                ReturnResult<CommonResponseModel<BespeakRecordBean>> result = GsonUtils.transform(response.body().string(), type);
                return result;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showErrorView();//错误提示
            }

            @Override
            public void onResponse(Object response, int id) {
                // Called before the result is checked, so it runs for a filled list, an empty list
                // and a failed cast alike.
                requestComplete();
                try {
                    @SuppressWarnings("unchecked")
                    ReturnResult<CommonResponseModel<BespeakRecordBean>> result = (ReturnResult<CommonResponseModel<BespeakRecordBean>>) response;
                    // A page counts as data only if the result, the inner model and its list are
                    // all non-null and the list has at least one entry. Anything else, including a
                    // later empty page, falls to the empty view.
                    if (result != null && result.getResult() != null && result.getResult().getList() != null
                            && result.getResult().getList().size() > 0) {
                        pageCount = result.getResult().getPageCount();
                        adapterAddList(result.getResult().getList());
                    } else {
                        valtavanFrameLayout.showEmptyView("暂无看房日程", 0, "去看房", new KProgressLayout.OnEmptyButtonClickListener() {
                            @Override
                            public void onEmptyButtonClick() {
                                List<CityMenus> cityMenus = (List<CityMenus>) CacheManager.readObject("cityMenus");
                                // For a dataSource of "SHENZHEN" (any case), the menu is the fixed
                                // five labels. Otherwise the labels come from the cached city
                                // menus.
                                if ("SHENZHEN".equalsIgnoreCase(self.dataSource)) {
                                    operate = new String[]{"二手房", "新房", "租房", "写字楼租", "写字楼售"};
                                } else {
                                    if (cityMenus != null) {
                                        List<String> menus = new ArrayList<>();
                                        for (int i = 0; i < cityMenus.size(); i++) {
                                            // The "海外" entry is left out. For example, cached
                                            // menus of 二手房, 新房 and 海外 give a two-item dialog.
                                            if (!"海外".equalsIgnoreCase(cityMenus.get(i).getDesc())) {
                                                menus.add(cityMenus.get(i).getDesc());
                                            }
                                        }
                                        // If the cache holds no city menus, operate is left as it
                                        // was before this click.
                                        operate = menus.toArray(new String[menus.size()]);
                                    }
                                }
                                //弹出底部选择框
                                BottomSelectDialog bottomSelectDialog = new BottomSelectDialog(self, operate);
                                bottomSelectDialog.setOnSelectItemListener(BespeakRecordActivity.this);
                                bottomSelectDialog.show();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorView();//错误提示
                }
            }
        });
    }

    /**
     * Set when the empty-view button is clicked and read in onSelectItem to map a dialog position
     * back to its label.
     */
    private String[] operate;

    @Override
    public void onDeleteRecordUpdate(int position) {
        listAdapter.remove(position);
        // Removing the last record by hand shows a different empty message from the one getRecord
        // shows.
        if (listAdapter.getCount() <= 0) {
            valtavanFrameLayout.showEmptyView("暂无预约房源");
        }
    }

    @Override
    public void onSelectItem(int position, BottomSelectDialog bottomSelectDialog) {
        // The bounds check ignores a position beyond the current labels and also a null operate.
        if (operate != null && operate.length > position) {
            bottomSelectDialog.cancel();
            Intent intent = new Intent();
            switch (operate[position]) {
                case "二手房":
                    intent.setClass(self, QFHouseListActivity.class);
                    intent.putExtra("bizType", "SALE");
                    break;
                case "租房":
                    intent.setClass(self, QFHouseListActivity.class);
                    intent.putExtra("bizType", "RENT");
                    break;
                case "新房":
                    intent.setClass(self, QFNewhouseListActivity.class);
                    break;
                case "写字楼租":
                    intent.setClass(self, OfficeBuildingListActivity.class);
                    intent.putExtra("bizType", "RENT");
                    break;
                case "写字楼售":
                    intent.setClass(self, OfficeBuildingListActivity.class);
                    intent.putExtra("bizType", "SALE");
                    break;
                // Any label not matched above, such as a city menu name outside these five, opens
                // the second-hand list with bizType SALE.
                default:
                    intent.setClass(self, QFHouseListActivity.class);
                    intent.putExtra("bizType", "SALE");
            }
            startActivity(intent);
        }
    }
}
