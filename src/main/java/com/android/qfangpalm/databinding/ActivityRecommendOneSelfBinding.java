/*
 * Binds the activity_recommend_one_self layout to typed fields. Its root must be a RelativeLayout,
 * and it holds a toolbar, a text input, a count label and a submit button. inflate creates the
 * view tree and passes it to bind. bind finds each view by ID and either returns the binding or
 * throws, naming the first view it could not find.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;

public final class ActivityRecommendOneSelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final EditText etRecommendContent;

  @NonNull
  public final TextView tvCount;

  /**
   * Only bind calls this, after each of the four lookups found its view. The parameter order
   * matches the field and lookup order.
   */
  private ActivityRecommendOneSelfBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull CommonToolBar commonToolbar,
      @NonNull EditText etRecommendContent, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.commonToolbar = commonToolbar;
    this.etRecommendContent = etRecommendContent;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendOneSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendOneSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent. bind needs that root, so
    // attachment is done separately.
    View root = inflater.inflate(R.layout.activity_recommend_one_self, parent, false);
    // If attachToParent is true but parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendOneSelfBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so the first missing view can be reported.
    String missingId;
    missingId: {
      // If only et_recommend_content were missing, btnSubmit and commonToolbar would be found
      // first and the exception would end in etRecommendContent.
      missingId = "btnSubmit";
      Button btnSubmit = rootView.findViewById(R.id.btn_submit);
      if (btnSubmit == null) {
        break missingId;
      }

      missingId = "commonToolbar";
      CommonToolBar commonToolbar = rootView.findViewById(R.id.common_toolbar);
      if (commonToolbar == null) {
        break missingId;
      }

      missingId = "etRecommendContent";
      EditText etRecommendContent = rootView.findViewById(R.id.et_recommend_content);
      if (etRecommendContent == null) {
        break missingId;
      }

      missingId = "tvCount";
      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast fails after every view was
      // found.
      return new ActivityRecommendOneSelfBinding((RelativeLayout) rootView, btnSubmit,
          commonToolbar, etRecommendContent, tvCount);
    }
    // Reached only through a break, so missingId always names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
