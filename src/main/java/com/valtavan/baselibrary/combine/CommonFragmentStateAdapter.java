/*
 * A ViewPager2 adapter that hands out the stored fragment instances instead of building new ones.
 * The page count follows the list's size, and a null list gives zero pages.
 */
package com.valtavan.baselibrary.combine;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 adapter over a ready-made list of fragments: page i shows fragments.get(i).
 */
public class CommonFragmentStateAdapter<T extends Fragment> extends FragmentStateAdapter {

    private final List<T> fragments;

    public CommonFragmentStateAdapter(@NonNull FragmentActivity activity, List<T> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself, so the list must already hold a fragment for every
        // position up to getItemCount() - 1.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
