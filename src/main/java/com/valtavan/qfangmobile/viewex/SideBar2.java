/*
 * Adds nothing to SideBar but its two constructors, so all letter handling and touch reporting
 * belong to SideBar.
 */
package com.valtavan.qfangmobile.viewex;

import android.content.Context;
import android.util.AttributeSet;

import com.valtavan.androidclient.widgets.layout.SideBar;

/**
 * 字母索引条 of the bank picker: the A-Z letter bar of SideBar, reporting the touched letter to the
 * same SideBar.OnTouchingLetterChangedListener.
 */
public class SideBar2 extends SideBar {

    public SideBar2(Context context) {
        super(context);
    }

    public SideBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
