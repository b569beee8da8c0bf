/*
 * Holds a start and end time as strings; toString prints each both raw and, when it parses as a
 * long, in the form yyyy-M-d H:mm:ss.
 */
package activity;

import com.valtavan.androidclient.utils.DateUtil;

/**
 * 断层时间
 */
public class TimeFaultBean {
    private String startTime;
    private String endTime;

    public TimeFaultBean(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    //格式化时间戳，解析失败时原样返回
    private String formatTime(String time) {
        try {

            // A null or non-numeric value makes parseLong throw; the exception is swallowed and
            // the raw value, null included, is returned.
            return DateUtil.formatTime(Long.parseLong(time), "yyyy-M-d H:mm:ss");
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

    public String getEndTime() {

        return endTime;
    }

    public String getStartTime() {

        return startTime;
    }

    @Override
    public String toString() {
        return "TimeFaultBean{" +
                "fmtStartTime=" + formatTime(startTime) +
                ", fmtEndTime='" + formatTime(endTime) +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }
}
