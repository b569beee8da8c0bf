/*
 * Gives typed access to the views of the activity_feedbacks layout, whose root is a LinearLayout.
 * The inflate methods create the tree and then call bind. bind looks up each child by ID in field
 * order. The view found at valtavan_empty is turned into a nested binding before the remaining
 * lookups run. The first lookup that comes back null ends bind with a NullPointerException naming
 * the view, and otherwise every view is handed to the private constructor. The nested binding's
 * own failures stop bind before the later RecyclerView and text lookups happen.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.linearindicator.FeedbackLinePageIndicator;

/**
 * Built only through bind. Its public fields hold views that were found under the LinearLayout
 * that getRoot returns.
 */
public final class ActivityFeedbacksBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnAdd;

    @NonNull
    public final TextView btnPhone;

    @NonNull
    public final CommonToolBar commonTitle;

    @NonNull
    public final FeedbackLinePageIndicator lineIndicator;

    @NonNull
    public final RelativeLayout llBottom;

    @NonNull
    public final LinearLayout llCommonProblem;

    @NonNull
    public final ConstraintLayout llRoot;

    /**
     * Declared as a plain View. bind applies no cast for it, so any view class under this ID is
     * accepted.
     */
    @NonNull
    public final View llTopShadow;

    /**
     * Holds the binding built from the included empty-view layout rather than the view found at
     * its ID. Children of that layout are reached through this object.
     */
    @NonNull
    public final ValtavanEmptyviewBinding valtavanEmpty;

    /**
     * This field and recycleviewChat are both RecyclerViews but are found under separate IDs,
     * recycleview and recycleview_chat.
     */
    @NonNull
    public final RecyclerView recycleview;

    @NonNull
    public final RecyclerView recycleviewChat;

    @NonNull
    public final SwipeRefreshView swiperefreshlayout;

    @NonNull
    public final TextView tvCommonProblem;

    @NonNull
    public final TextView tvFeedbackTime;

    /**
     * Stores the arguments in field order, as bind supplies them, without checking them again.
     */
    private ActivityFeedbacksBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
            @NonNull TextView btnPhone, @NonNull CommonToolBar commonTitle,
            @NonNull FeedbackLinePageIndicator lineIndicator, @NonNull RelativeLayout llBottom,
            @NonNull LinearLayout llCommonProblem, @NonNull ConstraintLayout llRoot,
            @NonNull View llTopShadow, @NonNull ValtavanEmptyviewBinding valtavanEmpty,
            @NonNull RecyclerView recycleview, @NonNull RecyclerView recycleviewChat,
            @NonNull SwipeRefreshView swiperefreshlayout, @NonNull TextView tvCommonProblem,
            @NonNull TextView tvFeedbackTime) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnPhone = btnPhone;
        this.commonTitle = commonTitle;
        this.lineIndicator = lineIndicator;
        this.llBottom = llBottom;
        this.llCommonProblem = llCommonProblem;
        this.llRoot = llRoot;
        this.llTopShadow = llTopShadow;
        this.valtavanEmpty = valtavanEmpty;
        this.recycleview = recycleview;
        this.recycleviewChat = recycleviewChat;
        this.swiperefreshlayout = swiperefreshlayout;
        this.tvCommonProblem = tvCommonProblem;
        this.tvFeedbackTime = tvFeedbackTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent. Adding the root to a container is left to the caller.
     */
    @NonNull
    public static ActivityFeedbacksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbacksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root layout params that suit
        // the parent's type.
        View root = inflater.inflate(R.layout.activity_feedbacks, parent, false);
        if (attachToParent) {
            // attachToParent set to true requires a non-null parent; with a null parent, addView
            // throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs the lookups in field order and stops at the first view it cannot find. Later views are
     * never looked up after a miss.
     */
    @NonNull
    public static ActivityFeedbacksBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        // missingId is set before each lookup, so a break reports the current view. Example: if
        // recycleview_chat is missing, the earlier views and the nested binding succeed, and the
        // exception reads "Missing required view with ID: recycleviewChat".
        missingId: {
            missingId = "btnAdd";
            TextView btnAdd = (TextView) rootView.findViewById(R.id.btn_add);
            if (btnAdd == null) {
                break missingId;
            }

            missingId = "btnPhone";
            TextView btnPhone = (TextView) rootView.findViewById(R.id.btn_phone);
            if (btnPhone == null) {
                break missingId;
            }

            missingId = "commonTitle";
            CommonToolBar commonTitle = (CommonToolBar) rootView.findViewById(R.id.common_title);
            if (commonTitle == null) {
                break missingId;
            }

            missingId = "lineIndicator";
            FeedbackLinePageIndicator lineIndicator = (FeedbackLinePageIndicator) rootView.findViewById(R.id.line_indicator);
            if (lineIndicator == null) {
                break missingId;
            }

            missingId = "llBottom";
            RelativeLayout llBottom = (RelativeLayout) rootView.findViewById(R.id.ll_bottom);
            if (llBottom == null) {
                break missingId;
            }

            missingId = "llCommonProblem";
            LinearLayout llCommonProblem = (LinearLayout) rootView.findViewById(R.id.ll_common_problem);
            if (llCommonProblem == null) {
                break missingId;
            }

            missingId = "llRoot";
            ConstraintLayout llRoot = (ConstraintLayout) rootView.findViewById(R.id.ll_root);
            if (llRoot == null) {
                break missingId;
            }

            missingId = "llTopShadow";
            View llTopShadow = rootView.findViewById(R.id.ll_top_shadow);
            if (llTopShadow == null) {
                break missingId;
            }

            missingId = "valtavanEmpty";
            // Fetched as a plain View because it is only handed to the nested binding's bind
            // method.
            View valtavanEmpty = rootView.findViewById(R.id.valtavan_empty);
            if (valtavanEmpty == null) {
                break missingId;
            }
            // A missing view inside the included layout makes this call throw with that view's
            // name rather than "valtavanEmpty".
            ValtavanEmptyviewBinding binding_valtavanEmpty = ValtavanEmptyviewBinding.bind(valtavanEmpty);

            missingId = "recycleview";
            RecyclerView recycleview = (RecyclerView) rootView.findViewById(R.id.recycleview);
            if (recycleview == null) {
                break missingId;
            }

            missingId = "recycleviewChat";
            RecyclerView recycleviewChat = (RecyclerView) rootView.findViewById(R.id.recycleview_chat);
            if (recycleviewChat == null) {
                break missingId;
            }

            missingId = "swiperefreshlayout";
            SwipeRefreshView swiperefreshlayout = (SwipeRefreshView) rootView.findViewById(R.id.swiperefreshlayout);
            if (swiperefreshlayout == null) {
                break missingId;
            }

            missingId = "tvCommonProblem";
            TextView tvCommonProblem = (TextView) rootView.findViewById(R.id.tv_common_problem);
            if (tvCommonProblem == null) {
                break missingId;
            }

            missingId = "tvFeedbackTime";
            TextView tvFeedbackTime = (TextView) rootView.findViewById(R.id.tv_feedback_time);
            if (tvFeedbackTime == null) {
                break missingId;
            }

            // The rootView cast to LinearLayout happens here, after all the lookups. A root of
            // another type fails with a ClassCastException instead of a missing-view message.
            return new ActivityFeedbacksBinding((LinearLayout) rootView, btnAdd, btnPhone,
                    commonTitle, lineIndicator, llBottom, llCommonProblem, llRoot, llTopShadow,
                    binding_valtavanEmpty, recycleview, recycleviewChat, swiperefreshlayout,
                    tvCommonProblem, tvFeedbackTime);
        }
        // Reached only by a break, with the field name of the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
