package com.unicom.xiaowo.login;

public class TraceLogger {
}
