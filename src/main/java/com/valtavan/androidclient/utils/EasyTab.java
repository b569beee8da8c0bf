/*
 * A tab names its fragment by class rather than holding an instance. All four fields are final and
 * hold the references given, so getArguments returns the same Bundle object that was passed in.
 */
package com.valtavan.androidclient.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** One tab of a fragment pager: its title, an optional icon, the fragment class it shows and that fragment's arguments. */
public class EasyTab {

    private final String title;
    /**
     * Integer rather than int, so a tab without an icon holds null; the three-argument constructor
     * passes that null.
     */
    private final Integer icon;
    private final Class<? extends Fragment> fragmentClass;
    private final Bundle arguments;

    public EasyTab(String title, Integer icon, Class<? extends Fragment> fragmentClass, Bundle arguments) {
        this.title = title;
        this.icon = icon;
        this.fragmentClass = fragmentClass;
        this.arguments = arguments;
    }

    public EasyTab(String title, Class<? extends Fragment> fragmentClass, Bundle arguments) {
        this(title, null, fragmentClass, arguments);
    }

    public String getTitle() {
        return title;
    }

    public Integer getIcon() {
        return icon;
    }

    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }

    public Bundle getArguments() {
        return arguments;
    }
}
