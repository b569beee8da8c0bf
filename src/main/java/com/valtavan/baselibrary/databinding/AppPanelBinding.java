/*
 * Binds the app_panel layout, a LinearLayout root holding a display container, a CCPDotView and a
 * CCPFlipper. inflate passes the new root to bind, which finds the three views and builds the
 * instance only if all are present; otherwise it throws a NullPointerException naming the first
 * one missing.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.qchat.ui.CCPDotView;
import com.valtavan.baselibrary.qchat.ui.CCPFlipper;

public final class AppPanelBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout displayView;

  @NonNull
  public final CCPDotView dotView;

  @NonNull
  public final CCPFlipper flipper;

  private AppPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout displayView,
      @NonNull CCPDotView dotView, @NonNull CCPFlipper flipper) {
    this.rootView = rootView;
    this.displayView = displayView;
    this.dotView = dotView;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the inflater never attaches, so bind gets the layout root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPanelBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The names recorded here come from the resource IDs, not the field names: a missing
      // R.id.app_panel_dot reports "appPanelDot", though the field is dotView.
      missingId = "appPanelDisplayView";
      LinearLayout displayView = rootView.findViewById(R.id.app_panel_display_view);
      if (displayView == null) {
        break missingId;
      }

      missingId = "appPanelDot";
      CCPDotView dotView = rootView.findViewById(R.id.app_panel_dot);
      if (dotView == null) {
        break missingId;
      }

      missingId = "appPanelFlipper";
      CCPFlipper flipper = rootView.findViewById(R.id.app_panel_flipper);
      if (flipper == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point. The cast requires the supplied root to be
      // a LinearLayout.
      return new AppPanelBinding((LinearLayout) rootView, displayView, dotView, flipper);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
