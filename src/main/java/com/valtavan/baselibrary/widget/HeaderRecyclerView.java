/*
 * A vertical list widget for office listings that inflates its own layout (a list, a pinned
 * drop-down filter bar and an extra clickable panel) and binds those views in the constructor.
 * attachAdapter gives the list a multi-item adapter, sends item clicks and load-more requests to
 * the optional callback, and returns a skeleton screen bound to the list. It also adds header
 * rows. With tabhost on, these are a three-column office-type grid and a second copy of the filter
 * bar, and a scroll listener shows the pinned bar only once the list has scrolled past
 * scrollThreshold. With tabhost off, only the filter-bar copy is added. Call setTabhost and
 * setRecycleViewCallback before attachAdapter, because tabhost is read only once there.
 */
package com.valtavan.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.R2;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.filter.adapter.BaseMenuAdapter;
import com.valtavan.baselibrary.widget.filter.adapter.OfficeListDropMenuAdapter;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;

import java.util.List;

public class HeaderRecyclerView extends LinearLayout implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Kept so that header views can be inflated later, when attachAdapter runs.
     */
    private final Context context;
    @BindView(R2.id.recyclerView_listview)
    protected RecyclerView recyclerView;
    @BindView(R2.id.tv_return_top)
    protected TextView tv_return_top;
    @BindView(R2.id.dropDownMenu)
    protected DropDownMenu mDropDownMenu;
    @BindView(R2.id.qfangframelayout_office)
    protected ValtavanFrameLayout valtavanFrameLayout;
    @BindView(R2.id.layout_office_rent_free)
    protected View layoutOfficeRentFree;
    protected BaseMenuAdapter menuAdapter;
    /**
     * The filter bar that scrolls with the list as a header row, as opposed to the pinned
     * mDropDownMenu. Each createDropMenu call replaces it, and it stays null until attachAdapter.
     */
    private DropDownMenu headerDropDownMenu;
    /**
     * Written only by the tabhost scroll listener, so it stays 0 when tabhost is off.
     */
    private int scrollOffset;//滚动的偏移量
    private int scrollThreshold = ConvertUtils.a(40f);//滚动条移动达到多少时出现筛选栏
    private boolean tabhost = true;
    private HeaderRecycleViewCallback callback;
    private OfficeEnum officeType;
    private BaseMultiItemQuickAdapter multiItemAdapter;
    private OfficeListHeaderAdapter officeListAdapter;

    public HeaderRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(this.context).inflate(R.layout.layout_custom_header_recycleview, this, true);
        // Must come after the inflate above, because binding looks up the child views by id in
        // this layout; any earlier and every bound field would be missing.
        ButterKnife.bind(this);
        layoutOfficeRentFree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public OfficeEnum getOfficeType() {
        return officeType;
    }

    /**
     * Returns the header copy of the bar, not the pinned one, and null before attachAdapter.
     */
    public DropDownMenu getmDropDownMenu() {
        return headerDropDownMenu;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (callback != null) {
            callback.onItemClick(adapter, view, position);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (callback != null) {
            callback.onLoadMore();
        }
    }

    /**
     * Only the pinned bar gets this adapter; the header copy keeps its own
     * OfficeListDropMenuAdapter. A null adapter is stored but not applied.
     */
    public void setDropMenuAdapter(BaseMenuAdapter menuAdapter) {
        this.menuAdapter = menuAdapter;
        if (menuAdapter != null) {
            mDropDownMenu.setMenuAdapter(menuAdapter, false);
        }
    }

    /**
     * Highlights a grid cell: SALE selects 1, LOUPAN selects 2, and anything else, null included,
     * selects 0. Before attachAdapter has built the grid in tabhost mode, only the field changes.
     */
    public void setOfficeType(OfficeEnum officeType) {
        this.officeType = officeType;
        if (officeListAdapter != null) {
            if (OfficeEnum.SALE == officeType) {
                officeListAdapter.setSelectedPosition(1);
            } else if (OfficeEnum.LOUPAN == officeType) {
                officeListAdapter.setSelectedPosition(2);
            } else {
                officeListAdapter.setSelectedPosition(0);
            }
        }
    }

    public void setRecycleViewCallback(HeaderRecycleViewCallback callback) {
        this.callback = callback;
    }

    public void setTabhost(boolean tabhost) {
        this.tabhost = tabhost;
    }

    /**
     * Builds a fresh header filter bar on every call. Its tab taps drive the pinned bar rather
     * than opening a menu in the header row.
     */
    private View createDropMenu() {
        headerDropDownMenu = (DropDownMenu) LayoutInflater.from(context).inflate(R.layout.header_new_filter_layout, null);
        headerDropDownMenu.setMenuAdapter(new OfficeListDropMenuAdapter(context), false);
        headerDropDownMenu.setOnTabclickListener(new DropDownMenu.TabOnclickListener() {

            @Override
            public void onTabClick(final int position) {
                // Scrolls just far enough for the pinned bar to appear. For example, with
                // scrollOffset 10 the list moves by scrollThreshold - 10, the scroll listener then
                // sees the offset reach the threshold and makes mDropDownMenu visible. Taps made
                // past the threshold, or with tabhost off, do nothing here.
                if (tabhost && scrollOffset <= scrollThreshold) {

                    recyclerView.smoothScrollBy(0, scrollThreshold - scrollOffset);

                    // 等滚动结束后再展开吸顶筛选栏的对应标签
                    mDropDownMenu.postDelayed(() -> {
                        // Only the pinned bar shows the opened tab; the header bar keeps the
                        // titles of the filter in force.
                        mDropDownMenu.showTab(position);
                        headerDropDownMenu.afterTabClick();
                    }, 300);
                }

            }
        });
        return headerDropDownMenu;
    }

    private View createOfficeListHeader() {
        // The grid takes three columns; its cells come from OfficeListHeaderAdapter.
        RecyclerView officeListRecyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.layout_office_list_header, null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        officeListRecyclerView.setHasFixedSize(true);
        officeListRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ConvertUtils.a(8f), false));
        officeListRecyclerView.setLayoutManager(gridLayoutManager);
        officeListAdapter = new OfficeListHeaderAdapter();
        officeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast below relies on this listener being set only on OfficeListHeaderAdapter;
            // position indexes straight into its data.
            List<OfficeEnum> data = adapter.getData();
            if (data != null && !data.isEmpty()) {
                OfficeEnum item = data.get(position);

                OfficeListHeaderAdapter wrapperAdapter = (OfficeListHeaderAdapter) adapter;
                // The highlight is redrawn before the callback runs, so it follows the tap even
                // when no callback is set.
                wrapperAdapter.setSelectedPosition(position);
                wrapperAdapter.notifyDataSetChanged();

                if (callback != null) {
                    callback.onOfficeSelected(item);
                }
            }

        });
        officeListRecyclerView.setAdapter(officeListAdapter);
        return officeListRecyclerView;
    }

    /**
     * The load-more and item-click listeners route back through this view to the callback. The
     * skeleton placeholder shows until the caller hides the returned screen.
     */
    public SkeletonScreen attachAdapter(BaseMultiItemQuickAdapter adapter) {
        this.multiItemAdapter = adapter;
        adapter.setOnLoadMoreListener(this, recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerViewSkeletonScreen skeletonScreen = Skeleton.bind(recyclerView)
                .a(adapter)
                .b(false)//是否启动阴影闪动效果
                .a(20)
                .a(false)
                .d(1000)//设置闪光时间
                .c(10)//闪光角度
                .e(R.layout.item_skeleton_house_list)//设置自定义占位视图
                .b(R.color.gray_efefef)
                .a();
        if (tabhost) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Always true while the LinearLayoutManager set above is in place; the check
                    // keeps other managers from changing the bar's visibility.
                    if (layoutManager instanceof LinearLayoutManager) {
                        //记录滚动的偏移值
                        scrollOffset = recyclerView.computeVerticalScrollOffset();
                        if (scrollOffset >= scrollThreshold) {
                            mDropDownMenu.setVisibility(VISIBLE);
                        } else {
                            mDropDownMenu.setVisibility(GONE);
                        }
                    }
                }
            });
            // Only this branch clears existing headers, so repeating attachAdapter in tabhost mode
            // rebuilds the grid and bar instead of stacking them. Header order is grid first, then
            // the filter bar.
            adapter.removeAllHeaderView();
            adapter.addHeaderView(createOfficeListHeader());
            adapter.addHeaderView(createDropMenu());
        } else {
            adapter.addHeaderView(createDropMenu());
        }
        return skeletonScreen;

    }

    public void closeDropMenu() {
        mDropDownMenu.closeMenu();
    }

    /**
     * Receives office-type taps, load-more requests and list item clicks. Each is dropped silently
     * while no callback is set.
     */
    public interface HeaderRecycleViewCallback {
        void onOfficeSelected(OfficeEnum item);

        void onLoadMore();

        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
