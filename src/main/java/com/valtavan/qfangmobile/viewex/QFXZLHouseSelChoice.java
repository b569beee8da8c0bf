/*
 * Adds two option objects, qfPriceEnum and qfProportionForXZL, to the base search choice. It
 * prints them as the non-region part of the history text and stores and restores them in
 * XZLChoiceHistory records. Both are created by the clearPrice and clearOther overrides, which the
 * base reset() runs from the constructor. saveDataBase builds the content text first and skips
 * saving when it is empty.
 */
package com.valtavan.qfangmobile.viewex;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.qfangmobile.entity.ChoiceHistory;
import com.valtavan.baselibrary.model.base.QFBaseEnum;
import com.valtavan.qfangmobile.entity.XZLChoiceHistory;

import java.sql.SQLException;

public abstract class QFXZLHouseSelChoice extends QFSelChoise {
    /**
     * These fields have no initializers because the superclass constructor assigns them through
     * reset(); an initializer would run afterwards and overwrite them.
     */
    public QFBaseEnum qfPriceEnum, qfProportionForXZL;

    @Override
    public String toContentNoArea() {
        StringBuilder sb = new StringBuilder();
        // Placeholder texts are left out, so a choice with nothing selected adds nothing here.
        if (isCanAppend(getPriceDes())) {
            sb.append(getPriceDes() + " ");
        }
        if (isCanAppend(qfProportionForXZL.getDesc())) {
            sb.append(qfProportionForXZL.getDesc() + " ");
        }
        return sb.toString();
    }

    @Override
    public String getPriceDes() {
        // An explicit range wins only when both ends are non-empty; the sale subclass then shows
        // "10" and "20" as "10-20万". Otherwise the chosen price option's description is used.
        return !TextUtils.isEmpty(priceFrom) && !TextUtils.isEmpty(priceTo) ? priceFrom + "-" + priceTo + getPricePrefix() : qfPriceEnum.getDesc();
    }

    @Override
    public void copyPropertyFrom(QFSelChoise qfSelChoise) {
        super.copyPropertyFrom(qfSelChoise);
        // The source must also be a QFXZLHouseSelChoice, or the cast throws ClassCastException.
        qfPriceEnum = ((QFXZLHouseSelChoice) qfSelChoise).qfPriceEnum;
        qfProportionForXZL = ((QFXZLHouseSelChoice) qfSelChoise).qfProportionForXZL;
    }

    @Override
    public void readFromDataBase(ChoiceHistory qHistory) {
        super.readFromDataBase(qHistory);
        XZLChoiceHistory qfsearchHistoryCommer = (XZLChoiceHistory) qHistory;

        // Fills the objects created by reset() in place, since loadChoice resets before reading.
        qfPriceEnum.setValue(qfsearchHistoryCommer.price);
        qfPriceEnum.setDesc(qfsearchHistoryCommer.priceName);
        qfProportionForXZL.setValue(qfsearchHistoryCommer.proportionValue);
        qfProportionForXZL.setDesc(qfsearchHistoryCommer.proportionDes);
    }

    @Override
    public void saveDataBase(MyBaseActivity me) {
        String content = toContent();
        // Content is empty when no region is chosen and the price and ratio texts are
        // placeholders; such a choice is not saved.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        try {
            //创建本地查询对象
            Dao<XZLChoiceHistory, String> qFSearchHistoryXZLDao = me.getHelper().getXZLChoiceHistoryDao();
            XZLChoiceHistory qFSearchHistory = new XZLChoiceHistory();
            qFSearchHistory.setContent(content);
            // Content is set before writeDataBase, which fills every other field, including the
            // date.
            writeDataBase(qFSearchHistory);
            qFSearchHistory.setDataSource(me.dataSource);

            //保存对象到本地数据库
            qFSearchHistoryXZLDao.createOrUpdate(qFSearchHistory);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void writeDataBase(ChoiceHistory qFSearchHistory) {
        super.writeDataBase(qFSearchHistory);

        XZLChoiceHistory qfsearchHistoryXZL = (XZLChoiceHistory) qFSearchHistory;
        qfsearchHistoryXZL.price = qfPriceEnum.getValue();
        qfsearchHistoryXZL.priceName = qfPriceEnum.getDesc();

        qfsearchHistoryXZL.proportionValue = qfProportionForXZL.getValue();
        qfsearchHistoryXZL.proportionDes = qfProportionForXZL.getDesc();
    }

    @Override
    public void clearOther() {
        super.clearOther();
        qfProportionForXZL = new QFBaseEnum();
    }

    @Override
    public void clearPrice() {
        super.clearPrice();
        qfPriceEnum = new QFBaseEnum();
    }
}
