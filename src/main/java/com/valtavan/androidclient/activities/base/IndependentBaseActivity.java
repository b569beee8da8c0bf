/*
 * Hosts one screen that is a title bar over a single fragment container. Callers put fragments in
 * by class name through replaceFragment, addFragment or showFragment; every fragment is made by
 * the fragment factory and tagged with its class name, which showFragment later uses to find it
 * again. Title and right-side setters forward to the bar. The back key and the bar's back button
 * share one chain, so a subclass can intercept both in one place.
 */
package com.valtavan.androidclient.activities.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;

/**
 * A screen made of a title bar (common_toolbar) and one fragment container; the screen or its
 * fragments put fragments in by class name. Back (bar or key) goes btnBackClick, onBackClick,
 * exitPage: the last pops the fragment back stack, or ends the screen when it is empty.
 */
public class IndependentBaseActivity extends MyBaseActivity {
    protected CommonToolBar commonToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies common_toolbar and fl_fragment_container, which every method below
        // relies on.
        setContentView(R.layout.activity_independent_base);
        commonToolBar = findViewById(R.id.common_toolbar);
        // The bar's back button takes the same path as the back key.
        commonToolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                btnBackClick();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the handlers in MyBaseActivity.backKeyClicks are not asked on
        // this screen.
        btnBackClick();
    }

    public void btnBackClick() {
        onBackClick();
    }

    public void onBackClick() {
        exitPage();
    }

    public void exitPage() {
        FragmentManager fm = getSupportFragmentManager();
        // A fragment pushed with a back stack entry is popped first; only with an empty stack does
        // back end the screen.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            finish();
        }
    }

    // ---- title bar ----

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The null check covers a title set before onCreate has found the bar.
        if (commonToolBar != null) {
            commonToolBar.setTitleText(title);
        }
    }

    /**
     * These three names and setTitle all end in the same title update.
     */
    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    public void setPageTitle(String title) {
        setTitle(title);
    }

    public void setRightText(String text) {
        if (commonToolBar != null) {
            commonToolBar.setRightText(text);
            // Setting the text also makes it visible, so the caller needs no separate call.
            commonToolBar.setRightTextVisible(true);
        }
    }

    public void setRightImage(int resId) {
        if (commonToolBar != null) {
            commonToolBar.setRightImageResource(resId);
            commonToolBar.setRightImageVisible(true);
        }
    }

    public void setTitleViewVisibility(int visibility) {
        if (commonToolBar != null) {
            commonToolBar.setVisibility(visibility);
        }
    }

    public void setToolbarVisibility(int visibility) {
        setTitleViewVisibility(visibility);
    }

    // ---- fragments ----

    private Fragment newFragment(String className, Bundle args) {
        // The fragment factory builds the class by name, which needs a public no-argument
        // constructor; arguments are attached only when given.
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), className);
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    public void replaceFragment(String className) {
        replaceFragment(className, null);
    }

    /**
     * Puts the fragment in the container in place of the one there.
     */
    public void replaceFragment(String className, Bundle args) {
        // commitAllowingStateLoss lets this run even after the activity's state is saved, at the
        // cost that the change may be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_container, newFragment(className, args), className)
                .commitAllowingStateLoss();
    }

    /**
     * Puts the fragment in place of the one there; back brings the old one again.
     */
    public void replaceFragmentAddBackToStack(String className, Bundle args) {
        // With the back stack entry, exitPage pops this replace and the earlier fragment returns
        // instead of the screen closing.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_container, newFragment(className, args), className)
                .addToBackStack(className)
                .commitAllowingStateLoss();
    }

    public void addFragment(String className) {
        addFragment(className, null);
    }

    /**
     * Adds the fragment over the one shown; when one was there, back goes back to it.
     */
    public void addFragment(String className, Bundle args) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment current = fm.findFragmentById(R.id.fl_fragment_container);
        FragmentTransaction ft = fm.beginTransaction();
        // The shown fragment is hidden, not removed, so it keeps its state under the new one.
        if (current != null) {
            ft.hide(current);
        }
        ft.add(R.id.fl_fragment_container, newFragment(className, args), className);
        if (current != null) {
            // A back stack entry is made only when something was covered; the first fragment has
            // none, so back from it ends the screen.
            ft.addToBackStack(className);
        }
        ft.commitAllowingStateLoss();
    }

    public void showFragment(String className) {
        showFragment(className, null);
    }

    /**
     * Shows the fragment of that class, made and added when it is not there yet; the others are
     * hidden.
     */
    public void showFragment(String className, Bundle args) {
        FragmentManager fm = getSupportFragmentManager();
        // Tags are the class names, so there is at most one fragment per class here, and a second
        // call for the same class shows the existing one.
        Fragment target = fm.findFragmentByTag(className);
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            // Only fragments in this container are hidden; fragments elsewhere in the activity are
            // left alone.
            if (f != target && f.getId() == R.id.fl_fragment_container) {
                ft.hide(f);
            }
        }
        if (target == null) {
            ft.add(R.id.fl_fragment_container, newFragment(className, args), className);
        } else {
            // setArguments is not allowed once the fragment's state is saved, so in that case the
            // new args are dropped and the old ones stay.
            if (args != null && !target.isStateSaved()) {
                target.setArguments(args);
            }
            ft.show(target);
        }
        ft.commitAllowingStateLoss();
    }
}
