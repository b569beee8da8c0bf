/*
 * Binds the activity_rent_house_dropdown_list layout to typed fields. One field is not a view but
 * a nested binding over an included layout. inflate builds the layout and calls bind. bind
 * performs fifteen lookups in a fixed order, turning the include into its own binding along the
 * way, and fails on the first ID that is missing. Callers reach the title bar, the drop-down menu,
 * the two RecyclerViews, the refresh wrapper and the frames directly through these fields; the
 * root stays private behind getRoot.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.renthouse.RentCommuteFrameLayout;
import com.valtavan.baselibrary.databinding.LayoutSearchItemIncludeBinding;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public final class ActivityRentHouseDropdownListBinding implements ViewBinding {
    /**
     * The object passed to bind, cast to RelativeLayout; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final DropDownMenu dropDownMenu;

    @NonNull
    public final ImageView newMessageIcon;

    @NonNull
    public final ImageView qchatIcon;

    @NonNull
    public final RelativeLayout moreLayout;

    /**
     * A nested binding built over the view with ID loupan_search. Views inside the include are
     * reached through this object, not through fields of this class.
     */
    @NonNull
    public final LayoutSearchItemIncludeBinding searchInclude;

    @NonNull
    public final ImageView mapButton;

    @NonNull
    public final ValtavanFrameLayout frameLayout;

    /**
     * One of two RecyclerViews; this one has ID recyclerView_header, while houseList below has
     * recyclerView_listview, so the two must not be swapped.
     */
    @NonNull
    public final RecyclerView headerList;

    @NonNull
    public final RecyclerView houseList;

    /**
     * A RentCommuteFrameLayout looked up by root_framelayout. Despite the name, it is a child of
     * the bound root, not the root itself.
     */
    @NonNull
    public final RentCommuteFrameLayout rootFrame;

    @NonNull
    public final SwipeRefreshView refreshLayout;

    @NonNull
    public final RelativeLayout titlePanel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView returnTopText;

    /**
     * Called only from bind. The include has already been wrapped in its binding, so the
     * constructor receives a LayoutSearchItemIncludeBinding rather than a raw View.
     */
    private ActivityRentHouseDropdownListBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView backButton, @NonNull DropDownMenu dropDownMenu,
            @NonNull ImageView newMessageIcon, @NonNull ImageView qchatIcon,
            @NonNull RelativeLayout moreLayout,
            @NonNull LayoutSearchItemIncludeBinding searchInclude, @NonNull ImageView mapButton,
            @NonNull ValtavanFrameLayout frameLayout, @NonNull RecyclerView headerList,
            @NonNull RecyclerView houseList, @NonNull RentCommuteFrameLayout rootFrame,
            @NonNull SwipeRefreshView refreshLayout, @NonNull RelativeLayout titlePanel,
            @NonNull TextView titleText, @NonNull TextView returnTopText) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.dropDownMenu = dropDownMenu;
        this.newMessageIcon = newMessageIcon;
        this.qchatIcon = qchatIcon;
        this.moreLayout = moreLayout;
        this.searchInclude = searchInclude;
        this.mapButton = mapButton;
        this.frameLayout = frameLayout;
        this.headerList = headerList;
        this.houseList = houseList;
        this.rootFrame = rootFrame;
        this.refreshLayout = refreshLayout;
        this.titlePanel = titlePanel;
        this.titleText = titleText;
        this.returnTopText = returnTopText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityRentHouseDropdownListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRentHouseDropdownListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the parent only shapes layout
        // params; attaching is done by addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_rent_house_dropdown_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRentHouseDropdownListBinding bind(@NonNull View rootView) {
        // Each step records the view name reported if that view is missing.
        String missingId;
        // A break jumps past the return to the throw, so missingId names the last lookup that was
        // tried.
        missingId:
        {
            missingId = "backBtn";
            ImageView backButton = rootView.findViewById(R.id.backBtn);
            if (backButton == null) {
                break missingId;
            }

            missingId = "dropDownMenu";
            DropDownMenu dropDownMenu = rootView.findViewById(R.id.dropDownMenu);
            if (dropDownMenu == null) {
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

            missingId = "layoutMore";
            RelativeLayout moreLayout = rootView.findViewById(R.id.layout_more);
            if (moreLayout == null) {
                break missingId;
            }

            missingId = "loupanSearch";
            // The include is found as a plain View; only its presence is checked here before it is
            // handed on.
            View searchInclude = rootView.findViewById(R.id.loupan_search);
            if (searchInclude == null) {
                break missingId;
            }
            // Runs before mapBtn is looked up, so anything this nested bind throws surfaces ahead
            // of any later missing-view check in this method.
            LayoutSearchItemIncludeBinding binding_searchInclude = LayoutSearchItemIncludeBinding.bind(searchInclude);

            missingId = "mapBtn";
            ImageView mapButton = rootView.findViewById(R.id.mapBtn);
            if (mapButton == null) {
                break missingId;
            }

            missingId = "qfangframelayout";
            ValtavanFrameLayout frameLayout = rootView.findViewById(R.id.qfangframelayout);
            if (frameLayout == null) {
                break missingId;
            }

            missingId = "recyclerViewHeader";
            RecyclerView headerList = rootView.findViewById(R.id.recyclerView_header);
            if (headerList == null) {
                break missingId;
            }

            missingId = "recyclerViewListview";
            RecyclerView houseList = rootView.findViewById(R.id.recyclerView_listview);
            if (houseList == null) {
                break missingId;
            }

            missingId = "rootFramelayout";
            RentCommuteFrameLayout rootFrame = rootView.findViewById(R.id.root_framelayout);
            if (rootFrame == null) {
                break missingId;
            }

            missingId = "swiperefreshlayout";
            SwipeRefreshView refreshLayout = rootView.findViewById(R.id.swiperefreshlayout);
            if (refreshLayout == null) {
                break missingId;
            }

            missingId = "titlePanel";
            RelativeLayout titlePanel = rootView.findViewById(R.id.titlePanel);
            if (titlePanel == null) {
                break missingId;
            }

            missingId = "tvHouselistTitle";
            TextView titleText = rootView.findViewById(R.id.tv_houselist_title);
            if (titleText == null) {
                break missingId;
            }

            missingId = "tvReturnTop";
            TextView returnTopText = rootView.findViewById(R.id.tv_return_top);
            if (returnTopText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new ActivityRentHouseDropdownListBinding((RelativeLayout) rootView, backButton, dropDownMenu, newMessageIcon, qchatIcon, moreLayout, binding_searchInclude, mapButton, frameLayout, headerList, houseList, rootFrame, refreshLayout, titlePanel, titleText, returnTopText);
        }
        // Example: if root_framelayout is absent, the ten earlier lookups succeed (the include
        // included), missingId is rootFramelayout, and the message reads "Missing required view
        // with ID: rootFramelayout".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
