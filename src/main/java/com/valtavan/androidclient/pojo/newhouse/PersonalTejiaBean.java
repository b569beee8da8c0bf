/*
 * Holds one personal limited-time special for a garden: its title, city, garden id and name, the
 * customer or group id it belongs to, and an end time held as a long. All values have plain
 * getters and setters.
 */
package com.valtavan.androidclient.pojo.newhouse;

import java.io.Serializable;

public class PersonalTejiaBean implements Serializable {

    private String id;
    private String title;// 标题
    private String gardenCity;// 楼盘城市
    private String newhouseCustomerId;// 专属Id 客户或看房团id
    /**
     * As a primitive long, it reads 0 when the server omits it.
     */
    private long endTime;// 用户限时特价信息结束时间
    private String gardenName;// 楼盘名称
    private String gardenId;// 楼盘id

    /**
     * Returns the stored value as is; no unit conversion is done here.
     */
    public long getEndTime() {
        return endTime;
    }

    public String getGardenCity() {
        return gardenCity;
    }

    public String getGardenId() {
        return gardenId;
    }

    public String getGardenName() {
        return gardenName;
    }

    public String getId() {
        return id;
    }

    public String getNewhouseCustomerId() {
        return newhouseCustomerId;
    }

    public String getTitle() {
        return title;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGardenCity(String gardenCity) {
        this.gardenCity = gardenCity;
    }

    public void setGardenId(String gardenId) {
        this.gardenId = gardenId;
    }

    public void setGardenName(String gardenName) {
        this.gardenName = gardenName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNewhouseCustomerId(String newhouseCustomerId) {
        this.newhouseCustomerId = newhouseCustomerId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
