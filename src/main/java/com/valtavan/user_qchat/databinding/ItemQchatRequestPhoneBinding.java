/*
 * Binds item_qchat_request_phone, a ConstraintLayout with four text views and two plain views, and
 * exposes them as final fields. inflate creates the tree, and bind looks up the six children in a
 * fixed order. It stops at the first absent child with a NullPointerException naming it. The
 * fields have descriptive names while the error labels follow the layout IDs; titleText, for
 * example, is reported as textView94.
 */
package com.valtavan.user_qchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user_qchat.R;

public final class ItemQchatRequestPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView refuseText;

  @NonNull
  public final TextView requestTipText;

  @NonNull
  public final View lineView;

  private ItemQchatRequestPhoneBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
      @NonNull View topDivider, @NonNull TextView agreeText, @NonNull TextView refuseText,
      @NonNull TextView requestTipText, @NonNull View view) {
    this.root = root;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.agreeText = agreeText;
    this.refuseText = refuseText;
    this.requestTipText = requestTipText;
    // The last constructor parameter is named view but is stored as lineView; bind passes the view
    // found under view_line.
    this.lineView = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemQchatRequestPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQchatRequestPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_qchat_request_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQchatRequestPhoneBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so breaking out leaves it holding the first missing
    // child's label for the throw below.
    missingId: {
      missingId = "textView94";
      TextView titleText = rootView.findViewById(R.id.textView94);
      if (titleText == null) {
        break missingId;
      }

      missingId = "textView96";
      // textView96 is typed only as View, so this lookup succeeds whatever widget class the layout
      // uses for it, but callers get no TextView methods through topDivider.
      View topDivider = rootView.findViewById(R.id.textView96);
      if (topDivider == null) {
        break missingId;
      }

      missingId = "tvAgree";
      TextView agreeText = rootView.findViewById(R.id.tv_agree);
      if (agreeText == null) {
        break missingId;
      }

      missingId = "tvRefuse";
      TextView refuseText = rootView.findViewById(R.id.tv_refuse);
      if (refuseText == null) {
        break missingId;
      }

      missingId = "tvRequestTip";
      TextView requestTipText = rootView.findViewById(R.id.tv_request_tip);
      if (requestTipText == null) {
        break missingId;
      }

      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ItemQchatRequestPhoneBinding((ConstraintLayout) rootView, titleText, topDivider,
          agreeText, refuseText, requestTipText, viewLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
