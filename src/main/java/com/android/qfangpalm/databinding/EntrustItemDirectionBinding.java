/*
 * Binds the entrust_item_direction layout, a LinearLayout root holding a single TextView. inflate
 * creates the view and hands it to bind. bind looks up that one text view and throws, naming it,
 * if the layout lacks it.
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

public final class EntrustItemDirectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDirection;

  private EntrustItemDirectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDirection) {
    this.rootView = rootView;
    this.tvDirection = tvDirection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no container layout params.
   */
  @NonNull
  public static EntrustItemDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntrustItemDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than parent. When
    // parent is given, it still shapes the root's layout params.
    View root = inflater.inflate(R.layout.entrust_item_direction, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntrustItemDirectionBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_direction;
      missingId = "tvDirection";
      TextView tvDirection = rootView.findViewById(id);
      if (tvDirection == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even though tv_direction was found.
      return new EntrustItemDirectionBinding((LinearLayout) rootView, tvDirection);
    }
    // With a single lookup, a break here always reports "tvDirection".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
