/*
 * Holds typed references to the views of the header_lv_look_record layout: a LinearLayout root
 * holding three TextViews and two nested LinearLayouts. Both inflate overloads end in bind, which
 * looks up each child by id and hands them to the private constructor. Because bind is the only
 * caller of that constructor and rejects any missing child, every public field is non-null once an
 * instance exists.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class HeaderLvLookRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView count;

  @NonNull
  public final LinearLayout counterpartGarden;

  @NonNull
  public final LinearLayout dealCount;

  @NonNull
  public final TextView sevenCount;

  private HeaderLvLookRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView change,
      @NonNull TextView count, @NonNull LinearLayout counterpartGarden,
      @NonNull LinearLayout dealCount, @NonNull TextView sevenCount) {
    this.rootView = rootView;
    this.change = change;
    this.count = count;
    this.counterpartGarden = counterpartGarden;
    this.dealCount = dealCount;
    this.sevenCount = sevenCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLvLookRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLvLookRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // always false. With attach false the call returns the inflated root, so bind receives that
    // root rather than the parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.header_lv_look_record, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLvLookRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    String missingId;
    // Any failed lookup breaks out of this block to the throw. missingId is set before each
    // lookup, so the message names the first id not found. For example, if llCounterpartGarden is
    // present but llDealCount is absent, the message ends in llDealCount and the three later
    // lookups never run.
    missing: {
      missingId = "llCounterpartGarden";
      LinearLayout counterpartGarden = (LinearLayout) rootView.findViewById(R.id.llCounterpartGarden);
      if (counterpartGarden == null) {
        break missing;
      }

      missingId = "llDealCount";
      LinearLayout dealCount = (LinearLayout) rootView.findViewById(R.id.llDealCount);
      if (dealCount == null) {
        break missing;
      }

      missingId = "tvChange";
      TextView change = (TextView) rootView.findViewById(R.id.tvChange);
      if (change == null) {
        break missing;
      }

      missingId = "tvCount";
      TextView count = (TextView) rootView.findViewById(R.id.tvCount);
      if (count == null) {
        break missing;
      }

      missingId = "tvSevenCount";
      TextView sevenCount = (TextView) rootView.findViewById(R.id.tvSevenCount);
      if (sevenCount == null) {
        break missing;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with
      // ClassCastException instead of the missing-view exception.
      return new HeaderLvLookRecordBinding((LinearLayout) rootView, change, count,
          counterpartGarden, dealCount, sevenCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
