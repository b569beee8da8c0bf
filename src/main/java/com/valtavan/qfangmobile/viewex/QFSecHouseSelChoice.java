/*
 * Resale filter choices, which supply the "SALE" business type, the "万元" price unit and the resale
 * labels. They are stored as SecHouseChoiceHistory rows.
 */
package com.valtavan.qfangmobile.viewex;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.qfangmobile.entity.SecHouseChoiceHistory;

import java.sql.SQLException;

public class QFSecHouseSelChoice extends QFOldHouseSelChoice {

	@Override
	public String getBizType() {
		return "SALE";
	}

	@Override
	public String getFangTypeName() {
		return "二手房";
	}

	@Override
	public String getFangType() {
		return "SALEHouse";
	}

	@Override
	public String getNoSelectedPriceStr() {
		return "售价";
	}

	@Override
	public String getPricePrefix() {
		return "万元";
	}

	@Override
	public void saveDataBase(MyBaseActivity myBaseActivity) {
		// Skips an empty summary. Otherwise a SecHouseChoiceHistory row is filled by writeDataBase
		// and created or updated, and an SQLException is printed, not rethrown.
		String content = toContent();
		if (!TextUtils.isEmpty(content)) {
			try {
				Dao<SecHouseChoiceHistory, String> searchHistoryDao = myBaseActivity.getHelper()
				        .getSecHouseChoiceHistoryDao();
				SecHouseChoiceHistory newHouseChoiceHistory = new SecHouseChoiceHistory();
				newHouseChoiceHistory.setContent(content);
				newHouseChoiceHistory.setDataSource(myBaseActivity.dataSource);
				writeDataBase(newHouseChoiceHistory);
				searchHistoryDao.createOrUpdate(newHouseChoiceHistory);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
