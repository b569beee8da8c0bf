/*
 * Gives typed access to the three views of qf_item_lv_house_change_house_type: a button and two
 * TextViews under a LinearLayout root. bind is public, so a view inflated elsewhere can be bound
 * without inflate. The inflate path also ends in bind.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class QfItemLvHouseChangeHouseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button toHouseTypeListButton;

  @NonNull
  public final TextView houseType;

  @NonNull
  public final TextView houseTypeKeyWord;

  private QfItemLvHouseChangeHouseTypeBinding(@NonNull LinearLayout rootView,
      @NonNull Button toHouseTypeListButton, @NonNull TextView houseType,
      @NonNull TextView houseTypeKeyWord) {
    this.rootView = rootView;
    this.toHouseTypeListButton = toHouseTypeListButton;
    this.houseType = houseType;
    this.houseTypeKeyWord = houseTypeKeyWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfItemLvHouseChangeHouseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemLvHouseChangeHouseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qf_item_lv_house_change_house_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemLvHouseChangeHouseTypeBinding bind(@NonNull View rootView) {
    String id;
    // The button, the house type text and its keyword are looked up in that order. A null result
    // sets id and leaves the block, so the throw after it reports only the first missing view.
    missingId: {
      Button toHouseTypeListButton = (Button) rootView.findViewById(R.id.btn_to_other_house_type_list);
      if (toHouseTypeListButton == null) {
        // This view is reported as btnToOtherHouseTypeList, from the resource name, even though
        // the field is called toHouseTypeListButton.
        id = "btnToOtherHouseTypeList";
        break missingId;
      }
      TextView houseType = (TextView) rootView.findViewById(R.id.tv_house_type);
      if (houseType == null) {
        id = "tvHouseType";
        break missingId;
      }
      TextView houseTypeKeyWord = (TextView) rootView.findViewById(R.id.tv_house_type_key_word);
      if (houseTypeKeyWord == null) {
        id = "tvHouseTypeKeyWord";
        break missingId;
      }
      return new QfItemLvHouseChangeHouseTypeBinding((LinearLayout) rootView,
          toHouseTypeListButton, houseType, houseTypeKeyWord);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
