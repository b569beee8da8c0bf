/*
 * Declares one hook, handleBackPressed, whose boolean result each implementer defines.
 */
package com.valtavan.baselibrary.fragment.impl;

public interface FragmentBackHandler {
    public boolean handleBackPressed();
}
