/*
 * Serializable holder of two lists of time sections, one for dates and one for times, where only
 * the time list has a setter. The nested section bean defines equality over its four text fields
 * and its status flag. That equality is what ArrayList contains and indexOf use when searching
 * these lists.
 */
package com.valtavan.androidclient.pojo.secondHandHouse;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class BespeakTimeBean implements Serializable {
    private ArrayList<BespeakTimeSectionBean> date;
    private ArrayList<BespeakTimeSectionBean> time;

    public ArrayList<BespeakTimeSectionBean> getDate() {
        return date;
    }

    public ArrayList<BespeakTimeSectionBean> getTime() {
        return time;
    }

    public void setTime(ArrayList<BespeakTimeSectionBean> time) {
        this.time = time;
    }

    public static class BespeakTimeSectionBean implements Serializable {

        private String dateTime;
        private String label;
        private boolean status;
        private String value;
        private String week;

        /**
         * For each text field, null and empty count as equal; otherwise the two values must match
         * exactly. For example, null and "" compare equal, but "" and "a" do not.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof BespeakTimeSectionBean) || o == null) {
                return false;
            }
            BespeakTimeSectionBean bean = (BespeakTimeSectionBean) o;
            if ((!TextUtils.isEmpty(dateTime) || !TextUtils.isEmpty(bean.dateTime)) && !TextUtils.equals(dateTime, bean.dateTime)) {
                return false;
            }
            if ((!TextUtils.isEmpty(label) || !TextUtils.isEmpty(bean.label)) && !TextUtils.equals(label, bean.label)) {
                return false;
            }
            if ((!TextUtils.isEmpty(value) || !TextUtils.isEmpty(bean.value)) && !TextUtils.equals(value, bean.value)) {
                return false;
            }
            if ((!TextUtils.isEmpty(week) || !TextUtils.isEmpty(bean.week)) && !TextUtils.equals(week, bean.week)) {
                return false;
            }
            // Reached only after all four text fields have matched, so the status flag alone
            // decides the result.
            return status == bean.status;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public String getWeek() {
            return week;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
