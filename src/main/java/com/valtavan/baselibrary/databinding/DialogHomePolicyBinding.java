/*
 * Exposes the views of the dialog_home_policy layout, two Buttons and three TextViews under a
 * LinearLayout root, as final fields. Callers inflate through either inflate overload or call bind
 * on an existing tree. bind resolves the five ids in order and builds the holder only when every
 * one resolves, so each public field is non-null once an instance exists.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class DialogHomePolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnRefuse;

  @NonNull
  public final TextView tvContent;

  /**
   * tvProtocol1 and tvProtocol2 come from the ids tv_protocol_1 and tv_protocol_2; the underscores
   * before the digits are dropped only in the field and error names.
   */
  @NonNull
  public final TextView tvProtocol1;

  @NonNull
  public final TextView tvProtocol2;

  private DialogHomePolicyBinding(@NonNull LinearLayout root, @NonNull Button btnAgree,
      @NonNull Button btnRefuse, @NonNull TextView tvContent, @NonNull TextView tvProtocol1,
      @NonNull TextView tvProtocol2) {
    this.root = root;
    this.btnAgree = btnAgree;
    this.btnRefuse = btnRefuse;
    this.tvContent = tvContent;
    this.tvProtocol1 = tvProtocol1;
    this.tvProtocol2 = tvProtocol2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogHomePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached and gets no layout params from a parent; showing it is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout's own root; when requested, the
    // attach is done by addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomePolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_agree;
      missingId = "btnAgree";
      Button btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      missingId = "btnRefuse";
      Button btnRefuse = rootView.findViewById(id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.tv_content;
      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_protocol_1;
      missingId = "tvProtocol1";
      TextView tvProtocol1 = rootView.findViewById(id);
      if (tvProtocol1 == null) {
        break missingId;
      }

      id = R.id.tv_protocol_2;
      missingId = "tvProtocol2";
      TextView tvProtocol2 = rootView.findViewById(id);
      if (tvProtocol2 == null) {
        break missingId;
      }

      // All five ids must resolve before this point, and rootView must also be a LinearLayout, or
      // the cast throws ClassCastException.
      return new DialogHomePolicyBinding((LinearLayout) rootView, btnAgree, btnRefuse, tvContent,
          tvProtocol1, tvProtocol2);
    }
    // The message names the first missing view, e.g. "btnRefuse" when btn_agree exists but
    // btn_refuse does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
