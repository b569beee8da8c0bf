/*
 * Wraps a bill-detail layout that shows a PDF viewer, a back image and a name text under a
 * LinearLayout root. inflate creates the tree and hands its root to bind. bind finds the four
 * children by id, and the first one that is absent stops it with a NullPointerException naming it.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityBillDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept separate from rootView. findViewById also tests the root itself, so this is the same view
   * only if the root carries the ll_root id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final PDFView pdfView;

  /**
   * Typed ImageView, so bind requires an image view under the tv_backBtn id.
   */
  @NonNull
  public final ImageView tvBackBtn;

  @NonNull
  public final TextView tvName;

  private ActivityBillDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull PDFView pdfView, @NonNull ImageView tvBackBtn, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.pdfView = pdfView;
    this.tvBackBtn = tvBackBtn;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are derived for the root at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the returned view the layout root. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.activity_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its name set for the error message.
    @SuppressWarnings("nullness")
    String missingId;
    int id;
    missingId:
    {
      // Order is ll_root, pdfView, tv_backBtn, tv_name. For example, a missing pdfView is reported
      // before a missing tv_name is ever checked.
      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        missingId = "llRoot";
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        missingId = "pdfView";
        break missingId;
      }

      id = R.id.tv_backBtn;
      ImageView tvBackBtn = rootView.findViewById(id);
      if (tvBackBtn == null) {
        missingId = "tvBackBtn";
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      // Every child is present by now. The root must be a LinearLayout for this cast to hold.
      return new ActivityBillDetailBinding((LinearLayout) rootView, llRoot, pdfView, tvBackBtn,
          tvName);
    }
    // missingId holds the field name recorded just before the break, such as "tvBackBtn".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
