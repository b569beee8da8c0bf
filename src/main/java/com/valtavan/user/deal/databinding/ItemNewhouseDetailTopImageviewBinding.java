/*
 * Binds the LinearLayout root of item_newhouse_detail_top_imageview to its three children, two
 * TextViews and one ImageView, each resolved once by ID. The inflate overloads build the tree and
 * pass it to bind, which throws a NullPointerException naming the first child it cannot find
 * rather than return a partial binding.
 */
package com.valtavan.user.deal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.deal.R;

public final class ItemNewhouseDetailTopImageviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * This field is declared as an ImageView and bind assigns the view at R.id.tv_more to it, so
   * that view must be an ImageView or a subclass of one.
   */
  @NonNull
  public final ImageView tvMore;

  @NonNull
  public final TextView tvTitle;

  private ItemNewhouseDetailTopImageviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull ImageView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewhouseDetailTopImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewhouseDetailTopImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only lends layout params here; attaching is left to the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_newhouse_detail_top_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewhouseDetailTopImageviewBinding bind(@NonNull View rootView) {
    // Each lookup first records the view's name, so a missing view can be reported.
    String missingId;
    // The lookups run in a fixed order: tvContent, tvMore, tvTitle. If tv_more is absent, the
    // error names "tvMore" and tv_title is never searched.
    missingId: {
      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvMore";
      ImageView tvMore = rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // This succeeds only if rootView is itself a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ItemNewhouseDetailTopImageviewBinding((LinearLayout) rootView, tvContent, tvMore,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
