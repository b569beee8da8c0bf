/*
 * Shows the full list of detail lines for a new-house project, fetched from the server for the
 * project passed in the intent, with a tab bar that jumps to section headings. onCreate reads the
 * serialized detail, sets up the toolbar and the touch and scroll listeners, then calls
 * loadDetail. On success, loadDetail builds one tab per head title, records where the first three
 * titles sit in the info list, and attaches the adapter and a tab listener. Scrolling moves the
 * tab indicator only while syncTabWithScroll is true: a tab selection clears it and the next
 * finger press sets it again. DetailAdapter draws each string either as a section heading or as a
 * "label：value" row.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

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

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.base.house.NewHouseDetailBean;
import com.valtavan.androidclient.pojo.newhouse.NewHouseAllDetailBean;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 新房详情页 更多基本信息 也表示 新房详情
 */
public class NewHouseAllInfoActivity extends MyBaseActivity {
    private static final String TAG = "NewHouseAllInfoActivity";
    @BindView(R.id.common_toolbar)
    CommonToolBar commonToolbar;
    @BindView(R.id.recyclerview_all_detail)
    RecyclerView recyclerviewAllDetail;
    @BindView(R.id.tabLayout_top)
    TabLayout tabLayoutTop;

    private String gardenName;
    private String loupanId;
    private NewHouseDetailBean houseDetail;

    private DetailAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * headTitles holds the tab labels in order; infoList holds every row, and some rows equal a
     * head title, which marks where that section starts.
     */
    private List<String> headTitles;
    private List<String> infoList;

    // 记录每个标题在列表中的位置
    private int firstTitleIndex;
    /**
     * Like firstTitleIndex, these stay at their default 0 when the matching title never appears in
     * infoList.
     */
    private int secondTitleIndex;
    private int thirdTitleIndex;

    // recyclerView滑动的时候同步TabLayout标题
    private boolean syncTabWithScroll = true;


    @Override
    protected void setupStatusBar() {
        StatusBarUtil.setStatusBarColor(this, com.yongchun.library.R.color.white_f9f9f9);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_house_all_info);
        ButterKnife.bind(this);
        // Without this Serializable extra the method returns before any listener is attached or
        // any request is made, so the layout stays empty.
        houseDetail = (NewHouseDetailBean) getIntent().getSerializableExtra("newHouseDetailBean");
        if (houseDetail == null) {
            return;
        }
        // When a garden is attached, its name is used for the toolbar title and for the
        // layout-list extra; otherwise the project's own name is used.
        gardenName = houseDetail.getGarden() != null ? houseDetail.getGarden().getName() : houseDetail.getName();
        loupanId = houseDetail.getId();

