/*
 * Configures the shared search screen for schools. The school type read from the launching Intent
 * selects the search URL. The inherited tag of the calling screen picks which source name is
 * reported.
 */
package com.valtavan.androidclient.activities.school.activity;

import com.valtavan.user.school.activity.SchoolHomeActivity;

import android.os.Bundle;

import com.valtavan.androidclient.activities.base.SearchActivity;
import com.valtavan.baselibrary.utils.base.IUrlRes;

public class SchoolSearchActivity extends SearchActivity {

    /**
     * 学校类型，默认 w1
     *
     */
    private String schoolType = "w1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        schoolType = getIntent().getStringExtra("schoolType");
    }

    @Override
    public boolean ifCanSearchByEnter() {
        return false;
    }

    @Override
    public String getSearchUrl() {
        return IUrlRes.searchSchoolByKeyWord(this.schoolType);
    }

    @Override
    public String getSearchHintText() {
        return "输入学校或小区名称搜索";
    }

    @Override
    public String fromWhere() {

        // tag is compared with full class names. Any other caller, or a null tag, falls through to
        // GARDEN.
        if (SchoolListActivity.class.getName().equals(tag)) {
            return SearchFromWhereEnum.SCHOOL_LIST.name();
        } else if (SchoolHomeActivity.class.getName().equals(tag)) {
            return SearchFromWhereEnum.SCHOOL_HOME.name();
        }

        return SearchFromWhereEnum.GARDEN.name();
    }
}
