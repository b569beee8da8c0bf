/*
 * Abstract menu-and-list panel that returns its selection choice cast to QFXZLHouseSelChoice.
 */
package com.valtavan.qfangmobile.viewex;

public abstract class XZLMenuAndList extends MenuAndList implements IXZLSelChoice {

    @Override
    public QFXZLHouseSelChoice getQfXzlHouseSelChoice() {
        return (QFXZLHouseSelChoice) getQfSelChoice();
    }
}
