/*
 * Shows the second-hand house list screen. onSetContentView copies filter parameters from the
 * "param" intent extra into the app-wide secSelChoise, then builds the menu and list through
 * SecondHandFangMenuAndListFactory, so the list is created with those filters already set.
 * onCreate puts any "keyWord" extra into the search bar and starts a background request that
 * stores the current business loan rate on the shared XPTAPP instance. The search and map buttons
 * open their own screens. querySearchHistory reads recent saved filter choices from a local
 * ORMLite table, and getQfSelChoice hands out the same shared secSelChoise that the intent
 * parameters were written into.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.house.activity.QFOldFangBaseActivity;
import com.valtavan.androidclient.activities.houseSearch.activity.QFSecondHandFangSearchActivity;
import com.valtavan.androidclient.activities.map.secondHandHouse.activity.QFSecondHandFangMapActivity;
import com.valtavan.baselibrary.model.newhouse.module.model.ParamContentBean;
import com.valtavan.baselibrary.model.CaculatorRateBean;
import com.valtavan.androidclient.application.DemoApplication;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.qfangmobile.cb.util.NetHelper;
import com.valtavan.qfangmobile.entity.SecHouseChoiceHistory;
import com.valtavan.baselibrary.utils.XPTAPP;
import com.valtavan.qfangmobile.viewex.QFSelChoise;
import com.valtavan.qfangmobile.viewex.SecondHandFangMenuAndListFactory;
import com.valtavan.qfangmobilecore.R;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 二手房列表
 */
public class QFSecondHandFangActivity extends QFOldFangBaseActivity {

    String tag = "QFSecondHandFangActivity";
    public static String filter = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.qf_activity_secondhandfang;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNewsTips();
        // Copies the "keyWord" extra into the search bar's hint text; nothing changes when the
        // extra is missing or empty.
        new SearchBarShowTip().show(self);
        // The rate request runs off the main thread, and its result is only stored on the
        // application object, so nothing on this screen waits for it.
        requeRate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideTipQuick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns to the foreground, the proportion menu item's label is set
        // back to "更多", replacing any text written there while the screen was away.
        LinearLayout proportionItem = (LinearLayout) findViewById(R.id.proportionItem);
        ((TextView) proportionItem.findViewById(R.id.txt)).setText("更多");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSetContentView() {
        super.onSetContentView();
        Intent intent = getIntent();
        if (intent != null) {
            // Each entry carries a key, a value and display content, and recognised keys are
            // written into the shared secSelChoise before the list is built. Unknown keys are
            // ignored, and a null or empty list leaves the filters as they were.
            ArrayList<ParamContentBean> paramContentBeanArrayList = intent.getParcelableArrayListExtra("param");
            if (paramContentBeanArrayList != null && !paramContentBeanArrayList.isEmpty()) {
                for (ParamContentBean paramContent : paramContentBeanArrayList) {
                    String key = paramContent.getParamKey();
                    if ("region".equals(key)) {
                        getXPTAPP().secSelChoise.getQfAreaChild().setFullPinyin(paramContent.getParamValue());
                        // For content containing a dash, only the second dash-separated segment
                        // becomes the name: "A-B" gives "B" and "A-B-C" also gives "B". Both the
                        // child area and the area get this same name.
                        getXPTAPP().secSelChoise.getQfAreaChild().setName(paramContent.getParamContent().contains("-") ? paramContent.getParamContent().split("-")[1] : paramContent.getParamContent());
                        getXPTAPP().secSelChoise.getQfArea().setName(paramContent.getParamContent().contains("-") ? paramContent.getParamContent().split("-")[1] : paramContent.getParamContent());
                    }
                    if ("p".equals(key)) {
                        // The price filter takes both the request value and the text shown in the
                        // menu. Keys "a", "r", "o" and "g" below set only a value.
                        getXPTAPP().secSelChoise.qfPriceEnum.setValue(paramContent.getParamValue());
                        getXPTAPP().secSelChoise.qfPriceEnum.setDesc(paramContent.getParamContent());
                    }
                    if ("b".equals(key)) {
                        getXPTAPP().secSelChoise.qfOldHouseHuxinEnum.setValue(paramContent.getParamValue());
                        getXPTAPP().secSelChoise.qfOldHouseHuxinEnum.setDesc(paramContent.getParamContent());
                    }
                    if ("a".equals(key)) {
                        getXPTAPP().secSelChoise.getQfAreaEnum().setValue(paramContent.getParamValue());
                    }
                    if ("r".equals(key)) {
                        getXPTAPP().secSelChoise.getQfDecoration().setValue(paramContent.getParamValue());
                    }
                    if ("t".equals(key)) {
                        // The whole bean is passed on, so parsing room labels from its fields is
                        // left to the selection object.
                        getXPTAPP().secSelChoise.setQfRoomLabelsDescStr(paramContent);
                    }
                    if ("o".equals(key)) {
                        getXPTAPP().secSelChoise.getQfOrderBy().setValue(paramContent.getParamValue());
                    }
                    if ("g".equals(key)) {
                        getXPTAPP().secSelChoise.getQfRoomAge().setValue(paramContent.getParamValue());
                    }
                }
            }
        }

        initNewTip();

        // firstShowTips runs only when the screen was opened without a search keyword.
        if (TextUtils.isEmpty(getIntent().getStringExtra("keyWord"))) {
            firstShowTips();
        }
        SecondHandFangMenuAndListFactory secondHandFangMenuAndListFactory = new SecondHandFangMenuAndListFactory();
        // The factory is attached to this activity's node first and is then initialised and built,
        // in that order.
        secondHandFangMenuAndListFactory.setParentNode(n());
        secondHandFangMenuAndListFactory.init();
        secondHandFangMenuAndListFactory.build();
    }

