/*
 * ORMLite-persisted record of a phone call placed from a listing, kept in a local table keyed by
 * the listing id. Static helpers read the table newest first, delete one row by id, or clear it.
 * Each helper opens DataHelper through OpenHelperManager and turns a SQLException into a null or
 * false result. startDetailActvity uses the stored type, id and data source to reopen the matching
 * detail screen.
 */
package com.valtavan.androidclient.pojo.base;

import com.valtavan.baselibrary.model.base.QFLouPan;

import android.content.Context;
import android.content.Intent;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.table.TableUtils;
import com.valtavan.androidclient.activities.garden.activity.QFGardenDetailActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.user.school.activity.QFSchoolDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.utils.DataHelper;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

/**
 * 保存通话记录信息
 * */
@DatabaseTable
public class QFCallLog extends QFLouPan {

	/**
	 * Fixed so that Java-serialised copies stay readable as long as the class shape stays
	 * compatible.
	 */
	private static final long serialVersionUID = -7726460781506530671L;

	/**
	 * Primary key column, so the table holds at most one row per listing id; delCallLogById
	 * deletes by this value.
	 */
	@DatabaseField(id = true)
	private String loupanId;// 楼盘id

	@DatabaseField
	private String loupanName;// 楼盘名称

	// 楼盘的价格
	@DatabaseField
	private String price;

	@DatabaseField
	private String fangTiMieJiStr;// 面积

	// 记录日期，查询通话记录时按此字段排序
	@DatabaseField
	private Date date;

	@DatabaseField
	private String personName;// 经纪人名字

	@DatabaseField
	private String phone;// 拨打的电话
	
	@DatabaseField
	private String type;

	@DatabaseField
	private String phoneChange;
	
	@DatabaseField
	private String voipAccount;

	// 城市数据源，打开详情页时作为 temp_data_source 传入
	@DatabaseField
	private String dataSource;

	public String getDataSource() {
		return dataSource;
	}

	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}
	
	/**
	 * 跳转到对应的详情页
	 * @param aty
	 */
	public void startDetailActvity(Context aty) {
		// Each branch builds an explicit Intent and always passes loupanId and temp_data_source.
		// The office branches add bizType and a referer, and the office garden branch adds
		// isOffice as the string 1. For example, OFFICERENT opens the office building detail with
		// bizType RENT and referer office_building_rent_list.
		if ("SALE".equals(getType())) {
			Intent intent = new Intent(aty, QFHouseDetailActivity.class);
			intent.putExtra("bizType", "SALE");
			intent.putExtra("loupanId", getLoupanId());
			intent.putExtra("temp_data_source", getDataSource());
			aty.startActivity(intent);
		} else if ("RENT".equals(getType())) {
			Intent intent = new Intent(aty, QFHouseDetailActivity.class);
			intent.putExtra("bizType", "RENT");
			intent.putExtra("loupanId", getLoupanId());
			intent.putExtra("temp_data_source", getDataSource());
			aty.startActivity(intent);
		} else if ("GARDEN".equals(getType())) {
			Intent intent = new Intent(aty, QFGardenDetailActivity.class);
			intent.putExtra("loupanId", getLoupanId());
			intent.putExtra("temp_data_source", getDataSource());
			aty.startActivity(intent);
		} else if ("SCHOOL".equals(getType())) {
			Intent i = new Intent(aty, QFSchoolDetailActivity.class);
			i.putExtra("loupanId", getLoupanId());
			i.putExtra("temp_data_source", getDataSource());
			aty.startActivity(i);
		} else if ("OFFICERENT".equals(getType())) {
			Intent intent = new Intent(aty, QFOfficeBuildingDetailActivity.class);
			intent.putExtra("loupanId", getLoupanId());
			intent.putExtra("bizType", "RENT");
			intent.putExtra("referer", "office_building_rent_list");
			intent.putExtra("temp_data_source", getDataSource());
			aty.startActivity(intent);
		}else if ("OFFICESALE".equals(getType())) {
			Intent intent = new Intent(aty, QFOfficeBuildingDetailActivity.class);
			intent.putExtra("loupanId", getLoupanId());
			intent.putExtra("bizType", "SALE");
			intent.putExtra("referer", "office_building_sale_list");
			intent.putExtra("temp_data_source", getDataSource());
			aty.startActivity(intent);
		}else if ("OFFICEGARDEN".equals(getType())) {
			Intent intent = new Intent(aty, QFGardenDetailActivity.class);
			intent.putExtra("loupanId", getLoupanId());
			intent.putExtra("isOffice", "1");
			intent.putExtra("referer", "garden_list");
			intent.putExtra("temp_data_source", getDataSource());
			aty.startActivity(intent);
		}else {
			// No bizType or referer is passed on this path.
			Intent intent = new Intent(aty, QFNewHouseDetailActivity.class);
			intent.putExtra("loupanId", getLoupanId());
			intent.putExtra("temp_data_source", getDataSource());
			aty.startActivity(intent);
		}
	}

	/**
	 * 得到本地通话记录，按时间倒序排序
	 * */
	public static List<QFCallLog> getCallLogs(Context context) {
		try {
			 // A helper is fetched on every call, and orderBy with false sorts descending by date
			 // so the newest call comes first. On a SQLException the trace is printed and null is
			 // returned, so callers must handle null as well as an empty list.
			 return OpenHelperManager.getHelper(context, DataHelper.class).getQFCallLogDao().queryBuilder().orderBy("date", false).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 删除通话记录
	 * */
	public static boolean delCallLogById(Context context, String id) {
		try {
			// deleteById returns the number of rows removed, so an id with no matching row gives
			// false, the same result as a SQLException.
			if (OpenHelperManager.getHelper(context, DataHelper.class).getQFCallLogDao().deleteById(id) > 0)
				return true;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 清除通话记录表
	 * */
	public static boolean clearCallLog(Context context) {
		try {
			// Removes every row but keeps the table itself; returns true unless the clear throws.
			TableUtils.clearTable(OpenHelperManager.getHelper(context, DataHelper.class).getConnectionSource(), QFCallLog.class);
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return false;
	}

	public String getLoupanId() {
		return loupanId;
	}

	public void setLoupanId(String loupanId) {
		this.loupanId = loupanId;
	}

	public String getLoupanName() {
		return loupanName;
	}

	public void setLoupanName(String loupanName) {
		this.loupanName = loupanName;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getFangTiMieJiStr() {
		return fangTiMieJiStr;
	}

	public void setFangTiMieJiStr(String fangTiMieJiStr) {
		this.fangTiMieJiStr = fangTiMieJiStr;
	}

	/**
	 * The accessors for the date column are named getLogDate and setLogDate, not after the field.
	 */
	public Date getLogDate() {
		return date;
	}

	public void setLogDate(Date date) {
		this.date = date;
	}

	public String getPersonName() {
		return personName;
	}

	public void setPersonName(String personName) {
		this.personName = personName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPhoneChange() {
		return phoneChange;
	}

	public void setPhoneChange(String phoneChange) {
		this.phoneChange = phoneChange;
	}

	public String getVoipAccount() {
		return voipAccount;
	}

	public void setVoipAccount(String voipAccount) {
		this.voipAccount = voipAccount;
	}
	
	

}
