/*
 * Binds a list layout: a RelativeLayout root with a nested RelativeLayout, a RecyclerView and an
 * error TextView. inflate creates the tree and hands it to bind. bind looks the three children up
 * in a fixed order and stops at the first one that is absent. Callers reach the children through
 * the final fields and the root through getRoot.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class FragmentListviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout valtavanFrameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView errorText;

  /**
   * Private; bind is the only caller, and it calls only after all three lookups return non-null.
   */
  private FragmentListviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout valtavanFrameLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.valtavanFrameLayout = valtavanFrameLayout;
    this.recyclerView = recyclerView;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the view starts detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params; attaching is done
    // by addView below. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListviewBinding bind(@NonNull View rootView) {
    // On break, missingId holds the name of the first view that was not found.
    String missingId;
    missingId: {
      // The lookup is qfangframelayout, though the field is valtavanFrameLayout; the error text
      // follows the resource ID.
      missingId = "qfangframelayout";
      RelativeLayout valtavanFrameLayout = rootView.findViewById(R.id.qfangframelayout);
      if (valtavanFrameLayout == null) {
        break missingId;
      }

      // If qfangframelayout is found but recyclerView is not, the exception names recyclerView and
      // tv_error_text is never searched.
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The reported name tvErrorText follows the ID tv_error_text, not the field name errorText.
      missingId = "tvErrorText";
      TextView errorText = rootView.findViewById(R.id.tv_error_text);
      if (errorText == null) {
        break missingId;
      }

      // Reached only after all three checks pass. The cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new FragmentListviewBinding((RelativeLayout) rootView, valtavanFrameLayout, recyclerView,
          errorText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
