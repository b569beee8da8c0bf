/*
 * Binds the activity_rent_company_search layout to typed fields: a ConstraintLayout root, an
 * EditText, a Group, two ImageViews, two RelativeLayouts, a ProgressBar, a RecyclerView and two
 * TextViews. inflate builds the layout and delegates to bind. bind resolves each ID in a fixed
 * order and throws on the first one it cannot find. A returned binding therefore never holds a
 * null view, and the same field always refers to the same view object for the life of the binding.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ActivityRentCompanySearchBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final EditText searchInput;

    /**
     * A ConstraintLayout Group. It is looked up like any other view here, but changing its
     * visibility also applies to the views it references in the layout.
     */
    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ImageView decorIcon;

    @NonNull
    public final RelativeLayout searchLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView cancelText;

    /**
     * Reached only from bind once all ten lookups have succeeded.
     */
    private ActivityRentCompanySearchBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull EditText searchInput, @NonNull Group emptyGroup, @NonNull ImageView searchIcon,
            @NonNull ImageView decorIcon, @NonNull RelativeLayout searchLayout,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout contentLayout, @NonNull TextView hintText,
            @NonNull TextView cancelText) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.emptyGroup = emptyGroup;
        this.searchIcon = searchIcon;
        this.decorIcon = decorIcon;
        this.searchLayout = searchLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.hintText = hintText;
        this.cancelText = cancelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityRentCompanySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the returned root is detached and its layout_
        // attributes have no parent to resolve against.
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, the inflater only uses it to build layout params; the view is added
     * separately. attachToParent true requires a non-null parent, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityRentCompanySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_rent_company_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRentCompanySearchBinding bind(@NonNull View rootView) {
        // Each step records the view name reported if that view is missing.
        String missingId;
        // A break anywhere inside leaves the block before the return, so control reaches the throw
        // with missingId naming the lookup that failed.
        missingId:
        {
            missingId = "etSearchWord";
            EditText searchInput = rootView.findViewById(R.id.et_search_word);
            if (searchInput == null) {
                break missingId;
            }

            missingId = "groupSearchEmpty";
            Group emptyGroup = rootView.findViewById(R.id.group_search_empty);
            if (emptyGroup == null) {
                break missingId;
            }

            missingId = "iconSearch";
            ImageView searchIcon = rootView.findViewById(R.id.icon_search);
            if (searchIcon == null) {
                break missingId;
            }

            // Lookups use the layout's ID names as they stand; if an ID is renamed in the XML but
            // not here, bind throws and reports this name.
            missingId = "imageView22";
            ImageView decorIcon = rootView.findViewById(R.id.imageView22);
            if (decorIcon == null) {
                break missingId;
            }

            missingId = "llayoutSearch";
            RelativeLayout searchLayout = rootView.findViewById(R.id.llayout_search);
            if (searchLayout == null) {
                break missingId;
            }

            missingId = "progressbar";
            ProgressBar progressBar = rootView.findViewById(R.id.progressbar);
            if (progressBar == null) {
                break missingId;
            }

            missingId = "recyclerview";
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "relativeLayout";
            RelativeLayout contentLayout = rootView.findViewById(R.id.relativeLayout);
            if (contentLayout == null) {
                break missingId;
            }

            missingId = "textView40";
            TextView hintText = rootView.findViewById(R.id.textView40);
            if (hintText == null) {
                break missingId;
            }

            missingId = "tvCancel";
            TextView cancelText = rootView.findViewById(R.id.tv_cancel);
            if (cancelText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even after
            // every child was found.
            return new ActivityRentCompanySearchBinding((ConstraintLayout) rootView, searchInput,
                    emptyGroup, searchIcon, decorIcon, searchLayout, progressBar, recyclerView,
                    contentLayout, hintText, cancelText);
        }
        // Example: if group_search_empty is absent, only et_search_word has been found, missingId
        // holds groupSearchEmpty, and the message reads "Missing required view with ID:
        // groupSearchEmpty".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
