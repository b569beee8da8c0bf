/*
 * Binds the item_bestbrokers layout: a LinearLayout root with a CircleImageView, two text views
 * and a Button, exposed as final public fields. inflate loads the layout and passes the root to
 * bind. bind finds the four children in declaration order and either builds the binding or throws,
 * naming the first absent child.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;

public final class ItemBestbrokersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view under the brokerIcon id must be a CircleImageView or a subclass; the generic
     * findViewById result is cast on assignment in bind, so another class fails there with
     * ClassCastException.
     */
    @NonNull
    public final CircleImageView brokerIcon;

    @NonNull
    public final TextView brokerValue;

    @NonNull
    public final TextView name;

    /**
     * Held as a Button, so the view under the qliao id must be a Button or a subclass.
     */
    @NonNull
    public final Button qliao;

    private ItemBestbrokersBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView brokerIcon, @NonNull TextView brokerValue,
            @NonNull TextView name, @NonNull Button qliao) {
        this.rootView = rootView;
        this.brokerIcon = brokerIcon;
        this.brokerValue = brokerValue;
        this.name = name;
        this.qliao = qliao;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBestbrokersBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and has no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBestbrokersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root itself, which bind requires.
        View root = inflater.inflate(R.layout.item_bestbrokers, parent, false);
        // parent may be null only when this flag is false; otherwise addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBestbrokersBinding bind(@NonNull View rootView) {
        String missingId;
        // Every lookup that returns null breaks out of this block to the throw.
        missingId: {
            // Set before each lookup. If brokerIcon and brokerValue are found but name is not, the
            // message ends in name and qliao is not searched.
            missingId = "brokerIcon";
            CircleImageView brokerIcon = rootView.findViewById(R.id.brokerIcon);
            if (brokerIcon == null) {
                break missingId;
            }

            missingId = "brokerValue";
            TextView brokerValue = rootView.findViewById(R.id.brokerValue);
            if (brokerValue == null) {
                break missingId;
            }

            missingId = "name";
            TextView name = rootView.findViewById(R.id.name);
            if (name == null) {
                break missingId;
            }

            missingId = "qliao";
            Button qliao = rootView.findViewById(R.id.qliao);
            if (qliao == null) {
                break missingId;
            }

            // Requires a LinearLayout root; another root type raises ClassCastException here.
            return new ItemBestbrokersBinding((LinearLayout) rootView, brokerIcon, brokerValue, name,
                    qliao);
        }
        // Only a break reaches this line, so missingId names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
