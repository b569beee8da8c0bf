/*
 * Binds the house_detail_model_housetype layout, whose LinearLayout root holds one RecyclerView.
 * The inflate overloads inflate the layout and call bind, and bind finds the RecyclerView by id
 * and builds the binding through the private constructor. A binding therefore never exists with a
 * null recyclerView.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class HouseDetailModelHousetypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private HouseDetailModelHousetypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseDetailModelHousetypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseDetailModelHousetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so this returns the new root. A non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.house_detail_model_housetype, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseDetailModelHousetypeBinding bind(@NonNull View rootView) {
    // With a single child to find, no labeled block is needed: a null result throws at once with
    // the fixed id text.
    RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("recyclerview"));
    }
    // The root is cast to LinearLayout, so any other root type fails here.
    return new HouseDetailModelHousetypeBinding((LinearLayout) rootView, recyclerView);
  }
}
