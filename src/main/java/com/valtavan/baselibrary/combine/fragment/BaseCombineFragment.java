/*
 * A fragment base where every hook is a chain of forwarding methods ending in an empty default.
 * onCreateView goes through createContentView and onCreateContentView to createView, which returns
 * null by default. onViewCreated goes through initView, initialize and initWithActivity to init.
 * The title chain returns null and the filter-state chain returns false. searchKeyword stores the
 * keyword and then flows through onSearchKeyword, startSearch and openSearch into refreshData,
 * refresh, requestData and finally loadData. Overriding any link in a chain cuts off everything
 * after it.
 */
package com.valtavan.baselibrary.combine.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valtavan.baselibrary.combine.impl.CombineFragmentCommontMethodImpl;
import com.valtavan.baselibrary.model.combine.CombineTitleBeanEnum;

/**
 * A list fragment of the combined list screen (second-hand, new houses, gardens, deals ...). A
 * fragment makes its view (createContentView or one of its other names), sets itself up with its
 * activity (initView ...), and tells the screen its title and whether its filter is open. Each
 * group of names below is one hook: a fragment overrides the name it uses, the others pass on.
 */
public abstract class BaseCombineFragment extends Fragment implements CombineFragmentCommontMethodImpl {

    /**
     * Written only by setKeyword, which searchKeyword calls; calling startSearch or openSearch
     * directly leaves it unchanged.
     */
    protected String keyword;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, so init overrides can find views in it.
        initView(getActivity());
    }

    // ------------------------------------------------------------ view

    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateContentView(inflater, container, savedInstanceState);
    }

    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // The null default means the fragment shows no view until a subclass overrides this or an
        // earlier link.
        return null;
    }

    public void initView(Activity activity) {
        initialize(activity);
    }

    public void initialize(Activity activity) {
        initWithActivity(activity);
    }

    public void initWithActivity(Activity activity) {
        init(activity);
    }

    public void init(Activity activity) {
    }

    // ------------------------------------------------------------ title

    public CombineTitleBeanEnum getCombineTitle() {
        return getTitleType();
    }

    public CombineTitleBeanEnum getTitleType() {
        return getTitleEnum();
    }

    public CombineTitleBeanEnum getTitleEnum() {
        return getTitleBeanEnum();
    }

    public CombineTitleBeanEnum getTitleBeanEnum() {
        return null;
    }

    // ------------------------------------------------------------ filter

    public boolean isFilterShowing() {
        return isDropMenuShowing();
    }

    public boolean isDropMenuShowing() {
        return isFilterMenuShowing();
    }

    public boolean isFilterMenuShowing() {
        return isFilterExpanded();
    }

    public boolean isFilterExpanded() {
        return false;
    }

    public void hideFilter() {
        closeFilter();
    }

    public void closeFilter() {
        closeDropMenu();
    }

    public void closeDropMenu() {
        closeFilterMenu();
    }

    public void closeFilterMenu() {
    }

    @Override
    public void selectArea() {
        showRegionFilter();
    }

    @Override
    public void showRegionFilter() {
    }

    @Override
    public void onTitleViewClick() {
        // With the default isFilterExpanded returning false, a tap does nothing.
        if (isFilterShowing()) {
            closeFilter();
        }
    }

    // ------------------------------------------------------------ search and reload

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public void searchKeyword(String keyword) {
        // The keyword is stored before the chain runs, so loadData can read it through getKeyword.
        setKeyword(keyword);
        onSearchKeyword(keyword);
    }

    public void onSearchClick(String keyword) {
        searchKeyword(keyword);
    }

    public void onSearchKeyword(String keyword) {
        startSearch(keyword);
    }

    public void startSearch(String keyword) {
        openSearch(keyword);
    }

    /** Runs the search; by default the list is loaded again with the new keyword. */
    public void openSearch(String keyword) {
        // The keyword argument is not used here; the reload depends on the field being set
        // already.
        refreshData();
    }

    /** Loads the list again from its first page. */
    public void refreshData() {
        refresh();
    }

    public void refresh() {
        requestData();
    }

    public void requestData() {
        loadData();
    }

    public void loadData() {
    }
}
