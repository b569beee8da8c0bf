/*
 * Holds typed references to the views of the item_newhouse_layout_vr layout so callers can reach
 * them without repeated lookups. Either inflate overload inflates the layout and passes its root
 * to bind. bind finds each of ten child views by ID, in declaration order, and builds the instance
 * only when all of them are present. The root must be a LinearLayout, since bind casts it. All
 * fields are final and set once in the private constructor, so an instance never changes after
 * bind returns.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valtavan.user.newhouse.R;

public final class ItemNewhouseLayoutVrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout indicatorGroupLib;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final TextView tvAreaDirection;

  @NonNull
  public final TextView tvHouseStyle;

  @NonNull
  public final TextView tvHouseType;

  @NonNull
  public final TextView tvPricePaydown;

  @NonNull
  public final TextView tvSaleStatus;

  @NonNull
  public final TextView tvVrCall;

  /**
   * If the view under viewPager_vr is not a ViewPager, the generic findViewById cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ViewPager viewPagerVr;

  private ItemNewhouseLayoutVrBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indicatorGroupLib, @NonNull RelativeLayout layout,
      @NonNull LinearLayout llLabel, @NonNull TextView tvAreaDirection,
      @NonNull TextView tvHouseStyle, @NonNull TextView tvHouseType,
      @NonNull TextView tvPricePaydown, @NonNull TextView tvSaleStatus, @NonNull TextView tvVrCall,
      @NonNull ViewPager viewPagerVr) {
    this.rootView = rootView;
    this.indicatorGroupLib = indicatorGroupLib;
    this.layout = layout;
    this.llLabel = llLabel;
    this.tvAreaDirection = tvAreaDirection;
    this.tvHouseStyle = tvHouseStyle;
    this.tvHouseType = tvHouseType;
    this.tvPricePaydown = tvPricePaydown;
    this.tvSaleStatus = tvSaleStatus;
    this.tvVrCall = tvVrCall;
    this.viewPagerVr = viewPagerVr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewhouseLayoutVrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewhouseLayoutVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. The parent is still passed so
    // its layout params apply to root. Attaching is done by hand below so that the returned View
    // is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_newhouse_layout_vr, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewhouseLayoutVrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    String missingId;
    // Each lookup sets missingId before findViewById, so a break leaves it naming the field that
    // was not found; the first absent view in this order is the one reported.
    missingId: {
      id = R.id.indicatorGroup_lib;
      missingId = "indicatorGroupLib";
      LinearLayout indicatorGroupLib = rootView.findViewById(id);
      if (indicatorGroupLib == null) {
        break missingId;
      }

      id = R.id.layout;
      missingId = "layout";
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_label;
      missingId = "llLabel";
      LinearLayout llLabel = rootView.findViewById(id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.tv_area_direction;
      missingId = "tvAreaDirection";
      TextView tvAreaDirection = rootView.findViewById(id);
      if (tvAreaDirection == null) {
        break missingId;
      }

      id = R.id.tv_house_style;
      missingId = "tvHouseStyle";
      TextView tvHouseStyle = rootView.findViewById(id);
      if (tvHouseStyle == null) {
        break missingId;
      }

      id = R.id.tv_house_type;
      missingId = "tvHouseType";
      TextView tvHouseType = rootView.findViewById(id);
      if (tvHouseType == null) {
        break missingId;
      }

      id = R.id.tv_price_paydown;
      missingId = "tvPricePaydown";
      TextView tvPricePaydown = rootView.findViewById(id);
      if (tvPricePaydown == null) {
        break missingId;
      }

      id = R.id.tv_sale_status;
      missingId = "tvSaleStatus";
      TextView tvSaleStatus = rootView.findViewById(id);
      if (tvSaleStatus == null) {
        break missingId;
      }

      id = R.id.tv_vr_call;
      missingId = "tvVrCall";
      TextView tvVrCall = rootView.findViewById(id);
      if (tvVrCall == null) {
        break missingId;
      }

      id = R.id.viewPager_vr;
      missingId = "viewPagerVr";
      ViewPager viewPagerVr = rootView.findViewById(id);
      if (viewPagerVr == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ItemNewhouseLayoutVrBinding((LinearLayout) rootView, indicatorGroupLib, layout,
          llLabel, tvAreaDirection, tvHouseStyle, tvHouseType, tvPricePaydown, tvSaleStatus,
          tvVrCall, viewPagerVr);
    }
    // Example: if indicatorGroup_lib, layout, ll_label and tv_area_direction are found but
    // tv_house_style is not, the message ends with tvHouseStyle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
