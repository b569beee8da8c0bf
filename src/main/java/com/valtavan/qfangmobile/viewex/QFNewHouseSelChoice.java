/*
 * Holds new-house filter choices: price, layout, property type, sale state and order. The choices
 * are turned into a summary string, copied to and from a NewHouseChoiceHistory row, and saved
 * through ORMLite. The clear* methods install fresh enum objects, and the read methods then fill
 * those objects in place, so they must exist before readFromDataBase runs. Both setQfSaleState and
 * setQfNewHousePropertyType overwrite moreStr, which getMoreTitle uses to pick the "more" tab
 * label.
 */
package com.valtavan.qfangmobile.viewex;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.qfangmobile.entity.ChoiceHistory;
import com.valtavan.qfangmobile.entity.NewHouseChoiceHistory;
import com.valtavan.baselibrary.model.base.QFBaseEnum;
import com.valtavan.qfangmobile.entity.QFOldHouseHuXinEnumResult;

import java.sql.SQLException;

public class QFNewHouseSelChoice extends QFSelChoise {

	private EnumsNetHelper.NewHouseEnumType qfNewHousePropertyType;
	public EnumsNetHelper.NewHouseEnumType qfPriceEnum;
	private QFBaseEnum qfNewHouseHuxinEnum;
	public QFBaseEnum qfSaleState;

	public QFBaseEnum getQfSaleState() {
		return qfSaleState;
	}

	public void setQfSaleState(QFBaseEnum qfSaleState) {
		this.qfSaleState = qfSaleState;
		// Setting the sale state also replaces moreStr, so whichever of this and
		// setQfNewHousePropertyType runs last decides moreStr.
		setMoreStr(qfSaleState.getDesc());
	}

	@Override
	public String getFangTypeName() {
		return "新房";
	}

	@Override
	public String getNoSelectedPriceStr() {
		return "价格";
	}

	@Override
	public String getFangType() {
		return "NewHouse";
	}

	@Override
	public String getBizType() {
		return "SALE";
	}

	@Override
	public String getPricePrefix() {
		return "万/㎡";
	}

	@Override
	public String getPriceDes() {
		// A custom range wins only when both ends are non-empty; priceFrom "2" and priceTo "4"
		// give "2-4万/㎡". Otherwise the description of the chosen price enum is used.
		if (TextUtils.isEmpty(priceFrom) == false && TextUtils.isEmpty(priceTo) == false) {
			return priceFrom + "-" + priceTo + getPricePrefix();
		}
		return qfPriceEnum.getDesc();
	}

	@Override
	public String toContentNoArea() {
		// Each description that passes isCanAppend is added with a trailing space, in the order
		// price, layout, property type, room labels, sale state, order.
		StringBuilder builder = new StringBuilder();
		if (isCanAppend(getPriceDes())) {
			builder.append(getPriceDes() + " ");
		}
		if (isCanAppend(getQfNewHouseHuxinEnum().getDesc()))
			builder.append(getQfNewHouseHuxinEnum().getDesc() + " ");
		if (isCanAppend(getQfNewHousePropertyType().getDesc()))
			builder.append(getQfNewHousePropertyType().getDesc() + " ");
		if (isCanAppend(getQfRoomLabelsDescStr()))
			builder.append(getQfRoomLabelsDescStr() + " ");
		if (isCanAppend(getQfSaleState().getDesc()))
			builder.append(getQfSaleState().getDesc() + " ");
		if (isCanAppend(getQfOrderBy().getDesc()))
			builder.append(getQfOrderBy().getDesc() + " ");
		return builder.toString();
	}

	@Override
	public void readFromDataBase(ChoiceHistory searchHistory) {
		super.readFromDataBase(searchHistory);
		NewHouseChoiceHistory histroy = (NewHouseChoiceHistory) searchHistory;
		// Values and descriptions are written into the existing enum objects, not through the
		// setters, so moreStr is left unchanged.
		qfPriceEnum.setValue(histroy.price);
		qfPriceEnum.setDesc(histroy.priceName);
		getQfNewHouseHuxinEnum().setValue(histroy.huxin);
		getQfNewHouseHuxinEnum().setDesc(histroy.huxinName);
		getQfNewHousePropertyType().setValue(histroy.propertyType);
		getQfNewHousePropertyType().setDesc(histroy.propertyTypeName);
		getQfSaleState().setValue(histroy.saleState);
		getQfSaleState().setDesc(histroy.saleStateName);

		getQfOrderBy().setValue(histroy.orderBy);
		getQfOrderBy().setDesc(histroy.orderByName);

	}

