package com.valtavan.androidclient.widgets.layout.linearlayout;

/**
 * 软键盘弹出/收起的观察者，由 MeasureLinearLayout 通知。
 */
public interface KeyBoardObserver {

    /**
     * @param isPopKeyboard     软键盘是否弹出
     * @param popKeyboardHeight 弹出时软键盘的高度（px），收起时为 0
     */
    void update(boolean isPopKeyboard, int popKeyboardHeight);
}
