/*
 * Home-page search screen that lets the user pick a listing category (second-hand sale, rent, new
 * homes, office rent or office sale) from a popup, then routes a chosen search result to the
 * matching list or detail page. The category list arrives in the launching intent under
 * "searchTypes". loadInitialContent marks the first entry selected and applies it, and later picks
 * from the popup go through the same switchSearchType. That method is the only one that changes
 * the hint, hot-search type, keyword type and origin fields, which the overridden getters return.
 * onSearchItemSelected branches first on the result's type and then on the stored origin to build
 * each Intent.
 */
package com.valtavan.androidclient.activities.search;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeListActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeLoupanListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.baselibrary.model.home.BaseHouseTypeBean;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.qenums.SearchByKeywordEnum;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.baselibrary.qenums.SearchHotBizTypeEnum;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.user.garden.activity.QFGardenDetailActivity;
import com.valtavan.user.map.R;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;

import java.util.List;

/**
 * 首页搜索页面
 */
public class HomeSearchActivity extends SearchActivity {

    /**
     * Categories passed in by the caller. Each entry's selected flag drives the popup highlight,
     * and its value picks the category in switchSearchType. This is null when the intent carries
     * no "searchTypes" extra.
     */
    private List<BaseHouseTypeBean> houseTypes;
    /**
     * Selector label: shows the current category's desc and opens the category popup when tapped.
     */
    @BindView(R.id.tv_house_type)
    TextView tv_house_type;
    /**
     * The popup parts are built once in loadInitialContent and reused each time the popup opens.
     */
    private View popupView;
    private ListView typeListView;
    private PopupWindow typePopupWindow;
    private HomeSearchTypeAdapter typeAdapter;

    /**
     * These defaults match the SECOND_HOUSE_HOME category, so they stay in force if no category
     * list arrives or its first value is not one of the five handled names.
     */
    private String searchHint = "输入小区名或位置搜索";
    private String hotBizType = SearchHotBizTypeEnum.SALE.name();
    private String keywordType = SearchByKeywordEnum.SALE.name();
    private String fromWhere = SearchFromWhereEnum.SECOND_HOUSE_HOME.name();

    /**
     * Returns the origin set by the most recent switchSearchType, SECOND_HOUSE_HOME by default;
     * onSearchItemSelected routes on this value.
     */
    @Override
    public String getSearchFromWhere() {
        return fromWhere;
    }

    /**
     * Hot-search business type for the current category, e.g. RENT after switching to
     * RENT_HOUSE_HOME.
     */
    @Override
    public String getSearchType() {
        return hotBizType;
    }

    private static final String TAG = "HomeSearchActivity";
    @Override
    public String getHotSearchUrl() {
        // The hot-search URL is the same for every category; only the type getters change with it.
        return IUrlRes.hotSearchUrl();
    }

    /**
     * Keyword type for the current category; it changes together with getSearchType, e.g. NEWHOUSE
     * for NEW_HOUSE_HOME.
     */
    @Override
    public String getPropertyType() {
        return keywordType;
    }

    /**
     * @return 搜索的HTTP请求URL
     */
    @Override
    public String getSearchUrl() {
        return IUrlRes.searchUrl();
    }


