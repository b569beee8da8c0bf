/*
 * Binds layout_sechome_metro, a LinearLayout root with three RelativeLayout containers and three
 * TextViews. Either inflate overload inflates the layout and calls bind. bind resolves the six
 * children by id in a fixed order, the containers first. It constructs the binding only when all
 * six are present and otherwise throws with the name of the first absent view. The fields are
 * final and set once by the private constructor.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutSechomeMetroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three container fields are typed RelativeLayout. bind casts each findViewById result to
   * this type on assignment, so a view of another class under the same id makes bind throw a
   * ClassCastException instead of returning.
   */
  @NonNull
  public final RelativeLayout llSecHomeAllMetro;

  @NonNull
  public final RelativeLayout llSecHomeAllTransfer;

  @NonNull
  public final RelativeLayout llSecHomeMetroTheme;

  @NonNull
  public final TextView tvSecHomeAllMetro;

  @NonNull
  public final TextView tvSecHomeAllTransfer;

  @NonNull
  public final TextView tvSecHomeMetroTheme;

  private LayoutSechomeMetroBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llSecHomeAllMetro, @NonNull RelativeLayout llSecHomeAllTransfer,
      @NonNull RelativeLayout llSecHomeMetroTheme, @NonNull TextView tvSecHomeAllMetro,
      @NonNull TextView tvSecHomeAllTransfer, @NonNull TextView tvSecHomeMetroTheme) {
    this.rootView = rootView;
    this.llSecHomeAllMetro = llSecHomeAllMetro;
    this.llSecHomeAllTransfer = llSecHomeAllTransfer;
    this.llSecHomeMetroTheme = llSecHomeMetroTheme;
    this.tvSecHomeAllMetro = tvSecHomeAllMetro;
    this.tvSecHomeAllTransfer = tvSecHomeAllTransfer;
    this.tvSecHomeMetroTheme = tvSecHomeMetroTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSechomeMetroBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attaching, so the returned root
    // is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSechomeMetroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the inflated root itself is returned.
    // attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_sechome_metro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSechomeMetroBinding bind(@NonNull View rootView) {
    String missingId;
    // A failed check breaks out of this block to the throw below, and later ids are not looked up.
    missingId: {
      missingId = "llSecHomeAllMetro";
      RelativeLayout llSecHomeAllMetro = rootView.findViewById(R.id.ll_sec_home_all_metro);
      if (llSecHomeAllMetro == null) {
        break missingId;
      }

      missingId = "llSecHomeAllTransfer";
      RelativeLayout llSecHomeAllTransfer = rootView.findViewById(R.id.ll_sec_home_all_transfer);
      if (llSecHomeAllTransfer == null) {
        break missingId;
      }

      missingId = "llSecHomeMetroTheme";
      RelativeLayout llSecHomeMetroTheme = rootView.findViewById(R.id.ll_sec_home_metro_theme);
      if (llSecHomeMetroTheme == null) {
        break missingId;
      }

      missingId = "tvSecHomeAllMetro";
      // Example: if only tv_sec_home_all_metro is absent, the three container lookups succeed,
      // missingId becomes "tvSecHomeAllMetro", and bind throws with that name.
      TextView tvSecHomeAllMetro = rootView.findViewById(R.id.tv_sec_home_all_metro);
      if (tvSecHomeAllMetro == null) {
        break missingId;
      }

      missingId = "tvSecHomeAllTransfer";
      TextView tvSecHomeAllTransfer = rootView.findViewById(R.id.tv_sec_home_all_transfer);
      if (tvSecHomeAllTransfer == null) {
        break missingId;
      }

      missingId = "tvSecHomeMetroTheme";
      TextView tvSecHomeMetroTheme = rootView.findViewById(R.id.tv_sec_home_metro_theme);
      if (tvSecHomeMetroTheme == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws a ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutSechomeMetroBinding((LinearLayout) rootView, llSecHomeAllMetro,
          llSecHomeAllTransfer, llSecHomeMetroTheme, tvSecHomeAllMetro, tvSecHomeAllTransfer,
          tvSecHomeMetroTheme);
    }
    // missingId names the lookup that failed, because it is assigned just before each findViewById
    // call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
