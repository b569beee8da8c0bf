package com.valtavan.user.wiki;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.utils.ConvertUtils;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.baselibrary.event.ShowUnReadMsgCountEvent;
import com.valtavan.androidclient.pojo.wiki.WikiHomeBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;
import com.valtavan.user.wiki.presenter.WikiHomePresenter;
import com.valtavan.user.wiki.widget.WikiHomeHotRecommendView;
import com.valtavan.user.wiki.widget.WikiHomeMenuView;
import com.valtavan.user.wiki.widget.WikiHomeNewWikiInfoView;
import com.valtavan.user.wiki.widget.WikiHomeViewpagerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc: 百科首页
 */
@Route(path = "/wiki/home")
public class WikiHomeActivity extends BaseActivity implements QFRequestCallBack, SwipeRefreshLayout.OnRefreshListener {
    CommonToolBar toolBar;
    LinearLayout contentContainer;
    SwipeRefreshView swipeRefreshView;
    ValtavanFrameLayout frameLayout;
    ScrollView scrollView;
    private WikiHomePresenter presenter;
    private WikiHomeViewpagerView viewpagerView;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 添加搜索框区域
     */
    private void addSearchView() {
        View view = this.getLayoutInflater().inflate(R.layout.wiki_model_home_common_search, null);

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.a(32.0F));
        layoutParams.bottomMargin = ConvertUtils.a(6.0F);
        layoutParams.leftMargin = ConvertUtils.a(15.0F);
        layoutParams.rightMargin = ConvertUtils.a(15.0F);
        layoutParams.topMargin = ConvertUtils.a(6.0F);
        view.setLayoutParams(layoutParams);
        view.findViewById(R.id.ll_search).setOnClickListener(view1 -> {
            startActivity(new Intent(WikiHomeActivity.this, WikiSearchActivity.class));
        });
        contentContainer.addView(view);
    }

    private void openInformations() {
        ARouter.getInstance().build("/qchatmodule/informations").navigation();
    }

    @Override
    protected String getAnalyticsPageName() {
        return "房产百科";
    }

    @Override
    protected void setupWindow() {
        StatusBarUtil.setDefaultStatusBar(this);
    }

    @Override
    public void onRefresh() {
        presenter.loadHome(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (16 == requestCode) {
            if (resultCode == RESULT_OK) {
                openInformations();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wiki_activity_wiki_home);
        toolBar = (CommonToolBar) findViewById(R.id.common_toolbar);
        contentContainer = (LinearLayout) findViewById(R.id.container);
        swipeRefreshView = (SwipeRefreshView) findViewById(R.id.swiperefreshlayout);
        frameLayout = (ValtavanFrameLayout) findViewById(R.id.qf_framelayout);
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        swipeRefreshView.configureRefresh();
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                int scrollY = scrollView.getScrollY();
                Logger.d("canChildScrollUp:   " + scrollY);
                return scrollY > 0;
            }
        });
        toolBar.setOnBackClickListener(() -> finish());
        toolBar.setOnRightImgaeClickListener(new CommonToolBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                openInformations();
            }
        });
        frameLayout.showLoadingView();
        frameLayout.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onEmptyViewClick() {

            }

            @Override
            public void onRetryClick() {
                presenter.loadHome(null);
            }
        });
        presenter = new WikiHomePresenter(this, this);
        presenter.loadHome(null);
        int unreadCount = MySharedPreferences.getInt(activity, "KEY_TOTAL_UNREAD_COUNT");
        if (unreadCount > 0) {
            updateUnreadBadge(unreadCount);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewpagerView != null) {
            viewpagerView.stopAutoScroll();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUnReadMessage(ShowUnReadMsgCountEvent event) {
        if (event != null) {
            updateUnreadBadge(event.getUnreadCount());
        }
    }

    private void updateUnreadBadge(int unreadCount) {
        toolBar.setRightImageResource(unreadCount > 0 ?
                R.mipmap.icon_qchat_enter_black_red_dot : R.mipmap.icon_qchat_enter_black);
        MySharedPreferences.saveInt(activity, "KEY_TOTAL_UNREAD_COUNT", unreadCount);
    }

    @Override
    public <T> void onSuccess(int operateId, T data) {
        frameLayout.showContentView();
        contentContainer.removeAllViews();
        swipeRefreshView.setRefreshing(false);
        WikiHomeBean wikiHomeBean = (WikiHomeBean) data;
        if (wikiHomeBean != null) {
            TextView textView = new TextView(this);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            addSearchView();
            viewpagerView = new WikiHomeViewpagerView(this);
            viewpagerView.addToLayout(contentContainer, wikiHomeBean.getNEWWikiRecommends());

            WikiHomeMenuView wikiHomeMenuView = new WikiHomeMenuView(this);
            wikiHomeMenuView.addToLayout(contentContainer, wikiHomeBean.getFirstCategory());

            WikiHomeNewWikiInfoView wikiHomeNewWikiInfoView = new WikiHomeNewWikiInfoView(this);
            wikiHomeNewWikiInfoView.addToLayout(contentContainer, wikiHomeBean.getNewWikiInfo());

            WikiHomeHotRecommendView hotRecommendView = new WikiHomeHotRecommendView(this);
            hotRecommendView.addToLayout(contentContainer, wikiHomeBean.getHOTWikiRecommends());
        }
    }

    @Override
    public void onFailure(int operateId, String errorCode, String message) {
        swipeRefreshView.setRefreshing(false);
        frameLayout.showErrorView();
    }

    @Override
    public void onStart(int operateId) {
        frameLayout.showEmptyView();
        swipeRefreshView.setRefreshing(false);
    }
}
