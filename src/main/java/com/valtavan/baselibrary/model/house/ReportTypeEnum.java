/*
 * Four report categories, each with a Chinese description and a numeric index from 1 to 4. getName
 * maps an index back to its description.
 */
package com.valtavan.baselibrary.model.house;

public enum ReportTypeEnum {
    NOT_EXISTS("房源不存在", 1),
    OUT_SALE_OR_NOT_ON_SALE("房源已售或并非在售", 2),
    PRICE_UNTRUTH("价格不真实", 3),
    IMAGE_UNTRUTH("图片不真实", 4);

    private String desc;
    private int index;
    /**
     * Enum constants are single shared instances. The setters below therefore change desc, index
     * or selection for every user of that constant, and getName then follows the changed index.
     */
    private boolean isSelected;

    ReportTypeEnum(String desc, int index) {
        this.desc = desc;
        this.index = index;
    }

    /**
     * Linear scan over values() in declaration order. For example, getName(3) returns
     * PRICE_UNTRUTH's description. An index outside the current set returns null. If setIndex
     * gives two constants the same index, the one declared first wins.
     */
    public static String getName(int index) {
        for (ReportTypeEnum case_type : ReportTypeEnum.values()) {
            if (case_type.getIndex() == index) {
                return case_type.desc;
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
