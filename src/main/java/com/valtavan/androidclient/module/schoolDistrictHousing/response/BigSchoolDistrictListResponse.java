/*
 * Carries a tip text and a list of named groups, each group holding its own list of school items.
 * A caller walks blockschools and then each group's bigSchoolList to reach single schools. Nothing
 * is filled in or checked here, so both lists stay null until set.
 */
package com.valtavan.androidclient.module.schoolDistrictHousing.response;

import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolListItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 连锁学校的response
 */
public class BigSchoolDistrictListResponse implements Serializable{

    private String blockShoolTip;

    /**
     * Both the outer class and BlockSchool are Serializable, so a non-empty list can be
     * serialized along with the response.
     */
    private ArrayList<BlockSchool> blockschools;

    public String getBlockShoolTip() {
        return blockShoolTip;
    }

    public void setBlockShoolTip(String blockShoolTip) {
        this.blockShoolTip = blockShoolTip;
    }

    public ArrayList<BlockSchool> getBlockschools() {
        return blockschools;
    }

    public void setBlockschools(ArrayList<BlockSchool> blockschools) {
        this.blockschools = blockschools;
    }

    /**
     * Static nested class, so a group needs no outer response instance and holds only its name and
     * school list.
     */
    public static class BlockSchool implements Serializable{

        private String name;

        /**
         * Typed as ArrayList rather than List, so the setter only accepts that concrete type.
         */
        private ArrayList<SchoolListItem> bigSchoolList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<SchoolListItem> getBigSchoolList() {
            return bigSchoolList;
        }

        public void setBigSchoolList(ArrayList<SchoolListItem> bigSchoolList) {
            this.bigSchoolList = bigSchoolList;
        }
    }
}
