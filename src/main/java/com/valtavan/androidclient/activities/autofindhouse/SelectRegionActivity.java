/*
 * Lets the user pick an area and optionally one of its subregions, then returns the choice as a
 * LikeAreaInfo extra under LIKE_AREA_INFO_KEY with RESULT_OK. onCreate binds views, attaches the
 * two adapters and calls loadAreas. loadAreas fetches the area list from getRequestUrl, parses it
 * with Gson, and fills the parent list after addUnlimitedOption puts a '不限' entry at the top of
 * the areas and of each non-empty subregion list. Tapping the first area returns at once. Any
 * other area stores selectedArea and fills the child list, whose tap calls finishWithSelection to
 * build the result from selectedArea and the chosen subregion.
 */
package com.valtavan.androidclient.activities.autofindhouse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.autofindhouse.AreaInfo;
import com.valtavan.androidclient.pojo.autofindhouse.AreaSubregionInfo;
import com.valtavan.baselibrary.model.autofindhouse.LikeAreaInfo;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SelectRegionActivity extends MyBaseActivity {
    @BindView(R.id.listview_select_area) ListView parentListView;
    @BindView(R.id.listview_select_area_value) ListView childListView;
    @BindView(R.id.tvTopTitle)TextView tvTopTitle;
    @BindView(R.id.qfangframelayout)
    ValtavanFrameLayout valtavanFramelayout;
    /**
     * Extra key shared by both return paths, the first-area shortcut and finishWithSelection.
     */
    public static final String LIKE_AREA_INFO_KEY = "likeareainfo";
    /**
     * Set on each parent tap and read by finishWithSelection; the child list is filled only by a
     * parent tap other than the first, so it is set whenever a child can be tapped.
     */
    private AreaInfo selectedArea;

    private final String title = "选择区域";
    private ParentAdapter parentAdapter;
    private ChildAdapter childAdapter;

    @Override
    protected String getPageTitle() {
        return title;
    }

    private void initViews() {
        tvTopTitle.setText(title);
        // Single choice lets setItemChecked keep just the tapped area highlighted.
        parentListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        parentListView.setTextFilterEnabled(true);
        parentAdapter = new ParentAdapter(this);
        childAdapter = new ChildAdapter(this);
        parentListView.setAdapter(parentAdapter);
        childListView.setAdapter(childAdapter);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_house_type);
        ButterKnife.bind(this);
        initViews();
        loadAreas();
    }

    private void loadAreas() {
        // The loading view stays until one of the callbacks calls cancelAll.
        valtavanFramelayout.showLoadingView();
        String requestUrl = getRequestUrl();
        Logger.d("请求url " + requestUrl);
        OkHttpUtils.get().url(requestUrl).build().execute(new Callback<QFJSONResult<List<AreaInfo>>>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // A toast is shown and the loading view set in loadAreas gives way to the error view.
                NToast.showToast(SelectRegionActivity.this, e.toString());
                valtavanFramelayout.cancelAll();
                valtavanFramelayout.showErrorView();
            }

            @Override
            public void onResponse(QFJSONResult<List<AreaInfo>> response, int id) {

                // Cleared first on every response path, before any empty or error view is shown.
                valtavanFramelayout.cancelAll();
                try {
                    if (response != null){
                        if (response != null && response.getResult() != null) {
                            List<AreaInfo> result = response.getResult();
                            // An empty list shows the empty view; a non-empty one gets its '不限'
                            // entries before reaching the adapter.
                            if (result != null && result.size() != 0) {
                                List<AreaInfo> res=addUnlimitedOption(result);
                                // addAll appends, and loadAreas runs only from onCreate, so the
                                // list is filled once per activity.
                                parentAdapter.addAll(res);
                            }
                            else {
                                valtavanFramelayout.showEmptyView();
                            }
                        } else {
                            valtavanFramelayout.showErrorView();
                        }
                    }
                  else {
                        valtavanFramelayout.showErrorView();
                    }
                } catch (Exception e) {
                    // Any exception while handling the result is reported and ends in the error
                    // view.
                    ExceptionReportUtil.report(this.getClass(), e);
                    valtavanFramelayout.showErrorView();
                }
            }

            @Override
            public QFJSONResult<List<AreaInfo>> parseNetworkResponse(Response response, int id) throws
                    Exception {
                // The body is read as a string and parsed with a TypeToken so Gson keeps the
                // nested generic type.
                String json = response.body().string();
                TypeToken<QFJSONResult<List<AreaInfo>>> typeToken = new
                        TypeToken<QFJSONResult<List<AreaInfo>>>() {
                        };
                return GsonUtils.fromJson(json, typeToken.getType());
            }
        });
    }

    /**
     * 获取所有区域的url
     */
    protected String getRequestUrl() {
        // Protected so a subclass can point the same screen at a different area list.
        return IUrlRes.getAreaListUrl();
    }

    /**
     * Mutates the given list and its subregion lists in place. For [A with subregions x,y; B with
     * none] the result is [不限; A with 不限,x,y; B], since only non-empty subregion lists get the
     * entry while the area list always does. Null or empty input returns null, which the caller
     * never passes.
     */
    private List<AreaInfo> addUnlimitedOption(List<AreaInfo> result) {
        if (result == null || result.size() == 0)
            return null;
        for (int i = 0; i < result.size(); i++) {
            List<AreaSubregionInfo> subregions = result.get(i).getSubregions();
            if (subregions != null && subregions.size() > 0){
                AreaSubregionInfo addUnlimitedCategory=new AreaSubregionInfo();
                addUnlimitedCategory.setName("不限");
                subregions.add(0, addUnlimitedCategory);
            }

        }
        AreaInfo addUnlimitedCategory=new AreaInfo();
        addUnlimitedCategory.setName("不限");
        result.add(0, addUnlimitedCategory);
        return result;
    }


   @OnItemClick(R.id.listview_select_area) public void onParentItemClick1(AdapterView<?> adapterView,
            View view, int i, long l) {
        Logger.d(" onParentItemClick1  ");
        parentListView.setItemChecked(i, true);
        selectedArea = parentAdapter.getItem(i);
        // Position 0 is the prepended '不限' area, returned with only its name and no pinyin or
        // subregion.
        if (i == 0) {
            Intent intent = new Intent();
            LikeAreaInfo likeAreaInfo = new LikeAreaInfo();
            likeAreaInfo.setAreaName(selectedArea.getName());
            intent.putExtra(LIKE_AREA_INFO_KEY, likeAreaInfo);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

        else {
            // Replaces the child list with this area's subregions, which start with '不限' when the
            // server sent any.
            List<AreaSubregionInfo> subregions = selectedArea.getSubregions();
            childAdapter.clear();
            childAdapter.addAll(subregions);

        }
    }


    @OnItemClick(R.id.listview_select_area_value)
    public void onChildItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Logger.d(" onChildItemClick  ");
        finishWithSelection(i);

    }



    /**
     * Finishing without setResult gives the caller Android's default RESULT_CANCELED.
     */
    @OnClick(R.id.btnBack) void submit() {
        finish();
    }

    private void finishWithSelection(int position) {
        LikeAreaInfo likeAreaInfo = new LikeAreaInfo();
        likeAreaInfo.setAreaName(selectedArea.getName());
        likeAreaInfo.setAreaNamefullPinyin(selectedArea.getFullPinyin());
        // Position 0 is the '不限' subregion, so only the area fields are set; tapping y in [不限,x,y]
        // adds y's name and pinyin. The count check keeps getItem within the child list.
        if (position > 0 && childAdapter.getCount() > position) {
            AreaSubregionInfo selectedsubregion = childAdapter.getItem(position);
            likeAreaInfo.setAreaSubName(selectedsubregion.getName());
            likeAreaInfo.setAreaSubNamefullPinyin(selectedsubregion.getFullPinyin());
        }
        Intent intent = new Intent();
        intent.putExtra(LIKE_AREA_INFO_KEY, likeAreaInfo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    /**
     * 区域适配器1
     */
    class ParentAdapter extends QuickAdapter<AreaInfo> {

        public ParentAdapter(Context context) {
            super(context, R.layout.item_select_arae_and_housetype);
        }

        @Override
        protected void convert(final BaseAdapterHelper helper, AreaInfo item) {
            // Rows show only the area name, and the same layout serves both lists.
            helper.setText(R.id.textview_select_arae_item, item.getName());
        }
    }

    /**
     * 子区域适配器2
     */
    class ChildAdapter extends QuickAdapter<AreaSubregionInfo> {

        public ChildAdapter(Context context) {
            super(context, R.layout.item_select_arae_and_housetype);

        }

        @Override
        protected void convert(BaseAdapterHelper helper, AreaSubregionInfo item) {
            helper.setText(R.id.textview_select_arae_item, item.getName());

        }
    }
}
