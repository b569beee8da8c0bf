/*
 * Wraps the map_node_tip layout, whose whole content is a single TextView root. bind looks up no
 * children, so it only rejects a null view and casts it.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

/**
 * @ClassName MapNodeTipBinding
 */
public final class MapNodeTipBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    private MapNodeTipBinding(@NonNull TextView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static MapNodeTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapNodeTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only sets the TextView's layout params; the view is added to
        // the parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.map_node_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapNodeTipBinding bind(@NonNull View rootView) {
        // A null view fails here with a message naming the argument, instead of producing a holder
        // with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A view that is not a TextView throws ClassCastException at this cast.
        return new MapNodeTipBinding((TextView) rootView);
    }
}
