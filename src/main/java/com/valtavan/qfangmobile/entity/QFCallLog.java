/*
 * Stores one record per dialled listing in an ORMLite table keyed by loupanId, and turns a stored
 * record back into the matching detail screen. The static helpers all get the shared DataHelper
 * from OpenHelperManager and use its call-log DAO or connection source. Database failures are
 * printed and become a null list or a false result instead of being thrown. To open a record,
 * startDetailActvity needs type and loupanId set, and some branches also need a data source.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFLouPan;

import android.content.Context;
import android.content.Intent;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.table.TableUtils;
import com.valtavan.androidclient.activities.garden.activity.QFGardenDetailActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.user.school.activity.QFSchoolDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.utils.DataHelper;
import com.valtavan.baselibrary.utils.CacheManager;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

/**
 * Persisted by ORMLite. getCallLogs sorts on the column named date, which comes from the date
 * field behind getLogDate and setLogDate, so renaming that field changes the query column.
 */
@DatabaseTable
public class QFCallLog extends QFLouPan {
	/**
	 * 拨打电话ID
	 */
	@DatabaseField(id = true)
	private String loupanId;
	/**
	 * 拨打电话楼盘名字
	 */
	@DatabaseField
	private String loupanName;
	/**
	 * 当前价格
	 */
	@DatabaseField
	private String price;
	/**
	 * 房体面积
	 */
	@DatabaseField
	private String fangTiMieJiStr;
	/**
	 * 拨打电话日期
	 */
	@DatabaseField
	private Date date;
	
	/**
	 * 拨打人名字
	 */
	@DatabaseField
	private String personName;
	/**
	 * 拨打人电话
	 */
	@DatabaseField
	private String phone;
	@DatabaseField
	private String phoneChange;
	/**
	 * VOIP账号
	 */
	@DatabaseField
	private String voipAccount;

	/**
	 * 房源类型，决定打开哪个详情页
	 */
	@DatabaseField
	private String type;

	/**
	 * Picks the detail screen from the stored type string and starts it with the listing id as the
	 * loupanId extra. Comparing against the literal first means a null type does not throw. SALE
	 * and RENT pass this record's getDataSource(), while the office and new-house branches pass
	 * the global CacheManager.getDataSource().
	 */
	public void startDetailActvity(Context context) {
		if ("SALE".equals(getType())) {
			Intent intent = new Intent(context, QFHouseDetailActivity.class);
			intent.putExtra("bizType", "SALE");
			intent.putExtra("loupanId", getLoupanId());
			intent.putExtra("dataSource", getDataSource());
			context.startActivity(intent);
		} else if ("RENT".equals(getType())) {
			Intent intent = new Intent(context, QFHouseDetailActivity.class);
			intent.putExtra("bizType", "RENT");
			intent.putExtra("loupanId", getLoupanId());
			intent.putExtra("dataSource", getDataSource());
			context.startActivity(intent);
		} else if ("GARDEN".equals(getType())) {
			Intent intent = new Intent(context, QFGardenDetailActivity.class);
			intent.putExtra("loupanId", getLoupanId());
			context.startActivity(intent);
		} else if ("SCHOOL".equals(getType())) {
			Intent intent = new Intent(context, QFSchoolDetailActivity.class);
			intent.putExtra("loupanId", getLoupanId());
			context.startActivity(intent);
		} else if ("OFFICERENT".equals(getType())) {
			// OFFICERENT and OFFICESALE open the same office screen and are told apart only by
			// bizType and a referer naming the source list.
			Intent intent = new Intent(context, QFOfficeBuildingDetailActivity.class);
			intent.putExtra("loupanId", getLoupanId());
			intent.putExtra("bizType", "RENT");
			intent.putExtra("referer", "office_building_rent_list");
			intent.putExtra("dataSource", CacheManager.getDataSource());
			context.startActivity(intent);
		} else if ("OFFICESALE".equals(getType())) {
			Intent intent = new Intent(context, QFOfficeBuildingDetailActivity.class);
			intent.putExtra("loupanId", getLoupanId());
			intent.putExtra("bizType", "SALE");
			intent.putExtra("referer", "office_building_sale_list");
			intent.putExtra("dataSource", CacheManager.getDataSource());
			context.startActivity(intent);
		} else if ("OFFICEGARDEN".equals(getType())) {
			// OFFICEGARDEN reuses the garden screen with isOffice set to the string "1".
			Intent intent = new Intent(context, QFGardenDetailActivity.class);
			intent.putExtra("loupanId", getLoupanId());
			intent.putExtra("isOffice", "1");
			intent.putExtra("referer", "garden_list");
			context.startActivity(intent);
		} else {
			// Any other value, including null or an unknown string, opens the new-house detail
			// screen.
			Intent intent = new Intent(context, QFNewHouseDetailActivity.class);
			intent.putExtra("loupanId", getLoupanId());
			intent.putExtra("dataSource", CacheManager.getDataSource());
			context.startActivity(intent);
		}
	}

	/**
	 * Returns the stored records with the newest date first, since orderBy is given ascending
	 * false. When the query throws, the result is null rather than an empty list.
	 */
	public static List<QFCallLog> getCallLogs(Context context) {
		List<QFCallLog> logs = null;
		try {
			DataHelper helper = OpenHelperManager.getHelper(context, DataHelper.class);
			Dao<QFCallLog, String> qfCallLogDao = helper.getQFCallLogDao();
			// The string "date" must match the column name derived from the date field for the
			// sort to apply.
			logs = qfCallLogDao.queryBuilder().orderBy("date", false).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return logs;
	}

	public static boolean delCallLogById(Context context, String id) {
		boolean res = false;
		try {
			DataHelper helper = OpenHelperManager.getHelper(context, DataHelper.class);
			Dao<QFCallLog, String> qfCallLogDao = helper.getQFCallLogDao();
			// deleteById returns the number of rows removed, which is 0 or 1 because loupanId is
			// the key, so an unknown id returns false just as a database error does.
			int len = qfCallLogDao.deleteById(id);
			res = len > 0;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return res;
	}

	public static boolean clearCallLog(Context context) {
		boolean res = false;
		try {
			DataHelper helper = OpenHelperManager.getHelper(context, DataHelper.class);
			// clearTable deletes every row but keeps the table. A true result only means no
			// SQLException was raised, and it is also true for a table that was already empty.
			TableUtils.clearTable(helper.getConnectionSource(), QFCallLog.class);
			res = true;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return res;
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

	public Date getLogDate() {
		return date;
	}

	public void setLogDate(Date logDate) {
		this.date = logDate;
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

	public void setPhoneChange(String mPhoneChange) {
		this.phoneChange = mPhoneChange;
	}

	public String getVoipAccount() {
		return voipAccount;
	}

	public void setVoipAccount(String mVoipAccount) {
		this.voipAccount = mVoipAccount;
	}

}
