/*
 * Adds a header holding a drop-down filter menu, built from an array of tab titles, to a list
 * adapter. bindHeader inflates the header, builds a NewHouseDropMenuAdapter from the array,
 * configures the menu from the two ordering flags and adds the header to the adapter. The menu,
 * header and adapter references it stores are what the other methods act on. Tab taps go to
 * OnFilterClickListener, and afterTabClick runs on the menu 300 ms later.
 */
package com.valtavan.baselibrary.widget;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.R;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.filter.adapter.NewHouseDropMenuAdapter;

public class SecondListFakeFilterView extends RecyclerViewHeaderInterface<String[]> {


    /**
     * Both ordering flags are read only when the menu is built, so their setters must be called
     * before bindHeader to have any effect.
     */
    private boolean orderByText = false;
    private Activity activity2;
    private boolean orderByIconNormal = true;

    private DropDownMenu dropDownMenu;
    private View headerView;
    private BaseQuickAdapter adapter;
    private OnFilterClickListener filterClickListener;

    public SecondListFakeFilterView(Activity activity) {
        super(activity);
        this.activity2 = activity;
    }

    public void closeMenu() {
        if (dropDownMenu != null) {
            dropDownMenu.closeMenu();
        }
    }

    public void setOnFilterClickListener(OnFilterClickListener filterClickListener) {
        this.filterClickListener = filterClickListener;
    }

    @Override
    protected void bindHeader(String[] data, BaseQuickAdapter adapter) {
        headerView = inflater.inflate(R.layout.header_new_filter_layout, null);
        this.adapter = adapter;
        dropDownMenu = (DropDownMenu)
                headerView.findViewById(R.id.fv_filter);
        initDropMenu(data);
        this.adapter.addHeaderView(headerView);
    }

    /**
     * setDropMenuVisibility, setHeaderVisibility and updateTab use references set in bindHeader,
     * so that method must have run first.
     */
    public void setDropMenuVisibility(int visibility) {
        dropDownMenu.setVisibility(visibility);
    }

    public void removeHeader() {
        // This does nothing if bindHeader has not run yet.
        if (headerView != null && adapter != null) {
            adapter.removeHeaderView(headerView);
        }
    }

    public void setOrderByIconNormal(boolean orderByIconNormal) {
        this.orderByIconNormal = orderByIconNormal;
    }

    public interface OnFilterClickListener {
        void onFilterClick(int pos);
    }

    private void initDropMenu(String[] arr) {
        NewHouseDropMenuAdapter menuAdapter = new NewHouseDropMenuAdapter(activity2, arr);
        dropDownMenu.setOrderByText(orderByText);
        dropDownMenu.setOrderByIconNormal(orderByIconNormal);
        dropDownMenu.setMenuAdapter(menuAdapter, false);
        dropDownMenu.setOnTabclickListener(new DropDownMenu.TabOnclickListener() {
            @Override
            public void onTabClick(final int position) {
                // With no listener set, a tab tap neither notifies anyone nor schedules
                // afterTabClick.
                if (filterClickListener != null) {
                    filterClickListener.onFilterClick(position);
                    // afterTabClick is posted on the menu's own view 300 ms after the listener
                    // returns, not run straight away.
                    dropDownMenu.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dropDownMenu.afterTabClick();
                        }
                    }, 300);

                    Logger.d("tabOnclick:  哈哈哈 position = [" + position + "]");
                }
            }
        });
    }

    public void setHeaderVisibility(int visibility) {
        headerView.setVisibility(visibility);
    }

    public DropDownMenu getDropDownMenu() {
        return dropDownMenu;
    }

    public void updateTab(int pos, String text) {
        // Negative positions are ignored, and every other value is passed straight to setTabText.
        if (pos >= 0) {
            dropDownMenu.setTabText(pos, text);
        }

    }

    public void setOrderByText(boolean orderByText) {
        this.orderByText = orderByText;
    }

}