    /**
     * 【业务】加载初始内容
     */
    @Override
    protected void loadInitialContent() {
        // Unchecked cast of the inherited intent's extra: the caller must put a Serializable List
        // of BaseHouseTypeBean under "searchTypes".
        houseTypes = (List<BaseHouseTypeBean>) intent.getSerializableExtra("searchTypes");
        // With a non-empty list, the first entry becomes the default: its label shows on the
        // selector, and it is flagged selected so the popup highlights it.
        if (houseTypes != null && !houseTypes.isEmpty()) {
            tv_house_type.setText(houseTypes.get(0).getDesc());
            houseTypes.get(0).setSelected(true);
        }

        // 设置房源类型的弹出框Types
        popupView = LayoutInflater.from(activity).inflate(com.android.qfangpalm.R.layout.layout_homesearch_popupwindow, null, false);
        typeListView = (ListView) popupView.findViewById(com.android.qfangpalm.R.id.lv_house_type);
        typeAdapter = new HomeSearchTypeAdapter(activity, houseTypes);
        typeListView.setAdapter(typeAdapter);
        // The popup is sized to its content, with a transparent background. The outside-touchable
        // and focusable settings let it take input and react to taps outside it.
        typePopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        typePopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        typePopupWindow.setOutsideTouchable(true);
        typePopupWindow.setTouchable(true);
        //设置能获取焦点
        typePopupWindow.setFocusable(true);

        // Applies the default category through the same mapping the popup uses. Example: a first
        // value of "RENT" maps to RENT_HOUSE_HOME, so the hint and the hot-search and keyword
        // types become the rent ones, and hot searches reload. A value outside the five cases
        // leaves the SECOND_HOUSE_HOME defaults in place, while the label already shows that
        // entry's desc.
        if (houseTypes != null && !houseTypes.isEmpty()) {
            BaseHouseTypeBean houseTypeBean = houseTypes.get(0);
            switch (houseTypeBean.getValue()) {
                case "SALE":
                    switchSearchType(SearchFromWhereEnum.SECOND_HOUSE_HOME.name(), houseTypeBean);
                    break;
                case "RENT":
                    switchSearchType(SearchFromWhereEnum.RENT_HOUSE_HOME.name(), houseTypeBean);
                    break;
                case "NEWHOUSE":
                    switchSearchType(SearchFromWhereEnum.NEW_HOUSE_HOME.name(), houseTypeBean);
                    break;
                case "OFFICERENT":
                    switchSearchType(SearchFromWhereEnum.OFFICE_BUILDING_LIST_RENT.name(), houseTypeBean);
                    break;
                case "OFFICESALE":
                    switchSearchType(SearchFromWhereEnum.OFFICE_BUILDING_LIST.name(), houseTypeBean);
                    break;
            }
        }
    }

