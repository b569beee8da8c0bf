/*
 * Binds the qf_item_bespeak_time layout, a LinearLayout root with three text views. inflate
 * creates the tree from the layout, and bind looks up the three children by ID, building the
 * binding only if all are found and throwing otherwise.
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

public final class QfItemBespeakTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  private QfItemBespeakTimeBinding(@NonNull LinearLayout root, @NonNull TextView tvFirst,
      @NonNull TextView tvSecond, @NonNull TextView tvThird) {
    this.root = root;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static QfItemBespeakTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemBespeakTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflated root as the return value; attaching is handled below, and a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.qf_item_bespeak_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemBespeakTimeBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run from first to third, and the first null ends the block with missingId set to
    // that view's name; for example, a missing tvSecond is reported even if tvThird is also
    // missing.
    missingId: {
      missingId = "tvFirst";
      TextView tvFirst = rootView.findViewById(R.id.tvFirst);
      if (tvFirst == null) {
        break missingId;
      }

      missingId = "tvSecond";
      TextView tvSecond = rootView.findViewById(R.id.tvSecond);
      if (tvSecond == null) {
        break missingId;
      }

      missingId = "tvThird";
      TextView tvThird = rootView.findViewById(R.id.tvThird);
      if (tvThird == null) {
        break missingId;
      }

      return new QfItemBespeakTimeBinding((LinearLayout) rootView, tvFirst, tvSecond, tvThird);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
