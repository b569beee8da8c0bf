/*
 * Shows the news section of a new-house detail page: up to two news items, a row for subscribing
 * to news and a link to the full list. bind stores the detail, id and garden name, fills the
 * heading with the news count, and sets the subscription row state. It adds this view to the
 * caller's container only when there is at least one news item. Click listeners are attached only
 * inside bind, so a click always sees the id and detail of an earlier bind. updateBookState lets
 * the host switch the row between its subscribed and unsubscribed looks after bind.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDynamicListActivity;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.newhouse.DynamicInfoBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.map.R;

import java.util.List;

/**
 * desc:楼盘动态
 */

public class NewhouseDynamicView extends BaseView implements View.OnClickListener {

    private RecyclerView dynamicList;
    private TextView viewAllButton;
    private TextView subTitleView;
    private RelativeLayout bookLayout;
    private ImageView bookRingIcon;
    private TextView bookStatusText;
    /**
     * Detail from the last bind; read again when launching the list screen to pass its
     * subscription flag.
     */
    private NewHouseDetailBean houseDetail;
    /**
     * Garden name, or its alias when the name is empty; stays null if the detail has no garden,
     * and is sent as the list screen's title extra.
     */
    private String gardenName;
    /**
     * Id from bind, passed to the subscription dialog and the list screen.
     */
    private String loupanId;

    public NewhouseDynamicView(Context context) {
        super(context);
        // Looks up the child views once, so every later method can use the fields without null
        // checks.
        initView();
    }

    @Override
    protected int getLayoutId() {
        return com.android.qfangpalm.R.layout.layout_newhouse_detail_dynamic;
    }

