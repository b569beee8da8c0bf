/*
 * Holds typed references to the views of the activity_garden_list layout. The inflate overloads
 * build the tree and pass its top view to bind. bind looks up each id in a fixed order, casts it
 * and builds the immutable binding, or throws naming the first id it did not find. The search
 * include becomes a nested LayoutSearchItemIncludeBinding. Fields and ids are the same as in
 * ActivityDealHistoryListBinding; only the inflated layout resource differs.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class ActivityGardenListBinding implements ViewBinding {
  /**
   * bind casts whatever view it receives to LinearLayout, so only a tree with that root type can
   * be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivNewMessage;

  @NonNull
  public final ImageView ivQchatEnter;

  @NonNull
  public final RelativeLayout layoutMore;

  /**
   * This field is a binding, not a view, so the include's children are reached through it instead
   * of through this class.
   */
  @NonNull
  public final LayoutSearchItemIncludeBinding loupanSearchInclude;

  @NonNull
  public final RelativeLayout relayoutTitle;

  @NonNull
  public final TextView tvHouselistTitle;

  /**
   * Only bind invokes this constructor, once every required view has been found, so no field is
   * ever null.
   */
  private ActivityGardenListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivBack, @NonNull ImageView ivMap,
      @NonNull ImageView ivNewMessage, @NonNull ImageView ivQchatEnter,
      @NonNull RelativeLayout layoutMore,
      @NonNull LayoutSearchItemIncludeBinding loupanSearchInclude,
      @NonNull RelativeLayout relayoutTitle, @NonNull TextView tvHouselistTitle) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.ivMap = ivMap;
    this.ivNewMessage = ivNewMessage;
    this.ivQchatEnter = ivQchatEnter;
    this.layoutMore = layoutMore;
    this.loupanSearchInclude = loupanSearchInclude;
    this.relayoutTitle = relayoutTitle;
    this.tvHouselistTitle = tvHouselistTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGardenListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGardenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater use it for layout params
    // without attaching the view, which is left to the flag check below.
    View root = inflater.inflate(R.layout.activity_garden_list, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGardenListBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingId;
    // Any null lookup jumps out of this block to the throw. missingId then still holds the name
    // assigned just before that lookup.
    missingId: {
      missingId = "fragmentContainer";
      FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(R.id.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = (ImageView) rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivMap";
      ImageView ivMap = (ImageView) rootView.findViewById(R.id.iv_map);
      if (ivMap == null) {
        break missingId;
      }

      missingId = "ivNewMessage";
      ImageView ivNewMessage = (ImageView) rootView.findViewById(R.id.iv_new_message);
      if (ivNewMessage == null) {
        break missingId;
      }

      missingId = "ivQchatEnter";
      ImageView ivQchatEnter = (ImageView) rootView.findViewById(R.id.iv_qchat_enter);
      if (ivQchatEnter == null) {
        break missingId;
      }

      missingId = "layoutMore";
      RelativeLayout layoutMore = (RelativeLayout) rootView.findViewById(R.id.layout_more);
      if (layoutMore == null) {
        break missingId;
      }

      missingId = "loupanSearchInclude";
      // The view under the include's id is wrapped by LayoutSearchItemIncludeBinding.bind instead
      // of being stored as a view.
      View loupanSearchInclude = rootView.findViewById(R.id.loupan_search_include);
      if (loupanSearchInclude == null) {
        break missingId;
      }
      LayoutSearchItemIncludeBinding binding_loupanSearchInclude = LayoutSearchItemIncludeBinding.bind(loupanSearchInclude);

      missingId = "relayoutTitle";
      RelativeLayout relayoutTitle = (RelativeLayout) rootView.findViewById(R.id.relayout_title);
      if (relayoutTitle == null) {
        break missingId;
      }

      missingId = "tvHouselistTitle";
      TextView tvHouselistTitle = (TextView) rootView.findViewById(R.id.tv_houselist_title);
      if (tvHouselistTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups passed, so a wrong root type fails with
      // ClassCastException instead of the missing-view message.
      return new ActivityGardenListBinding((LinearLayout) rootView, fragmentContainer, ivBack, ivMap,
          ivNewMessage, ivQchatEnter, layoutMore, binding_loupanSearchInclude, relayoutTitle,
          tvHouselistTitle);
    }
    // For example, if every view but tv_houselist_title is found, the message ends in
    // "tvHouselistTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
