/*
 * Binds the qf_layout_feedback_session_service_choose_typ_text layout: a user image, a MyListView,
 * a content text and a time text inside a LinearLayout root. Control runs from inflate to bind to
 * the private constructor. bind resolves the four children by ID in declaration order and throws
 * on the first one that is missing. Callers reach the list and text views through the public final
 * fields, and the root through getRoot.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;
import com.valtavan.baselibrary.widget.listview.MyListView;

public final class QfLayoutFeedbackSessionServiceChooseTypTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Typed as MyListView, so the view with ID listview in the layout must be that class; otherwise
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MyListView listView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  private QfLayoutFeedbackSessionServiceChooseTypTextBinding(@NonNull LinearLayout rootLayout,
      @NonNull CircleImageView userImage, @NonNull MyListView listView,
      @NonNull TextView contentText, @NonNull TextView timeText) {
    this.rootLayout = rootLayout;
    this.userImage = userImage;
    this.listView = listView;
    this.contentText = contentText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static QfLayoutFeedbackSessionServiceChooseTypTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfLayoutFeedbackSessionServiceChooseTypTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; any attach is done separately below, so bind always gets
    // the inflated root.
    View root = inflater.inflate(R.layout.qf_layout_feedback_session_service_choose_typ_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfLayoutFeedbackSessionServiceChooseTypTextBinding bind(@NonNull View rootView) {
    String missingId;
    // Each check breaks out with the ID's camel-case name. For example, a layout that has ivUser
    // and listview but lacks tv_content yields Missing required view with ID: tvContent.
    missingId: {
      CircleImageView userImage = rootView.findViewById(R.id.ivUser);
      if (userImage == null) {
        missingId = "ivUser";
        break missingId;
      }

      MyListView listView = rootView.findViewById(R.id.listview);
      if (listView == null) {
        missingId = "listview";
        break missingId;
      }

      TextView contentText = rootView.findViewById(R.id.tv_content);
      if (contentText == null) {
        missingId = "tvContent";
        break missingId;
      }

      TextView timeText = rootView.findViewById(R.id.tvTime);
      if (timeText == null) {
        missingId = "tvTime";
        break missingId;
      }

      // Reached only if all four lookups returned views; the root must also be a LinearLayout for
      // the cast.
      return new QfLayoutFeedbackSessionServiceChooseTypTextBinding((LinearLayout) rootView,
          userImage, listView, contentText, timeText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
