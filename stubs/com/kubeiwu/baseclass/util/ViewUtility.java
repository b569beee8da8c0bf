// Stands in for ViewUtility of the kubeiwu baseclass library (com.kubeiwu.baseclass): findViewById that
// returns the caller's view type.
package com.kubeiwu.baseclass.util;

import android.app.Activity;
import android.view.View;

public class ViewUtility {
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(View view, int id) {
        return (T) view.findViewById(id);
    }
}
