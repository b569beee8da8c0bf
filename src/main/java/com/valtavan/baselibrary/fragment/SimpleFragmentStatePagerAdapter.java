/*
 * Pairs a list of EasyTab entries with one fragment per tab for a ViewPager. addTab appends a tab
 * and its fragment at the same index, getCount follows the tab list, and getItem hands out the
 * stored fragment. getItemPosition answers POSITION_NONE for every page, so each
 * notifyDataSetChanged makes the pager drop all pages and call getItem again.
 */
package com.valtavan.baselibrary.fragment;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valtavan.androidclient.utils.EasyTab;

import java.util.ArrayList;
import java.util.List;

public class SimpleFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private List<EasyTab> tabs;
    private List<Fragment> fragments=new ArrayList<>();

    public SimpleFragmentStatePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        tabs = new ArrayList<>();
        // Runs while the tab list is still empty, so the pager starts with a count of 0.
        notifyDataSetChanged();
    }

    public void addTab(EasyTab item) {
        tabs.add(item);
        // Creates the fragment right away, so each tab's instance is built once and reused by
        // getItem until the pager destroys its page.
        Fragment instantiate = Fragment.instantiate(context, item.getFragmentClass().getName(), item.getArguments());
        fragments.add(instantiate);
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions at or past the fragment list's size give null.
        if (fragments!=null&&position<fragments.size()) {
            return fragments.get(position);
        }
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // A destroyed page comes back as a new instance, since the pager sets its saved state.
        if (position < fragments.size() && fragments.get(position) == object) {
            // Reached only when the slot still holds the instance being destroyed, so a slot that
            // was already refilled is left alone.
            EasyTab item = tabs.get(position);
            fragments.set(position, Fragment.instantiate(context, item.getFragmentClass().getName(), item.getArguments()));
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException for a position outside the tab list.
        return tabs.get(position).getTitle();
    }

    public void clearTabs(){
        // Empties both lists together so tabs and fragments stay aligned by index; the pager is
        // not notified here.
        tabs.clear();
        fragments.clear();
    }
    @Override
    public int getItemPosition(Object object) {
        return super.POSITION_NONE;
    }
}
