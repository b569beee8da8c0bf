/*
 * Binds the filter_singlelist_input_bottom layout: a LinearLayout root with a ListView, two
 * EditTexts (edtMin, edtMax), a TextView named tvCustomerPrice and a submit button. The inflate
 * overloads build the tree and delegate to bind. bind resolves the five child IDs in order inside
 * a labeled block and leaves it with break at the first missing one, so a single throw reports
 * that view's name. Unlike FilterMultipleListviewBinding, this layout has no clear button and no
 * button row to look up.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class FilterSinglelistInputBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtMax;

  @NonNull
  public final EditText edtMin;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView tvCustomerPrice;

  /**
   * The constructor is private, so instances come only from bind, and bind passes it only views
   * whose lookups returned non-null.
   */
  private FilterSinglelistInputBottomBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText edtMax, @NonNull EditText edtMin,
      @NonNull ListView listview, @NonNull TextView tvCustomerPrice) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtMax = edtMax;
    this.edtMin = edtMin;
    this.listview = listview;
    this.tvCustomerPrice = tvCustomerPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSinglelistInputBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSinglelistInputBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. The parent, when given, only supplies layout params,
    // and attaching is a separate step.
    View root = inflater.inflate(R.layout.filter_singlelist_input_bottom, parent, false);
    // attachToParent set to true with a null parent is not handled: addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSinglelistInputBottomBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; it is reported if that view is absent.
    String missingId;
    // For example, if edt_min is absent, btnSubmit and edtMax are found first, missingId was last
    // set to "edtMin", and the throw below reports that name. Because each assignment comes before
    // its lookup, moving or dropping one would make the message name the wrong view.
    missingView: {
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

      missingId = "listview";
      ListView listview = rootView.findViewById(R.id.listview);
      if (listview == null) {
        break missingView;
      }

      missingId = "tvCustomerPrice";
      TextView tvCustomerPrice = rootView.findViewById(R.id.tv_customer_price);
      if (tvCustomerPrice == null) {
        break missingView;
      }

      // The root is cast only after all five children are found. A root other than a LinearLayout
      // fails with a ClassCastException instead of the missing-view message.
      return new FilterSinglelistInputBottomBinding((LinearLayout) rootView, btnSubmit, edtMax,
          edtMin, listview, tvCustomerPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
