/*
 * Gives typed access to the view_cus_edit_text layout: an EditText for the content and a TextView
 * for a count. inflate inflates the layout and hands its root to bind. bind finds both views by
 * ID, in that order, and returns a holder only if both exist. The root must be a ConstraintLayout,
 * since bind casts it to that type.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class ViewCusEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextContent;

  @NonNull
  public final TextView tvCountNum;

  /**
   * Private, so instances come only from bind after both lookups have succeeded.
   */
  private ViewCusEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextContent, @NonNull TextView tvCountNum) {
    this.rootView = rootView;
    this.editTextContent = editTextContent;
    this.tvCountNum = tvCountNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCusEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCusEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params keeps attachment under the control of attachToParent.
    // When that flag is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_cus_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCusEditTextBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of the view it looks for, used in the error message.
    int id;
    String missingId;
    // The EditText is looked up first, so if both views are absent only editTextContent is
    // reported.
    missingId: {
      id = R.id.editText_content;
      missingId = "editTextContent";
      EditText editTextContent = rootView.findViewById(id);
      if (editTextContent == null) {
        break missingId;
      }

      id = R.id.tv_count_num;
      missingId = "tvCountNum";
      TextView tvCountNum = rootView.findViewById(id);
      if (tvCountNum == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, even when both
      // child views were found.
      return new ViewCusEditTextBinding((ConstraintLayout) rootView, editTextContent, tvCountNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
