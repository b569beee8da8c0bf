/*
 * Opens the app's OrmLite SQLite database and hands out DAOs for its entity classes. getHelper
 * keeps one shared helper. Two DAOs are cached in fields and cleared on close, while the record
 * getters call getDao on each request. onCreate builds the two cached entity tables plus every
 * class in RECORD_TABLES, and onUpgrade drops them all and calls onCreate again, so any version
 * change starts from empty tables.
 */
package com.valtavan.androidclient.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.mine.browsehistory.QFHistoryBean;
import com.valtavan.androidclient.pojo.base.QFCallLog;
import com.valtavan.androidclient.pojo.base.QFFangPriceHistory;
import com.valtavan.androidclient.pojo.base.QFSMSLog;
import com.valtavan.androidclient.pojo.entrust.model.EntrustSearchHistory;
import com.valtavan.androidclient.pojo.house.EvaluateResultDBBean;
import com.valtavan.qfangmobile.entity.NewHouseChoiceHistory;
import com.valtavan.qfangmobile.entity.NewHouseMapSearchHistory;
import com.valtavan.qfangmobile.entity.QFNewHouseHistory;
import com.valtavan.qfangmobile.entity.QFAccessHistory;
import com.valtavan.qfangmobile.entity.QFXiaoQuCollect;
import com.valtavan.qfangmobile.entity.QFXZLHistory;
import com.valtavan.qfangmobile.entity.QFXueQuHouseHistory;
import com.valtavan.qfangmobile.entity.SecHouseChoiceHistory;
import com.valtavan.qfangmobile.entity.XZLChoiceHistory;
import com.valtavan.qfangmobile.entity.XueQuHouseChoiceHistory;
import com.valtavan.qfangmobile.entity.QFRentFangHistory;
import com.valtavan.qfangmobile.entity.QFSecondHandFangHistory;
import com.valtavan.qfangmobile.entity.RentHouseChoiceHistory;
import com.valtavan.qfangmobile.entity.RentHouseMapSearchHistory;
import com.valtavan.qfangmobile.entity.SecondHandHouseMapSearchHistory;
import com.valtavan.qfangmobile.entity.XZLMapSearchHistory;

import java.sql.SQLException;

public class DataHelper extends OrmLiteSqliteOpenHelper {
  private final static String TAG = "DataHelper";
  /**
   * This is the database file name. Changing it makes the app open a new, empty database instead
   * of the existing one.
   */
  private static final String DATABASE_NAME = "XPT_Ormlite.db";//配置的名称

  /**
   * Raising this number on an installed app triggers onUpgrade, which wipes and recreates every
   * table. A new entity class needs a raise before existing installs get its table.
   */
  private static final int DATABASE_VERSION = 871;//数据版本

  /**
   * Set on the first getHelper call and reused after that.
   */
  private static DataHelper instance;

  /**
   * The constructor is public, so building a helper directly creates a second helper beside the
   * shared one.
   */
  public DataHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  /**
   * The first context passed is the one kept; once the instance exists, later contexts are
   * ignored.
   */
  public static synchronized DataHelper getHelper(Context context) {
    if (instance == null) {
      synchronized (DataHelper.class) {
        if (instance == null) instance = new DataHelper(context);
      }
    }

    return instance;
  }

  @Override
  public void close() {
    // The fields are cleared after the base close, so the next getter call fetches its DAO again
    // rather than handing back the earlier object.
    super.close();
    qfFangPriceHistoryDao = null;
    evaluateResultDBBeanStringDao = null;
  }

  /**
   * Both DAO fields are filled lazily by their getters and reset to null by close().
   */
  private Dao<QFFangPriceHistory, String> qfFangPriceHistoryDao = null;
  private Dao<EvaluateResultDBBean, String> evaluateResultDBBeanStringDao = null;


  /**
   * The first call fetches the DAO from OrmLite; later calls return the cached one until close().
   */
  public Dao<EvaluateResultDBBean, String> getEvaluateResultDBBeanStringDao() throws SQLException {
    if (evaluateResultDBBeanStringDao == null) {
      evaluateResultDBBeanStringDao = getDao(EvaluateResultDBBean.class);
    }
    return evaluateResultDBBeanStringDao;
  }
  
  public Dao<QFFangPriceHistory,String> getQFFangPriceHistoryDao() throws SQLException {
    if (qfFangPriceHistoryDao == null) {
      qfFangPriceHistoryDao = getDao(QFFangPriceHistory.class);
    }
    return qfFangPriceHistoryDao;
  }

  /*
   * Call and SMS records and the search histories; OrmLite's DaoManager keeps one DAO per class.
   */
  private static final Class<?>[] RECORD_TABLES = {
      QFCallLog.class, QFSMSLog.class,
      SecondHandHouseMapSearchHistory.class, RentHouseMapSearchHistory.class, NewHouseMapSearchHistory.class,
      XZLMapSearchHistory.class, QFRentFangHistory.class, QFSecondHandFangHistory.class,
      SecHouseChoiceHistory.class, NewHouseChoiceHistory.class, XZLChoiceHistory.class,
      RentHouseChoiceHistory.class, XueQuHouseChoiceHistory.class,
      QFNewHouseHistory.class, QFXZLHistory.class, QFXueQuHouseHistory.class, EntrustSearchHistory.class,
      QFAccessHistory.class, QFXiaoQuCollect.class, QFHistoryBean.class};

