/*
 * Builds a ListView header with a two-column grid of business areas around metro stations; each
 * cell shows the area name, its parent area with station count, and a numbered icon for the first
 * six cells. renderData needs at least two areas, inflates the header, hides the go-next link,
 * wires the grid through setupRecyclerView and then attaches the header. An inner item decoration
 * reserves space through item offsets and draws a drawable divider to the right of and below
 * cells, skipping the outer right column and last row. Tapping a cell opens the metro list route
 * with that area's internal id.
 */
package com.valtavan.user.metro.widegts;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.metro.MetroBusinessBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.HeaderViewInterface;
import com.valtavan.user.metro.R;

import java.util.List;

public class MetroHeaderBusinessView extends HeaderViewInterface<List<MetroBusinessBean>> {

    RecyclerView recyclerView;

    TextView goNextView;
    
    private Activity hostActivity;


    public MetroHeaderBusinessView(Activity activity) {
        super(activity);
        hostActivity = activity;
    }

    @Override
    protected void renderData(List<MetroBusinessBean> bannerList, ListView listView) {
        // Null or single-item lists add no header at all.
        if (bannerList == null || bannerList.size() < 2) {
            return;
        }
        View headerView = inflater.inflate(R.layout.metro_layout_home_model_business_station, listView, false);
        recyclerView = (RecyclerView) headerView.findViewById(R.id.recyclerview);

        goNextView = (TextView)headerView.findViewById(R.id.tv_go_next);
        // The go-next link in the layout is always hidden for this section.
        goNextView.setVisibility(View.GONE);

        setupRecyclerView(bannerList);
        listView.addHeaderView(headerView);
    }

