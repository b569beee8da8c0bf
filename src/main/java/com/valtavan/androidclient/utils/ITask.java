/*
 * Task contract run with an Android Context and a flag for whether it was cancelled.
 */
package com.valtavan.androidclient.utils;

import android.content.Context;

public interface ITask {
    void execute(Context context, boolean isCancel);
}
