/*
 * Gives typed access to the six views of the smoothlistview_header layout: arrow image, content
 * container, hint text, progress bar, text container and time text. Both inflate methods inflate
 * the layout and hand its root to bind, which looks each view up by ID in a fixed order. bind
 * returns a holder only when every lookup succeeds; otherwise it throws and names the first view
 * it could not find. The root must be a LinearLayout, because bind casts it to one, and all fields
 * are final once the private constructor has set them.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class SmoothlistviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView smoothlistviewHeaderArrow;

  @NonNull
  public final RelativeLayout smoothlistviewHeaderContent;

  @NonNull
  public final TextView smoothlistviewHeaderHintTextview;

  @NonNull
  public final ProgressBar smoothlistviewHeaderProgressbar;

  @NonNull
  public final LinearLayout smoothlistviewHeaderText;

  @NonNull
  public final TextView smoothlistviewHeaderTime;

  /**
   * Private, so instances come only from bind, after all six views have been found and are
   * non-null.
   */
  private SmoothlistviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView smoothlistviewHeaderArrow,
      @NonNull RelativeLayout smoothlistviewHeaderContent,
      @NonNull TextView smoothlistviewHeaderHintTextview,
      @NonNull ProgressBar smoothlistviewHeaderProgressbar,
      @NonNull LinearLayout smoothlistviewHeaderText, @NonNull TextView smoothlistviewHeaderTime) {
    this.rootView = rootView;
    this.smoothlistviewHeaderArrow = smoothlistviewHeaderArrow;
    this.smoothlistviewHeaderContent = smoothlistviewHeaderContent;
    this.smoothlistviewHeaderHintTextview = smoothlistviewHeaderHintTextview;
    this.smoothlistviewHeaderProgressbar = smoothlistviewHeaderProgressbar;
    this.smoothlistviewHeaderText = smoothlistviewHeaderText;
    this.smoothlistviewHeaderTime = smoothlistviewHeaderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmoothlistviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the inflated root is left detached and its
    // layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmoothlistviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that it can create layout params of the right
    // type for the root. Attachment is done separately by addView, which fails on a null parent if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.smoothlistview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmoothlistviewHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of the view it looks for, used in the error message.
    int id;
    String missingId;
    // The six lookups run top to bottom, and the first null result leaves the block at once. Later
    // views are not searched, so only one missing view is ever reported per call. A view found
    // under a listed ID but of another class fails the assignment with a ClassCastException
    // instead.
    missingId: {
      id = R.id.smoothlistview_header_arrow;
      missingId = "smoothlistviewHeaderArrow";
      ImageView smoothlistviewHeaderArrow = rootView.findViewById(id);
      if (smoothlistviewHeaderArrow == null) {
        break missingId;
      }

      id = R.id.smoothlistview_header_content;
      missingId = "smoothlistviewHeaderContent";
      RelativeLayout smoothlistviewHeaderContent = rootView.findViewById(id);
      if (smoothlistviewHeaderContent == null) {
        break missingId;
      }

      id = R.id.smoothlistview_header_hint_textview;
      missingId = "smoothlistviewHeaderHintTextview";
      TextView smoothlistviewHeaderHintTextview = rootView.findViewById(id);
      if (smoothlistviewHeaderHintTextview == null) {
        break missingId;
      }

      id = R.id.smoothlistview_header_progressbar;
      missingId = "smoothlistviewHeaderProgressbar";
      ProgressBar smoothlistviewHeaderProgressbar = rootView.findViewById(id);
      if (smoothlistviewHeaderProgressbar == null) {
        break missingId;
      }

      id = R.id.smoothlistview_header_text;
      missingId = "smoothlistviewHeaderText";
      LinearLayout smoothlistviewHeaderText = rootView.findViewById(id);
      if (smoothlistviewHeaderText == null) {
        break missingId;
      }

      id = R.id.smoothlistview_header_time;
      missingId = "smoothlistviewHeaderTime";
      TextView smoothlistviewHeaderTime = rootView.findViewById(id);
      if (smoothlistviewHeaderTime == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded. The cast requires the root passed to bind to
      // be a LinearLayout, and the holder keeps that same object as its root.
      return new SmoothlistviewHeaderBinding((LinearLayout) rootView, smoothlistviewHeaderArrow,
          smoothlistviewHeaderContent, smoothlistviewHeaderHintTextview,
          smoothlistviewHeaderProgressbar, smoothlistviewHeaderText, smoothlistviewHeaderTime);
    }
    // missingId holds the name set just before the failed lookup. For example, if the arrow and
    // content exist but the hint text does not, the message ends in
    // smoothlistviewHeaderHintTextview.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
