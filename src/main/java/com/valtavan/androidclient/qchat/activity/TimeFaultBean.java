/*
 * Holds the start and end of one gap in a conversation's message timeline as timestamp strings;
 * TimeFaultUtil stores and reads lists of these as JSON.
 */
package com.valtavan.androidclient.qchat.activity;

import com.valtavan.androidclient.utils.DateUtil;

/**
 * 断层时间的bean类
 */
public class TimeFaultBean {
  private String startTime;//断层开始时间
  private String endTime;//断层结束时间

  public TimeFaultBean(String startTime, String endTime) {
    this.startTime = startTime;
    this.endTime = endTime;
  }

  /**
   * Parses the string as a long and formats it as "yyyy-M-d H:mm:ss". Any failure, such as a
   * non-numeric or null value, returns the raw string instead, so toString does not throw on bad
   * values.
   */
  private String formatTime(String time) {
    try {
      return DateUtil.formatDate(Long.parseLong(time), "yyyy-M-d H:mm:ss");
    } catch (Exception e) {
    }
    return time;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  @Override
  public String toString() {
    // Used for logging, so it shows both the formatted and the raw values of each end of the gap.
    return "TimeFaultBean{" +
            "fmtStartTime=" + formatTime(startTime) +
            ", fmtEndTime='" + formatTime(endTime) +
            ", startTime=" + startTime +
            ", endTime=" + endTime +
            '}';
  }

  public String getEndTime() {
    return endTime;
  }

  public String getStartTime() {
    return startTime;
  }
}
