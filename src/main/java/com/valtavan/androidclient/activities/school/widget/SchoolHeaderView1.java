/*
 * Gives BaseView the same school-home top layout id, but its initView hook is empty, so no views
 * are looked up, filled or given listeners.
 */
package com.valtavan.androidclient.activities.school.widget;

import androidx.fragment.app.FragmentActivity;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

public class SchoolHeaderView1 extends BaseView {

    public SchoolHeaderView1(FragmentActivity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.latyout_school_home_topview;
    }

    @Override
    protected void initView() {
    }
}
