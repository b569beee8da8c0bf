/*
 * Binds the activity_nickname layout to typed fields for its toolbar and its ClearEditText. Both
 * inflate methods end in bind, which finds the two views by id and throws NullPointerException
 * that names the first one missing. A successful bind therefore yields an instance whose fields
 * are all non-null.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.edittext.ClearEditText;

public final class ActivityNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final ClearEditText nicknameEdit;

  private ActivityNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolBar commonToolbar, @NonNull ClearEditText nicknameEdit) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.nicknameEdit = nicknameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nickname, parent, false);
    // The parent is used for layout params only during inflation; it is added to here only on
    // request, and attaching with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNicknameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.common_toolbar;
      CommonToolBar commonToolbar = rootView.findViewById(id);
      if (commonToolbar == null) {
        missingId = "commonToolbar";
        break missingId;
      }

      id = R.id.et_nickname;
      ClearEditText nicknameEdit = rootView.findViewById(id);
      if (nicknameEdit == null) {
        // Reported as etNickname, the name derived from the id, which differs from the field
        // nicknameEdit.
        missingId = "etNickname";
        break missingId;
      }

      // Reached only when both views were found; a top view that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityNicknameBinding((LinearLayout) rootView, commonToolbar, nicknameEdit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
