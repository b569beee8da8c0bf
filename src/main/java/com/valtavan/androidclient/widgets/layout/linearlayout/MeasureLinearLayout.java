/*
 * Tracks the tallest height this layout has had and treats a drop of more than a fifth as the soft
 * keyboard being shown. Every size change feeds KeyBoardObservable, which passes only changes of
 * state on to its observers.
 */
package com.valtavan.androidclient.widgets.layout.linearlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面的根布局：按自身高度的变化判断软键盘的弹出与收起，并通知已注册的观察者。
 */
public class MeasureLinearLayout extends LinearLayout {

    private final KeyBoardObservable keyBoardObservable = new KeyBoardObservable();

    /** 不含软键盘时的最大高度 */
    private int maxHeight;

    public MeasureLinearLayout(Context context) {
        super(context);
    }

    public MeasureLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KeyBoardObservable getKeyBoardObservable() {
        return keyBoardObservable;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // maxHeight starts at 0, so the first size taken becomes the full height, and it only ever
        // grows.
        if (h > maxHeight) {
            maxHeight = h;
        }
        // 高度比最大高度少了超过五分之一，视为软键盘弹出
        int diff = maxHeight - h;
        // For example, with max 1920 and h 1100 the diff of 820 is above 384, so the keyboard
        // counts as shown with height 820; with h 1800 the diff is 120, so it counts as hidden
        // with 0.
        keyBoardObservable.notifyObservers(diff > maxHeight / 5, diff > maxHeight / 5 ? diff : 0);
    }

    /**
     * 软键盘状态及其观察者
     */
    public static class KeyBoardObservable {

        private final List<KeyBoardObserver> observers = new ArrayList<KeyBoardObserver>();
        private boolean keyBoardVisible;

        public boolean isKeyBoardVisibile() {
            return keyBoardVisible;
        }

        public void register(KeyBoardObserver observer) {
            if (observer != null && !observers.contains(observer)) {
                observers.add(observer);
            }
        }

        public void unRegister(KeyBoardObserver observer) {
            observers.remove(observer);
        }

        void notifyObservers(boolean isPopKeyboard, int popKeyboardHeight) {
            // Only a change of state is passed on, so the first layout (hidden, which is how the
            // field starts) notifies nobody.
            if (isPopKeyboard == keyBoardVisible) {
                return;
            }
            keyBoardVisible = isPopKeyboard;
            // Iterating over a copy lets an observer unregister itself inside update.
            for (KeyBoardObserver observer : new ArrayList<KeyBoardObserver>(observers)) {
                observer.update(isPopKeyboard, popKeyboardHeight);
            }
        }
    }
}
