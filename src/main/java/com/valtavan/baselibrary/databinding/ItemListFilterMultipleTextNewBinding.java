/*
 * Wraps a list-filter row whose root is a LinearLayout and exposes its check box, inner
 * LinearLayout and text view as typed final fields, so callers skip repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each child by ID in a fixed
 * order and throws on the first one that is absent. bind can also be called directly on a view
 * inflated elsewhere.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class ItemListFilterMultipleTextNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbxFilter;

  @NonNull
  public final LinearLayout rlFilter;

  @NonNull
  public final TextView tvFilteText;

  private ItemListFilterMultipleTextNewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbxFilter, @NonNull LinearLayout rlFilter, @NonNull TextView tvFilteText) {
    this.rootView = rootView;
    this.cbxFilter = cbxFilter;
    this.rlFilter = rlFilter;
    this.tvFilteText = tvFilteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListFilterMultipleTextNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListFilterMultipleTextNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent, when given, only supplies layout parameters. Attaching
    // happens below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_list_filter_multiple_text_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListFilterMultipleTextNewBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingName;
    missingId: {
      missingName = "cbxFilter";
      CheckBox cbxFilter = rootView.findViewById(R.id.cbx_filter);
      if (cbxFilter == null) {
        break missingId;
      }

      missingName = "rlFilter";
      LinearLayout rlFilter = rootView.findViewById(R.id.rl_filter);
      if (rlFilter == null) {
        break missingId;
      }

      missingName = "tvFilteText";
      TextView tvFilteText = rootView.findViewById(R.id.tv_filte_text);
      if (tvFilteText == null) {
        break missingId;
      }

      // The root itself is cast, so a root view that is not a LinearLayout throws
      // ClassCastException.
      return new ItemListFilterMultipleTextNewBinding((LinearLayout) rootView, cbxFilter, rlFilter,
          tvFilteText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
