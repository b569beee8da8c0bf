/*
 * Gives typed access to the views of the activity_evaluate_my_house layout. The inflate methods
 * build the view tree from that layout and pass its root to bind. bind looks up every required
 * child by resource ID in a fixed order and stops with a NullPointerException at the first one it
 * cannot find. When every lookup succeeds, the found views go into the private constructor, so a
 * finished object never holds a null view field. The view found at ll_garden is wrapped in its own
 * nested binding rather than kept as a plain view.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.databinding.ItemOfGardenBinding;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.CommonToolBar;

/**
 * Objects come only from bind, because the constructor is private. So each public field holds a
 * view that a lookup actually found under the root returned by getRoot.
 */
public final class ActivityEvaluateMyHouseBinding implements ViewBinding {
    /**
     * The top of the inflated tree. It is kept private and reached only through getRoot, while the
     * child views are public fields.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnPerfect;

    @NonNull
    public final CommonToolBar commonToolbar;

    @NonNull
    public final CommonFormLayout commonlayoutBuilding;

    @NonNull
    public final CommonFormLayout commonlayoutGardenName;

    @NonNull
    public final CommonFormLayout commonlayoutOrientation;

    @NonNull
    public final ConstraintLayout csArea;

    @NonNull
    public final EditText etArea;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ConstraintLayout linearLayout9;

    /**
     * Holds the binding built from the view with ID ll_garden, not that view itself. Views inside
     * the included layout are reached through this object instead of by a second lookup on the
     * root.
     */
    @NonNull
    public final ItemOfGardenBinding llGarden;

    @NonNull
    public final LinearLayout llGardenDetail;

    @NonNull
    public final ConstraintLayout llTip;

    @NonNull
    public final TextView textView59;

    @NonNull
    public final TextView textView61;

    @NonNull
    public final TextView tvNumberEvaluateTip;

    @NonNull
    public final TextView tvOperateHouseNumber;

    /**
     * Takes the views in the same order in which bind finds them. It does not check them again, so
     * it relies on bind having rejected nulls.
     */
    private ActivityEvaluateMyHouseBinding(@NonNull ScrollView rootView, @NonNull Button btnPerfect,
            @NonNull CommonToolBar commonToolbar, @NonNull CommonFormLayout commonlayoutBuilding,
            @NonNull CommonFormLayout commonlayoutGardenName,
            @NonNull CommonFormLayout commonlayoutOrientation, @NonNull ConstraintLayout csArea,
            @NonNull EditText etArea, @NonNull ImageView imageView3,
            @NonNull ConstraintLayout linearLayout9, @NonNull ItemOfGardenBinding llGarden,
            @NonNull LinearLayout llGardenDetail, @NonNull ConstraintLayout llTip,
            @NonNull TextView textView59, @NonNull TextView textView61,
            @NonNull TextView tvNumberEvaluateTip, @NonNull TextView tvOperateHouseNumber) {
        this.rootView = rootView;
        this.btnPerfect = btnPerfect;
        this.commonToolbar = commonToolbar;
        this.commonlayoutBuilding = commonlayoutBuilding;
        this.commonlayoutGardenName = commonlayoutGardenName;
        this.commonlayoutOrientation = commonlayoutOrientation;
        this.csArea = csArea;
        this.etArea = etArea;
        this.imageView3 = imageView3;
        this.linearLayout9 = linearLayout9;
        this.llGarden = llGarden;
        this.llGardenDetail = llGardenDetail;
        this.llTip = llTip;
        this.textView59 = textView59;
        this.textView61 = textView61;
        this.tvNumberEvaluateTip = tvNumberEvaluateTip;
        this.tvOperateHouseNumber = tvOperateHouseNumber;
    }

