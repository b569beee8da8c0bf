/*
 * Holds typed references to the loading_of_base_recyclerview layout: its root LinearLayout, a
 * nested LinearLayout, a ProgressBar and a TextView. Both inflate overloads inflate the layout and
 * pass the result to bind. bind looks up each child by ID and builds the holder only when all
 * three are found. If one is missing, it throws a NullPointerException that names the first absent
 * view, and no partly filled holder is ever returned.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

/**
 * @ClassName LoadingOfBaseRecyclerviewBinding
 */
public final class LoadingOfBaseRecyclerviewBinding implements ViewBinding {
    /**
     * This is the same object getRoot returns. bind casts the passed view to LinearLayout, so a
     * layout with any other top element type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout emptyLoading;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvLoad;

    private LoadingOfBaseRecyclerviewBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout emptyLoading, @NonNull ProgressBar progressBar,
            @NonNull TextView tvLoad) {
        this.root = root;
        this.emptyLoading = emptyLoading;
        this.progressBar = progressBar;
        this.tvLoad = tvLoad;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoadingOfBaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingOfBaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached. A non-null parent only supplies layout params
        // here, and attaching is a separate step below.
        View root = inflater.inflate(R.layout.loading_of_base_recyclerview, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingOfBaseRecyclerviewBinding bind(@NonNull View rootView) {
        // Each failed lookup records the missing view's binding name before leaving the block.
        int id;
        String missingId;
        missingId: {
            id = R.id.empty_loading;

            LinearLayout emptyLoading = rootView.findViewById(id);

            // Lookups run in field order, so when both emptyLoading and tvLoad are absent, the
            // message names emptyLoading.
            if (emptyLoading == null) {
                missingId = "emptyLoading";
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                missingId = "progressbar";
                break missingId;
            }

            id = R.id.tvLoad;
            TextView tvLoad = rootView.findViewById(id);
            if (tvLoad == null) {
                missingId = "tvLoad";
                break missingId;
            }

            // This point is reached only after all three lookups succeed. The final fields are
            // fixed from here on.
            return new LoadingOfBaseRecyclerviewBinding((LinearLayout) rootView, emptyLoading,
                    progressBar, tvLoad);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
