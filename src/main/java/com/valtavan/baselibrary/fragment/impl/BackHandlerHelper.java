/*
 * Sends a back-key press to the fragments of a FragmentManager, newest first, and stops at the
 * first visible one that consumes it. The Fragment and FragmentActivity overloads only pick the
 * child or support manager and then delegate. True means some fragment took the press.
 */
package com.valtavan.baselibrary.fragment.impl;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Lets the shown fragments take the back key first: a fragment that implements FragmentBackHandler
 * and returns true from handleBackPressed has used it. Fragments are asked last-added first.
 */
public class BackHandlerHelper {

    private BackHandlerHelper() {
    }

    public static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Walking backwards asks the topmost fragment first. With no fragments the loop never runs
        // and the result is false.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (isFragmentBackHandled(fragment)) {
                return true;
            }
        }
        return false;
    }

    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    public static boolean isFragmentBackHandled(Fragment fragment) {
        // The null and visibility checks run before the cast, so handleBackPressed is only called
        // on a shown fragment that implements FragmentBackHandler. A hidden one is never asked.
        return fragment != null && fragment.isVisible() && fragment.getUserVisibleHint()
                && fragment instanceof FragmentBackHandler
                && ((FragmentBackHandler) fragment).handleBackPressed();
    }
}
