/*
 * Connects the twelve pay-type fields of ApartmentDetailPayTypeView to their views by id, checking
 * that each is a TextView, and clears them on unbind.
 */
package com.valtavan.androidclient.widgets.layout.apartment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class ApartmentDetailPayTypeView_ViewBinding implements Unbinder {
    private ApartmentDetailPayTypeView target;

    @UiThread
    public ApartmentDetailPayTypeView_ViewBinding(ApartmentDetailPayTypeView target) {
        // The one-argument form searches the view itself for the ids.
        this(target, target);
    }

    @UiThread
    public ApartmentDetailPayTypeView_ViewBinding(ApartmentDetailPayTypeView target, View source) {
        this.target = target;

        // The description string names the field in the error raised when an id is missing under
        // source or is not a TextView. A renamed layout id therefore fails here, before
        // addPayTypeData runs.
        target.tvPaytypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_paytype_title, "field 'tvPaytypeTitle'", TextView.class);
        target.tvPayPermonth = Utils.findRequiredViewAsType(source, R.id.tv_pay_permonth, "field 'tvPayPermonth'", TextView.class);
        target.tvPay3Month = Utils.findRequiredViewAsType(source, R.id.tv_pay_3_month, "field 'tvPay3Month'", TextView.class);
        target.tvPayHalfYear = Utils.findRequiredViewAsType(source, R.id.tv_pay_half_year, "field 'tvPayHalfYear'", TextView.class);
        target.tvPayYear = Utils.findRequiredViewAsType(source, R.id.tv_pay_year, "field 'tvPayYear'", TextView.class);
        // These four hold the prices fed by the bean's Sp getters, while the four above hold the
        // plain price getters.
        target.tvMonthPrice = Utils.findRequiredViewAsType(source, R.id.tv_month_price, "field 'tvMonthPrice'", TextView.class);
        target.tv3monthPrice = Utils.findRequiredViewAsType(source, R.id.tv_3month_price, "field 'tv3monthPrice'", TextView.class);
        target.tvHalfYearPrice = Utils.findRequiredViewAsType(source, R.id.tv_half_year_price, "field 'tvHalfYearPrice'", TextView.class);
        target.tvYearPrice = Utils.findRequiredViewAsType(source, R.id.tv_year_price, "field 'tvYearPrice'", TextView.class);
        // The three savings labels keep their layout text and background unless addPayTypeData has
        // a value for them.
        target.tv3MonthSavePrice = Utils.findRequiredViewAsType(source, R.id.tv_3_month_save_price, "field 'tv3MonthSavePrice'", TextView.class);
        target.tvHalfYearSavePrice = Utils.findRequiredViewAsType(source, R.id.tv_half_year_save_price, "field 'tvHalfYearSavePrice'", TextView.class);
        target.tvYearPriceSave = Utils.findRequiredViewAsType(source, R.id.tv_year_price_save, "field 'tvYearPriceSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApartmentDetailPayTypeView target = this.target;
        // A second unbind throws because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so addPayTypeData called after unbind
        // would reach null views.
        target.tvPaytypeTitle = null;
        target.tvPayPermonth = null;
        target.tvPay3Month = null;
        target.tvPayHalfYear = null;
        target.tvPayYear = null;
        target.tvMonthPrice = null;
        target.tv3monthPrice = null;
        target.tvHalfYearPrice = null;
        target.tvYearPrice = null;
        target.tv3MonthSavePrice = null;
        target.tvHalfYearSavePrice = null;
        target.tvYearPriceSave = null;
    }
}
