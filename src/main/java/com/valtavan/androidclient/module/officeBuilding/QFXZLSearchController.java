/*
 * Specializes the house-list search controller for office buildings, keyed throughout by the
 * bizType Intent extra. It reports a sale or rent title and builds request URLs from bizType and
 * the current keyword. Each response becomes a list whose first row is the typed keyword, followed
 * by one row per hit with its keyword and address. History rows are created per bizType and read
 * back newest first, at most ten, filtered by data source and bizType. Choosing a result opens
 * OfficeBuildingListActivity with the keyword and filters.
 */
package com.valtavan.androidclient.module.officeBuilding;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.eldetec.framework.network.utils.NLog;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeBuildingListActivity;
import com.valtavan.androidclient.module.house.HouseListSearchController;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.entity.GardenKeyWord;
import com.valtavan.baselibrary.model.base.QFSearchHistory;
import com.valtavan.qfangmobile.entity.QFSearchSecondHangFangResult;
import com.valtavan.qfangmobile.entity.QFXZLHistory;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.SingleLocalTask;
import com.valtavan.qfangmobile.util.SingleTask;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 此类是写字楼搜索Controller
 * 
 */
public class QFXZLSearchController extends HouseListSearchController {
    String tag = QFXZLSearchController.class.getSimpleName();

    @Override
    public String getResultActivityTitle() {
        String title;
        // Any bizType other than SALE, including a missing one, is treated as rent. The same call
        // also sends the matching screen name to Umeng.
        if ("SALE".equals(getBizType())) {
            UmengUtil.onSendScreenName(self, "写字楼售搜索");
            title = "搜索写字楼售";
        } else {
            UmengUtil.onSendScreenName(self, "写字楼租搜索");
            title = "搜索写字楼租";
        }
        return title;
    }

    @Override
    public String getSearchTipText() {
        return "输入楼盘名称或地址";
    }

    @Override
    public QFSearchHistory getNewQFSearchHistory() {
        // The new history entry carries this screen's bizType, so later history queries and clears
        // can filter by it.
        QFXZLHistory s = new QFXZLHistory();
        s.setBizType(getIntent().getStringExtra("bizType"));
        return s;
    }

    @Override
    public void initListViewHelperBuilder() {
        // These providers are set after super, so they occupy these builder slots in place of
        // whatever super placed there.
        super.initListViewHelperBuilder();
        listViewHelperBuilder.setTypeP(new IOP() {

            @Override
            public Object nO(YAON p) {
                // The anonymous subclass keeps the generic type, so Gson can parse the response as
                // QFSearchSecondHangFangResult.
                return new TypeToken<QFSearchSecondHangFangResult>() {
                };
            }
        });

        listViewHelperBuilder.setRPP(new IOP() {

            @Override
            public Object nO(YAON p) {
                return new ListViewJSONResultFormatParser() {

                    @Override
                    public List<GardenKeyWord> onListViewSuccessHandleInOtherThread() {
                        // The parsed response is taken from the node named task, and its result
                        // list holds the server hits.
                        QFSearchSecondHangFangResult returnHouseList = (QFSearchSecondHangFangResult) n().fPN("task")
                                .as(SingleTask.class).getHandleResult();
                        List<QFSearchSecondHangFangResult.SearchResult> searchResult = (List) returnHouseList.getResult();

                        List<GardenKeyWord> gardenResult = new ArrayList<>();

                        // 添加用户输入的关键字作为第一条
                        GardenKeyWord gardenKeyWord = new GardenKeyWord();
                        gardenKeyWord.keyword = keyWord;
                        // isEmpty marks this row as the raw keyword rather than a server hit. When
                        // the server returns no hits, the list holds only this row.
                        gardenKeyWord.isEmpty = true;
                        gardenKeyWord.setColorLoupanName(keyWord);
                        gardenResult.add(gardenKeyWord);

                        for (QFSearchSecondHangFangResult.SearchResult re : searchResult) {
                            GardenKeyWord k = new GardenKeyWord();
                            k.keyword = re.getKeyword();
                            k.address = re.getAddress();
                            k.setColorLoupanName(keyWord);
                            k.setColorAddress(keyWord);
                            gardenResult.add(k);
                        }
                        return gardenResult;
                    }
                };
            }
        });

        listViewHelperBuilder.setUrlP(new IUrlP() {

            @Override
            public Object nO(YAON p) {
                // keyWord is read when the request is built, so each request uses the keyword
                // current at that moment.
                String reqUrl = getXPTAPP().urlRes.searchXZLByKeyWord(getIntent()
                        .getStringExtra("bizType"), keyWord);
                NLog.e(tag, "搜索写字楼" + reqUrl);
                return reqUrl;
            }
        });

        listViewHelperSearchBuilder.setTP(new IOP() {

            @Override
            public Object nO(YAON p) {
                return new SingleLocalTask() {
                    @Override
                    public Object query() {
                        List<QFXZLHistory> sh = null;
                        try {
                            Dao<QFXZLHistory, String> h = self.getHelper().getQFXZLHistoryDao();
                            // Returns the newest ten rows for this data source and bizType. On any
                            // exception the trace is printed and null is returned.
                            sh = h.queryBuilder().orderBy("date", false).limit(10L).where()
                                    .eq("dataSource", self.dataSource).and()
                                    .eq("bizType", getIntent().getStringExtra("bizType")).query();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return sh;
                    }
                };
            }
        });
    }

    @Override
    protected void clearHistory() throws SQLException {
        Dao<QFXZLHistory, String> h = self.getHelper().getQFXZLHistoryDao();
        DeleteBuilder<QFXZLHistory, String> d = h.deleteBuilder();
        // Deletes by bizType alone, so rows for this bizType are removed across all data sources.
        d.where().eq("bizType", getIntent().getStringExtra("bizType"));
        d.delete();
    }

    @Override
    public void addHistory(QFSearchHistory item) {
        try {
            Dao<QFXZLHistory, String> h = self.getHelper().getQFXZLHistoryDao();
            // createOrUpdate inserts or updates by id. The cast requires a QFXZLHistory, such as
            // the one getNewQFSearchHistory builds.
            h.createOrUpdate((QFXZLHistory) item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSearch(Context context, String title, String keyWord, String dataSource, String bizType, String lat,
                         String lng, boolean isUserWriteAllKeyWord) {
        Intent intent = new Intent(self, OfficeBuildingListActivity.class);
        // If an OfficeBuildingListActivity is already in the task, the screens above it are closed
        // rather than another copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        // bizType comes from this screen's Intent, not from the bizType parameter, which is only
        // logged.
        intent.putExtra("bizType", getIntent().getStringExtra("bizType"));
        intent.putExtra("isUserWriteAllKeyWord", isUserWriteAllKeyWord);
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("dataSource", dataSource);
        NLog.e(TAG, "写字楼类型是" + bizType);
        NLog.e(TAG, getIntent().getStringExtra("bizType"));
        startActivity(intent);
    }

    @Override
    public String getBizType() {
        return getIntent().getStringExtra("bizType");
    }

    @Override
    public String getOtherBizTypeName() {
        // Both branches return OFFICE, so the result is the same for every bizType.
        if ("SALE".equals(getBizType())) {
            return "OFFICE";
        }
        return "OFFICE";
    }
}
