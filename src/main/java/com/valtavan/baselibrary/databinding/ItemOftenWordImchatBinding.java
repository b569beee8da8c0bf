/*
 * Binds R.layout.item_often_word_imchat, a ConstraintLayout root with a TextView and a plain View.
 * Callers either use inflate, which ends in bind, or pass a root they have already inflated
 * straight to bind.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class ItemOftenWordImchatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView wordText;

  /**
   * Typed as plain View, so a view of any class with id view_line satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  private ItemOftenWordImchatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView wordText, @NonNull View lineView) {
    this.rootView = rootView;
    this.wordText = wordText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOftenWordImchatBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOftenWordImchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_often_word_imchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOftenWordImchatBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "tvOftenWord";
      // Checked first, so if both tv_often_word and view_line are absent, only "tvOftenWord" is
      // reported.
      TextView wordText = rootView.findViewById(R.id.tv_often_word);
      if (wordText == null) {
        break missingId;
      }

      missingId = "viewLine";
      // Assigning to View cannot fail a cast, so only the view's absence can stop this step.
      View lineView = rootView.findViewById(R.id.view_line);
      if (lineView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemOftenWordImchatBinding((ConstraintLayout) rootView, wordText, lineView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
