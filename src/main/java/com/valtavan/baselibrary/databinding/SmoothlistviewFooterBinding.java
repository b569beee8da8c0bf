/*
 * Gives typed access to the views of the smoothlistview_footer layout. Both inflate methods
 * inflate that layout and pass its root to bind, which finds the content container, the hint text
 * and the progress bar by ID and builds the holder only if all three exist. bind casts the root to
 * LinearLayout, so it accepts only a root of that type. Every field is final and set once by the
 * private constructor.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class SmoothlistviewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout smoothlistviewFooterContent;

  @NonNull
  public final TextView smoothlistviewFooterHintTextview;

  @NonNull
  public final ProgressBar smoothlistviewFooterProgressbar;

  /**
   * Private, so bind is the only way to get an instance, and every field it receives has already
   * been checked for null.
   */
  private SmoothlistviewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout smoothlistviewFooterContent,
      @NonNull TextView smoothlistviewFooterHintTextview,
      @NonNull ProgressBar smoothlistviewFooterProgressbar) {
    this.rootView = rootView;
    this.smoothlistviewFooterContent = smoothlistviewFooterContent;
    this.smoothlistviewFooterHintTextview = smoothlistviewFooterHintTextview;
    this.smoothlistviewFooterProgressbar = smoothlistviewFooterProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmoothlistviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmoothlistviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // that parent's type without adding it. The addView below attaches it on request, and that
    // step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.smoothlistview_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmoothlistviewFooterBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of the view it looks for, used in the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.smoothlistview_footer_content;
      missingId = "smoothlistviewFooterContent";
      RelativeLayout smoothlistviewFooterContent = rootView.findViewById(id);
      if (smoothlistviewFooterContent == null) {
        break missingId;
      }

      id = R.id.smoothlistview_footer_hint_textview;
      missingId = "smoothlistviewFooterHintTextview";
      TextView smoothlistviewFooterHintTextview = rootView.findViewById(id);
      if (smoothlistviewFooterHintTextview == null) {
        break missingId;
      }

      id = R.id.smoothlistview_footer_progressbar;
      missingId = "smoothlistviewFooterProgressbar";
      ProgressBar smoothlistviewFooterProgressbar = rootView.findViewById(id);
      if (smoothlistviewFooterProgressbar == null) {
        break missingId;
      }

      return new SmoothlistviewFooterBinding((LinearLayout) rootView, smoothlistviewFooterContent,
          smoothlistviewFooterHintTextview, smoothlistviewFooterProgressbar);
    }
    // Reached only through a break, so missingId names the first absent view in lookup order. For
    // example, when the content container exists but the hint text does not, the message ends in
    // smoothlistviewFooterHintTextview, and the progress bar is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