    /**
     * 绑定楼盘动态数据，有动态时把自身加入容器
     * @param vo 楼盘详情
     * @param id 楼盘id
     * @param loadingView 容器
     */
    public void bind(NewHouseDetailBean vo, String id, LinearLayout loadingView) {
        // A null detail returns before any field changes, so the previous bind's state stays and
        // nothing is added to the container.
        if (vo == null)return;
        // Any exception here is caught and printed; if it happens before addView, the section is
        // simply never shown.
        try {
            houseDetail = vo;
            loupanId = id;
            if (houseDetail.getGarden() != null) {
                gardenName = houseDetail.getGarden().getName();
                if (TextUtils.isEmpty(gardenName)) {
                    gardenName = houseDetail.getGarden().getAlias();
                }
            }
            // The heading uses getNewsCount, not the list size, so it can read 5 while only two
            // items are shown.
            subTitleView.setText("楼盘动态" + "(" + vo.getNewsCount() + ")");
            // The hide-appoint rule wins over the subscription flag: the row is removed even if
            // the user is subscribed.
            if (houseDetail.getApiSaasPatternRuler() != null && houseDetail.getApiSaasPatternRuler().isHideAppoint()) {
                bookLayout.setVisibility(GONE);
            } else if (vo.isHasSubscibe()) {
                bookStatusText.setText("已订阅");
                bookLayout.setEnabled(false);
                bookRingIcon.setVisibility(GONE);
            } else {
                bookStatusText.setText("有新动态通知我");
                bookLayout.setEnabled(true);
                bookRingIcon.setVisibility(VISIBLE);
            }

            bookLayout.setOnClickListener(this);
            List<DynamicInfoBean> infoBeans = vo.getNews();
            // With a null or empty news list, the adapter is not created and the view is never
            // attached, so the section does not appear.
            if (infoBeans != null && infoBeans.size() != 0) {
                DynamicAdapter mPricePhotoAdapter = new DynamicAdapter();
                // 最多展示两条动态
                if (infoBeans.size() > 2) {
                    // Example: with 5 items, subList(0, 2) shows the first two; subList is a view
                    // over the original list, not a copy.
                    mPricePhotoAdapter.setNewData(infoBeans.subList(0, 2));
                } else {
                    mPricePhotoAdapter.setNewData(infoBeans);

                }
                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
                mLinearLayoutManager.setStackFromEnd(false);
                dynamicList.setLayoutManager(mLinearLayoutManager);
                dynamicList.setAdapter(mPricePhotoAdapter);

                // The only place the section is attached, so the container gets it only when there
                // is news.
                loadingView.addView(this);
            }

            viewAllButton.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        subTitleView = (TextView) findViewById(R.id.tv_subTitle);
        viewAllButton = (TextView) findViewById(R.id.tv_all);
        bookStatusText = (TextView) findViewById(com.android.qfangpalm.R.id.tv_book);
        dynamicList = (RecyclerView) findViewById(com.android.qfangpalm.R.id.recyclerview_dynamic);
        bookRingIcon = (ImageView) findViewById(com.android.qfangpalm.R.id.iv_ring);
        bookLayout = (RelativeLayout) findViewById(com.android.qfangpalm.R.id.rlayout_dynamic);
        // The view-all link is always shown; its listener is set in bind.
        viewAllButton.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks are told apart by view id; the row opens the subscription dialog and the view-all
        // link opens the full list.
        if (id == com.android.qfangpalm.R.id.rlayout_dynamic) {//订阅动态
            new NewHouseDetailCommonDialog(mContext, R.mipmap.icon_book_ring, "楼盘动态订阅", "订阅楼盘动态后，楼盘的最新消息将会第一时间由短信形式通知您。", 0, NewHouseDetailCommonDialog.TypeEnum.NEWS_NOTICE, null, loupanId).show();
        } else if (id == R.id.tv_all) {//查看动态
            startDynamicListActivity(mContext, loupanId);
        }
    }

    /**
     * Uses the same labels and states as bind. It never changes bookLayout's visibility, so a row
     * hidden by the hide-appoint rule stays hidden.
     */
    public void updateBookState(boolean updateState) {
        if (updateState) {
            bookStatusText.setText("已订阅");
            bookLayout.setEnabled(false);
            bookRingIcon.setVisibility(View.GONE);
        } else {
            bookStatusText.setText("有新动态通知我");
            bookLayout.setEnabled(true);
            bookRingIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 跳转到楼盘动态列表界面
     * @param context
     * @param loupanId 楼盘id
     */
    private void startDynamicListActivity(Context context, String loupanId) {
        Intent intent = new Intent(context, QFNewHouseDynamicListActivity.class);
        intent.putExtra("loupanId",loupanId);
        intent.putExtra("tilte",gardenName);
        // Sends the subscription flag from bind time; updateBookState does not change houseDetail,
        // so a later subscription is not reflected here. A null detail sends false.
        intent.putExtra("bookStatus",houseDetail != null ? houseDetail.isHasSubscibe():false);
        // NEW_TASK lets this start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void showSubscribeDialog() {
        // Shows the dialog only when a logged-in user is cached; otherwise the call does nothing.
        if (CacheManager.getLoginUser() != null) {
            //已登录
            new NewHouseDetailCommonDialog(mContext, R.mipmap.icon_book_ring, "楼盘动态订阅", "订阅楼盘动态后，楼盘的最新消息将会第一时间由短信形式通知您。", 0, NewHouseDetailCommonDialog.TypeEnum.NEWS_NOTICE, null, loupanId).show();

        }
    }

    /**
     * 楼盘动态
     */
    class DynamicAdapter extends BaseQuickAdapter<DynamicInfoBean, BaseViewHolder> {

        public DynamicAdapter() {
            // Each row inflates the news item layout.
            super(com.android.qfangpalm.R.layout.item_newhousedetail_dynamic);
        }

        @Override
        protected void convert(BaseViewHolder helper, DynamicInfoBean item) {
            // A null item leaves the row's views as they were.
            if (item == null) return;
            // Only the first row gets the shaded drawable background; for example, with two items,
            // position 0 is shaded and position 1 is white.
            if (helper.getAdapterPosition() == 0) {
                helper.setBackgroundRes(com.android.qfangpalm.R.id.rlayout_bg, com.android.qfangpalm.R.drawable.shape_dynamic_bg);
            } else {
                helper.setBackgroundColor(com.android.qfangpalm.R.id.rlayout_bg,   getResources().getColor(R.color.white));
            }
            helper.setText(com.android.qfangpalm.R.id.tv_news_title, item.getTitle());
            helper.setText(com.android.qfangpalm.R.id.tv_news_content, item.getContent());
            helper.setText(com.android.qfangpalm.R.id.tvLastDynamicTime, item.getPublishDate());

        }


    }

}
