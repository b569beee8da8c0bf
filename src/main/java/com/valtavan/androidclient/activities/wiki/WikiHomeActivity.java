/*
 * Builds the wiki home screen inside a pull-to-refresh scroll view. onCreate shows the loading
 * view and asks WikiHomePresenter to load. The results come back through success, empty or fail,
 * which set the ValtavanFrameLayout state and stop the refresh spinner. On success the container
 * is emptied and rebuilt: the search bar first, then the focus-image pager, category menu, newest
 * entries and hot recommendations. Pull-to-refresh and a click on the error view both reload
 * through the same presenter. The toolbar's right icon shows an unread-message count, which is
 * kept in MySharedPreferences and updated from an EventBus event.
 */
package com.valtavan.androidclient.activities.wiki;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.information.InformationActivity;
import com.valtavan.user.wiki.presenter.WikiHomePresenter;
import com.valtavan.androidclient.activities.wiki.widget.WikiHomeHotRecommendView;
import com.valtavan.androidclient.activities.wiki.widget.WikiHomeMenuView;
import com.valtavan.androidclient.activities.wiki.widget.WikiHomeNewWikiInfoView;
import com.valtavan.androidclient.activities.wiki.widget.WikiHomeViewpagerView;
import com.valtavan.androidclient.event.ShowUnReadMsgCountEvent;
import com.valtavan.androidclient.pojo.wiki.WikiHomeBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WikiHomeActivity extends MyBaseActivity implements QFRequestCallBack, SwipeRefreshLayout
        .OnRefreshListener {

    @BindView(R.id.common_toolbar)
    CommonToolBar commonToolBar;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshView swiperefreshlayout;
    @BindView(R.id.qf_framelayout)
    ValtavanFrameLayout valtavanFrameLayout;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    /**
     * Created in onCreate before the first load; onRefresh and the error-view retry reuse this
     * same instance.
     */
    private WikiHomePresenter presenter;
    /**
     * Replaced by a new instance on each success and kept so onDestroy can call release on the
     * latest one.
     */
    private WikiHomeViewpagerView viewpagerView;

    @Override
    protected String getToolbarTitle() {
        return "房产百科";
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setDefaultStatusBar(this);
    }

    @Override
    public void empty(int operateId) {
        valtavanFrameLayout.showEmptyView();
        swiperefreshlayout.setRefreshing(false);
    }

    @Override
    public void fail(int operateId, String errorType, String errorMsg) {
        swiperefreshlayout.setRefreshing(false);
        valtavanFrameLayout.showErrorView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 16 together with RESULT_OK opens the information screen; any other
        // result is handled by the superclass alone.
        if (16 == requestCode && resultCode == RESULT_OK) {
            openInformation();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wiki_home);
        ButterKnife.bind(this);
        swiperefreshlayout.setDefaultConfig();
        swiperefreshlayout.setOnRefreshListener(this);
        // SwipeRefreshLayout asks this before starting a pull. Returning true while the ScrollView
        // is scrolled down (scrollY > 0) lets a downward drag scroll the content, so a refresh can
        // start only at the top.
        swiperefreshlayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {

            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout swipeRefreshLayout, @Nullable View v) {
                int scrollY = scrollview.getScrollY();
                Logger.d("canChildScrollUp:   " + scrollY);
                return scrollY > 0;
            }
        });

        commonToolBar.setOnBackClickListener(() -> finish());
        commonToolBar.setOnRightImgaeClickListener(new CommonToolBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                openInformation();
            }
        });

        // The loading view stays until a callback arrives: success calls cancelAll, while empty
        // and fail replace it with their own views.
        valtavanFrameLayout.showLoadingView();
        valtavanFrameLayout.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onErrorViewClick() {
                // Retries the same load as onCreate; it only runs on a user click, after the
                // presenter below has been assigned.
                presenter.loadData(null);
            }

            @Override
            public void onEmptyViewClick() {
            }
        });

        presenter = new WikiHomePresenter(this, this);
        presenter.loadData(null);

        // Restores the last saved count so the red-dot icon can show at once; a count of zero or
        // less skips the update and leaves the toolbar icon as it is.
        int unReadMsgCount = MySharedPreferences.getInt(context, "KEY_TOTAL_UNREAD_COUNT");
        if (unReadMsgCount > 0) {
            updateUnreadCount(unReadMsgCount);
        }
    }

    /**
     * The search bar is inflated with no parent, so these LayoutParams set its width
     * (MATCH_PARENT), height and margins before it is appended to container. Tapping its ll_search
     * area opens WikiSearchActivity.
     */
    private void addSearchView() {
        View wikiSearchView = getLayoutInflater().inflate(R.layout.layout_wiki_common_search, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, ConvertUtils.a(32));
        layoutParams.bottomMargin = ConvertUtils.a(6);
        layoutParams.leftMargin = ConvertUtils.a(15);
        layoutParams.rightMargin = ConvertUtils.a(15);
        layoutParams.topMargin = ConvertUtils.a(6);
        wikiSearchView.setLayoutParams(layoutParams);
        wikiSearchView.findViewById(R.id.ll_search).setOnClickListener(v -> {
            startActivity(new Intent(this, WikiSearchActivity.class));
        });
        container.addView(wikiSearchView);
    }


    private void openInformation() {
        startActivity(new Intent(context, InformationActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // viewpagerView stays null until the first success, so it is only released if a page was
        // built.
        if (viewpagerView != null) {
            viewpagerView.release();
        }
    }

    @Override
    public void onRefresh() {
        presenter.loadData(null);
    }

    /**
     * Subscribed with ThreadMode.MAIN, so the toolbar icon change runs on the main thread; the new
     * count is also saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUnReadMessage(ShowUnReadMsgCountEvent event) {
        if (event != null) {
            int unReadMsgCount = event.getUnReadMsgCount();
            updateUnreadCount(unReadMsgCount);
        }
    }

    @Override
    public <T> void success(int operateId, T data) {
        // Removes the sections added by an earlier success, so a refresh rebuilds the page instead
        // of adding a second copy. A null bean leaves the container empty.
        valtavanFrameLayout.cancelAll();
        container.removeAllViews();
        swiperefreshlayout.setRefreshing(false);
        WikiHomeBean wikiHomeBean = (WikiHomeBean) data;
        if (wikiHomeBean != null) {
            TextView textView = new TextView(this);
            textView.setTypeface(Typeface.DEFAULT_BOLD);

            //搜索栏
            addSearchView();

            //焦点图
            viewpagerView = new WikiHomeViewpagerView(this);
            // Each section gets container and its own part of wikiHomeBean. The pager instance is
            // kept in the field so that onDestroy can release it.
            viewpagerView.bindData(container, wikiHomeBean.getNEWWikiRecommends());

            //百科分类入口
            WikiHomeMenuView menuView = new WikiHomeMenuView(this);
            menuView.addData(container, wikiHomeBean.getFirstCategory());

            //最新百科
            WikiHomeNewWikiInfoView wikiHomeNewWikiInfoView = new WikiHomeNewWikiInfoView(this);
            wikiHomeNewWikiInfoView.addData(container, wikiHomeBean.getNewWikiInfo());

            //精选百科推荐
            WikiHomeHotRecommendView hotRecommendView = new WikiHomeHotRecommendView(this);
            hotRecommendView.bindData(container, wikiHomeBean.getHOTWikiRecommends());

        }
    }

    /**
     * 更新未读消息数量
     *
     * @param unReadMsgCount 未读消息数量
     */
    private void updateUnreadCount(int unReadMsgCount) {
        // Any positive count selects the red-dot icon and anything else the plain icon. The count
        // is then saved so the next onCreate can restore it.
        commonToolBar.setRightImageResource(unReadMsgCount > 0 ? R.mipmap
                .icon_qchat_enter_black_red_dot : R.mipmap.icon_qchat_enter_black);
        MySharedPreferences.saveInt(context, "KEY_TOTAL_UNREAD_COUNT", unReadMsgCount);
    }

}
