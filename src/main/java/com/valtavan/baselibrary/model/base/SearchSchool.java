/*
 * Holds a searched school's id, name and the counts of linked gardens and rooms on sale, as plain
 * accessors declared on top of QFLouPan.
 */
package com.valtavan.baselibrary.model.base;

public class SearchSchool extends QFLouPan {
    /**
     * A fixed serialVersionUID keeps Java serialization of this class compatible across field
     * changes as long as the value itself is not changed.
     */
    private static final long serialVersionUID = -6424071804258046579L;
    private int gardenCount;//关联楼盘数
    private String id;//id
    private String name; //学校名称
    private int saleRoomCount;//在售房源数

    public int getGardenCount() {
        return gardenCount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSaleRoomCount() {
        return saleRoomCount;
    }

    public void setGardenCount(int gardenCount) {
        this.gardenCount = gardenCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSaleRoomCount(int saleRoomCount) {
        this.saleRoomCount = saleRoomCount;
    }


}
