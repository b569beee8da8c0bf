/*
 * Binds a ConstraintLayout-rooted layout that has one RecyclerView child. Its bind is also called
 * by LayoutQfChattingFooterBinding on that layout's included view, so the lookup here governs the
 * nested use as well.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class LayoutOftenWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOftenWords;

  private LayoutOftenWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOftenWords) {
    this.rootView = rootView;
    this.rvOftenWords = rvOftenWords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOftenWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOftenWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_often_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOftenWordBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "rvOftenWords";
      // The search starts at rootView, so when this is bound through an include the list must sit
      // inside the included root.
      RecyclerView rvOftenWords = rootView.findViewById(R.id.rv_often_words);
      if (rvOftenWords == null) {
        break missingId;
      }

      // The cast requires the inflated or included root to be a ConstraintLayout; any other type
      // throws a ClassCastException.
      return new LayoutOftenWordBinding((ConstraintLayout) rootView, rvOftenWords);
    }
    // The message reports "rvOftenWords". When this is reached from the footer's bind, the
    // exception propagates out of that call instead of one naming a footer field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
