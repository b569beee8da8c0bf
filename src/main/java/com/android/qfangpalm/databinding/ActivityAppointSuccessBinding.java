/*
 * Wraps the appointment-success layout: a close button, a success image, a RecyclerView and two
 * text views inside a ConstraintLayout root. inflate builds the view tree and passes its root to
 * bind, and bind can also wrap a tree that already exists. Each of the five children is resolved
 * by id in a fixed order, and the first one that is absent ends binding with a
 * NullPointerException naming it.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ActivityAppointSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * This holder sets no adapter or layout manager on the list; it only exposes the view found
   * under R.id.recycleview.
   */
  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView tvAppointDesc;

  private ActivityAppointSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClose, @NonNull ImageView ivSuccess, @NonNull RecyclerView recycleview,
      @NonNull TextView textView19, @NonNull TextView tvAppointDesc) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivSuccess = ivSuccess;
    this.recycleview = recycleview;
    this.textView19 = textView19;
    this.tvAppointDesc = tvAppointDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params until a caller places it in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root comes back directly. attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_appoint_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order runs btnClose, ivSuccess, recycleview, textView19, tvAppointDesc. Only the first
   * missing name in that sequence appears in the error.
   */
  @NonNull
  public static ActivityAppointSuccessBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its name set for the error message.
    @SuppressWarnings("nullness")
    String missingId;
    int id;
    missingId:
    {
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        missingId = "btnClose";
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        missingId = "ivSuccess";
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = rootView.findViewById(id);
      if (recycleview == null) {
        missingId = "recycleview";
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        missingId = "textView19";
        break missingId;
      }

      id = R.id.tv_appoint_desc;
      TextView tvAppointDesc = rootView.findViewById(id);
      if (tvAppointDesc == null) {
        missingId = "tvAppointDesc";
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout. It runs only after all five
      // children are found.
      return new ActivityAppointSuccessBinding((ConstraintLayout) rootView, btnClose, ivSuccess,
          recycleview, textView19, tvAppointDesc);
    }
    // The message combines the prefix with the recorded name, for example "Missing required view
    // with ID: tvAppointDesc" when only the last child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
