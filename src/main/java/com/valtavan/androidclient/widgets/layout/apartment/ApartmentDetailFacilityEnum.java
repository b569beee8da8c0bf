/*
 * Lists the twelve facilities the apartment detail grid can show. Each has its display text and
 * two icon resource ids, one for present and one for absent. ApartmentDetailFacilitiesView turns
 * every constant into a grid entry and matches incoming data against the constant's name(), so
 * renaming a constant changes which incoming names match.
 */
package com.valtavan.androidclient.widgets.layout.apartment;

import com.android.qfangpalm.R;

public enum ApartmentDetailFacilityEnum {

    /**
     * Declaration order is the order of cells within the present group and the absent group after
     * the stable sort.
     */
    BED("床", R.mipmap.qf_icon_apartment_detail_bed, R.mipmap.qf_icon_apartment_detail_bed_no),
    AIRCONDITIONER("空调", R.mipmap.qf_icon_aprtment_detail_aircondition, R.mipmap.qf_icon_aprtment_detail_aircondition_no),
    WASHER("洗衣机", R.mipmap.qf_icon_apartment_detail_washer, R.mipmap.qf_icon_apartment_detail_washer_no),
    WATERHEATER("热水器", R.mipmap.qf_icon_aprtment_detail_heater, R.mipmap.qf_icon_aprtment_detail_heater_no),
    ICEBOX("冰箱", R.mipmap.qf_icon_apartment_detail_fridge, R.mipmap.qf_icon_apartment_detail_fridge_no),
    WARDROBE("衣柜", R.mipmap.qf_icon_aprtment_detail_wearing, R.mipmap.qf_icon_aprtment_detail_wearing_no),
    TABLE("桌子", R.mipmap.qf_icon_apartment_detail_table, R.mipmap.qf_icon_apartment_detail_table_no),
    CHAIR("椅子", R.mipmap.qf_icon_aprtment_detail_chair, R.mipmap.qf_icon_aprtment_detail_chair_no),
    BOOKRACK("书架", R.mipmap.qf_icon_apartment_detail_bookshelves, R.mipmap.qf_icon_apartment_detail_bookshelves_no),
    SOFA("沙发", R.mipmap.qf_icon_apartment_detail_sofa, R.mipmap.qf_icon_apartment_detail_sofa_no),
    MICROWAVE("微波炉", R.mipmap.qf_icon_apartment_detail_micro_wave, R.mipmap.qf_icon_apartment_detail_micro_wave_no),
    GASSTOVE("燃气灶", R.mipmap.qf_icon_aprtment_detail_ranqizao, R.mipmap.qf_icon_aprtment_detail_ranqizao_no);


    /**
     * Each constant is a single shared instance, so these mutable fields are shared by the whole
     * process. A setter call changes what every later reader sees.
     */
    private int drawableResourceId;
    private int drawableResourceNoId;
    private String desc;

    private ApartmentDetailFacilityEnum(String desc, int drawableResourceId, int drawableResourceNoId) {
        this.desc = desc;
        this.drawableResourceId = drawableResourceId;
        this.drawableResourceNoId = drawableResourceNoId;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * A change here alters the default desc copied into every grid built after the call.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getDrawableResourceId() {
        return drawableResourceId;
    }

    public void setDrawableResourceId(int drawableResourceId) {
        this.drawableResourceId = drawableResourceId;
    }

    public int getDrawableResourceNoId() {
        return drawableResourceNoId;
    }

    public void setDrawableResourceNoId(int drawableResourceNoId) {
        this.drawableResourceNoId = drawableResourceNoId;
    }
}
