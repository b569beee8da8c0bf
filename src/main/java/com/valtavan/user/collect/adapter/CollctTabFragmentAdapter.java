/*
 * Feeds a ViewPager2 from a caller-supplied list of ready-made fragments, returning the instance
 * stored at each position.
 */
package com.valtavan.user.collect.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class CollctTabFragmentAdapter<T extends Fragment> extends FragmentStateAdapter {

    /**
     * Stored as given and must be non-null, because getItemCount calls size() on it.
     */
    private List<T> fragments;

    public CollctTabFragmentAdapter(@NonNull FragmentActivity fragmentActivity, List<T> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged so the pager recounts its pages.
     */
    public void setFragments(List<T> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the existing instance from the list rather than building a new one. Valid
        // positions are 0 to getItemCount() - 1.
        return fragments.get(position);
    }
}
