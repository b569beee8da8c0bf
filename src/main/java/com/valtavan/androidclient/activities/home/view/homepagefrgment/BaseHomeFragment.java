/*
 * Shared base for the home tabs: it inflates fragment_home_container, binds its views, ties the
 * host activity's title bar to the scroll position and asks HomePresenter1 for the page named by
 * getPageType. The presenter answers through onHomePageLoaded, which clears the container and lets
 * the subclass's renderContent add sections, or onHomePageError, which shows an error view whose
 * click reloads. initWithActivity uses the bound views, so createView must have run first; the
 * attached flag, true between onAttach and onDetach, makes late answers do nothing.
 */
package com.valtavan.androidclient.activities.home.view.homepagefrgment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.activities.base.BaseFragment;
import com.valtavan.androidclient.activities.home.presenter.HomePresenter1;
import com.valtavan.androidclient.activities.home.presenter.impl.OnShowHomePageListener;
import com.valtavan.androidclient.activities.houseSearch.OfficeLoupanSearchActivity;
import com.valtavan.androidclient.activities.houseSearch.SearchActivity;
import com.valtavan.androidclient.pojo.home.QFHomeResponse;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.layout.CommonSearchViewWithBack;
import com.valtavan.androidclient.widgets.layout.homeview.BannerHomePageView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;
import com.valtavan.androidclient.widgets.scrollview.CusNestedScrollView;

public abstract class BaseHomeFragment extends BaseFragment implements OnShowHomePageListener {

    /**
     * Looked up from the host activity in setupScrollEffect; its background alpha follows the
     * scroll position.
     */
    protected RelativeLayout searchTitleLayout;

