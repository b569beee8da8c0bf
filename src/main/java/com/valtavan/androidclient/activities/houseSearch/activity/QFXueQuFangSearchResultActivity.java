/*
 * Shows school-district search results on the shared search-result screen, using a
 * XueQuFangMenuAndListFactory. onSetContentView creates and wires the factory and keeps it in a
 * field. onCreate then loads the factory's list helper into the list view, so it depends on that
 * method having run first. Each page request sends the chosen school type, the keyword extra and
 * the next page number. A handler on the first-page preload node updates the result tip.
 */
package com.valtavan.androidclient.activities.houseSearch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.YAOE;
import com.valtavan.androidclient.utils.YAOM;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.entity.QFXueQuFangListResult;
import com.valtavan.qfangmobile.util.ListViewHelperBase;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.viewex.XueQuFangMenuAndListFactory;
import com.valtavan.qfangmobilecore.R;

/**
 * 学区房搜索结果列表
 */
public class QFXueQuFangSearchResultActivity extends QFFangSearchResultActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.titleTxt)).setText("搜索学区房");
        // Uses the factory assigned in onSetContentView; if that method has not run yet, the field
        // is null here.
        xueQuFangMenuAndListFactory.getListViewHelper(ListViewHelperBase.class).load((ListView) findViewById(R.id.listView1));

    }

    @Override
    protected String getScreenName() {
        return "学区房搜索结果列表";
    }

    @Override
    public void onSetContentView() {
        super.onSetContentView();
        xueQuFangMenuAndListFactory = new XueQuFangMenuAndListFactory();
        xueQuFangMenuAndListFactory.setParentNode(n());
        xueQuFangMenuAndListFactory.init();
        // Requests page getPage plus one with 20 per page, so after page 1 it asks for "2". The
        // remaining area, position and filter arguments are passed as null.
        xueQuFangMenuAndListFactory.setUrlP(new IUrlP() {

            @Override
            public Object nO(YAON nodeContext) {
                MyBaseActivity ba = (MyBaseActivity) nodeContext.gA();

                return ba.getXPTAPP().urlRes.getXueQuFangList(ba.getXPTAPP().xueQuHouseSelChoice.getSchoolType().getType(),
                        "20", String.valueOf(getPage(nodeContext) + 1), null,
                        null, ba.getIntent().getStringExtra("keyWord"),
                        ba.dataSource,
                        null, null);
            }

        });
        // This list uses no scroll menu.
        xueQuFangMenuAndListFactory.setScrollMenuProvider(null);
        // 结果显示
        n().c("list/listPanel/listviewHelper/onFirstPagePreLoad/showTip").sO(new YAOM() {

            @Override
            public void oE(YAOE myEvent) {
                SingleTask singleTask = ((YAON) myEvent.params).as(SingleTask.class);
                QFXueQuFangListResult.Result result = ((QFXueQuFangListResult) singleTask.getHandleResult()).getResult();

                // A null result only hides the empty panel and shows nothing else. A
                // non-recommended result with an empty count also shows no tip.
                QFXueQuFangSearchResultActivity.this.findViewById(R.id.searchnone_ll).setVisibility(View.GONE);
                if (result != null && !result.isRecommend()) {
                    String searchNum = result.getRecordCount();
                    if (!TextUtils.isEmpty(searchNum)) {
                        QFXueQuFangSearchResultActivity.this.showTip("共搜索到", searchNum, "套房子");
                    }
                }
                else if (result != null && result.isRecommend()) {
                    QFXueQuFangSearchResultActivity.this.showNotFoundPanel();
                }
            }

        });
        xueQuFangMenuAndListFactory.build();
    }

    /**
     * Assigned in onSetContentView and read again in onCreate to load the list.
     */
    XueQuFangMenuAndListFactory xueQuFangMenuAndListFactory;

    @Override
    public void jumpToSearchActivity() {
        super.jumpToSearchActivity();
        // Opens the school-district search screen once the base jump handling has run.
        Intent intent = new Intent(self, QFXueQuFangSearchActivity.class);
        startActivity(intent);
    }

}
