// Stand-in for Tencent statistics SDK com.tencent.stat.StatAppMonitor: a timed call the app reports.
package com.tencent.stat;

public class StatAppMonitor {
    public static final int SUCCESS_RESULT_TYPE = 0;
    public static final int FAILURE_RESULT_TYPE = 1;
    public static final int LOGIC_FAILURE_RESULT_TYPE = 2;

    private final String interfaceName;
    private long millisecondsConsume;
    private int returnCode;
    private int resultType;

    public StatAppMonitor(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setMillisecondsConsume(long millisecondsConsume) {
        this.millisecondsConsume = millisecondsConsume;
    }

    public long getMillisecondsConsume() {
        return millisecondsConsume;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public int getResultType() {
        return resultType;
    }

    @Override
    public String toString() {
        return interfaceName + " " + millisecondsConsume + "ms code=" + returnCode + " type=" + resultType;
    }
}
