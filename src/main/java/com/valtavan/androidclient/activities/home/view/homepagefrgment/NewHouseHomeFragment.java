/*
 * Builds the new-house home page. initView shows the cached city name, creates the presenter and
 * requests the "newhouse" page while a loading view is shown. The presenter answers through
 * onHomePageLoaded, which rebuilds the stacked section views in llContainer, or through
 * onHomePageError, which shows an error view. Pull-to-refresh and a tap on the error view both
 * repeat the same request. Tapping the city label, or receiving a skipToSelectCityEvent, opens the
 * city picker. Its result updates the cached city and data source, reloads the page when the name
 * differs, and broadcasts a CityChangedEvent. Scrolling toggles a hidden search bar against the
 * banner's search bar position.
 */
package com.valtavan.androidclient.activities.home.view.homepagefrgment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.base.QFCitySelActivity;
import com.valtavan.androidclient.activities.home.presenter.HomePresenter1;
import com.valtavan.androidclient.activities.home.presenter.impl.OnShowHomePageListener;
import com.valtavan.androidclient.activities.newHouse.widegts.NewHouseHomeHotView;
import com.valtavan.baselibrary.event.CityChangedEvent;
import com.valtavan.baselibrary.event.skipToSelectCityEvent;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.androidclient.pojo.home.QFHomeResponse;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.layout.homeview.NewHouseHomeBannerAndMenuView;
import com.valtavan.androidclient.widgets.layout.homeview.NewHouseHomeGroupBuyView;
import com.valtavan.androidclient.widgets.layout.homeview.NewHouseHomeGuideView;
import com.valtavan.androidclient.widgets.layout.homeview.NewHouseHomeNewOpenView;
import com.valtavan.androidclient.widgets.layout.homeview.NewHouseHomeToolsView;
import com.valtavan.androidclient.widgets.layout.homeview.SecHomeNearCityView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;
import com.valtavan.androidclient.widgets.scrollview.CusNestedScrollView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHouseHomeFragment extends BaseFragment
        implements OnShowHomePageListener, CusNestedScrollView.OnScrollListener {

    protected HomePresenter1 presenter;
    /**
     * Set in onAttach and cleared in onDetach. The presenter callbacks check it so that a late
     * response does not touch views once the fragment has left its activity.
     */
    protected boolean attached = false;
    /**
     * Kept so onScrollChanged can read the search bar position and onDestroyView can stop the
     * banner's auto play. It stays null until the first successful load.
     */
    protected NewHouseHomeBannerAndMenuView bannerMenuView;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.qf_inner_qfangframelayout)
    ValtavanFrameLayout qfInnerQfangframelayout;
    @BindView(R.id.scroll_home)
    CusNestedScrollView scrollView;
    @BindView(R.id.rlayout__search_hide)
    RelativeLayout rlayoutsearchhide;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshView mSwipeLayout;
    @BindView(R.id.tv_city_top_hide)
    TextView tvCityTop;
    @BindView(R.id.iv_back)
    View ivBack;
    Unbinder unbinder;
    private MyBaseActivity activity;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newhouse_home_container, null);
        // The binder is released in onDestroyView, after which the bound view fields are null.
        unbinder = ButterKnife.bind(NewHouseHomeFragment.this, view);
        return view;
    }

    @Override
    public void initView(Activity activity) {
        setupContent(activity);
    }

    private void setupContent(Activity activity) {
        this.activity = (MyBaseActivity) activity;
        // The label keeps its layout text when there is no cached city or the city has an empty
        // name.
        if (null != CacheManager.getCurrentCity() && !TextUtils.isEmpty(CacheManager.getCurrentCity().getName())) {
            tvCityTop.setText(CacheManager.getCurrentCity().getName());
        }

        // Retry on the error view reuses the same page type as the first load.
        qfInnerQfangframelayout.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onErrorViewClick() {
                presenter.loadHomePage(getPageType());
            }
        });
        setupSwipeLayout();
        presenter = new HomePresenter1();
        // The listener is registered before the first request so the response reaches this
        // fragment.
        presenter.setListener(this);
        presenter.loadHomePage(getPageType());
        // The loading view is cleared by cancelAll on success or replaced by the error view on
        // failure.
        qfInnerQfangframelayout.showLoadingView();
    }

    private void setupSwipeLayout() {
        mSwipeLayout.setDefaultConfig();
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        mSwipeLayout.setEnabled(true);
    }

    protected void refreshData() {
        presenter.loadHomePage(getPageType());
    }

    @Override
    public void onHomePageLoaded(QFHomeResponse home) {
        // A null response does nothing, which leaves any loading view and refresh spinner as they
        // are.
        if (home != null && qfInnerQfangframelayout != null && attached) {
            qfInnerQfangframelayout.cancelAll();
            mSwipeLayout.setRefreshing(false);
            // Clears the sections from the previous load so that a refresh does not append a
            // second copy of every section.
            llContainer.removeAllViews();
            addHomeViews(home);
        }
    }

    @Override
    public void onHomePageError() {
        if (qfInnerQfangframelayout != null && attached) {
            mSwipeLayout.setRefreshing(false);
            qfInnerQfangframelayout.showErrorView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view fields are null from here on, which is why the callbacks check
        // qfInnerQfangframelayout before use.
        unbinder.unbind();
        if (bannerMenuView != null) {
            bannerMenuView.stopBannerAutoPlay();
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

    public void addHomeViews(QFHomeResponse home) {
        // The listener is set only once data arrives, because onScrollChanged needs bannerMenuView
        // to exist.
        scrollView.setOnScrollListener(this);
        bannerMenuView = new NewHouseHomeBannerAndMenuView(getContext());
        // Each addData call appends to llContainer, so the call order is the order of sections on
        // screen, top to bottom.
        bannerMenuView.addData(llContainer, home.getBannerList(), home.getMenu());


        NewHouseHomeGroupBuyView groupBuyView = new NewHouseHomeGroupBuyView(context);
        groupBuyView.addData(llContainer, home.getHotGroupBuyList());

        /*
         * 附近城市
         */
        SecHomeNearCityView nearCityView = new SecHomeNearCityView(context);
        nearCityView.addData(llContainer, home.getPeriphery(), "SALE");

        NewHouseHomeToolsView toolsView = new NewHouseHomeToolsView(context);
        toolsView.addData(llContainer, home.getTools());

        NewHouseHomeGuideView guideView = new NewHouseHomeGuideView(context);
        guideView.addData(llContainer, home.getGuideList());

        NewHouseHomeNewOpenView homeNewOpenView = new NewHouseHomeNewOpenView(context);
        homeNewOpenView.addData(llContainer, home.getNewOpenHouseList(), home.isShowCheckAllBut());

        // The hot-house section is added only for a non-null, non-empty list. The earlier sections
        // receive their lists unchecked.
        if (home.getHotHouseList() != null && home.getHotHouseList().size() > 0) {
            NewHouseHomeHotView hotView = new NewHouseHomeHotView(context);
            hotView.addHotHouseList(home.getHotHouseList(), llContainer);
        }
    }


    @OnClick({R.id.iv_back, R.id.rlayout__search_hide, R.id.tv_city_top_hide})
    public void onButterknifeClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.rlayout__search_hide:
                StartActivityUtils.openNewHouseSearch(context);
                break;
            case R.id.tv_city_top_hide:
                startCitySelect(CacheManager.getCurrentCity());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(skipToSelectCityEvent skipToSelectCityEvent) {
        startCitySelect(CacheManager.getCurrentCity());
    }

    private void startCitySelect(QFCity city) {
        Intent intent = new Intent(context, QFCitySelActivity.class);
        // The current data source is attached to the city before it is passed to the picker under
        // "qfCity". A null city is passed as it is.
        if (city != null) city.setDataSource(CacheManager.getDataSource());
        intent.putExtra("qfCity", city);
        intent.putExtra("showXCloseIcon", true);
        // The request code 12323 must match the check in onActivityResult.
        startActivityForResult(intent, 12323);
        activity.overridePendingTransition(R.anim.anim_detail_bottom_in_200ms,
                R.anim.anim_detail_bottom_out_200ms);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for this fragment's own request with a non-null "city" extra is
        // applied. Every other result falls through to the error log.
        if (resultCode == Activity.RESULT_OK && requestCode == 12323) {
            QFCity city = (QFCity) data.getSerializableExtra("city");
            if (null != city) {
                Logger.d(" 城市切换前：" + tvCityTop.getText() + "后：" + city.getName());

                CacheManager.save(city, CacheManager.Keys.CURRENT_CITY);
                ((MyBaseActivity) this.getActivity()).dataSource = city.getDataSource();
                CacheManager.save(city.getDataSource(), CacheManager.Keys.DATA_SOURCE);
                // The page reloads only when the name differs from the label. Picking the same
                // city again still saves it and posts the event.
                if (!tvCityTop.getText().equals(city.getName())) {
                    tvCityTop.setText(city.getName());
                    refreshData();
                }

                EventBus.getDefault().post(new CityChangedEvent(city));
                return;
            }
        }

        Logger.e("城市切换 失败了");

    }

    @Override
    public void onScrollChanged(int l, int t) {
        int llayoutsearchTop = bannerMenuView.getSearchBarTop();
        Logger.i("llayout_search top:" + llayoutsearchTop);
        // Example: with the search bar top at 300, l = 120 keeps the hidden bar invisible, while l
        // = 350 shows it. Any l of zero or below always hides it.
        if (l <= 0 || l < llayoutsearchTop) {
            rlayoutsearchhide.setVisibility(View.INVISIBLE);
        } else {
            rlayoutsearchhide.setVisibility(View.VISIBLE);
        }
    }

    protected boolean isLazyLoad() {
        return true;
    }

    /**
     * Used for every load, including retries and refreshes.
     */
    public String getPageType() {
        return "newhouse";
    }
}
