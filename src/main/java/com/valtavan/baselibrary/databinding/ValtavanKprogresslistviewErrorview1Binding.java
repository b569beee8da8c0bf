/*
 * Wraps the valtavan_kprogresslistview_errorview1 layout, exposing its nested LinearLayout and two
 * text views as fields. Both inflate methods end in bind, which searches the root for each child
 * ID in turn. The binding is constructed only after all three are found. The first absent child
 * ends the search with a NullPointerException naming it.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

/**
 * Binding for the valtavan_kprogresslistview_errorview1 layout. It has the same fields and IDs as the
 * error_view binding, but inflates its own layout resource.
 */
public final class ValtavanKprogresslistviewErrorview1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorLoadedLl;

  @NonNull
  public final TextView tvErrorDesc;

  @NonNull
  public final TextView tvErrorText;

  private ValtavanKprogresslistviewErrorview1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorLoadedLl, @NonNull TextView tvErrorDesc,
      @NonNull TextView tvErrorText) {
    this.rootView = rootView;
    this.errorLoadedLl = errorLoadedLl;
    this.tvErrorDesc = tvErrorDesc;
    this.tvErrorText = tvErrorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValtavanKprogresslistviewErrorview1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; getRoot() must be added to a view tree by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValtavanKprogresslistviewErrorview1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; the add happens only in the branch below.
    View root = inflater.inflate(R.layout.valtavan_kprogresslistview_errorview1, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValtavanKprogresslistviewErrorview1Binding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // If, say, tv_error_desc is absent, the break skips tv_error_text and the constructor, and the
    // message ends in tvErrorDesc.
    missingId: {
      id = R.id.error_loaded_ll;
      LinearLayout errorLoadedLl = rootView.findViewById(id);
      if (errorLoadedLl == null) {
        missingId = "errorLoadedLl";
        break missingId;
      }

      id = R.id.tv_error_desc;
      TextView tvErrorDesc = rootView.findViewById(id);
      if (tvErrorDesc == null) {
        missingId = "tvErrorDesc";
        break missingId;
      }

      id = R.id.tv_error_text;
      TextView tvErrorText = rootView.findViewById(id);
      if (tvErrorText == null) {
        missingId = "tvErrorText";
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ValtavanKprogresslistviewErrorview1Binding((LinearLayout) rootView, errorLoadedLl,
          tvErrorDesc, tvErrorText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
