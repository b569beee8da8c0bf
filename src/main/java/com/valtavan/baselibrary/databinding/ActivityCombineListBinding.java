/*
 * Binds the activity_combine_list layout: a LinearLayout root with icon views, an included search
 * section, a MagicIndicator and a ViewPager2. The inflate overloads create the tree and pass it to
 * bind, which resolves nine children by ID in a fixed order. bind turns the included search
 * section into a nested LayoutSearchItemIncludeBinding. It then either returns the holder or
 * throws with the name of the first absent child.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valtavan.baselibrary.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCombineListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Nested binding for the included search section; it is built from the view with ID
   * loupan_search_include, so errors about it name loupanSearchInclude rather than this field.
   */
  @NonNull
  public final LayoutSearchItemIncludeBinding searchItemInclude;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout relayoutTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCombineListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMap, @NonNull ImageView ivNewMessage, @NonNull ImageView ivQchatEnter,
      @NonNull RelativeLayout layoutMore, @NonNull LayoutSearchItemIncludeBinding searchItemInclude,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout relayoutTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMap = ivMap;
    this.ivNewMessage = ivNewMessage;
    this.ivQchatEnter = ivQchatEnter;
    this.layoutMore = layoutMore;
    this.searchItemInclude = searchItemInclude;
    this.magicIndicator = magicIndicator;
    this.relayoutTitle = relayoutTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCombineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCombineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout's own root; the manual addView then needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_combine_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCombineListBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Every lookup sets id and missingId before searching, so a break carries the name of the view
    // that failed; for example, no iv_map child gives a message ending in ivMap.
    missingId: {
      id = R.id.iv_back;
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_map;
      missingId = "ivMap";
      ImageView ivMap = rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_new_message;
      missingId = "ivNewMessage";
      ImageView ivNewMessage = rootView.findViewById(id);
      if (ivNewMessage == null) {
        break missingId;
      }

      id = R.id.iv_qchat_enter;
      missingId = "ivQchatEnter";
      ImageView ivQchatEnter = rootView.findViewById(id);
      if (ivQchatEnter == null) {
        break missingId;
      }

      id = R.id.layout_more;
      missingId = "layoutMore";
      RelativeLayout layoutMore = rootView.findViewById(id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.loupan_search_include;
      missingId = "loupanSearchInclude";
      View searchItemInclude = rootView.findViewById(id);
      if (searchItemInclude == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it is invoked even if
      // magic_indicator or a later view turns out to be missing.
      LayoutSearchItemIncludeBinding binding_searchItemInclude = LayoutSearchItemIncludeBinding.bind(searchItemInclude);

      id = R.id.magic_indicator;
      missingId = "magicIndicator";
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.relayout_title;
      missingId = "relayoutTitle";
      RelativeLayout relayoutTitle = rootView.findViewById(id);
      if (relayoutTitle == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      missingId = "viewpager2";
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; four arguments are ImageViews and two are
      // RelativeLayouts, so their order must match the constructor's parameter order.
      return new ActivityCombineListBinding((LinearLayout) rootView, ivBack, ivMap, ivNewMessage,
          ivQchatEnter, layoutMore, binding_searchItemInclude, magicIndicator, relayoutTitle,
          viewPager);
    }
    // The exception message gives only the recorded name, not the numeric ID held in id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
