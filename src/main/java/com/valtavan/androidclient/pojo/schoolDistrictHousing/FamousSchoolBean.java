/*
 * A mutable grid entry. The name and picture are what the grid shows, and the school is the full
 * list item the entry leads to, held by reference.
 */
package com.valtavan.androidclient.pojo.schoolDistrictHousing;

import java.io.Serializable;

/**
 * 名校: one school of the school home page's famous-school grid: its picture and name, and the
 * school it opens.
 */
public class FamousSchoolBean implements Serializable {

    private String name;
    private String picture;
    private SchoolListItem school;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public SchoolListItem getSchool() {
        return school;
    }

    public void setSchool(SchoolListItem school) {
        // Stores the given object itself, not a copy, so later changes to it show through this
        // bean.
        this.school = school;
    }
}
