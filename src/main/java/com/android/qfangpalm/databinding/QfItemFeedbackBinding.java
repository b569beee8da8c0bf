/*
 * Binds the qf_item_feedback layout, whose root is a ConstraintLayout, to four text views. inflate
 * inflates the layout and passes its root to bind. bind finds the four children by ID and builds
 * the binding only when all are present.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class QfItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private QfItemFeedbackBinding(@NonNull ConstraintLayout root, @NonNull TextView tvContent,
      @NonNull TextView tvMsgCount, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.root = root;
    this.tvContent = tvContent;
    this.tvMsgCount = tvMsgCount;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QfItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and lacks container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root itself; attachment follows by hand, so with
    // attachToParent true a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.qf_item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemFeedbackBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw, with missingId already
    // naming that view.
    missingId: {
      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvMsgCount";
      // This ID is snake_case, unlike its neighbours; the error message still uses the field name
      // tvMsgCount.
      TextView tvMsgCount = rootView.findViewById(R.id.tv_msg_count);
      if (tvMsgCount == null) {
        break missingId;
      }

      missingId = "tvStatus";
      TextView tvStatus = rootView.findViewById(R.id.tvStatus);
      if (tvStatus == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new QfItemFeedbackBinding((ConstraintLayout) rootView, tvContent, tvMsgCount,
          tvStatus, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
