/*
 * Binds the item_newhousedetail_dynamic layout, whose root is a RelativeLayout, to a nested
 * RelativeLayout and three text views. Both inflate overloads end in bind, which checks each ID in
 * turn. The instance is constructed only after all four views are found, so a returned binding
 * never holds a null field.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.newhouse.R;

public final class ItemNewhousedetailDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlayoutBg;

  @NonNull
  public final TextView tvLastDynamicTime;

  @NonNull
  public final TextView tvNewsContent;

  @NonNull
  public final TextView tvNewsTitle;

  private ItemNewhousedetailDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlayoutBg, @NonNull TextView tvLastDynamicTime,
      @NonNull TextView tvNewsContent, @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.rlayoutBg = rlayoutBg;
    this.tvLastDynamicTime = tvLastDynamicTime;
    this.tvNewsContent = tvNewsContent;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewhousedetailDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching, so the root
    // is sized without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewhousedetailDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here; adding to it is a separate step
    // so the return value is this layout's root.
    View root = inflater.inflate(R.layout.item_newhousedetail_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewhousedetailDynamicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    String missingId;
    // missingId is assigned before each lookup, so whichever check breaks out leaves the matching
    // field name for the message below.
    missingId: {
      id = R.id.rlayout_bg;
      missingId = "rlayoutBg";
      RelativeLayout rlayoutBg = rootView.findViewById(id);
      if (rlayoutBg == null) {
        break missingId;
      }

      id = R.id.tvLastDynamicTime;
      missingId = "tvLastDynamicTime";
      TextView tvLastDynamicTime = rootView.findViewById(id);
      if (tvLastDynamicTime == null) {
        break missingId;
      }

      id = R.id.tv_news_content;
      missingId = "tvNewsContent";
      TextView tvNewsContent = rootView.findViewById(id);
      if (tvNewsContent == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      missingId = "tvNewsTitle";
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new ItemNewhousedetailDynamicBinding((RelativeLayout) rootView, rlayoutBg,
          tvLastDynamicTime, tvNewsContent, tvNewsTitle);
    }
    // Example: with rlayout_bg present but tvLastDynamicTime absent, the message ends with
    // tvLastDynamicTime, and the content and title views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
