/*
 * Lets callers either inflate the appointment-times layout or wrap an existing one, resolving its
 * three children by id in a single pass. Both inflate overloads funnel into bind. bind either
 * returns a holder with every field set or throws a NullPointerException naming the first child it
 * could not find.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

/**
 * Binds activity_appoint_times: two ListViews and a ValtavanFrameLayout, all required, under a
 * LinearLayout root.
 */
public final class ActivityAppointTimesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final ListView lvTime;

  @NonNull
  public final ValtavanFrameLayout qfangframelayout;

  private ActivityAppointTimesBinding(@NonNull LinearLayout rootView, @NonNull ListView lvData,
      @NonNull ListView lvTime, @NonNull ValtavanFrameLayout qfangframelayout) {
    this.rootView = rootView;
    this.lvData = lvData;
    this.lvTime = lvTime;
    this.qfangframelayout = qfangframelayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are produced for the root at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root even when a parent is supplied; adding
    // it to the parent is done separately. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_appoint_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointTimesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its name set for the error message.
    @SuppressWarnings("nullness")
    String missingId;
    int id;
    missingId:
    {
      // The checks run lv_data, lv_time, qfangframelayout. If both list views are missing, only
      // "lvData" is reported.
      id = R.id.lv_data;
      ListView lvData = rootView.findViewById(id);
      if (lvData == null) {
        missingId = "lvData";
        break missingId;
      }

      id = R.id.lv_time;
      ListView lvTime = rootView.findViewById(id);
      if (lvTime == null) {
        missingId = "lvTime";
        break missingId;
      }

      id = R.id.qfangframelayout;
      ValtavanFrameLayout qfangframelayout = rootView.findViewById(id);
      if (qfangframelayout == null) {
        missingId = "qfangframelayout";
        break missingId;
      }

      // Reached only after all three lookups succeed. A root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityAppointTimesBinding((LinearLayout) rootView, lvData, lvTime,
          qfangframelayout);
    }
    // missingId is always assigned on the break paths that lead here; the block otherwise ends in
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
