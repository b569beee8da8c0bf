/*
 * Holds typed references to the views of the activity_house_location_and_matching layout: a
 * ConstraintLayout root holding a Baidu MapView, a toolbar, two RecyclerViews and several image,
 * text and layout views. Either inflate overload inflates the layout and hands its root to bind.
 * bind looks up every view by resource ID and passes them all to the private constructor, so an
 * instance exists only when every view was found. Callers use getRoot as the content view and
 * reach child views through the final public fields.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.CommonToolBar;

/**
 * Implements ViewBinding, so code written against that interface can get the root through getRoot
 * without knowing this concrete type.
 */
public final class ActivityHouseLocationAndMatchingBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot. bind casts the view it is given to
     * ConstraintLayout, so a root of another type fails with ClassCastException after all lookups
     * succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MapView bmapView;

    @NonNull
    public final CommonToolBar commonToolbar;

    @NonNull
    public final FrameLayout flRight;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final ImageView imageView28;

    @NonNull
    public final ImageView imageView29;

    @NonNull
    public final ConstraintLayout myParent;

    @NonNull
    public final ConstraintLayout navigationBtn;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView rvResult;

    @NonNull
    public final TextView textView45;

    /**
     * Private, so every instance comes through bind, which has already checked each argument
     * non-null.
     */
    private ActivityHouseLocationAndMatchingBinding(@NonNull ConstraintLayout rootView,
            @NonNull MapView bmapView, @NonNull CommonToolBar commonToolbar,
            @NonNull FrameLayout flRight, @NonNull Guideline guideline4,
            @NonNull ImageView imageView28, @NonNull ImageView imageView29,
            @NonNull ConstraintLayout myParent, @NonNull ConstraintLayout navigationBtn,
            @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvResult,
            @NonNull TextView textView45) {
        this.rootView = rootView;
        this.bmapView = bmapView;
        this.commonToolbar = commonToolbar;
        this.flRight = flRight;
        this.guideline4 = guideline4;
        this.imageView28 = imageView28;
        this.imageView29 = imageView29;
        this.myParent = myParent;
        this.navigationBtn = navigationBtn;
        this.recyclerView = recyclerView;
        this.rvResult = rvResult;
        this.textView45 = textView45;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHouseLocationAndMatchingBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the inflater does not apply the root's layout_ attributes as layout
        // params, and the caller must attach the root itself, for example with
        // setContentView(getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHouseLocationAndMatchingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed because the inflater would otherwise return the parent rather than the
        // layout root, and bind needs the layout root. Passing parent still lets layout params be
        // built for that parent type. When attachToParent is true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_house_location_and_matching, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHouseLocationAndMatchingBinding bind(@NonNull View rootView) {
        // missingId is set to the next view's name before each lookup, so a break leaves it naming
        // the first view not found, and views after it are never looked up.
        String missingId;
        missingId: {
            missingId = "bmapView";
            // findViewById searches rootView itself and all its descendants, so a view nested at
            // any depth is found.
            MapView bmapView = rootView.findViewById(R.id.bmapView);
            if (bmapView == null) {
                break missingId;
            }

            missingId = "commonToolbar";
            // The message uses the camel-cased name, not the resource name: if R.id.common_toolbar
            // is absent, the exception reads "Missing required view with ID: commonToolbar".
            CommonToolBar commonToolbar = rootView.findViewById(R.id.common_toolbar);
            if (commonToolbar == null) {
                break missingId;
            }

            missingId = "flRight";
            FrameLayout flRight = rootView.findViewById(R.id.flRight);
            if (flRight == null) {
                break missingId;
            }

            missingId = "guideline4";
            Guideline guideline4 = rootView.findViewById(R.id.guideline4);
            if (guideline4 == null) {
                break missingId;
            }

            missingId = "imageView28";
            ImageView imageView28 = rootView.findViewById(R.id.imageView28);
            if (imageView28 == null) {
                break missingId;
            }

            missingId = "imageView29";
            ImageView imageView29 = rootView.findViewById(R.id.imageView29);
            if (imageView29 == null) {
                break missingId;
            }

            missingId = "myParent";
            ConstraintLayout myParent = rootView.findViewById(R.id.myParent);
            if (myParent == null) {
                break missingId;
            }

            missingId = "navigationBtn";
            ConstraintLayout navigationBtn = rootView.findViewById(R.id.navigationBtn);
            if (navigationBtn == null) {
                break missingId;
            }

            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "rvResult";
            RecyclerView rvResult = rootView.findViewById(R.id.rv_result);
            if (rvResult == null) {
                break missingId;
            }

            missingId = "textView45";
            TextView textView45 = rootView.findViewById(R.id.textView45);
            if (textView45 == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null; the cast is the last check
            // that can fail.
            return new ActivityHouseLocationAndMatchingBinding((ConstraintLayout) rootView, bmapView,
                    commonToolbar, flRight, guideline4, imageView28, imageView29, myParent,
                    navigationBtn, recyclerView, rvResult, textView45);
        }
        // Reached only through a break, so the exception names exactly one view, the first missing
        // in lookup order, even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
