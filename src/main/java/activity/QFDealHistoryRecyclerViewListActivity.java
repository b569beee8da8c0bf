/*
 * Hosts the deal history list. onCreate inflates the view binding, sets the title from intent
 * extras, wires the toolbar clicks, and adds a DealHistoryListFragment tagged with its simple
 * class name. getCurrentFragment finds the fragment again by that tag, and back presses, clicks
 * and searches go through it. Activity results are passed to every attached fragment, and a
 * returned SearchDetail updates keyWord and the search bar text. receiveUnReadMessage, run on the
 * main thread, shows the unread dot and saves the count in shared preferences.
 */
package activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.baselibrary.combine.fragment.BaseCombineFragment;
import com.valtavan.baselibrary.combine.impl.CombineListActivityImpl;
import com.valtavan.baselibrary.databinding.ActivityDealHistoryListBinding;
import com.valtavan.baselibrary.event.ShowUnReadMsgCountEvent;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.map.MapUtil;
import com.valtavan.user.deal.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

@Route(path = "/deal/list")
public class QFDealHistoryRecyclerViewListActivity extends BaseActivity implements View.OnClickListener, CombineListActivityImpl {

    private static final String TAG2 = "QFDealHistoryRecyclerViewActivity";
    private String keyWord;
    private ActivityDealHistoryListBinding binding;

    private void addDealHistoryFragment() {
        // replace leaves only this fragment in fragment_container. The tag must match the one
        // getCurrentFragment looks up, or every lookup returns null.
        DealHistoryListFragment fragment = DealHistoryListFragment.newInstance(0);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, DealHistoryListFragment.class.getSimpleName())
                .commit();
    }

    private void initViews() {
        binding.backIcon.setOnClickListener(this);
        binding.qchatEnterIcon.setOnClickListener(this);
        binding.mapIcon.setOnClickListener(this);
        binding.searchInclude.getRoot().setOnClickListener(this);
        //隐藏地图图标
        binding.mapIcon.setVisibility(View.GONE);
    }

    /**
     * A count of zero or less hides the dot; for example, 3 shows it. The count is stored under
     * KEY_TOTAL_UNREAD_COUNT either way.
     */
    private void updateUnreadCount(int unreadCount) {
        binding.newMessageIcon.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        MySharedPreferences.saveInt(activity, "KEY_TOTAL_UNREAD_COUNT", unreadCount);
    }

    /**
     * Swaps the search bar and the side icons for a plain title line.
     */
    private void showTipText(String tipText) {
        binding.searchInclude.getRoot().setVisibility(View.GONE);
        binding.moreLayout.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.setText(TextHelper.nullToEmpty(tipText));
    }

    @Override
    protected void setupWindow() {
        StatusBarUtil.setLightMode(this);
    }

    protected void initTitle() {
        // showSearch defaults to true. The plain title replaces the search bar for garden, school,
        // metro and price-trend searches, or whenever the caller passes showSearch false.
        boolean isShowSearch = getIntent().getBooleanExtra("showSearch", true);
        keyWord = getIntent().getStringExtra("keyWord");
        String name = getIntent().getStringExtra("name");
        SearchTypeEnum searchType = (SearchTypeEnum) getIntent().getSerializableExtra("object");
        //GARDEN-小区，SCHOOL-校区，METRO-地铁
        if (SearchTypeEnum.GARDEN == searchType || SearchTypeEnum.SCHOOL == searchType || SearchTypeEnum.METRO == searchType
                || SearchTypeEnum.QUERY_PRICE_TREND == searchType || !isShowSearch) {
            showTipText(name + "历史成交");
        }
    }

    protected void initFragment() {
        addDealHistoryFragment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
            Logger.d(" 分发...onActivityResult:   requestCode = [" + requestCode + "], resultCode = [" + resultCode + "]");
        }
        if (data != null) {
            SearchDetail searchDetail = (SearchDetail) data.getSerializableExtra("qf_search");
            if (searchDetail != null) {
                keyWord = searchDetail.getKeyword();
                if (!TextUtils.isEmpty(keyWord)) {
                    binding.searchInclude.searchText.setText(keyWord);
                } else {
                    binding.searchInclude.searchText.setText(getString(R.string.please_input_garden_name_or_address));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        BaseCombineFragment fragment = getCurrentFragment();
        if (fragment != null && fragment.isFilterShowing()) {
            Logger.d("onBackPressed:   关闭筛选视图.");
            fragment.hideFilter();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        BaseCombineFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.hideFilter();
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_qchat_enter) {
            ARouter.getInstance().build("/qchatmodule/informations").navigation();
        } else if (id == R.id.iv_map) {
            MapUtil.openMap(null, "SALE", "SALE");
        } else if (id == R.id.loupan_search_include) {
            if (fragment != null) {
                fragment.onSearchClick(keyWord);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDealHistoryListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTitle();
        initViews();
        initFragment();
    }

    @Override
    public void refreshData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUnReadMessage(ShowUnReadMsgCountEvent event) {
        if (event != null) {
            updateUnreadCount(event.getUnreadCount());
        }
    }

    @Override
    public BaseCombineFragment getCurrentFragment() {
        return (BaseCombineFragment) getSupportFragmentManager().findFragmentByTag(DealHistoryListFragment.class.getSimpleName());
    }

    @Override
    protected String getAnalyticsPageName() {
        return "历史成交列表";
    }
}
