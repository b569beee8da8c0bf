/*
 * Binds the LinearLayout root of layout_deal_same_other to seven children: two RadioButtons, a
 * RadioGroup, a RecyclerView, a Button, a TextView and a divider View. The inflate overloads build
 * the tree from the layout and call bind, which checks each ID in order and builds the binding
 * only when all of them are present. An absent child ends binding with a NullPointerException that
 * names it, so every field of a returned binding is non-null.
 */
package com.valtavan.user.deal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.deal.R;

public final class LayoutDealSameOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton otherTypeButton;

  @NonNull
  public final RadioButton sameTypeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup typeRadioGroup;

  /**
   * This field is typed as a Button although its ID is tv_allhouse, so bind's assignment requires
   * the view under that ID to be a Button or a subclass of one.
   */
  @NonNull
  public final Button allHouseButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final View dividerBottom;

  private LayoutDealSameOtherBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton otherTypeButton, @NonNull RadioButton sameTypeButton,
      @NonNull RecyclerView recyclerView, @NonNull RadioGroup typeRadioGroup,
      @NonNull Button allHouseButton, @NonNull TextView subTitle, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.otherTypeButton = otherTypeButton;
    this.sameTypeButton = sameTypeButton;
    this.recyclerView = recyclerView;
    this.typeRadioGroup = typeRadioGroup;
    this.allHouseButton = allHouseButton;
    this.subTitle = subTitle;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDealSameOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives an unattached root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealSameOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent contributes only layout params.
    View root = inflater.inflate(R.layout.layout_deal_same_other, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealSameOtherBinding bind(@NonNull View rootView) {
    // Each lookup first records the view's name, so a missing view can be reported.
    String missingId;
    // Breaking out of this labeled block skips the constructor, so control reaches the throw
    // unless all seven lookups find a view.
    missingId: {
      // The lookup order matters only for the error message. With both rb_other_type and rgType
      // absent, the message names "rbOtherType", because it is checked first.
      missingId = "rbOtherType";
      RadioButton otherTypeButton = rootView.findViewById(R.id.rb_other_type);
      if (otherTypeButton == null) {
        break missingId;
      }

      missingId = "rbSameType";
      RadioButton sameTypeButton = rootView.findViewById(R.id.rb_same_type);
      if (sameTypeButton == null) {
        break missingId;
      }

      missingId = "recyclerview";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "rgType";
      RadioGroup typeRadioGroup = rootView.findViewById(R.id.rgType);
      if (typeRadioGroup == null) {
        break missingId;
      }

      missingId = "tvAllhouse";
      Button allHouseButton = rootView.findViewById(R.id.tv_allhouse);
      if (allHouseButton == null) {
        break missingId;
      }

      missingId = "tvSubTitle";
      TextView subTitle = rootView.findViewById(R.id.tv_subTitle);
      if (subTitle == null) {
        break missingId;
      }

      missingId = "viewDivideBottom";
      View dividerBottom = rootView.findViewById(R.id.view_divide_bottom);
      if (dividerBottom == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutDealSameOtherBinding((LinearLayout) rootView, otherTypeButton,
          sameTypeButton, recyclerView, typeRadioGroup, allHouseButton, subTitle, dividerBottom);
    }
    // Only reached by a break, so missingId holds the name of the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
