/*
 * Binds the activity_unreal_appoint_report layout. Its LinearLayout root holds three Buttons, a
 * CommonToolBar, an EditText, a CircleImageView, an ImageView, a RecyclerView, four TextViews and
 * a plain View. inflate produces the root and passes it to bind. bind looks up the thirteen views
 * by id in declaration order and returns a binding when all exist, or throws with the name of the
 * first missing one.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;

public final class ActivityUnrealAppointReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBadAttitude;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnUnrealAppoint;

  @NonNull
  public final CommonToolBar commonToolBar;

  @NonNull
  public final EditText etContent;

  /**
   * A CircleImageView from the base library; the iv_agent element must be that type or a subclass,
   * or bind fails with ClassCastException at its assignment.
   */
  @NonNull
  public final CircleImageView ivAgent;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so that instances come only from bind, after each view has passed its null check.
   */
  private ActivityUnrealAppointReportBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBadAttitude, @NonNull Button btnSubmit, @NonNull Button btnUnrealAppoint,
      @NonNull CommonToolBar commonToolBar, @NonNull EditText etContent,
      @NonNull CircleImageView ivAgent, @NonNull ImageView ivLevel,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCount, @NonNull TextView tvLevel,
      @NonNull TextView tvName, @NonNull TextView tvTip, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnBadAttitude = btnBadAttitude;
    this.btnSubmit = btnSubmit;
    this.btnUnrealAppoint = btnUnrealAppoint;
    this.commonToolBar = commonToolBar;
    this.etContent = etContent;
    this.ivAgent = ivAgent;
    this.ivLevel = ivLevel;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching; the root's layout_* attributes then have no
   * container to resolve against.
   */
  @NonNull
  public static ActivityUnrealAppointReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets LayoutInflater build layout params for the root while the attach flag
   * passed to it stays false; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityUnrealAppointReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unreal_appoint_report, parent, false);
    if (attachToParent) {
      // Added before bind runs, so the root remains in parent even when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ids in the order written; the first null breaks out of the labeled block and skips
   * the rest. For instance, when btn_bad_attitude and btn_submit resolve but btn_unreal_appoint
   * does not, missingId is btnUnrealAppoint and commonToolBar is never looked up.
   */
  @NonNull
  public static ActivityUnrealAppointReportBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_bad_attitude;
      Button btnBadAttitude = rootView.findViewById(id);
      if (btnBadAttitude == null) {
        missingId = "btnBadAttitude";
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        missingId = "btnSubmit";
        break missingId;
      }

      id = R.id.btn_unreal_appoint;
      Button btnUnrealAppoint = rootView.findViewById(id);
      if (btnUnrealAppoint == null) {
        missingId = "btnUnrealAppoint";
        break missingId;
      }

      // Uses R.id.commonToolBar, so the layout's toolbar id must be spelled commonToolBar for this
      // lookup to succeed.
      id = R.id.commonToolBar;
      CommonToolBar commonToolBar = rootView.findViewById(id);
      if (commonToolBar == null) {
        missingId = "commonToolBar";
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        missingId = "etContent";
        break missingId;
      }

      id = R.id.iv_agent;
      CircleImageView ivAgent = rootView.findViewById(id);
      if (ivAgent == null) {
        missingId = "ivAgent";
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = rootView.findViewById(id);
      if (ivLevel == null) {
        missingId = "ivLevel";
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        missingId = "tvCount";
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        missingId = "tvLevel";
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        missingId = "tvTip";
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        missingId = "viewDivider";
        break missingId;
      }

      // Runs only after all thirteen lookups succeed; the cast needs the root passed to bind to be
      // a LinearLayout.
      return new ActivityUnrealAppointReportBinding((LinearLayout) rootView, btnBadAttitude,
          btnSubmit, btnUnrealAppoint, commonToolBar, etContent, ivAgent, ivLevel, recyclerView,
          tvCount, tvLevel, tvName, tvTip, viewDivider);
    }
    // A NullPointerException whose message ends with the field name, e.g. "Missing required view
    // with ID: viewDivider".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
