/*
 * Shows the wiki home category menu as a single grid row. The row holds the server's categories
 * plus an appended all-categories entry, each with a local icon picked from its urlChars code.
 * Tapping one of the four known codes opens the category list screen with a first-level category
 * descriptor, id and title. Any other code, including the appended one, opens the category-type
 * screen. The switch in the adapter and the switch in onItemClick both key on these codes, so they
 * must change together.
 */
package com.valtavan.androidclient.activities.wiki.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valtavan.user.wiki.WikiCategoryListActivity;
import com.valtavan.androidclient.activities.wiki.WikiCategoryTypeActivity;
import com.valtavan.androidclient.pojo.wiki.CategoryLevelEnum;
import com.valtavan.androidclient.pojo.wiki.WikiCategoryBean;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

import java.util.List;

/**
 * 百科首页的分类菜单
 * 包括：新房买房，二手房买房，租房，装修家居，全部分类
 *
 */

public class WikiHomeMenuView extends BaseView implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * These four urlChars codes come from the server and select both the icon and the screen a tap
     * opens.
     */
    private static final String NEW_HOUSE_CHARS = "mf";// 房产买房

    private static final String SECOND_HAND_CHARS = "esf"; //二手房买房

    private static final String RENTAL_CHARS = "zf"; // 租房

    private static final String DECORATION_CHARS = "zxfs"; // 装修家居


    public WikiHomeMenuView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * 设置数据
     */
    public void addData(LinearLayout mContainer, List<WikiCategoryBean> data) {
        // Null or empty input is skipped, so the all-categories entry is never shown on its own.
        if (data == null || data.isEmpty()) return;
        //添加一个“全部分类”
        WikiCategoryBean wikiCategoryBean = new WikiCategoryBean();
        wikiCategoryBean.setName("全部分类");
        wikiCategoryBean.setUrlChars("qbfl");
        // This changes the caller's list by appending to it. Passing the same list to addData
        // twice would show two all-categories entries.
        data.add(wikiCategoryBean);


        // The span count equals the item count, so every entry shares one row. For example, four
        // categories plus the appended one give five columns. After the early return and the
        // append, the size is at least 2.
        GridLayoutManager mgr = new GridLayoutManager(mContext, data.size());
        mRecyclerView.setLayoutManager(mgr);


        BaseQuickAdapter adapter = new BaseQuickAdapter<WikiCategoryBean, BaseViewHolder>(R.layout.item_encyclopedia_home_menu, data) {
            @Override
            protected void convert(BaseViewHolder helper, WikiCategoryBean item) {
                ImageView imageView = helper.getView(R.id.iv_icon_name);
                helper.setText(R.id.tv_name, item.getName());

                //根据服务端传过来的路径字段，切换本地图片
                String urlChars = item.getUrlChars();
                // Switching on a null String throws NullPointerException, so every item needs
                // non-null urlChars. The appended entry uses qbfl, which matches no case and falls
                // to default.
                switch (urlChars){
                    case NEW_HOUSE_CHARS: //房产买房
                        imageView.setImageResource(R.mipmap.ic_encyclopedia_home_menu_buy);
                        break;
                    case SECOND_HAND_CHARS : //二手房买房
                        imageView.setImageResource(R.mipmap.ic_encyclopedia_home_menu_sale);
                        break;
                    case RENTAL_CHARS : //租房
                        imageView.setImageResource(R.mipmap.ic_encyclopedia_home_menu_rent);
                        break;
                    case DECORATION_CHARS: //装修家居
                        imageView.setImageResource(R.mipmap.ic_encyclopedia_home_menu_decoration);
                        break;
                    default:
                        //其余情况均为全部分类
                        imageView.setImageResource(R.mipmap.ic_encyclopedia_home_menu_all);
                }

            }
        };
        // Taps go to this view's own onItemClick.
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);


        mContainer.addView(this);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.d("pos = " + position);
        // position indexes the adapter's data. The empty check and the null check below stop the
        // method before any intent is started.
        List data = adapter.getData();
        if (data == null || data.isEmpty()) return;
        WikiCategoryBean wikiCategoryBean = (WikiCategoryBean) data.get(position);
        if (wikiCategoryBean == null) return;
        Intent intent = new Intent();

        String urlChars = wikiCategoryBean.getUrlChars();
        // The case codes must match the icon switch in the adapter. A code added to only one of
        // the two switches would show one icon but open the other screen.
        switch (urlChars){
            case NEW_HOUSE_CHARS : //房产买房
            case SECOND_HAND_CHARS : //二手房买房
            case RENTAL_CHARS : //租房
            case DECORATION_CHARS: //装修家居
                // FIRSTCATEGORY is an enum constant, so there is one shared instance. setId and
                // setUrlChars overwrite its values on every tap, and any other holder of that
                // constant sees the latest ones.
                CategoryLevelEnum categoryLevelEnum = CategoryLevelEnum.FIRSTCATEGORY;
                categoryLevelEnum.setId(String.valueOf(wikiCategoryBean.getId()));
                categoryLevelEnum.setUrlChars(wikiCategoryBean.getUrlChars());
                intent.putExtra("CategoryLevelEnum", categoryLevelEnum);
                intent.putExtra("title", wikiCategoryBean.getName());
                intent.setClass(mContext, WikiCategoryListActivity.class);
                break;
            default://其余为跳转到全部分类列表
                // This branch starts the screen with no extras.
                intent.setClass(mContext, WikiCategoryTypeActivity.class);
        }
        mContext.startActivity(intent);
    }



    /**
     * These two constructors let the view be created from XML attributes. addData is called only
     * on instances built in code.
     */
    public WikiHomeMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WikiHomeMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.encyclopedia_home_menu;
    }

}
