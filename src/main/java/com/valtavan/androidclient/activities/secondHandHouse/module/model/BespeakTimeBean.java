/*
 * Serializable holder for the choices offered when booking a viewing: one list of date slots and
 * one of time slots. Both lists are made of BespeakTimeSectionBean entries, each carrying a
 * boolean status, a label, a value, a week text and a date-time string. Only the time list can be
 * replaced through a setter; the date list and every nested field are only readable.
 */
package com.valtavan.androidclient.activities.secondHandHouse.module.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BespeakTimeBean implements Serializable {

    /**
     * status : true
     * label : 10:00以前
     * value : 1
     * week : 至周一
     * dateTime : 2016-10-24 11:04:28
     */
    private ArrayList<BespeakTimeSectionBean> date;
    private ArrayList<BespeakTimeSectionBean> time;

    public void setTime(ArrayList<BespeakTimeSectionBean> time) {
        this.time = time;
    }


    public ArrayList<BespeakTimeSectionBean> getDate() {
        return date;
    }

    public ArrayList<BespeakTimeSectionBean> getTime() {
        return time;
    }


    /**
     * Static nested class, so each entry serializes without a reference to an enclosing
     * BespeakTimeBean.
     */
    public static class BespeakTimeSectionBean implements Serializable {
        private boolean status;
        private String label;
        private String value;
        private String week;
        private String dateTime;

        public String getWeek() {
            return week;
        }

        public String getLabel() {
            return label;
        }

        public boolean isStatus() {
            return status;
        }

        public String getValue() {
            return value;
        }

        public String getDateTime() {
            return dateTime;
        }
    }
}
