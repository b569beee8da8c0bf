/*
 * Binds the evaluation screen's layout to typed fields, so callers reach its submit button,
 * toolbar, text input, rating bar and labels without their own lookups. Both inflate overloads
 * inflate the layout resource and pass the root to bind. bind finds each child by id and only then
 * builds the instance through the private constructor. Because the fields are final and set once,
 * an instance keeps the views it was bound with, and a layout lacking an expected id fails in bind
 * rather than giving a partly filled object.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.ixverex.ratingbar.RatingBar;
import com.valtavan.baselibrary.widget.CommonToolBar;

/**
 * Holds no state beyond the view references captured at bind time; instances come only from bind,
 * either directly or through inflate.
 */
public final class ActivityEntrustDetailEvaluateBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which satisfies the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView evaluateTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Private so every instance passes through bind's null checks first; each argument is stored as
   * given.
   */
  private ActivityEntrustDetailEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button submitButton, @NonNull CommonToolBar commonToolbar,
      @NonNull EditText contentEditText, @NonNull RatingBar ratingBar,
      @NonNull TextView textView17, @NonNull TextView countText,
      @NonNull TextView evaluateTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.commonToolbar = commonToolbar;
    this.contentEditText = contentEditText;
    this.ratingBar = ratingBar;
    this.textView17 = textView17;
    this.countText = countText;
    this.evaluateTitleText = evaluateTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntrustDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root and the returned root is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntrustDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given here only so layout params come from it; attachment is done by hand
    // below, which keeps the returned view the layout root rather than the parent that inflate
    // would return when attaching.
    View root = inflater.inflate(R.layout.activity_entrust_detail_evaluate, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntrustDetailEvaluateBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its binding name.
    int id;
    String missingId;
    // Each step sets missingId before its lookup, so a break leaves the name of the failed view:
    // if btn_submit and common_toolbar resolve but et_content does not, the block exits with
    // "etContent" and later ids are never checked.
    missingId: {
      id = R.id.btn_submit;
      missingId = "btnSubmit";
      // findViewById searches rootView and its descendants; a view with this id but another class
      // fails the assignment with a ClassCastException instead of counting as missing.
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.common_toolbar;
      missingId = "commonToolbar";
      CommonToolBar commonToolbar = rootView.findViewById(id);
      if (commonToolbar == null) {
        break missingId;
      }

      id = R.id.et_content;
      missingId = "etContent";
      EditText contentEditText = rootView.findViewById(id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.ratingBar_evaluate;
      missingId = "ratingBarEvaluate";
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.textView17;
      missingId = "textView17";
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      missingId = "tvCount";
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_title;
      missingId = "tvEvaluateTitle";
      TextView evaluateTitleText = rootView.findViewById(id);
      if (evaluateTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast requires the layout's root view to be
      // a ConstraintLayout.
      return new ActivityEntrustDetailEvaluateBinding((ConstraintLayout) rootView, submitButton,
          commonToolbar, contentEditText, ratingBar, textView17, countText, evaluateTitleText,
          titleText);
    }
    // The name is the camel-case form of the layout id, such as "tvCount", which can differ from
    // the field name countText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
