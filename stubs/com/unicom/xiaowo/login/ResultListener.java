package com.unicom.xiaowo.login;

public interface ResultListener {
}
