/*
 * Supplies the rental version of the map garden search by attaching to HouseMapSearchController's
 * builders a Gson type, a parser, a paged URL and a local history query, and stores history in the
 * RentHouseMapSearchHistory table. The server's garden list becomes suggestions that carry
 * coordinates instead of an address, and the typed keyword is not added as an entry of its own.
 * The class is abstract, so only a concrete subclass can be used. History is read newest first,
 * ten rows, for the current dataSource.
 */
package com.valtavan.androidclient.module.rentHouse;

import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;
import com.valtavan.androidclient.module.GardenMapSearchResult;
import com.valtavan.androidclient.module.house.HouseMapSearchController;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.entity.GardenKeyWord;
import com.valtavan.qfangmobile.entity.OldFangListGarden;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.QFSearchHistory;
import com.valtavan.qfangmobile.entity.RentHouseMapSearchHistory;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.SingleLocalTask;
import com.valtavan.qfangmobile.util.SingleTask;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 租房地图的搜索
 */
public abstract class RentHouseMapSearchController extends HouseMapSearchController {

    @Override
    public String getBizType() {
        return "RENT";
    }

    @Override
    public String getOtherBizTypeName() {
        // Gives the same "RENT" code as getBizType.
        return getBizType();
    }

    @Override
    public QFSearchHistory getNewQFSearchHistory() {
        // addHistory casts to RentHouseMapSearchHistory, so history objects created here must stay
        // that type.
        return new RentHouseMapSearchHistory();
    }

    @Override
    public void initListViewHelperBuilder() {
        super.initListViewHelperBuilder();
        listViewHelperBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON node) {
                // Keeps the full generic type QFJSONResult<GardenMapSearchResult> at runtime so
                // Gson can build the nested result.
                return new TypeToken<QFJSONResult<GardenMapSearchResult>>() {
                };
            }
        });
        listViewHelperBuilder.setRPP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new ListViewJSONResultFormatParser() {
                    @Override
                    public List<GardenKeyWord> onListViewSuccessHandleInOtherThread() {
                        // The cast must match the TypeToken above; gardenList is read from the
                        // wrapper's result.
                        List<OldFangListGarden> result = ((QFJSONResult<GardenMapSearchResult>) this.n().
                                fPN("task").as(SingleTask.class).getHandleResult()).getResult().gardenList;

                        List<GardenKeyWord> gardenResult = new ArrayList<>();
                        // A null or empty garden list gives an empty suggestion list rather than
                        // null, so callers can iterate without a check.
                        if(result==null||result.size()==0){
                            return gardenResult;
                        }
                        //转换成热搜显示的对象
                        for (OldFangListGarden item : result) {
                            GardenKeyWord gardenKeyWord = new GardenKeyWord();
                            // Only the name and coordinates are copied and no keyword highlighting
                            // is applied, unlike the keyword list controllers.
                            gardenKeyWord.keyword = item.name;
                            gardenKeyWord.lat = item.getQFLat();
                            gardenKeyWord.lng = item.getQFLng();
                            gardenResult.add(gardenKeyWord);
                        }
                        return gardenResult;
                    }
                };
            }
        });
        listViewHelperBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON node) {
                // The page value is incremented before it is sent, so getPage returning 0 requests
                // page "1" and 2 requests page "3", each with 20 gardens.
                return getXPTAPP().urlRes.getMapSearchGarden("RENT", keyWord, String.valueOf(getPage(node)+1), "20");
            }
        });
        listViewHelperSearchBuilder.setTP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new SingleLocalTask() {
                    @Override
                    public Object query() {
                        List<RentHouseMapSearchHistory> result = null;
                        try {
                            Dao<RentHouseMapSearchHistory, String> dao = self.getHelper().getQFRentHouseMapSearchHistoryDao();
                            // Ten newest rows by date, limited to the current dataSource; any
                            // exception leaves result null.
                            result = dao.queryBuilder().orderBy("date", false).limit(10L).where().
                                    eq("dataSource",self.dataSource).query();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return result;
                    }
                };
            }
        });
    }


    @Override
    protected void clearHistory() throws SQLException {
        Dao<RentHouseMapSearchHistory, String> dao = self.getHelper().getQFRentHouseMapSearchHistoryDao();
        // Clears the whole rental map history table for all data sources.
        TableUtils.clearTable(self.getHelper().getConnectionSource(), RentHouseMapSearchHistory.class);
    }

    @Override
    public void addHistory(QFSearchHistory searchHistory) {
        try {
            Dao<RentHouseMapSearchHistory, String> dao = self.getHelper().getQFRentHouseMapSearchHistoryDao();
            // An entry whose id already exists is updated instead of inserted again.
            dao.createOrUpdate((RentHouseMapSearchHistory) searchHistory);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
