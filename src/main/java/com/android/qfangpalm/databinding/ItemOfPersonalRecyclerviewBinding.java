/*
 * Binds the item_of_personal_recyclerview layout, which has a LinearLayout root, to typed fields
 * for nine child views. Callers get an instance from inflate, which inflates the resource without
 * letting the inflater attach it, or from bind on a root they already hold. bind fails fast at the
 * first absent ID and builds the binding only when all nine are found.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemOfPersonalRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHouseImage;

  /**
   * llRoot comes from findViewById, which checks rootView itself before its children, so if the
   * root carries ll_root, this field and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llayoutHouseItem;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHouseInfo;

  @NonNull
  public final TextView tvHouseStyle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private; only bind calls it, with views it has already checked for null.
   */
  private ItemOfPersonalRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHouseImage, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llayoutHouseItem, @NonNull TextView tvCount,
      @NonNull TextView tvHouseInfo, @NonNull TextView tvHouseStyle, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivHouseImage = ivHouseImage;
    this.llRoot = llRoot;
    this.llayoutHouseItem = llayoutHouseItem;
    this.tvCount = tvCount;
    this.tvHouseInfo = tvHouseInfo;
    this.tvHouseStyle = tvHouseStyle;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, the view to attach to the hierarchy.
    return rootView;
  }

  @NonNull
  public static ItemOfPersonalRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are dropped, since the inflater has
    // nothing to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfPersonalRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root instead of the parent, which is what
    // bind casts and searches.
    View root = inflater.inflate(R.layout.item_of_personal_recyclerview, parent, false);
    // attachToParent true calls addView on parent, so it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfPersonalRecyclerviewBinding bind(@NonNull View rootView) {
    // name holds the binding name of the view looked up last, for the error message
    String name;
    // A null lookup breaks out with name still set; for example, if tv_unit is missing, the eight
    // earlier lookups succeed and the message ends in tvUnit.
    missingId: {
      name = "ivHouseImage";
      ImageView ivHouseImage = rootView.findViewById(R.id.iv_house_image);
      if (ivHouseImage == null) {
        break missingId;
      }

      name = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      name = "llayoutHouseItem";
      LinearLayout llayoutHouseItem = rootView.findViewById(R.id.llayout_house_item);
      if (llayoutHouseItem == null) {
        break missingId;
      }

      name = "tvCount";
      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      name = "tvHouseInfo";
      TextView tvHouseInfo = rootView.findViewById(R.id.tv_house_info);
      if (tvHouseInfo == null) {
        break missingId;
      }

      name = "tvHouseStyle";
      TextView tvHouseStyle = rootView.findViewById(R.id.tv_house_style);
      if (tvHouseStyle == null) {
        break missingId;
      }

      name = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      name = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      name = "tvUnit";
      TextView tvUnit = rootView.findViewById(R.id.tv_unit);
      if (tvUnit == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after every child
      // lookup has passed.
      return new ItemOfPersonalRecyclerviewBinding((LinearLayout) rootView, ivHouseImage, llRoot,
          llayoutHouseItem, tvCount, tvHouseInfo, tvHouseStyle, tvPrice, tvTitle, tvUnit);
    }
    // Reached only through a break; the message names the field, such as tvHouseInfo, not the
    // resource ID tv_house_info.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
