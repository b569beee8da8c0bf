/*
 * Binds the activity_renthouse_home layout, whose root is a LinearLayout, to eight typed child
 * fields. inflate builds the layout and passes the root to bind. bind resolves the IDs in a fixed
 * order and throws on the first one that is absent. Any binding that is returned has every field
 * set and keeps its views for its whole life.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.baselibrary.widget.scrollview.CustomerNestedScrollView;

public final class ActivityRenthouseHomeBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView newMessageIcon;

    @NonNull
    public final ImageView qchatIcon;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ValtavanFrameLayout frameLayout;

    /**
     * Looked up by real_dropDownMenu, not by the dropDownMenu ID that other bindings use.
     */
    @NonNull
    public final DropDownMenu dropDownMenu;

    @NonNull
    public final CustomerNestedScrollView scrollView;

    @NonNull
    public final SwipeRefreshView refreshLayout;

    /**
     * Only bind reaches this, after all eight lookups have succeeded.
     */
    private ActivityRenthouseHomeBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView backButton, @NonNull ImageView newMessageIcon,
            @NonNull ImageView qchatIcon, @NonNull LinearLayout containerLayout,
            @NonNull ValtavanFrameLayout frameLayout, @NonNull DropDownMenu dropDownMenu,
            @NonNull CustomerNestedScrollView scrollView, @NonNull SwipeRefreshView refreshLayout) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.newMessageIcon = newMessageIcon;
        this.qchatIcon = qchatIcon;
        this.containerLayout = containerLayout;
        this.frameLayout = frameLayout;
        this.dropDownMenu = dropDownMenu;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityRenthouseHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach returns a detached root whose layout_ attributes are not
        // applied.
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only supplies layout params to the inflater. attachToParent true
     * with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static ActivityRenthouseHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_renthouse_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRenthouseHomeBinding bind(@NonNull View rootView) {
        // Each step records the view name reported if that view is missing.
        String missingId;
        // Any break skips the return, so the throw reports the name set just before the failed
        // lookup.
        missingId:
        {
            missingId = "btnHideBack";
            ImageView backButton = rootView.findViewById(R.id.btn_hide_back);
            if (backButton == null) {
                break missingId;
            }

            missingId = "ivNewMessage";
            ImageView newMessageIcon = rootView.findViewById(R.id.iv_new_message);
            if (newMessageIcon == null) {
                break missingId;
            }

            missingId = "ivQchatEnter";
            ImageView qchatIcon = rootView.findViewById(R.id.iv_qchat_enter);
            if (qchatIcon == null) {
                break missingId;
            }

            missingId = "llContainer";
            LinearLayout containerLayout = rootView.findViewById(R.id.ll_container);
            if (containerLayout == null) {
                break missingId;
            }

            missingId = "qfangframelayout";
            ValtavanFrameLayout frameLayout = rootView.findViewById(R.id.qfangframelayout);
            if (frameLayout == null) {
                break missingId;
            }

            missingId = "realDropDownMenu";
            DropDownMenu dropDownMenu = rootView.findViewById(R.id.real_dropDownMenu);
            if (dropDownMenu == null) {
                break missingId;
            }

            missingId = "scrollHome";
            CustomerNestedScrollView scrollView = rootView.findViewById(R.id.scroll_home);
            if (scrollView == null) {
                break missingId;
            }

            missingId = "swiperefreshlayout";
            SwipeRefreshView refreshLayout = rootView.findViewById(R.id.swiperefreshlayout);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ActivityRenthouseHomeBinding((LinearLayout) rootView, backButton, newMessageIcon, qchatIcon, containerLayout, frameLayout, dropDownMenu, scrollView, refreshLayout);
        }
        // Example: if scroll_home is absent, six lookups succeed and the message reads "Missing
        // required view with ID: scrollHome".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