    @Override
    protected void setListeners() {
        // The base listeners are kept, then the category selector is added; tapping the label
        // opens the popup anchored to it.
        super.setListeners();
        tv_house_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypePopup(v);
            }
        });
    }


    /**
     * Opens the category popup below the selector. The item listener is set again on every open,
     * replacing the previous one. Picking an item updates the selection flags, hides the history,
     * closes the popup and switches the category.
     */
    private void showTypePopup(View v) {

        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter at the tapped position. A null item skips
                // closing and switching, but the flags below are still updated.
                BaseHouseTypeBean houseTypeBean = (BaseHouseTypeBean) parent.getItemAtPosition(position);
                //设置item选中状态
                if (houseTypes != null && !houseTypes.isEmpty()) {
                    // Exactly one flag ends up true, at the tapped position; all others are
                    // cleared, so the adapter shows a single selection.
                    for (int i = 0; i < houseTypes.size(); i++) {
                        houseTypes.get(i).setSelected(i == position);
                    }
                }
                // Redraws the list so the new flags show.
                typeAdapter.notifyDataSetChanged();
                if (houseTypeBean != null) {
                    //关闭历史记录搜索
                    historyLayout.setVisibility(View.GONE);
                    typePopupWindow.dismiss();
                    // Same value-to-origin mapping as in loadInitialContent. An unmatched value
                    // changes only the flags and the hidden history.
                    switch (houseTypeBean.getValue()) {
                        case "SALE":
                            switchSearchType(SearchFromWhereEnum.SECOND_HOUSE_HOME.name(), houseTypeBean);
                            break;
                        case "RENT":
                            switchSearchType(SearchFromWhereEnum.RENT_HOUSE_HOME.name(), houseTypeBean);
                            break;
                        case "NEWHOUSE":
                            switchSearchType(SearchFromWhereEnum.NEW_HOUSE_HOME.name(), houseTypeBean);
                            break;
                        case "OFFICERENT":
                            switchSearchType(SearchFromWhereEnum.OFFICE_BUILDING_LIST_RENT.name(), houseTypeBean);
                            break;
                        case "OFFICESALE":
                            switchSearchType(SearchFromWhereEnum.OFFICE_BUILDING_LIST.name(), houseTypeBean);
                            break;
                    }
                }
            }
        });
        // Measures the popup content with unspecified constraints before it is shown.
        popupView.measure(0, 0);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // The x position comes from ConvertUtils.a(10); the y position is the anchor's top on
        // screen plus 60 pixels. For example, an anchor whose top sits at y=300 puts the popup at
        // y=360. With NO_GRAVITY, both values are offsets from the top-left corner.
        typePopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, ConvertUtils.a(10), location[1] + 60);
    }

    /**
     * Sets the inherited className to the origin name (a SearchFromWhereEnum name, not a Java
     * class) and shows the entry's label. It then copies that origin's hint, hot-search type,
     * keyword type and origin into fields. Sale and rent share the garden hint, while new houses
     * and both office origins share the building hint. An unknown name still changes className and
     * the label but leaves those four fields as they were.
     */
    public void switchSearchType(String className, BaseHouseTypeBean houseTypeBean) {
        this.className = className;
        tv_house_type.setText(houseTypeBean.getDesc());
        if (SearchFromWhereEnum.SECOND_HOUSE_HOME.name().equals(className)) {
            searchHint = "输入小区名或位置搜索";
            hotBizType = SearchHotBizTypeEnum.SALE.name();
            keywordType = SearchByKeywordEnum.SALE.name();
            fromWhere = SearchFromWhereEnum.SECOND_HOUSE_HOME.name();
        } else if (SearchFromWhereEnum.RENT_HOUSE_HOME.name().equals(className)) {
            searchHint = "输入小区名或位置搜索";
            hotBizType = SearchHotBizTypeEnum.RENT.name();
            keywordType = SearchByKeywordEnum.RENT.name();
            fromWhere = SearchFromWhereEnum.RENT_HOUSE_HOME.name();
        } else if (SearchFromWhereEnum.NEW_HOUSE_HOME.name().equals(className)) {
            searchHint = "输入楼盘名或位置搜索";
            hotBizType = SearchHotBizTypeEnum.NEWHOUSE.name();
            keywordType = SearchByKeywordEnum.NEWHOUSE.name();
            fromWhere = SearchFromWhereEnum.NEW_HOUSE_HOME.name();
        } else if (SearchFromWhereEnum.OFFICE_BUILDING_LIST_RENT.name().equals(className)) {
            searchHint = "输入楼盘名或位置搜索";
            hotBizType = SearchHotBizTypeEnum.OFFICERENT.name();
            keywordType = SearchByKeywordEnum.OFFICERENT.name();
            fromWhere = SearchFromWhereEnum.OFFICE_BUILDING_LIST_RENT.name();
        } else if (SearchFromWhereEnum.OFFICE_BUILDING_LIST.name().equals(className)) {
            searchHint = "输入楼盘名或位置搜索";
            hotBizType = SearchHotBizTypeEnum.OFFICESALE.name();
            keywordType = SearchByKeywordEnum.OFFICESALE.name();
            fromWhere = SearchFromWhereEnum.OFFICE_BUILDING_LIST.name();

        }
        // The hint and hot searches are refreshed only after all fields are set, so anything
        // loadHotSearch reads through the overridden getters already sees the new category.
        et_search_word.setHint(searchHint);
        loadHotSearch();

    }


    /**
     * 【业务】搜索点击
     */
    @Override
    protected void onSearchItemSelected(SearchDetail searchDetail) {
        // Two-level dispatch: the result type is compared ignoring case, and the origin with exact
        // equals. An origin that matches no branch starts nothing, and a null type matches no
        // named type and falls into the final else. No branch finishes this activity, so it stays
        // beneath the opened page. Garden results open the filtered sale or rent list, the
        // new-house detail by id, or the office list.
        if (SearchTypeEnum.GARDEN.name().equalsIgnoreCase(searchDetail.getType())) { // 小区
            if (getSearchFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_HOME.name())) {
                // Sends the result's full pinyin as region and its keyword as keyWord, with
                // isSearchGardenType set true.
                Intent intent = new Intent(activity, QFHouseRecyclerViewListActivity.class);
                intent.putExtra("bizType", "SALE");
                intent.putExtra("isSearchGardenType", true);
                intent.putExtra("region", searchDetail.getFullPinyin());
                intent.putExtra("keyWord", searchDetail.getKeyword());
                startActivity(intent);
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.NEW_HOUSE_HOME.name())) {
                Intent intent = new Intent(activity, QFNewHouseDetailActivity.class);
                intent.putExtra("loupanId", searchDetail.getId());
                startActivity(intent);
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_HOME.name())) {
                Intent intent = new Intent(activity, QFHouseRecyclerViewListActivity.class);
                intent.putExtra("bizType", "RENT");
                intent.putExtra("isSearchGardenType", true);
                intent.putExtra("region", searchDetail.getFullPinyin());
                intent.putExtra("keyWord", searchDetail.getKeyword());
                startActivity(intent);
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LIST.name())) {
                // Office-list origins hand off to openOfficeList, with sale or rent mode chosen by
                // the origin.
                openOfficeList(searchDetail,"SALE","isSearchGardenType");
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LIST_RENT.name())) {
                openOfficeList(searchDetail,"RENT","isSearchGardenType");
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_HOME.name())) {
                // The office home origin opens the detail page by id, with isOffice "1" and
                // referer "garden_list".
                Intent intent = new Intent(activity, QFGardenDetailActivity.class);
                intent.putExtra("loupanId", searchDetail.getId());
                intent.putExtra("isOffice", "1");
                intent.putExtra("referer", "garden_list");
                startActivity(intent);
            }
        } else if (SearchTypeEnum.SCHOOL.name().equalsIgnoreCase(searchDetail.getType())) { // 学校
            // School results mirror the garden branch but set isSearchSchoolType instead of
            // isSearchGardenType.
            if (getSearchFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_HOME.name())) {
                Intent intent = new Intent(activity, QFHouseRecyclerViewListActivity.class);
                intent.putExtra("bizType", "SALE");
                intent.putExtra("isSearchSchoolType", true);
                intent.putExtra("region", searchDetail.getFullPinyin());
                intent.putExtra("keyWord", searchDetail.getKeyword());
                startActivity(intent);
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.NEW_HOUSE_HOME.name())) {
                Intent intent = new Intent(activity, QFNewHouseDetailActivity.class);
                intent.putExtra("loupanId", searchDetail.getId());
                startActivity(intent);
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_HOME.name())) {
                Intent intent = new Intent(activity, QFHouseRecyclerViewListActivity.class);
                intent.putExtra("bizType", "RENT");
                intent.putExtra("isSearchSchoolType", true);
                intent.putExtra("region", searchDetail.getFullPinyin());
                intent.putExtra("keyWord", searchDetail.getKeyword());
                startActivity(intent);
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LIST.name())) {
                openOfficeList(searchDetail,"SALE","isSearchSchoolType");
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LIST_RENT.name())) {
                openOfficeList(searchDetail,"RENT","isSearchSchoolType");
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_HOME.name())) {
                Intent intent = new Intent(activity, QFGardenDetailActivity.class);
                intent.putExtra("loupanId", searchDetail.getId());
                intent.putExtra("isOffice", "1");
                intent.putExtra("referer", "garden_list");
                startActivity(intent);
            }
        } else if (SearchTypeEnum.HOT_SEARCH.name().equalsIgnoreCase(searchDetail.getType())) { // 热搜
            // Hot-search results differ from garden results only in two places: new houses open
            // the new-house list by region and keyword, and office home opens the building list by
            // keyword.
            if (getSearchFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_HOME.name())) {
                Intent intent = new Intent(activity, QFHouseRecyclerViewListActivity.class);
                intent.putExtra("bizType", "SALE");
                intent.putExtra("isSearchGardenType", true);
                intent.putExtra("region", searchDetail.getFullPinyin());
                intent.putExtra("keyWord", searchDetail.getKeyword());
                startActivity(intent);
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.NEW_HOUSE_HOME.name())) {
                Intent intent = new Intent(activity, QFNewhouseListActivity.class);
                intent.putExtra("region", searchDetail.getFullPinyin());
                intent.putExtra("keyWord", searchDetail.getKeyword());
                startActivity(intent);
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_HOME.name())) {
                Intent intent = new Intent(activity, QFHouseRecyclerViewListActivity.class);
                intent.putExtra("bizType", "RENT");
                intent.putExtra("isSearchGardenType", true);
                intent.putExtra("region", searchDetail.getFullPinyin());
                intent.putExtra("keyWord", searchDetail.getKeyword());
                startActivity(intent);
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LIST.name())) {
                openOfficeList(searchDetail,"SALE","isSearchGardenType");
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LIST_RENT.name())) {
                openOfficeList(searchDetail,"RENT","isSearchGardenType");
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_HOME.name())) {
                Intent intent = new Intent(activity, OfficeLoupanListActivity.class);
                intent.putExtra("keyWord", searchDetail.getKeyword());
                startActivity(intent);
            }
        } else if (SearchTypeEnum.AREA.name().equalsIgnoreCase(searchDetail.getType())// 区域
                || SearchTypeEnum.BUSINESS.name().equalsIgnoreCase(searchDetail.getType()) // 商圈
                || SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(searchDetail.getType())) { // 社区
            // Area, business-circle and community results open lists with isSearchGardenType
            // false. Community results omit the region: a BUSINESS result sends region and
            // keyWord, while a COMMUNITY result sends only keyWord. The exception is the
            // office-list origins, where openOfficeList sends search_region for every type.
            if (getSearchFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_HOME.name())) {
                Intent intent = new Intent(activity, QFHouseRecyclerViewListActivity.class);
                intent.putExtra("bizType", "SALE");
                intent.putExtra("isSearchGardenType", false);
                // Only AREA and BUSINESS results add a region here.
                if (!SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(searchDetail.getType())) {
                    intent.putExtra("region", searchDetail.getFullPinyin());
                }
                intent.putExtra("keyWord", searchDetail.getKeyword());
                startActivity(intent);
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.NEW_HOUSE_HOME.name())) {
                Intent intent = new Intent(activity, QFNewhouseListActivity.class);
                if (!SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(searchDetail.getType())) {
                    intent.putExtra("region", searchDetail.getFullPinyin());
                }
                intent.putExtra("keyWord", searchDetail.getKeyword());
                startActivity(intent);
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_HOME.name())) {
                Intent intent = new Intent(activity, QFHouseRecyclerViewListActivity.class);
                intent.putExtra("bizType", "RENT");
                intent.putExtra("isSearchGardenType", false);
                if (!SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(searchDetail.getType())) {
                    intent.putExtra("region", searchDetail.getFullPinyin());
                }
                intent.putExtra("keyWord", searchDetail.getKeyword());
                startActivity(intent);
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LIST.name())) {
                openOfficeList(searchDetail,"SALE","");
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LIST_RENT.name())) {
                openOfficeList(searchDetail,"RENT","");
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_HOME.name())) {
                Intent intent = new Intent(activity, OfficeLoupanListActivity.class);
                if (!SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(searchDetail.getType())) {
                    intent.putExtra("region", searchDetail.getFullPinyin());
                }
                intent.putExtra("keyWord", searchDetail.getKeyword());
                startActivity(intent);
            }
        } else if (SearchTypeEnum.ENTER_SEARCH.name().equalsIgnoreCase(searchDetail.getType())) {
            // Enter-key searches carry only the typed keyword; no region or id is sent.
            if (getSearchFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_HOME.name())) {
                Intent intent = new Intent(activity, QFHouseRecyclerViewListActivity.class);
                intent.putExtra("bizType", "SALE");
                intent.putExtra("isSearchGardenType", false);
                intent.putExtra("keyWord", searchDetail.getKeyword());
                startActivity(intent);
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.NEW_HOUSE_HOME.name())) {
                Intent intent = new Intent(activity, QFNewhouseListActivity.class);
                intent.putExtra("keyWord", searchDetail.getKeyword());
                startActivity(intent);
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_HOME.name())) {
                Intent intent = new Intent(activity, QFHouseRecyclerViewListActivity.class);
                intent.putExtra("bizType", "RENT");
                intent.putExtra("isSearchGardenType", false);
                intent.putExtra("keyWord", searchDetail.getKeyword());
                startActivity(intent);
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LIST.name())) {
                openOfficeList(searchDetail,"SALE","");
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LIST_RENT.name())) {
                openOfficeList(searchDetail,"RENT","");
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_HOME.name())) {
                Intent intent = new Intent(activity, OfficeLoupanListActivity.class);
                intent.putExtra("keyWord", searchDetail.getKeyword());
                startActivity(intent);
            }
        } else {
            // Any other type, including null: the sale and rent lists get the keyword without a
            // garden flag, while new houses and office home open detail pages by id.
            if (getSearchFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_HOME.name())) {
                Intent intent = new Intent(activity, QFHouseRecyclerViewListActivity.class);
                intent.putExtra("bizType", "SALE");
                intent.putExtra("keyWord", searchDetail.getKeyword());
                startActivity(intent);
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.NEW_HOUSE_HOME.name())) {
                Intent intent = new Intent(activity, QFNewHouseDetailActivity.class);
                intent.putExtra("loupanId", searchDetail.getId());
                startActivity(intent);
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_HOME.name())) {
                Intent intent = new Intent(activity, QFHouseRecyclerViewListActivity.class);
                intent.putExtra("bizType", "RENT");
                intent.putExtra("keyWord", searchDetail.getKeyword());
                startActivity(intent);
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LIST.name())) {
                openOfficeList(searchDetail,"SALE","");
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LIST_RENT.name())) {
                openOfficeList(searchDetail,"RENT","");
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_HOME.name())) {
                Intent intent = new Intent(activity, QFGardenDetailActivity.class);
                intent.putExtra("loupanId", searchDetail.getId());
                intent.putExtra("isOffice", "1");
                intent.putExtra("referer", "garden_list");
                startActivity(intent);
            }
        }
    }


    /**
     * Opens the office list in sale mode when finance is exactly "SALE" and in rent mode for any
     * other value. It passes the keyword and the full pinyin; unlike the house lists, the region
     * goes under search_region.
     */
    private void openOfficeList(SearchDetail searchDetail,String finance, String key) {
        Intent intent = new Intent(activity, OfficeListActivity.class);
        intent.setClass(activity, OfficeListActivity.class);
        if ("SALE".equals(finance)) {
            intent.putExtra("OFFICE", OfficeEnum.SALE);
        } else {
            intent.putExtra("OFFICE", OfficeEnum.RENT);
        }
        intent.putExtra("search_region", searchDetail.getFullPinyin());
        intent.putExtra("keyWord", searchDetail.getKeyword());
        startActivity(intent);
    }


    /**
     * 该页面放开语音搜索功能
     */
    @Override
    public boolean hasVoiceSearch() {
        return true;
    }

    @Override
    protected String getPageName() {
        return "首页搜索页面";
    }

    /**
     * This layout must provide a view with id tv_house_type, because the view binding requires it.
     */
    @Override
    protected int getLayoutId() {
        return com.android.qfangpalm.R.layout.activity_home_search;
    }

    @Override
    public boolean isEnterSearchEnabled() {
        return true;
    }

}
