/*
 * Holds direct references to the views of the activity_office_dropdown_list_new layout, so callers
 * use fields instead of repeated lookups. Both inflate overloads build the view tree and hand it
 * to bind. bind finds each required child in a fixed order and either builds the instance through
 * the private constructor or throws, naming the first child it could not find. Every reference is
 * final and set once. loupanSearch is a nested binding for an included sub-layout rather than a
 * plain view.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.databinding.LayoutSearchItemIncludeBinding;
import com.valtavan.baselibrary.widget.HeaderRecyclerView;
import com.valtavan.baselibrary.widget.SwipeRefreshView;

public final class ActivityOfficeDropdownListNewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives to that type; it stays private
   * and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final HeaderRecyclerView headerRecycleview;

  @NonNull
  public final ImageView ivNewMessage;

  @NonNull
  public final ImageView ivQchatEnter;

  @NonNull
  public final RelativeLayout layoutMore;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Not a view but the binding of the included layout found under loupan_search, built in bind
   * from that included view.
   */
  @NonNull
  public final LayoutSearchItemIncludeBinding loupanSearch;

  @NonNull
  public final ImageView mapBtn;

  @NonNull
  public final SwipeRefreshView swiperefreshlayout;

  @NonNull
  public final RelativeLayout titlePanel;

  @NonNull
  public final TextView tvHouselistTitle;

  /**
   * Private, so bind is the only way to get an instance, and it runs only after every reference
   * has been found non-null.
   */
  private ActivityOfficeDropdownListNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull HeaderRecyclerView headerRecycleview,
      @NonNull ImageView ivNewMessage, @NonNull ImageView ivQchatEnter,
      @NonNull RelativeLayout layoutMore, @NonNull LinearLayout llRoot,
      @NonNull LayoutSearchItemIncludeBinding loupanSearch, @NonNull ImageView mapBtn,
      @NonNull SwipeRefreshView swiperefreshlayout, @NonNull RelativeLayout titlePanel,
      @NonNull TextView tvHouselistTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.headerRecycleview = headerRecycleview;
    this.ivNewMessage = ivNewMessage;
    this.ivQchatEnter = ivQchatEnter;
    this.layoutMore = layoutMore;
    this.llRoot = llRoot;
    this.loupanSearch = loupanSearch;
    this.mapBtn = mapBtn;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titlePanel = titlePanel;
    this.tvHouselistTitle = tvHouselistTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: the view is inflated detached and is not added anywhere.
   */
  @NonNull
  public static ActivityOfficeDropdownListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the inflater returns the new root instead of the parent,
   * then adds it by hand when asked. parent is still passed so the inflater can build layout
   * params for the root. When attachToParent is true, parent must not be null or addView fails.
   */
  @NonNull
  public static ActivityOfficeDropdownListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_office_dropdown_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before every lookup missingId is set to the field name, so a break out of the labelled block
   * leaves the name of the first absent view. For example, if backBtn is found but
   * header_recycleview is not, the message ends in headerRecycleview, the field name rather than
   * the resource id, and no later view is searched.
   */
  @NonNull
  public static ActivityOfficeDropdownListNewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "backBtn";
      ImageView backBtn = rootView.findViewById(R.id.backBtn);
      if (backBtn == null) {
        break missingId;
      }

      missingId = "headerRecycleview";
      HeaderRecyclerView headerRecycleview = rootView.findViewById(R.id.header_recycleview);
      if (headerRecycleview == null) {
        break missingId;
      }

      missingId = "ivNewMessage";
      ImageView ivNewMessage = rootView.findViewById(R.id.iv_new_message);
      if (ivNewMessage == null) {
        break missingId;
      }

      missingId = "ivQchatEnter";
      ImageView ivQchatEnter = rootView.findViewById(R.id.iv_qchat_enter);
      if (ivQchatEnter == null) {
        break missingId;
      }

      missingId = "layoutMore";
      RelativeLayout layoutMore = rootView.findViewById(R.id.layout_more);
      if (layoutMore == null) {
        break missingId;
      }

      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "loupanSearch";
      View loupanSearch = rootView.findViewById(R.id.loupan_search);
      if (loupanSearch == null) {
        break missingId;
      }
      // The included root is passed to the nested binding's own bind, which looks up the children
      // of that sub-layout.
      LayoutSearchItemIncludeBinding binding_loupanSearch = LayoutSearchItemIncludeBinding.bind(loupanSearch);

      missingId = "mapBtn";
      ImageView mapBtn = rootView.findViewById(R.id.mapBtn);
      if (mapBtn == null) {
        break missingId;
      }

      missingId = "swiperefreshlayout";
      SwipeRefreshView swiperefreshlayout = rootView.findViewById(R.id.swiperefreshlayout);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      missingId = "titlePanel";
      RelativeLayout titlePanel = rootView.findViewById(R.id.titlePanel);
      if (titlePanel == null) {
        break missingId;
      }

      missingId = "tvHouselistTitle";
      TextView tvHouselistTitle = rootView.findViewById(R.id.tv_houselist_title);
      if (tvHouselistTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityOfficeDropdownListNewBinding((LinearLayout) rootView, backBtn,
          headerRecycleview, ivNewMessage, ivQchatEnter, layoutMore, llRoot, binding_loupanSearch,
          mapBtn, swiperefreshlayout, titlePanel, tvHouselistTitle);
    }
    // Reachable only through a break, so missingId always holds the name of a view that came back
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
