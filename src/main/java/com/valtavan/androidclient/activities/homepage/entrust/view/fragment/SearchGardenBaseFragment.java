/*
 * Shared base for the garden search screens that keeps search history in a local ORMLite table of
 * EntrustSearchHistory rows. It saves picks, reads the newest ones back as EntrustGarden items and
 * clears the table. It reaches the database through the hosting activity's helper, so the activity
 * must be a MyBaseActivity or every method fails on the cast. It builds no view itself.
 */
package com.valtavan.androidclient.activities.homepage.entrust.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.pojo.entrust.model.EntrustGarden;
import com.valtavan.androidclient.pojo.entrust.model.EntrustSearchHistory;
import com.valtavan.baselibrary.model.base.QFSearchHistory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SearchGardenBaseFragment extends BaseFragment {

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	@Override
	public void initViewsInFragment(Activity baseActivity) {

	}

	protected void addHistory(QFSearchHistory qfSearchHistory) {
		try {
			Dao<EntrustSearchHistory, String> historyDao = ((MyBaseActivity) getActivity()).getHelper()
					.getEntrustSearchHistoryDao();
			// createOrUpdate replaces a row that has the same id instead of adding a duplicate;
			// the argument must really be an EntrustSearchHistory or the cast throws. A
			// SQLException is only printed, so a failed save goes unnoticed.
			historyDao.createOrUpdate((EntrustSearchHistory) qfSearchHistory);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	protected ArrayList<EntrustGarden> getEntrustHistory(int length) {
		ArrayList<EntrustGarden> list = new ArrayList<EntrustGarden>();
		try {
			Dao<EntrustSearchHistory, String> historyDao = ((MyBaseActivity) getActivity()).getHelper()
					.getEntrustSearchHistoryDao();
			// Takes the newest rows first by "date", at most length of them, and only those whose
			// dataSource matches the activity's; with length 10 and 15 matching rows, the 10 most
			// recent come back.
			List<EntrustSearchHistory> histories = historyDao.queryBuilder().orderBy("date", false).limit(length)
					.where().eq("dataSource", ((MyBaseActivity) getActivity()).dataSource).query();
			if (histories != null && !histories.isEmpty()) {
				for (EntrustSearchHistory history : histories) {
					EntrustGarden gardern = new EntrustGarden();
					gardern.setId(history.getLoupanId());
					gardern.setName(history.getLoupanName());
					gardern.setAddress(history.address);
					list.add(gardern);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Deletes every row of the table whatever its dataSource, unlike the filtered read above; the
	 * SQLException is passed to the caller.
	 */
	protected void cleanHistory() throws SQLException {
		TableUtils.clearTable(((MyBaseActivity) getActivity()).getHelper().getConnectionSource(),
				EntrustSearchHistory.class);
	}

}
