/*
 * Gives typed access to the views of the activity_evaluate_result_detail layout, whose root is a
 * RelativeLayout. The inflate methods create the tree and hand its root to bind. bind resolves
 * every child field by ID in declaration order, then hands them to the private constructor. The
 * first lookup that returns null ends bind with a NullPointerException naming that field, and no
 * object is built. Every view is stored as a plain reference and no nested binding is created. The
 * buttons, image views, containers and text views are therefore reachable directly from this
 * object.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;

/**
 * Only bind creates objects of this type. Each public field is therefore a non-null view found
 * under the RelativeLayout that getRoot returns.
 */
public final class ActivityEvaluateResultDetailBinding implements ViewBinding {
    /**
     * The RelativeLayout at the top of the tree. bind casts the passed view to this type only
     * after all child lookups have succeeded.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnEvaluateAgain;

    @NonNull
    public final Button btnRentHouse;

    @NonNull
    public final Button btnSaleHouse;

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
    public final LinearLayout linearLayout3;

    @NonNull
    public final ConstraintLayout llDetailBottom;

    @NonNull
    public final LinearLayout llDetailContainer;

    /**
     * Held with the custom frame-layout type named in the layout. A view with this ID that is of
     * any other class makes bind fail its cast.
     */
    @NonNull
    public final ValtavanFrameLayout qfQframe;

    @NonNull
    public final LinearLayout rlTitle;

    /**
     * The scroll container typed as QFScrollView rather than a platform ScrollView, so the field
     * exposes that class's methods without a cast.
     */
    @NonNull
    public final QFScrollView scrollView;

    @NonNull
    public final SwipeRefreshView swipeRefreshView;

    @NonNull
    public final TextView tvEvaluateAgain;

    @NonNull
    public final TextView tvGardenName;

