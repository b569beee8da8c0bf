/*
 * Binds the newhouse_filter_more_grid layout. Its LinearLayout root holds two EditTexts, a
 * GridViewCompat, a nested LinearLayout and three TextViews. The inflate overloads inflate the
 * layout detached, optionally add it to a parent, and hand it to bind. bind looks up the seven
 * children one after another in field order. If any is missing, it throws a NullPointerException
 * naming the first absent one, so a holder is returned only when every field can be filled. No
 * state is shared between holders; each call to bind or inflate produces a fresh, independent
 * instance.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.androidclient.widgets.GridViewCompat;

/**
 * @ClassName NewhouseFilterMoreGridBinding
 */
public final class NewhouseFilterMoreGridBinding implements ViewBinding {
    /**
     * getRoot returns this field. bind casts the passed view to LinearLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final EditText edtMax;

    @NonNull
    public final EditText edtMin;

    /**
     * Typed as GridViewCompat, so the view found under gv_gridview must be that class.
     */
    @NonNull
    public final GridViewCompat gvGridview;

    @NonNull
    public final LinearLayout layoutCustomPrice;

    @NonNull
    public final TextView tvCustomerPrice;

    @NonNull
    public final TextView tvSplit;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, after all seven references have been checked for
     * null.
     */
    private NewhouseFilterMoreGridBinding(@NonNull LinearLayout root, @NonNull EditText edtMax,
            @NonNull EditText edtMin, @NonNull GridViewCompat gvGridview,
            @NonNull LinearLayout layoutCustomPrice, @NonNull TextView tvCustomerPrice,
            @NonNull TextView tvSplit, @NonNull TextView tvTitle) {
        this.root = root;
        this.edtMax = edtMax;
        this.edtMin = edtMin;
        this.gvGridview = gvGridview;
        this.layoutCustomPrice = layoutCustomPrice;
        this.tvCustomerPrice = tvCustomerPrice;
        this.tvSplit = tvSplit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static NewhouseFilterMoreGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewhouseFilterMoreGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a given parent set layout params while leaving
        // the view detached.
        View root = inflater.inflate(R.layout.newhouse_filter_more_grid, parent, false);
        // A true flag requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewhouseFilterMoreGridBinding bind(@NonNull View rootView) {
        // Each failed lookup records the missing view's binding name before leaving the block.
        int id;
        String missingId;
        missingId: {
            id = R.id.edt_max;
            EditText edtMax = rootView.findViewById(id);
            // The editors are checked first. If edtMin and tvTitle are both missing, the message
            // names edtMin, the earlier of the two.
            if (edtMax == null) {
                missingId = "edtMax";
                break missingId;
            }

            id = R.id.edt_min;
            EditText edtMin = rootView.findViewById(id);
            if (edtMin == null) {
                missingId = "edtMin";
                break missingId;
            }

            id = R.id.gv_gridview;
            GridViewCompat gvGridview = rootView.findViewById(id);
            if (gvGridview == null) {
                missingId = "gvGridview";
                break missingId;
            }

            // The custom price row must also be present. A layout without it fails binding, even
            // though the editors were already found.
            id = R.id.layout_custom_price;
            LinearLayout layoutCustomPrice = rootView.findViewById(id);
            if (layoutCustomPrice == null) {
                missingId = "layoutCustomPrice";
                break missingId;
            }

            id = R.id.tv_customer_price;
            TextView tvCustomerPrice = rootView.findViewById(id);
            if (tvCustomerPrice == null) {
                missingId = "tvCustomerPrice";
                break missingId;
            }

            id = R.id.tvSplit;
            TextView tvSplit = rootView.findViewById(id);
            if (tvSplit == null) {
                missingId = "tvSplit";
                break missingId;
            }

            // This is the last of the seven lookups, so tvTitle is named only when every earlier
            // child was found.
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                missingId = "tvTitle";
                break missingId;
            }

            // Every lookup has succeeded at this point. The root cast is the last step that can
            // still fail, with ClassCastException for a non-LinearLayout root.
            return new NewhouseFilterMoreGridBinding((LinearLayout) rootView, edtMax, edtMin,
                    gvGridview, layoutCustomPrice, tvCustomerPrice, tvSplit, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
