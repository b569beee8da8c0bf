/*
 * Binds the home fragment layout: a LinearLayout root holding a ValtavanFrameLayout, a
 * DropDownMenu, two RecyclerViews, a nested LinearLayout and a SwipeRefreshView. Both inflate
 * overloads build the tree and delegate to bind. bind resolves the six children in a fixed order
 * and throws on the first missing one, naming it. The resulting binding holds only these final
 * references and keeps no other state.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public final class FragmentMainHomefragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ValtavanFrameLayout qfValtavanFrameLayout;

  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final RecyclerView realRecyclerViewHeader;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Found by the ID rootLayout. findViewById also checks the view it is called on, so if the root
   * itself carries that ID, this field and rootView are the same object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwipeRefreshView swipeRefreshLayout;

  /**
   * Private and filled positionally from bind. realRecyclerViewHeader and recycleView share a
   * type, so swapping them in the call would still compile but cross the references.
   */
  private FragmentMainHomefragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ValtavanFrameLayout qfValtavanFrameLayout, @NonNull DropDownMenu dropDownMenu,
      @NonNull RecyclerView realRecyclerViewHeader, @NonNull RecyclerView recycleView,
      @NonNull LinearLayout rootLayout, @NonNull SwipeRefreshView swipeRefreshLayout) {
    this.rootView = rootView;
    this.qfValtavanFrameLayout = qfValtavanFrameLayout;
    this.dropDownMenu = dropDownMenu;
    this.realRecyclerViewHeader = realRecyclerViewHeader;
    this.recycleView = recycleView;
    this.rootLayout = rootLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomefragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container, so no parent layout params and
    // no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attachment happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_homefragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomefragmentBinding bind(@NonNull View rootView) {
    // On break, missingId holds the name of the first view that was not found.
    String missingId;
    missingId: {
      missingId = "qfQfangframelayout";
      ValtavanFrameLayout qfValtavanFrameLayout = rootView.findViewById(R.id.qf_qfangframelayout);
      if (qfValtavanFrameLayout == null) {
        break missingId;
      }

      // The error text uses realDropDownMenu, derived from the ID real_dropDownMenu, while the
      // field is dropDownMenu.
      missingId = "realDropDownMenu";
      DropDownMenu dropDownMenu = rootView.findViewById(R.id.real_dropDownMenu);
      if (dropDownMenu == null) {
        break missingId;
      }

      missingId = "realRecyclerViewHeader";
      RecyclerView realRecyclerViewHeader = rootView.findViewById(R.id.real_recyclerView_header);
      if (realRecyclerViewHeader == null) {
        break missingId;
      }

      // Reports recycleview, matching the all-lowercase ID rather than the field recycleView.
      missingId = "recycleview";
      RecyclerView recycleView = rootView.findViewById(R.id.recycleview);
      if (recycleView == null) {
        break missingId;
      }

      missingId = "rootLayout";
      LinearLayout rootLayout = rootView.findViewById(R.id.rootLayout);
      if (rootLayout == null) {
        break missingId;
      }

      missingId = "swiperefreshlayout";
      SwipeRefreshView swipeRefreshLayout = rootView.findViewById(R.id.swiperefreshlayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentMainHomefragmentBinding((LinearLayout) rootView, qfValtavanFrameLayout,
          dropDownMenu, realRecyclerViewHeader, recycleView, rootLayout, swipeRefreshLayout);
    }
    // For example, a layout missing only swiperefreshlayout passes five checks and arrives here
    // with the message ending in swiperefreshlayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