        commonToolbar.setTitleText(gardenName);
        commonToolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                // 返回
                finish();
            }
        });

        // 手指按下时重新开启滚动同步，点击Tab滚动时关闭
        recyclerviewAllDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves normal scrolling intact. Only ACTION_DOWN turns sync back
                // on, so a drag after a tab jump drives the indicator again.
                if (event.getAction() == MotionEvent.ACTION_DOWN) { // 按下
                    syncTabWithScroll = true;
                }
                return false;
            }
        });

        recyclerviewAllDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // 滚动回调，传入水平、垂直方向的滚动距离
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (syncTabWithScroll) {
                    // This picks the highest tracked section whose start index is at or below the
                    // first visible row. For example, with indices 0, 5 and 12 and row 7 first
                    // visible, the third check fails, 7 >= 5 passes, and the indicator moves to
                    // tab 1. Only the first three tabs are tracked.
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    Logger.t(TAG).e("列表滑动距离" + dy + "第一个可见位置" + firstVisibleItemPosition);
                    if (headTitles != null && !headTitles.isEmpty()) {
                        if (headTitles.size() > 2 && firstVisibleItemPosition >= thirdTitleIndex) {
                            tabLayoutTop.setScrollPosition(2, 0, true);
                        } else if (headTitles.size() > 1 && firstVisibleItemPosition >= secondTitleIndex) {
                            tabLayoutTop.setScrollPosition(1, 0, true);
                        } else if (firstVisibleItemPosition >= firstTitleIndex) {
                            tabLayoutTop.setScrollPosition(0, 0, true);
                        }
                    }
                }
            }
        });
        // 加载新房详情
        loadDetail(loupanId);
    }

    /**
     * 加载新房详情
     */
    private void loadDetail(String loupanId) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("id", loupanId);
        String url = IUrlRes.getNewHouseAllDetailUrl();
        // parseNetworkResponse turns the body into a QFJSONResult first, and that object is then
        // passed to onResponse.
        OkHttpUtils.get().url(url)
                .params(paramMap).build()
                .execute(new Callback<QFJSONResult<NewHouseAllDetailBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        NToast.show(context, "请求出错");
                    }

                    @Override
                    public void onResponse(QFJSONResult<NewHouseAllDetailBean> response, int id) {
                        if (response != null && response.isSucceed()) {
                            if (response.getResult() != null) {
                                headTitles = response.getResult().getHeadTitles();
                                infoList = response.getResult().getInfoList();
                                if (headTitles != null && !headTitles.isEmpty()) {
                                    for (String headTitle : headTitles) {
                                        // Tabs are added in the order of headTitles, so tab
                                        // position i carries headTitles.get(i).
                                        tabLayoutTop.addTab(tabLayoutTop.newTab().setText(headTitle));
                                    }
                                    if (infoList != null && !infoList.isEmpty()) {
                                        // Each row is tested against the first title, then the
                                        // second, then the third. For example, rows
                                        // ["A","x：1","B","y：2","C"] with titles A, B, C give
                                        // indices 0, 2 and 4. The loop stops at the first match of
                                        // the third title, but a repeated first or second title
                                        // seen earlier overwrites its index.
                                        for (int i = 0; i < infoList.size(); i++) {
                                            if (infoList.get(i).equals(headTitles.get(0))) {
                                                firstTitleIndex = i;
                                            } else if (headTitles.size() > 1 && infoList.get(i).equals(headTitles.get(1))) {
                                                secondTitleIndex = i;
                                            } else if (headTitles.size() > 2 && infoList.get(i).equals(headTitles.get(2))) {
                                                thirdTitleIndex = i;
                                                break;
                                            }
                                        }
                                    }
                                }

                                // The scroll listener reads layoutManager, and this is the only
                                // place it is assigned.
                                layoutManager = new LinearLayoutManager(context);
                                adapter = new DetailAdapter();
                                adapter.setNewData(infoList);
                                recyclerviewAllDetail.setLayoutManager(layoutManager);
                                recyclerviewAllDetail.setAdapter(adapter);
                                // 给底部添加占位布局
                                TextView footerView = new TextView(context);
                                // The 1000-pixel blank footer gives a short final section enough
                                // room below it to scroll up to the top. Without it,
                                // scrollToPositionWithOffset(i, 0) could not put that heading
                                // first, and the first visible position would never reach its
                                // index.
                                footerView.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1000));
                                adapter.addFooterView(footerView);

                                // 给TabLayout添加Tab选中监听
                                tabLayoutTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                    @Override
                                    public void onTabSelected(TabLayout.Tab tab) {
                                        if (infoList == null || infoList.isEmpty()) {
                                            return;
                                        }
                                        // Sync is turned off before the jump so that the resulting
                                        // scroll callbacks do not move the indicator away from the
                                        // chosen tab, for example when the target heading cannot
                                        // become the first visible row.
                                        syncTabWithScroll = false;
                                        String title = tab.getText().toString();
                                        // The jump goes to the first row whose text equals the tab
                                        // title. If no row matches, the list does not move.
                                        for (int i = 0; i < infoList.size(); i++) {
                                            if (title.equals(infoList.get(i))) {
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
                                        // A finger scroll only moves the indicator, so the tab
                                        // tapped may still be the selected one: its title is shown
                                        // selected again and the list jumps as on a selection.
                                        tabLayoutTop.setScrollPosition(tab.getPosition(), 0, true);
                                        onTabSelected(tab);
                                    }
                                });
                            } else {
                                NToast.show(context, "暂无数据");
                            }
                        } else {
                            NToast.show(context, "暂无数据");
                        }
                    }

                    @Override
                    public QFJSONResult parseNetworkResponse(Response response, int id) throws Exception {
                        // The TypeToken keeps the generic type so Gson builds the nested
                        // NewHouseAllDetailBean.
                        String string = response.body().string();
                        QFJSONResult<NewHouseAllDetailBean> result = Utils.GsonUtl.fromJson(string,
                                new TypeToken<QFJSONResult<NewHouseAllDetailBean>>() {
                                }.getType());
                        return result;
                    }
                });

    }


    @Override
    protected String getActivityName() {
        return "新房详情更多基本信息";
    }


    /**
     * All rows share the layout item_newhouse_alldetail. The click handler reads the outer
     * activity's loupanId, gardenName and houseDetail.
     */
    private class DetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public DetailAdapter() {
            super(R.layout.item_newhouse_alldetail);
        }


        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // A null row returns early, so the recycled view keeps whatever it showed before.
            if (item == null) {
                return;
            }
            // 去掉条目布局的点击事件
            LinearLayout llayoutTop = helper.getView(R.id.llayout_top);
            // Rows are recycled, so the click listener, content colour and arrow are reset on
            // every bind. Only the "在售户型" row sets them again.
            llayoutTop.setOnClickListener(null);
            View viewLine = helper.getView(R.id.view_line);

            TextView tvTitle = helper.getView(R.id.tv_title);
            TextView tvContent = helper.getView(R.id.tv_content);
            // 先重置字体颜色，因为复用
            tvContent.setTextColor(getResources().getColor(R.color.black_33333));
            TextPaint paint = tvTitle.getPaint();


            ImageView ivArrow = helper.getView(R.id.iv_arrow);
            ivArrow.setVisibility(View.GONE);


            // 这个字符是中文全角冒号
            if (item.contains("：")) { // 用冒号判定
                // 普通的一行
                String[] split = item.split("：", -1);
                helper.setText(R.id.tv_title, split[0] + "：");
                helper.setText(R.id.tv_content, split[1]);

                // 设置颜色
                helper.setTextColor(R.id.tv_title, getResources().getColor(R.color.black_999999));
                // The size is in sp. Fake bold is reset here because a recycled view may last have
                // been a heading.
                tvTitle.setTextSize(14);
                paint.setFakeBoldText(false);

                // The label is compared without its colon, since split[0] excludes it.
                if ("在售户型".equals(split[0])) {  // 设置在售户型字体颜色
                    tvContent.setTextColor(getResources().getColor(R.color.blue_5F85A5));
                    ivArrow.setVisibility(View.VISIBLE);
                    llayoutTop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 跳转户型列表
                            Intent intent = new Intent(mContext, NewhouseLayoutListActivity.class);
                            // The same detail object and name are forwarded so the layout list can
                            // show the same project.
                            intent.putExtra("loupanId", loupanId);
                            intent.putExtra("name", gardenName);
                            intent.putExtra("newHouseDetailBean", houseDetail);
                            mContext.startActivity(intent);
                        }
                    });
                }
            } else {
                // 标题
                helper.setText(R.id.tv_title, item);
                // A heading row clears the content and shows its title at 16sp in bold.
                helper.setText(R.id.tv_content, "");
                helper.setTextColor(R.id.tv_title, getResources().getColor(R.color.black_33333));
                tvTitle.setTextSize(16);
                paint.setFakeBoldText(true);
            }

            // 不是第一个位置
            if (helper.getAdapterPosition() > 0) {
                // 不是最后一个位置
                if (helper.getAdapterPosition() != (mData.size() - 1)) {
                    String nextItem = mData.get(helper.getAdapterPosition() + 1);
                    if (item.contains("：") && !nextItem.contains("：")) {
                        viewLine.setVisibility(View.VISIBLE);
                    } else {
                        viewLine.setVisibility(View.GONE);
                    }
                } else {
                    viewLine.setVisibility(View.GONE);
                }
            } else {
                viewLine.setVisibility(View.GONE);
            }


        }
    }


}
