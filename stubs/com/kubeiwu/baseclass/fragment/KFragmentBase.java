// Stands in for KFragmentBase of the kubeiwu baseclass library (com.kubeiwu.baseclass): the fragment base,
// with the TabConfig that tab fragments fill to style their tab row.
package com.kubeiwu.baseclass.fragment;

import android.view.Gravity;

import androidx.fragment.app.Fragment;

public class KFragmentBase extends Fragment {

    public static class TabConfig {
        private int gravity = Gravity.NO_GRAVITY;
        private int widgetBackgroundResource;

        public void setGravity(int gravity) {
            this.gravity = gravity;
        }

        public int getGravity() {
            return gravity;
        }

        public void setWidgetBackgroundResource(int resId) {
            widgetBackgroundResource = resId;
        }

        public int getWidgetBackgroundResource() {
            return widgetBackgroundResource;
        }
    }
}
