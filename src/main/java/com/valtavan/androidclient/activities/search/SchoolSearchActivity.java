/*
 * School search whose selection handling depends on the item type and on a source derived from the
 * inherited originalClassName. From the school list source, picks are returned under "qf_search"
 * and the screen finishes. From the school home source, they open the "/school/list" route with
 * the item id as "gardenId" and the current schoolType as "gradelevel". Elementary and junior
 * items always open the school detail route. The schoolType read in onCreate also selects the
 * search URL, and every type check here ignores case.
 */
package com.valtavan.androidclient.activities.search;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.baselibrary.utils.base.IUrlRes;

/**
 * 学校搜索
 */
@Route(path = "/search/school")
public class SchoolSearchActivity extends SearchActivity {

    /**
     * Replaced in onCreate by the "schoolType" extra, which is null when the extra is absent; the
     * same value feeds the search URL and the "gradelevel" extra.
     */
    private String schoolType = "w1";

    @Override
    public String getSearchFromWhere() {
        // Maps the two school sources by exact string match. Any other originalClassName, null
        // included, yields GARDEN_HOUSE_LIST, so the result is never null and the equals calls in
        // onSearchItemSelected cannot fail.
        if ("SCHOOL_HOUSE_LIST".equals(originalClassName)) {
            return SearchFromWhereEnum.SCHOOL_HOUSE_LIST.name();
        } else if ("SCHOOL_HOUSE_HOME".equals(originalClassName)) {
            return SearchFromWhereEnum.SCHOOL_HOUSE_HOME.name();
        }
        return SearchFromWhereEnum.GARDEN_HOUSE_LIST.name();
    }

    @Override
    public String getSearchType() {
        return null;
    }

    @Override
    public String getHotSearchUrl() {
        return null;
    }

    @Override
    public String getHintText() {
        return "输入学校或小区名称搜索";
    }


    @Override
    public boolean isEnterSearchEnabled() {
        return true;
    }

    @Override
    protected void onSearchItemSelected(SearchDetail search) {
        // Under the GARDEN_HOUSE_LIST fallback source, the GARDEN, ENTER_SEARCH and unmatched-type
        // branches return the item, while the HOT_SEARCH and area-like branches have no else and
        // do nothing.
        if (SearchTypeEnum.GARDEN.name().equalsIgnoreCase(search.getType())) {
            if (getSearchFromWhere().equals(SearchFromWhereEnum.SCHOOL_HOUSE_LIST.name())) {
                Intent intent = new Intent();
                intent.putExtra("qf_search", search);
                setResult(RESULT_OK, intent);
                finish();
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.SCHOOL_HOUSE_HOME.name())) {
                // From home, keyWord, gardenId and gradelevel are all passed, and the search
                // screen stays open.
                ARouter.getInstance()
                        .build("/school/list")
                        .withString("keyWord", search.getKeyword())
                        .withString("gardenId", search.getId())
                        .withString("gradelevel", schoolType)
                        .navigation();
            } else {
                Intent intent = new Intent();
                intent.putExtra("qf_search", search);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (SearchTypeEnum.HOT_SEARCH.name().equalsIgnoreCase(search.getType())) {
            if (getSearchFromWhere().equals(SearchFromWhereEnum.SCHOOL_HOUSE_LIST.name())) {
                Intent intent = new Intent();
                intent.putExtra("qf_search", search);
                setResult(RESULT_OK, intent);
                finish();
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.SCHOOL_HOUSE_HOME.name())) {
                ARouter.getInstance()
                        .build("/school/list")
                        .withString("keyWord", search.getKeyword())
                        .withString("gardenId", search.getId())
                        .withString("gradelevel", schoolType)
                        .navigation();
            }
        } else if (SearchTypeEnum.AREA.name().equalsIgnoreCase(search.getType()) ||
                SearchTypeEnum.BUSINESS.name().equalsIgnoreCase(search.getType()) ||
                SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(search.getType())) {

            // Example: originalClassName "SCHOOL_HOUSE_HOME" with type "business" reaches the
            // route below, which carries gardenId and gradelevel but, unlike the other home
            // branches, no keyWord.
            if (getSearchFromWhere().equals(SearchFromWhereEnum.SCHOOL_HOUSE_LIST.name())) {// 列表跳转
                Intent intent = new Intent();
                intent.putExtra("qf_search", search);
                setResult(RESULT_OK, intent);
                finish();
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.SCHOOL_HOUSE_HOME.name())) {
                ARouter.getInstance()
                        .build("/school/list")
                        .withString("gardenId", search.getId())
                        .withString("gradelevel", schoolType)
                        .navigation();
            }
        } else if (SearchTypeEnum.ELEMENTARY.name().equalsIgnoreCase(search.getType()) ||
                SearchTypeEnum.JUNIOR.name().equalsIgnoreCase(search.getType())) {
            // School items ignore the source and open the detail route with the id as "loupanId".
            ARouter.getInstance()
                    .build("/school/detail")
                    .withString("loupanId", search.getId())
                    .navigation();
        } else if (SearchTypeEnum.ENTER_SEARCH.name().equalsIgnoreCase(search.getType())) {
            if (getSearchFromWhere().equals(SearchFromWhereEnum.SCHOOL_HOUSE_LIST.name())) {
                Intent intent = new Intent();
                intent.putExtra("qf_search", search);
                setResult(RESULT_OK, intent);
                finish();
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.SCHOOL_HOUSE_HOME.name())) {
                ARouter.getInstance()
                        .build("/school/list")
                        .withString("keyWord", search.getKeyword())
                        .withString("gardenId", search.getId())
                        .withString("gradelevel", schoolType)
                        .navigation();
            } else {
                Intent intent = new Intent();
                intent.putExtra("qf_search", search);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            // Unmatched types, null included since equalsIgnoreCase(null) is false, follow the
            // same three-way source split as GARDEN.
            if (getSearchFromWhere().equals(SearchFromWhereEnum.SCHOOL_HOUSE_LIST.name())) {
                Intent intent = new Intent();
                intent.putExtra("qf_search", search);
                setResult(RESULT_OK, intent);
                finish();
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.SCHOOL_HOUSE_HOME.name())) {
                ARouter.getInstance()
                        .build("/school/list")
                        .withString("keyWord", search.getKeyword())
                        .withString("gardenId", search.getId())
                        .withString("gradelevel", schoolType)
                        .navigation();
            } else {
                Intent intent = new Intent();
                intent.putExtra("qf_search", search);
                setResult(RESULT_OK, intent);
                finish();
            }
        }


    }

    @Override
    public boolean hasVoiceSearch() {
        return false;
    }

    @Override
    public int getItemType() {
        // Fixed item type for this screen; QFMetroSearchActivity returns 3.
        return 2;
    }

    @Override
    public String getSearchUrl() {
        return IUrlRes.getSchoolSearchUrl(schoolType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so getSearchUrl already has the launching screen's school
        // type if the base setup calls it.
        schoolType = getIntent().getStringExtra("schoolType");
        super.onCreate(savedInstanceState);
    }
}
