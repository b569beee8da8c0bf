/*
 * Binds the header_lv_look_record_sec_detail layout, a LinearLayout root with two nested
 * LinearLayouts and three TextViews, to final typed fields. Callers either inflate the layout,
 * which then goes through bind, or call bind on a view they already have. The private constructor
 * is reached only from bind, after all five lookups succeed, so no field of a returned binding is
 * null. The ids and field set match the header_lv_look_record binding; only the layout resource
 * differs.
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

public final class HeaderLvLookRecordSecDetailBinding implements ViewBinding {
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

  private HeaderLvLookRecordSecDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView change, @NonNull TextView count, @NonNull LinearLayout counterpartGarden,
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
  public static HeaderLvLookRecordSecDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so no parent container contributes layout params to the
    // inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLvLookRecordSecDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the new root itself. Passing parent still
    // lets the inflater size the root for that container.
    View root = inflater.inflate(R.layout.header_lv_look_record_sec_detail, parent, false);
    if (attachToParent) {
      // This line requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLvLookRecordSecDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    String missingId;
    // The lookups run in a fixed order, and the first null one jumps past the return. Because
    // missingId was assigned just before that lookup, the exception message carries its name, for
    // example tvCount when llCounterpartGarden, llDealCount and tvChange exist but tvCount does
    // not.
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

      // The constructor argument order differs from the lookup order above, so the values are
      // matched to parameters by name.
      return new HeaderLvLookRecordSecDetailBinding((LinearLayout) rootView, change, count,
          counterpartGarden, dealCount, sevenCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
