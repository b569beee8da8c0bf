/*
 * Gives typed access to a list section: a ListView wrapped by a load-more container and a
 * SwipeRefreshView, under a frame-layout root, inflated from include_ptrclassicframelayout_list or
 * bound to an existing view. Both inflate overloads end in bind, which checks the four children in
 * order and throws a NullPointerException naming the first absent one. Only when all four are
 * found does it return an instance, whose final public fields then hand the views to callers.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

/**
 * Holds the pull-to-refresh list views. The root and frameLayout are both ValtavanFrameLayout
 * instances.
 */
public final class IncludePtrclassicframelayoutListBinding implements ViewBinding {
    @NonNull
    private final ValtavanFrameLayout rootView;

    @NonNull
    public final ListView listView;
    @NonNull
    public final LoadMoreListViewContainer loadMoreListContainer;
    @NonNull
    public final ValtavanFrameLayout frameLayout;
    @NonNull
    public final SwipeRefreshView swipeRefreshLayout;

    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view.
     */
    private IncludePtrclassicframelayoutListBinding(@NonNull ValtavanFrameLayout rootView,
            @NonNull ListView listView, @NonNull LoadMoreListViewContainer loadMoreListContainer,
            @NonNull ValtavanFrameLayout frameLayout, @NonNull SwipeRefreshView swipeRefreshLayout) {
        this.rootView = rootView;
        this.listView = listView;
        this.loadMoreListContainer = loadMoreListContainer;
        this.frameLayout = frameLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public ValtavanFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludePtrclassicframelayoutListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Layout params come from the parent, but the inflater never attaches; addView runs only when
     * attachToParent is true, and with a null parent that call throws a NullPointerException.
     */
    @NonNull
    public static IncludePtrclassicframelayoutListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_ptrclassicframelayout_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludePtrclassicframelayoutListBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by name.
        int id;
        String missingId;
        // A failed lookup breaks out with missingId set; if listview is present but
        // load_more_list_view_container is not, the message names loadMoreListViewContainer and
        // the last two ids are never searched.
        missingId: {
            id = R.id.listview;
            ListView listView = rootView.findViewById(id);
            if (listView == null) {
                missingId = "listview";
                break missingId;
            }

            id = R.id.load_more_list_view_container;
            LoadMoreListViewContainer loadMoreListContainer = rootView.findViewById(id);
            if (loadMoreListContainer == null) {
                missingId = "loadMoreListViewContainer";
                break missingId;
            }

            // findViewById also tests the view it is called on, so if the root itself carries the
            // qfangframelayout id, frameLayout and the root are the same object.
            id = R.id.qfangframelayout;
            ValtavanFrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                missingId = "qfangframelayout";
                break missingId;
            }

            id = R.id.swiperefreshlayout;
            SwipeRefreshView swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                missingId = "swiperefreshlayout";
                break missingId;
            }

            // The root must be a ValtavanFrameLayout, or this cast throws ClassCastException.
            return new IncludePtrclassicframelayoutListBinding((ValtavanFrameLayout) rootView, listView,
                    loadMoreListContainer, frameLayout, swipeRefreshLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
