/*
 * Binds the newhouse_filter_more layout. Its RelativeLayout root contains confirm and clear
 * Buttons, a button row, a container LinearLayout and a divider view. The inflate overloads pass
 * the inflated tree to bind. bind resolves the five children in field order. It builds the holder
 * only when all are found, and otherwise throws a NullPointerException naming the first missing
 * child.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

/**
 * @ClassName NewhouseFilterMoreBinding
 */
public final class NewhouseFilterMoreBinding implements ViewBinding {
    /**
     * This is the bound view cast to RelativeLayout; a different root type fails the cast with
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final Button btConfirm;

    @NonNull
    public final Button btnClear;

    @NonNull
    public final LinearLayout layoutButton;

    @NonNull
    public final LinearLayout llFiltermoreContainer;

    /**
     * Typed as plain View, so any view type with the view_line ID satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    private NewhouseFilterMoreBinding(@NonNull RelativeLayout root, @NonNull Button btConfirm,
            @NonNull Button btnClear, @NonNull LinearLayout layoutButton,
            @NonNull LinearLayout llFiltermoreContainer, @NonNull View viewLine) {
        this.root = root;
        this.btConfirm = btConfirm;
        this.btnClear = btnClear;
        this.layoutButton = layoutButton;
        this.llFiltermoreContainer = llFiltermoreContainer;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static NewhouseFilterMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewhouseFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at this stage, and the returned view is not yet
        // attached.
        View root = inflater.inflate(R.layout.newhouse_filter_more, parent, false);
        // Adding to parent happens only on request. A true flag with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewhouseFilterMoreBinding bind(@NonNull View rootView) {
        // Each failed lookup records the missing view's binding name before leaving the block.
        int id;
        String missingId;
        missingId: {
            // The checks run from btConfirm through viewLine. A tree lacking both btnClear and
            // viewLine reports btnClear.
            id = R.id.bt_confirm;
            Button btConfirm = rootView.findViewById(id);
            if (btConfirm == null) {
                missingId = "btConfirm";
                break missingId;
            }

            id = R.id.btn_clear;
            Button btnClear = rootView.findViewById(id);
            if (btnClear == null) {
                missingId = "btnClear";
                break missingId;
            }

            id = R.id.layout_button;
            LinearLayout layoutButton = rootView.findViewById(id);
            if (layoutButton == null) {
                missingId = "layoutButton";
                break missingId;
            }

            // This container is looked up like any other required child. A layout without it fails
            // binding entirely rather than leaving the field null.
            id = R.id.ll_filtermore_container;
            LinearLayout llFiltermoreContainer = rootView.findViewById(id);
            if (llFiltermoreContainer == null) {
                missingId = "llFiltermoreContainer";
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                missingId = "viewLine";
                break missingId;
            }

            // Reached only after all five lookups succeed. The root cast runs last, so a wrong
            // root type surfaces as ClassCastException after the ID checks have passed.
            return new NewhouseFilterMoreBinding((RelativeLayout) rootView, btConfirm, btnClear,
                    layoutButton, llFiltermoreContainer, viewLine);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
