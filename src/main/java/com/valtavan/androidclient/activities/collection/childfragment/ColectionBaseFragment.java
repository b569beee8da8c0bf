/*
 * Shared base for the collection tabs. At activity creation it reads the IM-chat flag and
 * houseType, attaches the subclass's adapter, and loads only when a user record is cached. Delete
 * mode is switched from outside through EventBus, and each switch disables pull-to-refresh and
 * moves the adapter into or out of edit mode. Subclasses get helpers for splitting dash-joined
 * names and for refusing off-shelf items.
 */
package com.valtavan.androidclient.activities.collection.childfragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.valtavan.baselibrary.fragment.BasePtrPullToRefreshFragment;
import com.valtavan.androidclient.activities.collection.adapter.CollectionBaseAdapter;
import com.valtavan.androidclient.event.CollectionDelStatusEvent;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.qfangmobile.im.util.ToastUtil;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ColectionBaseFragment extends BasePtrPullToRefreshFragment {
    /**
     * Changed only by onEvent. Subclasses read it to decide whether a tap toggles selection or
     * navigates.
     */
    protected boolean isDeleteMode;
    protected boolean isFromImChat; // opened from an IM chat to pick an entity that is returned as the result
    /**
     * Category key taken from the fragment arguments. Subclasses use it to build the query and to
     * choose the empty state.
     */
    protected String houseType;
    protected String city;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read from the host activity's intent, not from the fragment arguments, so every tab in
        // that activity shares the same setting.
        isFromImChat = getActivity().getIntent().getBooleanExtra("activity_from_im_chat", false);
        houseType = getArguments().getString("houseType");
        // Runs after houseType is set, and before the refresh, so the first request and its empty
        // state see the right category and have an adapter to fill.
        listview.setAdapter(createAdapter());
        refreshIfLoggedIn();
    }

    /**
     * Returns the segment at the given index after splitting by '-', or an empty string.
     */
    protected String getDashSegment(String cityAndCountryName, int index) {
        String cityStr = "";
        if (!TextUtils.isEmpty(cityAndCountryName)) {
            String cityTemp[] = cityAndCountryName.split("-");
            // An index outside the split array returns "" instead of throwing.
            if (null != cityTemp && index >= 0 && index < cityTemp.length) {
                cityStr = cityTemp[index];
            }
        }

        return cityStr;
    }

    protected abstract QuickAdapter createAdapter();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectionDelStatusEvent event) {
        // Repeated events with the same state are ignored, which avoids needless adapter
        // refreshes.
        if (isDeleteMode == event.isDelete()) return;
        isDeleteMode = event.isDelete();
        // Pull-to-refresh is disabled while items are being selected, so a reload cannot replace
        // the list during selection.
        swipeRefreshLayout.setEnabled(!isDeleteMode);
        ((CollectionBaseAdapter) adapter).setEditMode(isDeleteMode);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void refreshIfLoggedIn() {
        // The cached city is refreshed even when no user is found.
        UserInfo userInfo = (UserInfo) CacheManager.getObject(CacheManager.Keys.USER_INFO);
        city = CacheManager.getCity();
        if (userInfo != null) {
            // The load starts only when a user record is cached. Without one, the network-error
            // view is shown instead of a request.
            super.onRefresh();
        } else {
            showNetworkError();
        }
    }

    protected boolean handleOffShelf(boolean isDelete) {
        if (isDelete) {
            ToastUtil.showMessage("该房源已下架");
        }
        // Returns the flag itself, so a caller can write one if statement to both show the toast
        // and stop.
        return isDelete;
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }
}