    /**
     * Narrows the interface's View return type to ScrollView, so callers can use scroll methods
     * without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a container
     * until something adds it to one.
     */
    @NonNull
    public static ActivityEvaluateMyHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEvaluateMyHouseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attaching is always false here. This lets LayoutInflater build
        // layout params that match the parent's type, while the actual add happens through addView
        // below.
        View root = inflater.inflate(R.layout.activity_evaluate_my_house, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent set to true makes this line throw a
            // NullPointerException. A caller that attaches must supply a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and its descendants. A view that is present but of another
     * class fails its cast with a ClassCastException, not with the missing-view message.
     */
    @NonNull
    public static ActivityEvaluateMyHouseBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        // Any failed lookup breaks out of this block to the throw below, with missingId still
        // naming that view. Example: if et_area is absent, btnPerfect through csArea resolve,
        // missingId becomes "etArea", and the exception reads "Missing required view with ID:
        // etArea".
        missingId: {
            missingId = "btnPerfect";
            Button btnPerfect = (Button) rootView.findViewById(R.id.btn_perfect);
            if (btnPerfect == null) {
                break missingId;
            }

            missingId = "commonToolbar";
            CommonToolBar commonToolbar = (CommonToolBar) rootView.findViewById(R.id.common_toolbar);
            if (commonToolbar == null) {
                break missingId;
            }

            missingId = "commonlayoutBuilding";
            CommonFormLayout commonlayoutBuilding = (CommonFormLayout) rootView.findViewById(R.id.commonlayout_building);
            if (commonlayoutBuilding == null) {
                break missingId;
            }

            missingId = "commonlayoutGardenName";
            CommonFormLayout commonlayoutGardenName = (CommonFormLayout) rootView.findViewById(R.id.commonlayout_garden_name);
            if (commonlayoutGardenName == null) {
                break missingId;
            }

            missingId = "commonlayoutOrientation";
            CommonFormLayout commonlayoutOrientation = (CommonFormLayout) rootView.findViewById(R.id.commonlayout_orientation);
            if (commonlayoutOrientation == null) {
                break missingId;
            }

            missingId = "csArea";
            ConstraintLayout csArea = (ConstraintLayout) rootView.findViewById(R.id.cs_area);
            if (csArea == null) {
                break missingId;
            }

            missingId = "etArea";
            EditText etArea = (EditText) rootView.findViewById(R.id.et_area);
            if (etArea == null) {
                break missingId;
            }

            missingId = "imageView3";
            ImageView imageView3 = (ImageView) rootView.findViewById(R.id.imageView3);
            if (imageView3 == null) {
                break missingId;
            }

            missingId = "linearLayout9";
            ConstraintLayout linearLayout9 = (ConstraintLayout) rootView.findViewById(R.id.linearLayout9);
            if (linearLayout9 == null) {
                break missingId;
            }

            missingId = "llGarden";
            // Looked up as a plain View because the view only needs to be handed to
            // ItemOfGardenBinding.bind, which builds the nested binding from it.
            View llGarden = rootView.findViewById(R.id.ll_garden);
            if (llGarden == null) {
                break missingId;
            }
            ItemOfGardenBinding binding_llGarden = ItemOfGardenBinding.bind(llGarden);

            missingId = "llGardenDetail";
            LinearLayout llGardenDetail = (LinearLayout) rootView.findViewById(R.id.ll_garden_detail);
            if (llGardenDetail == null) {
                break missingId;
            }

            missingId = "llTip";
            ConstraintLayout llTip = (ConstraintLayout) rootView.findViewById(R.id.ll_tip);
            if (llTip == null) {
                break missingId;
            }

            missingId = "textView59";
            TextView textView59 = (TextView) rootView.findViewById(R.id.textView59);
            if (textView59 == null) {
                break missingId;
            }

            missingId = "textView61";
            TextView textView61 = (TextView) rootView.findViewById(R.id.textView61);
            if (textView61 == null) {
                break missingId;
            }

            missingId = "tvNumberEvaluateTip";
            TextView tvNumberEvaluateTip = (TextView) rootView.findViewById(R.id.tv_number_evaluate_tip);
            if (tvNumberEvaluateTip == null) {
                break missingId;
            }

            missingId = "tvOperateHouseNumber";
            TextView tvOperateHouseNumber = (TextView) rootView.findViewById(R.id.tv_operate_house_number);
            if (tvOperateHouseNumber == null) {
                break missingId;
            }

            // The root is cast to ScrollView only here, after all child lookups have succeeded. A
            // layout whose root is another type therefore fails with a ClassCastException at this
            // point.
            return new ActivityEvaluateMyHouseBinding((ScrollView) rootView, btnPerfect,
                    commonToolbar, commonlayoutBuilding, commonlayoutGardenName,
                    commonlayoutOrientation, csArea, etArea, imageView3, linearLayout9,
                    binding_llGarden, llGardenDetail, llTip, textView59, textView61,
                    tvNumberEvaluateTip, tvOperateHouseNumber);
        }
        // Reached only by a break. The message carries the field name rather than the resource
        // name, for example "tvNumberEvaluateTip" for tv_number_evaluate_tip.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
