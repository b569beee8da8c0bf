/*
 * Pages a grid of home menu entries, one grid per page, with the menus taken from a map keyed by
 * page position. getCount is the map size and instantiateItem looks up menuGroups.get(position),
 * so keys should run from 0 to size minus 1. For example, groups keyed 0, 1 and 2 give three
 * pages. Each page gets its own QuickAdapter and click listener, and tapping an entry hands the
 * menu and its page list to MenuUtil.openMenu.
 */
package com.valtavan.androidclient.activities.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.activities.home.view.adapter.MenuUtil;
import com.valtavan.baselibrary.model.home.Menu;
import com.valtavan.androidclient.pojo.qfenum.HomeMenuEnum;
import com.valtavan.androidclient.widgets.FixedGridView;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

import java.util.List;
import java.util.Map;

public class UltraPagerAdapter extends PagerAdapter {

    private Context context;
    private Map<Integer, List<Menu>> menuGroups;

    public UltraPagerAdapter(Context context, Map<Integer, List<Menu>> menuGroups) {
        this.context = context;
        this.menuGroups = menuGroups;
    }

    @Override
    public int getCount() {
        return menuGroups.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        List<Menu> list = menuGroups.get(position);
        // Inflating with a null root means the layout's own root parameters are not applied; the
        // view gets the container's defaults when it is added below.
        View item = LayoutInflater.from(container.getContext()).inflate(R.layout.main_home_page_menu, null);
        FixedGridView fixedGridView = (FixedGridView) item.findViewById(R.id.gv_gridview);
        // A fully transparent drawable as the selector removes the grid's default press highlight.
        fixedGridView.setSelector(new ColorDrawable(0));
        fixedGridView.setVerticalSpacing(ConvertUtils.a(14f));
        fixedGridView.setAdapter(new QuickAdapter(context, R.layout.item_city_menu, list) {
            @Override
            protected void convert(BaseAdapterHelper helper, Object item) {
                Menu menu = (Menu) item;
                bindMenu(helper, menu);
            }

            protected void bindMenu(BaseAdapterHelper helper, Menu menu) {
                ImageView iv_menu = helper.getView(R.id.iv_menu);
                TextView tv_city_menu = helper.getView(R.id.tv_city_menu);
                Button btn_city_sub_menu = helper.getView(R.id.btn_city_sub_menu);
                // The icon comes from MenuUtil by the menu's key, and the label from its
                // description.
                iv_menu.setImageResource(MenuUtil.getMenuIcon(menu.getKey()));
                tv_city_menu.setText(menu.getDesc());
                // The sub-menu badge appears only for a non-empty subtitle. The NEWHOUSE key gets
                // the plain badge with white text, and every other key gets the apartment badge
                // with dark text. An empty subtitle hides the badge, which also clears it from a
                // reused cell.
                if (!TextUtils.isEmpty(menu.getSubTitle())) {
                    btn_city_sub_menu.setVisibility(View.VISIBLE);
                    btn_city_sub_menu.setText(menu.getSubTitle());
                    if (HomeMenuEnum.NEWHOUSE.name().equals(menu.getKey())) {
                        btn_city_sub_menu.setBackgroundResource(R.mipmap.ic_main_home_sub_menu);
                        btn_city_sub_menu.setTextColor(ContextCompat.getColor(UltraPagerAdapter.this.context, com.yongchun.library.R.color.white));
                    } else {
                        btn_city_sub_menu.setBackgroundResource(R.mipmap.ic_main_home_sub_menu_apartment);
                        btn_city_sub_menu.setTextColor(ContextCompat.getColor(UltraPagerAdapter.this.context, R.color.black_33333));
                    }
                } else {
                    btn_city_sub_menu.setVisibility(View.GONE);
                }
            }
        });
        // This position is the tapped cell's index and shadows the page position. The menu is read
        // back from the grid's adapter, and the whole page list is passed along with it.
        fixedGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Menu menu = (Menu) parent.getAdapter().getItem(position);
                if (menu != null) {
                    Intent intent = new Intent();
                    MenuUtil.openMenu(context, menu, list);
                }
            }
        });
        // The inflated view is added and also returned as the page key, which is what the identity
        // check in isViewFromObject and the removal in destroyItem depend on.
        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches only the exact view object that instantiateItem returned.
        return view == object;
    }
}
