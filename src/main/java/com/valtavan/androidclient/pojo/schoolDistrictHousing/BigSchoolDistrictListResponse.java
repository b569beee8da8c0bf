/*
 * Serializable response holding a tip string and a list of named blocks, each block carrying its
 * own list of school list items. Data flows from the outer list to a block and then to that
 * block's items; setters store references as given, and nothing is checked.
 */
package com.valtavan.androidclient.pojo.schoolDistrictHousing;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 大学区房列表
 */
public class BigSchoolDistrictListResponse implements Serializable {

    private String blockShoolTip;
    /**
     * Order is kept as given; each element is one named group of items, and the list is null until
     * set.
     */
    private ArrayList<BlockSchool> blockschools;

    public String getBlockShoolTip() {
        return blockShoolTip;
    }

    public ArrayList<BlockSchool> getBlockschools() {
        return blockschools;
    }

    public void setBlockShoolTip(String blockShoolTip) {
        this.blockShoolTip = blockShoolTip;
    }

    public void setBlockschools(ArrayList<BlockSchool> blockschools) {
        this.blockschools = blockschools;
    }

    /**
     * Static nested so it can be created and serialized without an enclosing response instance;
     * its item list is null until set.
     */
    public static class BlockSchool implements Serializable {
        private ArrayList<SchoolListItem> bigSchoolList;
        private String name;


        public ArrayList<SchoolListItem> getBigSchoolList() {
            return bigSchoolList;
        }

        public String getName() {
            return name;
        }


        public void setBigSchoolList(ArrayList<SchoolListItem> bigSchoolList) {
            this.bigSchoolList = bigSchoolList;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
