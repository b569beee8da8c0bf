/*
 * Binds the view_entrust_detail_nearhouse layout, a LinearLayout root with a Button, a plain View
 * and a RecyclerView. Both inflate methods delegate to bind, which looks up the three children by
 * ID and throws NullPointerException naming the first one absent. Otherwise bind builds the
 * binding around the cast root.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ViewEntrustDetailNearhouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMore;

  /**
   * Typed as plain View, so any view class carrying the divide_line ID satisfies the lookup; only
   * its presence is required.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final RecyclerView recyclerview;

  private ViewEntrustDetailNearhouseBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMore, @NonNull View divideLine, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.divideLine = divideLine;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEntrustDetailNearhouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEntrustDetailNearhouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is this layout's root; addView below attaches it
    // when requested.
    View root = inflater.inflate(R.layout.view_entrust_detail_nearhouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEntrustDetailNearhouseBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "btnMore";
      Button btnMore = rootView.findViewById(R.id.btn_more);
      if (btnMore == null) {
        break missingId;
      }

      missingId = "divideLine";
      View divideLine = rootView.findViewById(R.id.divide_line);
      if (divideLine == null) {
        break missingId;
      }

      missingId = "recyclerview";
      // The resource ID recyclerview is also used by the hot-house binding, but each lookup
      // searches only the root given to that binding, so the two do not clash.
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      return new ViewEntrustDetailNearhouseBinding((LinearLayout) rootView, btnMore, divideLine,
          recyclerview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
