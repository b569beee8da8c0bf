/*
 * Holds the LinearLayout root of item_search_metro with an inner search layout, a house count
 * text, a title text and a divider view. Both inflate overloads end in bind, which looks up the
 * four children in a fixed order and constructs the binding only after all are found. Any missing
 * child turns into a NullPointerException naming that field.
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

public final class ItemSearchMetroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView tvHouseCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSearchLine;

  private ItemSearchMetroBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSearch, @NonNull TextView tvHouseCount,
      @NonNull TextView tvTitle, @NonNull View viewSearchLine) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.tvHouseCount = tvHouseCount;
    this.tvTitle = tvTitle;
    this.viewSearchLine = viewSearchLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMetroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMetroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the result is the inflated view; attaching is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_metro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMetroBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Order matters for the error: with layout_search present but tv_house_count and tv_title both
    // missing, the message is Missing required view with ID: tvHouseCount.
    missingId: {
      missingId = "layoutSearch";
      LinearLayout layoutSearch = rootView.findViewById(R.id.layout_search);
      if (layoutSearch == null) {
        break missingId;
      }

      missingId = "tvHouseCount";
      TextView tvHouseCount = rootView.findViewById(R.id.tv_house_count);
      if (tvHouseCount == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "viewSearchLine";
      // viewSearchLine is looked up as a plain View, so any view type with that id satisfies the
      // check.
      View viewSearchLine = rootView.findViewById(R.id.view_search_line);
      if (viewSearchLine == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast; other root types throw ClassCastException.
      return new ItemSearchMetroBinding((LinearLayout) rootView, layoutSearch, tvHouseCount,
          tvTitle, viewSearchLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
