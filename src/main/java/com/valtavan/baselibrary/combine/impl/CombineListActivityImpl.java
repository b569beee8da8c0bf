/*
 * getCurrentFragment forwards to getCombineFragment, which returns null by default. An implementer
 * therefore gets null from both methods unless it overrides one of them, and it must always
 * provide filterViewNearby.
 */
package com.valtavan.baselibrary.combine.impl;

import com.valtavan.baselibrary.combine.fragment.BaseCombineFragment;

/** A screen that shows list fragments (BaseCombineFragment) under one title bar. */
public interface CombineListActivityImpl {

    /** The list fragment now shown. */
    default BaseCombineFragment getCurrentFragment() {
        return getCombineFragment();
    }

    default BaseCombineFragment getCombineFragment() {
        return null;
    }

    /** The "nearby" filter was chosen: the screen locates the user. */
    void filterViewNearby();
}
