/*
 * Hosts the collection screen. On first creation it fills the frame layout with a
 * CollectionTablayoutFragment opened on the collect list. Back presses go through
 * BackHandlerHelper before falling back to the default behaviour.
 */
package com.valtavan.androidclient.activities.collection;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.fragment.impl.BackHandlerHelper;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.user.collect.CollectHistoryFragmentType;
import com.valtavan.user.collect.CollectionTablayoutFragment;
import com.valtavan.user.map.R;

@Route(path = "/personal/collection")
public class QFMyCollectionNewActivity extends MyBaseActivity {

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected void setupStatusBar() {
        // Colours the status bar with the page's off-white colour resource.
        StatusBarUtil.applyStatusBarColor(this, R.color.white_f9f9f9);
    }

    public void showCollectionFragment(CollectHistoryFragmentType fragmentType) {
        Fragment f = CollectionTablayoutFragment.newInstance(fragmentType);
        // Replaces whatever is in frame_container, so calling this again swaps the fragment rather
        // than stacking a second one; the tag is what the list tabs look their host up by.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container,
                f, CollectionTablayoutFragment.class.getSimpleName()).commit();

    }

    @Override
    public void onBackPressed() {
        // Default back handling runs only when BackHandlerHelper.handleBackPress returns false.
        if (!BackHandlerHelper.handleBackPress(this)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame);
        // After recreation the fragment manager restores the existing fragment, so the fragment is
        // created only when there is no saved state; otherwise a fresh instance would replace the
        // restored one.
        if (savedInstanceState == null) {
            showCollectionFragment(CollectHistoryFragmentType.COLLECT_LIST);
        }
    }

}
