/*
 * Wraps the valtavan_kprogresslistview_error_view layout so a caller gets its nested LinearLayout
 * and two text views as fields. inflate builds the tree and calls bind. bind finds
 * error_loaded_ll, tv_error_desc and tv_error_text in that order before calling the private
 * constructor. The first absent ID ends the lookups with a NullPointerException naming it.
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
 * Binding for the valtavan_kprogresslistview_error_view layout, with a LinearLayout root and three
 * required child views.
 */
public final class ValtavanKprogresslistviewErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorLoadedLl;

  @NonNull
  public final TextView tvErrorDesc;

  @NonNull
  public final TextView tvErrorText;

  private ValtavanKprogresslistviewErrorViewBinding(@NonNull LinearLayout rootView,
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
  public static ValtavanKprogresslistviewErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValtavanKprogresslistviewErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.valtavan_kprogresslistview_error_view, parent, false);
    // A true attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so the returned binding refers to the same root that was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ValtavanKprogresslistviewErrorViewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups search the root and its descendants; a break jumps over the return to the throw
    // below.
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

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ValtavanKprogresslistviewErrorViewBinding((LinearLayout) rootView, errorLoadedLl,
          tvErrorDesc, tvErrorText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
