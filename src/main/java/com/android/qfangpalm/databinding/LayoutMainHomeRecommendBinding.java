/*
 * Wraps the layout_main_home_recommend layout in final fields for its LinearLayout root and three
 * children. inflate creates the tree and calls bind, which looks up a Button, a RecyclerView and a
 * TextView in that order and throws naming the first one absent.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutMainHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button moreHouseButton;

  @NonNull
  public final RecyclerView houseDataList;

  /**
   * Found under tv_sec_home_choice_title, the same id the choice binding uses for its title; each
   * lookup searches only its own root's subtree, so the two bindings do not clash.
   */
  @NonNull
  public final TextView titleText;

  private LayoutMainHomeRecommendBinding(@NonNull LinearLayout root,
      @NonNull Button moreHouseButton, @NonNull RecyclerView houseDataList,
      @NonNull TextView titleText) {
    this.root = root;
    this.moreHouseButton = moreHouseButton;
    this.houseDataList = houseDataList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMainHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the new layout for bind; attachment is
    // done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainHomeRecommendBinding bind(@NonNull View rootView) {
    String missingId;
    // Names are assigned before each lookup so the exception reports the failing view; a layout
    // lacking rv_house_data gives a message ending in rvHouseData.
    missingId: {
      missingId = "btnMoreHouse";
      Button moreHouseButton = rootView.findViewById(R.id.btn_more_house);
      if (moreHouseButton == null) {
        break missingId;
      }

      missingId = "rvHouseData";
      RecyclerView houseDataList = rootView.findViewById(R.id.rv_house_data);
      if (houseDataList == null) {
        break missingId;
      }

      missingId = "tvSecHomeChoiceTitle";
      TextView titleText = rootView.findViewById(R.id.tv_sec_home_choice_title);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutMainHomeRecommendBinding((LinearLayout) rootView, moreHouseButton,
          houseDataList, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
