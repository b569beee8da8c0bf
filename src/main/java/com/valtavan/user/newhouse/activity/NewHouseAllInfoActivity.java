/*
 * Shows every basic parameter of one new-house project as a sectioned list, with a tab strip of
 * section titles above it. The detail bean arrives in the intent, and its id is sent in a GET
 * request. The result supplies section titles and a flat list of strings: strings with a
 * full-width colon are label–value rows and the rest are section headers. Tabs and list steer each
 * other: scrolling moves the tab indicator while autoScrollEnabled is true, and tapping a tab
 * scrolls to its header. The scroll sync reads headTitles, the title positions and layoutManager,
 * which are filled only when the response arrives.
 */
package com.valtavan.user.newhouse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.pojo.newhouse.NewHouseAllDetailBean;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user.newhouse.R;
import com.valtavan.user.newhouse.R2;
import com.valtavan.androidclient.activities.newHouse.activity.NewhouseLayoutListActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 新房 详情 基本参数页
 */

@Route(path = "/newhouse_module/allinfo")
public class NewHouseAllInfoActivity extends BaseActivity {
    private static final String TAG12 = "NewHouseAllInfoActivity";
    @BindView(R2.id.common_toolbar)
    CommonToolBar commonToolbar;
    @BindView(R2.id.recyclerview_all_detail)
    RecyclerView recyclerviewAllDetail;
    @BindView(R2.id.tabLayout_top)
    TabLayout tabLayoutTop;

    /**
     * Taken from the intent and passed on unchanged to the layout list screen from the in-sale
     * row.
     */
    private NewHouseDetailBean detailBean;
    private DetailAdapter adapter;
    private List<String> infoList;
    private List<String> headTitles;
    private LinearLayoutManager layoutManager;
    /**
     * Indexes in infoList of the first three section titles. They stay 0 until the response is
     * parsed, and a title never found in the list also leaves 0. For titles [A, B, C] and list [A,
     * x：1, B, y：2, C] they become 0, 2 and 4.
     */
    private int firstTitlePosition;
    private int secondTitlePosition;
    private int thirdTitlePosition;
    /**
     * 为 true 时列表滚动会同步选中对应的 tab；点击 tab 跳转时置为 false，手指按下列表时恢复
     */
    private boolean autoScrollEnabled = true;
    /**
     * Id and display name of the project, sent as extras when the in-sale row opens the layout
     * list.
     */
    private String gardenId;
    private String gardenName;

    @Override
    protected void setupWindow() {
        StatusBarUtil.setStatusBarColor(this, R.color.white_f9f9f9);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_house_all_info);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        detailBean = (NewHouseDetailBean) intent.getSerializableExtra("newHouseDetailBean");
        // Without the bean the screen keeps its bare layout: no title, no back handler and no
        // request.
        if (detailBean == null) {
            return;
        }
        // Prefers the name on the nested garden object and falls back to the bean's own name when
        // that object is null.
        gardenName = (detailBean.getGarden() != null ? detailBean.getGarden() : detailBean).getName();
        gardenId = detailBean.getId();


