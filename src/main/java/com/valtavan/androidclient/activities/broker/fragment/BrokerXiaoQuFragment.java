/*
 * Shows a paged list of XiaoQu entries for the person given by the "personId" intent extra, built
 * through a XiaoQuSecondHandMenuAndListPanelFactory. oBDN creates the factory and plugs in
 * providers for the request URL, the Gson type, the result parser, the row helper and the list
 * panel. onCreate then builds the factory and initialises the "list" child node as a
 * ListWithMapPanel. The parsed BrokerXiaoQuResult goes from the parser's background step straight
 * to the list as its result list.
 */
package com.valtavan.androidclient.activities.broker.fragment;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.QFMyBaseFragment;
import com.valtavan.androidclient.module.garden.XiaoQuListViewHelper;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.viewex.FangListPanel;
import com.valtavan.qfangmobile.viewex.ListWithMapPanel;
import com.valtavan.qfangmobile.viewex.QFSelChoise;
import com.valtavan.qfangmobile.viewex.XiaoQuSecondHandMenuAndListPanelFactory;
import com.valtavan.qfangmobilecore.R;

import java.util.List;

public class BrokerXiaoQuFragment extends QFMyBaseFragment {
    /**
     * Assigned in oBDN and used by onCreate, so oBDN must have run before onCreate or build() is
     * called on null.
     */
    XiaoQuSecondHandMenuAndListPanelFactory listWithMapPanelBuilder;

    @Override
    public void oBDN(YAON node) {
        super.oBDN(node);
        listWithMapPanelBuilder = new XiaoQuSecondHandMenuAndListPanelFactory("");
        listWithMapPanelBuilder.setParentNode(n());
        listWithMapPanelBuilder.init();

        listWithMapPanelBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON node) {
                // Reads "personId" from the intent on every URL request instead of caching it, so
                // each request uses the extra as it stands at that moment.
                return getXPTAPP().urlRes.getBrokerXiaoQu(self.dataSource, getIntent().getStringExtra("personId"));
            }
        });

        listWithMapPanelBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON node) {
                // Must match the cast in the parser below, which treats the task's handle result
                // as a BrokerXiaoQuResult.
                return new TypeToken<BrokerXiaoQuResult>() {
                };
            }
        });

        listWithMapPanelBuilder.setRPP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new ListViewJSONResultFormatParser() {
                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        // Called after super.oBDN, so false is the value left in place even if the
                        // parent's setup sets this flag.
                        setErrorFinishActivity(false);
                    }

                    @Override
                    public List<BrokerXiaoQu> onListViewSuccessHandleInOtherThread() {
                        final BrokerXiaoQuResult handleResult = ((BrokerXiaoQuResult) getSingleTask().getHandleResult());

                        // The envelope's result is already the list, so no further unwrapping is
                        // needed, unlike the CommonResult wrappers in the other broker fragments.
                        return handleResult.getResult();
                    }
                };
            }
        });

        listWithMapPanelBuilder.setListViewHelperProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new XiaoQuListViewHelper() {
                    @Override
                    public QFSelChoise getQfSelChoice() {
                        // No selection choice is supplied for these rows.
                        return null;
                    }
                };
            }
        });

        listWithMapPanelBuilder.setFangListPanelProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new FangListPanel() {
                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        setListViewResId(R.id.xiaoqu);
                    }
                };
            }
        });

        listWithMapPanelBuilder.setMenuProvider(null);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listWithMapPanelBuilder.build();

        // Depends on build() above having created the "list" child node.
        n().c("list").as(ListWithMapPanel.class).init();
    }

    /**
     * Gson target whose result field holds the XiaoQu list directly.
     */
    public static class BrokerXiaoQuResult extends QFJSONResult<List<BrokerXiaoQu>> {

    }

    public static class BrokerXiaoQu extends XiaoQuListViewHelper.XiaoQu {

    }
}
