/*
 * Wraps the view tree of the filter_multiple_listview layout: a LinearLayout root that holds two
 * buttons (btnClear and btnSubmit), a button row and a ListView. Both inflate overloads build the
 * tree from the layout and pass it to bind. bind looks up each child by ID in a fixed order. It
 * either returns a binding that holds all four children or throws a NullPointerException naming
 * the first child it could not find. Every field is final, so a binding never changes after bind
 * builds it.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class FilterMultipleListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final ListView listview;

  /**
   * The constructor is private, so instances come only from bind, and bind passes it only views it
   * has already checked for null.
   */
  private FilterMultipleListviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnClear,
      @NonNull Button btnSubmit, @NonNull LinearLayout layoutButton, @NonNull ListView listview) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSubmit = btnSubmit;
    this.layoutButton = layoutButton;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterMultipleListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterMultipleListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. The parent is passed only so the root can get layout
    // params suited to it, and attaching is done on the next lines, so bind receives the same root
    // either way.
    View root = inflater.inflate(R.layout.filter_multiple_listview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterMultipleListviewBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; it is reported if that view is absent.
    String missingId;
    missingView: {
      missingId = "btnClear";
      Button btnClear = rootView.findViewById(R.id.btn_clear);
      if (btnClear == null) {
        break missingView;
      }

      missingId = "btnSubmit";
      Button btnSubmit = rootView.findViewById(R.id.btn_submit);
      if (btnSubmit == null) {
        break missingView;
      }

      missingId = "layoutButton";
      LinearLayout layoutButton = rootView.findViewById(R.id.layout_button);
      if (layoutButton == null) {
        break missingView;
      }

      missingId = "listview";
      ListView listview = rootView.findViewById(R.id.listview);
      if (listview == null) {
        break missingView;
      }

      // The root is cast only after every child has been found. A root that is not a LinearLayout
      // fails here with a ClassCastException instead of the missing-view message.
      return new FilterMultipleListviewBinding((LinearLayout) rootView, btnClear, btnSubmit,
          layoutButton, listview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
