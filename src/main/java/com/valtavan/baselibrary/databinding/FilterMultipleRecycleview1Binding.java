/*
 * Binds the filter_multiple_recycleview1 layout, whose root is a CustomerNestedScrollView. The
 * root holds two buttons, two EditTexts (edtMin, edtMax), a Group, a plain View named line, a
 * RecyclerView and three TextViews. Callers can inflate the layout through either inflate overload
 * or pass an existing tree to bind, and both paths end in bind. bind resolves eleven child IDs in
 * declaration order and stops at the first one that is absent. The resulting object only stores
 * references and adds no behaviour of its own.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.scrollview.CustomerNestedScrollView;

public final class FilterMultipleRecycleview1Binding implements ViewBinding {
  @NonNull
  private final CustomerNestedScrollView rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtMax;

  @NonNull
  public final EditText edtMin;

  @NonNull
  public final Group group;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * This field has the same type as the root. findViewById also checks the view it is called on,
   * so if the root itself carries the scrollview ID, this field and getRoot return the same
   * object.
   */
  @NonNull
  public final CustomerNestedScrollView scrollview;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView tvTitlename;

  @NonNull
  public final TextView tvUnit2;

  /**
   * The constructor is private so every instance comes from bind, which guarantees that each of
   * the twelve arguments was found non-null.
   */
  private FilterMultipleRecycleview1Binding(@NonNull CustomerNestedScrollView rootView,
      @NonNull Button btnClear, @NonNull Button btnSubmit, @NonNull EditText edtMax,
      @NonNull EditText edtMin, @NonNull Group group, @NonNull View line,
      @NonNull RecyclerView recyclerview, @NonNull CustomerNestedScrollView scrollview,
      @NonNull TextView textView43, @NonNull TextView tvTitlename, @NonNull TextView tvUnit2) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSubmit = btnSubmit;
    this.edtMax = edtMax;
    this.edtMin = edtMin;
    this.group = group;
    this.line = line;
    this.recyclerview = recyclerview;
    this.scrollview = scrollview;
    this.textView43 = textView43;
    this.tvTitlename = tvTitlename;
    this.tvUnit2 = tvUnit2;
  }

  @Override
  @NonNull
  public CustomerNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterMultipleRecycleview1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterMultipleRecycleview1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with the parent used only for layout params. Attaching
    // happens below, so bind always sees the inflated root and not the parent.
    View root = inflater.inflate(R.layout.filter_multiple_recycleview1, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterMultipleRecycleview1Binding bind(@NonNull View rootView) {
    // missingId names the view being looked up; it is reported if that view is absent.
    String missingId;
    // Each failed lookup breaks out of this labeled block straight to the throw, which skips
    // construction. For example, if tv_titlename is absent, the last value assigned to missingId
    // was "tvTitlename", so the message ends with tvTitlename. The nine views found before it are
    // discarded.
    missingView: {
      missingId = "btnClear";
      Button btnClear = rootView.findViewById(R.id.btn_clear);
      if (btnClear == null) {
        break missingView;
      }

      missingId = "btnSubmit";
      Button btnSubmit = rootView.findViewById(R.id.btn_submit);
      if (btnSubmit == null) {
        break missingView;
      }

      missingId = "edtMax";
      EditText edtMax = rootView.findViewById(R.id.edt_max);
      if (edtMax == null) {
        break missingView;
      }

      missingId = "edtMin";
      EditText edtMin = rootView.findViewById(R.id.edt_min);
      if (edtMin == null) {
        break missingView;
      }

      missingId = "group";
      // A ConstraintLayout Group is still a View in the tree, so it is found by ID and
      // null-checked like any other child.
      Group group = rootView.findViewById(R.id.group);
      if (group == null) {
        break missingView;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingView;
      }

      missingId = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingView;
      }

      missingId = "scrollview";
      CustomerNestedScrollView scrollview = rootView.findViewById(R.id.scrollview);
      if (scrollview == null) {
        break missingView;
      }

      missingId = "textView43";
      TextView textView43 = rootView.findViewById(R.id.textView43);
      if (textView43 == null) {
        break missingView;
      }

      missingId = "tvTitlename";
      TextView tvTitlename = rootView.findViewById(R.id.tv_titlename);
      if (tvTitlename == null) {
        break missingView;
      }

      missingId = "tvUnit2";
      TextView tvUnit2 = rootView.findViewById(R.id.tv_unit2);
      if (tvUnit2 == null) {
        break missingView;
      }

      // The cast is deferred until all lookups succeed. A root of another type fails here with a
      // ClassCastException, not with the missing-view message.
      return new FilterMultipleRecycleview1Binding((CustomerNestedScrollView) rootView, btnClear,
          btnSubmit, edtMax, edtMin, group, line, recyclerview, scrollview, textView43, tvTitlename,
          tvUnit2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
