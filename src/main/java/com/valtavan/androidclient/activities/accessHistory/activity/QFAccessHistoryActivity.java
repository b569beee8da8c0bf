/*
 * Shows the browsing history saved in the local database as four list panels: rental, new-house,
 * office ("xzl") and second-hand ("SALEHouse"). Each initXxx method configures a
 * FangListPanelFactory with a result parser, a SingleLocalTask, a list view helper and a panel.
 * The task queries QFAccessHistory rows by fangType and by the current city's dataSource, newest
 * date first. The helper turns each row into an ItemObject for display. clearHistory deletes the
 * selected type's rows for that city and reloads the current panel, so the fangType strings in the
 * queries and in clearHistory must match.
 */
package com.valtavan.androidclient.activities.accessHistory.activity;

import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;
import com.valtavan.androidclient.activities.base.ThreeFangActivity;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.FangListPanelFactory;
import com.valtavan.qfangmobile.entity.QFAccessHistory;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.util.DialogHelper;
import com.valtavan.qfangmobile.util.ListViewDataBaseResultFormatParser;
import com.valtavan.qfangmobile.util.ListViewHelperBase;
import com.valtavan.qfangmobile.util.SingleLocalTask;
import com.valtavan.qfangmobile.viewex.ItemObject;
import com.valtavan.qfangmobile.viewex.ItemObjectForNewHouse;
import com.valtavan.qfangmobile.viewex.ItemObjectForOldHouse;
import com.valtavan.qfangmobile.viewex.ItemObjectForXZL;
import com.valtavan.qfangmobile.viewex.NewHouseListPanel;
import com.valtavan.qfangmobile.viewex.NewHouseListViewHelper;
import com.valtavan.qfangmobile.viewex.QFSelChoise;
import com.valtavan.qfangmobile.viewex.RentFangListPanel;
import com.valtavan.qfangmobile.viewex.RentFangListViewHelper;
import com.valtavan.qfangmobile.viewex.SecondHandFangListPanel;
import com.valtavan.qfangmobile.viewex.SecondHandFangListViewHelper;
import com.valtavan.qfangmobile.viewex.XZLListViewHelper;
import com.valtavan.qfangmobilecore.R;

import java.sql.SQLException;
import java.util.List;

/**
 * Overrides the four panel builders, clearHistory, the layout and the screen name of
 * ThreeFangActivity. Each panel reads the same QFAccessHistory table and differs only in its
 * fangType filter and its row conversion.
 */
public class QFAccessHistoryActivity extends ThreeFangActivity{

