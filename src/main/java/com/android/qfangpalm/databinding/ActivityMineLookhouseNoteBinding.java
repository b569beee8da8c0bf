/*
 * Inflates or takes the note screen's view tree, finds its note field, back icon,
 * ValtavanFrameLayout and two title-bar texts by resource ID, and holds them in final fields. Both
 * inflate overloads route through bind, which either returns a fully populated instance or throws
 * naming the first absent view. getRoot returns the LinearLayout root passed to bind.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public final class ActivityMineLookhouseNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtNote;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ValtavanFrameLayout qframe;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Private, so every instance comes from bind with all five views non-null.
   */
  private ActivityMineLookhouseNoteBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtNote, @NonNull ImageView ivBack, @NonNull ValtavanFrameLayout qframe,
      @NonNull TextView tvRight, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.edtNote = edtNote;
    this.ivBack = ivBack;
    this.qframe = qframe;
    this.tvRight = tvRight;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineLookhouseNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineLookhouseNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so the view returned is the layout root
    // that bind casts; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_mine_lookhouse_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineLookhouseNoteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      // Each view is checked before the next is looked up, so only the first missing one in this
      // order is reported.
      id = R.id.edt_note;
      EditText edtNote = rootView.findViewById(id);
      if (edtNote == null) {
        missingId = "edtNote";
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        missingId = "ivBack";
        break missingId;
      }

      // findViewById searches rootView and its descendants, so a view with this ID anywhere in the
      // tree satisfies the check.
      id = R.id.qframe;
      ValtavanFrameLayout qframe = rootView.findViewById(id);
      if (qframe == null) {
        missingId = "qframe";
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        missingId = "tvRight";
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = rootView.findViewById(id);
      if (tvTopTitle == null) {
        missingId = "tvTopTitle";
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityMineLookhouseNoteBinding((LinearLayout) rootView, edtNote, ivBack, qframe,
          tvRight, tvTopTitle);
    }
    // The label block is left only by return or break, so missingId is always assigned here, e.g.
    // "Missing required view with ID: tvRight".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
