/*
 * Second-hand listing screen for one garden that gives itself a private copy of the app-wide
 * second-hand filter choice. The shared choice is saved and reset on create, holds this screen's
 * choices while the screen is in front, and is swapped back to the saved outer copy on pause.
 * Content comes from a factory-built menu-and-list panel, and the list node is initialised after
 * the layout is set.
 */
package com.valtavan.androidclient.activities.garden.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.house.activity.FangBaseActivity;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.viewex.ListWithMapPanel;
import com.valtavan.qfangmobile.viewex.QFSecHouseSelChoice;
import com.valtavan.qfangmobile.viewex.XiaoQuSecondHandMenuAndListPanel;
import com.valtavan.qfangmobile.viewex.XiaoQuSecondHandMenuAndListPanelFactory;

/**
 * 二手房--小区二手房
 */
public class QFSecondHandFangByGardenActivity extends FangBaseActivity {
    /**
     * Choice of the screen underneath, written back into the shared object on every pause.
     */
    QFSecHouseSelChoice outerQFSelChoise;//外部的
    /**
     * This screen's choices while it is paused; null until the first onResume.
     */
    QFSecHouseSelChoice mySelChoise;//内部的

    @Override
    public boolean isCanScroll() {
        return false;
    }

    @Override
    public void onSetContentView() {
        super.onSetContentView();
        XiaoQuSecondHandMenuAndListPanelFactory moduleFactory = new XiaoQuSecondHandMenuAndListPanelFactory("");
        moduleFactory.setParentNode(n());
        moduleFactory.init();
        moduleFactory.setListWithMapPanelProvider(new IOP() {
            @Override
            public Object nO(YAON son) {
                final XiaoQuSecondHandMenuAndListPanel panel = new XiaoQuSecondHandMenuAndListPanel() {
                    @Override
                    public void oBDN(YAON son) {
                        super.oBDN(son);
                    }
                };
                return panel;
            }
        });
        moduleFactory.build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the base class starts with the reset shared choice.
        outerQFSelChoise = new QFSecHouseSelChoice();
        outerQFSelChoise.copyPropertyFrom(getXPTAPP().secSelChoise);
        getXPTAPP().secSelChoise.reset();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfsecond_hand_fang_by_garden);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            ((TextView) findViewById(R.id.titleTxt)).setText(getIntent()
                    .getStringExtra("title"));
        }
        findViewById(R.id.backBtn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        n().c("list").nAs(ListWithMapPanel.class).init();
    }

    @Override
    protected void onResume() {
        // On the first resume the shared choice is still fresh from the reset, so only an empty
        // holder is created; later resumes save the outer choice again and restore this screen's.
        if (mySelChoise != null) {
            outerQFSelChoise.copyPropertyFrom(getXPTAPP().secSelChoise);
            getXPTAPP().secSelChoise.copyPropertyFrom(mySelChoise);
        } else {
            mySelChoise = new QFSecHouseSelChoice();
        }
        super.onResume();

    }

    @Override
    protected String getScreenName() {
        return "小区二手房";
    }


    @Override
    protected void onPause() {
        // Order matters: this screen's choices must be saved before the outer ones overwrite the
        // shared object.
        mySelChoise.copyPropertyFrom(getXPTAPP().secSelChoise);
        getXPTAPP().secSelChoise.copyPropertyFrom(outerQFSelChoise);
        super.onPause();
    }
}
