/*
 * Abstract base for office-building map searches, in which everything is scoped by the launching
 * intent's bizType extra. History rows are stamped with bizType when they are created, and the
 * same bizType filters both the history query and the clear. Remote requests also carry bizType.
 * The server returns a garden list, which is turned into keyword rows that hold each garden's name
 * and coordinates. Results are fetched page by page, 20 per page, and history is read back as the
 * ten newest rows for the current dataSource.
 */
package com.valtavan.androidclient.module.officeBuilding;

import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.valtavan.androidclient.module.GardenMapSearchResult;
import com.valtavan.androidclient.module.house.HouseMapSearchController;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.entity.GardenKeyWord;
import com.valtavan.qfangmobile.entity.OldFangListGarden;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.QFSearchHistory;
import com.valtavan.qfangmobile.entity.XZLMapSearchHistory;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.SingleLocalTask;
import com.valtavan.qfangmobile.util.SingleTask;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * @description : 【基类】写字楼地图搜索的controller
 */
public abstract class XZLMapSearchController extends HouseMapSearchController {

    @Override
    public String getBizType() {
        return getIntent().getStringExtra("bizType");
    }

    @Override
    public String getOtherBizTypeName() {
        if("SALE".equals(getBizType()))
        {

        }
        return "OFFICE";
    }

    @Override
    public String getSearchTipText() {
        return "输入楼盘名称或地址";
    }

    @Override
    protected void clearHistory() throws SQLException {
        // Removes only the history rows whose bizType matches this screen's, so rows saved under
        // other bizTypes remain.
        Dao<XZLMapSearchHistory,String> searchHistoryDao=self.getHelper().getQFXZLHistoryMapSearchDao();
        DeleteBuilder<XZLMapSearchHistory,String> deleteBuilder =  searchHistoryDao.deleteBuilder();
        deleteBuilder.where().eq("bizType",getIntent().getStringExtra("bizType"));
        deleteBuilder.delete();
    }

    @Override
    public void addHistory(QFSearchHistory searchHistory)
    {
        try {
            Dao<XZLMapSearchHistory,String> searchHistoryDao=self.getHelper().getQFXZLHistoryMapSearchDao();
            // The cast relies on getNewQFSearchHistory producing XZLMapSearchHistory. Save errors
            // are printed and swallowed.
            searchHistoryDao.createOrUpdate((XZLMapSearchHistory)searchHistory);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public QFSearchHistory getNewQFSearchHistory() {
        XZLMapSearchHistory searchHistory = new  XZLMapSearchHistory();
        // Stamps bizType at creation so that the filtered history query and clearHistory later
        // match this row.
        searchHistory.setBizType(getIntent().getStringExtra("bizType"));
        return searchHistory;
    }

    @Override
    public void initListViewHelperBuilder() {
        super.initListViewHelperBuilder();

        listViewHelperBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return  new TypeToken<QFJSONResult<GardenMapSearchResult>>(){};
            }
        });

        listViewHelperBuilder.setRPP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new ListViewJSONResultFormatParser(){
                    @Override
                    public List<GardenKeyWord> onListViewSuccessHandleInOtherThread() {
                        // Reads gardenList out of the wrapped GardenMapSearchResult that the task
                        // produced.
                        List<OldFangListGarden> result = ((GardenMapSearchResult)((QFJSONResult<?>) (n().fPN("task").as(SingleTask.class).getHandleResult())).getResult()).gardenList;
                        List<GardenKeyWord> gardenResult = new ArrayList<GardenKeyWord>();

                        // A null or empty garden list gives an empty row list instead of failing
                        // in the loop.
                        if(result == null || result.size() == 0) {
                            return gardenResult;
                        }
                        for (OldFangListGarden item : result) {
                            GardenKeyWord gardenKeyWord = new GardenKeyWord();
                            gardenKeyWord.keyword = item.name;
                            // Each row keeps its garden's coordinates next to the name.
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
                // The page sent is getPage(node) plus one, as text. For example, if getPage
                // returns 0, the request asks for page "1" with a page size of "20".
                return getXPTAPP().urlRes.getMapSearchGardenByXZL(getIntent().getStringExtra("bizType"),keyWord, String.valueOf(getPage(node) + 1),"20");
            }
        });

        listViewHelperSearchBuilder.setTP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new SingleLocalTask() {
                    @Override
                    public Object query() {
                        Dao<XZLMapSearchHistory,String> searchHistoryDao= null;
                        List<XZLMapSearchHistory> list = null;
                        try {
                            searchHistoryDao = self.getHelper().getQFXZLHistoryMapSearchDao();
                            // Filters on both dataSource and bizType, sorts date descending and
                            // limits to 10 rows. Any exception leaves list null, and null is
                            // returned.
                            list = searchHistoryDao.queryBuilder().orderBy("date",false).limit(10L).where().eq("dataSource", self.dataSource).and().eq("bizType", getIntent().getStringExtra("bizType")).query();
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