	@Override
	public void writeDataBase(ChoiceHistory searchHistory) {
		super.writeDataBase(searchHistory);
		NewHouseChoiceHistory histroy = (NewHouseChoiceHistory) searchHistory;
		histroy.price = qfPriceEnum.getValue();
		histroy.priceName = qfPriceEnum.getDesc();
		histroy.huxin = getQfNewHouseHuxinEnum().getValue();
		histroy.huxinName = getQfNewHouseHuxinEnum().getDesc();
		histroy.propertyType = getQfNewHousePropertyType().getValue();
		histroy.propertyTypeName = getQfNewHousePropertyType().getDesc();
		histroy.saleState = getQfSaleState().getValue();
		histroy.saleStateName = getQfSaleState().getDesc();
		histroy.orderBy = getQfOrderBy().getValue();
		histroy.orderByName = getQfOrderBy().getDesc();
	}

	@Override
	public void saveDataBase(MyBaseActivity myBaseActivity) {
		// Nothing is stored when the summary text is empty. Otherwise a new history row is filled
		// by writeDataBase and saved with createOrUpdate. An SQLException is only printed.
		String content = toContent();
		if (!TextUtils.isEmpty(content)) {
			try {
				Dao<NewHouseChoiceHistory, String> searchHistoryDao = myBaseActivity.getHelper()
				        .getNewHouseChoiceHistoryDao();
				NewHouseChoiceHistory newHouseChoiceHistory = new NewHouseChoiceHistory();
				newHouseChoiceHistory.setContent(content);
				newHouseChoiceHistory.setDataSource(myBaseActivity.dataSource);
				writeDataBase(newHouseChoiceHistory);
				searchHistoryDao.createOrUpdate(newHouseChoiceHistory);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void copyPropertyFrom(QFSelChoise qfSelChoise) {
		super.copyPropertyFrom(qfSelChoise);
		QFNewHouseSelChoice newHouse = (QFNewHouseSelChoice) qfSelChoise;
		// Assigns references rather than copies, so both selections then share these enum objects,
		// and a later setValue on one is seen by the other.
		qfPriceEnum = newHouse.qfPriceEnum;
		setQfNewHouseHuxinEnum(newHouse.getQfNewHouseHuxinEnum());
		setQfNewHousePropertyType(newHouse.getQfNewHousePropertyType());
		qfSaleState = newHouse.qfSaleState;
		qfOrderBy = newHouse.qfOrderBy;
	}

	@Override
	public void clearPrice() {
		super.clearPrice();
		qfPriceEnum = new EnumsNetHelper.NewHouseEnumType();
	}

	@Override
	public void clearOther() {
		super.clearOther();
		setQfNewHouseHuxinEnum(new QFOldHouseHuXinEnumResult.QFHuxinEnum());
	}

	@Override
	public void clearMore() {
		super.clearMore();
		setQfNewHousePropertyType(new EnumsNetHelper.NewHouseEnumType());
		// Runs after the property-type setter, so moreStr ends up as the new sale state's
		// description.
		setQfSaleState(new EnumsNetHelper.QFRoomLabel());
	}

	public EnumsNetHelper.NewHouseEnumType getQfNewHousePropertyType() {
		return qfNewHousePropertyType;
	}

	public void setQfNewHousePropertyType(EnumsNetHelper.NewHouseEnumType qfNewHousePropertyType) {
		this.qfNewHousePropertyType = qfNewHousePropertyType;

		setMoreStr(qfNewHousePropertyType.getDesc());
	}

	@Override
	public String getMoreTitle() {
		String result = "";
		// When moreStr is "不限", the label is the first description that is not "不限", checked in
		// the order property type, room labels, sale state; if none qualifies, it is "更多". Any
		// other moreStr except "更多" yields a colored "更多" font-tag string, and "更多" itself is
		// returned unchanged.
		if ("不限".equals(moreStr)) {
			if ("不限".equals(qfNewHousePropertyType.getDesc()) == false) {
				result = qfNewHousePropertyType.getDesc();
			} else if ("不限".equals(getQfRoomLabelsDescStr()) == false) {
				result = getQfRoomLabelsDescStr();
			} else if ("不限".equals(qfSaleState.getDesc()) == false) {
				result = qfSaleState.getDesc();
			} else {
				result = "更多";
			}
		} else if ("更多".equals(moreStr) == false) {
			result = "<font color='#fabf00'>更多</font>";
		} else {
			result = moreStr;
		}
		return result;
	}

	public QFBaseEnum getQfNewHouseHuxinEnum() {
		return qfNewHouseHuxinEnum;
	}

	public void setQfNewHouseHuxinEnum(QFBaseEnum qfNewHouseHuxinEnum) {
		this.qfNewHouseHuxinEnum = qfNewHouseHuxinEnum;
	}
}
