/*
 * The pair of callbacks a NewCommonDialog calls on button taps; each receives the dialog itself so
 * that the implementer can dismiss it.
 */
package com.valtavan.androidclient.activities.entrust;

import com.valtavan.androidclient.activities.entrust.dialog.NewCommonDialog;

/**
 * The two buttons of a NewCommonDialog: confirm and cancel. The dialog stays open until the
 * listener dismisses it.
 */
public interface INewCommonOperate {
    void onDialogConfirm(NewCommonDialog dialog);

    void onDialogCancel(NewCommonDialog dialog);
}