    @Override
    protected void initSearchBtn() {
        findViewById(R.id.loupan_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent intent = new Intent(v.getContext(), QFSecondHandFangSearchActivity.class);
                // Passes the current keyword on, so the search screen opens with the same text.
                intent.putExtra("keyWord", getIntent().getStringExtra("keyWord"));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initMapBtn() {
        mapBtn = findViewById(R.id.mapBtn);
        mapBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), QFSecondHandFangMapActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public List querySearchHistory() {
        List<SecHouseChoiceHistory> result = null;
        try {
            Dao<SecHouseChoiceHistory, String> searchHistoryDao = getHelper().getSecHouseChoiceHistoryDao();
            // Returns at most the three newest rows by "date", limited to this screen's dataSource
            // and the current selection's bizType. On SQLException the stack trace is printed and
            // null is returned, so callers get null rather than an empty list.
            result = searchHistoryDao.queryBuilder().orderBy("date", false).limit(3l).where().eq("dataSource", self.dataSource).and().eq("bizType", getQfSelChoice().getBizType()).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void firstShowTips() {
    }

    private void showNewsTips() {
    }

    @Override
    public QFSelChoise getQfSelChoice() {
        // This is the same object that onSetContentView fills from the intent parameters.
        return getXPTAPP().secSelChoise;
    }

    /**
     * Helper that puts the screen's "keyWord" extra into the search field. Both methods return
     * without doing anything when the extra is missing or empty.
     */
    public static class SearchBarShowTip {
        public void show(Activity activity) {
            String keyWord = activity.getIntent().getStringExtra("keyWord");
            if (TextUtils.isEmpty(keyWord)) return;
            ((TextView) activity.findViewById(R.id.searchHintText)).setText(keyWord);
        }

        /**
         * Puts the keyword into an editable search field and moves the cursor to the end of it, so
         * typing continues after the existing text.
         */
        public void showEditText(Activity activity) {
            String keyWord = activity.getIntent().getStringExtra("keyWord");
            if (TextUtils.isEmpty(keyWord)) return;
            EditText editText = (EditText) activity.findViewById(R.id.searchHintText);
            editText.setText(keyWord);
            CharSequence text = editText.getText();
            // Selection can only place a cursor on a Spannable, so the check guards the cast
            // before the cursor is moved to text.length().
            if (text instanceof Spannable) {
                Spannable spanText = (Spannable) text;
                Selection.setSelection(spanText, text.length());
            }
        }
    }

    private void requeRate() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                XPTAPP mApp = DemoApplication.getInstance().getXptapp();
                String Url = mApp.urlRes.getLoanRate();
                NetHelper netHelper = new NetHelper();
                Map<String, String> params = RequestParamsHelper.getCaculatorRate(self);
                // Blocking GET against the loan-rate URL, built from the request parameters for
                // this screen and its dataSource.
                String reslut = netHelper.getStringByGets(self.dataSource, Url, self, params);
                Logger.d("获取最新利率reslut   " + reslut);
                Gson gson = new Gson();
                com.valtavan.baselibrary.model.base.QFJSONResult<CaculatorRateBean> mCaculatorRate = gson.fromJson(reslut,
                        new com.google.gson.reflect.TypeToken<com.valtavan.baselibrary.model.base.QFJSONResult<CaculatorRateBean>>() {
                        }.getType());
                // The rate is only applied when the response parses and its status is "C0000".
                // Gson returns null for a null or empty response, so in that case the rate stored
                // earlier stays in place.
                if (mCaculatorRate != null && mCaculatorRate.getStatus().equals("C0000")) {
                    // Only the business-loan rate is stored; any other rates in the response are
                    // ignored.
                    double interestRate = mCaculatorRate.getResult().getBusinessLoan().getRate();
                    mApp.setInterestRate(interestRate);
                }
            }
        });

    }

    @Override
    public String getScreenName() {
        return "二手房列表";
    }
}
