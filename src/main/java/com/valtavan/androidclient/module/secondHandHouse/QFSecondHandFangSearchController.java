/*
 * Supplies the sale version of the keyword search screen by attaching sale-specific providers to
 * HouseListSearchController's builders, and keeps its history in the QFSecondHandFangHistory
 * table. initListViewHelperBuilder first runs the superclass set-up. It then sets the Gson type, a
 * parser that turns matches into suggestions led by the typed keyword, the keyword URL built with
 * "SALE", and a query for the ten newest history rows of the current dataSource. onSearch opens
 * QFHouseListActivity, always with the "SALE" business type.
 */
package com.valtavan.androidclient.module.secondHandHouse;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.eldetec.framework.network.utils.NLog;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseListActivity;
import com.valtavan.androidclient.module.house.HouseListSearchController;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.entity.GardenKeyWord;
import com.valtavan.baselibrary.model.base.QFSearchHistory;
import com.valtavan.qfangmobile.entity.QFSearchSecondHangFangResult;
import com.valtavan.qfangmobile.entity.QFSecondHandFangHistory;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.SingleLocalTask;
import com.valtavan.qfangmobile.util.SingleTask;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class QFSecondHandFangSearchController extends HouseListSearchController {
    /**
     * Log tag used by onSearch.
     */
    private static final String TAG = "QFSecondHandFangSearchC";

    @Override
    public QFSearchHistory getNewQFSearchHistory() {
        // addHistory casts to QFSecondHandFangHistory, so the history objects made here must be of
        // that type.
        return new QFSecondHandFangHistory();
    }

    @Override
    public String getOtherBizTypeName() {
        return getBizType();
    }
    @Override
    public String getBizType() {
        // This code goes into both the search URL and the bizType extra of onSearch.
        return "SALE";
    }

    @Override
    protected void clearHistory() throws SQLException {
        Dao<QFSecondHandFangHistory, String> dao = self.getHelper().getQFSecondHandFangHistoryDao();
        // Deletes every row in the sale history table, whatever its dataSource.
        TableUtils.clearTable(self.getHelper().getConnectionSource(), QFSecondHandFangHistory.class);
    }

    @Override
    public void initListViewHelperBuilder() {
        super.initListViewHelperBuilder();
        listViewHelperBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON node) {
                // The anonymous subclass keeps the generic type so Gson can build
                // QFSearchSecondHangFangResult.
                return new TypeToken<QFSearchSecondHangFangResult>() {
                };
            }
        });
        listViewHelperBuilder.setRPP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new ListViewJSONResultFormatParser() {
                    @Override
                    public List<GardenKeyWord> onListViewSuccessHandleInOtherThread() {
                        // The cast matches the TypeToken above; both must change together.
                        List<QFSearchSecondHangFangResult.SearchResult> result = ((QFSearchSecondHangFangResult) this.n().
                                fPN("task").as(SingleTask.class).getHandleResult()).getResult();
                        List<GardenKeyWord> gardenResult = new ArrayList<>();
                        // 第一项为用户输入的关键字本身
                        {
                            // Added before the server matches, so the list always has at least one
                            // row: two matches for a keyword give three entries.
                            GardenKeyWord gardenKeyWord = new GardenKeyWord();
                            gardenKeyWord.keyword = keyWord;
                            gardenKeyWord.isEmpty = true;
                            gardenKeyWord.setColorLoupanName(keyWord);
                            gardenResult.add(gardenKeyWord);
                        }
                        //转换成热搜显示的对象
                        for (QFSearchSecondHangFangResult.SearchResult item : result) {
                            // Highlights the typed keyword in both the address and the name of
                            // each match.
                            GardenKeyWord gardenKeyWord = new GardenKeyWord();
                            gardenKeyWord.keyword = item.getKeyword();
                            gardenKeyWord.address = item.getAddress();
                            gardenKeyWord.setColorAddress(keyWord);
                            gardenKeyWord.setColorLoupanName(keyWord);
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
                // Same endpoint as the rental keyword search, with "SALE" as the only difference.
                return getXPTAPP().urlRes.searchSecondHandFangByKeyWord("SALE", keyWord);
            }
        });
        listViewHelperSearchBuilder.setTP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new SingleLocalTask() {
                    @Override
                    public Object query() {
                        List<QFSecondHandFangHistory> result = null;
                        try {
                            Dao<QFSecondHandFangHistory, String> dao = self.getHelper().getQFSecondHandFangHistoryDao();
                            // Date descending with a limit of 10 gives the newest ten rows for the
                            // current dataSource; a failure leaves result null.
                            result = dao.queryBuilder().orderBy("date", false).limit(10L).where().
                                    eq("dataSource", self.dataSource).query();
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
    public void addHistory(QFSearchHistory searchHistory) {
        try {
            Dao<QFSecondHandFangHistory, String> dao = self.getHelper().getQFSecondHandFangHistoryDao();
            // createOrUpdate updates a row with the same id instead of adding a second one.
            dao.createOrUpdate((QFSecondHandFangHistory) searchHistory);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSearch(Context context, String title, String keyWord, String dataSource, String bizType, String lat, String lng,boolean isUserWriteAllKeyWord) {
        Intent intent = new Intent(context, QFHouseListActivity.class);
        // The title extra is set only when the title is non-empty.
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        // Here the bizType argument is not used; the extra is always "SALE" from getBizType, while
        // the rental controller lets a non-empty argument win.
        intent.putExtra("bizType", getBizType());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isUserWriteAllKeyWord",isUserWriteAllKeyWord);
        // Logs whether the user typed the whole keyword, the same flag passed on as an extra.
        NLog.e(TAG,"是否手动输入"+isUserWriteAllKeyWord);
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("dataSource", dataSource);
        startActivity(intent);
    }
    @Override
    public String getResultActivityTitle(){
        return "搜索二手房";
    }
}
