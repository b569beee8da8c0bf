/*
 * Binds qf_item_of_direction, a LinearLayout item carrying a TextView with id tv_direction. The
 * inflate overloads inflate the layout and pass the root to bind, which fetches that TextView and
 * wraps it with the root.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class QfItemOfDirectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView direction;

  private QfItemOfDirectionBinding(@NonNull LinearLayout rootView, @NonNull TextView direction) {
    this.rootView = rootView;
    this.direction = direction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfItemOfDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemOfDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qf_item_of_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemOfDirectionBinding bind(@NonNull View rootView) {
    // Only one view is required, so a null lookup throws at once, with the message ending in
    // tvDirection, instead of breaking from a labeled block. The root cast then requires a
    // LinearLayout; any other type throws a ClassCastException.
    int id = R.id.tv_direction;
    TextView direction = (TextView) rootView.findViewById(id);
    if (direction == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvDirection"));
    }

    return new QfItemOfDirectionBinding((LinearLayout) rootView, direction);
  }
}
