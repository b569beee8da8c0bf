/*
 * Binds the row layout qf_item_select_broker_for_reservation_lv to typed references. inflate
 * builds the view tree and hands its root to bind, which looks up six child views by resource ID
 * and passes them, with the root, to the private constructor. A caller can also call bind directly
 * on a tree that already exists, as long as it holds every required ID. The fields are final and
 * set once, so a binding stays tied to the one view tree it was built from.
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
import com.valtavan.baselibrary.widget.imageview.CircleImageView;

public final class QfItemSelectBrokerForReservationLvBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CircleImageView headerImage;

  @NonNull
  public final ImageView selectStatusImage;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView roleDescText;

  @NonNull
  public final View dividerLine;

  private QfItemSelectBrokerForReservationLvBinding(@NonNull LinearLayout rootLayout,
      @NonNull CircleImageView headerImage, @NonNull ImageView selectStatusImage,
      @NonNull TextView levelText, @NonNull TextView nameText, @NonNull TextView roleDescText,
      @NonNull View dividerLine) {
    this.rootLayout = rootLayout;
    this.headerImage = headerImage;
    this.selectStatusImage = selectStatusImage;
    this.levelText = levelText;
    this.nameText = nameText;
    this.roleDescText = roleDescText;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static QfItemSelectBrokerForReservationLvBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemSelectBrokerForReservationLvBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is always false, and attaching happens separately below, so bind gets the inflated root in
    // both cases.
    View root = inflater.inflate(R.layout.qf_item_select_broker_for_reservation_lv, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemSelectBrokerForReservationLvBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in order, and the first null breaks out of this labeled block with that view's
    // camel-case ID name. For example, if both iv_header and tv_name are absent, the exception
    // reads Missing required view with ID: ivHeader.
    missingId: {
      CircleImageView headerImage = rootView.findViewById(R.id.iv_header);
      if (headerImage == null) {
        missingId = "ivHeader";
        break missingId;
      }

      ImageView selectStatusImage = rootView.findViewById(R.id.iv_select_status);
      if (selectStatusImage == null) {
        missingId = "ivSelectStatus";
        break missingId;
      }

      TextView levelText = rootView.findViewById(R.id.tv_level);
      if (levelText == null) {
        missingId = "tvLevel";
        break missingId;
      }

      TextView nameText = rootView.findViewById(R.id.tv_name);
      if (nameText == null) {
        missingId = "tvName";
        break missingId;
      }

      TextView roleDescText = rootView.findViewById(R.id.tv_role_desc);
      if (roleDescText == null) {
        missingId = "tvRoleDesc";
        break missingId;
      }

      View dividerLine = rootView.findViewById(R.id.view_divideline);
      if (dividerLine == null) {
        missingId = "viewDivideline";
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the root itself to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new QfItemSelectBrokerForReservationLvBinding((LinearLayout) rootView, headerImage,
          selectStatusImage, levelText, nameText, roleDescText, dividerLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
