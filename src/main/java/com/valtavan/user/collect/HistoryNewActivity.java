/*
 * Hosts the tab fragment in history mode inside the frame container. The fragment is added only on
 * a first creation, because after recreation the fragment manager restores the existing one and a
 * second transaction would add a duplicate. Activity results are forwarded to every attached
 * fragment, which is how the fragment's login result handling gets its call.
 */
package com.valtavan.user.collect;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.baselibrary.utils.StatusBarUtil;

import java.util.List;

@Route(path = "/collect/historynew")
public class HistoryNewActivity extends BaseActivity {

    @Override
    protected String getAnalyticsPageName() {
        return "房源历史浏览";
    }

    @Override
    protected void setupWindow() {
        StatusBarUtil.setColor(this, R.color.white_f9f9f9);
    }

    /**
     * Replace with a class-name tag keeps at most one such fragment in the container.
     */
    public void showCollectFragment(CollectHistoryFragmentType collectHistoryFragmentType) {
        Fragment fragment = CollectionTablayoutFragment.newInstance(collectHistoryFragmentType);
        getSupportFragmentManager().beginTransaction()
                                   .replace(R.id.frame_container, fragment, CollectionTablayoutFragment.class.getSimpleName())
                                   .commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result without filtering, so each fragment must check its own request
        // code.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame);
        if (savedInstanceState == null) {
            showCollectFragment(CollectHistoryFragmentType.HISTORY);
        }

    }


}
