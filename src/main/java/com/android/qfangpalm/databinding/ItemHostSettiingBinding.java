/*
 * Binds the item_host_settiing layout, a LinearLayout root holding two TextViews found by the ids
 * tv_desc and tv_textview. The inflate methods build the view tree and pass it to bind, which
 * looks up both children in that order and builds the binding only when both exist. A missing
 * child ends binding with a NullPointerException that names it.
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

public final class ItemHostSettiingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTextview;

  private ItemHostSettiingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvTextview) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvTextview = tvTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHostSettiingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHostSettiingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView below attaches the root when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_host_settiing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHostSettiingBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first child view that is missing.
    int id;
    String missingName;
    missingId: {
      // tvDesc is looked up first, so if both ids are absent the message names tvDesc; if only
      // tv_textview is absent, the first lookup succeeds and the message reads Missing required
      // view with ID: tvTextview.
      id = R.id.tv_desc;
      missingName = "tvDesc";
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_textview;
      missingName = "tvTextview";
      TextView tvTextview = (TextView) rootView.findViewById(id);
      if (tvTextview == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ItemHostSettiingBinding((LinearLayout) rootView, tvDesc, tvTextview);
    }
    // Only a break reaches this line, so missingName holds the name set just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
