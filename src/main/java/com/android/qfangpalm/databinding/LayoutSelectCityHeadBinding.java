/*
 * Wraps the select-city head layout. inflate loads R.layout.layout_select_city_head and hands the
 * root to bind, which looks up eight child views by ID and stores them in final fields beside the
 * ConstraintLayout root. A caller either inflates through one of the inflate overloads or calls
 * bind on a view tree it already holds, and the object does not change afterwards. If any required
 * child is absent, bind throws rather than returning a partly filled object.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutSelectCityHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView historyCityList;

  @NonNull
  public final RecyclerView hotCityList;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView label65;

  @NonNull
  public final TextView currentCityText;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final TextView relocationText;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LayoutSelectCityHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView historyCityList, @NonNull RecyclerView hotCityList,
      @NonNull TextView titleLabel, @NonNull View divider, @NonNull TextView label65,
      @NonNull TextView currentCityText, @NonNull TextView historyTitle,
      @NonNull TextView relocationText) {
    this.rootView = rootView;
    this.historyCityList = historyCityList;
    this.hotCityList = hotCityList;
    this.titleLabel = titleLabel;
    this.divider = divider;
    this.label65 = label65;
    this.currentCityText = currentCityText;
    this.historyTitle = historyTitle;
    this.relocationText = relocationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectCityHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectCityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is done by the explicit addView
    // below, so bind receives the inflated root itself rather than the parent; attachToParent true
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_select_city_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectCityHeadBinding bind(@NonNull View rootView) {
    // missingId is set just before each lookup, so a break leaves it naming the first view that
    // was not found. The checks run in field order: with rv_hot_city absent the message reads
    // "Missing required view with ID: rvHotCity", even if later views are missing too.
    String missingId;
    missingId: {
      missingId = "rvHistoryCity";
      RecyclerView historyCityList = rootView.findViewById(R.id.rv_history_city);
      if (historyCityList == null) {
        break missingId;
      }

      missingId = "rvHotCity";
      RecyclerView hotCityList = rootView.findViewById(R.id.rv_hot_city);
      if (hotCityList == null) {
        break missingId;
      }

      missingId = "textView53";
      TextView titleLabel = rootView.findViewById(R.id.textView53);
      if (titleLabel == null) {
        break missingId;
      }

      missingId = "textView57";
      View divider = rootView.findViewById(R.id.textView57);
      if (divider == null) {
        break missingId;
      }

      missingId = "textView65";
      TextView label65 = rootView.findViewById(R.id.textView65);
      if (label65 == null) {
        break missingId;
      }

      missingId = "tvCurrentCity";
      TextView currentCityText = rootView.findViewById(R.id.tv_current_city);
      if (currentCityText == null) {
        break missingId;
      }

      missingId = "tvHistoryTitle";
      TextView historyTitle = rootView.findViewById(R.id.tv_history_title);
      if (historyTitle == null) {
        break missingId;
      }

      missingId = "tvRelocation";
      TextView relocationText = rootView.findViewById(R.id.tv_relocation);
      if (relocationText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new LayoutSelectCityHeadBinding((ConstraintLayout) rootView, historyCityList,
          hotCityList, titleLabel, divider, label65, currentCityText, historyTitle,
          relocationText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
