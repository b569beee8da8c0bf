/*
 * Binds the activity_common_detail layout. Its ConstraintLayout root holds action icons, tab
 * views, a QFScrollView, a SwipeRefreshView, a ValtavanFrameLayout and several containers and text
 * views. Either inflate overload builds the tree and calls bind, which resolves twenty children by
 * ID one after another and stops at the first that is missing. The resulting holder's fields are
 * final and set once in the private constructor, and the root is reached only through getRoot.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;

public final class ActivityCommonDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the inflated view itself, cast by bind
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAttention;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivNewMessage;

    @NonNull
    public final ImageView ivQchatEnter;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final RelativeLayout layoutQchatEnter;

    @NonNull
    public final LinearLayout layoutTabParent;

    @NonNull
    public final LinearLayout llAppoint;

    @NonNull
    public final LinearLayout llDetailBottom;

    @NonNull
    public final LinearLayout llDetailContainer;

    @NonNull
    public final LinearLayout llDivideLine;

    @NonNull
    public final ValtavanFrameLayout qfQframe;

    @NonNull
    public final ConstraintLayout rlTitle;

    @NonNull
    public final ConstraintLayout rlayoutDetailRoot;

    @NonNull
    public final QFScrollView scrollView;

    @NonNull
    public final SwipeRefreshView swipeRefreshView;

    @NonNull
    public final TabLayout tabLayoutTop;

    @NonNull
    public final TextView tvAppointDesc;

    @NonNull
    public final TextView tvGardenName;

    @NonNull
    public final TextView tvTopPrice;

    /**
     * Only bind calls this constructor, after every lookup has returned a non-null view, so all
     * twenty public fields are non-null for the holder's lifetime.
     */
    private ActivityCommonDetailBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView ivAttention, @NonNull ImageView ivBack,
                                        @NonNull ImageView ivNewMessage, @NonNull ImageView ivQchatEnter,
                                        @NonNull ImageView ivShare, @NonNull RelativeLayout layoutQchatEnter,
                                        @NonNull LinearLayout layoutTabParent, @NonNull LinearLayout llAppoint,
                                        @NonNull LinearLayout llDetailBottom, @NonNull LinearLayout llDetailContainer,
                                        @NonNull LinearLayout llDivideLine, @NonNull ValtavanFrameLayout qfQframe,
                                        @NonNull ConstraintLayout rlTitle,
                                        @NonNull ConstraintLayout rlayoutDetailRoot,
                                        @NonNull QFScrollView scrollView, @NonNull SwipeRefreshView swipeRefreshView,
                                        @NonNull TabLayout tabLayoutTop, @NonNull TextView tvAppointDesc,
                                        @NonNull TextView tvGardenName, @NonNull TextView tvTopPrice) {
        this.rootView = rootView;
        this.ivAttention = ivAttention;
        this.ivBack = ivBack;
        this.ivNewMessage = ivNewMessage;
        this.ivQchatEnter = ivQchatEnter;
        this.ivShare = ivShare;
        this.layoutQchatEnter = layoutQchatEnter;
        this.layoutTabParent = layoutTabParent;
        this.llAppoint = llAppoint;
        this.llDetailBottom = llDetailBottom;
        this.llDetailContainer = llDetailContainer;
        this.llDivideLine = llDivideLine;
        this.qfQframe = qfQframe;
        this.rlTitle = rlTitle;
        this.rlayoutDetailRoot = rlayoutDetailRoot;
        this.scrollView = scrollView;
        this.swipeRefreshView = swipeRefreshView;
        this.tabLayoutTop = tabLayoutTop;
        this.tvAppointDesc = tvAppointDesc;
        this.tvGardenName = tvGardenName;
        this.tvTopPrice = tvTopPrice;
    }

    /**
     * Returns the same root instance that was bound, typed as ConstraintLayout to narrow the View
     * return type of ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the returned root has no parent and no layout
     * params derived from one, and the caller must place it in the hierarchy.
     */
    @NonNull
    public static ActivityCommonDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets it generate layout params, while the inflater
        // returns the layout's root rather than the parent. The root is then added manually, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_common_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws with the root already attached to
        // the parent.
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout. An absent ID gives
     * NullPointerException; a view of the wrong class, or a root that is not a ConstraintLayout,
     * gives ClassCastException.
     */
    @NonNull
    public static ActivityCommonDetailBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // The labeled block replaces a chain of nested checks: every failed lookup breaks out to
        // the single throw below, and only a full pass returns from inside the block.
        missingId:
        {
            // Each step assigns id and missingId before searching, so the name tracks the view
            // being looked up. For example, if only tv_top_price is absent, all nineteen earlier
            // lookups succeed and the message ends in tvTopPrice.
            id = R.id.iv_attention;
            missingId = "ivAttention";
            ImageView ivAttention = rootView.findViewById(id);
            if (ivAttention == null) {
                break missingId;
            }

            id = R.id.iv_back;
            missingId = "ivBack";
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_new_message;
            missingId = "ivNewMessage";
            ImageView ivNewMessage = rootView.findViewById(id);
            if (ivNewMessage == null) {
                break missingId;
            }

            id = R.id.iv_qchat_enter;
            missingId = "ivQchatEnter";
            ImageView ivQchatEnter = rootView.findViewById(id);
            if (ivQchatEnter == null) {
                break missingId;
            }

            id = R.id.iv_share;
            missingId = "ivShare";
            ImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.layout_qchat_enter;
            missingId = "layoutQchatEnter";
            RelativeLayout layoutQchatEnter = rootView.findViewById(id);
            if (layoutQchatEnter == null) {
                break missingId;
            }

            id = R.id.layout_tab_parent;
            missingId = "layoutTabParent";
            LinearLayout layoutTabParent = rootView.findViewById(id);
            if (layoutTabParent == null) {
                break missingId;
            }

            id = R.id.ll_appoint;
            missingId = "llAppoint";
            LinearLayout llAppoint = rootView.findViewById(id);
            if (llAppoint == null) {
                break missingId;
            }

            id = R.id.ll_detail_bottom;
            missingId = "llDetailBottom";
            LinearLayout llDetailBottom = rootView.findViewById(id);
            if (llDetailBottom == null) {
                break missingId;
            }

            id = R.id.ll_detail_container;
            missingId = "llDetailContainer";
            LinearLayout llDetailContainer = rootView.findViewById(id);
            if (llDetailContainer == null) {
                break missingId;
            }

            id = R.id.ll_divide_line;
            missingId = "llDivideLine";
            LinearLayout llDivideLine = rootView.findViewById(id);
            if (llDivideLine == null) {
                break missingId;
            }

            // The field and message name qfQframe come from the qf_qframe ID, while the type is
            // ValtavanFrameLayout. A view with this ID but another class fails with
            // ClassCastException at the assignment instead of reaching the break.
            id = R.id.qf_qframe;
            missingId = "qfQframe";
            ValtavanFrameLayout qfQframe = rootView.findViewById(id);
            if (qfQframe == null) {
                break missingId;
            }

            id = R.id.rl_title;
            missingId = "rlTitle";
            ConstraintLayout rlTitle = rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rlayout_detail_root;
            missingId = "rlayoutDetailRoot";
            ConstraintLayout rlayoutDetailRoot = rootView.findViewById(id);
            if (rlayoutDetailRoot == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            missingId = "scrollView";
            QFScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshView;
            missingId = "swipeRefreshView";
            SwipeRefreshView swipeRefreshView = rootView.findViewById(id);
            if (swipeRefreshView == null) {
                break missingId;
            }

            // TabLayout comes from the Material Components library; only its presence is checked
            // here, not whether it holds any tabs.
            id = R.id.tabLayout_top;
            missingId = "tabLayoutTop";
            TabLayout tabLayoutTop = rootView.findViewById(id);
            if (tabLayoutTop == null) {
                break missingId;
            }

            id = R.id.tv_appoint_desc;
            missingId = "tvAppointDesc";
            TextView tvAppointDesc = rootView.findViewById(id);
            if (tvAppointDesc == null) {
                break missingId;
            }

            id = R.id.tv_garden_name;
            missingId = "tvGardenName";
            TextView tvGardenName = rootView.findViewById(id);
            if (tvGardenName == null) {
                break missingId;
            }

            id = R.id.tv_top_price;
            missingId = "tvTopPrice";
            TextView tvTopPrice = rootView.findViewById(id);
            if (tvTopPrice == null) {
                break missingId;
            }

            // All twenty lookups succeeded. Five arguments are ImageViews, five are LinearLayouts,
            // three are TextViews and two are ConstraintLayouts, so the order must match the
            // constructor's parameters exactly. A swap still type-checks but binds the wrong view
            // to a field.
            return new ActivityCommonDetailBinding((ConstraintLayout) rootView, ivAttention, ivBack,
                    ivNewMessage, ivQchatEnter, ivShare, layoutQchatEnter, layoutTabParent, llAppoint,
                    llDetailBottom, llDetailContainer, llDivideLine, qfQframe, rlTitle, rlayoutDetailRoot,
                    scrollView, swipeRefreshView, tabLayoutTop, tvAppointDesc, tvGardenName, tvTopPrice);
        }
        // The message names the view by its recorded string only; the numeric resource ID left in
        // id is not included.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
