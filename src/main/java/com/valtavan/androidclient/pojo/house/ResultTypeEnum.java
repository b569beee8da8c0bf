package com.valtavan.androidclient.pojo.house;

public enum  ResultTypeEnum{
    /**
     * Marks a mainland city other than the current one.
     */
    OTHERMENU,//内陆其他市
    OTHERCITY,//其他城市，海外
    NOTRESULTREC,//无结果,推荐城市

}
