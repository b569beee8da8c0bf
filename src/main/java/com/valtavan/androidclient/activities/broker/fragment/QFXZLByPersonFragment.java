/*
 * Abstract base for a paged list of XZL listings for the person given by the "personId" intent
 * extra, built through a ListWithMapPanelFactory. The business type in each request and the row
 * helper's selection choice both come from getQfXzlHouseSelChoice, called on this fragment. oBDN
 * wires the providers and a MapHelper under "mapHelper"; onCreate stores personId, builds the
 * factory, initialises the list panel and calls nM on "mapHelper". Responses are parsed as
 * QFJSONResult<Result> and the contained list goes to the panel.
 */
package com.valtavan.androidclient.activities.broker.fragment;

import android.os.Bundle;

import com.baidu.mapapi.map.MyLocationData;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.QFMyBaseFragment;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.MapHelper;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.ListWithMapPanelFactory;
import com.valtavan.qfangmobile.entity.CommonResult;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.qfangmobile.entity.SecondHandHouseListEntity;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.viewex.FangListPanel;
import com.valtavan.qfangmobile.viewex.IXZLSelChoice;
import com.valtavan.qfangmobile.viewex.QFSelChoise;
import com.valtavan.qfangmobile.viewex.SecondHandFangListPanel;
import com.valtavan.qfangmobile.viewex.XZLListViewHelper;
import com.valtavan.qfangmobilecore.R;

import java.util.List;

public abstract class QFXZLByPersonFragment extends QFMyBaseFragment implements IXZLSelChoice {
    /**
     * Protected so subclasses can reach the factory; it is configured in oBDN and built in
     * onCreate.
     */
    protected ListWithMapPanelFactory listWithMapPanelBuilder;
    /**
     * Holds the broker's "personId" intent extra.
     */
    String personId;

    @Override
    public void oBDN(YAON node) {
        super.oBDN(node);
        listWithMapPanelBuilder = new ListWithMapPanelFactory();
        listWithMapPanelBuilder.setParentNode(n());
        listWithMapPanelBuilder.init();

        listWithMapPanelBuilder.setListViewHelperProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new XZLListViewHelper() {
                    @Override
                    public Object getItem(int pos) {
                        return super.getItem(pos);
                    }

                    @Override
                    public QFSelChoise getQfSelChoice() {
                        // Uses the enclosing fragment's choice, the same object whose getBizType
                        // shapes the request URL, so the rows and the requested business type stay
                        // in step.
                        return QFXZLByPersonFragment.this.getQfXzlHouseSelChoice();
                    }
                };
            }
        });

        listWithMapPanelBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON node) {
                // The parser below casts the result to Result, so the two types must stay matched.
                return new TypeToken<QFJSONResult<Result>>() {
                };
            }
        });

        listWithMapPanelBuilder.setRPP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new ListViewJSONResultFormatParser() {
                    @Override
                    public List<PersonXZLListEntity> onListViewSuccessHandleInOtherThread() {
                        // Unwraps the envelope to Result and returns its list of
                        // PersonXZLListEntity rows.
                        return ((Result) ((QFJSONResult) getSingleTask().getHandleResult()).getResult()).list;
                    }
                };
            }
        });

        listWithMapPanelBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON node) {
                // The business type is re-read from the selection choice on every request, and the
                // page sent is getPage(node) plus one, so a getPage of 0 requests page "1".
                return getXPTAPP().urlRes.getBrokerXZLList(self.dataSource,
                        personId, getQfXzlHouseSelChoice().getBizType(), String.valueOf(getPage(node) + 1));
            }
        });

        listWithMapPanelBuilder.setFangListPanelProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new SecondHandFangListPanel() {
                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        // Set after super.oBDN so this list view id is the one that stays in
                        // effect.
                        setListViewResId(R.id.xzlSale);
                    }
                };
            }
        });

        listWithMapPanelBuilder.setMenuProvider(null);

        // onCreate calls nM on this same "mapHelper" child, so the names must match.
        n().c("mapHelper").sO(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new MapHelper() {
                    @Override
                    public void onLocationChanged(MyLocationData locData) {
                        super.onLocationChanged(locData);
                        // After the default handling, forwards the new location to the list
                        // panel's distance update.
                        listWithMapPanelBuilder.getFangListPanelNode().as(FangListPanel.class).locationLouPanDistance(locData);
                    }
                };
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before build() so the URL provider sees the id on later requests.
        personId = getIntent().getStringExtra("personId");
        listWithMapPanelBuilder.build();
        listWithMapPanelBuilder.getFangListPanelNode().as(FangListPanel.class).init();
        n().c("mapHelper").nM();
    }

    /**
     * Row type produced by the parser for this list.
     */
    public static class PersonXZLListEntity extends SecondHandHouseListEntity {

    }

    public static class Result extends CommonResult {
        public List<PersonXZLListEntity> list;
    }

}
