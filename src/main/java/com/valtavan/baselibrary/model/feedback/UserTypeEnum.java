/*
 * Sender and status kinds for feedback messages, each constant holding a party label and a status
 * label.
 */
package com.valtavan.baselibrary.model.feedback;

public enum UserTypeEnum {
    //用户，等待回复
    USER("用户","等待回复"),
    //客服，已回复
    SERVICE("客服","已回复"),
    //系统，已回复
    SYSTEM("系统","系统已回复"),
    //客服，已关闭
    SERVICE_CLOSE("客服","已关闭"),
    //系统，系统解决
    SYSTEM_CLOSE("系统","系统解决"),
    //系统，系统未解决
    SYSTEM_UNSOLVED("系统","系统未解决");

    private final String type;
    private final String desc;

    /**
     * The first argument goes to desc and the second to type, so for USER desc holds 用户 and type
     * holds 等待回复. Several constants share the same desc.
     */
    UserTypeEnum ( String desc, String type) {
        this.desc = desc;
        this.type=type;
    }

}
