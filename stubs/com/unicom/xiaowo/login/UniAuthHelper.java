package com.unicom.xiaowo.login;

public class UniAuthHelper {
}
