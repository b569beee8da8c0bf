/*
 * Gives typed access to a section made of a background LinearLayout, a RecyclerView, an
 * IndicatorSeekBar and four TextViews, inflated from include_rent_house_commute or bound to an
 * existing LinearLayout. Both inflate overloads end in bind, which looks the seven children up in
 * a fixed order and throws a NullPointerException naming the first absent one. Otherwise it
 * returns an instance whose final public fields expose each view, and setting up the list, seek
 * bar and texts is left to the caller.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class IncludeRentHouseCommuteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout backgroundLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The view carrying the seekbar id must be an IndicatorSeekBar or a subclass, or the typed
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final IndicatorSeekBar seekBar;
    @NonNull
    public final TextView companyLocationText;
    @NonNull
    public final TextView findHouseText;
    @NonNull
    public final TextView transportationText;
    @NonNull
    public final TextView transportationTimeText;

    /**
     * Private, so bind is the only way to obtain an instance, with all seven children already
     * found.
     */
    private IncludeRentHouseCommuteBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout backgroundLayout, @NonNull RecyclerView recyclerView,
            @NonNull IndicatorSeekBar seekBar, @NonNull TextView companyLocationText,
            @NonNull TextView findHouseText, @NonNull TextView transportationText,
            @NonNull TextView transportationTimeText) {
        this.rootView = rootView;
        this.backgroundLayout = backgroundLayout;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
        this.companyLocationText = companyLocationText;
        this.findHouseText = findHouseText;
        this.transportationText = transportationText;
        this.transportationTimeText = transportationTimeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeRentHouseCommuteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params only; attaching happens through addView when
     * attachToParent is true, which throws a NullPointerException if parent is null.
     */
    @NonNull
    public static IncludeRentHouseCommuteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_rent_house_commute, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeRentHouseCommuteBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by name.
        int id;
        String missingId;
        // Each missing child sets missingId and breaks out past the return; with recyclerView and
        // tv_find_house both absent, the message names recyclerView only.
        missingId: {
            id = R.id.ll_background;
            LinearLayout backgroundLayout = rootView.findViewById(id);
            if (backgroundLayout == null) {
                missingId = "llBackground";
                break missingId;
            }

            // This id is already camel case, so its reported name is unchanged, unlike
            // ll_background, which is reported as llBackground.
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                missingId = "recyclerView";
                break missingId;
            }

            id = R.id.seekbar;
            IndicatorSeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                missingId = "seekbar";
                break missingId;
            }

            id = R.id.tv_companty_location;
            TextView companyLocationText = rootView.findViewById(id);
            if (companyLocationText == null) {
                missingId = "tvCompantyLocation";
                break missingId;
            }

            id = R.id.tv_find_house;
            TextView findHouseText = rootView.findViewById(id);
            if (findHouseText == null) {
                missingId = "tvFindHouse";
                break missingId;
            }

            id = R.id.tv_transportation;
            TextView transportationText = rootView.findViewById(id);
            if (transportationText == null) {
                missingId = "tvTransportation";
                break missingId;
            }

            id = R.id.tv_transportation_time;
            TextView transportationTimeText = rootView.findViewById(id);
            if (transportationTimeText == null) {
                missingId = "tvTransportationTime";
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a LinearLayout, even after all
            // lookups succeed.
            return new IncludeRentHouseCommuteBinding((LinearLayout) rootView, backgroundLayout,
                    recyclerView, seekBar, companyLocationText, findHouseText, transportationText,
                    transportationTimeText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