    /**
     * Assigns the views that bind passes in, in field order, without checking them again.
     */
    private ActivityEvaluateResultDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnEvaluateAgain, @NonNull Button btnRentHouse,
            @NonNull Button btnSaleHouse, @NonNull ImageView ivBack, @NonNull ImageView ivNewMessage,
            @NonNull ImageView ivQchatEnter, @NonNull ImageView ivShare,
            @NonNull RelativeLayout layoutQchatEnter, @NonNull LinearLayout linearLayout3,
            @NonNull ConstraintLayout llDetailBottom, @NonNull LinearLayout llDetailContainer,
            @NonNull ValtavanFrameLayout qfQframe, @NonNull LinearLayout rlTitle,
            @NonNull QFScrollView scrollView, @NonNull SwipeRefreshView swipeRefreshView,
            @NonNull TextView tvEvaluateAgain, @NonNull TextView tvGardenName) {
        this.rootView = rootView;
        this.btnEvaluateAgain = btnEvaluateAgain;
        this.btnRentHouse = btnRentHouse;
        this.btnSaleHouse = btnSaleHouse;
        this.ivBack = ivBack;
        this.ivNewMessage = ivNewMessage;
        this.ivQchatEnter = ivQchatEnter;
        this.ivShare = ivShare;
        this.layoutQchatEnter = layoutQchatEnter;
        this.linearLayout3 = linearLayout3;
        this.llDetailBottom = llDetailBottom;
        this.llDetailContainer = llDetailContainer;
        this.qfQframe = qfQframe;
        this.rlTitle = rlTitle;
        this.scrollView = scrollView;
        this.swipeRefreshView = swipeRefreshView;
        this.tvEvaluateAgain = tvEvaluateAgain;
        this.tvGardenName = tvGardenName;
    }

    /**
     * Returns the RelativeLayout itself, typed more narrowly than the ViewBinding interface
     * requires.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attaching. The caller then decides where
     * getRoot's view is added.
     */
    @NonNull
    public static ActivityEvaluateResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEvaluateResultDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false in the inflater call, so the parent only supplies
        // layout params. The root is then added at most once, by addView below.
        View root = inflater.inflate(R.layout.activity_evaluate_result_detail, parent, false);
        // When attaching is requested, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in field order and stop at the first miss, so views after a missing one are
     * never looked up.
     */
    @NonNull
    public static ActivityEvaluateResultDetailBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        // Each step sets missingId before its lookup, so a break leaves the name of the view that
        // was not found. Example: without iv_share, the four earlier lookups succeed and the
        // exception reads "Missing required view with ID: ivShare".
        missingId: {
            missingId = "btnEvaluateAgain";
            Button btnEvaluateAgain = (Button) rootView.findViewById(R.id.btn_evaluate_again);
            if (btnEvaluateAgain == null) {
                break missingId;
            }

            missingId = "btnRentHouse";
            Button btnRentHouse = (Button) rootView.findViewById(R.id.btn_rent_house);
            if (btnRentHouse == null) {
                break missingId;
            }

            missingId = "btnSaleHouse";
            Button btnSaleHouse = (Button) rootView.findViewById(R.id.btn_sale_house);
            if (btnSaleHouse == null) {
                break missingId;
            }

            missingId = "ivBack";
            ImageView ivBack = (ImageView) rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            missingId = "ivNewMessage";
            ImageView ivNewMessage = (ImageView) rootView.findViewById(R.id.iv_new_message);
            if (ivNewMessage == null) {
                break missingId;
            }

            missingId = "ivQchatEnter";
            ImageView ivQchatEnter = (ImageView) rootView.findViewById(R.id.iv_qchat_enter);
            if (ivQchatEnter == null) {
                break missingId;
            }

            missingId = "ivShare";
            ImageView ivShare = (ImageView) rootView.findViewById(R.id.iv_share);
            if (ivShare == null) {
                break missingId;
            }

            missingId = "layoutQchatEnter";
            RelativeLayout layoutQchatEnter = (RelativeLayout) rootView.findViewById(R.id.layout_qchat_enter);
            if (layoutQchatEnter == null) {
                break missingId;
            }

            missingId = "linearLayout3";
            LinearLayout linearLayout3 = (LinearLayout) rootView.findViewById(R.id.linearLayout3);
            if (linearLayout3 == null) {
                break missingId;
            }

            missingId = "llDetailBottom";
            ConstraintLayout llDetailBottom = (ConstraintLayout) rootView.findViewById(R.id.ll_detail_bottom);
            if (llDetailBottom == null) {
                break missingId;
            }

            missingId = "llDetailContainer";
            LinearLayout llDetailContainer = (LinearLayout) rootView.findViewById(R.id.ll_detail_container);
            if (llDetailContainer == null) {
                break missingId;
            }

            missingId = "qfQframe";
            ValtavanFrameLayout qfQframe = (ValtavanFrameLayout) rootView.findViewById(R.id.qf_qframe);
            if (qfQframe == null) {
                break missingId;
            }

            missingId = "rlTitle";
            LinearLayout rlTitle = (LinearLayout) rootView.findViewById(R.id.rl_title);
            if (rlTitle == null) {
                break missingId;
            }

            missingId = "scrollView";
            QFScrollView scrollView = (QFScrollView) rootView.findViewById(R.id.scroll_view);
            if (scrollView == null) {
                break missingId;
            }

            missingId = "swipeRefreshView";
            // This ID is written in camelCase, unlike the other IDs in this layout. The field name
            // and the reported name therefore match the resource name exactly.
            SwipeRefreshView swipeRefreshView = (SwipeRefreshView) rootView.findViewById(R.id.swipeRefreshView);
            if (swipeRefreshView == null) {
                break missingId;
            }

            missingId = "tvEvaluateAgain";
            TextView tvEvaluateAgain = (TextView) rootView.findViewById(R.id.tv_evaluate_again);
            if (tvEvaluateAgain == null) {
                break missingId;
            }

            missingId = "tvGardenName";
            TextView tvGardenName = (TextView) rootView.findViewById(R.id.tv_garden_name);
            if (tvGardenName == null) {
                break missingId;
            }

            // The order of these arguments must match the constructor's parameter order. Several
            // arguments share a type, so a swapped pair of Buttons or ImageViews would still
            // compile.
            return new ActivityEvaluateResultDetailBinding((RelativeLayout) rootView,
                    btnEvaluateAgain, btnRentHouse, btnSaleHouse, ivBack, ivNewMessage, ivQchatEnter,
                    ivShare, layoutQchatEnter, linearLayout3, llDetailBottom, llDetailContainer,
                    qfQframe, rlTitle, scrollView, swipeRefreshView, tvEvaluateAgain, tvGardenName);
        }
        // Reached only through a break from the labelled block, never after the return. The thrown
        // exception is a NullPointerException carrying the missing field's name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
