/*
 * Shows wiki categories as a one-row grid menu with an icon for each category, plus an extra last
 * entry for all categories, and opens a category screen when an entry is tapped. addToLayout
 * appends the extra entry, sizes the grid to the list and binds an adapter whose convert picks
 * each icon from the category's url code. The view itself is the item click listener. The four
 * code constants open WikiCategoryListActivity with a first-level CategoryLevelEnum. Any other
 * code, including the appended entry's, opens WikiCategoryTypeActivity.
 */
package com.valtavan.user.wiki.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.pojo.wiki.CategoryLevelEnum;
import com.valtavan.androidclient.pojo.wiki.WikiCategoryBean;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.wiki.R;
import com.valtavan.user.wiki.WikiCategoryListActivity;
import com.valtavan.user.wiki.WikiCategoryTypeActivity;

import java.util.List;

public class WikiHomeMenuView extends BaseView implements BaseQuickAdapter.OnItemClickListener {
    RecyclerView recyclerView;

    public WikiHomeMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WikiHomeMenuView(Context context) {
        super(context);
    }

    public WikiHomeMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null or empty input returns before the extra entry is added, so no menu appears at all.
     */
    public void addToLayout(LinearLayout container, List<WikiCategoryBean> datas) {
        if(datas == null || datas.isEmpty())
            return;
        WikiCategoryBean wikiCategoryBean = new WikiCategoryBean();
        wikiCategoryBean.setName("全部分类");
        wikiCategoryBean.setUrlChars("qbfl");
        // The extra entry is appended to the caller's own list, so the list passed in ends up one
        // element longer, and calling again with the same list would add the entry a second time.
        datas.add(wikiCategoryBean);
        // The span count equals the item count, so every entry sits in one row. For example, four
        // categories plus the extra entry give five columns.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, datas.size());
        recyclerView.setLayoutManager(gridLayoutManager);
        BaseQuickAdapter<WikiCategoryBean, BaseViewHolder> adapter = new BaseQuickAdapter<WikiCategoryBean, BaseViewHolder>(R.layout.wiki_rv_item_home_model_encyclopedia_menu, datas) {
            @Override
            protected void convert(BaseViewHolder helper, WikiCategoryBean item) {
                ImageView iconName = (ImageView) helper.getView(R.id.iv_icon_name);
                String name = item.getName();
                helper.setText(R.id.tv_name, name);

                // Any code other than the four constants, including the appended entry's code,
                // falls to the default icon.
                switch (item.getUrlChars()) {
                    case CODE_MF:
                        iconName.setImageResource(R.mipmap.ic_encyclopedia_home_menu_buy);
                        break;
                    case CODE_ESF:
                        iconName.setImageResource(R.mipmap.ic_encyclopedia_home_menu_sale);
                        break;
                    case CODE_ZF:
                        iconName.setImageResource(R.mipmap.ic_encyclopedia_home_menu_rent);
                        break;
                    case CODE_ZXFS:
                        iconName.setImageResource(R.mipmap.ic_encyclopedia_home_menu_decoration);
                        break;
                    default:
                        iconName.setImageResource(R.mipmap.ic_encyclopedia_home_menu_all);
                        break;
                }
            }
        };

        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        container.addView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wiki_model_home_encyclopedia_menu;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    private static final String CODE_MF = "mf";
    private static final String CODE_ESF = "esf";
    private static final String CODE_ZF = "zf";
    private static final String CODE_ZXFS = "zxfs";

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.d("pos = " + position);

        // The adapter's data is the list given to addToLayout, so it includes the appended entry
        // at the last position.
        List<WikiCategoryBean> data = adapter.getData();

        if (data == null || data.isEmpty()) {
            return;
        }

        WikiCategoryBean wikiCategoryBean = data.get(position);
        if (wikiCategoryBean == null)
            return;

        Intent intent = new Intent();
        switch (wikiCategoryBean.getUrlChars()) {
            case CODE_MF:
            case CODE_ESF:
            case CODE_ZF:
            case CODE_ZXFS:
                // The shared enum constant is given this category's id and code before it is put
                // into the intent along with the category name as the title.
                CategoryLevelEnum _Category1 = CategoryLevelEnum.FIRSTCATEGORY;
                _Category1.setId(String.valueOf(wikiCategoryBean.getId()));
                _Category1.setUrlChars(wikiCategoryBean.getUrlChars());

                intent.putExtra("CategoryLevelEnum", _Category1);
                intent.putExtra("title", wikiCategoryBean.getName());

                intent.setClass(mContext, WikiCategoryListActivity.class);
                break;
            // The other codes open the type screen with no extras.
            default:
                intent.setClass(mContext, WikiCategoryTypeActivity.class);
                break;
        }
        mContext.startActivity(intent);
    }
}
