/*
 * Configures the shared search screen for second-hand sale listings. It supplies the search and
 * hot-search URLs, the SALE type names and the hint text, and turns on direct search, the voice
 * button and similar keywords. When a result is chosen, onDetailSelected routes on the detail's
 * type and on the search origin. From the second-house home it opens QFHouseListActivity with the
 * keyword. From the second-house list it hands the detail back through setResult and finishes.
 * School entries open the school detail screen whatever the origin, and the origin itself comes
 * from the "search_from" extra read in onCreate.
 */
package com.valtavan.androidclient.activities.houseSearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valtavan.user.school.activity.QFSchoolDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseListActivity;
import com.valtavan.androidclient.pojo.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.base.IUrlRes;

public class SecondHandHouseSearchActivity extends SearchActivity {

    /**
     * Holds the origin as an enum name string. Any value other than SECOND_HOUSE_HOME or
     * SECOND_HOUSE_LIST makes every non-school selection do nothing, leaving the screen open.
     */
    private String searchFrom = SearchFromWhereEnum.SECOND_HOUSE_LIST.name();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extra is read before super.onCreate because the base class may call getFromWhere
        // during setup. A missing extra keeps the SECOND_HOUSE_LIST default.
        String extraFrom = getIntent().getStringExtra("search_from");
        if (extraFrom != null) {
            searchFrom = extraFrom;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getSearchUrl() {
        return IUrlRes.getSecondHandSearchUrl();
    }

    @Override
    public String getFromWhere() {
        // Stays SECOND_HOUSE_LIST when the launching intent had no "search_from" extra, since
        // onDetailSelected calls equals on this value.
        return searchFrom;
    }

    @Override
    public String getHotSearchUrl() {
        return IUrlRes.getSecondHandHotSearchUrl();
    }

    /**
     * Hot searches and keyword searches use different enums, each keyed by the SALE name.
     */
    @Override
    public String getHotSearchType() {
        return SearchHotBizTypeEnum.SALE.name();
    }

    @Override
    public String getSearchType() {
        return SearchByKeywordEnum.SALE.name();
    }

    @Override
    public boolean canDirectSearch() {
        return true;
    }

    @Override
    public boolean showVoiceButton() {
        return true;
    }

    @Override
    public boolean showSimilarKeywords() {
        return true;
    }

    @Override
    public String getSearchHint() {
        return "输入小区名或位置搜索";
    }

    @Override
    protected void onDetailSelected(SearchDetail detail) {
        // Every comparison below is called on an enum name. A null type therefore matches no
        // branch and falls through to the final else without throwing.
        String searchType = detail.getType();
        // The GARDEN and HOT_SEARCH branches behave identically. From home they open the list with
        // isSearchGardenType true, the full pinyin as region, and the keyword.
        if (SearchTypeEnum.GARDEN.name().equals(searchType)) {

            if (getFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_HOME.name())) {
                Intent intent = new Intent(context, QFHouseListActivity.class);
                intent.putExtra("bizType", "SALE");
                intent.putExtra("isSearchGardenType", true);
                intent.putExtra("region", detail.getFullPinyin());
                intent.putExtra("keyWord", detail.getKeyword());
                startActivity(intent);
            } else if (getFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_LIST.name())) {
                Intent intent = new Intent();
                // The whole detail is returned under "qf_search" with RESULT_OK. finish then
                // closes this screen so the launching list gets the result.
                intent.putExtra("qf_search", detail);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else if (SearchTypeEnum.HOT_SEARCH.name().equals(searchType)) {
            if (getFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_HOME.name())) {
                Intent intent = new Intent(context, QFHouseListActivity.class);
                intent.putExtra("bizType", "SALE");
                intent.putExtra("isSearchGardenType", true);
                intent.putExtra("region", detail.getFullPinyin());
                intent.putExtra("keyWord", detail.getKeyword());
                startActivity(intent);
            } else if (getFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_LIST.name())) {
                Intent intent = new Intent();
                intent.putExtra("qf_search", detail);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else if (SearchTypeEnum.AREA.name().equalsIgnoreCase(searchType)
                || SearchTypeEnum.BUSINESS.name().equalsIgnoreCase(detail.getType())
                || SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(detail.getType())) {
            // Unlike the other branches, these three types match case-insensitively. For example,
            // a type of "area" lands here, while "garden" would fall to the final else.
            if (getFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_HOME.name())) {
                Intent intent = new Intent(context, QFHouseListActivity.class);
                intent.putExtra("bizType", "SALE");
                intent.putExtra("isSearchGardenType", false);
                // COMMUNITY sends only the keyword. AREA and BUSINESS also pass the full pinyin as
                // region.
                if (!SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(detail.getType())) {
                    intent.putExtra("region", detail.getFullPinyin());
                }
                intent.putExtra("keyWord", detail.getKeyword());
                startActivity(intent);
            } else if (getFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_LIST.name())) {
                Intent intent = new Intent();
                intent.putExtra("qf_search", detail);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else if (SearchTypeEnum.ELEMENTARY.name().equals(searchType) || SearchTypeEnum.JUNIOR.name().equals(detail.getType())) {
            Intent intent = new Intent(context, QFSchoolDetailActivity.class);
            intent.putExtra("loupanId", detail.getId());
            startActivity(intent);
        } else if (SearchTypeEnum.ENTER_SEARCH.name().equals(searchType)) {
            // From home this opens the list with the keyword only: no region, and
            // isSearchGardenType false.
            if (getFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_HOME.name())) {
                Intent intent = new Intent(context, QFHouseListActivity.class);
                intent.putExtra("bizType", "SALE");
                intent.putExtra("isSearchGardenType", false);
                intent.putExtra("keyWord", detail.getKeyword());
                startActivity(intent);
            } else if (getFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_LIST.name())) {
                Intent intent = new Intent();
                intent.putExtra("qf_search", detail);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else {
            // Unmatched or null types go here. From home the list gets only bizType and keyWord,
            // with the isSearchGardenType extra left out altogether.
            if (getFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_HOME.name())) {
                Intent intent = new Intent(context, QFHouseListActivity.class);
                intent.putExtra("bizType", "SALE");
                intent.putExtra("keyWord", detail.getKeyword());
                startActivity(intent);
            } else if (getFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_LIST.name())) {
                Intent intent = new Intent();
                intent.putExtra("qf_search", detail);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }
}
