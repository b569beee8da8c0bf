/*
 * Adapts the shared map search screen to new-home projects by building the remote search URL from
 * the filter state in getXPTAPP().newHouseSelChoice, parsing the JSON reply into GardenKeyWord
 * rows and keeping a search history in an ORMLite table. The search-list builder reads back the
 * ten newest history rows for the current dataSource. Picking a result first stores it as history
 * and then calls onSearch with its coordinates. The filter menus in this package write the same
 * newHouseSelChoice object that the URL provider here reads.
 */
package com.valtavan.androidclient.module.newHouse;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.valtavan.baselibrary.utils.NToast;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.module.house.HouseMapSearchController;
import com.valtavan.androidclient.utils.EventNode;
import com.valtavan.androidclient.utils.ObjectProvider;
import com.valtavan.qfangmobile.entity.GardenKeyWord;
import com.valtavan.qfangmobile.entity.NewHouseMapSearchHistory;
import com.valtavan.qfangmobile.entity.QFNewHouseLouPanListResult;
import com.valtavan.baselibrary.model.base.QFSearchHistory;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.SingleLocalTask;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.util.XListViewHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class NewHouseMapSearchController extends  HouseMapSearchController  {
    @Override
    public String getOtherBizTypeName() {
        return "NEWHOUSE";
    }

    @Override
    public String getBizType() {
        return null;
    }

    public void startSearch(final String keyWord) {
    }

    @Override
    public String getSearchTipText() {
        return "输入楼盘名称或地址";
    }

    /**
     * Uses createOrUpdate, so a row whose id already exists is updated in place rather than added
     * twice. The argument must be a NewHouseMapSearchHistory or the cast throws
     * ClassCastException. A SQLException is printed and swallowed, so onSearchItemClick goes on to
     * search even when the save fails.
     */
    @Override
    public void addHistory(QFSearchHistory searchHistory) {
        try {
            Dao<NewHouseMapSearchHistory, String> searchHistoryDao = ((MyBaseActivity)getActivity()).getHelper().getQFNewHouseMapSearchHistoryDao();
            searchHistoryDao.createOrUpdate((NewHouseMapSearchHistory) searchHistory);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the whole history table through TableUtils.clearTable, removing the rows of every
     * dataSource and not just the current one. Unlike addHistory, it lets SQLException reach the
     * caller.
     */
    @Override
    protected void clearHistory() throws SQLException {
        Dao<NewHouseMapSearchHistory, String> searchHistoryDao = ((MyBaseActivity)getActivity()).getHelper().getQFNewHouseMapSearchHistoryDao();
        TableUtils.clearTable(((MyBaseActivity)getActivity()).getHelper().getConnectionSource(), NewHouseMapSearchHistory.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns a fresh, unsaved entry; onSearchItemClick casts it back to NewHouseMapSearchHistory,
     * so this must keep returning that type.
     */
    @Override
    public QFSearchHistory getNewQFSearchHistory() {
        return new NewHouseMapSearchHistory();
    }

    @Override
    public void onSearchItemClick(final Context context, Object keyWord) {
        GardenKeyWord louPanTemp = (GardenKeyWord) keyWord;
        // A project without both coordinates cannot be placed on the map, so it is neither saved
        // nor searched and only a toast is shown.
        if(TextUtils.isEmpty(louPanTemp.lat) || TextUtils.isEmpty(louPanTemp.lng)){
            NToast.shortToast(self,"该楼盘没有位置信息！");
            return;
        }
        NewHouseMapSearchHistory searchHistory = (NewHouseMapSearchHistory) getNewQFSearchHistory();
        searchHistory.setLoupanId(louPanTemp.id);
        searchHistory.setLoupanName(louPanTemp.keyword);
        searchHistory.setDataSource(self.dataSource);
        // Non-empty lat and lng go straight to parseDouble, so they must hold numeric text. The
        // values are turned back into strings for onSearch, so "22.5" becomes 22.5 and then
        // "22.5".
        searchHistory.latitude = Double.parseDouble(louPanTemp.lat);
        searchHistory.longitude = Double.parseDouble(louPanTemp.lng);
        searchHistory.setDate(new Date());
        // Saving happens before the search is started.
        addHistory(searchHistory);
        onSearch(context, "", searchHistory.getLoupanName(), searchHistory.getDataSource(),null, String.valueOf(searchHistory.latitude), String.valueOf(searchHistory.longitude),false);
    }

    @Override
    public void initListViewHelperBuilder() {
        super.initListViewHelperBuilder();
        listViewHelperBuilder.setUrlP(new ObjectProvider() {
            @Override
            public Object provide(EventNode node) {
            	String lat = null;
            	String lng = null;
            	// Without a chosen location, both coordinates stay null and are passed as null to
            	// searchMapNewhouse.
            	if(getXPTAPP().newHouseSelChoice.getTolocationData() != null){
            		lat = String.valueOf(getXPTAPP().newHouseSelChoice.getTolocationData().latitude);
                	lng = String.valueOf(getXPTAPP().newHouseSelChoice.getTolocationData().longitude);
            	}
            	String childAreaId = null;
                if(getXPTAPP().newHouseSelChoice.getQfAreaChild().getFullPinyin() != null){
                	childAreaId = getXPTAPP().newHouseSelChoice.getQfAreaChild().getFullPinyin();
                }
                // Area filters are sent by their full pinyin, not by id, so getQfArea() and
                // getQfAreaChild() must both return non-null objects here.
                String parentAreaId = getXPTAPP().newHouseSelChoice.getQfArea().getFullPinyin();
                // The page sent is the helper's current page plus one, with a fixed page size of
                // "20"; for example, getPage() returning 2 requests page "3".
                return getXPTAPP().urlRes.searchMapNewhouse(keyWord, parentAreaId, 
						childAreaId, getXPTAPP().newHouseSelChoice.qfPriceEnum.getValue(),
						getXPTAPP().newHouseSelChoice.getQfNewHousePropertyType().getValue(),
						getXPTAPP().newHouseSelChoice.getQfNewHouseHuxinEnum().getValue(),
						getXPTAPP().newHouseSelChoice.getQfRoomLabelValueStr(),
						getXPTAPP().newHouseSelChoice.getQfSaleState().getValue(),
						 String.valueOf(node.get("listviewHelper").as(XListViewHelper.class).getPage() + 1), "20", lat, lng);
            }
        });
        // Gives the JSON parser its target type; the anonymous TypeToken subclass keeps the
        // generic type available at runtime.
        listViewHelperBuilder.setTypeP(new ObjectProvider() {
            @Override
            public Object provide(EventNode node) {
                return new TypeToken<QFNewHouseLouPanListResult>() {
                };
            }
        });
        listViewHelperBuilder.setRPP(new ObjectProvider() {
            @Override
            public Object provide(EventNode node) {
                return new ListViewJSONResultFormatParser() {
                    @Override
                    public List<GardenKeyWord> onListViewSuccessHandleInOtherThread() {
                        // Reads the parsed reply from the node's "task" SingleTask; getResult() on
                        // it must be non-null, while its list may be null.
                        List<QFNewHouseLouPanListResult.NewHouseList> result = ((QFNewHouseLouPanListResult) n()
                                .fPN("task").as(SingleTask.class).getHandleResult()).getResult().list;
                        List<GardenKeyWord> gardenResult = new ArrayList<GardenKeyWord>();
                        // A missing or empty list yields an empty list, never null.
                        if(result == null || result.size() == 0)return gardenResult;
                        // Each project becomes a GardenKeyWord whose keyword, coordinates and id
                        // come from its garden, which are the fields onSearchItemClick later
                        // reads.
                        for(QFNewHouseLouPanListResult.NewHouseList item : result) {
                            GardenKeyWord gardenKeyWord = new GardenKeyWord();
                            gardenKeyWord.keyword = item.garden.getName();
                            gardenKeyWord.lat = item.garden.latitude;
                            gardenKeyWord.lng = item.garden.longitude;
                            gardenKeyWord.id = item.garden.id;
                            gardenResult.add(gardenKeyWord);
                        }
                        return gardenResult;
                    }
                };
            }
        });
        listViewHelperSearchBuilder.setTP(new ObjectProvider() {
            @Override
            public Object provide(final EventNode node) {
                return new SingleLocalTask() {
                    // 本地数据查询
                    @Override
                    public Object query() {

                        List<NewHouseMapSearchHistory> list = null;
                        try {
                            Dao<NewHouseMapSearchHistory, String> searchHistoryDao = ((MyBaseActivity)getActivity()).getHelper().getQFNewHouseMapSearchHistoryDao();
                            // Returns the newest rows first by date, at most ten, and only those
                            // of the current dataSource. On any exception the stack trace is
                            // printed and null is returned.
                            list = searchHistoryDao.queryBuilder().orderBy("date", false)
                                    .limit(10L).where().eq("dataSource", self.dataSource).query();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return list;
                    }
                };
            }
        });

    }
}
