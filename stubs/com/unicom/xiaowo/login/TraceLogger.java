// Stand-in for China Unicom's sign-in SDK com.unicom.xiaowo.login.TraceLogger: the SDK's log sink.
package com.unicom.xiaowo.login;

public interface TraceLogger {
    void debug(String tag, String msg);

    void error(String tag, String msg, Throwable t);

    void info(String tag, String msg);

    void verbose(String tag, String msg);

    void warn(String tag, String msg, Throwable t);
}
