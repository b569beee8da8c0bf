/*
 * Builds a tabbed news home: a ViewPager holds one NewhouseInformationFragment for each
 * NewhouseInfoEnum constant, and a TabLayout takes its titles from those constants. Tab order
 * follows the enum's declaration order. That same order turns the optional
 * newhouse_home_info_title extra into a page index, through its ordinal.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.qfangpalm.R;
import com.google.android.material.tabs.TabLayout;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.pojo.newhouse.NewhouseInfoEnum;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user.newhouse.fragment.NewhouseInformationFragment;

/**
 * 新房资讯：one tab per news column (NewhouseInfoEnum), each a paged news list; the
 * "newhouse_home_info_title" extra picks the tab shown first.
 */
@Route(path = "/newhouse_module/infomation_home")
public class NewhouseInformationHomeActivity extends MyBaseActivity {

    @Override
    protected String getPageName() {
        return "新房资讯";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_information_home);
        CommonToolBar toolBar = findViewById(R.id.common_toolbar);
        toolBar.setTitleText("新房资讯");
        toolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        // values() is read once, so getItem, getCount and getPageTitle share one array and page
        // indexes stay equal to enum ordinals.
        final NewhouseInfoEnum[] columns = NewhouseInfoEnum.values();
        ViewPager viewPager = findViewById(R.id.vp_newhouse_info);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The column is passed in the arguments Bundle rather than in fields, so it
                // survives when the system recreates the fragment.
                NewhouseInformationFragment fragment = new NewhouseInformationFragment();
                Bundle args = new Bundle();
                args.putSerializable("type", columns[position]);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return columns.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return columns[position].getTitle();
            }
        });
        TabLayout tabLayout = findViewById(R.id.tl_newhouse_info);
        // setupWithViewPager builds the tabs from getPageTitle and keeps the tab selection and the
        // page in step.
        tabLayout.setupWithViewPager(viewPager);
        NewhouseInfoEnum selected = (NewhouseInfoEnum) getIntent().getSerializableExtra("newhouse_home_info_title");
        // Without the extra, the first column stays selected.
        if (selected != null) {
            viewPager.setCurrentItem(selected.ordinal());
        }
    }
}
