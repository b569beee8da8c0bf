/*
 * Connects EntrustExposureActivity's annotated fields and its click handler to the inflated views,
 * and undoes that on unbind. The constructor looks up each view by id and stores it on the
 * activity. For the three clickable views it installs debounced listeners that call submitOnclick,
 * and it resolves the brown colour from the view's context. unbind may run only once; it clears
 * the activity's view fields and removes the listeners.
 */
package com.valtavan.androidclient.activities.entrust;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

import pl.droidsonroids.gif.GifImageView;

public class EntrustExposureActivity_ViewBinding implements Unbinder {
    private EntrustExposureActivity target;
    /**
     * These views are kept only so unbind can remove their listeners; the activity's own fields
     * are nulled separately.
     */
    private View closeView;
    private View recordsView;
    private View robView;

    @UiThread
    public EntrustExposureActivity_ViewBinding(final EntrustExposureActivity target, View view) {
        this.target = target;

        // If the id is missing from the layout, findRequiredView throws, and the exception message
        // names the field and method given in the description string.
        View closeBtn = Utils.findRequiredView(view, R.id.iv_close, "field 'ivClose' and method 'submitOnclick'");
        target.ivClose = Utils.castView(closeBtn, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = closeBtn;
        closeBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.submitOnclick(view);
            }
        });
        target.tvExposureDate = Utils.findRequiredViewAsType(view, R.id.tv_exposure_date, "field 'tvExposureDate'", TextView.class);
        View recordsBtn = Utils.findRequiredView(view, R.id.tv_exposure_records, "field 'tvExposureRecords' and method 'submitOnclick'");
        target.tvExposureRecords = Utils.castView(recordsBtn, R.id.tv_exposure_records, "field 'tvExposureRecords'", TextView.class);
        recordsView = recordsBtn;
        recordsBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.submitOnclick(view);
            }
        });
        View robBtn = Utils.findRequiredView(view, R.id.iv_rob_exposure, "field 'ivRobExposure' and method 'submitOnclick'");
        target.ivRobExposure = Utils.castView(robBtn, R.id.iv_rob_exposure, "field 'ivRobExposure'", ImageView.class);
        robView = robBtn;
        robBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.submitOnclick(view);
            }
        });
        target.gifImageView = Utils.findRequiredViewAsType(view, R.id.gif_imageview, "field 'gifImageView'", GifImageView.class);
        // The colour is resolved once here as a plain int, so unbind has nothing to clear for it.
        target.brown = ContextCompat.getColor(view.getContext(), R.color.brown_7b502a);
    }

    @CallSuper
    @Override
    public void unbind() {
        EntrustExposureActivity target = this.target;
        // target is nulled first, so a second unbind throws instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tvExposureDate = null;
        target.tvExposureRecords = null;
        target.ivRobExposure = null;
        target.gifImageView = null;

        closeView.setOnClickListener(null);
        closeView = null;
        recordsView.setOnClickListener(null);
        recordsView = null;
        robView.setOnClickListener(null);
        robView = null;
    }
}
