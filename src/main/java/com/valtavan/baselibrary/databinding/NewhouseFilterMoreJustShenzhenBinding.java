/*
 * Binds the newhouse_filter_more_just_shenzhen layout, a LinearLayout root holding a SwitchButton
 * from the com.suke.widget library and a title TextView. The inflate overloads feed the inflated
 * root to bind, which looks up both views or throws.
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
import com.suke.widget.SwitchButton;

public final class NewhouseFilterMoreJustShenzhenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvTitle;

  private NewhouseFilterMoreJustShenzhenBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton switchButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewhouseFilterMoreJustShenzhenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhouseFilterMoreJustShenzhenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never attaches here, so that bind always
    // gets the layout's own root.
    View root = inflater.inflate(R.layout.newhouse_filter_more_just_shenzhen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhouseFilterMoreJustShenzhenBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // The switch is looked up before the title. If both are missing, the exception names only
      // switchButton.
      id = R.id.switch_button;
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        missingId = "switchButton";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new NewhouseFilterMoreJustShenzhenBinding((LinearLayout) rootView, switchButton,
          tvTitle);
    }
    // The message carries the field name, not the resource name, e.g. "tvTitle" for R.id.tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
