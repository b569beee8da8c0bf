/*
 * Wraps a vertical list in a LinearLayout built from layout_custom_header_recycleview and adds two
 * copies of a filter menu: one sits inside the list as a header, and the other is pinned outside
 * the list. setRecyclerViewAdapter wires up the host's adapter. It binds a skeleton screen,
 * optionally adds a three-column tab grid header, and adds the in-list menu. While the list
 * scrolls, the pinned menu is shown once the vertical offset reaches tabHeight and hidden below
 * it. Tapping a tab on the in-list menu scrolls to that point and then opens the same tab on the
 * pinned menu, while item clicks, load-more requests and grid choices go to the
 * HeaderRecycleViewCallback.
 */
package com.valtavan.androidclient.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.valtavan.androidclient.activities.officeBuilding.activity.adapter.OfficeListHeaderAdapter;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.adapter.BaseMenuAdapter;
import com.valtavan.androidclient.widgets.filter.adapter.OfficeListDropMenuAdapter;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;

import java.util.List;

/**
 * Function:导入一个固定的header layout 到recycle view 中
 */
public class HeaderRecyclerView extends LinearLayout implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView_listview)
    protected RecyclerView recyclerView;

    @BindView(R.id.tv_return_top)
    protected TextView tv_return_top;

    /**
     * Filter menu pinned outside the list; the scroll listener shows or hides it, and
     * madkFakeDropMenu opens it when a tab of the in-list copy is tapped. setDropMenuAdapter
     * supplies its adapter.
     */
    @BindView(R.id.dropDownMenu)
    protected DropDownMenu mDropDownMenu;

    /**
     * In-list copy of the menu, added as a list header; null until setRecyclerViewAdapter runs,
     * and it uses its own OfficeListDropMenuAdapter rather than dropMenuAdapter.
     */
    private DropDownMenu fakeDropDownMenu;

    @BindView(R.id.qfangframelayout_office)
    protected ValtavanFrameLayout valtavanFrameLayout;

    @BindView(R.id.layout_office_rent_free)
    protected View layoutOfficeRentFree;

    protected BaseMenuAdapter dropMenuAdapter;


    private final Context mContext;
    /**
     * Every forwarding site checks this for null, so events are dropped while it is unset.
     */
    private HeaderRecycleViewCallback recycleViewCallback;
    private BaseMultiItemQuickAdapter multipleItemAdapter;

    /**
     * Item clicks and load-more requests come from the adapter passed to setRecyclerViewAdapter;
     * onTabChange comes from the tab grid header.
     */
    public interface HeaderRecycleViewCallback {
        void onLoadMore();

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void onTabChange(OfficeEnum officeType);
    }

    public HeaderRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        setGravity(Gravity.CENTER_VERTICAL);

        // attachToRoot is true, so the inflated children become children of this view and
        // ButterKnife.bind below can find them.
        LayoutInflater.from(mContext).inflate(R.layout.layout_custom_header_recycleview, this, true);

        ButterKnife.bind(this);

        // Setting any click listener makes the view clickable, so taps on this area are consumed
        // here instead of reaching views beneath it.
        layoutOfficeRentFree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }


    /**
     * On a tab tap, with the tab host present and the list not scrolled past tabHeight, the list
     * is scrolled by the remaining distance so the scroll listener reveals the pinned menu.
     * Example: tabHeight 120 and offset 30 scroll by 90, bringing the offset to 120, which makes
     * onScrolled show mDropDownMenu. Taps past that point, or without a tab host, do nothing here.
     */
    private View madkFakeDropMenu() {

        fakeDropDownMenu = (DropDownMenu) LayoutInflater.from(mContext).inflate(R.layout.header_new_filter_layout, null);
        fakeDropDownMenu.setMenuAdapter(new OfficeListDropMenuAdapter(mContext), false);
        fakeDropDownMenu.setOnTabclickListener(new DropDownMenu.TabOnclickListener() {
            @Override
            public void onTabClick(int position) {
                if (hasTabhost && scrollYoffset <= tabHeight) {
                    recyclerView.smoothScrollBy(0, tabHeight - scrollYoffset);
                    // Runs after 300 ms, once the smooth scroll has had time to move; it opens the
                    // tapped tab on the pinned menu and resets the in-list tabs.
                    mDropDownMenu.postDelayed(() -> {
                        mDropDownMenu.openFilterView(position);
                        fakeDropDownMenu.tabViewReset();
                    }, 300);
                }
            }
        });

        return fakeDropDownMenu;
    }

    /**
     * Last vertical offset recorded by the scroll listener; it stays 0 until the first scroll
     * event, so before any scroll a tab tap scrolls by the whole tabHeight.
     */
    private int scrollYoffset;
    /**
     * Offset threshold that toggles the pinned menu and bounds the tap-to-scroll in
     * madkFakeDropMenu.
     */
    private int tabHeight = ConvertUtils.a(40);
    /**
     * Read once by setRecyclerViewAdapter and again on every tab tap; it defaults to true, so
     * setTabhost must run before setRecyclerViewAdapter to leave out the grid.
     */
    private boolean hasTabhost = true;
    /**
     * Created only by makeTabHostHeader, so it stays null without a tab host, and setOfficeType
     * then only records the type.
     */
    private OfficeListHeaderAdapter headerAdapter;
    private OfficeEnum officeType;


    /**
     * 构建一个可切换的recycle view header view
     * @return View
     */
    private View makeTabHostHeader() {
        // Three-column grid of office types, added as the first list header.
        RecyclerView headerView = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.layout_office_list_header, null);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);

        headerView.setHasFixedSize(true);
        headerView.addItemDecoration(new GridSpacingItemDecoration(3, ConvertUtils.a(8), false));
        headerView.setLayoutManager(gridLayoutManager);
        headerAdapter = new OfficeListHeaderAdapter();


        // Marks the tapped cell as selected, redraws the grid and reports the chosen type through
        // onTabChange; officeType itself is not updated. A null or empty data list ignores the
        // tap.
        headerAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<OfficeEnum> data = adapter.getData();
            if (data != null && !data.isEmpty()) {
                OfficeEnum officeEnum = data.get(position);
                OfficeListHeaderAdapter officeHeaderAdapter = (OfficeListHeaderAdapter) adapter;
                officeHeaderAdapter.setSelectedPosition(position);
                officeHeaderAdapter.notifyDataSetChanged();

                if (null != recycleViewCallback) {
                    recycleViewCallback.onTabChange(officeEnum);
                }
            }
        });

        headerView.setAdapter(headerAdapter);

        return headerView;
    }


    public OfficeEnum getOfficeType() {
        return officeType;
    }

    /**
     * Returns the in-list copy, not mDropDownMenu; null before setRecyclerViewAdapter.
     */
    public DropDownMenu getmDropDownMenu() {
        return fakeDropDownMenu;
    }

    /**
     * Registered on the host's adapter by setRecyclerViewAdapter and forwards the click unchanged.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        if (null != recycleViewCallback) {
            recycleViewCallback.onItemClick(adapter, view, i);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (null != recycleViewCallback) {
            recycleViewCallback.onLoadMore();
        }
    }

    public void resetTabTitle() {
        mDropDownMenu.resetTabTitleText();
    }

    /**
     * Applies only to the pinned menu. A null adapter is stored but leaves the menu's current
     * adapter in place.
     */
    public void setDropMenuAdapter(BaseMenuAdapter dropMenuAdapter) {
        this.dropMenuAdapter = dropMenuAdapter;
        if (null != this.dropMenuAdapter) {
            mDropDownMenu.setMenuAdapter(this.dropMenuAdapter, false);
        }

    }


    /**
     * Maps SALE to grid cell 1, LOUPAN to cell 2, and anything else, null included, to cell 0. The
     * type is stored even when the grid has not been built, and no redraw is requested here.
     */
    public void setOfficeType(OfficeEnum officeType) {
        this.officeType = officeType;
        if (null != headerAdapter) {
            if (OfficeEnum.SALE == officeType) {
                headerAdapter.setSelectedPosition(1);
            } else if (OfficeEnum.LOUPAN == officeType) {
                headerAdapter.setSelectedPosition(2);

            } else {
                headerAdapter.setSelectedPosition(0);
            }
        }
    }

    public void setRecycleViewCallback(HeaderRecycleViewCallback recycleViewCallback) {
        this.recycleViewCallback = recycleViewCallback;
    }


    /**
     * Routes the adapter's load-more and item-click events through this view and returns the
     * skeleton screen bound over the list, so the caller controls it.
     */
    public SkeletonScreen setRecyclerViewAdapter(BaseMultiItemQuickAdapter multipleItemAdapter) {
        this.multipleItemAdapter = multipleItemAdapter;

        this.multipleItemAdapter.setOnLoadMoreListener(this, recyclerView);

        // A LinearLayoutManager is vertical by default, which the scroll listener checks before
        // reading the offset.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        this.multipleItemAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerViewSkeletonScreen skeletonScreen = Skeleton.bind(recyclerView)
                .adapter(this.multipleItemAdapter)
                .b(true)
                .a(20)
                .a(false)
                .d(1000)
                .c(10)
                .e(R.layout.item_skeleton_house_list)
                .b(R.color.gray_efefef) // 渲染颜色
                .show();
        // Each call adds another scroll listener. The tab host headers are rebuilt after the
        // existing headers are removed.
        if (hasTabhost) {
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        if (((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL) {
                            //垂直滑动
                            // 当前滑动的竖直方向位置
                            scrollYoffset = recyclerView.computeVerticalScrollOffset();
                            // Example: with tabHeight 120, an offset of 119 keeps the pinned menu
                            // gone and 120 shows it.
                            if (scrollYoffset >= tabHeight) {
                                mDropDownMenu.setVisibility(VISIBLE);
                            } else {
                                mDropDownMenu.setVisibility(GONE);
                            }
                        }
                    }
                }
            });

            // Order matters: the grid is added before the in-list menu, so the menu sits directly
            // below it in the list.
            this.multipleItemAdapter.removeAllHeaderView();
            // 添加 header view
            this.multipleItemAdapter.addHeaderView(makeTabHostHeader());
            View view = madkFakeDropMenu();
            this.multipleItemAdapter.addHeaderView(view);
        } else {
            // Without a tab host, existing headers are not removed, so calling this again adds
            // another in-list menu.
            View view = madkFakeDropMenu();
            this.multipleItemAdapter.addHeaderView(view);
        }
        return skeletonScreen;
    }

    /**
     * Affects which headers are built only if called before setRecyclerViewAdapter; tab taps read
     * it at tap time.
     */
    public void setTabhost(boolean hasTabhost) {
        this.hasTabhost = hasTabhost;
    }
}
