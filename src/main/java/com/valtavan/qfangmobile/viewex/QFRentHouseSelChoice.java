/*
 * Rental filter choices, which supply the "RENT" business type, the "元" price unit and the rental
 * labels. They are stored as RentHouseChoiceHistory rows.
 */
package com.valtavan.qfangmobile.viewex;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.qfangmobile.entity.RentHouseChoiceHistory;

import java.sql.SQLException;

public class QFRentHouseSelChoice extends QFOldHouseSelChoice {
	@Override
	public String getBizType() {
		return "RENT";
	}

	@Override
	public String getPricePrefix() {
		return "元";
	}

	@Override
	public String getFangTypeName() {
		return "租房";
	}

	@Override
	public String getNoSelectedPriceStr() {
		return "租金";
	}

	@Override
	public String getFangType() {
		return "RENTHouse";
	}

	@Override
	public void saveDataBase(MyBaseActivity myBaseActivity) {
		// Only a non-empty summary is saved. The row is filled by the inherited writeDataBase and
		// then created or updated, and an SQLException is only printed.
		String content = toContent();
		if (!TextUtils.isEmpty(content)) {
			try {
				Dao<RentHouseChoiceHistory, String> searchHistoryDao = myBaseActivity.getHelper()
				        .getRentHouseChoiceHistoryDao();
				RentHouseChoiceHistory newHouseChoiceHistory = new RentHouseChoiceHistory();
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
