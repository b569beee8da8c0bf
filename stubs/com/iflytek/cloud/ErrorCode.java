// Stand-in for iFlytek speech SDK com.iflytek.cloud.ErrorCode: result codes.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    public static final int ERROR_NO_NETWORK = 20001;
    public static final int ERROR_NETWORK_TIMEOUT = 20002;
    public static final int ERROR_ENGINE_BUSY = 20006;
    public static final int MSP_ERROR_NO_DATA = 10118;
}
