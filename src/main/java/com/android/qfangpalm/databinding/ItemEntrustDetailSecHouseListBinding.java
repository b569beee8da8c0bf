/*
 * Binds the item_entrust_detail_sec_house_list layout to twelve typed views beneath a LinearLayout
 * root: layout containers, an ImageView, TextViews and a plain View. Both inflate overloads create
 * the tree and pass its root to bind, which finds each view by id in field order and returns a
 * binding only once all twelve are found. The first missing id stops the search with a
 * NullPointerException naming that view. Once built, the binding holds final references and does
 * no further lookups.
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

public final class ItemEntrustDetailSecHouseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout frameImageview;

  @NonNull
  public final ImageView ivNewhouseImage;

  @NonNull
  public final LinearLayout labels;

  /**
   * layoutItemRoot is a separate view found by id, not the rootView that getRoot returns, unless
   * the root itself carries that id, since findViewById also checks the view it is called on.
   */
  @NonNull
  public final LinearLayout layoutItemRoot;

  @NonNull
  public final LinearLayout llayoutHouseItem;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvRoomstatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivideline;

  /**
   * Private; only bind builds instances, passing the parameters in the same order as the fields.
   */
  private ItemEntrustDetailSecHouseListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout frameImageview, @NonNull ImageView ivNewhouseImage,
      @NonNull LinearLayout labels, @NonNull LinearLayout layoutItemRoot,
      @NonNull LinearLayout llayoutHouseItem, @NonNull RelativeLayout rlPrice,
      @NonNull TextView tvAddress, @NonNull TextView tvPrice, @NonNull TextView tvPrice2,
      @NonNull TextView tvRoomstatus, @NonNull TextView tvTitle, @NonNull View viewDivideline) {
    this.rootView = rootView;
    this.frameImageview = frameImageview;
    this.ivNewhouseImage = ivNewhouseImage;
    this.labels = labels;
    this.layoutItemRoot = layoutItemRoot;
    this.llayoutHouseItem = llayoutHouseItem;
    this.rlPrice = rlPrice;
    this.tvAddress = tvAddress;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvRoomstatus = tvRoomstatus;
    this.tvTitle = tvTitle;
    this.viewDivideline = viewDivideline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntrustDetailSecHouseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root's XML layout parameters go unresolved, so prefer the three-argument
    // form when the item goes into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntrustDetailSecHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item's root, not parent; attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.item_entrust_detail_sec_house_list, parent, false);
    // A true flag with a null parent throws at addView, after inflation but before bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntrustDetailSecHouseListBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name first, so the exception names the first missing view.
    String missingId;
    // Each break jumps past the return to the throw, so one failed lookup ends the whole search.
    missingId: {
      missingId = "frameImageview";
      RelativeLayout frameImageview = (RelativeLayout) rootView.findViewById(R.id.frame_imageview);
      if (frameImageview == null) {
        break missingId;
      }

      missingId = "ivNewhouseImage";
      ImageView ivNewhouseImage = (ImageView) rootView.findViewById(R.id.iv_newhouse_image);
      if (ivNewhouseImage == null) {
        break missingId;
      }

      missingId = "labels";
      LinearLayout labels = (LinearLayout) rootView.findViewById(R.id.labels);
      if (labels == null) {
        break missingId;
      }

      missingId = "layoutItemRoot";
      LinearLayout layoutItemRoot = (LinearLayout) rootView.findViewById(R.id.layout_item_root);
      if (layoutItemRoot == null) {
        break missingId;
      }

      missingId = "llayoutHouseItem";
      LinearLayout llayoutHouseItem =
          (LinearLayout) rootView.findViewById(R.id.llayout_house_item);
      if (llayoutHouseItem == null) {
        break missingId;
      }

      missingId = "rlPrice";
      RelativeLayout rlPrice = (RelativeLayout) rootView.findViewById(R.id.rl_price);
      if (rlPrice == null) {
        break missingId;
      }

      missingId = "tvAddress";
      TextView tvAddress = (TextView) rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = (TextView) rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvPrice2";
      TextView tvPrice2 = (TextView) rootView.findViewById(R.id.tv_price2);
      if (tvPrice2 == null) {
        break missingId;
      }

      missingId = "tvRoomstatus";
      TextView tvRoomstatus = (TextView) rootView.findViewById(R.id.tv_roomstatus);
      if (tvRoomstatus == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "viewDivideline";
      // Typed View, so the lookup has no cast; a view of any type with this id is accepted.
      View viewDivideline = rootView.findViewById(R.id.view_divideline);
      if (viewDivideline == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemEntrustDetailSecHouseListBinding((LinearLayout) rootView, frameImageview,
          ivNewhouseImage, labels, layoutItemRoot, llayoutHouseItem, rlPrice, tvAddress, tvPrice,
          tvPrice2, tvRoomstatus, tvTitle, viewDivideline);
    }
    // Example: with rl_price and tv_title both absent, the first five lookups pass, the sixth
    // breaks, and the message ends in rlPrice.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
