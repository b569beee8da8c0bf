/*
 * Gathers the activity_findhouse view tree into one object whose final fields reference its
 * LinearLayout root and forty child views, among them three EditTexts, three SeekBars, a
 * MyGridView, a ProgressBar and three ScrollViews. Both inflate overloads end in the
 * three-argument one, which inflates the layout and hands its root to bind. bind resolves every
 * child by id in declaration order and calls the private constructor only when all forty were
 * found. A lookup that returns null stops the sequence and raises an exception naming that view,
 * so no half-built instance escapes. Fields are assigned once in the constructor.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.gridview.MyGridView;

/**
 * Final class whose instances come only from bind, so each one corresponds to one inflated or
 * supplied view tree.
 */
public final class ActivityFindhouseBinding implements ViewBinding {
  /**
   * Returned by getRoot; not public like the child fields, so the root is reached only through the
   * ViewBinding method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCalc;

  @NonNull
  public final Button btnSelectCance;

  @NonNull
  public final Button btnSelectOk;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final EditText etDeposit;

  @NonNull
  public final EditText etIncome;

  @NonNull
  public final EditText etPay;

  /**
   * Uses the library's MyGridView type, so bind casts the gridview_price view to it, and a view of
   * an unrelated class under that id makes the cast throw.
   */
  @NonNull
  public final MyGridView gridviewPrice;

  @NonNull
  public final ImageView ivAreaArrow;

  @NonNull
  public final ImageView ivMianjiArrow;

  @NonNull
  public final ImageView ivPriceArrow;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Despite its prefix, this field is a FrameLayout, matching the cast in bind; changing the
   * container type in the layout needs the field, the constructor parameter and the cast changed
   * together.
   */
  @NonNull
  public final FrameLayout llArea;

  @NonNull
  public final LinearLayout llAreaCore;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final LinearLayout llDeposit;

  /**
   * A SeekBar, not a LinearLayout; llIncomeSeekBar and llPaySeekBar are typed the same way, and
   * each is found by an id spelled exactly like its field.
   */
  @NonNull
  public final SeekBar llDepositSeekBar;

  @NonNull
  public final LinearLayout llIncome;

  @NonNull
  public final SeekBar llIncomeSeekBar;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final SeekBar llPaySeekBar;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RelativeLayout rlayoutArea;

  @NonNull
  public final RelativeLayout rlayoutHuxing;

  @NonNull
  public final RelativeLayout rlayoutMianji;

  @NonNull
  public final RelativeLayout rlayoutPrice;

  /**
   * scrollView1 to scrollView3 are three separate ScrollViews, each resolved in bind under its own
   * id.
   */
  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final ScrollView scrollView3;

