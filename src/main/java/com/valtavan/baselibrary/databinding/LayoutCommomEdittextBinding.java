/*
 * Inflates the layout_commom_edittext layout directly into a caller-supplied parent and binds the
 * button, edit field and unit text inside it. The parent serves as the root, so getRoot returns
 * the caller's own container rather than a view this class created.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class LayoutCommomEdittextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final TextView tvUnit;

  private LayoutCommomEdittextBinding(@NonNull View rootView, @NonNull Button btnCommit,
      @NonNull EditText edtContent, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.edtContent = edtContent;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommomEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_commom_edittext, parent);
    // Lookups search the whole parent depth-first. If a view already in the parent has one of
    // these IDs and is reached first, that view is bound instead of the inflated one.
    return bind(parent);
  }

  @NonNull
  public static LayoutCommomEdittextBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "btnCommit";
      Button btnCommit = (Button) rootView.findViewById(R.id.btn_commit);
      if (btnCommit == null) {
        break missingId;
      }

      missingId = "edtContent";
      EditText edtContent = (EditText) rootView.findViewById(R.id.edt_content);
      if (edtContent == null) {
        break missingId;
      }

      missingId = "tvUnit";
      TextView tvUnit = (TextView) rootView.findViewById(R.id.tv_unit);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is passed uncast as a plain View, so this bind accepts a root of any view type.
      return new LayoutCommomEdittextBinding(rootView, btnCommit, edtContent, tvUnit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
