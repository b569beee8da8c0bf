/*
 * Binds the garden_model_detail_garden_general layout, whose root must be a LinearLayout, to a
 * typed holder for its one RecyclerView. Both inflate overloads end in bind, and bind can also be
 * called on a view that was inflated elsewhere. bind fails fast with a NullPointerException naming
 * the field if the list is absent.
 */
package com.valtavan.user.garden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.garden.R;

public final class GardenModelDetailGardenGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInfoList;

  private GardenModelDetailGardenGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvInfoList) {
    this.rootView = rootView;
    this.rvInfoList = rvInfoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GardenModelDetailGardenGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GardenModelDetailGardenGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so the view is never attached twice; attaching happens
    // below instead, and with attachToParent true a null parent throws at addView.
    View root = inflater.inflate(R.layout.garden_model_detail_garden_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GardenModelDetailGardenGeneralBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "rvInfoList";
      RecyclerView rvInfoList = rootView.findViewById(R.id.rv_info_list);
      if (rvInfoList == null) {
        break missingId;
      }

      return new GardenModelDetailGardenGeneralBinding((LinearLayout) rootView, rvInfoList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
