/*
 * Fixed set of four report reasons, each with a description, a numeric index from 1 to 4 and a
 * mutable selection flag.
 */
package com.valtavan.androidclient.pojo.house;

/**
 * 估价报错的类型
 */
public enum  ReportTypeEnum {

    NOT_EXISTS("房源不存在",1),
    OUT_SALE_OR_NOT_ON_SALE("房源已售或并非在售",2),
    PRICE_UNTRUTH("价格不真实",3),
    IMAGE_UNTRUTH("图片不真实",4);



    /**
     * Enum constants are single shared instances, so this flag and the setters below change state
     * seen by every user of that constant.
     */
    private boolean isSelected;
    private String desc;
    private int index;


    private ReportTypeEnum(String desc, int index){
        this.desc = desc;
        this.index = index;
    }
    //根据序号查名称
    public static String  getName(int index){
        // Linear scan over all constants. getName(3) yields the PRICE_UNTRUTH description, and an
        // index with no match, such as 0 or 5, returns null.
        for(ReportTypeEnum r:ReportTypeEnum.values()){
            if(r.getIndex()==index){
                return r.desc;
            }
        }
        return null;
    }

    public String getDesc() {
        return desc;
    }
    public int getIndex() {
        return index;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