  /**
   * Named after its layout id textView2; this class gives it no role beyond holding the reference.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAraeLayout;

  @NonNull
  public final TextView tvAreaUesrselect;

  @NonNull
  public final TextView tvFavoriteApartmentLayout;

  @NonNull
  public final TextView tvHuxing;

  @NonNull
  public final TextView tvMianji;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvResult;

  /**
   * Private and purely assigning; bind is its only caller and has already checked every argument
   * for null, so the fields need no checks of their own.
   */
  private ActivityFindhouseBinding(@NonNull LinearLayout rootView, @NonNull Button btnCalc,
      @NonNull Button btnSelectCance, @NonNull Button btnSelectOk,
      @NonNull CommonToolBar commonToolbar, @NonNull EditText etDeposit, @NonNull EditText etIncome,
      @NonNull EditText etPay, @NonNull MyGridView gridviewPrice, @NonNull ImageView ivAreaArrow,
      @NonNull ImageView ivMianjiArrow, @NonNull ImageView ivPriceArrow,
      @NonNull ImageView ivRightArrow, @NonNull FrameLayout llArea,
      @NonNull LinearLayout llAreaCore, @NonNull LinearLayout llChild,
      @NonNull LinearLayout llDeposit, @NonNull SeekBar llDepositSeekBar,
      @NonNull LinearLayout llIncome, @NonNull SeekBar llIncomeSeekBar,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llPay, @NonNull SeekBar llPaySeekBar,
      @NonNull ProgressBar pbLoad, @NonNull RelativeLayout rlayoutArea,
      @NonNull RelativeLayout rlayoutHuxing, @NonNull RelativeLayout rlayoutMianji,
      @NonNull RelativeLayout rlayoutPrice, @NonNull ScrollView scrollView1,
      @NonNull ScrollView scrollView2, @NonNull ScrollView scrollView3,
      @NonNull TextView textView2, @NonNull TextView tvAddress, @NonNull TextView tvAraeLayout,
      @NonNull TextView tvAreaUesrselect, @NonNull TextView tvFavoriteApartmentLayout,
      @NonNull TextView tvHuxing, @NonNull TextView tvMianji, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnCalc = btnCalc;
    this.btnSelectCance = btnSelectCance;
    this.btnSelectOk = btnSelectOk;
    this.commonToolbar = commonToolbar;
    this.etDeposit = etDeposit;
    this.etIncome = etIncome;
    this.etPay = etPay;
    this.gridviewPrice = gridviewPrice;
    this.ivAreaArrow = ivAreaArrow;
    this.ivMianjiArrow = ivMianjiArrow;
    this.ivPriceArrow = ivPriceArrow;
    this.ivRightArrow = ivRightArrow;
    this.llArea = llArea;
    this.llAreaCore = llAreaCore;
    this.llChild = llChild;
    this.llDeposit = llDeposit;
    this.llDepositSeekBar = llDepositSeekBar;
    this.llIncome = llIncome;
    this.llIncomeSeekBar = llIncomeSeekBar;
    this.llParent = llParent;
    this.llPay = llPay;
    this.llPaySeekBar = llPaySeekBar;
    this.pbLoad = pbLoad;
    this.rlayoutArea = rlayoutArea;
    this.rlayoutHuxing = rlayoutHuxing;
    this.rlayoutMianji = rlayoutMianji;
    this.rlayoutPrice = rlayoutPrice;
    this.scrollView1 = scrollView1;
    this.scrollView2 = scrollView2;
    this.scrollView3 = scrollView3;
    this.textView2 = textView2;
    this.tvAddress = tvAddress;
    this.tvAraeLayout = tvAraeLayout;
    this.tvAreaUesrselect = tvAreaUesrselect;
    this.tvFavoriteApartmentLayout = tvFavoriteApartmentLayout;
    this.tvHuxing = tvHuxing;
    this.tvMianji = tvMianji;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvResult = tvResult;
  }

