/*
 * Holds typed references to the nine child views of an item_topic_newhouse tree with a
 * RelativeLayout on top. Inflating passes the tree to bind, which looks up each child by ID and
 * throws on the first one missing. Every field of a built instance is therefore non-null.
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

/** View binding for the item_topic_newhouse layout. */
public final class ItemTopicNewhouseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * iv_cover, llayout_label, tv_house_type, tv_title and tv_unit_price are the same R.id constants
   * that ItemTopicHaozhaiBinding uses. Each bind searches only under its own rootView, so the two
   * layouts don't clash.
   */
  @NonNull
  public final ImageView cover;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final TextView houseType;

  /**
   * Bound to tv_liangdian and reported as tvLiangdian; highlightTitle likewise maps to
   * tv_liangdian_title.
   */
  @NonNull
  public final TextView highlight;

  @NonNull
  public final TextView highlightTitle;

  @NonNull
  public final TextView openTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unitPrice;

  /**
   * Bound to tv_youhui; an error for it names tvYouhui, not discount.
   */
  @NonNull
  public final TextView discount;

  private ItemTopicNewhouseBinding(@NonNull RelativeLayout root, @NonNull ImageView cover,
      @NonNull LinearLayout labelLayout, @NonNull TextView houseType, @NonNull TextView highlight,
      @NonNull TextView highlightTitle, @NonNull TextView openTime, @NonNull TextView title,
      @NonNull TextView unitPrice, @NonNull TextView discount) {
    this.root = root;
    this.cover = cover;
    this.labelLayout = labelLayout;
    this.houseType = houseType;
    this.highlight = highlight;
    this.highlightTitle = highlightTitle;
    this.openTime = openTime;
    this.title = title;
    this.unitPrice = unitPrice;
    this.discount = discount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTopicNewhouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicNewhouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params, and addView below does the attaching, so root
    // stays this layout's top view. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_topic_newhouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicNewhouseBinding bind(@NonNull View rootView) {
    // Name of the view that was looked up last; reported if it is missing.
    String id;
    // A break leaves id naming the missing view. Example: if tv_open_time is absent, the first
    // five lookups succeed, the sixth breaks, and the message ends in tvOpenTime.
    missingId: {
      id = "ivCover";
      ImageView cover = rootView.findViewById(R.id.iv_cover);
      if (cover == null) {
        break missingId;
      }

      id = "llayoutLabel";
      LinearLayout labelLayout = rootView.findViewById(R.id.llayout_label);
      if (labelLayout == null) {
        break missingId;
      }

      id = "tvHouseType";
      TextView houseType = rootView.findViewById(R.id.tv_house_type);
      if (houseType == null) {
        break missingId;
      }

      id = "tvLiangdian";
      TextView highlight = rootView.findViewById(R.id.tv_liangdian);
      if (highlight == null) {
        break missingId;
      }

      id = "tvLiangdianTitle";
      TextView highlightTitle = rootView.findViewById(R.id.tv_liangdian_title);
      if (highlightTitle == null) {
        break missingId;
      }

      id = "tvOpenTime";
      TextView openTime = rootView.findViewById(R.id.tv_open_time);
      if (openTime == null) {
        break missingId;
      }

      id = "tvTitle";
      TextView title = rootView.findViewById(R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      id = "tvUnitPrice";
      TextView unitPrice = rootView.findViewById(R.id.tv_unit_price);
      if (unitPrice == null) {
        break missingId;
      }

      id = "tvYouhui";
      TextView discount = rootView.findViewById(R.id.tv_youhui);
      if (discount == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a RelativeLayout.
      return new ItemTopicNewhouseBinding((RelativeLayout) rootView, cover, labelLayout, houseType,
          highlight, highlightTitle, openTime, title, unitPrice, discount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
