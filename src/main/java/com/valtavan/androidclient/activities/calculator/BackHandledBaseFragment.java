package com.valtavan.androidclient.activities.calculator;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valtavan.baselibrary.fragment.impl.BackHandlerHelper;
import com.valtavan.baselibrary.fragment.impl.FragmentBackHandler;

/**
 * Base of the mortgage calculator's pages: the back key goes to the page's own child fragments
 * first, and a page opens the next one through the activity it sits in (fragmentHost).
 */
public abstract class BackHandledBaseFragment extends Fragment implements FragmentBackHandler {

    /**
     * The activity that shows the calculator's pages; null when the activity is no host.
     */
    protected FragmentHost fragmentHost;

    /**
     * Shows the fragment of the given class name with the given arguments.
     */
    public interface FragmentHost {
        void openFragment(String fragmentClassName, Bundle args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentHost) {
            fragmentHost = (FragmentHost) context;
        }
    }

    @Override
    public boolean handleBackPressed() {
        return BackHandlerHelper.handleBackPress(this);
    }
}
