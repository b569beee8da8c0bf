/*
 * Holds the school-district house filter choice. On top of the shared choice fields it keeps a
 * school type, turns it into search text, and stores it in an ORMLite history row. saveDataBase
 * builds a XueQuHouseChoiceHistory, lets writeDataBase fill it and then stores it.
 * readFromDataBase reads the same schoolType column back.
 */
package com.valtavan.qfangmobile.viewex;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.qfangmobile.entity.ChoiceHistory;
import com.valtavan.qfangmobile.entity.XueQuHouseChoiceHistory;

import java.sql.SQLException;

public class QFXueQuHouseSelChoice extends QFSelChoise {

    EnumsNetHelper.SchoolType       schoolType;

    public EnumsNetHelper.SchoolType getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(EnumsNetHelper.SchoolType schoolType) {
        this.schoolType = schoolType;
        this.setMoreStr(qfRoomAge.getDesc());
    }

    @Override
    public String getBizType() {
        return "SALE";
    }

    @Override
    public String getFangTypeName() {
        return "学区房";
    }

    @Override
    public String getFangType() {
        return "XueQuHouse";
    }

    @Override
    public void saveDataBase(MyBaseActivity act) {
        String c = toContent();
        // An empty content string means nothing is chosen, so no history row is written.
        if (!TextUtils.isEmpty(c)) {
            try {
                Dao<XueQuHouseChoiceHistory, String> historyDao = act.getHelper().getXueQuHouseChoiceHistoryDao();
                XueQuHouseChoiceHistory history = new XueQuHouseChoiceHistory();
                history.setContent(c);
                history.setDataSource(act.dataSource);
                // writeDataBase runs before createOrUpdate so the base fields and the school type
                // name are on the row when it is inserted or updated by its id.
                writeDataBase(history);
                historyDao.createOrUpdate(history);
            } catch (SQLException e) {
                // A database failure is only printed, and the caller gets no error.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void clearOther() {
        super.clearOther();
        schoolType = new EnumsNetHelper.SchoolType();
    }

    @Override
    public String toContentNoArea() {
        StringBuilder c = new StringBuilder();
        // The name is appended with a trailing space only when isCanAppend accepts it; otherwise
        // the result is an empty string.
        if (!isCanAppend(schoolType.getName())) {
        } else {
            c.append(schoolType.getName() + " ");
        }
        return c.toString();
    }

    @Override
    public void readFromDataBase(ChoiceHistory history) {
        super.readFromDataBase(history);
        XueQuHouseChoiceHistory qh = (XueQuHouseChoiceHistory) history;
        schoolType.setName(qh.schoolType);
    }

    @Override
    public void writeDataBase(ChoiceHistory history) {
        super.writeDataBase(history);
        XueQuHouseChoiceHistory qh = (XueQuHouseChoiceHistory) history;
        qh.schoolType = schoolType.getName();
    }

    @Override
    public void copyPropertyFrom(QFSelChoise choise) {
        super.copyPropertyFrom(choise);
        QFXueQuHouseSelChoice c = (QFXueQuHouseSelChoice) choise;
        // The reference is copied, so both choices share one SchoolType until clearOther gives
        // this one a new object.
        schoolType = c.schoolType;
    }

    @Override
    public String getPriceDes() {
        // This choice has no price text, and each of the three price getters returns null.
        return null;
    }

    @Override
    public String getNoSelectedPriceStr() {
        return null;
    }

    @Override
    public String getPricePrefix() {
        return null;
    }

}
