/*
 * Shared base for resale and rental filter choices: price, layout, area, age, decoration, room
 * labels, order, subway line and station. It builds the summary text and maps the fields to and
 * from an OldHouseChoiceHistory row. Subclasses supply the business type, price unit and labels,
 * and do the actual saving. readFromDataBase fills the existing enum and subway objects in place,
 * so the clear methods or the superclass must have created them first.
 */
package com.valtavan.qfangmobile.viewex;

import android.text.TextUtils;

import com.valtavan.qfangmobile.entity.ChoiceHistory;
import com.valtavan.qfangmobile.entity.OldHouseChoiceHistory;
import com.valtavan.baselibrary.model.base.QFBaseEnum;
import com.valtavan.qfangmobile.entity.QFOldHouseHuXinEnumResult;
import com.valtavan.qfangmobile.entity.QFOldHousePriceEnumResult;

public abstract class QFOldHouseSelChoice extends QFSelChoise {

	public QFOldHousePriceEnumResult.QFOldHousePriceEnum qfPriceEnum;
	public QFBaseEnum qfOldHouseHuxinEnum;

	@Override
	public String getPriceDes() {
		// With both ends set, priceFrom "1000" and priceTo "2000" become "1000-2000" plus the
		// subclass prefix, such as "元" for rentals. Otherwise the price enum's description is
		// used.
		if (TextUtils.isEmpty(priceFrom) == false && TextUtils.isEmpty(priceTo) == false) {
			return priceFrom + "-" + priceTo + getPricePrefix();
		}
		return qfPriceEnum.getDesc();
	}

	@Override
	public String toContentNoArea() {
		// Descriptions that pass isCanAppend are joined with trailing spaces in the order price,
		// layout, area, age, decoration, room labels, order.
		StringBuilder builder = new StringBuilder();
		if (isCanAppend(getPriceDes())) {
			builder.append(getPriceDes() + " ");
		}
		if (isCanAppend(qfOldHouseHuxinEnum.getDesc()))
			builder.append(qfOldHouseHuxinEnum.getDesc() + " ");

		if (isCanAppend(getQfAreaEnum().getDesc()))
			builder.append(getQfAreaEnum().getDesc() + " ");
		if (isCanAppend(getQfRoomAge().getDesc()))
			builder.append(getQfRoomAge().getDesc() + " ");
		if (isCanAppend(getQfDecoration().getDesc()))
			builder.append(getQfDecoration().getDesc() + " ");
		if (isCanAppend(getQfRoomLabelsDescStr()))
			builder.append(getQfRoomLabelsDescStr() + " ");
		if (isCanAppend(getQfOrderBy().getDesc()))
			builder.append(getQfOrderBy().getDesc() + " ");
		return builder.toString();
	}

	@Override
	public void clearOther() {
		super.clearOther();
		qfOldHouseHuxinEnum = new QFOldHouseHuXinEnumResult.QFHuxinEnum();
	}

	@Override
	public String getMoreTitle() {
		// The "more" label is fixed here, unlike the new-house version, which depends on moreStr.
		return "更多";
	}

	@Override
	public void clearPrice() {
		super.clearPrice();
		qfPriceEnum = new QFOldHousePriceEnumResult.QFOldHousePriceEnum();
	}

	@Override
	public void readFromDataBase(ChoiceHistory searchHistory) {
		super.readFromDataBase(searchHistory);
		OldHouseChoiceHistory oldHouseChoiceHistory = (OldHouseChoiceHistory) searchHistory;
		// Values are set first and descriptions afterwards; the subway and station get their ids
		// from the row and their names at the end.
		qfPriceEnum.setValue(oldHouseChoiceHistory.price);
		getQfAreaEnum().setValue(oldHouseChoiceHistory.proportion);
		qfOldHouseHuxinEnum.setValue(oldHouseChoiceHistory.huxin);
		getQfDecoration().setValue(oldHouseChoiceHistory.r);
		getQfRoomAge().setValue(oldHouseChoiceHistory.g);
		getQfOrderBy().setValue(oldHouseChoiceHistory.orderBy);
		qfSubWay.id = oldHouseChoiceHistory.l;
		qfStation.id = oldHouseChoiceHistory.station;// 设置描述
		qfPriceEnum.setDesc(oldHouseChoiceHistory.priceName);
		getQfAreaEnum().setDesc(oldHouseChoiceHistory.proportionName);
		qfOldHouseHuxinEnum.setDesc(oldHouseChoiceHistory.huxinName);
		getQfDecoration().setDesc(oldHouseChoiceHistory.rName);
		getQfRoomAge().setDesc(oldHouseChoiceHistory.gName);
		getQfOrderBy().setDesc(oldHouseChoiceHistory.orderByName);

		qfSubWay.setName(oldHouseChoiceHistory.lName);
		qfStation.setName(oldHouseChoiceHistory.stationName);

	}

	@Override
	public void writeDataBase(ChoiceHistory searchHistory) {
		super.writeDataBase(searchHistory);
		OldHouseChoiceHistory oldHouseChoiceHistory = (OldHouseChoiceHistory) searchHistory;
		// Mirrors readFromDataBase field for field, so a row written here restores the same values
		// and descriptions when it is read back.
		oldHouseChoiceHistory.price = qfPriceEnum.getValue();
		oldHouseChoiceHistory.proportion = getQfAreaEnum().getValue();
		oldHouseChoiceHistory.huxin = qfOldHouseHuxinEnum.getValue();
		oldHouseChoiceHistory.r = getQfDecoration().getValue();
		oldHouseChoiceHistory.g = getQfRoomAge().getValue();
		oldHouseChoiceHistory.orderBy = getQfOrderBy().getValue();
		// 设置ID
		oldHouseChoiceHistory.l = qfSubWay.id;
		oldHouseChoiceHistory.station = qfStation.id;// 设置描述
		oldHouseChoiceHistory.priceName = qfPriceEnum.getDesc();
		oldHouseChoiceHistory.proportionName = getQfAreaEnum().getDesc();
		oldHouseChoiceHistory.huxinName = qfOldHouseHuxinEnum.getDesc();
		oldHouseChoiceHistory.rName = getQfDecoration().getDesc();
		oldHouseChoiceHistory.gName = getQfRoomAge().getDesc();
		oldHouseChoiceHistory.orderByName = getQfOrderBy().getDesc();

		oldHouseChoiceHistory.lName = qfSubWay.getName();
		oldHouseChoiceHistory.stationName = qfStation.getName();

	}

	@Override
	public void copyPropertyFrom(QFSelChoise qfSelChoise) {
		super.copyPropertyFrom(qfSelChoise);
		QFOldHouseSelChoice qfOldHouseSelChoice = (QFOldHouseSelChoice) qfSelChoise;
		// References are shared rather than copied. The casts throw ClassCastException if the
		// source is not a QFOldHouseSelChoice.
		qfSubWay = qfSelChoise.qfSubWay;
		qfStation = qfSelChoise.qfStation;
		qfPriceEnum = ((QFOldHouseSelChoice) qfSelChoise).qfPriceEnum;
		qfOldHouseHuxinEnum = qfOldHouseSelChoice.qfOldHouseHuxinEnum;
		qfAreaEnum = qfSelChoise.qfAreaEnum;
		qfBaseEnum = qfSelChoise.qfBaseEnum;
		qfRoomAge = qfSelChoise.qfRoomAge;
		qfOrderBy = qfSelChoise.qfOrderBy;
	}
}
