/*
 * Binds the item_newhouse_alldetail layout, a LinearLayout root with an ImageView, a nested
 * LinearLayout, two TextViews and a plain View, to fixed typed fields. The inflate overloads
 * create the tree and pass it to bind, which checks each child in turn. A missing child ends the
 * lookup with a NullPointerException.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.newhouse.R;

public final class ItemNewhouseAlldetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private ItemNewhouseAlldetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llTop, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootLayout = rootLayout;
    this.ivArrow = ivArrow;
    this.llTop = llTop;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemNewhouseAlldetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewhouseAlldetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_newhouse_alldetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewhouseAlldetailBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivArrow";
      ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      // The reported name is "llayoutTop", taken from the layout ID llayout_top, while the field
      // is called llTop. A failure here therefore shows a name that differs from the one callers
      // use.
      missingId = "llayoutTop";
      LinearLayout llTop = rootView.findViewById(R.id.llayout_top);
      if (llTop == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "viewLine";
      // viewLine is looked up as a plain View, so an element of any type with ID view_line passes
      // this check.
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // This is reached only after all five children are found. The cast requires the root element
      // to be a LinearLayout.
      return new ItemNewhouseAlldetailBinding((LinearLayout) rootView, ivArrow, llTop, tvContent,
          tvTitle, viewLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
