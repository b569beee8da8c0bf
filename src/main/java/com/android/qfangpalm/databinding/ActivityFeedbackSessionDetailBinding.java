/*
 * Gives typed access to the views of the activity_feedback_session_detail layout, whose root is a
 * LinearLayout. The inflate methods create the tree and call bind. bind looks up the toolbar, the
 * ListView, the load-more container, the frame layout and the refresh view by ID in field order.
 * It stops with a NullPointerException at the first one it cannot find, and otherwise passes them
 * all to the private constructor.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

/**
 * Each object is built by bind from views that were found, so no field is null.
 */
public final class ActivityFeedbackSessionDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonToolBar commonTitle;

    @NonNull
    public final ListView listview;

    @NonNull
    public final LinearLayout llRoot;

    /**
     * The load-more container type from the in.srain.cube library. bind casts to it, so the layout
     * must use that class under this ID.
     */
    @NonNull
    public final LoadMoreListViewContainer loadMoreListViewContainer;

    @NonNull
    public final ValtavanFrameLayout qfangframelayout;

    @NonNull
    public final SwipeRefreshView swiperefreshlayout;

    private ActivityFeedbackSessionDetailBinding(@NonNull LinearLayout rootView,
            @NonNull CommonToolBar commonTitle, @NonNull ListView listview,
            @NonNull LinearLayout llRoot,
            @NonNull LoadMoreListViewContainer loadMoreListViewContainer,
            @NonNull ValtavanFrameLayout qfangframelayout,
            @NonNull SwipeRefreshView swiperefreshlayout) {
        this.rootView = rootView;
        this.commonTitle = commonTitle;
        this.listview = listview;
        this.llRoot = llRoot;
        this.loadMoreListViewContainer = loadMoreListViewContainer;
        this.qfangframelayout = qfangframelayout;
        this.swiperefreshlayout = swiperefreshlayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackSessionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only shapes the root's layout params because the inflater never attaches.
     * attachToParent set to true with a null parent throws at addView.
     */
    @NonNull
    public static ActivityFeedbackSessionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feedback_session_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children of rootView, which itself must be a LinearLayout for the final cast to
     * succeed.
     */
    @NonNull
    public static ActivityFeedbackSessionDetailBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        // A break jumps past the return to the throw with missingId still set. Example: if the
        // listview ID is missing, commonTitle resolves first, then the exception reads "Missing
        // required view with ID: listview".
        missingId: {
            missingId = "commonTitle";
            CommonToolBar commonTitle = (CommonToolBar) rootView.findViewById(R.id.common_title);
            if (commonTitle == null) {
                break missingId;
            }

            missingId = "listview";
            ListView listview = (ListView) rootView.findViewById(R.id.listview);
            if (listview == null) {
                break missingId;
            }

            missingId = "llRoot";
            LinearLayout llRoot = (LinearLayout) rootView.findViewById(R.id.ll_root);
            if (llRoot == null) {
                break missingId;
            }

            missingId = "loadMoreListViewContainer";
            LoadMoreListViewContainer loadMoreListViewContainer =
                    (LoadMoreListViewContainer) rootView.findViewById(R.id.load_more_list_view_container);
            if (loadMoreListViewContainer == null) {
                break missingId;
            }

            missingId = "qfangframelayout";
            ValtavanFrameLayout qfangframelayout = (ValtavanFrameLayout) rootView.findViewById(R.id.qfangframelayout);
            if (qfangframelayout == null) {
                break missingId;
            }

            missingId = "swiperefreshlayout";
            SwipeRefreshView swiperefreshlayout = (SwipeRefreshView) rootView.findViewById(R.id.swiperefreshlayout);
            if (swiperefreshlayout == null) {
                break missingId;
            }

            // Builds the object only after every lookup has returned a view.
            return new ActivityFeedbackSessionDetailBinding((LinearLayout) rootView, commonTitle,
                    listview, llRoot, loadMoreListViewContainer, qfangframelayout,
                    swiperefreshlayout);
        }
        // Only a failed lookup reaches this throw.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