        commonToolbar.setTitleText(gardenName);
        commonToolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        recyclerviewAllDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A finger press hands control back to the list, so scroll sync resumes after a
                // tab tap. Returning false lets the RecyclerView still handle the touch as a
                // scroll.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    autoScrollEnabled = true;
                }
                return false;
            }
        });
        recyclerviewAllDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (autoScrollEnabled) {
                    // This is the first item even partly visible, so a section counts as reached
                    // once its header reaches the top edge.
                    int firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    Logger.t(TAG12).e("列表滑动距离" + dy + "第一个可见位置" + firstCompletelyVisibleItemPosition);
                    // Before the response, or when no titles came back, there is nothing to sync.
                    if (null == headTitles || headTitles.isEmpty()) {
                        return;
                    }
                    // Checks the last section first, so the deepest section reached wins. The size
                    // guards ignore positions of titles that do not exist. With positions 0, 2 and
                    // 4, a first visible item of 3 selects tab 1.
                    if (headTitles.size() > 2 && firstCompletelyVisibleItemPosition >= thirdTitlePosition) {
                        // setScrollPosition only moves the indicator and the selected text,
                        // without selecting the tab. So onTabSelected does not fire and the list
                        // is not scrolled back.
                        tabLayoutTop.setScrollPosition(2, 0, true);
                    } else if (headTitles.size() > 1 && firstCompletelyVisibleItemPosition >= secondTitlePosition) {
                        tabLayoutTop.setScrollPosition(1, 0, true);
                    } else if (firstCompletelyVisibleItemPosition >= firstTitlePosition) {
                        tabLayoutTop.setScrollPosition(0, 0, true);
                    }

                }

            }

        });

        loadAllInfo(gardenId);

    }

    /**
     * Requests the full parameter list for the given project id. parseNetworkResponse turns the
     * body into the result that onResponse uses to fill the shared fields and build the tabs and
     * list; only then is the tab listener attached.
     */
    private void loadAllInfo(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        String newhouseAllDetailUrl = IUrlRes.getNewhouseAllDetailUrl();
        OkHttpUtils.get().url(newhouseAllDetailUrl).params(params).build().execute(new Callback<QFJSONResult<NewHouseAllDetailBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // On failure only a toast is shown; tabs and list stay empty.
                NToast.showToast(activity, "请求出错");
            }

            @Override
            public void onResponse(QFJSONResult<NewHouseAllDetailBean> response, int id) {
                if (response == null || !response.isSucceed()) {
                    NToast.showToast(activity, "暂无数据");
                    return;
                }
                if (response.getResult() != null) {
                    headTitles = response.getResult().getHeadTitles();
                    infoList = response.getResult().getInfoList();
                    if (null != headTitles && !headTitles.isEmpty()) {
                        // 加载头部导航栏目
                        for (String headTitle : headTitles) {
                            // Tabs are added in headTitles order, so tab index i stands for
                            // headTitles.get(i), which the scroll sync relies on for indexes 0 to
                            // 2. The tab listener is attached later, so the automatic selection of
                            // the first added tab scrolls nothing.
                            tabLayoutTop.addTab(tabLayoutTop.newTab().setText(headTitle));
                        }

                        // 全部数据的标题位置
                        if (null != infoList && !infoList.isEmpty()) {
                            // Repeated entries overwrite the first and second positions, so their
                            // last match wins, while a match on the third title stops the scan.
                            for (int i = 0; i < infoList.size(); i++) {
                                if (infoList.get(i).equals(headTitles.get(0))) {
                                    firstTitlePosition = i;
                                } else if (headTitles.size() > 1 && infoList.get(i).equals(headTitles.get(1))) {
                                    secondTitlePosition = i;
                                } else if (headTitles.size() > 2 && infoList.get(i).equals(headTitles.get(2))) {
                                    thirdTitlePosition = i;
                                    break;
                                }

                            }
                        }
                    }

                    layoutManager = new LinearLayoutManager(activity);
                    adapter = new DetailAdapter();
                    adapter.setNewData(infoList);
                    recyclerviewAllDetail.setLayoutManager(layoutManager);
                    recyclerviewAllDetail.setAdapter(adapter);
                    // 底部添加 1000px 高的空白 footer
                    TextView footerView = new TextView(activity);
                    // The blank footer leaves room below the last section, so
                    // scrollToPositionWithOffset can bring even a short final section's header to
                    // the top.
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1000);
                    footerView.setLayoutParams(layoutParams);
                    adapter.addFooterView(footerView);


                    tabLayoutTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            if (infoList == null || infoList.isEmpty()) {
                                return;
                            }
                            // 点击 tab 滚动列表时暂停列表滚动对 tab 的联动
                            autoScrollEnabled = false;

                            // Scrolls to the first list entry equal to the tab text and places it
                            // at the top. A title missing from the list leaves the list where it
                            // is.
                            String tabTitle = tab.getText().toString();
                            for (int i = 0; i < infoList.size(); i++) {
                                if (tabTitle.equals(infoList.get(i))) {
                                    layoutManager.scrollToPositionWithOffset(i, 0);
                                    break;
                                }
                            }
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {
                            // A finger scroll only moves the indicator, so the tab tapped may still
                            // be the selected one: its title is shown selected again and the list
                            // jumps as on a selection.
                            tabLayoutTop.setScrollPosition(tab.getPosition(), 0, true);
                            onTabSelected(tab);
                        }
                    });
                } else {
                    // A successful reply with no result also gets the no-data toast and no list.
                    NToast.showToast(activity, "暂无数据");
                }

            }

            @Override
            public QFJSONResult<NewHouseAllDetailBean> parseNetworkResponse(Response response, int id) throws Exception {
                String result = response.body().string();
                // The anonymous TypeToken subclass keeps the full generic type
                // QFJSONResult<NewHouseAllDetailBean>, which a plain class literal would lose to
                // erasure.
                Type type = new TypeToken<QFJSONResult<NewHouseAllDetailBean>>() {
                }.getType();
                return Utils.GsonUtl.fromJson(result, type);
            }
        });
    }

    @Override
    protected String getAnalyticsPageName() {
        return "新房详情更多基本信息";
    }

    /**
     * Binds one string per row into a single shared layout. Because recycled rows switch between
     * header and field rows, convert resets the click listener, text colors, arrow, size and bold
     * flag on every bind.
     */
    private class DetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public DetailAdapter() {
            super(R.layout.item_newhouse_alldetail);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            if (item == null) {
                return;
            }
            LinearLayout llayoutTop = helper.getView(R.id.llayout_top);
            llayoutTop.setOnClickListener(null);
            View view = helper.getView(R.id.view_line);
            TextView textView = helper.getView(R.id.tv_title);
            TextView tv_content = helper.getView(R.id.tv_content);
            tv_content.setTextColor(getResources().getColor(R.color.black_33333));
            TextPaint tp = textView.getPaint();
            ImageView ivIndicator = helper.getView(R.id.iv_arrow);
            ivIndicator.setVisibility(View.GONE);
            if (item.contains("：")) {
                // A limit of -1 keeps trailing empty strings, so a label with no value such as
                // "x：" still yields an empty split[1]. Only the first two parts are shown, so
                // "a：b：c" shows content "b".
                String[] split = item.split("：", -1);
                helper.setText(R.id.tv_title, split[0] + "：");
                helper.setText(R.id.tv_content, split[1]);
                helper.setTextColor(R.id.tv_title, getResources().getColor(R.color.black_999999));
                textView.setTextSize(14);
                tp.setFakeBoldText(false);
                // Only the row whose label equals this fixed text becomes a link, with the arrow
                // shown and a click that opens the layout list with the project id, name and
                // detail bean.
                if ("在售户型".equals(split[0])) {
                    tv_content.setTextColor(getResources().getColor(R.color.blue_5F85A5));
                    ivIndicator.setVisibility(View.VISIBLE);
                    llayoutTop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, NewhouseLayoutListActivity.class);
                            intent.putExtra("loupanId", gardenId);
                            intent.putExtra("name", gardenName);
                            intent.putExtra("newHouseDetailBean", detailBean);
                            mContext.startActivity(intent);
                        }
                    });
                }
            } else {
                // Rows without the colon are section headers, with a larger bold title and empty
                // content.
                helper.setText(R.id.tv_title, item);
                helper.setText(R.id.tv_content, "");
                helper.setTextColor(R.id.tv_title, getResources().getColor(
                        R.color.black_33333));
                textView.setTextSize(16);
                tp.setFakeBoldText(true);
            }
            // The divider shows only under a field row followed by a header, which is where a
            // section closes. It stays hidden on row 0, on the last data row, and when the holder
            // has no position (-1). For [A, x：1, B], row 1 shows it.
            if (helper.getAdapterPosition() > 0) {
                if (helper.getAdapterPosition() != mData.size() - 1) {
                    String nextData = mData.get(helper.getAdapterPosition() + 1);
                    if (item.contains("：") && !nextData.contains("：")) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }

                } else {
                    view.setVisibility(View.GONE);
                }
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }
}
