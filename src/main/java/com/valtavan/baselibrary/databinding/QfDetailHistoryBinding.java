/*
 * Collects the views of the qf_detail_history layout into a LinearLayout-rooted binding: a divider
 * View, a Button, a RelativeLayout, a MyListView, a nested LinearLayout, two RadioButtons, their
 * RadioGroup and a TextView. Callers get an instance from inflate or from bind on an existing
 * view. bind resolves the nine ids in declaration order and fails on the first one absent. The
 * fields never change after construction.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.listview.MyListView;

public final class QfDetailHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final RelativeLayout louPanParamPanel;

  @NonNull
  public final MyListView mListView;

  @NonNull
  public final LinearLayout qfXqHistory;

  @NonNull
  public final RadioButton rbRent;

  @NonNull
  public final RadioButton rbSale;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView tvSubTitle;

  private QfDetailHistoryBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider,
      @NonNull Button btnMore, @NonNull RelativeLayout louPanParamPanel,
      @NonNull MyListView mListView, @NonNull LinearLayout qfXqHistory,
      @NonNull RadioButton rbRent, @NonNull RadioButton rbSale, @NonNull RadioGroup rgType,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.btnMore = btnMore;
    this.louPanParamPanel = louPanParamPanel;
    this.mListView = mListView;
    this.qfXqHistory = qfXqHistory;
    this.rbRent = rbRent;
    this.rbSale = rbSale;
    this.rgType = rgType;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfDetailHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is unattached and its layout params are
    // not built against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfDetailHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to LayoutInflater is always false, so the returned view is the layout
    // root that bind expects, never the parent.
    View root = inflater.inflate(R.layout.qf_detail_history, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfDetailHistoryBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // Each step stores the id, looks it up anywhere under the root (the root included) and
      // breaks out with the field name on a miss. The order decides which name is reported when
      // several are absent.
      id = R.id.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        missingId = "bottomDivider";
        break missingId;
      }

      id = R.id.btnMore;
      Button btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        missingId = "btnMore";
        break missingId;
      }

      id = R.id.louPanParamPanel;
      RelativeLayout louPanParamPanel = rootView.findViewById(id);
      if (louPanParamPanel == null) {
        missingId = "louPanParamPanel";
        break missingId;
      }

      id = R.id.mListView;
      // findViewById returns its result cast to MyListView. A view with this id of another type
      // throws ClassCastException on assignment instead of taking the missing-view path.
      MyListView mListView = rootView.findViewById(id);
      if (mListView == null) {
        missingId = "mListView";
        break missingId;
      }

      id = R.id.qf_xq_history;
      LinearLayout qfXqHistory = rootView.findViewById(id);
      if (qfXqHistory == null) {
        missingId = "qfXqHistory";
        break missingId;
      }

      id = R.id.rbRent;
      RadioButton rbRent = rootView.findViewById(id);
      if (rbRent == null) {
        missingId = "rbRent";
        break missingId;
      }

      id = R.id.rbSale;
      RadioButton rbSale = rootView.findViewById(id);
      if (rbSale == null) {
        missingId = "rbSale";
        break missingId;
      }

      id = R.id.rgType;
      RadioGroup rgType = rootView.findViewById(id);
      if (rgType == null) {
        missingId = "rgType";
        break missingId;
      }

      // The resource id is tv_subTitle, mixed case, while the reported name is the field name
      // tvSubTitle.
      id = R.id.tv_subTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        missingId = "tvSubTitle";
        break missingId;
      }

      // Runs only after all nine lookups succeed. The cast needs the root view to be a
      // LinearLayout.
      return new QfDetailHistoryBinding((LinearLayout) rootView, bottomDivider, btnMore,
          louPanParamPanel, mListView, qfXqHistory, rbRent, rbSale, rgType, tvSubTitle);
    }
    // Reached only by a break, e.g. a layout lacking R.id.rbSale reports "rbSale".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
