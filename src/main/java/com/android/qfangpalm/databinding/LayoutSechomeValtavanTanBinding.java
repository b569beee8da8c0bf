/*
 * Binds layout_sechome_valtavan_tan. An inflate overload inflates the layout and calls bind. bind
 * finds the three children by id in declaration order and passes them, with the LinearLayout root,
 * to the private constructor. A missing child aborts with a NullPointerException that names it.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

/**
 * Binds layout_sechome_valtavan_tan: a Button, a RecyclerView and a title TextView under a
 * LinearLayout root.
 */
public final class LayoutSechomeValtavanTanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSecHomeTan;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private LayoutSechomeValtavanTanBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSecHomeTan, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSecHomeTan = btnSecHomeTan;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSechomeValtavanTanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSechomeValtavanTanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so the returned view is the layout root, and attaching
    // is done manually. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_sechome_valtavan_tan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSechomeValtavanTanBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "btnSecHomeTan";
      Button btnSecHomeTan = rootView.findViewById(R.id.btn_sec_home_tan);
      if (btnSecHomeTan == null) {
        break missingId;
      }

      // The recyclerview id is also used by another layout, but the lookup is confined to
      // rootView's subtree. On failure the label reported is the id name "recyclerview".
      missingId = "recyclerview";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when the Button, RecyclerView and TextView are all found. The cast fails if
      // the root is not a LinearLayout.
      return new LayoutSechomeValtavanTanBinding((LinearLayout) rootView, btnSecHomeTan, recyclerView,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
