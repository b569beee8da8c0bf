/*
 * Extends IEListener with getDName and getEName, each returning a String.
 */
package com.valtavan.qfangmobile.util;

import com.valtavan.androidclient.utils.IEListener;

public interface DListener extends IEListener {
    public String getDName();

    public String getEName();
}