    /**
     * 搜索栏的背景
     */
    protected RelativeLayout searchBgLayout;
    /**
     * 标题文字
     */
    protected TextView titleName;
    /**
     * 是否已附加到Activity
     */
    protected boolean attached = false;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.qf_inner_qfangframelayout)
    ValtavanFrameLayout qfInnerQfangframelayout;
    @BindView(R.id.scroll_home)
    CusNestedScrollView scrollView;
    /**
     * 下拉刷新
     */
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshView mSwipeLayout;
    Unbinder unbinder;
    /**
     * 上移的距离阈值
     */
    float scrollThreshold = ConvertUtils.a(45 * 4f);
    @BindView(R.id.common_search_back)
    CommonSearchViewWithBack commonSearchViewWithBack;
    /**
     * 返回箭头
     */
    @BindView(R.id.iv_back)
    ImageView ivBackArrow;
    /**
     * 搜索框背景
     */
    @BindView(R.id.rl_search_bg)
    View rlSearchbg;
    protected HomePresenter1 presenter;


    protected BannerHomePageView bannerView;
    /**
     * False while a page that a subclass loads at the bottom is still loading.
     */
    protected boolean LOADING_FINISH = true;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_ attributes are not applied when the
        // view is created.
        View v = inflater.inflate(R.layout.fragment_home_container, null);
        // 初始化ButterKnife
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void initWithActivity(Activity activity) {
        // Subclasses that override this call super first, since the host views and bindings are
        // set up here.
        initViews(activity);
    }

    /**
     * Host views are found first and the presenter is created last, so all listeners are in place
     * before any load result can arrive.
     */
    private void initViews(Activity activity){
        // 找到宿主Activity里的view
        searchBgLayout = (RelativeLayout) activity.findViewById(R.id.rl_search_bg);
        titleName = (TextView) activity.findViewById(R.id.tv_title_name);
        setupScrollEffect();
        // The error view can only appear after the presenter exists, which is created at the end
        // of this method.
        qfInnerQfangframelayout.setKProgressClickListener(new SimpleProgressClickListener(){
            @Override
            public void onErrorViewClick() {
                presenter.loadHomePage(getPageType());
            }
        });
        setupSwipeRefresh();

        // 返回
        commonSearchViewWithBack.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.finish();
            }
        });
        // 搜索
        commonSearchViewWithBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String cityPath = getPageType();
                // Page types are matched ignoring case; any other type, such as "hw_homekit",
                // makes a tap on the search bar do nothing.
                if ("newhouse".equalsIgnoreCase(cityPath)) {
                    StartActivityUtils.openNewHouseSearch(mContext);
                } else if ("rent".equalsIgnoreCase(cityPath)) {
                    StartActivityUtils.openRentHouseSearch(mContext);
                } else if ("office".equalsIgnoreCase(cityPath)) {
                    Intent i = new Intent(mContext, OfficeLoupanSearchActivity.class);
                    // Starts the office search with the BUILDING property and the office-home
                    // origin, passed as both searchFrom and className.
                    i.putExtra("property", "BUILDING");
                    i.putExtra("searchFrom", SearchActivity.SearchFromWhereEnum.OFFICE_BUILDING_HOME.name());
                    i.putExtra("className", SearchActivity.SearchFromWhereEnum.OFFICE_BUILDING_HOME.name());
                    startActivity(i);
                }
            }
        });
        presenter = new HomePresenter1();
        presenter.setListener(this);
        presenter.loadHomePage(getPageType());
        // The loading view stays until onHomePageLoaded calls cancelAll or onHomePageError
        // replaces it with the error view.
        qfInnerQfangframelayout.showLoadingView();
    }

    /**
     * Pulling down reloads the page; the spinner stops in onHomePageLoaded or onHomePageError.
     */
    private void setupSwipeRefresh() {
        mSwipeLayout.setDefaultConfig();
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        mSwipeLayout.setEnabled(true);
    }

    private void setupScrollEffect(){
        searchTitleLayout = (RelativeLayout) mActivity.findViewById(R.id.rlayout_search_title);
        ivBackArrow.setImageResource(R.drawable.icon_common_return_white);
        // mutate gives this view its own drawable state, so setting alpha 0 leaves other users of
        // the same background drawable untouched.
        searchTitleLayout.getBackground().mutate().setAlpha(0);
        StatusBarUtil.setTranslucentForImageView(getActivity(),0,commonSearchViewWithBack);
        //searchbg 初始化的颜色
        rlSearchbg.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_white_2dp));
        // 监听滚动事件
        scrollView.setOnScrollListener(new CusNestedScrollView.OnScrollListener() {

            @Override
            public void onScrollChanged(int l, int t) {
                if (mActivity instanceof HomeActivityScrollListener) {
                    ((HomeActivityScrollListener) mActivity).onScrollChange(l, t);
                }
                // 滚动到底部：加载下一页
                View content = scrollView.getChildAt(0);
                // With scrollY 1200, view height 800 and content height 2000, 1200 + 800 >= 2000,
                // so onReachBottom runs; it runs again on each later scroll event while the
                // condition holds and LOADING_FINISH is true.
                if (LOADING_FINISH && content != null
                        && scrollView.getScrollY() + scrollView.getHeight() >= content.getMeasuredHeight()) {
                    onReachBottom();
                }

                // If l is a quarter of the threshold, ratio is 0.25 and both the title bar and the
                // status bar get alpha (int)(0.25 * 255) = 63.
                if (Math.abs(l) < scrollThreshold) { // 当滚动距离小于阈值时
                    float ratio = Math.abs(l) / scrollThreshold;
                    // 按滚动比例切换返回图标，标题栏透明度0-1渐变
                    if (ratio == 0) {
                        titleName.setVisibility(View.INVISIBLE);
                        ivBackArrow.setImageResource(R.drawable.icon_common_return_white);
                    } else {
                        // Only the overseas tab shows the title text once scrolling starts; the
                        // other tabs keep it hidden.
                        if ("hw_homekit".equals(getPageType()))
                            titleName.setVisibility(View.VISIBLE);
                        ivBackArrow.setImageResource(R.drawable.icon_common_return_black);
                    }
                    rlSearchbg.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_white_2dp));
                    searchTitleLayout.getBackground().mutate().setAlpha((int) (ratio * 255));
                    StatusBarUtil.setTranslucentForImageView(getActivity(),(int) (ratio * 255),commonSearchViewWithBack);
                } else { // 当滚动距离不小于阈值时；标题栏不透明，黑色图标，设置输入框背景
                    rlSearchbg.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_touming_grey_eeee));
                    searchTitleLayout.getBackground().mutate().setAlpha(255);
                    ivBackArrow.setImageResource(R.drawable.icon_common_return_black);
                    StatusBarUtil.setTranslucentForImageView(getActivity(),255,commonSearchViewWithBack);
                }
            }
        });
    }

    /**
     * The page is scrolled to its bottom; a page that loads more content at the bottom does it
     * here.
     */
    protected void onReachBottom() {
    }

    /**
     * Protected, so a subclass can override how a pull-to-refresh reloads.
     */
    protected void refreshData() {
        presenter.loadHomePage(getPageType());
    }

    @Override
    public void onHomePageLoaded(QFHomeResponse qfHomeResponse) {
        // After unbind the bound fields are null, so this check also drops answers that arrive
        // once the view is destroyed.
        if (qfHomeResponse == null || qfInnerQfangframelayout == null || !attached) {
            return;
        }
        qfInnerQfangframelayout.cancelAll();
        mSwipeLayout.setRefreshing(false);
        // Clearing first keeps a refresh from appending a second copy of every section.
        llContainer.removeAllViews();  // 首先清除所有的布局
        // 根据qfHomeResponse json中的结构，构建布局
        renderContent(qfHomeResponse);
    }
    @Override
    public void onHomePageError() {
        if (qfInnerQfangframelayout==null || !attached) {
            return;
        }
        mSwipeLayout.setRefreshing(false);
        qfInnerQfangframelayout.showErrorView();
    }

    /**
     * Package-private, so only subclasses in this package can implement it; it runs with
     * llContainer already empty.
     */
    abstract void renderContent(QFHomeResponse qfHomeResponse);

    /**
     * 在页面最底部加一张底图，表示已到底部
     */
    protected void addBottomImageView() {
        // Appended after whatever is already in the container, so call it after the other
        // sections.
        ImageView bottomImage = new ImageView(mContext);
        bottomImage.setImageResource(R.drawable.home_bottom_image);
        llContainer.addView(bottomImage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (bannerView!=null) {
            // Stops the banner's auto play so it does not keep running after the view is gone.
            bannerView.stopBannerAutoPlay();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        attached = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attached = false;
    }

    public abstract String getPageType();

    /**
     * 首页tab对应的房源类型，与城市菜单的key相同
     */
    public String getHouseType() {
        // Returns the same key as getPageType unless a subclass overrides it.
        return getPageType();
    }

    public CusNestedScrollView getScrollView() {
        return scrollView;
    }

    /**
     * 宿主Activity监听首页的滚动，用来显示或隐藏顶部搜索栏
     */
    public interface HomeActivityScrollListener {
        void onScrollChange(int y, int oldY);
    }

}
