/*
 * Keyword search for schools, built on HouseListSearchController. Suggestions come from
 * searchXueQuFangByKeyWord with the current keyWord and are parsed as
 * QFJSONResult<QFXueQuSearchResult>. Its schools list becomes GardenKeyWord rows, headed by one
 * row that echoes the typed keyword. Search history lives in the QFXueQuHouseHistory table through
 * ORMLite. addHistory writes entries, the history list's local task reads the newest ten for the
 * current dataSource, and clearHistory empties the table. onSearch opens QFXueQuFangActivity with
 * the keyword and closes this screen.
 */
package com.valtavan.androidclient.module.garden;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;
import com.valtavan.androidclient.activities.houseSearch.activity.QFXueQuFangSearchActivity;
import com.valtavan.androidclient.activities.schoolDistrictHousing.activity.QFXueQuFangActivity;
import com.valtavan.androidclient.module.house.HouseListSearchController;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.entity.GardenKeyWord;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.QFSearchHistory;
import com.valtavan.qfangmobile.entity.QFXueQuHouseHistory;
import com.valtavan.qfangmobile.entity.QFXueQuLouPanDetailResult;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.SingleLocalTask;
import com.valtavan.qfangmobile.util.SingleTask;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class QFXueQuFangSearchController extends HouseListSearchController {

    @Override
    public QFSearchHistory getNewQFSearchHistory() {
        return new QFXueQuHouseHistory();
    }

    /**
     * 是否显示热门搜索
     */
    @Override
    public boolean isShowHotSearchLabels() {
        return false;
    }

    @Override
    public String getSearchTipText() {
        return "输入学校名";
    }

    @Override
    public String getOtherBizTypeName() {
        return getBizType();
    }

    @Override
    public String getBizType() {
        return "SALE";
    }

    @Override
    protected void clearHistory() throws SQLException {
        self.getHelper()
                .getQFXueQuHistoryDao();
        // The whole table is cleared, including rows of every dataSource, while the history query
        // only reads the current one.
        TableUtils.clearTable(self.getHelper().getConnectionSource(),
                QFXueQuHouseHistory.class);
    }

    @Override
    public void initListViewHelperBuilder() {
        super.initListViewHelperBuilder();
        listViewHelperBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON node) {
                // This token must match the QFJSONResult<QFXueQuSearchResult> cast in the parser
                // below, or the cast there fails.
                TypeToken<QFJSONResult<QFXueQuFangSearchActivity.QFXueQuSearchResult>> token = new TypeToken<QFJSONResult<QFXueQuFangSearchActivity.QFXueQuSearchResult>>() {
                };
                return token;
            }
        });

        //设置响应结果解析器
        listViewHelperBuilder.setRPP(new IOP() {
            @Override
            public Object nO(YAON node) {
                ListViewJSONResultFormatParser parser = new ListViewJSONResultFormatParser() {
                    @Override
                    public List onListViewSuccessHandleInOtherThread() {
                        QFJSONResult<QFXueQuFangSearchActivity.QFXueQuSearchResult> json = (QFJSONResult<QFXueQuFangSearchActivity.QFXueQuSearchResult>) n()
                                .fPN("task").as(SingleTask.class).getHandleResult();
                        List<QFXueQuLouPanDetailResult.SchoolGarden> result = json.getResult().schools;

                        // The first row always echoes the typed keyword and is flagged isEmpty.
                        // The list therefore has one more row than the schools returned; for
                        // example, three schools give four rows.
                        List<GardenKeyWord> gardenResult = new ArrayList<GardenKeyWord>();
                        GardenKeyWord gardenKeyWord = new GardenKeyWord();
                        gardenKeyWord.keyword = QFXueQuFangSearchController.this.keyWord;
                        gardenKeyWord.isEmpty = true;
                        gardenKeyWord.setColorLoupanName(QFXueQuFangSearchController.this.keyWord);
                        gardenResult.add(gardenKeyWord);
                        GardenKeyWord gardenKeyWord1;

                        // Each school becomes a row that carries its id and name, and keyWord is
                        // passed for highlighting both name and address.
                        for (QFXueQuLouPanDetailResult.SchoolGarden item : result) {
                            gardenKeyWord1 = new GardenKeyWord();
                            gardenKeyWord1.id = item.id;
                            gardenKeyWord1.keyword = item.name;
                            gardenKeyWord1.setColorLoupanName(QFXueQuFangSearchController.this.keyWord);
                            gardenKeyWord1.setColorAddress(QFXueQuFangSearchController.this.keyWord);
                            gardenResult.add(gardenKeyWord1);
                        }
                        return gardenResult;
                    }
                };
                return parser;
            }
        });

        //设置Url访问
        listViewHelperBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON node) {

                // keyWord is read when the URL is built, so each request uses the latest typed
                // text.
                return getXPTAPP().urlRes.searchXueQuFangByKeyWord(
                        self.dataSource, keyWord);
            }
        });

        listViewHelperSearchBuilder.setTP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new SingleLocalTask() {
                    @Override
                    public Object query() {
                        Dao<QFXueQuHouseHistory, String> intentHouseDao = null;
                        List<QFXueQuHouseHistory> result = null;
                        try {
                            intentHouseDao = QFXueQuFangSearchController.this.self.getHelper()
                                    .getQFXueQuHistoryDao();
                            // History rows are sorted newest first by the "date" column, capped at
                            // 10, and limited to rows whose dataSource equals the screen's current
                            // one.
                            result = intentHouseDao.queryBuilder()
                                    .orderBy("date", false).limit((long) 10)
                                    .where()
                                    .eq("dataSource", QFXueQuFangSearchController.this.self.dataSource)
                                    .query();

                        } catch (Exception e) {
                            // On any failure, result stays null and the task returns null.
                            e.printStackTrace();
                        }
                        return result;
                    }
                };
            }
        });
    }

    @Override
    public void addHistory(QFSearchHistory searchHistory) {
        try {
            Dao<QFXueQuHouseHistory, String> intentHouseDao = self
                    .getHelper().getQFXueQuHistoryDao();
            // ORMLite's createOrUpdate inserts the entry, or updates the existing row with the
            // same id, so repeating a search does not add a duplicate.
            intentHouseDao.createOrUpdate((QFXueQuHouseHistory) searchHistory);
        } catch (SQLException e) {
            // A failed write is only printed; the search flow continues without that history
            // entry.
            e.printStackTrace();
        }
    }

    @Override
    public void onSearch(Context context, String title, String keyWord, String dataSource, String bizType, String lat, String lng, boolean isUserWriteAllKeyWord) {

        Intent intent = new Intent(context, QFXueQuFangActivity.class);
        // With CLEAR_TOP, a QFXueQuFangActivity already in the task is brought forward and the
        // activities above it are removed; this screen also finishes itself below. bizType, lat
        // and lng are not forwarded.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // An empty title is not put into the intent at all, so the target activity finds no
        // "title" extra.
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        intent.putExtra("isUserWriteAllKeyWord", isUserWriteAllKeyWord);
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("dataSource", dataSource);
        startActivity(intent);
        self.finish();

    }

    @Override
    public String getResultActivityTitle() {
        return "搜索学区房";
    }
}