  /**
   * Returns the same root passed to bind, already cast to LinearLayout, so callers can use
   * LinearLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindhouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: no layout parameters from a container are applied
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindhouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so the inflater returns the
    // layout's root itself, which bind needs to search; a non-null parent still lends its layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_findhouse, parent, false);
    // Attachment is done by hand after inflating; passing true with a null parent makes addView
    // throw a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindhouseBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so the exception can tell which one is missing.
    String missingId;
    // Each missing view breaks out of this block, skipping the return and landing on the throw,
    // with missingId holding the name written just before that break. Example: if the etIncome
    // lookup returns null, missingId was just set to etIncome, so the message names it and the
    // lookups from etPay onward never run.
    missingId: {
      missingId = "btnCalc";
      // Ids come in two styles, snake case such as btn_calc and camel case such as btnSelectCance,
      // while missingId always uses the field name, so the message can differ from the id written
      // in the layout.
      Button btnCalc = (Button) rootView.findViewById(R.id.btn_calc);
      if (btnCalc == null) {
        break missingId;
      }

      missingId = "btnSelectCance";
      Button btnSelectCance = (Button) rootView.findViewById(R.id.btnSelectCance);
      if (btnSelectCance == null) {
        break missingId;
      }

      missingId = "btnSelectOk";
      Button btnSelectOk = (Button) rootView.findViewById(R.id.btnSelectOk);
      if (btnSelectOk == null) {
        break missingId;
      }

      missingId = "commonToolbar";
      CommonToolBar commonToolbar = (CommonToolBar) rootView.findViewById(R.id.common_toolbar);
      if (commonToolbar == null) {
        break missingId;
      }

      missingId = "etDeposit";
      EditText etDeposit = (EditText) rootView.findViewById(R.id.etDeposit);
      if (etDeposit == null) {
        break missingId;
      }

      missingId = "etIncome";
      EditText etIncome = (EditText) rootView.findViewById(R.id.etIncome);
      if (etIncome == null) {
        break missingId;
      }

      missingId = "etPay";
      EditText etPay = (EditText) rootView.findViewById(R.id.etPay);
      if (etPay == null) {
        break missingId;
      }

      missingId = "gridviewPrice";
      // A view under this id whose class is neither MyGridView nor a subclass of it fails this
      // cast with a ClassCastException, not with the missing-view message.
      MyGridView gridviewPrice = (MyGridView) rootView.findViewById(R.id.gridview_price);
      if (gridviewPrice == null) {
        break missingId;
      }

      missingId = "ivAreaArrow";
      ImageView ivAreaArrow = (ImageView) rootView.findViewById(R.id.iv_area_arrow);
      if (ivAreaArrow == null) {
        break missingId;
      }

      missingId = "ivMianjiArrow";
      ImageView ivMianjiArrow = (ImageView) rootView.findViewById(R.id.iv_mianji_arrow);
      if (ivMianjiArrow == null) {
        break missingId;
      }

      missingId = "ivPriceArrow";
      ImageView ivPriceArrow = (ImageView) rootView.findViewById(R.id.iv_price_arrow);
      if (ivPriceArrow == null) {
        break missingId;
      }

      missingId = "ivRightArrow";
      ImageView ivRightArrow = (ImageView) rootView.findViewById(R.id.iv_right_arrow);
      if (ivRightArrow == null) {
        break missingId;
      }

      missingId = "llArea";
      // Cast to FrameLayout to match the field; if the layout declares this id on a LinearLayout,
      // the cast throws even though the view exists.
      FrameLayout llArea = (FrameLayout) rootView.findViewById(R.id.llArea);
      if (llArea == null) {
        break missingId;
      }

      missingId = "llAreaCore";
      LinearLayout llAreaCore = (LinearLayout) rootView.findViewById(R.id.llAreaCore);
      if (llAreaCore == null) {
        break missingId;
      }

      missingId = "llChild";
      LinearLayout llChild = (LinearLayout) rootView.findViewById(R.id.llChild);
      if (llChild == null) {
        break missingId;
      }

      missingId = "llDeposit";
      LinearLayout llDeposit = (LinearLayout) rootView.findViewById(R.id.llDeposit);
      if (llDeposit == null) {
        break missingId;
      }

      missingId = "llDepositSeekBar";
      // Found by the same id as its field name; because the check order follows the fields, a
      // missing llDepositSeekBar is reported before any missing llIncome views.
      SeekBar llDepositSeekBar = (SeekBar) rootView.findViewById(R.id.llDepositSeekBar);
      if (llDepositSeekBar == null) {
        break missingId;
      }

      missingId = "llIncome";
      LinearLayout llIncome = (LinearLayout) rootView.findViewById(R.id.llIncome);
      if (llIncome == null) {
        break missingId;
      }

      missingId = "llIncomeSeekBar";
      SeekBar llIncomeSeekBar = (SeekBar) rootView.findViewById(R.id.llIncomeSeekBar);
      if (llIncomeSeekBar == null) {
        break missingId;
      }

      missingId = "llParent";
      LinearLayout llParent = (LinearLayout) rootView.findViewById(R.id.llParent);
      if (llParent == null) {
        break missingId;
      }

      missingId = "llPay";
      LinearLayout llPay = (LinearLayout) rootView.findViewById(R.id.llPay);
      if (llPay == null) {
        break missingId;
      }

      missingId = "llPaySeekBar";
      SeekBar llPaySeekBar = (SeekBar) rootView.findViewById(R.id.llPaySeekBar);
      if (llPaySeekBar == null) {
        break missingId;
      }

      missingId = "pbLoad";
      ProgressBar pbLoad = (ProgressBar) rootView.findViewById(R.id.pbLoad);
      if (pbLoad == null) {
        break missingId;
      }

      missingId = "rlayoutArea";
      RelativeLayout rlayoutArea = (RelativeLayout) rootView.findViewById(R.id.rlayout_area);
      if (rlayoutArea == null) {
        break missingId;
      }

      missingId = "rlayoutHuxing";
      RelativeLayout rlayoutHuxing = (RelativeLayout) rootView.findViewById(R.id.rlayout_huxing);
      if (rlayoutHuxing == null) {
        break missingId;
      }

      missingId = "rlayoutMianji";
      RelativeLayout rlayoutMianji = (RelativeLayout) rootView.findViewById(R.id.rlayout_mianji);
      if (rlayoutMianji == null) {
        break missingId;
      }

      missingId = "rlayoutPrice";
      RelativeLayout rlayoutPrice = (RelativeLayout) rootView.findViewById(R.id.rlayout_price);
      if (rlayoutPrice == null) {
        break missingId;
      }

      missingId = "scrollView1";
      ScrollView scrollView1 = (ScrollView) rootView.findViewById(R.id.scrollView1);
      if (scrollView1 == null) {
        break missingId;
      }

      missingId = "scrollView2";
      ScrollView scrollView2 = (ScrollView) rootView.findViewById(R.id.scrollView2);
      if (scrollView2 == null) {
        break missingId;
      }

      missingId = "scrollView3";
      ScrollView scrollView3 = (ScrollView) rootView.findViewById(R.id.scrollView3);
      if (scrollView3 == null) {
        break missingId;
      }

      missingId = "textView2";
      TextView textView2 = (TextView) rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      missingId = "tvAddress";
      TextView tvAddress = (TextView) rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      missingId = "tvAraeLayout";
      TextView tvAraeLayout = (TextView) rootView.findViewById(R.id.tv_arae_layout);
      if (tvAraeLayout == null) {
        break missingId;
      }

      missingId = "tvAreaUesrselect";
      TextView tvAreaUesrselect = (TextView) rootView.findViewById(R.id.tv_area_uesrselect);
      if (tvAreaUesrselect == null) {
        break missingId;
      }

      missingId = "tvFavoriteApartmentLayout";
      TextView tvFavoriteApartmentLayout =
          (TextView) rootView.findViewById(R.id.tv_favorite_apartment_layout);
      if (tvFavoriteApartmentLayout == null) {
        break missingId;
      }

      missingId = "tvHuxing";
      TextView tvHuxing = (TextView) rootView.findViewById(R.id.tv_huxing);
      if (tvHuxing == null) {
        break missingId;
      }

      missingId = "tvMianji";
      TextView tvMianji = (TextView) rootView.findViewById(R.id.tv_mianji);
      if (tvMianji == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = (TextView) rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvPriceTitle";
      TextView tvPriceTitle = (TextView) rootView.findViewById(R.id.tv_price_title);
      if (tvPriceTitle == null) {
        break missingId;
      }

      missingId = "tvResult";
      TextView tvResult = (TextView) rootView.findViewById(R.id.tvResult);
      if (tvResult == null) {
        break missingId;
      }

      // Runs only after all forty lookups pass; the root cast happens here last, so a root that is
      // not a LinearLayout throws a ClassCastException only after every child was found.
      return new ActivityFindhouseBinding((LinearLayout) rootView, btnCalc, btnSelectCance,
          btnSelectOk, commonToolbar, etDeposit, etIncome, etPay, gridviewPrice, ivAreaArrow,
          ivMianjiArrow, ivPriceArrow, ivRightArrow, llArea, llAreaCore, llChild, llDeposit,
          llDepositSeekBar, llIncome, llIncomeSeekBar, llParent, llPay, llPaySeekBar, pbLoad,
          rlayoutArea, rlayoutHuxing, rlayoutMianji, rlayoutPrice, scrollView1, scrollView2,
          scrollView3, textView2, tvAddress, tvAraeLayout, tvAreaUesrselect,
          tvFavoriteApartmentLayout, tvHuxing, tvMianji, tvPrice, tvPriceTitle, tvResult);
    }
    // Thrown as a NullPointerException with the field name appended, for example Missing required
    // view with ID: tvResult when only the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
