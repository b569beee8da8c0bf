/*
 * Shows up to two famous-school tiles, one for each non-empty elementary or junior web URL in a
 * SchoolHomeBean. Tapping a tile opens the matching URL in the routed web page. bindData needs
 * initView to have set famousList; it builds the tile list, the grid and the click handler, then
 * adds the view to the container. When the bean is null or both URLs are empty, the view is not
 * added at all.
 */
package com.valtavan.user.school.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.pojo.school.SchoolHomeBean;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.school.R;
import com.yongchun.library.utils.GridSpacingItemDecoration;
import com.yongchun.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SchoolHomeFamousSchoolView extends BaseView {
    RecyclerView famousList;

    public SchoolHomeFamousSchoolView(Context context) {
        super(context);
    }

    public void bindData(LinearLayout container, SchoolHomeBean homeBean) {
        if (homeBean == null) {
            return;
        }
        if (TextUtils.isEmpty(homeBean.getWapElementaryUrl()) && TextUtils.isEmpty(homeBean.getWapJuniorUrl())) {
            return;
        }
        // The list holds one or two titles; with only a junior URL, the junior title lands at
        // position 0, which the click handler accounts for.
        List<String> data = new ArrayList<>();
        if (!TextUtils.isEmpty(homeBean.getWapElementaryUrl())) {
            data.add("好口碑小学");
        }
        if (!TextUtils.isEmpty(homeBean.getWapJuniorUrl())) {
            data.add("高升学率初中");
        }
        famousList.setHasFixedSize(true);
        // One column per tile keeps the tiles in a single row.
        famousList.setLayoutManager(new GridLayoutManager(mContext, data.size()));
        famousList.setNestedScrollingEnabled(false);
        // The column count given to the spacing decoration matches the grid's span count, which is
        // the tile count.
        famousList.addItemDecoration(new GridSpacingItemDecoration(data.size(), ScreenUtils.a(mContext, 9.0F), false));
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.school_gv_item_home_model_famous, data) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Background images are chosen by position only; this adapter does not set any
                // item text.
                int position = helper.getAdapterPosition();
                switch (position) {
                    case 0:
                        helper.setImageResource(R.id.iv_icon, R.mipmap.bg_school_home_famous_priary);
                        break;
                    case 1:
                        helper.setImageResource(R.id.iv_icon, R.mipmap.bg_school_home_famous_middle);
                        break;
                }
            }
        };
        adapter.setOnItemClickListener((BaseQuickAdapter adapter1,View view,int position)-> {

                // The tile title doubles as the title of the opened web page.
                String title = (String) adapter1.getItem(position);
                // Position 0 opens the elementary URL, or the junior URL when only the junior
                // tile exists.
                switch (position) {
                    case 0:
                        openWebPage(title, TextUtils.isEmpty(homeBean.getWapElementaryUrl())
                                ? homeBean.getWapJuniorUrl() : homeBean.getWapElementaryUrl());
                        break;
                    case 1:
                        // Position 1 exists only when both URLs are non-empty, so it is always the
                        // junior tile.
                        openWebPage(title, homeBean.getWapJuniorUrl());
                        break;
                }

        });
        famousList.setAdapter(adapter);
        container.addView(this);
    }

    /**
     * Navigates only for a non-empty URL, so a tap with no URL does nothing.
     */
    private void openWebPage(String webTitle, String url) {
        if (!TextUtils.isEmpty(url)) {
            ARouter.getInstance().build("/qfweb_base/baseWeb")
                    .withString("title", webTitle)
                    .withString("url", url)
                    .navigation();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.school_model_home_famous;
    }

    @Override
    protected void initView() {
        famousList = (RecyclerView) findViewById(R.id.recyclerView);
    }
}
