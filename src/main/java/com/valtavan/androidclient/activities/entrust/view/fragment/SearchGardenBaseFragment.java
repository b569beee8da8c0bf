/*
 * Keeps a per-data-source history of picked gardens in the local database and turns it back into
 * garden objects for display. Subclasses call saveSearchHistory when a garden is chosen,
 * queryHistoryGardens to fill a history list, and clearSearchHistory to wipe it. All three reach
 * the database through the host activity's database helper, so the fragment must be attached to a
 * MyBaseActivity when they run. Here createView returns null and initView does nothing, so a
 * subclass supplies the layout and view wiring.
 */
package com.valtavan.androidclient.activities.entrust.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.j256.ormlite.table.TableUtils;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.pojo.base.QFSearchHistory;
import com.valtavan.androidclient.pojo.entrust.model.EntrustGarden;
import com.valtavan.androidclient.pojo.entrust.model.EntrustSearchHistory;
import com.valtavan.baselibrary.utils.CacheManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 委托小区搜索的基类，负责搜索历史的读写
 */
public class SearchGardenBaseFragment extends BaseFragment {
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void initView(Activity activity) {

    }


    /**
     * Uses createOrUpdate, so a record whose id already exists is updated rather than added twice.
     * The argument must be an EntrustSearchHistory or the cast fails. A SQLException is printed
     * and swallowed, so callers get no signal that the save failed.
     */
    protected void saveSearchHistory(QFSearchHistory baseSearch) {
        try {
            ((MyBaseActivity) getActivity()).getDbHelper()
                    .getEntrustSearchHistoryDao()
                    .createOrUpdate((EntrustSearchHistory) baseSearch);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at most limit entries for dataSource, newest first, and uses the cached data source
     * when dataSource is null or empty. Each row becomes an EntrustGarden with only id, name and
     * address set. Any exception is printed and the list collected so far is returned, so the
     * result is never null.
     */
    protected ArrayList<EntrustGarden> queryHistoryGardens(int limit, String dataSource) {
        ArrayList<EntrustGarden> gardens = new ArrayList<>();
        try {
            // Sorting by date descending and limiting the filtered rows means a limit of 10 keeps
            // the ten most recent picks for that source.
            List<EntrustSearchHistory> baseSearchHistories = ((MyBaseActivity) getActivity()).getDbHelper()
                    .getEntrustSearchHistoryDao()
                    .queryBuilder()
                    .orderBy("date", false)
                    .limit((long) limit)
                    .where().eq("dataSource", TextUtils.isEmpty(dataSource) ? CacheManager.getDataSource() : dataSource)
                    .query();
            if (baseSearchHistories != null && !baseSearchHistories.isEmpty()) {
                for (EntrustSearchHistory baseSearch : baseSearchHistories) {
                    EntrustGarden garden = new EntrustGarden();
                    garden.setId(baseSearch.getLoupanId());
                    garden.setName(baseSearch.getLoupanName());
                    garden.setAddress(baseSearch.address);
                    gardens.add(garden);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return gardens;
    }

    /**
     * Empties the whole EntrustSearchHistory table for every data source, not just the current
     * one. Unlike the other helpers, it lets SQLException reach the caller.
     */
    protected void clearSearchHistory() throws SQLException {
        TableUtils.clearTable(((MyBaseActivity) getActivity()).getDbHelper().getConnectionSource(), EntrustSearchHistory.class);
    }
}
