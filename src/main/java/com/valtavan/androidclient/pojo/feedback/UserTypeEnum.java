/*
 * Names six message senders or states, each pairing a sender description with a status
 * description; several constants share the same sender description.
 */
package com.valtavan.androidclient.pojo.feedback;

public enum  UserTypeEnum {
    USER("用户","等待回复"),
    SERVICE("客服","已回复"),
    SYSTEM("系统","系统已回复"),
    SERVICE_CLOSE("客服", "已关闭"),
    SYSTEM_CLOSE("系统", "系统解决"),
    SYSTEM_UNSOLVED("系统", "系统未解决");

    private final String desc;
    private final String type;

    UserTypeEnum(String desc, String type) {
        this.desc = desc;
        this.type = type;
    }
}
