// Stands in for com.blankj.utilcode.utils.KeyboardUtils of the old AndroidUtilCode "utils" package:
// shows and hides the soft keyboard through InputMethodManager. Short names as the callers use them:
// a(Context/Activity) hides it, a(EditText) focuses the field and shows it.
package com.blankj.utilcode.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /** Hides the keyboard of the activity's focused view (or of its window). */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Focuses the field and shows the keyboard for it. */
    public static void showSoftInput(EditText edit) {
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Hides the keyboard when the context is an Activity. */
    public static void a(Context context) {
        if (context instanceof Activity) {
            hideSoftInput((Activity) context);
        }
    }

    /** Focuses the field and shows the keyboard (same as showSoftInput). */
    public static void a(EditText edit) {
        showSoftInput(edit);
    }
}
