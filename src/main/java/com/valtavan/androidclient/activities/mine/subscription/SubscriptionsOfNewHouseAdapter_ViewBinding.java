/*
 * Fills the adapter's white and textCanceSubScription fields from the context's resources, and the
 * View constructor only delegates with that view's context. unbind is empty because only resource
 * values are assigned, never views.
 */
package com.valtavan.androidclient.activities.mine.subscription;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.valtavan.user.map.R;

public class SubscriptionsOfNewHouseAdapter_ViewBinding implements Unbinder  {

    @Deprecated
    @UiThread
    public SubscriptionsOfNewHouseAdapter_ViewBinding(SubscriptionsOfNewHouseAdapter target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public SubscriptionsOfNewHouseAdapter_ViewBinding(SubscriptionsOfNewHouseAdapter target, Context context) {
        Resources res = context.getResources();
            target.white = ContextCompat.getColor(context, R.color.white);
                target.textCanceSubScription = res.getString(R.string.text_cance_subscription);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
