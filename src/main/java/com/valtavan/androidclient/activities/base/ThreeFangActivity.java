/*
 * Abstract screen with four tabs, one per listing type, each backed by a FangListPanel looked up
 * by path in the node tree returned by n(). Subclasses supply the layout and fill the init hooks;
 * onSetContentView calls those hooks and then registers the map helper provider. onCreate wires
 * the delete-history, tab and back buttons, initialises the map helper node, and posts a click on
 * the tab named by the type extra. A tab click records its panel as current, so location updates
 * from the map helper refresh distances on whichever panel is shown.
 */
package com.valtavan.androidclient.activities.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.MyLocationData;
import com.valtavan.androidclient.activities.house.activity.FangBaseActivity;
import com.valtavan.androidclient.utils.ObjectProvider;
import com.valtavan.androidclient.utils.MapHelper;
import com.valtavan.androidclient.utils.NodeContext;
import com.valtavan.qfangmobile.util.DialogHelper;
import com.valtavan.qfangmobile.viewex.FangListPanel;
import com.valtavan.qfangmobilecore.R;

public abstract class ThreeFangActivity extends FangBaseActivity {

    protected View esf;
    protected View xf;
    protected View zf;
    protected View xzl;
    /**
     * Read from the from extra in onCreate; it becomes null when that extra is missing, because
     * getStringExtra returns null rather than throwing.
     */
    protected String from = "";//intent获取

    /**
     * Panel of the selected tab, set by the tab click handlers; it is null until the first tab
     * click runs.
     */
    FangListPanel curFangListPanel;

    /**
     * Called when the user confirms clearing history; empty here, for subclasses to fill.
     */
    public void clearHistory() {
    }

    /**
     * All four tab views must already be looked up, so this is only valid after onCreate has
     * assigned them.
     */
    public void unSelectedAll() {
        esf.setSelected(false);
        xf.setSelected(false);
        zf.setSelected(false);
        xzl.setSelected(false);
    }

    public FangListPanel getCurFangListPanel() {
        return curFangListPanel;
    }

    public void setCurFangListPanel(FangListPanel curFangListPanel) {
        this.curFangListPanel = curFangListPanel;
    }

    @Override
    public boolean isCanScroll() {
        return false;
    }

    /**
     * Calls the four subclass init hooks, then registers the provider that creates the map helper
     * for the mapHelper node.
     */
    @Override
    public void onSetContentView() {
        super.onSetContentView();

        initSecFang();
        initRentFang();
        initNewFang();
        initXzlFang();
        initMapHelper();
    }

    /**
     * onCreate passes this value straight to setContentView, so a subclass must override it to
     * return a real layout.
     */
    public int getLayoutResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        Intent intent = getIntent();
        try {
            from = intent.getStringExtra("from");
        } catch (Exception e) {
            from = "";
        }

        findViewById(R.id.delBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fixRepeatSubmit(v);
                // clearHistory runs only from the dialog's confirm callback.
                DialogHelper.showConfirmOrCancel(self, "提示", "确定要清空历史记录?", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                clearHistory();
                            }
                        }
                );
            }
        });

        esf = findViewById(R.id.esf);
        esf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fixRepeatSubmit(v);
                // Every tab follows the same steps: deselect all four, select the tapped one,
                // initialise its panel from its node path, and make it current so location updates
                // reach it.
                unSelectedAll();
                v.setSelected(true);
                FangListPanel fangListPanel = n().getNode("secFang/listPanel").as(FangListPanel.class);
                fangListPanel.init();
                setCurFangListPanel(fangListPanel);
            }
        });

        xf = findViewById(R.id.xf);
        xf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fixRepeatSubmit(v);
                unSelectedAll();
                v.setSelected(true);
                FangListPanel fangListPanel = n().getNode("newFang/listPanel").as(FangListPanel.class);
                fangListPanel.init();
                setCurFangListPanel(fangListPanel);
            }
        });

        zf = findViewById(R.id.zf);
        zf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fixRepeatSubmit(v);
                unSelectedAll();
                v.setSelected(true);
                FangListPanel fangListPanel = n().getNode("rentFang/listPanel").as(FangListPanel.class);
                fangListPanel.init();
                setCurFangListPanel(fangListPanel);
            }
        });

        xzl = findViewById(R.id.xzl);
        xzl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fixRepeatSubmit(v);
                unSelectedAll();
                v.setSelected(true);
                FangListPanel fangListPanel = n().getNode("xzlFang/listPanel").as(FangListPanel.class);
                fangListPanel.init();
                setCurFangListPanel(fangListPanel);
            }
        });

        // Initialises the map helper node whose provider was registered by initMapHelper.
        n().getNode("mapHelper").init();
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The initial tab comes from the type extra. Here czf selects the rent tab, and any other
        // or missing value falls back to the second-hand tab. performClick runs the same handler
        // as a real tap, so the panel setup above is reused.
        String type = getIntent().getStringExtra("type");
        if ("esf".equals(type)) {//二手房
            myPost(new Runnable() {
                @Override
                public void run() {
                    esf.performClick();
                }
            });
        } else if ("czf".equals(type)) {//租房、出租
            myPost(new Runnable() {
                @Override
                public void run() {
                    zf.performClick();
                }
            });
        } else if ("xf".equals(type)) {//新房
            myPost(new Runnable() {
                @Override
                public void run() {
                    xf.performClick();
                }
            });
        } else if ("xzl".equals(type)) {//写字楼
            myPost(new Runnable() {
                @Override
                public void run() {
                    xzl.performClick();
                }
            });
        } else {//默认二手房
            myPost(new Runnable() {
                @Override
                public void run() {
                    esf.performClick();
                }
            });
        }
    }

    /**
     * Supplies a MapHelper subclass for the mapHelper node. Each location change is forwarded to
     * the current panel to update distances, and is ignored while no tab has been selected.
     */
    public void initMapHelper() {
        n().getNode("mapHelper").setObjectProvider(new ObjectProvider() {
            @Override
            public Object create(NodeContext context) {
                return new MapHelper() {
                    @Override
                    protected void onLocationCityName(String locationCityName) {
                        super.onLocationCityName(locationCityName);
                    }

                    @Override
                    public void onLocationChanged(MyLocationData myLocationData) {
                        super.onLocationChanged(myLocationData);
                        if (getCurFangListPanel() != null) {
                            getCurFangListPanel().locationLouPanDistance(myLocationData);
                        }
                    }
                };
            }
        });
    }

    /**
     * These four empty hooks are called from onSetContentView; subclasses fill in the per-type
     * panel setup.
     */
    public void initSecFang() {

    }

    public void initRentFang() {

    }

    public void initNewFang() {

    }

    public void initXzlFang() {

    }
}