  /**
   * The record getters keep no field and call getDao on every request.
   */
  public Dao<QFCallLog, String> getQFCallLogDao() throws SQLException {
    return getDao(QFCallLog.class);
  }

  public Dao<QFSMSLog, String> getQFSmsLogDao() throws SQLException {
    return getDao(QFSMSLog.class);
  }

  public Dao<SecondHandHouseMapSearchHistory, String> getQFSecondHandHouseMapSearchHistoryDao() throws SQLException {
    return getDao(SecondHandHouseMapSearchHistory.class);
  }

  public Dao<RentHouseMapSearchHistory, String> getQFRentHouseMapSearchHistoryDao() throws SQLException {
    return getDao(RentHouseMapSearchHistory.class);
  }

  public Dao<NewHouseMapSearchHistory, String> getQFNewHouseMapSearchHistoryDao() throws SQLException {
    return getDao(NewHouseMapSearchHistory.class);
  }

  public Dao<XZLMapSearchHistory, String> getQFXZLHistoryMapSearchDao() throws SQLException {
    return getDao(XZLMapSearchHistory.class);
  }

  public Dao<QFRentFangHistory, String> getQFRentFangHistoryDao() throws SQLException {
    return getDao(QFRentFangHistory.class);
  }

  public Dao<QFSecondHandFangHistory, String> getQFSecondHandFangHistoryDao() throws SQLException {
    return getDao(QFSecondHandFangHistory.class);
  }

  public Dao<SecHouseChoiceHistory, String> getSecHouseChoiceHistoryDao() throws SQLException {
    return getDao(SecHouseChoiceHistory.class);
  }

  public Dao<NewHouseChoiceHistory, String> getNewHouseChoiceHistoryDao() throws SQLException {
    return getDao(NewHouseChoiceHistory.class);
  }

  public Dao<RentHouseChoiceHistory, String> getRentHouseChoiceHistoryDao() throws SQLException {
    return getDao(RentHouseChoiceHistory.class);
  }

  public Dao<XZLChoiceHistory, String> getXZLChoiceHistoryDao() throws SQLException {
    return getDao(XZLChoiceHistory.class);
  }

  public Dao<XueQuHouseChoiceHistory, String> getXueQuHouseChoiceHistoryDao() throws SQLException {
    return getDao(XueQuHouseChoiceHistory.class);
  }

  public Dao<QFNewHouseHistory, String> getQFNewHouseHistoryDao() throws SQLException {
    return getDao(QFNewHouseHistory.class);
  }

  public Dao<QFXZLHistory, String> getQFXZLHistoryDao() throws SQLException {
    return getDao(QFXZLHistory.class);
  }

  public Dao<QFXueQuHouseHistory, String> getQFXueQuHistoryDao() throws SQLException {
    return getDao(QFXueQuHouseHistory.class);
  }

  public Dao<EntrustSearchHistory, String> getEntrustSearchHistoryDao() throws SQLException {
    return getDao(EntrustSearchHistory.class);
  }

  public Dao<QFAccessHistory, String> getQFAccessHistoryDao() throws SQLException {
    return getDao(QFAccessHistory.class);
  }

  public Dao<QFXiaoQuCollect, String> getQFXiaoQuCollectDao() throws SQLException {
    return getDao(QFXiaoQuCollect.class);
  }

  public Dao<QFHistoryBean, String> getQFHistorylDao() throws SQLException {
    return getDao(QFHistoryBean.class);
  }

  @Override
  public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
    Logger.d("执行创建表操作...");
    try {
      TableUtils.createTable(connectionSource, QFFangPriceHistory.class);
      TableUtils.createTable(connectionSource, EvaluateResultDBBean.class);
      // Every class in RECORD_TABLES gets its table here. Adding a class to that array, along with
      // its getter, covers both creation and the drop in onUpgrade.
      for (Class<?> table : RECORD_TABLES) {
        TableUtils.createTable(connectionSource, table);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
    //升级数据库，则先删除之前所有的表，再创建更新表
    try {
      Logger.d("执行删除表操作...");
      // Passing ignoreErrors as true lets the drop of a missing table pass instead of throwing, so
      // a database that lacks newer tables still reaches onCreate.
      TableUtils.dropTable(connectionSource, QFFangPriceHistory.class, true);
      TableUtils.dropTable(connectionSource, EvaluateResultDBBean.class, true);
      for (Class<?> table : RECORD_TABLES) {
        TableUtils.dropTable(connectionSource, table, true);
      }
      // Every upgrade, whatever versions it spans, ends with the same set of empty tables.
      onCreate(sqLiteDatabase, connectionSource);
    } catch (SQLException e) {
      // A failed drop is reported through ExceptionReportUtil, and onCreate is not reached.
      ExceptionReportUtil.report(DataHelper.class, e,"更新数据库失败");
    }
  }
}
