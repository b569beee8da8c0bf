/*
 * Holds typed references to the views of the activity_deal_history_list layout. Both inflate
 * overloads build the view tree and hand its top view to bind. bind looks up each required id in a
 * fixed order and casts it, then either calls the private constructor or throws naming the first
 * id it could not find. The search include is wrapped in its own LayoutSearchItemIncludeBinding.
 * The ids and fields are the same as in ActivityGardenListBinding, with a different layout
 * resource.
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

public final class ActivityDealHistoryListBinding implements ViewBinding {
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
   * This field holds a binding object for the included search layout, not a plain view, so callers
   * reach the include's children through it.
   */
  @NonNull
  public final LayoutSearchItemIncludeBinding loupanSearchInclude;

  @NonNull
  public final RelativeLayout relayoutTitle;

  @NonNull
  public final TextView tvHouselistTitle;

  private ActivityDealHistoryListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityDealHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so the root gets no layout params until something
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params of the
    // parent's type, while attaching stays under the control of the check below.
    View root = inflater.inflate(R.layout.activity_deal_history_list, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealHistoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingId;
    // A failed lookup breaks out of this labeled block to the throw, skipping the return;
    // missingId still holds the name set just before that lookup.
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
      // The view found under the include's id is passed to LayoutSearchItemIncludeBinding.bind
      // instead of being stored directly.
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

      // The root is cast only here, after every child was found, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view exception.
      return new ActivityDealHistoryListBinding((LinearLayout) rootView, fragmentContainer, ivBack,
          ivMap, ivNewMessage, ivQchatEnter, layoutMore, binding_loupanSearchInclude,
          relayoutTitle, tvHouselistTitle);
    }
    // This line is reached only through a break. For example, with fragment_container present and
    // iv_back absent, the message ends in "ivBack".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
