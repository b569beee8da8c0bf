package com.valtavan.androidclient.http;

/**
 * Status codes the API puts in a result's status field; the name is compared with the status.
 */
public enum ErrorCodeEnum {
    /** 图片验证码错误或已失效，需重新获取 */
    E0404
}