    /**
     * 设置recycler控件数据
     */
    private void setupRecyclerView(List<MetroBusinessBean> equipmentList) {
        BaseQuickAdapter adapter = new HeaderMetroBusinessAdapter(equipmentList);
        // Two spans in the default vertical orientation, so only the decoration's VERTICAL
        // branches apply here.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(activity, 2);
        recyclerView.addItemDecoration(new MDGridRvDividerDecoration(activity));//设置divider
        recyclerView.setLayoutManager(linearLayoutManager);
        //禁掉RecyclerView的嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MetroBusinessBean item = (MetroBusinessBean) adapter.getItem(position);
                if (item != null) {
                    // The extra key "buseinessId" is sent exactly as spelled; the receiving list
                    // page must read the same string.
                    ARouter.getInstance().build("/metro/list").withString("referer", "metro_station_index").withString("buseinessId", item.getInternalId()).navigation();
                }
            }
        });

    }

    /**
     * Draws grid dividers from one drawable and reserves their width and height around each cell.
     */
    class MDGridRvDividerDecoration extends RecyclerView.ItemDecoration {
        private final int[] ATTRS = new int[]{
                android.R.attr.listDivider
        };

        private Drawable divider;

        public MDGridRvDividerDecoration(Context context) {
            // The theme's listDivider is read first, then replaced by R.drawable.gl_divider, so
            // gl_divider is what gets drawn; the TypedArray is recycled either way.
            final TypedArray a = context.obtainStyledAttributes(ATTRS);
            divider = a.getDrawable(0);
            divider = ContextCompat.getDrawable(activity, R.drawable.gl_divider);
            a.recycle();
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Child indices here count only attached, on-screen views, not adapter positions.
            int childCount = parent.getChildCount(); // 屏幕中的有效item个数
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount(); // 列数
            int orientation = ((GridLayoutManager) parent.getLayoutManager()).getOrientation(); // VERTICAL:竖向排列  HORIZONTAL:横向排列

            // modeCount is the size of the last row: 5 children in 2 columns give 1, and 4
            // children give 0, which becomes 2.
            int modeCount = childCount % spanCount; // 模以列数
            if (modeCount == 0) modeCount = spanCount;

            for (int i = 0; i < childCount; i++) {
                boolean flagBottom = true;
                boolean flagRight = true;

                // Vertical, 5 children, 2 columns: i = 1 and 3 are right-hand cells and get no
                // right divider; i = 4 is in the last row and gets no bottom divider.
                if (orientation == GridLayoutManager.VERTICAL && (i + 1) % spanCount == 0)
                    flagRight = false;
                if (orientation == GridLayoutManager.VERTICAL && i >= childCount - modeCount)
                    flagBottom = false;
                // Horizontal grids swap the roles: the span end loses its bottom divider and the
                // final group loses its right divider.
                if (orientation == GridLayoutManager.HORIZONTAL && (i + 1) % spanCount == 0)
                    flagBottom = false;
                if (orientation == GridLayoutManager.HORIZONTAL && i >= childCount - modeCount)
                    flagRight = false;

                if (flagBottom)
                    drawBottomDivider(c, parent, i);
                if (flagRight)
                   drawRightDivider(c, parent, i);
            }
        }

        /**
         * Uses the adapter layout position, unlike onDraw, and insets every cell by the divider
         * size; the last row still reserves bottom space that onDraw leaves undrawn.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount(); // 列数
            int orientation = ((GridLayoutManager) parent.getLayoutManager()).getOrientation(); //  VERTICAL:竖向排列  HORIZONTAL:横向排列
            int mPos = parent.getChildLayoutPosition(view); // 获取view在adapter中pos位置

            // 如果position+1整除列数的余数=0，则说明是最后一列
            if (orientation == GridLayoutManager.VERTICAL && ((mPos + 1) % spanCount == 0)) {
                // Vertical right-column cell, e.g. position 1 or 3 with 2 spans: only a bottom
                // inset.
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            } else if (orientation == GridLayoutManager.HORIZONTAL && ((mPos + 1) % spanCount == 0)) {
              // Horizontal span-end cell: only a right inset.
              outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            }else {
                // 不是最后一列则绘制右边和底部
                outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
            }
        }

        /**
         * Vertical strip right of the child, stretched down by the divider height to fill the
         * corner; child top 0, bottom 100, right 200 with a 2×2 divider gives bounds (200, 0, 202,
         * 102).
         */
        private void drawRightDivider(Canvas c, RecyclerView parent, int childIndex) {
            // 获取指定位置Item
            View childView = parent.getChildAt(childIndex);
            RecyclerView.LayoutParams layoutParams =  (RecyclerView.LayoutParams)childView.getLayoutParams();
            int top = childView.getTop() - layoutParams.topMargin;
            int bottom = childView.getBottom() + layoutParams.bottomMargin + divider.getIntrinsicHeight();
            int left = childView.getRight() + layoutParams.rightMargin;
            int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom); // Left, Top, Right, Bottom
            divider.draw(c);
        }

        /**
         * Horizontal strip under the child, stretched right by the divider width; left 0, right
         * 200, bottom 100 with a 2×2 divider gives bounds (0, 100, 202, 102).
         */
        private void drawBottomDivider(Canvas c, RecyclerView parent, int childIndex) {
            View childView = parent.getChildAt(childIndex);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)childView.getLayoutParams();
            int top = childView.getBottom() + layoutParams.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            int left = childView.getLeft() - layoutParams.leftMargin;
            int right = childView.getRight() + layoutParams.rightMargin + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom); // Left, Top, Right, Bottom
            divider.draw(c);
        }
    }


    /**
     * Binds one business area per grid cell using the item layout passed to the base adapter.
     */
    class HeaderMetroBusinessAdapter extends BaseQuickAdapter<MetroBusinessBean, BaseViewHolder> {

        public HeaderMetroBusinessAdapter(List<MetroBusinessBean> equipmentList) {
            super(R.layout.metro_gv_item_home_model_business_station, equipmentList);

        }

        @Override
        protected void convert(BaseViewHolder helper, MetroBusinessBean item) {

            //商圈名字
            helper.setText(R.id.tv_business_name, item.getAreaName());

            //总站点数
            String parentAreaName=item.getParentAreaName();
            String stationCount=TextHelper.formatWithSuffix(item.getStationCount(),"个站点");
            // Parent area name and station count share one TextView with no separator between
            // them.
            helper.setText(R.id.tv_station_count, parentAreaName+stationCount);

            ImageView  iconIv = helper.getView(R.id.iv_metroicon);
            // Only adapter positions 0 to 5 get a numbered icon; other positions set no image
            // here.
            int pos = helper.getAdapterPosition();
            switch (pos) {
                case 0:
                    iconIv.setImageResource(R.mipmap.ic_metro_business_1);
                    break;
                case 1:
                    iconIv.setImageResource(R.mipmap.ic_metro_business_2);
                    break;
                case 2:
                    iconIv.setImageResource(R.mipmap.ic_metro_business_3);
                    break;
                case 3:
                    iconIv.setImageResource(R.mipmap.ic_metro_business_4);
                    break;
                case 4:
                    iconIv.setImageResource(R.mipmap.ic_metro_business_5);
                    break;
                case 5:
                    iconIv.setImageResource(R.mipmap.ic_metro_business_6);
                    break;
            }

        }


    }
}