    @Override
    public void initRentFang() {

        // The factory is a local variable, and this method keeps no reference to it once build()
        // returns.
        final FangListPanelFactory rentfangListPanelBuilder = new FangListPanelFactory();
        rentfangListPanelBuilder.setParentNode(n());

        // Each of the four builders gets its own name: rentFang, newFang, xzlFang and secFang.
        rentfangListPanelBuilder.setName("rentFang");

        rentfangListPanelBuilder.init();

        // Each call to nO returns a new ListViewDataBaseResultFormatParser, the parser type used
        // by all four panels.
        rentfangListPanelBuilder.setRPP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new ListViewDataBaseResultFormatParser();
            }
        });

        rentfangListPanelBuilder.setTP(new IOP() {
            @Override
            public Object nO(YAON node) {

                // The task reads from the local ORMLite DAO, and this code makes no remote call.
                return new SingleLocalTask(){

                    @Override
                    public Object query() {

                        Dao<QFAccessHistory,String> searchHistoryDao= null;
                        List<QFAccessHistory> list=null;

                        try {
                            // The DAO comes from the activity's getHelper(), so
                            // QFAccessHistoryActivity.this is needed to reach the outer activity
                            // from inside the nested anonymous classes.
                            searchHistoryDao=QFAccessHistoryActivity.this.getHelper().getQFAccessHistoryDao();

                            // Keeps rows whose fangType is "RENTHouse" and whose dataSource equals
                            // the current city's, sorted by date descending (orderBy with false).
                            // With two rental rows dated D1 < D2, the result is [D2 row, D1 row].
                            list=searchHistoryDao.queryBuilder().orderBy("date",false).where().eq("fangType", "RENTHouse").and().eq("dataSource",QFAccessHistoryActivity.this.getXPTAPP().getQfCity().getDataSource()).query();
                        } catch (SQLException e) {
                            // On SQLException the trace is printed and list stays null, so query()
                            // returns null instead of throwing.
                            e.printStackTrace();
                        }
                        return list;
                    }
                };

            }
        });


        rentfangListPanelBuilder.setListViewHelperProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new RentFangListViewHelper(){

                    @Override
                    public void oBDN(YAON node) {
                        // The superclass oBDN runs before the two setters, so these false values
                        // are the last ones this override sets.
                        super.oBDN(node);
                        //上拉加载
                        setCanPullLoad(false);
                        // Turns off pull-to-load and last/next paging; the query has no limit and
                        // returns the whole history in one list.
                        setCanLastAndNext(false);
                    }

                    @Override
                    public ItemObject convertLoupanFormat(int position, View convertView,ViewGroup parent,QFLouPan qfLouPan) {
                        // The cast relies on every row being a QFAccessHistory, which the task's
                        // query returns; a QFLouPan of another subtype would throw
                        // ClassCastException.
                        QFAccessHistory louPan=(QFAccessHistory)qfLouPan;
                        ItemObjectForOldHouse itemObject=new ItemObjectForOldHouse();
                        // qfLouPan keeps the full history record on the item next to the copied
                        // display fields.
                        itemObject.qfLouPan = louPan;
                        itemObject.title = louPan.getTitle();
                        itemObject.fangTingChuWeiMieji = louPan.getFangTingChuWeiMieji();
                        itemObject.price = louPan.getPrice();
                        itemObject.gardenName = louPan.getGardenName();
                        // areaStr is taken from getMieji() here, while the new-house converter
                        // fills it from getRegionStr().
                        itemObject.areaStr = louPan.getMieji();
                        itemObject.regionStr = louPan.getRegionStr();
                        itemObject.labels = louPan.getLabels();
                        itemObject.imgLabel=louPan.getImgLabel();

                        return itemObject;
                    }
                };
               }
        });


        rentfangListPanelBuilder.setFangListPanelProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                // The trailing {} makes an anonymous subclass of RentFangListPanel that overrides
                // nothing.
                return new RentFangListPanel(){};
            }
        });

        // build() is called last, after every provider has been set.
        rentfangListPanelBuilder.build();
    }

    @Override
    public void initNewFang() {

        final FangListPanelFactory newfangListPanelBuilder = new FangListPanelFactory();
        newfangListPanelBuilder.setParentNode(n());

        newfangListPanelBuilder.setName("newFang");

        newfangListPanelBuilder.init();

        // Unlike the other three panels, this one is given a class, NewHouseListPanel.class,
        // instead of an IOP provider, and it is set before the RPP and TP providers.
        newfangListPanelBuilder.setFangListPanelProvider(NewHouseListPanel.class);

        newfangListPanelBuilder.setRPP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new ListViewDataBaseResultFormatParser();
            }
        });

        newfangListPanelBuilder.setTP(new IOP() {
            @Override
            public Object nO(YAON node) {

                return new SingleLocalTask(){

                    @Override
                    public Object query() {

                        Dao<QFAccessHistory,String> searchHistoryDao= null;
                        List<QFAccessHistory> list=null;

                        try {
                            searchHistoryDao=QFAccessHistoryActivity.this.getHelper().getQFAccessHistoryDao();

                            // Same query as the rental panel, but with fangType "NewHouse".
                            list=searchHistoryDao.queryBuilder().orderBy("date",false).where().eq("fangType", "NewHouse").and().eq("dataSource",QFAccessHistoryActivity.this.getXPTAPP().getQfCity().getDataSource()).query();
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        return list;
                    }
                };

            }
        });


        newfangListPanelBuilder.setListViewHelperProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new NewHouseListViewHelper(){

                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        //上拉加载
                        setCanPullLoad(false);
                        // Paging is disabled for the same reason as in the rental helper.
                        setCanLastAndNext(false);
                    }

                    @Override
                    public ItemObject convertLoupanFormat(int position, View convertView,ViewGroup parent,QFLouPan qfLouPan) {
                        QFAccessHistory louPan=(QFAccessHistory)qfLouPan;

                        ItemObjectForNewHouse itemObject=new ItemObjectForNewHouse();
                        itemObject.qfLouPan = louPan;
                        itemObject.address = louPan.getAddress();
                        itemObject.saleStatusStr=louPan.getSaleStatusStr();
                        itemObject.price = louPan.getPrice();
                        itemObject.gardenName = louPan.getGardenName();
                        // areaStr is filled from getRegionStr() here, not from getMieji() as in
                        // the rental, office and second-hand converters.
                        itemObject.areaStr = louPan.getRegionStr();
                        // These five fields are read straight from public fields of
                        // QFAccessHistory rather than through getters.
                        itemObject.isGroupBuy=louPan.isGroupBuy;
                        itemObject.decoration=louPan.decoration;
                        itemObject.propertyType=louPan.propertyType;
                        itemObject.features=louPan.features;
                        itemObject.favorableTitle=louPan.favorableTitle;
                        return itemObject;
                    }


                };
            }
        });


        newfangListPanelBuilder.build();
    }

    @Override
    public void initXzlFang() {

        final FangListPanelFactory xzlListPanelBuilder = new FangListPanelFactory();
        xzlListPanelBuilder.setParentNode(n());

        xzlListPanelBuilder.setName("xzlFang");

        xzlListPanelBuilder.init();

        xzlListPanelBuilder.setRPP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new ListViewDataBaseResultFormatParser();
            }
        });

        xzlListPanelBuilder.setTP(new IOP() {
            @Override
            public Object nO(YAON node) {

                return new SingleLocalTask(){

                    @Override
                    public Object query() {

                        Dao<QFAccessHistory,String> searchHistoryDao= null;
                        List<QFAccessHistory> list=null;

                        try {
                            searchHistoryDao=QFAccessHistoryActivity.this.getHelper().getQFAccessHistoryDao();

                            // Filters on the lowercase value "xzl", the same string clearHistory
                            // uses for this panel.
                            list=searchHistoryDao.queryBuilder().orderBy("date",false).where().eq("fangType", "xzl").and().eq("dataSource",QFAccessHistoryActivity.this.getXPTAPP().getQfCity().getDataSource()).query();
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        return list;
                    }
                };

            }
        });


        xzlListPanelBuilder.setListViewHelperProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new XZLListViewHelper(){

                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        //上拉加载
                        setCanPullLoad(false);
                        setCanLastAndNext(false);
                    }

                    @Override
                    public ItemObject convertLoupanFormat(int position, View convertView,ViewGroup parent,QFLouPan qfLouPan) {
                        QFAccessHistory louPan=(QFAccessHistory)qfLouPan;
                        ItemObjectForXZL itemObject=new ItemObjectForXZL();
                        itemObject.qfLouPan = louPan;
                        itemObject.title = louPan.getTitle();
                        itemObject.fangTingChuWeiMieji = louPan.getFangTingChuWeiMieji();
                        itemObject.price = louPan.getPrice();
                        itemObject.gardenName = louPan.getGardenName();
                        itemObject.areaStr = louPan.getMieji();
                        itemObject.regionStr = louPan.getRegionStr();
                        itemObject.labels = louPan.getLabels();
                        itemObject.imgLabel=louPan.getImgLabel();
                        // officeGrade must be set before the branch below, which rebuilds
                        // fangTingChuWeiMieji from it and replaces the value copied from
                        // getFangTingChuWeiMieji() above.
                        itemObject.officeGrade=louPan.officeGrade;

                        // TextUtils.isEmpty treats both null and "" as empty. For example,
                        // officeGrade "A" with a null areaStr gives "A 待定".
                        if(TextUtils.isEmpty(itemObject.areaStr)) {
                            itemObject.fangTingChuWeiMieji=itemObject.officeGrade+" 待定";
                        } else {
                            // A non-empty areaStr must parse as a double, or Double.parseDouble
                            // throws NumberFormatException. For example, officeGrade "A" and
                            // areaStr "120.5" give "A " + formatDecimal(120.5) + "㎡".
                            itemObject.fangTingChuWeiMieji=itemObject.officeGrade+" "+BigDecialUtils.formatDecimal(Double.parseDouble(itemObject.areaStr))+"㎡";
                        }

                        return itemObject;
                    }

                    @Override
                    public QFSelChoise getQfSelChoice() {
                        // Returns null, so this helper supplies no QFSelChoise.
                        return null;
                    }

                    @Override
                    public String getItemBizType(int pos) {

                        // "SALE".equals is null-safe: only a bizType of exactly "SALE" selects
                        // xzlSelChoiceForSale's biz type, and any other value, including null,
                        // selects xzlSelChoiceForRent's.
                        QFAccessHistory louPan=(QFAccessHistory)this.getItem(pos);
                        return ("SALE".equals(louPan.getBizType())?getXPTAPP().xzlSelChoiceForSale.getBizType():getXPTAPP().xzlSelChoiceForRent.getBizType());
                    }

                };
            }
        });

        xzlListPanelBuilder.setFangListPanelProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                // The office panel uses SecondHandFangListPanel, the same panel class as the
                // second-hand builder.
                return new SecondHandFangListPanel(){};
            }
        });

        xzlListPanelBuilder.build();
    }

    @Override
    public void initSecFang() {
        final FangListPanelFactory secfangListPanelBuilder = new FangListPanelFactory();
        secfangListPanelBuilder.setParentNode(n());

        secfangListPanelBuilder.setName("secFang");

        secfangListPanelBuilder.init();

        secfangListPanelBuilder.setRPP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new ListViewDataBaseResultFormatParser();
            }
        });

        secfangListPanelBuilder.setTP(new IOP() {
            @Override
            public Object nO(YAON node) {

                return new SingleLocalTask(){

                    @Override
                    public Object query() {

                        Dao<QFAccessHistory,String> searchHistoryDao= null;
                        List<QFAccessHistory> list=null;

                        try {
                            searchHistoryDao=QFAccessHistoryActivity.this.getHelper().getQFAccessHistoryDao();

                            // "SALEHouse" is also the type that clearHistory falls back to when
                            // none of xf, zf or xzl reports isSelected.
                            list=searchHistoryDao.queryBuilder().orderBy("date",false).where().eq("fangType", "SALEHouse").and().eq("dataSource",QFAccessHistoryActivity.this.getXPTAPP().getQfCity().getDataSource()).query();
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        return list;
                    }
                };

            }
        });


        secfangListPanelBuilder.setListViewHelperProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new SecondHandFangListViewHelper(){

                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        //上拉加载
                        setCanPullLoad(false);
                        setCanLastAndNext(false);
                    }

                    @Override
                    public ItemObject convertLoupanFormat(int position, View convertView,ViewGroup parent,QFLouPan qfLouPan) {
                        QFAccessHistory louPan=(QFAccessHistory)qfLouPan;
                        // Same field copying as the rental converter, also producing an
                        // ItemObjectForOldHouse.
                        ItemObjectForOldHouse itemObject=new ItemObjectForOldHouse();
                        itemObject.qfLouPan = louPan;
                        itemObject.title = louPan.getTitle();
                        itemObject.fangTingChuWeiMieji = louPan.getFangTingChuWeiMieji();
                        itemObject.price = louPan.getPrice();
                        itemObject.gardenName = louPan.getGardenName();
                        itemObject.areaStr = louPan.getMieji();
                        itemObject.regionStr = louPan.getRegionStr();
                        itemObject.labels = louPan.getLabels();
                        itemObject.imgLabel=louPan.getImgLabel();

                        return itemObject;
                    }


                };
            }
        });

        secfangListPanelBuilder.setFangListPanelProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new SecondHandFangListPanel(){};
            }
        });

        secfangListPanelBuilder.build();
    }

    @Override
    public void clearHistory(){

        try {
            // The checks run in the order xf, zf, xzl, and the first selected one decides the
            // type. If none is selected, the default "SALEHouse" stays. Each string must equal the
            // fangType its panel's query filters on.
            String fangType="SALEHouse";
            if(xf.isSelected()){
                fangType="NewHouse";
            } else if(zf.isSelected()){
                fangType="RENTHouse";
            } else if(xzl.isSelected()){
                fangType="xzl";
            }

            DeleteBuilder<QFAccessHistory, String> deleteBuilder =getHelper().getQFAccessHistoryDao().deleteBuilder();

            Where<QFAccessHistory, String> where=deleteBuilder.where();
            where.eq("dataSource", getXPTAPP().getQfCity().getDataSource()).and().eq("fangType", fangType);
            // If delete() throws SQLException, control jumps to the catch block, which skips both
            // the reload and the tip.
            deleteBuilder.delete();

            // After the delete, the ListViewHelperBase taken from the current panel is loaded
            // again, so the list reruns its query and no longer shows the removed rows.
            this.getCurFangListPanel().n().c("listviewHelper").as(ListViewHelperBase.class).load();

            // The tip "清除成功!" is shown only after the delete and reload completed without an
            // SQLException.
            DialogHelper.showTip(self,"清除成功!");
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutResId() {
        // Returns the layout resource for this activity, activity_qfaccess_history.
        return R.layout.activity_qfaccess_history;
    }

    @Override
    protected String getScreenName(){
        // Returns the fixed screen name "浏览历史", which is the same for all four panels.
        return "浏览历史";
    }

}
