/*
 * Binds the views of the layout_request_error layout to final fields: a LinearLayout root holding
 * a reload Button, a LinearLayout and an error TextView. Both inflate overloads build the tree and
 * pass its root to bind. bind looks the views up by ID in a fixed order and builds the binding
 * only if every one is found.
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

public final class LayoutRequestErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReload;

  @NonNull
  public final LinearLayout llayoutRequestError;

  @NonNull
  public final TextView tvError;

  private LayoutRequestErrorBinding(@NonNull LinearLayout rootView, @NonNull Button btnReload,
      @NonNull LinearLayout llayoutRequestError, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.llayoutRequestError = llayoutRequestError;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRequestErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequestErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params. The addView
    // below does the attaching, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_request_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRequestErrorBinding bind(@NonNull View rootView) {
    // Each view's binding name is recorded before its lookup, for the error message.
    int id;
    String missingId;
    // Any failed lookup breaks out of this block to the throw. Falling through to the return means
    // all three views exist.
    missingId: {
      id = R.id.btn_reload;
      missingId = "btnReload";
      Button btnReload = rootView.findViewById(id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.llayout_request_error;
      missingId = "llayoutRequestError";
      LinearLayout llayoutRequestError = rootView.findViewById(id);
      if (llayoutRequestError == null) {
        break missingId;
      }

      id = R.id.tv_error;
      missingId = "tvError";
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutRequestErrorBinding((LinearLayout) rootView, btnReload,
          llayoutRequestError, tvError);
    }
    // Only the first missing view is reported. If btn_reload is absent, the message ends in
    // btnReload and the other two views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
