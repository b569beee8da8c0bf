/*
 * Runs the new-home keyword search screen. It configures list-view helper providers that fetch
 * remote suggestions for the typed keyword, and it turns those suggestions into keyword rows with
 * the user's own keyword always placed first. It also loads the ten most recent saved searches for
 * the current dataSource. Search history is stored through an ORMLite DAO, saved with
 * createOrUpdate and cleared by emptying the whole table. When a keyword is chosen, the screen
 * either hands the keyword and dataSource back to its caller (pick mode) or opens the new-home
 * list activity.
 */
package com.valtavan.androidclient.module.newHouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.androidclient.module.house.HouseListSearchController;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.entity.QFNewHouseHistory;
import com.valtavan.baselibrary.model.base.QFSearchHistory;
import com.valtavan.qfangmobile.entity.QFSearchNewHouseResult;
import com.valtavan.qfangmobile.entity.QFSearchSecondHangFangResult;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.SingleLocalTask;
import com.valtavan.qfangmobile.util.SingleTask;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class QFNewHouseSearchController extends HouseListSearchController{


    @Override
    public String getBizType() {
        return null;
    }

    @Override
    public String getOtherBizTypeName() {
        return "NEWHOUSE";
    }

    @Override
    public String getSearchTipText() {
        return "输入楼盘名称或地址";
    }

    /**
     * Opens the list activity for a keyword with a fixed title. FLAG_ACTIVITY_CLEAR_TOP reuses a
     * list activity that is already on the back stack and removes the activities above it, so
     * repeated searches do not pile up copies.
     */
    public void startSearch(String keyWord) {
        Intent intent = new Intent(self,QFNewhouseListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("title", "搜索新房");
        startActivity(intent);
    }

    @Override
    public void addHistory(QFSearchHistory searchHistory) {
        try {
            // The cast in the next line needs a QFNewHouseHistory, which getNewQFSearchHistory
            // supplies. createOrUpdate inserts a new row or overwrites the row with the same id.
            // An SQLException is only printed, so a failed save does not stop the search.
            Dao<QFNewHouseHistory,String> searchHistoryDao= ((MyBaseActivity)gA()).getHelper().getQFNewHouseHistoryDao();
            searchHistoryDao.createOrUpdate((QFNewHouseHistory)searchHistory);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void clearHistory() throws SQLException {
        // Deletes every history row regardless of dataSource, although the history query only
        // reads rows for the current dataSource.
        TableUtils.clearTable(((MyBaseActivity) gA()).getHelper().getConnectionSource(), QFNewHouseHistory.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public QFSearchHistory getNewQFSearchHistory() {
        // Returns the concrete history type so that the casts in addHistory and in the history
        // query hold.
        return new QFNewHouseHistory();
    }

    @Override
    public void initListViewHelperBuilder() {
        super.initListViewHelperBuilder();
        listViewHelperBuilder.setUrlP(new IOP() {
            @Override
            public Object nO(YAON node) {
                // Builds the URL from the current keyword only and ignores the node, so the
                // suggestion request never pages.
                return getXPTAPP().urlRes.searchNewHouseByKeyWord(keyWord);
            }
        });


        listViewHelperBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON node) {
                // The anonymous subclass keeps the generic type at runtime, so the parser knows to
                // deserialize the response as QFSearchNewHouseResult.
                return  new TypeToken<QFSearchNewHouseResult>(){};
            }
        });

        listViewHelperBuilder.setRPP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new ListViewJSONResultFormatParser(){
                    @Override
                    public List<QFSearchNewHouseResult.NewHouseGardenKeyWord> onListViewSuccessHandleInOtherThread() {
                        // The raw List cast treats the task's result elements as SearchResult
                        // items, and the loop below reads keyword and address from each of them.
                        List<QFSearchSecondHangFangResult.SearchResult> result = (List) ((QFSearchNewHouseResult) (n().fPN("task").as(SingleTask.class).getHandleResult())).getResult();
                        List<QFSearchNewHouseResult.NewHouseGardenKeyWord> gardenResult = new ArrayList<>();
                        // 首项为用户输入的关键字本身
                        QFSearchNewHouseResult.NewHouseGardenKeyWord gardenKeyWord = new QFSearchNewHouseResult.NewHouseGardenKeyWord();
                        gardenKeyWord.keyword = keyWord;
                        // Marks the echo row so it can be told apart from server rows. For
                        // example, the keyword "abc" with two server matches gives three rows, and
                        // only the first has isEmpty set.
                        gardenKeyWord.isEmpty = true;
                        gardenKeyWord.setColorLoupanName(keyWord);
                        gardenResult.add(gardenKeyWord);
                        for (QFSearchSecondHangFangResult.SearchResult item : result) {
                            QFSearchNewHouseResult.NewHouseGardenKeyWord gardenKeyWord1 = new QFSearchNewHouseResult.NewHouseGardenKeyWord();
                            gardenKeyWord1.keyword = item.getKeyword();
                            gardenKeyWord1.address = item.getAddress();
                            // Both the name and the address are coloured against the typed
                            // keyword, so the matching part is highlighted in either field.
                            gardenKeyWord1.setColorLoupanName(keyWord);
                            gardenKeyWord1.setColorAddress(keyWord);
                            gardenResult.add(gardenKeyWord1);
                        }
                        return gardenResult;
                    }
                };
            }
        });


        listViewHelperSearchBuilder.setTP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new SingleLocalTask() {
                    @Override
                    public Object query() {
                        Dao<QFNewHouseHistory,String> searchHistoryDao= null;
                        List<QFNewHouseHistory> list = null;
                        try {
                            searchHistoryDao = ((MyBaseActivity)gA()).getHelper().getQFNewHouseHistoryDao();
                            // Returns the newest entries first (date descending), at most 10, and
                            // only those whose dataSource matches this controller's. If any
                            // exception occurs, list stays null and null is returned.
                            list = searchHistoryDao.queryBuilder().orderBy("date",false).limit(10L).where().eq("dataSource", self.dataSource).query();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return list;
                    }
                };
            }
        });

    }

    @Override
    public void onSearch(Context context, String title, String keyWord, String dataSource, final String bizType, String lat, String lng, boolean isUserWriteAllKeyWord) {
        // Pick mode returns the chosen name as "loupan" together with its dataSource through
        // setResult and then finishes, without opening any list.
        if("pick".equals(getIntent().getStringExtra("action")))
        {
            Intent intent = new Intent();
            intent.putExtra("loupan",keyWord);
            intent.putExtra("dataSource",dataSource);
            gA().setResult(code, intent);
            gA().finish();
        }
        else{
            Intent intent = new Intent(self,QFNewhouseListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The title extra is added only when it is non-empty.
            if(!TextUtils.isEmpty(title))
            {
                intent.putExtra("title", title);
            }
            if(!TextUtils.isEmpty(bizType))
            {
                intent.putExtra("bizType", getIntent().getStringExtra("bizType"));
            }
            // The full-keyword flag, keyword and dataSource are always passed, even when the title
            // and bizType extras are left out.
            intent.putExtra("isUserWriteAllKeyWord", isUserWriteAllKeyWord);
            intent.putExtra("keyWord", keyWord);
            intent.putExtra("dataSource", dataSource);
            startActivity(intent);
        }
    }

    @Override
    public String getResultActivityTitle() {
        return "搜索新房";
    }
}
