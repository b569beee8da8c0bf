/*
 * Lists the furnishing and utility items a rental detail page can show, each with a display label
 * and two image resources. One resource is the icon for when the item is present; the "_no"
 * resource is the icon for when it is absent.
 */
package com.valtavan.androidclient.pojo.secondHandHouse;

import com.android.qfangpalm.R;

/**
 * 有无图标枚举
 */

public enum RentHouseDetailFacilityEnum {
    BED("床", R.mipmap.qf_icon_apartment_detail_bed,R.mipmap.qf_icon_apartment_detail_bed_no),
    WARDROBE("衣柜", R.mipmap.qf_icon_aprtment_detail_wearing,R.mipmap.qf_icon_aprtment_detail_wearing_no),
    SOFA("沙发", R.mipmap.qf_icon_apartment_detail_sofa,R.mipmap.qf_icon_apartment_detail_sofa_no),
    TABLE("餐桌椅", R.mipmap.qf_icon_apartment_detail_table,R.mipmap.qf_icon_apartment_detail_table_no),
    AIRCONDITIONER("空调", R.mipmap.qf_icon_aprtment_detail_aircondition,R.mipmap.qf_icon_aprtment_detail_aircondition_no),
    TV("电视机", R.mipmap.qf_icon_apartment_detail_television,R.mipmap.qf_icon_apartment_detail_television_no),
    WATERHEATER("热水器", R.mipmap.qf_icon_aprtment_detail_heater,R.mipmap.qf_icon_aprtment_detail_heater_no),
    WASHER("洗衣机", R.mipmap.qf_icon_apartment_detail_washer,R.mipmap.qf_icon_apartment_detail_washer_no),
    ICEBOX("冰箱", R.mipmap.qf_icon_apartment_detail_fridge,R.mipmap.qf_icon_apartment_detail_fridge_no),
    BROADBAND("宽带", R.mipmap.qf_icon_apartment_detail_network,R.mipmap.qf_icon_apartment_detail_network_no),
    HOODS("油烟机", R.mipmap.qf_icon_apartment_detail_hood,R.mipmap.qf_icon_apartment_detail_hood_no),
    MICROWAVE("微波炉", R.mipmap.qf_icon_apartment_detail_micro_wave,R.mipmap.qf_icon_apartment_detail_micro_wave_no),
    GAS("天然气", R.mipmap.qf_icon_apartment_detail_gas,R.mipmap.qf_icon_apartment_detail_gas_no),
    STERILIZER("消毒柜", R.mipmap.qf_icon_apartment_detail_disinfection,R.mipmap.qf_icon_apartment_detail_disinfection_no);
    /**
     * Each constant is built once, when the enum class loads, from the label and the two mipmap
     * ids listed above.
     */
    private RentHouseDetailFacilityEnum(String desc, int drawableResourceId, int drawableResourceNoId) {
        this.desc = desc;
        this.drawableResourceId = drawableResourceId;
        this.drawableResourceNoId = drawableResourceNoId;
    }

    private String desc;
    private int drawableResourceId;
    private int drawableResourceNoId;

    public String getDesc() {
        return desc;
    }

    public int getDrawableResourceId() {
        return drawableResourceId;
    }

    /**
     * The resource for the absent state; the present-state icon comes from getDrawableResourceId.
     */
    public int getDrawableResourceNoId() {
        return drawableResourceNoId;
    }

    /**
     * Enum constants are single shared instances, so these setters change the label or icons for
     * every user of that constant for as long as the process lives.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDrawableResourceId(int drawableResourceId) {
        this.drawableResourceId = drawableResourceId;
    }

    public void setDrawableResourceNoId(int drawableResourceNoId) {
        this.drawableResourceNoId = drawableResourceNoId;
    }
}
